/*
 * Runs one level of a tap-order puzzle as an activity. The player must tap four tiles in a set
 * order. When the level is solved, or opened with a hammer, it is locked and saved to the default
 * shared preferences. Two seconds later a dialog leads on to Levela31 or back to MainActivity. All
 * tile taps go through onClick, which moves a chain of counters forward. The dd button starts
 * seven CountDownTimers that play a timed colour and beep pattern on pressImage, and it resets the
 * chain. Hints and hammers depend on interstitial and rewarded ads held in public fields, and each
 * is checked for null before use; sound plays only while the "dang" preference is true.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.PhiRewardedLoader;
import app.ads.InterstitialLoader30;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;
import app.ads.UiLogHelper;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements View.OnClickListener so the five tile layouts and pressImage share the one onClick
 * below, while every other button gets its own anonymous listener in onCreate.
 */
public class Levela30 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener{
    public TextView levelTitle;
    public Button hammerButton, menuButton,youtubeButton,ddButton,hint1Button,hint22Button;
    public RelativeLayout ed1Layout,ed2Layout,btnM3Layout,btn4Layout,btn5Layout;
    public LinearLayout qflakaLayout;
    public TextView hintText;
    public Dialog dialog;
    public ImageView pressImage,btnImg1,btnImg2,btnImg3,btnImg4;
    /**
     * The chain counters are only ever compared with 1. So a tile tapped twice at the right point
     * goes to 2 and breaks the chain. hammerUsed becomes 1 once a hammer has opened the level, and
     * DialogTimer2000 uses it to pick the end dialog.
     */
    public int hammerCount,ed1Count,ed2Count,btnM3Count,btn4Count,hammerUsed;
    public AlphaAnimation  img1Fade,img2Fade,img3Fade,img4Fade;
    public  SoundPool soundPool;
    public  int krdnawaySound,wodaSound,beepSound,tumSound;
    public DialogTimer2000 dialogTimer;
    public RedTimer500 redTimer500;
    public SawzTimer1000 sawzTimer1000;
    public RedTimer1500 redTimer1500;
    public ShinTimer2000 shinTimer2000;
    public ZardTimer2500 zardTimer2500;
    public SawzTimer3000 sawzTimer3000;
    public BeepTimer3500 beepTimer3500;
    public SharedPreferences soundPrefs,prefs;
    public Boolean soundOn;

    /**
     * Copy of the "ggg30" preference: it is 0 until the level has been finished once, and this
     * decides whether lockLevel writes "fthw".
     */
    public int solvedFlag = 0;
    /**
     * Written to "edFs30" by DialogTimer2000: 0 after a solve by tapping, 1 after a hammer skip.
     */
    public int edFlag = 0;
    /**
     * No code in this class stores a loaded ad in either field; the only local assignment is
     * rewardedAd = null after a show, and every use checks for null first.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * fthwValue is only ever set to 30 and saved under "fthw". sequenceState becomes 1 after any
     * tap that breaks the chain, and after any btnM3 tap. btn4 only counts once it is 1.
     */
    public  int fthwValue,sequenceState;
    public Vibrator vibrator;
    public SharedPreferences settingPrefs;

    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context is handed to super before onCreate runs, so every getString and
        // layout inflated later resolves through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));


    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev30);

        hint1Button = findViewById(R.id.hint1);
        hint22Button = findViewById(R.id.hint22);
        qflakaLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // Starts disabled; only an earned reward in hint22's dialog enables it.
        youtubeButton.setEnabled(false);
        // Although bound to R.id.hint, this button returns to MainActivity.
        menuButton = findViewById(R.id.hint);

        ed1Layout = findViewById(R.id.ed1);
        ed2Layout = findViewById(R.id.ed2);
        btnM3Layout = findViewById(R.id.btnm3);
        btn4Layout = findViewById(R.id.btn4);
        btn5Layout = findViewById(R.id.btn5);
        pressImage = findViewById(R.id.btnpress);


        // All five tiles and pressImage route to this activity's onClick. btn5Layout and
        // pressImage match no branch there, so tapping them only plays the tap sound.
        ed1Layout.setOnClickListener(this);
        ed2Layout.setOnClickListener(this);
        btnM3Layout.setOnClickListener(this);
        btn4Layout.setOnClickListener(this);
        btn5Layout.setOnClickListener(this);
        pressImage.setOnClickListener(this);

        ddButton = findViewById(R.id.dd);
        // R.color.spy is also the colour BeepTimer3500 restores at the end of the pattern, so this
        // sets the resting look of pressImage.
        pressImage.setBackgroundResource(R.color.spy);


        btnImg1 = findViewById(R.id.btn_img1);
        btnImg2 = findViewById(R.id.btn_img2);
        btnImg3 = findViewById(R.id.btn_img3);
        btnImg4 = findViewById(R.id.btn_img4);

        //loading AdMob
        MobileAds.initialize(this, new NoOpCallback1());

        //loading Reward Ad
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequest, new PhiRewardedLoader(this));

        //loading Interstitial Ad
        AdRequest.Builder adRequestBuild = new AdRequest.Builder();
        AdRequest interstitialadRequest = adRequestBuild.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), interstitialadRequest, new InterstitialLoader30(this));


        //loading Banner Ad
        AdView mAdViewM = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilderM = new AdRequest.Builder();
        AdRequest adRequestM = adRequestBuilderM.build();
        mAdViewM.loadAd(adRequestM);


        //get sound 'state' from the SharedPreferences
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // soundPrefs and settingPrefs both point at the default preferences; the sound key is read
        // through the first and the vibration key through the second.
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);



        // Each tile image gets its own AlphaAnimation. It holds the image at half alpha for the
        // 300 ms offset, then restores it to full over 100 ms, and fillAfter keeps it at full
        // afterwards. Separate instances stop one tile's restart from cutting short another tile's
        // flash.
        img1Fade = new AlphaAnimation(0.5f, 1.0f);
        img1Fade.setDuration(100); // You can manage the blinking time with this parameter
        img1Fade.setStartOffset(300);
        img1Fade.setFillAfter(true);

        img2Fade = new AlphaAnimation(0.5f, 1.0f);
        img2Fade.setDuration(100); // You can manage the blinking time with this parameter
        img2Fade.setStartOffset(300);
        img2Fade.setFillAfter(true);

        img3Fade = new AlphaAnimation(0.5f, 1.0f);
        img3Fade.setDuration(100); // You can manage the blinking time with this parameter
        img3Fade.setStartOffset(300);
        img3Fade.setFillAfter(true);

        img4Fade = new AlphaAnimation(0.5f, 1.0f);
        img4Fade.setDuration(100); // You can manage the blinking time with this parameter
        img4Fade.setStartOffset(300);
        img4Fade.setFillAfter(true);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le30);

        // Read once at start; lockLevel writes 1 back under the same key.
        solvedFlag = preferences.getInt("ggg30", 0);
        // Created here but started only by lockLevel; onDestroy cancels it so its onFinish cannot
        // open a dialog after the activity is gone.
        dialogTimer = new DialogTimer2000();
        //timers
        redTimer500 = new RedTimer500();
        sawzTimer1000 = new SawzTimer1000();
        redTimer1500 = new RedTimer1500();
        shinTimer2000 = new ShinTimer2000();
        zardTimer2500 = new ZardTimer2500();
        sawzTimer3000 = new SawzTimer3000();
        beepTimer3500 = new BeepTimer3500();

        soundPool = SoundAnimationUtils.createSoundPool(2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);

        krdnawaySound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSound = soundPool.load(this, R.raw.woda, 1);
        beepSound = soundPool.load(this, R.raw.beep, 1);
        tumSound = soundPool.load(this, R.raw.tum, 1);

        // The hammer count comes from "skp" with a default of 0. The reward callbacks and
        // lockLevel write it back under the same key.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound setting is read again on every tap, so a change saved elsewhere takes
                // effect without reopening the level.
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSound, 1, 1, 0, 0, 1f);
                }

                // finish() removes this level from the back stack, so pressing back in the menu
                // does not return here.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hammer opens the level at once. With none left, the player is offered a
                // rewarded ad instead.
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(krdnawaySound, 1, 1, 0, 0, 1f);
                    }

                    // Decremented before lockLevel so the count lockLevel saves to "skp" is
                    // already reduced: 3 hammers become 2 on disk.
                    hammerCount--;
                     ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // lockLevel starts the 2-second DialogTimer2000. hammerUsed is set a few lines
                    // below, which is still in time, because the timer reads it only in onFinish.
                    lockLevel();

                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    //as player has used a hammer I want to change dialog's layout
                    //(used in DialogTimer2000.onFinish())
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {

                    // Stored in the shared dialog field, which the reward callbacks below dismiss;
                    // the Yes and No ids match those of the other dialogs in this class.
                    dialog = new Dialog(Levela30.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button yesDialogButton = dialog.findViewById(R.id.bale);
                    Button noDialogButton = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    yesDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {

                            // Runs 500 ms later. By then the immediate block below has shown the
                            // ad and set rewardedAd to null, so this runs a show only if a new ad
                            // was stored in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela30.this,
                                                new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(RewardItem reward) {

                                                        // The count is replaced by the reward amount, not
                                                        // added to it: with 0 hammers and a reward amount of
                                                        // 1, the button shows 1. The editor holding the new
                                                        // "skp" value goes to the helper together with the
                                                        // button.
                                                        hammerCount = reward.getAmount();

                                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                        editor.putInt("skp", hammerCount);
                                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                                    }
                                                });

                                    }
                                }
                            }, 500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela30.this,
                                        new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {

                                                hammerCount = reward.getAmount();

                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                // Cleared right after the show, so this dialog cannot show the
                                // same ad object a second time.
                                rewardedAd = null;
                            }


                        }
                    });


                    noDialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });


                }

            }
        });
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSound, 1, 1, 0, 0, 1f);
                }

                // The hint below is shown at once. It is set again 500 ms later only if an
                // interstitial is present, so the first hint appears whether or not an ad has
                // loaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela30.this);

                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l30a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint22Button.setEnabled(true);
                            hint22Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l30a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint22Button.setEnabled(true);
                hint22Button.setVisibility(View.VISIBLE);


            }
        });

        // The second hint costs a rewarded ad. Once the reward is earned, the text changes to l30b
        // and the video button unlocks.
        hint22Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(Levela30.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yesDialogButton = dialog.findViewById(R.id.bale);
                Button noDialogButton = dialog.findViewById(R.id.naxer);
                dialog.show();

                yesDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(wodaSound, 1, 1, 0, 0, 1f);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela30.this, new com.google.android.gms.ads.OnUserEarnedRewardListener() {

                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {

                                            hintText.setText(R.string.l30b);
                                            // From here on hint22 ignores taps, and this is the
                                            // only place youtubeButton is enabled.
                                            hint22Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // With no ad, the dialog stays open so the player can try Yes
                                    // again or press No.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);


                    }
                });
                noDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            }
        });

        // The video link opens 500 ms after the tap whether or not an interstitial is loaded. If
        // one is loaded, it is shown first and the view intent starts right after.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSound, 1, 1, 0, 0, 1f);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela30.this);

                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        }
                    }
                }, 500);
            }
        });

        ddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All seven timers start together, with lengths from 500 to 3500 ms in 500 ms
                // steps, so their onFinish calls land in turn. pressImage shows red, sawz, red,
                // shin, zard, sawz, then spy, while BeepTimer3500 beeps throughout.
                redTimer500.start();
                sawzTimer1000.start();
                redTimer1500.start();
                shinTimer2000.start();
                zardTimer2500.start();
                sawzTimer3000.start();
                beepTimer3500.start();

                // sequenceState also goes back to 0, so the next btn4 tap does not count. It only
                // sets sequenceState to 1, and a second btn4 tap is needed to begin the chain.
                ed2Count = 0;
                ed1Count = 0;
                btnM3Count = 0;
                btn4Count = 0;
                sequenceState = 0;

            }
        });

    }

    /**
     * An empty body means back does nothing. The level can only be left through the menu button or
     * the end dialog, and that dialog is also made non-cancelable.
     */
    @Override
    public final void onBackPressed() {

        //to disable back Button

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialogTimer.cancel();
        soundPool.release();
    }

    /**
     * Ends the level: all five tiles, the four images, pressImage and the menu, hint, video and
     * hammer buttons stop responding to taps. It then records progress and starts the countdown to
     * the end dialog. It is called both from a solving btn4 tap and from the hammer button.
     */
    public final void lockLevel(){

        //lock the button
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint22Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pressImage.setClickable(false);
        btnImg1.setClickable(false);
        btnImg2.setClickable(false);
        btnImg3.setClickable(false);
        btnImg4.setClickable(false);
        ed1Layout.setClickable(false);
        ed2Layout.setClickable(false);
        btnM3Layout.setClickable(false);
        btn4Layout.setClickable(false);
        btn5Layout.setClickable(false);


        // "fthw" is written only the first time the level is finished; replaying a solved level
        // (ggg30 already 1) leaves it unchanged.
        if (solvedFlag == 0) {
            fthwValue = 30;
            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor2.putInt("fthw", fthwValue);
            editor2.apply();
        }
        solvedFlag = 1;

        // Marks the level solved, so the next onCreate reads solvedFlag as 1.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg30", solvedFlag);
        editor.apply();

        // Saves the hammer count again, so a hammer just spent through the hammer button is on
        // disk when the level ends.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();

        // Started after the progress keys are applied; the end dialog opens 2 s later.
        dialogTimer.start();

    }

    /**
     * Each tile moves the chain forward only when the previous step's counter is exactly 1.
     * Otherwise it clears the earlier counters and sets sequenceState to 1. From a clear chain
     * with sequenceState 1, the solving order is btn4, btnM3, ed1, ed2, btn4. This gives btn4Count
     * 1, btnM3Count 1, ed1Count 1 and ed2Count 1, and the last btn4 sees ed2Count 1 and opens the
     * level.
     */
    @Override
    public void onClick(final  View v) {

        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tumSound, 1, 1, 0, 0, 1f);
        }

        // ed1 counts only right after btnM3 has counted once. Any other time it clears btnM3Count
        // and btn4Count, so the chain restarts from btn4.
        if (v==ed1Layout){

            if (btnM3Count == 1) {
                ed1Count++;
            }
            if (btnM3Count != 1) {
                sequenceState = 1;
                btnM3Count = 0;
                btn4Count = 0;
            }

            btnImg1.startAnimation(img1Fade);
        }

        // ed2 needs ed1Count to be exactly 1; a wrong tap clears all three earlier counters.
        if (v==ed2Layout){

            if (ed1Count == 1) {
                ed2Count++;
            }
            if (ed1Count != 1) {
                sequenceState = 1;
                ed1Count = 0;
                btnM3Count = 0;
                btn4Count = 0;
            }

            btnImg2.startAnimation(img2Fade);

        }

        // Any btnM3 tap leaves sequenceState at 1, which arms btn4 counting. It counts only if
        // btn4Count is exactly 1: after a double btn4 tap (btn4Count 2), btnM3 resets it to 0
        // instead.
        if (v==btnM3Layout){

            if (sequenceState == 0) {
                sequenceState = 1;
            }
            if (btn4Count == 1) {
                 btnM3Count++;
            }
            if (btn4Count != 1) {
                sequenceState = 1;
                btn4Count = 0;
            }

            btnImg3.startAnimation(img3Fade);
        }

        // btn4 is both the first and the last step. It adds to btn4Count while sequenceState is 1,
        // and it solves the level when ed2Count is 1.
        if (v==btn4Layout){

            if (sequenceState == 1) {
                btn4Count++;
            }
            if (ed2Count == 1) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(krdnawaySound, 1, 1, 0, 0, 1f);
                }

                // Vibration is off by default and needs "activity_setting" set to true.
                boolean isVibrationEnabled = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);

                if (isVibrationEnabled) {
                    vibrator.vibrate(400);
                }

                // The opened picture fades in from invisible, with 1500 passed to the fade helper.
                // lockLevel then freezes the board and starts the end countdown.
                AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(fade, 1500);
                qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                qflakaLayout.startAnimation(fade);
                lockLevel();
            }
            // A btn4 tap that does not solve clears the later counters but keeps btn4Count, so
            // that same tap can still serve as the first step.
            if (ed2Count != 1) {
                sequenceState = 1;
                ed2Count = 0;
                ed1Count = 0;
                btnM3Count= 0;
            }

            btnImg4.startAnimation(img4Fade);
        }

    }

    /**
     * Each pattern timer ticks every 100 ms and does nothing on those ticks; it acts only in
     * onFinish. So its total length is the moment its colour lands on pressImage.
     */
    public final class RedTimer500 extends CountDownTimer {

        public RedTimer500() {
            super(500, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.red);
        }
    }
    public final class SawzTimer1000 extends  CountDownTimer {

        public SawzTimer1000() {
            super(1000, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.sawz);
        }
    }

    public final class RedTimer1500 extends CountDownTimer {

        public RedTimer1500() {
            super(1500, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.red);
        }
    }

    public final class ShinTimer2000 extends CountDownTimer {

        public ShinTimer2000() {
            super(2000, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.shin);
        }
    }

    public final class ZardTimer2500 extends CountDownTimer {

        public ZardTimer2500() {
            super(2500, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.zard);
        }
    }

    public final class SawzTimer3000 extends CountDownTimer {

        public SawzTimer3000() {
            super(3000, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.sawz);
        }
    }

    /**
     * The only pattern timer with a tick action: it plays the beep roughly every 100 ms for 3.5 s,
     * then puts pressImage back to spy, the colour set in onCreate.
     */
    public final class BeepTimer3500 extends CountDownTimer {

        public BeepTimer3500() {
            super(3500, 100);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(beepSound, 1, 1, 0, 0, 1f);
            }

        }

        @Override
        public final void onFinish() {
            pressImage.setBackgroundResource(R.color.spy);
        }
    }

    /**
     * Delay between lockLevel and the end dialog: 2 s, with 1 s ticks that do nothing.
     */
    public final class DialogTimer2000 extends CountDownTimer {

        public DialogTimer2000() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {

            // Both the layout and the stored "edFs30" value follow hammerUsed: 0 gives dialog3 and
            // stores 0, while 1 gives dialog_levelskip and stores 1.
            dialog = new Dialog(Levela30.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putInt("edFs30", edFlag);
                editor1.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putInt("edFs30", edFlag);
                editor1.apply();
            }

            // Neither a touch outside nor the back key can close this dialog, so the player has to
            // pick Yes or No.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button na = dialog.findViewById(R.id.naxer);
            dialog.show();

            // Yes dismisses the dialog first. After 500 ms it shows an interstitial if one is
            // loaded, and in both cases it opens Levela31 and finishes this level.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (interstitialAd != null) {
                                interstitialAd.show(Levela30.this);

                                Intent intent = new Intent(getApplicationContext(), Levela31.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();

                            } else {
                                Intent intent = new Intent(getApplicationContext(), Levela31.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                            }
                    }, 500);

                }
            });


            // No returns to the main menu right away, without waiting for an ad.
            na.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }
}
