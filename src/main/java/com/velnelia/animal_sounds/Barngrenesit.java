/*
 * Shows one of twelve animals at a time, each with a picture, a name and a sound, and lets the
 * user step through them with arrow buttons or horizontal swipes. The shared int counter, kept
 * between 1 and 12, picks the animal. nextAnimal and previousAnimal move it and redraw the screen,
 * and both end in soundsOfAnimals, which swaps the single MediaPlayer for one playing the current
 * sound. An interstitial ad is reloaded after each close and shown, if loaded, when the user
 * leaves by the home button, a back press or a pause. A banner ad loads once in onCreate. Home and
 * back both restart HomeScreen in a cleared task.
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

public class Barngrenesit extends Activity {

	/**
	 * Only one player exists at a time; soundsOfAnimals releases the old one before creating the
	 * next, and onPause releases it too.
	 */
	private MediaPlayer mediaPlayer;
	ImageView btnPlaySound,btnleft,btnright,homeButton ;
	TextView nameOfAnimal ;
	/**
	 * The start point (x1, y1) is stored on ACTION_DOWN and the end point (x2, y2) on ACTION_UP,
	 * so onTouchEvent compares them only once a gesture is complete.
	 */
	float x1,x2,y1,y2;
	ImageView shareButton,animal_image;
	 InterstitialAd mInterstitialAd;
	/**
	 * Position of the current animal, from 1 to 12. The switches in showAnimal, previousAnimal and
	 * soundsOfAnimals map the same number to the same picture, name and sound, and neither
	 * nextAnimal nor previousAnimal moves it outside that range.
	 */
	int counter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barngrenesit);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.id_interstitial));


		// Requesting a new ad whenever one is dismissed keeps one ready for the next isLoaded
		// check.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				requestNewInterstitial(); // Load the next interstitial
			}
		});
		// The first load runs only after the ad unit id has been set above, because the request
		// uses it.
		requestNewInterstitial();
		animal_image = findViewById(R.id.animal_image);
		
		btnleft = findViewById(R.id.btn_left);
		btnright = findViewById(R.id.btn_right);
		btnPlaySound = findViewById(R.id.btn_play_sound);
		nameOfAnimal = findViewById(R.id.nameOfAnimal);
		shareButton = findViewById(R.id.shareButton);
		homeButton = findViewById(R.id.homeButton);
		
		// Starting at 1 means the first animal's sound plays as soon as the screen opens; onCreate
		// itself sets no picture or name.
		counter = 1;
		soundsOfAnimals();
		btnleft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				previousAnimal();

			}
		});
		// Returning false leaves the event unconsumed, so the click listener above still fires.
		// This listener only enlarges the arrow by 5% while it is pressed and restores it on
		// release; the other buttons below use the same pattern.
		btnleft.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnleft.setScaleX(1.05f);
					btnleft.setScaleY(1.05f);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					btnleft.setScaleX(1.0f);
					btnleft.setScaleY(1.0f);
				}


				return false;
			}
		});

		btnPlaySound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				soundsOfAnimals();

			}
		});

		btnPlaySound.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnPlaySound.setScaleX(1.05f);
					btnPlaySound.setScaleY(1.05f);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					btnPlaySound.setScaleX(1.0f);
					btnPlaySound.setScaleY(1.0f);
				}


				return false;
			}
		});

		btnright.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				nextAnimal();

			}
		});
		btnright.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btnright.setScaleX(1.05f);
					btnright.setScaleY(1.05f);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					btnright.setScaleX(1.0f);
					btnright.setScaleY(1.0f);
				}


				return false;
			}
		});

		// Hides the left arrow on the first animal and the right arrow on the last. This same
		// three-way check appears in showAnimal and previousAnimal, so all three must change
		// together if the count of 12 changes.
		if (counter <= 1) {
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);

		} else if (counter == 12) {
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		} else{
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}

		shareButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.velnelia.animal_sounds");

				// If no app can take a plain-text share, the exception is caught and the tap does
				// nothing.
				try {
					startActivity(Intent.createChooser(sendIntent, "Share via"));
				} catch (ActivityNotFoundException ex) {
				}            }
		});

		shareButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					shareButton.setScaleX(1.05f);
					shareButton.setScaleY(1.05f);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					shareButton.setScaleX(1.0f);
					shareButton.setScaleY(1.0f);
				}
				return false;
			}
		});

		homeButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					homeButton.setScaleX(1.05f);
					homeButton.setScaleY(1.05f);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					homeButton.setScaleX(1.0f);
					homeButton.setScaleY(1.0f);
				}
				return false;
			}
		});

		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The ad is shown only if it has already loaded, and HomeScreen starts right after
				// without waiting for the ad to close.
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
				Intent i = new Intent(getApplicationContext(), HomeScreen.class);
				// set the new task and clear flags
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// CLEAR_TASK together with NEW_TASK empties the current task before HomeScreen
				// starts, so this screen is not left on the back stack.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
				overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
			}
		});

		//loads banner ad
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}
	//interstitial adds
	private void requestNewInterstitial() {
		// A fresh request is built on every call; it is called once from onCreate and again from
		// onAdClosed.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();

		mInterstitialAd.loadAd(adRequest);
	}


	/**
	 * Redraws the arrows, picture and name for the current counter, then plays its sound. It does
	 * not change counter itself; nextAnimal does that before calling it.
	 */
	public void showAnimal()
	{

		if(counter<=1){
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);

		}
		else if(counter == 12){
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}
		else{
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}
		// These cases must stay in step with previousAnimal and soundsOfAnimals, which repeat the
		// same mapping from 1 to 12.
		switch (counter) {
			case 1: animal_image.setBackgroundResource(R.drawable.squirrel);
				nameOfAnimal.setText("Squirrel");
				break;
			case 2: animal_image.setBackgroundResource(R.drawable.bear);
				nameOfAnimal.setText("Bear");
				break;
			case 3: animal_image.setBackgroundResource(R.drawable.beaver);
				nameOfAnimal.setText("Beaver");
				break;
			case 4: animal_image.setBackgroundResource(R.drawable.bison);
				nameOfAnimal.setText("Bison");
				break;
			case 5: animal_image.setBackgroundResource(R.drawable.camel);
				nameOfAnimal.setText("Devja");
				break;
			case 6: animal_image.setBackgroundResource(R.drawable.koala);
				nameOfAnimal.setText("Koala");
				break;
			case 7: animal_image.setBackgroundResource(R.drawable.antelope);
				nameOfAnimal.setText("Antelope");
				break;
			case 8: animal_image.setBackgroundResource(R.drawable.donkey);
				nameOfAnimal.setText("Donkey");
				break;
			case 9: animal_image.setBackgroundResource(R.drawable.zebra);
				nameOfAnimal.setText("Zebra");
			 break;
			case 10: animal_image.setBackgroundResource(R.drawable.elephant);
				nameOfAnimal.setText("Elephant");
				break;
			case 11: animal_image.setBackgroundResource(R.drawable.rhino);
				nameOfAnimal.setText("Rhino");
				break;
			case 12: animal_image.setBackgroundResource(R.drawable.giraffe);
				nameOfAnimal.setText("Giraffe");
			break;
		}

		soundsOfAnimals();
	}
	public void nextAnimal()
	{
		// At 12 nothing happens, not even a sound replay. For example, counter 11 becomes 12,
		// which shows the giraffe and hides the right arrow.
		if(counter<12)
		{counter++;
		showAnimal();}

	}
	public void previousAnimal()
	{
		// At 1 the counter stays put, but the redraw and the sound below still run, so a
		// left-to-right swipe on the first animal replays its sound.
		if(counter>1)
		counter--;

		// This redraws inline instead of calling showAnimal and sets the arrows after the picture;
		// the screen ends up the same either way.
		switch (counter) {
			case 1: animal_image.setBackgroundResource(R.drawable.squirrel);
				nameOfAnimal.setText("Squirrel");
				break;
			case 2: animal_image.setBackgroundResource(R.drawable.bear);
				nameOfAnimal.setText("Bear");
				break;
			case 3: animal_image.setBackgroundResource(R.drawable.beaver);
				nameOfAnimal.setText("Beaver");
				break;
			case 4: animal_image.setBackgroundResource(R.drawable.bison);
				nameOfAnimal.setText("Bison");
				break;
			case 5: animal_image.setBackgroundResource(R.drawable.camel);
				nameOfAnimal.setText("Devja");
				break;
			case 6: animal_image.setBackgroundResource(R.drawable.koala);
				nameOfAnimal.setText("Koala");
				break;
			case 7: animal_image.setBackgroundResource(R.drawable.antelope);
				nameOfAnimal.setText("Antelope");
				break;
			case 8: animal_image.setBackgroundResource(R.drawable.donkey);
				nameOfAnimal.setText("Donkey");
				break;
			case 9: animal_image.setBackgroundResource(R.drawable.zebra);
				nameOfAnimal.setText("Zebra");
				break;
			case 10: animal_image.setBackgroundResource(R.drawable.elephant);
				nameOfAnimal.setText("Elephant");
				break;
			case 11: animal_image.setBackgroundResource(R.drawable.rhino);
				nameOfAnimal.setText("Rhino");
				break;
			case 12: animal_image.setBackgroundResource(R.drawable.giraffe);
				nameOfAnimal.setText("Giraffe");
				break;
		}
		Log.i("KOunteri: ",""+counter);
		if (counter <= 1) {
			btnleft.setVisibility(View.INVISIBLE);
			btnright.setVisibility(View.VISIBLE);

		} else if (counter == 12) {
			btnright.setVisibility(View.INVISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		} else{
			btnright.setVisibility(View.VISIBLE);
			btnleft.setVisibility(View.VISIBLE);
		}
		soundsOfAnimals();
	}
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		switch(touchevent.getAction()) {


			case MotionEvent.ACTION_DOWN: {
				x1 = touchevent.getX();
				y1 = touchevent.getY();
				break;
			}
			// A swipe must move further across than the touch slop and than it moves up or down;
			// a tap with slight drift or a vertical swipe does nothing.
			case MotionEvent.ACTION_UP: {
				x2 = touchevent.getX();
				y2 = touchevent.getY();
				// Worked example: with a slop of 24, a swipe from (300, 500) to (100, 540) gives
				// minSweep = max(24, 40) = 40. Since 300 - 100 = 200 is more than 40, nextAnimal
				// runs.
				float minSweep = Math.max(ViewConfiguration.get(this).getScaledTouchSlop(), Math.abs(y2 - y1));

				//if left to right sweep event on screen
				if (x2 - x1 > minSweep) {

					previousAnimal();}


				//if right to left sweep event on screen
				if (x1 - x2 > minSweep) {


					nextAnimal();
				}

				// if UP to Down sweep event on screen
				if (y1 < y2) {
				}

				//if Down to UP sweep event on screen
				if (y1 > y2) {
				}
				break;
			}
		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The settings item is consumed with no action; every other item goes to the default
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Stops and releases the previous player, then creates and starts a new one for the current
	 * counter. On the first call mediaPlayer is still null, so the stop call throws and the catch
	 * swallows it.
	 */
	public void soundsOfAnimals()
	{ try{
		mediaPlayer.stop();
		mediaPlayer.release();}
	catch(Exception e)
	{
		e.getMessage();
	}
		// Lets the hardware volume keys adjust the music stream while this screen is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		switch (counter) {
			case 1: mediaPlayer = MediaPlayer.create(this, R.raw.squirrel); break;
			case 2: mediaPlayer = MediaPlayer.create(this, R.raw.bear); break;
			case 3: mediaPlayer = MediaPlayer.create(this, R.raw.beaver); break;
			case 4: mediaPlayer = MediaPlayer.create(this, R.raw.bison); break;
			case 5: mediaPlayer = MediaPlayer.create(this, R.raw.camel); break;
			case 6: mediaPlayer = MediaPlayer.create(this, R.raw.koala); break;
			case 7: mediaPlayer = MediaPlayer.create(this, R.raw.antelope); break;
			case 8: mediaPlayer = MediaPlayer.create(this, R.raw.donkey); break;
			case 9: mediaPlayer = MediaPlayer.create(this, R.raw.zebra); break;
			case 10: mediaPlayer = MediaPlayer.create(this, R.raw.elefante); break;
			case 11: mediaPlayer = MediaPlayer.create(this, R.raw.rhino); break;
			case 12: mediaPlayer = MediaPlayer.create(this, R.raw.giraffa); break;
		}

		// Playback starts at once, and each call starts from the beginning because a new player is
		// created.
		mediaPlayer.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Any way of leaving that pauses this screen shows a loaded interstitial.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		// After this release, the stop call in the next soundsOfAnimals throws on the released
		// player, and its catch absorbs that before a new player is made.
		mediaPlayer.release();
	}

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed finishes this activity; HomeScreen is then started in a cleared
		// task, the same way the home button does it.
		super.onBackPressed();
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
		Intent i = new Intent(getApplicationContext(), HomeScreen.class);
		// set the new task and clear flags
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
		startActivity(i);
	}
}
