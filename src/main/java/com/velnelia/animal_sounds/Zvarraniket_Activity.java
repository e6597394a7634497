/*
 * Shows one of five animals at a time, with its picture, name and sound, and lets the user step
 * through them with arrow buttons or horizontal swipes. The int field counter, from 1 to 5, is the
 * shared state. nextAnimal and previousAnimal change it, redraw the image, name and arrows, then
 * call soundsOfAnimals, which swaps the single MediaPlayer for the clip matching counter. onCreate
 * wires the buttons, plays the first animal's sound and loads a banner ad and an interstitial; the
 * interstitial is reloaded after each close and shown when the screen is left.
 */
package com.velnelia.animal_sounds;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Zvarraniket_Activity extends Activity {

	/**
	 * These views are looked up in onCreate. btnleft is hidden on the first animal and btnright on
	 * the last.
	 */
	ImageView animal_image,btnPlaySound, btnright, btnleft,homeButton,shareButton;
	/**
	 * Only one player is held at a time: soundsOfAnimals stops and releases it before creating the
	 * next one, and onPause releases it.
	 */
	private MediaPlayer mediaPlayer;
	TextView nameOfAnimal;

	InterstitialAd mInterstitialAd;

	/**
	 * onTouchEvent records x1 and y1 on ACTION_DOWN and x2 and y2 on ACTION_UP, and their
	 * differences decide whether a swipe happened.
	 */
	float x1, x2, y1, y2;

	/**
	 * Index of the animal shown, kept from 1 to 5 by nextAnimal and previousAnimal. 1 is Turtle
	 * and 5 is Chameleon, and it picks both the picture and the raw sound.
	 */
	int counter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zvarraniket_);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.id_interstitial));
		// Loading a new ad whenever one closes keeps an ad ready for the next time the home
		// button, back or a pause shows it.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();

		animal_image = findViewById(R.id.animal_image);
		btnleft = findViewById(R.id.btn_left);
		btnright = findViewById(R.id.btn_right);
		btnPlaySound = findViewById(R.id.btn_play_sound);
		nameOfAnimal = findViewById(R.id.nameOfAnimal);
		shareButton = findViewById(R.id.shareButton);
		homeButton = findViewById(R.id.homeButton);

		// counter is set before soundsOfAnimals runs, so the first clip played is the turtle's.
		counter = 1;

		soundsOfAnimals();

		btnleft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				previousAnimal();
			}
		});
		// The button grows 5% while pressed and returns to normal on release. Returning false
		// leaves the event unconsumed, so the click listener still fires.
		btnleft.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnleft.setScaleX(1.05f);
					btnleft.setScaleY(1.05f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnleft.setScaleX(1.0f);
					btnleft.setScaleY(1.0f);
				}
				return false;
			}
		});
		btnPlaySound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				soundsOfAnimals();
			}
		});
		btnPlaySound.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnPlaySound.setScaleX(1.05f);
					btnPlaySound.setScaleY(1.05f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnPlaySound.setScaleX(1.0f);
					btnPlaySound.setScaleY(1.0f);
				}
				return false;
			}
		});

		btnright.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				nextAnimal();
			}
		});
		btnright.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnright.setScaleX(1.05f);
					btnright.setScaleY(1.05f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnright.setScaleX(1.0f);
					btnright.setScaleY(1.0f);
				}
				return false;
			}
		});

		// The arrows get their initial state here because only showAnimal and previousAnimal update
		// them later.
		if (counter <= 1) {
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);
		} else if (counter == 5) {
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		} else {
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}


		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_SEND);

				intent.setType("text/plain");

				intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velnelia.animal_sounds");
				// If no app can handle the share, the exception is caught and the tap does
				// nothing.
				try {
					startActivity(Intent.createChooser(intent,"Share via"));
				} catch (ActivityNotFoundException ex) {

				}
			}
		});
		shareButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					shareButton.setScaleX(1.05f);
					shareButton.setScaleY(1.05f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					shareButton.setScaleX(1.0f);
					shareButton.setScaleY(1.0f);
				}
				return false;
			}
		});
		homeButton.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					homeButton.setScaleX(1.05f);
					homeButton.setScaleY(1.05f);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					homeButton.setScaleX(1.0f);
					homeButton.setScaleY(1.0f);
				}
				return false;
			}
		});
		homeButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}

				Intent i = new Intent(getApplicationContext(), HomeScreen.class);
				// NEW_TASK together with CLEAR_TASK clears the existing task before HomeScreen
				// starts, so this screen is not left behind it.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
			}
		});


		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	/**
	 * Builds a request with a test-device entry and loads it into the interstitial. It is called
	 * once in onCreate and again on each close.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}
	public void showAnimal() {
		// At counter 1 only the right arrow shows, at 5 only the left, and for 2 to 4 both show.
		if (counter <= 1) {
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);
		} else if (counter == 5) {
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		} else {
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}

		// For a value outside 1 to 5 the default branch leaves the picture and name unchanged.
		switch (counter) {
		case 1:
			animal_image.setBackgroundResource(R.drawable.turtle);
			nameOfAnimal.setText("Turtle");
			break;

		case 2:
			animal_image.setBackgroundResource(R.drawable.frog);
			nameOfAnimal.setText("Frog");
			break;
		case 3:
			animal_image.setBackgroundResource(R.drawable.snake);
			nameOfAnimal.setText("Snake");
			break;
		case 4:
			animal_image.setBackgroundResource(R.drawable.crocodile);
			nameOfAnimal.setText("Crocodile");
			break;
		case 5:
			animal_image.setBackgroundResource(R.drawable.chameleon);
			nameOfAnimal.setText("Chameleon");
			break;
		default:
			break;
		}
		// Playing the new animal's clip also replaces any clip still playing.
		soundsOfAnimals();
	}

	/**
	 * Moves forward only while counter is below 5. A swipe or tap on the last animal does nothing,
	 * so showAnimal always sees a value from 1 to 5.
	 */
	public void nextAnimal() {
		if (counter < 5) {
			counter++;
			showAnimal();
		}

	}

	/**
	 * Unlike nextAnimal, this redraws and replays even when counter is already 1. A right swipe on
	 * the turtle, whose left arrow is hidden, replays its sound.
	 */
	public void previousAnimal() {
		if (counter > 1) {
			counter--;
		}

		switch (counter) {
		case 1:
			animal_image.setBackgroundResource(R.drawable.turtle);
			nameOfAnimal.setText("Turtle");
			break;
		case 2:
			animal_image.setBackgroundResource(R.drawable.frog);
			nameOfAnimal.setText("Frog");

			break;
		case 3:
			animal_image.setBackgroundResource(R.drawable.snake);
			nameOfAnimal.setText("Snake");
			break;
		case 4:
			animal_image.setBackgroundResource(R.drawable.crocodile);
			nameOfAnimal.setText("Crocodile");

			break;
		case 5:
			animal_image.setBackgroundResource(R.drawable.chameleon);
			nameOfAnimal.setText("Chameleon");

			break;
		default:
			break;
		}
		Log.i("KOunteri: ", "" + counter);
		if (counter <= 1) {
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);
		} else if (counter == 5) {
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		} else {
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}

		soundsOfAnimals();
	}
	// a swipe to the right shows the previous animal, a swipe to the left the next one; it must
	// move further across than the touch slop and than it moves up or down
		@Override
		public boolean onTouchEvent(MotionEvent touchevent) {
			switch (touchevent.getAction()) {
			// when user first touches the screen we get x and y coordinate
			case MotionEvent.ACTION_DOWN: {
				x1 = touchevent.getX();
				y1 = touchevent.getY();
				break;
			}
			case MotionEvent.ACTION_UP: {
				x2 = touchevent.getX();
				y2 = touchevent.getY();
				// Example: with a touch slop of 24 pixels, a swipe from x 300 to x 100 that drifts
				// 50 pixels vertically gives minSweep 50 and a leftward distance of 200, so
				// nextAnimal runs. A 40-pixel sideways move with 60 pixels of vertical drift does
				// nothing.
				float minSweep = Math.max(ViewConfiguration.get(this).getScaledTouchSlop(), Math.abs(y2 - y1));

				// if left to right sweep event on screen
				if (x2 - x1 > minSweep) {
					previousAnimal();
				}

				// if right to left sweep event on screen
				if (x1 - x2 > minSweep) {
					nextAnimal();
				}

				// if UP to Down sweep event on screen
				if (y1 < y2) {
				}

				// if Down to UP sweep event on screen
				if (y1 > y2) {
				}
				break;
			}
			}
			return false;
		}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed with no action; any other item goes to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Plays the clip for the current counter value (1 to 5). Any earlier clip is stopped and
	 * released first so two sounds never overlap.
	 */
	public void soundsOfAnimals() {
		// On the first call mediaPlayer is still null, and after onPause it has already been
		// released. The exception either case throws is caught and ignored, so a new player can
		// still be created.
		try {
			mediaPlayer.stop();
			mediaPlayer.release();
		} catch (Exception e) {
			e.getMessage();
		}
		// While this activity is in front, the hardware volume keys adjust the music stream these
		// clips play on.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		switch (counter) {
		case 1:
			mediaPlayer = MediaPlayer.create(this, R.raw.turtle);

			break;

		case 2:
			mediaPlayer = MediaPlayer.create(this, R.raw.frog);
			break;
		case 3:
			mediaPlayer = MediaPlayer.create(this, R.raw.snake);
			break;
		case 4:
			mediaPlayer = MediaPlayer.create(this, R.raw.crocodile);
			break;
		case 5:
			mediaPlayer = MediaPlayer.create(this, R.raw.chameleon);
			break;
		default:
			break;
		}
		// MediaPlayer.create returns a player that is already prepared, so start can follow
		// directly.
		mediaPlayer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The interstitial is shown as the activity pauses, if one has loaded.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		// The player is released, so no clip keeps playing after the screen is left.
		mediaPlayer.release();

	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes this activity before HomeScreen is started in a
		// cleared task.
		super.onBackPressed();
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}

		Intent i = new Intent(getApplicationContext(), HomeScreen.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// Here the transition is set before startActivity, the opposite order from the home
		// button's handler.
		overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
		startActivity(i);
	}
}
