/*
 * Runs the same checks once for each animal screen under Robolectric. Each run opens its screen
 * through the matching HomeScreen button, then drives it with clicks, raw touch events and
 * lifecycle calls. The expected name, picture, sound and arrow state at position i come from entry
 * i of that run's animal list. The screen's current player and interstitial are read by reflection
 * from its private fields, so each check sees whichever instance the screen holds at that moment.
 */
package com.velnelia.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each animal screen, opened from HomeScreen's button, through its jobs. An animal is
 * "Name:drawable:raw".
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AnimalScreensTest {

	/**
	 * Each row is one run, named by its screen class: the screen, the HomeScreen button that opens
	 * it, and its animals in the order the screen steps through them.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{Mammals_Animals.class, R.id.btn_mammals, "Giraffe:giraffe:giraffa Lion:lion:leone Dog:dog:dog"
						+ " Cat:cat:cat Pig:pig:pig Fox:fox:fox Elephant:elephant:elefante Tiger:tiger:tigre"
						+ " Horse:horse:horse Sheep:sheep:sheep Camel:camel:camel Zebra:zebra:zebra Cow:cow:cow"
						+ " Sealion:sealion:sealion Gorilla:gorilla:gorilla Dolphin:dolphin:dolphin Wolf:wolf:wolf"
						+ " Goat:goat:goat Bear:bear:bear Rhino:rhino:rhino Monkey:monkey:monkey Hippo:hippo:hippo"},
				{Barngrenesit.class, R.id.btn_herbivores, "Squirrel:squirrel:squirrel Bear:bear:bear"
						+ " Beaver:beaver:beaver Bison:bison:bison Devja:camel:camel Koala:koala:koala"
						+ " Antelope:antelope:antelope Donkey:donkey:donkey Zebra:zebra:zebra"
						+ " Elephant:elephant:elefante Rhino:rhino:rhino Giraffe:giraffe:giraffa"},
				{Zvarraniket_Activity.class, R.id.btn_reptiles, "Turtle:turtle:turtle Frog:frog:frog"
						+ " Snake:snake:snake Crocodile:crocodile:crocodile Chameleon:chameleon:chameleon"},
		});
	}

	private final Class<? extends Activity> screen;
	private final int homeScreenButton;
	/**
	 * Holds one "Name:drawable:raw" string per position, split on spaces, so a name must not
	 * contain a space.
	 */
	private final String[] animals;
	private Intent opened;
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	public AnimalScreensTest(Class<? extends Activity> screen, int homeScreenButton, String animals) {
		this.screen = screen;
		this.homeScreenButton = homeScreenButton;
		this.animals = animals.split(" ");
	}

	@Before
	public void openFromHomeScreen() {
		// Gives every data source a 100 ms clip with no preparation delay, so the shadow players
		// that the screens create can play their raw sounds at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		// Clicks the real button and captures the intent it started instead of building one, so
		// each run also covers HomeScreen's wiring.
		home.findViewById(homeScreenButton).performClick();
		opened = shadowOf(home).getNextStartedActivity();
		controller = Robolectric.buildActivity(screen, opened).setup();
		activity = controller.get();
	}

	@Test
	public void homeScreenButtonOpensTheScreen() {
		assertEquals(screen.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void opensOnTheFirstAnimalWithItsSound() throws Exception {
		assertShows(0);
	}

	@Test
	public void arrowsAndSwipesStepToTheEndAndBack() throws Exception {
		MediaPlayer first = player();
		// A one-pixel drag and a mostly vertical drag must change nothing, not even the player.
		drag(200, 100, 201, 100);
		drag(200, 100, 180, 400);
		assertSame(first, player());
		assertShows(0);

		int last = animals.length - 1;
		// Odd steps use the right arrow and even steps a leftward swipe; with the five entries of
		// the Zvarraniket_Activity run, last is 4, giving arrow, swipe, arrow, swipe.
		for (int i = 1; i <= last; i++) {
			if (i % 2 == 1) {
				click(R.id.btn_right);
			} else {
				swipe(200, 100);
			}
			assertShows(i);
		}
		MediaPlayer atLast = player();
		swipe(200, 100);
		assertSame(atLast, player());
		assertShows(last);

		for (int i = last - 1; i >= 0; i--) {
			if (i % 2 == 1) {
				click(R.id.btn_left);
			} else {
				swipe(100, 200);
			}
			assertShows(i);
		}
		MediaPlayer atFirst = player();
		// At the first animal a backward swipe stays put but starts a fresh player, unlike the
		// forward swipe at the end, which keeps the old one.
		swipe(100, 200);
		assertNotSame(atFirst, player());
		assertShows(0);
	}

	@Test
	public void playReplaysTheSound() throws Exception {
		MediaPlayer before = player();
		click(R.id.btn_play_sound);
		assertNotSame(before, player());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());
		assertShows(0);
	}

	@Test
	public void shareOffersTheStoreLinkAsText() {
		click(R.id.shareButton);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.velnelia.animal_sounds",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void homeAndBackShowTheAdThenGoHome() throws Exception {
		int[] shown = countShownAds();
		click(R.id.homeButton);
		assertGoesHome();
		// One close means that the interstitial loaded during setup was shown on the way home.
		assertEquals(1, shown[0]);

		// The first show spent the interstitial, so it is loaded again before the back-press path.
		interstitial().loadAd(new AdRequest.Builder().build());
		// Clears the recorded transition, so assertGoesHome proves that the back press sets it
		// again.
		activity.overridePendingTransition(0, 0);
		activity.onBackPressed();
		assertGoesHome();
		assertEquals(2, shown[0]);
	}

	@Test
	public void optionsMenuHandlesSettings() {
		// The PopupMenu only supplies an empty, real Menu for the screen to inflate into.
		Menu menu = new PopupMenu(activity, activity.findViewById(R.id.homeButton)).getMenu();
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem settings = menu.findItem(R.id.action_settings);
		assertEquals("Settings", settings.getTitle().toString());
		assertTrue(activity.onOptionsItemSelected(settings));
	}

	@Test
	public void leavingShowsTheAdAndReleasesThePlayer() throws Exception {
		assertNotNull(activity.findViewById(R.id.adView).getBackground());
		// The interstitial must be loaded again right after this show, so the screen's own close
		// handling reloads it.
		interstitial().show();
		assertTrue(interstitial().isLoaded());

		int[] shown = countShownAds();
		MediaPlayer playing = player();
		// Pausing must both show the ad and release the current player.
		controller.pause();
		assertEquals(1, shown[0]);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());

		controller.resume();
		click(R.id.btn_play_sound);
		assertShows(0);
	}

	/**
	 * Compares the screen with entry index: the name text, the drawable and raw ids looked up by
	 * name, a playing player, and the arrows. With five entries, index 0 hides only the left arrow
	 * and index 4 hides only the right arrow.
	 */
	private void assertShows(int index) throws Exception {
		String[] animal = animals[index].split(":");
		String pkg = activity.getPackageName();
		assertEquals(animal[0], ((TextView) activity.findViewById(R.id.nameOfAnimal)).getText().toString());
		assertEquals(activity.getResources().getIdentifier(animal[1], "drawable", pkg),
				shadowOf(activity.findViewById(R.id.animal_image).getBackground()).getCreatedFromResId());
		MediaPlayer player = player();
		assertEquals(activity.getResources().getIdentifier(animal[2], "raw", pkg), shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
		assertEquals(index > 0 ? View.VISIBLE : View.INVISIBLE, activity.findViewById(R.id.btn_left).getVisibility());
		assertEquals(index < animals.length - 1 ? View.VISIBLE : View.INVISIBLE,
				activity.findViewById(R.id.btn_right).getVisibility());
	}

	private void assertGoesHome() {
		// getNextStartedActivity consumes the intent, so a second call checks only the next
		// navigation.
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		assertEquals(flags, home.getFlags() & flags);
		assertEquals(R.anim.activity_push_up_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.push_up_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	private int[] countShownAds() throws Exception {
		// A one-slot array lets the anonymous listener bump a count that the caller still holds;
		// this listener replaces any listener the screen set.
		int[] shown = {0};
		interstitial().setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				shown[0]++;
			}
		});
		return shown;
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void swipe(float fromX, float toX) {
		drag(fromX, 100, toX, 100);
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		// Sends only DOWN and UP, straight to the activity's onTouchEvent, with no MOVE events
		// between them; swipe keeps y at 100, and moving from 200 to 100 goes left, which is
		// forward.
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	private MediaPlayer player() throws Exception {
		return (MediaPlayer) field("mediaPlayer");
	}

	private InterstitialAd interstitial() throws Exception {
		return (InterstitialAd) field("mInterstitialAd");
	}

	private Object field(String name) throws Exception {
		// getDeclaredField sees only fields declared on the screen class itself, so each screen
		// must declare mediaPlayer and mInterstitialAd.
		Field field = screen.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}
}
