/*
 * Runs one rotation puzzle level: tapping any of three images turns one or more of them by fixed
 * steps, and the level is solved when all three stand at half a turn. Both ways of solving,
 * rotating into place or spending a hammer, go through markLevelSolved, which locks the controls,
 * writes progress to the default SharedPreferences and starts RevealTimer. When the timer finishes
 * it shows a result dialog that leads on to Levela92 or back to MainActivity. Two hint buttons
 * reveal text in order. The first shows its text at once and an interstitial ad if one is loaded;
 * the second is gated by a rewarded ad that also unlocks a video button. Every handler runs on the
 * main thread and shares the ad fields, the single dialog field, the hammer count and the angle
 * counters.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadCallbackJh;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.EmptyAdListener05;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader91;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Serves as the click listener for the three rotating images only; every button gets its own
 * anonymous listener in onCreate.
 */
public class Levela91 extends AppCompatActivity implements View.OnClickListener {

    public ImageView botImage1;
    public ImageView botImage2;
    public ImageView botImage3;
    public Button menuButton;
    public Button hammerButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button youtubeButton;

    /**
     * Built in onCreate and released in onDestroy; sounds are played through the ids that load
     * returns, and a play made before a load finishes stays silent.
     */
    public SoundPool soundPool;
    public int clickSoundId;
    public int hammerSoundId;
    public int rotateSoundId;

    public TextView levelTitle;
    /**
     * Starts from the "skp" preference (default 0), drops by one per hammer used, and is written
     * back to "skp" by markLevelSolved and by the reward handlers.
     */
    public int hammerCount;
    public TextView hintLabel;
    /**
     * Stays 0 unless a hammer solved the level, when it becomes 1; RevealTimer.onFinish reads it
     * to choose the result dialog and the value stored under "edFs91".
     */
    public int hintUsed;
    public LinearLayout backgroundLayout;
    /**
     * Current rotation of each image in degrees, changed only by the spin methods and carried
     * across recreation through onSaveInstanceState.
     */
    public int angle1 = 0;
    public int angle2 = 0;
    public int angle3 = 0;
    // variables used for opened button value
    public int completedFlag = 0;
    public int levelNumber;
    /**
     * Copied from hintUsed when RevealTimer finishes, then stored under "edFs91".
     */
    public int skipFlag = 0;

    public Vibrator vibrator;

    /**
     * Re-read from the "dang" preference (default true) right before each sound, so a settings
     * change takes effect on the next tap.
     */
    public Boolean soundEnabled;
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences levelPrefs;
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    /**
     * Like interstitialAd, this field is not loaded in this class (only cleared after a show);
     * every show is guarded by a null check.
     */
    public RewardedAd rewardedAd;

    /**
     * Created once in onCreate, started by markLevelSolved and cancelled in onDestroy.
     */
    public RevealTimer revealTimer;
    /**
     * Address that the video button opens with an ACTION_VIEW intent.
     */
    public String videoUrl= "https://youtube.com/shorts/VawybH1D5nk";
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev91);

        firstHintButton=findViewById(R.id.hint1);
        secondHintButton=findViewById(R.id.hint22);
        // name variables
        backgroundLayout=findViewById(R.id.qflaka);
        levelTitle 		= findViewById(R.id.level_title2);
        hintLabel		= findViewById(R.id.hintText);
        youtubeButton=findViewById(R.id.youtube);
        hammerButton=findViewById(R.id.hammer);
        // The video button stays disabled until a reward earned through the second hint enables
        // it.
        youtubeButton.setEnabled(false);
        menuButton 		= findViewById(R.id.hint);

        botImage1=findViewById(R.id.bot1);
        botImage2=findViewById(R.id.bot2);
        botImage3=findViewById(R.id.bot3);
        botImage1.setOnClickListener(this);
        botImage2.setOnClickListener(this);
        botImage3.setOnClickListener(this);
        // All images start unrotated; if a saved state exists, the block at the end of onCreate
        // replaces these angles.
        botImage1.setRotation(0);
        botImage2.setRotation(0);
        botImage3.setRotation(0);

        MobileAds.initialize(this, new EmptyAdListener05());

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequest, new RewardedLoader91(Levela91.this));

        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.InterID), adRequest2, new AdLoadCallbackJh(Levela91.this));

        // get shared preferences from settings
        soundPrefs =
                PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Same default preferences as soundPrefs, kept under a second name for the
        // "activity_setting" vibration flag.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le91);

        // initialize variables

        completedFlag = preferences.getInt("ggg91", 0);
        // One timer instance per activity, so a second markLevelSolved call restarts the same
        // countdown rather than creating another.
        revealTimer = new RevealTimer();

        AudioAttributes aa = ViewAudioUtils.showAndBuildAudioAttributes(
                hintLabel, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPool = SoundAnimationUtils.createSoundPool(2, aa);

        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId =soundPool.load(this, R.raw.woda,1);
        soundPool.load(this, R.raw.metal_s,1);
        rotateSoundId =soundPool.load(this, R.raw.rotation_button,1);

        SharedPreferences hammerNumber = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved hammer stock; 0 on first launch, which sends the hammer button straight to the
        // ad dialog.
        hammerCount = hammerNumber.getInt("skp",0);
        // show the hammer count on the hammer button
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // This button leaves for MainActivity. finish() keeps this level off the
        // back stack.
        menuButton.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Plays the click sound only when enabled, then leaves for the
                                // main menu.
                                soundEnabled = soundPrefs.getBoolean("dang", true);
                                if (soundEnabled)
                                {
                                    soundPool.play(
                                            clickSoundId, 1,1, 0, 0, 1);
                                }

                                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                                startActivity(mainActivity);
                                finish();
                            }			// end method onClick
                        }		// end OnClickListener
                ); // end call to setOnClickListener
        //
        hammerButton.setOnClickListener
                (
                        new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // Spends one hammer when any are left; with a count of 1 the
                                // button then shows 0 and the level is solved at once.
                                if (hammerCount >= 1)
                                {
                                    soundEnabled = soundPrefs.getBoolean("dang", true);
                                    if (soundEnabled)
                                    {
                                        soundPool.play(
                                                hammerSoundId, 1, 1, 0, 0, 1);
                                    }

                                    // The decrement must come before markLevelSolved, which stores
                                    // hammerCount under "skp"; for example 3 becomes 2 and 2 is
                                    // saved.
                                    hammerCount--;
                                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                                    // function to mark
                                    markLevelSolved();
                                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                                    // Set after markLevelSolved, yet still in time: RevealTimer
                                    // reads hintUsed only when it finishes two seconds later, so a
                                    // hammer solve gets the skip dialog.
                                    hintUsed=1;

                                } // if there are no hammer available
                                else if (hammerCount <= 0)
                                {
                                    // show dialog here

                                    dialog = new Dialog(Levela91.this);
                                    // Offers a rewarded ad for hammers; touches outside do not
                                    // close it, so only the two buttons or a reward dismiss it.
                                    dialog.setContentView(R.layout.dialog_skip);
                                    dialog.setCanceledOnTouchOutside(false);
                                    Button okBtn = dialog.findViewById(R.id.bale);
                                    Button cancelBtn = dialog.findViewById(R.id.naxer);

                                    dialog.show();

                                    // perform onClick of ok button
                                    okBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Handler handler = new Handler();
                                            // The posted runnable reads rewardedAd only when it
                                            // runs 500 ms later, after the direct branch below has
                                            // already set the field to null.
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    if (rewardedAd != null) {
                                                        rewardedAd.show(Levela91.this , new OnUserEarnedRewardListener() {
                                                            @Override
                                                            public void onUserEarnedReward(RewardItem rewarditem) {
                                                                // set the user preference's  hammer value
                                                                hammerCount = rewarditem.getAmount();
                                                                SharedPreferences.Editor hammerEditor =
                                                                        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                                hammerEditor.putInt("skp", hammerCount);

                                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, hammerEditor);

                                                                dialog.dismiss();
                                                                Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }
                                                }
                                            }, 500); //  delay
                                            // Shows the ad straight away, then nulls the field so
                                            // the loaded ad object is used only once in this
                                            // class.
                                            if (rewardedAd != null) {
                                                rewardedAd.show(Levela91.this , new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(RewardItem rewarditem) {
                                                        // set the user preference's  hammer value
                                                        hammerCount = rewarditem.getAmount();
                                                        SharedPreferences.Editor hammerEditor =
                                                                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                        hammerEditor.putInt("skp", hammerCount);

                                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, hammerEditor);

                                                        // The dialog closes only when a reward is earned;
                                                        // closing the ad without one leaves the offer on
                                                        // screen.
                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                                rewardedAd = null;
                                            }
                                        }
                                    });

                                    // perform logic for cancel
                                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            dialog.dismiss();
                                        }
                                    }); // end of onclick listener
                                }
                            }
                        }
                );


        // Reveals the first hint, hides this button and brings up the second hint button.
        firstHintButton.setOnClickListener(new View.OnClickListener(

        ){
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                {
                    soundPool.play(
                            clickSoundId, 1,1, 0, 0, 1);
                }

                // If an interstitial is loaded 500 ms later, it is shown and the same view changes
                // are applied again; they do not depend on the ad.
                Handler handler2=new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null)
                        {
                            interstitialAd.show(Levela91.this);
                            hintLabel.setVisibility(View.VISIBLE);
                            hintLabel.setText(R.string.l91a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else { Log.e("Ad pending", "");    }
                    }
                },500);


                // These changes run immediately on every click, whether or not an ad is loaded.
                hintLabel.setVisibility(View.VISIBLE);
                hintLabel.setText(R.string.l91a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);


            }
        });
        // second hint button - dialog
        secondHintButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens a confirmation dialog; the second hint text is shown only after a rewarded
                // ad pays out.
                dialog = new Dialog(Levela91.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button okBtn = dialog.findViewById(R.id.bale);
                Button cancelBtn = dialog.findViewById(R.id.naxer);

                dialog.show();

                // perform onClick of ok button
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled)
                        {
                            soundPool.play(
                                    clickSoundId, 1,1, 0, 0, 1);
                        }
                        // Waits 500 ms, then shows the rewarded ad if one is loaded; unlike the
                        // hammer dialog, this path leaves rewardedAd set afterwards.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela91.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewarditem) {

                                            // The reward replaces the first hint text, stops
                                            // further dialogs from this button and unlocks the
                                            // video button with its active background.
                                            hintLabel.setText(R.string.l91b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            rewarditem.getAmount();

                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // With no ad loaded the player sees a notice and the dialog
                                    // stays open to retry or cancel.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500); // 500 milliseconds delay
                    }
                });

                // perform logic for cancel
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener(
        ){
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)
                {
                    soundPool.play(
                            clickSoundId, 1,1, 0, 0, 1);
                }
                // The interstitial field is checked twice: here after 500 ms to show the ad and
                // then the video, and below at click time.
                Handler handler2=new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null)
                        {
                            interstitialAd.show(Levela91.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else { Log.e("Ad pending", "");    }
                    }
                },500);
                // With no interstitial loaded at click time the video opens at once, and the
                // delayed runnable then finds the field null and only logs.
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });


        // Restores the three angles after recreation so the puzzle resumes in the same position
        // instead of resetting to zero.
        if (savedInstanceState != null)
        {
            angle1 = savedInstanceState.getInt("ANGLE1");
            angle2 = savedInstanceState.getInt("ANGLE2");
            angle3 = savedInstanceState.getInt("ANGLE3");
            SoundAnimationUtils.holdRotation(botImage1, angle1);
            SoundAnimationUtils.holdRotation(botImage2, angle2);
            SoundAnimationUtils.holdRotation(botImage3, angle3);
        }



    }  // end onCreate

    // bot 1 rotation


    public final void spinBot1() {
        // animate the rotation
        RotateAnimation animate = new RotateAnimation(angle1,
                angle1 += 45, botImage1.getWidth() / 2,
                botImage1.getHeight() / 2);

        // Java evaluates the constructor arguments left to right, so the animation ran from the
        // old angle to the new one; from 315 it turns to 360, which the next line wraps to 0.
        SoundAnimationUtils.applyAnimationSettings(animate, 0, true);

        botImage1.startAnimation(animate); // start the animation
        // angle1 cycles through eight values, 0, 45, … 315, so it reads 180 after four steps, or
        // after twelve, and so on.
        angle1 %= 360; // keeps the angle between 0 and 360
    }

    /**
     * Adds 180 each call, so angle2 alternates 0 → 180 → 360, which wraps back to 0.
     */
    public final void spinBot2() {
        // animate the rotation
        RotateAnimation animate = new RotateAnimation(angle2,
                angle2 += 180, botImage2.getWidth() / 2,
                botImage2.getHeight() / 2);

        SoundAnimationUtils.applyAnimationSettings(animate, 0, true);

        botImage2.startAnimation(animate); // start the animation
        angle2 %= 360; // keeps the angle between 0 and 360
    }

    /**
     * Subtracts 30; Java's % keeps the sign of the dividend, so angle3 runs 0, -30 … -330 and -360
     * wraps to 0, which makes half a turn read -180 here.
     */
    public final void spinBot3() {
        // animate the rotation
        RotateAnimation animate = new RotateAnimation(angle3,
                angle3 -= 30, botImage3.getWidth() / 2,
                botImage3.getHeight() / 2);

        SoundAnimationUtils.applyAnimationSettings(animate, 0, true);

        botImage3.startAnimation(animate); // start the animation
        angle3 %= 360; // keeps the angle between 0 and 360
    }

    // check whether the puzzle is solved
    public final void checkSolved() {
        // With a, b and c taps on images 1, 2 and 3 from zero, this needs a+c ≡ 4 (mod 8), b+c odd
        // and a+b+c ≡ 6 (mod 12); for example a=1, b=2, c=3 passes.
        if(((angle1 == 180 ) && (angle2 == 180))&& (angle3 == 180 || angle3 ==-180) ) {


            // get preference to check whether sound is enabled
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled)
            {
                soundPool.play(
                        hammerSoundId, 1,1, 0, 0, 1);
            }
            // Vibrates for 400 ms only when the "activity_setting" preference is true (default
            // false).
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false))
            {
                vibrator.vibrate(400);
            }

            // function to fade in  text
            AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);

            // change the back ground
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);

            markLevelSolved();
            disableButtons();
        } // end if

    } // end method checkSolved

    /**
     * Makes all eight controls unclickable, the menu button included; since back is ignored, the
     * result dialog becomes the only way out of the level.
     */
    public final void disableButtons() {
        // group buttons to make disable them
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        botImage1.setClickable(false);
        botImage2.setClickable(false);
        botImage3.setClickable(false);

    } // end method disableButtons
    // shows the result dialog when the countdown ends
    public final class RevealTimer extends CountDownTimer {

        public RevealTimer() {
            // A 2000 ms countdown with 1000 ms ticks; onTick does nothing, so the timer only
            // delays the result dialog by two seconds.
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) { }

        @Override
        public final void onFinish() {
            // Reuses the shared dialog field, replacing any earlier dialog reference held there.
            dialog = new Dialog(Levela91.this);
            // A normal solve shows the plain result dialog and stores 0 under "edFs91"; a hammer
            // solve takes the next branch and stores 1.
            if(hintUsed==0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                // store the skip flag value for level
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs91", skipFlag);
                levelEditor.apply();

            }
            if(hintUsed==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                // 1 for level number who used hint to solve tHe level
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs91",skipFlag);
                levelEditor.apply();
            }
            // Neither an outside touch nor back can close this dialog, so the player must choose
            // next level or menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button okBtn = dialog.findViewById(R.id.bale);
            Button cancelBtn = dialog.findViewById(R.id.naxer);

            dialog.show();
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same pattern as the video button: with an interstitial loaded at
                    // click time, the ad and the move to Levela92 happen after 500 ms.
                    Handler handler2=new Handler();
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null)
                            {
                                interstitialAd.show(Levela91.this);
                                Intent main2 = new Intent(getApplicationContext()  , Levela92.class);
                                startActivity(main2);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    },500);

                    // With no interstitial loaded at click time the next level opens at once.
                    if (interstitialAd == null) {
                        Intent main2 = new Intent(getApplicationContext()  , Levela92.class);
                        startActivity(main2);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            // perform logic for cancel
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Returns to the main menu and finishes this level.
                    Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainActivity);
                    finish();

                    dialog.dismiss();
                }
            });
        } // end onFinish
    } // end RevealTimer subclass

    // function to handle events when level solved
    public final void markLevelSolved() {
        // Controls are locked first so no further taps or hints can run while the timer counts
        // down.
        disableButtons();
        // Only the first solve writes 91 under "fthw"; on a replay completedFlag was loaded as 1
        // from "ggg91" and this is skipped.
        if(completedFlag == 0) {	// if level had not been solved.
            levelNumber =91;	// level number
            // get a shared preference object if one does not exist
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(
                            getApplicationContext());
            SharedPreferences.Editor levelEditor = preferences.edit();
            levelEditor.putInt("fthw", levelNumber);
            levelEditor.apply();
        }
        completedFlag = 1; // flag variable

        // get a shared preference to mark level solved
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(
                        getApplicationContext());
        SharedPreferences.Editor levelEditor = preferences.edit();
        // Saved on every solve, so reopening the level reads completedFlag as 1.
        levelEditor.putInt("ggg91",completedFlag);
        levelEditor.apply();

        // store new hammer value
        SharedPreferences hammerFinal =
                PreferenceManager.getDefaultSharedPreferences(
                        getApplicationContext());
        SharedPreferences.Editor hammerEditor = hammerFinal.edit();
        // Both solve paths save the hammer count here, including a count already decreased by the
        // hammer button.
        hammerEditor.putInt("skp", hammerCount);
        hammerEditor.apply();
        // start countdown timer
        revealTimer.start();
    }  // end method markLevelSolved

    @Override
    public final void attachBaseContext(Context newBase) {
        // Swaps in the context returned by LocaleWrapper before onCreate, so every resource lookup
        // in this activity goes through that context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    /**
     * Leaving the level is possible only through the menu button before solving or the result
     * dialog after it.
     */
    @Override
    public final void onBackPressed() {
        // do nothing to disable the system back button
    } // end method onBackPressed

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from building a dialog for a destroyed activity; the
        // sound pool is freed since it is not reused.
        revealTimer.cancel();
        soundPool.release();
    }

    // rotate the tapped bot images and check whether the puzzle is solved
    @Override
    public void onClick(View view) {

        // Plays the rotation sound once per tap before any image moves.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled)
        {
            soundPool.play(rotateSoundId, 1,1, 0, 0, 1);
        }
        // Image 1 turns images 1 and 3, image 2 turns 2 and 3, and image 3 turns all three, so
        // every tap moves image 3; each branch then runs the solved test.
        if (view == botImage1) {
            spinBot1();
            spinBot3();
            checkSolved();
        }
        if (view == botImage2) {
            spinBot2();
            spinBot3();
            checkSolved();
        }
        if (view == botImage3) {
            spinBot1();
            spinBot2();
            spinBot3();
            checkSolved();
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {

        // Stores the angles that onCreate reads back from the same keys after recreation.
        savedInstanceState.putInt("ANGLE1", angle1);
        savedInstanceState.putInt("ANGLE2", angle2);
        savedInstanceState.putInt("ANGLE3", angle3);
        super.onSaveInstanceState(savedInstanceState);

    } // end method onSaveInstanceState
}
