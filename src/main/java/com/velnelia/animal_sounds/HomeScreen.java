/*
 * Shows the home layout and wires its three buttons so that each one starts a different animal
 * screen through an explicit intent.
 */
package com.velnelia.animal_sounds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Launcher screen: one button for each of the three animal screens.
 */
public class HomeScreen extends Activity {

	Button btnMammals, btnHerbivores, btnReptiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);

		// These three ids must exist in activity_home_screen, or findViewById returns null and the
		// setOnClickListener calls below throw.
		btnMammals = findViewById(R.id.btn_mammals);
		btnHerbivores = findViewById(R.id.btn_herbivores);
		btnReptiles = findViewById(R.id.btn_reptiles);

		btnMammals.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeScreen.this, Mammals_Animals.class));
			}
		});
		btnHerbivores.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeScreen.this, Barngrenesit.class));
			}
		});
		btnReptiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomeScreen.this, Zvarraniket_Activity.class));
			}
		});
	}
}
