/*
 * Shows one of 22 mammals at a time, each with a picture, a name and a sound clip, chosen by the
 * shared counter field. Arrow buttons and horizontal swipes call nextAnimal or previousAnimal,
 * which change counter, redraw the arrows, picture and name, and then call soundsOfAnimals to
 * replace and start the single MediaPlayer. Arrow visibility follows counter: the left arrow is
 * hidden at 1 and the right arrow at 22. Banner and interstitial ads load in onCreate; the
 * interstitial is shown, if loaded, on pause, on back and on the home button, and reloads after
 * each close.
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

public class Mammals_Animals extends Activity {

    ImageView btnleft;
    ImageView btnright;
    ImageView shareButton;
    ImageView homeButton;
    ImageView btnPlaySound;
    /**
     * The picture is set as this view's background, not its image source, in every picture switch.
     */
    ImageView animal_image;
    TextView nameOfAnimal;
    /**
     * Current animal, 1-based. nextAnimal and previousAnimal keep it within 1..22; any other value
     * matches no switch case.
     */
    int counter;
    /**
     * Shown only when isLoaded reports true; the listener set in onCreate reloads it after each
     * close.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Holds at most one player at a time; soundsOfAnimals releases the previous one before
     * creating the next, and onPause releases it. It is null until the first soundsOfAnimals call.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Swipe start (x1, y1) is stored on ACTION_DOWN and the end (x2, y2) on ACTION_UP; these
     * fields carry the start point from one event to the next.
     */
    float x1,x2;
    float y1, y2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mammals__animals);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.id_interstitial));

        // The unit id and this listener are set before requestNewInterstitial loads the first ad,
        // so each close starts loading the next one and an ad can be ready for the next show.
        mInterstitialAd.setAdListener(new AdListener(){
                                          @Override
                                          public void onAdClosed() {
                                              requestNewInterstitial();
                                          }
                                      }
        );

        requestNewInterstitial();

        // Views are looked up only after setContentView, since before it findViewById has no
        // layout to search.
        animal_image = findViewById(R.id.animal_image);
        btnleft = findViewById(R.id.btn_left);
        btnright = findViewById(R.id.btn_right);
        btnPlaySound = findViewById(R.id.btn_play_sound);
        nameOfAnimal = findViewById(R.id.nameOfAnimal);
        shareButton=findViewById(R.id.shareButton);
        homeButton=findViewById(R.id.homeButton);

        counter = 1;
        // Only the sound is started here; the first image and name are expected to come from the
        // layout, since showAnimal's switch is not run at startup.
        soundsOfAnimals();

        btnleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previousAnimal();
            }
        });
        // Grows the button by 5% while pressed and restores it on release. Returning false leaves
        // the event unconsumed, so the click listener above still fires. The sound, right and home
        // buttons repeat this pattern.
        btnleft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    btnleft.setScaleX(1.05f);
                    btnleft.setScaleY(1.05f);
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    btnleft.setScaleX(1.0f);
                    btnleft.setScaleY(1.0f);
                }
                return false;
            }
        });
        btnPlaySound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replays the current clip from the start, because soundsOfAnimals always builds a
                // new player.
                soundsOfAnimals();
            }
        });
        btnPlaySound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    btnPlaySound.setScaleX(1.05f);
                    btnPlaySound.setScaleY(1.05f);
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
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
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    btnright.setScaleX(1.05f);
                    btnright.setScaleY(1.05f);
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    btnright.setScaleX(1.0f);
                    btnright.setScaleY(1.0f);
                }
                return false;
            }
        });
        // Counter is always 1 here, so only the first branch runs and the left arrow starts
        // hidden. showAnimal and previousAnimal repeat this three-way check.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 22) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }

        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Shares the app's store listing address as plain text through the system chooser.
                // If starting it throws ActivityNotFoundException, the catch swallows it and the
                // click does nothing.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+ "com.velnelia.animal_sounds");
                try {
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch(ActivityNotFoundException ex) {

                }

            }
        });

        homeButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    homeButton.setScaleX(1.05f);
                    homeButton.setScaleY(1.05f);
                }else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    homeButton.setScaleX(1.0f);
                    homeButton.setScaleY(1.0f);
                }
                return false;
            }
        });
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown only if one has finished loading; otherwise navigation goes
                // ahead with no ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                // NEW_TASK together with CLEAR_TASK starts HomeScreen in a cleared task, so this
                // activity is finished and back will not return to it.
                Intent i=new Intent(getApplicationContext(),HomeScreen.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                startActivity(i);
                // Called right after startActivity so that the push-up animation replaces the
                // default transition.
                overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);
            }
        });


        // The banner uses a plain request, while requestNewInterstitial adds a test device to its
        // request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }
    private void requestNewInterstitial() {
        // Each call builds a fresh request. It runs once at startup and again from onAdClosed.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Redraws for the current counter in three steps: arrow visibility, then picture and name,
     * then sound. A counter outside 1..22 matches no case, so the old picture and name stay. For
     * example, at 22 the right arrow is hidden, the left arrow shown and Hippo is drawn.
     */
    public void showAnimal() {

        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 22) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }

        switch (counter) {
            case 1:
                animal_image.setBackgroundResource(R.drawable.giraffe);
                nameOfAnimal.setText("Giraffe");
                break;
            case 2:
                animal_image.setBackgroundResource(R.drawable.lion);
                nameOfAnimal.setText("Lion");
                break;
            case 3:
                animal_image.setBackgroundResource(R.drawable.dog);
                nameOfAnimal.setText("Dog");
                break;
            case 4:
                animal_image.setBackgroundResource(R.drawable.cat);
                nameOfAnimal.setText("Cat");
                break;
            case 5:
                animal_image.setBackgroundResource(R.drawable.pig);
                nameOfAnimal.setText("Pig");
                break;
            case 6:
                animal_image.setBackgroundResource(R.drawable.fox);
                nameOfAnimal.setText("Fox");
                break;
            case 7:
                animal_image.setBackgroundResource(R.drawable.elephant);
                nameOfAnimal.setText("Elephant");
                break;
            case 8:
                animal_image.setBackgroundResource(R.drawable.tiger);
                nameOfAnimal.setText("Tiger");
                break;
            case 9:
                animal_image.setBackgroundResource(R.drawable.horse);
                nameOfAnimal.setText("Horse");
                break;
            case 10:
                animal_image.setBackgroundResource(R.drawable.sheep);
                nameOfAnimal.setText("Sheep");
                break;
            case 11:
                animal_image.setBackgroundResource(R.drawable.camel);
                nameOfAnimal.setText("Camel");
                break;
            case 12:
                animal_image.setBackgroundResource(R.drawable.zebra);
                nameOfAnimal.setText("Zebra");
                break;
            case 13:
                animal_image.setBackgroundResource(R.drawable.cow);
                nameOfAnimal.setText("Cow");
                break;
            case 14:
                animal_image.setBackgroundResource(R.drawable.sealion);
                nameOfAnimal.setText("Sealion");
                break;
            case 15:
                animal_image.setBackgroundResource(R.drawable.gorilla);
                nameOfAnimal.setText("Gorilla");
                break;
            case 16:
                animal_image.setBackgroundResource(R.drawable.dolphin);
                nameOfAnimal.setText("Dolphin");
                break;
            case 17:
                animal_image.setBackgroundResource(R.drawable.wolf);
                nameOfAnimal.setText("Wolf");
                break;
            case 18:
                animal_image.setBackgroundResource(R.drawable.goat);
                nameOfAnimal.setText("Goat");
                break;
            case 19:
                animal_image.setBackgroundResource(R.drawable.bear);
                nameOfAnimal.setText("Bear");
                break;
            case 20:
                animal_image.setBackgroundResource(R.drawable.rhino);
                nameOfAnimal.setText("Rhino");
                break;
            case 21:
                animal_image.setBackgroundResource(R.drawable.monkey);
                nameOfAnimal.setText("Monkey");
                break;
            case 22:
                animal_image.setBackgroundResource(R.drawable.hippo);
                nameOfAnimal.setText("Hippo");
                break;
        }

        soundsOfAnimals();
    }

    /**
     * Advances only while counter is below 22, so at Hippo a forward tap or swipe changes nothing
     * and plays no sound. For example, counter 5 becomes 6 and showAnimal shows Fox with its clip.
     */
    public void nextAnimal() {
        if (counter < 22) {
            counter++;
            showAnimal();
        }
    }

    /**
     * Steps back but, unlike nextAnimal, always redraws and replays the sound, so at 1 a back swipe
     * repeats the Giraffe clip.
     */
    public void previousAnimal() {

        // Stays at 1 at the low end; from 2 it drops to 1 and the Giraffe entry is drawn.
        if (counter > 1) {
            counter--;
        }

        // Holds the same 22-entry table as showAnimal. A change to an animal must be made in both
        // switches and in the clip table in soundsOfAnimals, keeping the case numbers aligned.
        switch (counter) {
            case 1:
                animal_image.setBackgroundResource(R.drawable.giraffe);
                nameOfAnimal.setText("Giraffe");
                break;
            case 2:
                animal_image.setBackgroundResource(R.drawable.lion);
                nameOfAnimal.setText("Lion");
                break;
            case 3:
                animal_image.setBackgroundResource(R.drawable.dog);
                nameOfAnimal.setText("Dog");
                break;
            case 4:
                animal_image.setBackgroundResource(R.drawable.cat);
                nameOfAnimal.setText("Cat");
                break;
            case 5:
                animal_image.setBackgroundResource(R.drawable.pig);
                nameOfAnimal.setText("Pig");
                break;
            case 6:
                animal_image.setBackgroundResource(R.drawable.fox);
                nameOfAnimal.setText("Fox");
                break;
            case 7:
                animal_image.setBackgroundResource(R.drawable.elephant);
                nameOfAnimal.setText("Elephant");
                break;
            case 8:
                animal_image.setBackgroundResource(R.drawable.tiger);
                nameOfAnimal.setText("Tiger");
                break;
            case 9:
                animal_image.setBackgroundResource(R.drawable.horse);
                nameOfAnimal.setText("Horse");
                break;
            case 10:
                animal_image.setBackgroundResource(R.drawable.sheep);
                nameOfAnimal.setText("Sheep");
                break;
            case 11:
                animal_image.setBackgroundResource(R.drawable.camel);
                nameOfAnimal.setText("Camel");
                break;
            case 12:
                animal_image.setBackgroundResource(R.drawable.zebra);
                nameOfAnimal.setText("Zebra");
                break;
            case 13:
                animal_image.setBackgroundResource(R.drawable.cow);
                nameOfAnimal.setText("Cow");
                break;
            case 14:
                animal_image.setBackgroundResource(R.drawable.sealion);
                nameOfAnimal.setText("Sealion");
                break;
            case 15:
                animal_image.setBackgroundResource(R.drawable.gorilla);
                nameOfAnimal.setText("Gorilla");
                break;
            case 16:
                animal_image.setBackgroundResource(R.drawable.dolphin);
                nameOfAnimal.setText("Dolphin");
                break;
            case 17:
                animal_image.setBackgroundResource(R.drawable.wolf);
                nameOfAnimal.setText("Wolf");
                break;
            case 18:
                animal_image.setBackgroundResource(R.drawable.goat);
                nameOfAnimal.setText("Goat");
                break;
            case 19:
                animal_image.setBackgroundResource(R.drawable.bear);
                nameOfAnimal.setText("Bear");
                break;
            case 20:
                animal_image.setBackgroundResource(R.drawable.rhino);
                nameOfAnimal.setText("Rhino");
                break;
            case 21:
                animal_image.setBackgroundResource(R.drawable.monkey);
                nameOfAnimal.setText("Monkey");
                break;
            case 22:
                animal_image.setBackgroundResource(R.drawable.hippo);
                nameOfAnimal.setText("Hippo");
                break;
        }
        // Logs the new counter at info level under this tag.
        Log.i("KOunteri: ", "" + counter);
        // Arrow visibility is set here after the picture, while showAnimal sets it first; the
        // visible result is the same.
        if (counter <= 1) {
            btnleft.setVisibility(View.INVISIBLE);
            btnright.setVisibility(View.VISIBLE);
        } else if (counter == 22) {
            btnright.setVisibility(View.INVISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        } else {
            btnright.setVisibility(View.VISIBLE);
            btnleft.setVisibility(View.VISIBLE);
        }

        soundsOfAnimals();
    }


    /**
     * A swipe must move further across than the touch slop and than it moves up or down; a tap
     * with slight drift or a vertical swipe does nothing. Both vertical checks do nothing.
     */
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
                // The threshold is the larger of the system touch slop and the vertical distance.
                // For example, with a slop of 24, down at (100, 200) and up at (300, 260) give
                // minSweep = max(24, 60) = 60. Then x2 - x1 = 200 > 60, so previousAnimal runs.
                float minSweep = Math.max(ViewConfiguration.get(this).getScaledTouchSlop(), Math.abs(y2 - y1));

                //if left to right sweep event on screen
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


                //if Down to UP sweep event on screen
                if (y1 > y2) {
                }
                break;
            }
        }
        // Returns false for every event, handled swipes included.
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
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();


        // The settings item is reported as handled but does nothing else.
        if (id == R.id.action_settings) {

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the player with one for the current counter's clip and starts it. On the first call
     * mediaPlayer is null, so stop throws; the catch swallows the exception and creation goes
     * ahead. After onPause, stop on the released player may also throw, and it is caught the same
     * way.
     */
    public void soundsOfAnimals() {
        try {
            // The old player is stopped and released before its reference is overwritten.
            mediaPlayer.stop();
            mediaPlayer.release();
        } catch (Exception e) {
            e.getMessage();
        }
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Each case number must match the same number in the picture tables, or the sound will not
        // fit the animal shown.
        switch (counter) {
            case 1:
                mediaPlayer = MediaPlayer.create(this, R.raw.giraffa);
                break;
            case 2:
                mediaPlayer = MediaPlayer.create(this, R.raw.leone);
                break;
            case 3:
                mediaPlayer = MediaPlayer.create(this, R.raw.dog);
                break;
            case 4:
                mediaPlayer = MediaPlayer.create(this, R.raw.cat);
                break;
            case 5:
                mediaPlayer = MediaPlayer.create(this, R.raw.pig);
                break;
            case 6:
                mediaPlayer = MediaPlayer.create(this, R.raw.fox);
                break;
            case 7:
                mediaPlayer = MediaPlayer.create(this, R.raw.elefante);
                break;
            case 8:
                mediaPlayer = MediaPlayer.create(this, R.raw.tigre);
                break;
            case 9:
                mediaPlayer = MediaPlayer.create(this, R.raw.horse);
                break;
            case 10:
                mediaPlayer = MediaPlayer.create(this, R.raw.sheep);
                break;
            case 11:
                mediaPlayer = MediaPlayer.create(this, R.raw.camel);
                break;
            case 12:
                mediaPlayer = MediaPlayer.create(this, R.raw.zebra);
                break;
            case 13:
                mediaPlayer = MediaPlayer.create(this, R.raw.cow);
                break;
            case 14:
                mediaPlayer = MediaPlayer.create(this, R.raw.sealion);
                break;
            case 15:
                mediaPlayer = MediaPlayer.create(this, R.raw.gorilla);
                break;
            case 16:
                mediaPlayer = MediaPlayer.create(this, R.raw.dolphin);
                break;
            case 17:
                mediaPlayer = MediaPlayer.create(this, R.raw.wolf);
                break;
            case 18:
                mediaPlayer = MediaPlayer.create(this, R.raw.goat);
                break;
            case 19:
                mediaPlayer = MediaPlayer.create(this, R.raw.bear);
                break;
            case 20:
                mediaPlayer = MediaPlayer.create(this, R.raw.rhino);
                break;
            case 21:
                mediaPlayer = MediaPlayer.create(this, R.raw.monkey);
                break;
            case 22:
                mediaPlayer = MediaPlayer.create(this, R.raw.hippo);
                break;


        }
        // Starts playback at once; MediaPlayer.create returns a player that is already prepared,
        // so no prepare call is needed.
        mediaPlayer.start();
    }

    @Override
    protected void onPause() {
        // Shows a loaded interstitial when the activity pauses and frees the player; the next
        // soundsOfAnimals call builds a new one.
        super.onPause();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        mediaPlayer.release();

    }
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity. HomeScreen is then started in a
        // cleared task, with the transition set just before startActivity.
        super.onBackPressed();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
        Intent i=new Intent(getApplicationContext(),HomeScreen.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        overridePendingTransition(R.anim.activity_push_up_in, R.anim.push_up_out);

        startActivity(i);

    }
}
