package com.velnelia.animal_sounds;

import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on its host here, Robolectric: launches HomeScreen and prints the words of the
 * buttons it shows. Run by `mvn -q test -Dtest=Launch`; surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		// Assumes every button shares the mammals button's parent and that every child there is a
		// Button; any other view fails the cast.
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.btn_mammals).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println("[" + ((Button) buttons.getChildAt(i)).getText() + "]");
		}
	}
}
