/*
 * Runs one puzzle level: the player opens it either by tapping the nine option buttons in a fixed
 * order or by spending a stored hammer, then moves on to the next level. onCreate finds the views
 * in init() and then sets up listeners, ads, sounds and saved counters in start(). A solve and a
 * hammer both go through startLevel(), which locks every button, writes progress to the default
 * SharedPreferences and starts a two-second CountdownDialogTimer. When the timer ends it shows a
 * result dialog chosen by skipFlag, leading to Levela51 or MainActivity. Hints, extra hammers and
 * the video link depend on rewarded and interstitial ads kept in fields that every show path
 * checks for null.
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
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.InterstitialLoader50;
import app.ads.NoOpCallback1;
import app.ads.ShowableAdLoaderEleven;
import app.ads.SoundAnimationUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Every piece of state is a field shared by the anonymous listeners, the inner timer and onClick,
 * so a value set in one handler is what the others read later.
 */
public class Levela50 extends AppCompatActivity implements View.OnClickListener {



    /**
     * Holds whichever dialog was created most recently (skip, hint or result), and each dialog's
     * buttons dismiss through this field, so building a new dialog changes which one those
     * listeners close.
     */
    public Dialog dialog;
    public Button hint1Button, hint2Button,youtubeButton,hammerButton,menuButton,optionButton1, optionButton2, optionButton3, optionButton4, optionButton5,
            optionButton6, optionButton7, optionButton8, optionButton9;
    public LinearLayout qfLayout;
    public TextView levelTitle, hintText;
    /**
     * Written to "edFs50" when the timer finishes: 0 when the level was solved by tapping, 1 when
     * it was opened with a hammer.
     */
    public int finishState = 0;
    /**
     * The levelPrefs field is assigned only in the timer's onFinish; settingsPrefs and
     * defaultPrefs both point to the app's default preferences and are assigned in start().
     */
    public SharedPreferences levelPrefs,settingsPrefs,defaultPrefs;
    public Boolean soundEnabled;
    //Interstitial Ad
    public InterstitialAd interstitialAd;
    /**
     * Like interstitialAd, this field is only read and set to null here; while it is null, every
     * rewarded path below skips the ad and grants nothing.
     */
    public RewardedAd rewardedAd;
    /**
     * Set up in start() to fade from half to full opacity and played on whichever option button is
     * tapped.
     */
    public AlphaAnimation fadeAnimation;
    //sounds
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * Handles returned by soundPool.load in start(): typing plays on each option tap, reward on a
     * solve or hammer use, water on the menu, hint and video buttons.
     */
    public int typingSoundId,rewardSoundId,waterSoundId;
    // get levels status and phase
    public CountdownDialogTimer countdownTimer;
    /**
     * In-memory copy of the "skp" preference, shown on hammerButton and saved again by
     * startLevel() and the reward callback.
     */
    public int hammerCount;
    /**
     * Progress through the tap sequence, from 0 to 4: after taps 5, 7, 5, 1 it reaches 4, and the
     * next tap on button 8 solves the level.
     */
    public int clickStep = 0;
    /**
     * levelNumber is only ever set to 50 for the "fthw" write; levelStarted copies "ggg50" and
     * becomes 1 once startLevel() has run.
     */
    public int levelNumber, levelStarted = 0;
    /**
     * Defaults to 0 and is set to 1 only by the hammer path; onFinish reads it to choose the
     * result dialog.
     */
    public int skipFlag;
    /**
     * Opened with an ACTION_VIEW intent by the youtube button's listener.
     */
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";



    /**
     * Must run after init(), because every listener and setText below works on views that init()
     * looked up; onCreate keeps that order.
     */
    private void start() {


        optionButton1.setOnClickListener(this);
        optionButton2.setOnClickListener(this);
        optionButton3.setOnClickListener(this);
        optionButton4.setOnClickListener(this);
        optionButton5.setOnClickListener(this);
        optionButton6.setOnClickListener(this);
        optionButton7.setOnClickListener(this);
        optionButton8.setOnClickListener(this);
        optionButton9.setOnClickListener(this);


        // The ad SDK is started before the three ad requests below, and NoOpCallback1 receives the
        // initialization result.
        MobileAds.initialize(this, new NoOpCallback1());

        //rewarded AD
        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The load result goes to ShowableAdLoaderEleven, which gets this activity, the same
        // object whose rewardedAd field the hint and hammer dialogs check.
        RewardedAd.load(this,getString(R.string.reward_hammer),adRequest1,new ShowableAdLoaderEleven(Levela50.this));

        //interstatial AD
        AdRequest adRequest2 = new AdRequest.Builder().build();

        // As with the rewarded ad, the result goes to a loader that gets this activity; the hint,
        // video and next-level paths read interstitialAd.
        InterstitialAd.load(this,getString(R.string.InterID),adRequest2,new InterstitialLoader50(Levela50.this));
        // Load here an advertisement

        BaseAdView mAdView2 = (AdView) findViewById(R.id.adView);
        // The banner gets its own request, separate from the rewarded and interstitial ones.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);

        // Only sets the youtube button's listener; init() left that button disabled, and it
        // becomes enabled only after the second hint's reward.
        video_Clicked();

        // Each tapped option button flashes from 0.5 alpha back to full over 300 ms, slowing down
        // toward the end.
        fadeAnimation = new AlphaAnimation(0.5F , 1F );
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(300);

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Used only for the 400 ms buzz on a solve.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



        //level text game
        SharedPreferences  levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only this line, the "ggg50" key and the string IDs tie this activity to level 50.
        levelTitle.setText(R.string.le50);
        // Stays 0 until startLevel() has run once for this level, and startLevel() writes "fthw"
        // only while it is still 0.
        levelStarted = levelPrefs.getInt("ggg50",0);
        // Only created here; it has no effect until startLevel() calls start().
        countdownTimer = new Levela50.CountdownDialogTimer();

        // Hidden until hint1Button is pressed.
        hintText.setVisibility(View.INVISIBLE);
        // The saved hammer count, 0 when "skp" has never been written; hammerButton shows it as
        // its text.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp",0);
        hammerButton.setText(androidx.activity.e_2.a("").append(hammerCount).toString());
        //load sounds
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        // All five sounds are loaded into this one pool, and onDestroy releases it.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        typingSoundId = soundPool.load(this, R.raw.typing, 1);
        rewardSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        //Hint button

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sound
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
                }
                // The menu button here leaves the level for the main screen and finishes this
                // activity.
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // Back navigation does nothing on this screen, so this button and the result
                // dialog's buttons are the ways out of the level.
                startActivity(i);
                finish();
            }
        });

        // Skip Button

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, the level opens at once; otherwise a dialog offers a
                // rewarded ad for more.
                if(hammerCount >= 1){
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(rewardSoundId, 1, 1, 0, 0, 1);
                    }
                    // The count is lowered before startLevel() because that method saves
                    // hammerCount to "skp"; with the steps swapped, the used hammer would stay
                    // stored.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // skipFlag is set after this call, but onFinish runs only when the two-second
                    // timer ends, so it still sees 1 and shows the skip dialog.
                    startLevel();
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    skipFlag = 1;
                }else if (hammerCount <= 0){

                    // Reached when hammerCount is 0 or less; touches outside the dialog do not
                    // close it.
                    dialog = new Dialog(Levela50.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button wergirtin = dialog.findViewById(R.id.bale);
                    Button revandin = dialog.findViewById(R.id.naxer);


                    dialog.show();

                    // "bale" tries to show the rewarded ad; "naxer" only closes the dialog.
                    wergirtin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The immediate branch below sets rewardedAd to null right after
                            // showing it, so this delayed block shows an ad only if the field is
                            // non-null again when it runs 500 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Show the rewarded ad when needed
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela50.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                // Handle the reward.
                                                hammerCount = reward.getAmount();
                                                // hammerCount is replaced by the reward amount
                                                // rather than added to; since this dialog opens only
                                                // at zero hammers, an amount of 1 gives one hammer.
                                                SharedPreferences.Editor QsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                QsPrefs.putInt("skp", hammerCount);
                                                // The editor holding the new "skp" value goes to
                                                // UiLogHelper.updateCounterButton together with
                                                // hammerButton.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, QsPrefs);

                                                // Closes the skip dialog only once the reward is
                                                // earned, so dismissing the ad without a reward
                                                // leaves the dialog open.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500); // 1000ms = 1 second

                            // Shows the loaded ad at once, without waiting for the delayed block.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela50.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward) {
                                        // Handle the reward.
                                        hammerCount = reward.getAmount();
                                        SharedPreferences.Editor QsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        QsPrefs.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, QsPrefs);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Cleared right after show(), so every later null check in this
                                // activity treats the ad as spent.
                                rewardedAd = null;
                            }

                        }
                    });

                    revandin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closes the dialog without changing the hammer count.
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        // hint button

        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Sound
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                // Plays the water sound first; the hint is revealed below whether or not an ad is
                // shown.
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
                }

                //Here you add your ad code with use of Handler through milliseconds

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show the interstitial ad when needed
                        if (interstitialAd != null) {
                            // When an interstitial is available, the same view changes as below
                            // are applied again after it is shown; without one, only a log entry
                            // is added.
                            interstitialAd.show(Levela50.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l50a);
                            // Hides the first hint button and brings up the second, so the two
                            // hints can only be used in order.
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            // Handle when the ad is not ready

                            Log.e("Ad pending", "");

                        }
                    }
                }, 500); // 1000ms = 1 second


                // The first hint appears immediately, whatever the ad state, so it never depends
                // on an ad loading.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l50a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);

            }
        });



        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The second hint asks for a rewarded ad in a dialog, and the player can close it
                // with "naxer".
                dialog = new Dialog(Levela50.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button wergirtin = dialog.findViewById(R.id.bale);
                Button revandin = dialog.findViewById(R.id.naxer);


                dialog.show();

                wergirtin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the hammer dialog, this path never sets rewardedAd to null after
                        // showing it.
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
                        }

                        // After 500 ms the ad is shown if it is loaded; otherwise a toast reports
                        // the problem and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Show the rewarded ad when needed
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela50.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {

                                            // Only an earned reward swaps in the second hint text
                                            // and unlocks the video button.
                                            hintText.setText(R.string.l50b);

                                            // hint2Button is left visible but stops reacting, so
                                            // the second hint cannot be bought twice.
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);

                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            // Handle the reward.
                                            reward.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500); // 1000ms = 1 second


                    }
                });

                revandin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes the hint dialog with no ad shown and no change to the hint state.
                        dialog.dismiss();
                    }
                });
            }
        });


    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The superclass receives the context that LocaleWrapper.wrap returns instead of newBase,
        // so resources loaded through this activity come from that wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    /**
     * Sets the youtube button's handler; it is called from start() while the button is still
     * disabled.
     */
    private void video_Clicked(){
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sound
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1, 1, 0, 0, 1);
                }

                //Here you add your ad code with use of Handler through milliseconds

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show the interstitial ad when needed
                        if (interstitialAd != null) {
                            // Any interstitial is shown 500 ms after the click, while the video
                            // intent below has already started.
                            interstitialAd.show(Levela50.this);

                        } else {
                            // Handle when the ad is not ready

                            Log.e("Ad pending", "");

                        }
                    }
                }, 500); // 1000ms = 1 second


                // Starts the external viewer right away, before the delayed ad attempt runs.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(videoUrl)));

                Log.i("Video", "Video Playing....");
            }
        });
    }
    /**
     * Common end of a level, whether it was solved or skipped: locks the screen, saves progress
     * and the hammer count, then starts the timer that brings up the result dialog.
     */
    public final void startLevel() {
        //second click disabled
        menuButton.setClickable(false);
        // Every control is made non-clickable so no second solve, hammer or hint can start while
        // the two-second timer runs.
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        //First click disabled
        optionButton1.setClickable(false);
        optionButton2.setClickable(false);
        optionButton3.setClickable(false);
        optionButton4.setClickable(false);
        optionButton5.setClickable(false);
        optionButton6.setClickable(false);
        optionButton7.setClickable(false);
        optionButton8.setClickable(false);
        optionButton9.setClickable(false);


        // Only on the first completion, when "ggg50" was still 0, "fthw" is set to 50; replaying a
        // finished level leaves it unchanged.
        if (levelStarted == 0){
            levelNumber = 50;

            SharedPreferences.Editor QsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            QsPrefs.putInt("fthw", levelNumber);
            QsPrefs.apply();
        }

        // Saved as "ggg50" so that start() reads 1 the next time this level opens.
        levelStarted = 1;

        SharedPreferences.Editor QsPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        QsPrefs.putInt("ggg50", levelStarted);
        QsPrefs.apply();

        SharedPreferences.Editor Skip = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the hammer count as it is now, already lowered by one when this call comes from
        // the hammer path.
        Skip.putInt("skp", hammerCount);
        Skip.apply();

        // onFinish runs about two seconds later, unless onDestroy cancels the timer first.
        countdownTimer.start();

    }




    // The puzzle is solved by tapping buttons 5, 7, 5, 1 and then 8
    @Override
    public void onClick(View v) {
        // Sound
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        // Every option tap plays the typing sound, including the final one that also plays the
        // reward sound.
        if (soundEnabled) {
            soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
        }
        // Each option button moves clickStep on or resets it; for example, taps 5, 7, 7 go 1, 2,
        // 0, while 5, 5, 7, 5, 1, 8 go 1, 1, 2, 3, 4 and then solve.
        if(v == optionButton1){
            optionButton1.startAnimation(fadeAnimation);

            // Button 1 counts only as the fourth tap, after 5, 7, 5; at any other point it resets
            // progress to 0.
            if (clickStep == 3)
                clickStep = 4;
            else
                clickStep = 0;

        }

        if (v == optionButton2){
            // Buttons 2, 3, 4, 6 and 9 never belong to the sequence and always reset it.
            clickStep= 0;
            optionButton2.startAnimation(fadeAnimation);

        }

        if(v == optionButton3){
            clickStep = 0;
            optionButton3.startAnimation(fadeAnimation);
        }

        if (v == optionButton4){
            clickStep = 0;
            optionButton4.startAnimation(fadeAnimation);
        }

        if (v == optionButton5){
            optionButton5.startAnimation(fadeAnimation);

            // A tap on 5 either completes step three, after 5 and 7, or starts a new try at step
            // 1, so a wrong tap followed by 5 begins again without an extra reset.
            if (clickStep == 2)
                clickStep = 3;
            else
                clickStep = 1;
        }

        if (v == optionButton6){
            clickStep = 0;
            optionButton6.startAnimation(fadeAnimation);
        }

        if (v == optionButton7){
            optionButton7.startAnimation(fadeAnimation);

            // Button 7 counts only right after the first 5.
            if (clickStep == 1)
                clickStep = 2;
            else
                clickStep = 0;
        }

        if (v == optionButton8){
            optionButton8.startAnimation(fadeAnimation);

            // Button 8 solves the level only after the full 5, 7, 5, 1 prefix; at any other step
            // it resets to 0.
            if (clickStep == 4) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(rewardSoundId, 1, 1, 0, 0, 1);
                }

                // The phone vibrates only when PrefsHelper returns true for "activity_setting",
                // which defaults to false.
                boolean iras = PrefsHelper.getBoolean(defaultPrefs, "activity_setting", false);
                if (iras) {
                    vibrator.vibrate(400);
                }
                qfLayout.setBackgroundResource(R.drawable.opened_qf);
                // skipFlag stays 0 on this path, so the timer shows the normal solved dialog.
                startLevel();
            } else {
                clickStep = 0;
            }
        }

        if (v == optionButton9){
            clickStep = 0;
            optionButton9.startAnimation(fadeAnimation);
        }

    }

    /**
     * Left empty, so the back key does nothing here.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    /**
     * Called by onCreate right after setContentView, because each lookup needs the lev50 layout to
     * be in place.
     */
    private void init() {


        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Starts disabled; only the second hint's rewarded ad enables it.
        youtubeButton.setEnabled(false);

        // The menu button comes from the R.id.hint view.
        menuButton = findViewById(R.id.hint);
        optionButton1 = findViewById(R.id.btno1);
        optionButton2 = findViewById(R.id.btno2);
        optionButton3 = findViewById(R.id.btno3);
        optionButton4 = findViewById(R.id.btno4);
        optionButton5 = findViewById(R.id.btno5);
        optionButton6 = findViewById(R.id.btno6);
        optionButton7 = findViewById(R.id.btno7);
        optionButton8 = findViewById(R.id.btno8);
        optionButton9 = findViewById(R.id.btno9);
    }

    //Timer Dialog show here
    public final class CountdownDialogTimer extends CountDownTimer {
        /**
         * 2000 ms in total with ticks every 1000 ms, so the result dialog appears about two
         * seconds after startLevel().
         */
        public CountdownDialogTimer() {
            // here is time 1000 millis = 1 seconds you add what time you need
            super(2000, 1000);
        }

        // Level finish

        @Override
        public final void onFinish() {

            // Both branches below set the layout and save "edFs50"; skipFlag is only ever 0 or 1,
            // so exactly one of them runs.
            dialog = new Dialog(Levela50.this);

            // Level solved without a hammer
            if(skipFlag ==0){
                // Solved-by-tapping result, saved as finishState 0.
                dialog.setContentView(R.layout.dialog3);

                finishState = 0;

                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor QsPrefs = levelPrefs.edit();
                QsPrefs.putInt("edFs50", finishState);
                QsPrefs.apply();


            }
            // Level skipped with a hammer
            if(skipFlag == 1){
                // Hammer result, saved as finishState 1, which overwrites any earlier 0 for this
                // level.
                dialog.setContentView(R.layout.dialog_levelskip);

                finishState = 1;

                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor QsPrefs = levelPrefs.edit();
                QsPrefs.putInt("edFs50", finishState);
                QsPrefs.apply();



            }


            // Neither an outside touch nor the back key closes this dialog, so the player must
            // pick one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Both result layouts must contain "bale" and "naxer", because their click listeners
            // are set on these views right away.
            Button wergirtin = dialog.findViewById(R.id.bale);
            Button revandin = dialog.findViewById(R.id.naxer);


            dialog.show();

            wergirtin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Here you go to next level

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Show the interstitial ad when needed
                            if (interstitialAd != null) {
                                // With an ad loaded, moving to Levela51 waits 500 ms and happens
                                // right after show() is called.
                                interstitialAd.show(Levela50.this);

                                Intent i = new Intent(getApplicationContext(), Levela51.class);
                                startActivity(i);
                                finish();
                                dialog.dismiss();

                            }

                        }
                    }, 500); // 1000ms = 1 second

                    // Without a loaded ad, moving to the next level does not wait.
                    if (interstitialAd == null) {
                    // This check runs right away, before the delayed block, so with no ad the
                    // player moves to the next level at once.
                    Intent i = new Intent(getApplicationContext(), Levela51.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                    }

                }
            });

            revandin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to the main screen and does not move to the next level.
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                }
            });


        }


        /**
         * Only the end of the countdown matters, so ticks are ignored.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
            // not use for this time
        }
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The lev50 layout must be set before init() looks up its views.
        setContentView(R.layout.lev50);

        // Start here
        init();
        // start() depends on the views that init() has just found.
        start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onFinish cannot build a dialog for an activity that is
        // already destroyed.
        countdownTimer.cancel();
        if (soundPool != null) {
            // Releases the sounds loaded in start(); the null check covers an activity destroyed
            // before start() created the pool.
            soundPool.release();
        }
    }
}
