/*
 * Runs one level of the puzzle. The player taps five fruit images, each cycling through five
 * pictures, until they match a fixed combination that opens the lock; a stored hammer can open it
 * at once instead. Both paths end in completeLevel, which freezes the screen, saves progress and
 * the hammer count to the default SharedPreferences, and starts a two-second CompletionTimer. The
 * timer's dialog then leads to Levela63 or back to MainActivity. Hints, the second hint and the
 * video link are gated behind interstitial and rewarded ads loaded in onCreate, and the ad
 * handlers treat a null ad field as not yet loaded.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.FadeAnimationHelper;
import app.ads.Levela62RewardLoader;
import app.ads.InterstitialLoadCallback01;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela62 extends AppCompatActivity implements OnClickListener{

    /**
     * Assigned only in CompletionTimer.onFinish, where it is used to write the finish state under
     * "edFs62".
     */
    public SharedPreferences prefs;
    /**
     * 0 when the level ends with hintUsed at 0 and 1 when it ends with hintUsed at 1; saved under
     * "edFs62" when the completion dialog is built.
     */
    public int finishState = 0;
    /**
     * Loaded from "ggg62" in onCreate and set to 1 by completeLevel, so "fthw" is written only on
     * a first completion.
     */
    public int startedFlag = 0;


    /**
     * Stays null until an ad is assigned; the hammer dialog and the second-hint dialog both check
     * it before calling show.
     */
    public RewardedAd rewardedAd;

    public ImageView fruitView1;
    public ImageView fruitView2;
    public ImageView fruitView3;
    public ImageView fruitView4;
    public ImageView fruitView5;

    /**
     * Each value is in 0..4 and selects one of five drawables in onClick; checkSolution compares
     * all five against the target.
     */
    public int fruitState1;
    public int fruitState2;
    public int fruitState3;
    public int fruitState4;
    public int fruitState5;

    /**
     * Mirrors the "skp" preference: read in onCreate, decremented by the hammer button,
     * overwritten by a reward, and saved again by completeLevel.
     */
    public int hammerCount;

    public Button nextHintButton;
    public Button videoButton;
    public Button homeButton;
    public Button showHintButton;
    public Button hammerButton;

    public TextView hintText;
    public LinearLayout contentLayout;
    public Dialog dialog;
    public SharedPreferences settingPrefs;
    public SharedPreferences soundPrefs;
    /**
     * Re-read from "dang" (default true) just before every sound, so a settings change applies
     * without restarting the activity.
     */
    public Boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Ids returned by soundPool.load; play with an id does nothing audible until that sample has
     * finished loading.
     */
    public int openSoundId;
    public int clickSoundId;
    public int tapSoundId;
    public Vibrator vibrator;
    public TextView levelTitle;
    // Set when the level was opened with a hammer instead of being solved
    public int hintUsed;

    /**
     * Null until an interstitial is assigned; the hint, video and next-level handlers skip showing
     * it while null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Opened with an ACTION_VIEW intent from the video button, which becomes usable only after the
     * rewarded second hint.
     */
    public String videoUrl = "https://youtube.com/shorts/23brMK11zsQ";




	/**
	 * An empty override, so the back key does nothing and the player leaves through the home
	 * button or the completion dialog.
	 */
	@Override
    public final void onBackPressed() {}
	/**
	 * Holds 62 once this level is completed for the first time and is written under "fthw".
	 */
	public int    firstCompletedLevel;

    /**
     * Created in onCreate and started by completeLevel; onDestroy cancels it.
     */
    public CompletionTimer completionTimer;



    /**
     * Disables every button and fruit first so no tap can change state or start a second
     * completion while the timer runs. It then persists "fthw" (first time only), "ggg62" = 1 and
     * the current hammer count under "skp".
     */
    public final void completeLevel() {
        this.homeButton.setClickable(false);
        this.showHintButton.setClickable(false);
        this.nextHintButton.setClickable(false);
        this.videoButton.setClickable(false);
        this.hammerButton.setClickable(false);
        this.fruitView1.setClickable(false);
        this.fruitView2.setClickable(false);
        this.fruitView3.setClickable(false);
        this.fruitView4.setClickable(false);
        this.fruitView5.setClickable(false);

        // startedFlag still holds the value read from "ggg62", so this branch runs only if the
        // level was never completed before.
        if (this.startedFlag == 0) {
            this.firstCompletedLevel = 62;
            Editor firstPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            firstPrefs.putInt("fthw", this.firstCompletedLevel);
            firstPrefs.apply();
        }
        this.startedFlag = 1;
        Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        prefsEditor.putInt("ggg62", this.startedFlag);
        prefsEditor.apply();

        // Saving here makes a hammer spent on this level stick, because the hammer button
        // decrements hammerCount just before calling completeLevel.
        Editor hammerEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        hammerEditor.putInt("skp", Levela62.this.hammerCount);
        hammerEditor.apply();

        // The completion dialog appears only when the timer finishes, about two seconds later,
        // leaving time for the open sound and fade animation.
        this.completionTimer.start();
    }




    /**
     * Binds the views and sets the starting fruit states, then starts loading both ads. It also
     * restores startedFlag and hammerCount from preferences, prepares the sound pool and wires
     * each button's listener. The fruits share this activity as their listener.
     */
    @Override
    public final void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev62);
        this.showHintButton = (Button) findViewById(R.id.hint1);
        this.nextHintButton = (Button) findViewById(R.id.hint22);
        this.contentLayout  = (LinearLayout) findViewById(R.id.qflaka);
        this.levelTitle     = (TextView) findViewById(R.id.level_title2);
        this.hintText       = (TextView) findViewById(R.id.hintText);


        this.videoButton    = (Button) findViewById(R.id.youtube);
        this.hammerButton = (Button) findViewById(R.id.hammer);
        // Kept disabled until the rewarded second hint enables it and swaps its background.
        this.videoButton.setEnabled(false);

        this.homeButton     = (Button) findViewById(R.id.hint);
        this.fruitView1 = (ImageView) findViewById(R.id.fruit1);
        this.fruitView2 = (ImageView) findViewById(R.id.fruit2);
        this.fruitView3 = (ImageView) findViewById(R.id.fruit3);
        this.fruitView4 = (ImageView) findViewById(R.id.fruit4);
        this.fruitView5 = (ImageView) findViewById(R.id.fruit5);

        fruitView1.setOnClickListener(this);
        fruitView2.setOnClickListener(this);
        fruitView3.setOnClickListener(this);
        fruitView4.setOnClickListener(this);
        fruitView5.setOnClickListener(this);

        // Starting combination 2,0,4,1,3, against the target 2,4,0,3,1 in checkSolution.
        fruitState1 = 2;
        fruitState2 = 0;
        fruitState3 = 4;
        fruitState4 = 1;
        fruitState5 = 3;

        // Initializes the Mobile Ads SDK before the two load calls below.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder adReqBuilder01 = new AdRequest.Builder();
        AdRequest adRequest01 = (adReqBuilder01.build());
        // Loads the rewarded ad under the reward_hammer unit id; Levela62RewardLoader is handed
        // this activity.
        RewardedAd.load(this, this.getString(R.string.reward_hammer), adRequest01,  new Levela62RewardLoader(this));



        AdRequest.Builder adReqBuilder1_02 = new AdRequest.Builder();
        AdRequest adRequest1_02 = (adReqBuilder1_02.build());
        // Loads the interstitial under the InterID unit id; the callback receives this activity.
        InterstitialAd.load(this,getString(R.string.InterID), adRequest1_02, new InterstitialLoadCallback01(this));


        this.soundPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        this.settingPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.levelTitle.setText(R.string.le62);
        // Decides in completeLevel whether this is a first completion.
        this.startedFlag  = defaultPrefs.getInt("ggg62", 0);


        this.completionTimer = new CompletionTimer();



        // Passes hintText and View.INVISIBLE along with sonification usage and content type; the
        // returned attributes configure the pool built next with the value 2.
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(this.hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        this.soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);


        this.soundPool.load(this, R.raw.key_sound, 1);
        this.openSoundId = this.soundPool.load(this, R.raw.krdnaway_qfl, 1);
        this.clickSoundId = this.soundPool.load(this, R.raw.woda, 1);
        this.soundPool.load(this, R.raw.metal_s, 1);
        this.tapSoundId = this.soundPool.load(this, R.raw.tum, 1);
        // Restores the saved hammer count (0 if none) and hands it and the hammer button to
        // ButtonTextWriter to set the button text.
        this.hammerCount   = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, this.hammerButton);


        // Plays the click sound if enabled, then returns to MainActivity and finishes this
        // activity.
        this.homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {


                Levela62 activity = Levela62.this;
                activity.soundEnabled = activity.soundPrefs.getBoolean("dang", true);
                if (Levela62.this.soundEnabled) {
                    Levela62 activity1 = Levela62.this;
                    activity1.soundPool.play(activity1.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent = new Intent(Levela62.this.getApplicationContext(), MainActivity.class);
                Levela62.this.startActivity(intent);
                Levela62.this.finish();


            }
        });

        // With at least one hammer it opens the level at once; with none it offers a rewarded ad
        // through the dialog_skip dialog.
        this.hammerButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {

                Levela62 activity = Levela62.this;
                int i = activity.hammerCount;

                if (i >= 1) {

                    activity.soundEnabled = activity.soundPrefs.getBoolean("dang", true);
                    if (Levela62.this.soundEnabled) {
                        Levela62 activity1 = Levela62.this;
                        activity1.soundPool.play(activity1.openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }

                    Levela62 activity1 = Levela62.this;
                    // The count drops before completeLevel so the saved "skp" value already
                    // excludes this hammer, e.g. 3 on screen becomes 2 and 2 is stored.
                    activity1.hammerCount = activity1.hammerCount - 1;
                    Button button1 = activity1.hammerButton;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), Levela62.this.hammerCount, button1);



                    Levela62.this.completeLevel();
                    Levela62.this.contentLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel but read only when the timer finishes two seconds
                    // later, so onFinish still picks the skip dialog.
                    Levela62.this.hintUsed = 1;

                } else if (i <= 0) {

                    // The dialog is kept in the shared dialog field so the reward callback can
                    // dismiss it.
                    activity.dialog = new Dialog(Levela62.this);
                    Levela62.this.dialog.setContentView(R.layout.dialog_skip);
                    Levela62.this.dialog.setCanceledOnTouchOutside(false);
                    View baleButton = (Button) Levela62.this.dialog.findViewById(R.id.bale);
                    View naxerButton = (Button) Levela62.this.dialog.findViewById(R.id.naxer);
                    Levela62.this.dialog.show();

                    baleButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View view) {

                            // Captured at tap time to decide which of the two show paths below may
                            // run.
                            final boolean adReady = Levela62.this.rewardedAd != null;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public final void run() {

                                    Levela62 activity = Levela62.this;

                                    // Runs only if the ad was missing at the tap but has arrived
                                    // within the 500 ms delay. When it was present at the tap, the
                                    // immediate show below handles it instead.
                                    if (!adReady && activity.rewardedAd != null) {
                                        activity.rewardedAd.show(Levela62.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                Levela62 activity = Levela62.this;
                                                // The count is set to the reward amount rather than
                                                // added to it, then written under "skp". The editor
                                                // is passed with the button to
                                                // UiLogHelper.updateCounterButton.
                                                activity.hammerCount = rewardItem.getAmount();
                                                Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(Levela62.this.getApplicationContext()).edit();
                                                prefsEditor.putInt("skp", Levela62.this.hammerCount);



                                                Button button = Levela62.this.hammerButton;
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela62.this.hammerCount, button, prefsEditor);


                                                Levela62.this.dialog.dismiss();
                                                Toast.makeText(Levela62.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }

                                }
                            }, 500);


                            Levela62 activity2 = Levela62.this;

                            // Immediate path for an ad that was already loaded when the player
                            // tapped.
                            if (activity2.rewardedAd != null) {
                                activity2.rewardedAd.show(Levela62.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        Levela62 activity2 = Levela62.this;
                                        activity2.hammerCount = rewardItem.getAmount();
                                        Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(Levela62.this.getApplicationContext()).edit();
                                        prefsEditor.putInt("skp", Levela62.this.hammerCount);


                                        Button button = Levela62.this.hammerButton;
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela62.this.hammerCount, button, prefsEditor);


                                        Levela62.this.dialog.dismiss();
                                        Toast.makeText(Levela62.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }

                        }
                    });

                    // Closes the offer without changing the hammer count.
                    naxerButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Levela62.this.dialog.dismiss();


                        }
                    });


                }



            }
        });

        // Reveals the first hint text l62a right away and swaps the hint button for the
        // second-hint button. After 500 ms it shows the interstitial if one is loaded, otherwise
        // it logs "Ad pending".
        this.showHintButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {


                Levela62 activity = Levela62.this;
                activity.soundEnabled = activity.soundPrefs.getBoolean("dang", true);
                if (Levela62.this.soundEnabled) {
                    Levela62 activity1 = Levela62.this;
                    activity1.soundPool.play(activity1.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (Levela62.this.interstitialAd != null) {
                            Levela62.this.interstitialAd.show(Levela62.this);
                            Levela62.this.hintText.setVisibility(View.VISIBLE);
                            Levela62.this.hintText.setText(R.string.l62a);
                            Levela62.this.showHintButton.setVisibility(View.GONE);
                            Levela62.this.showHintButton.setEnabled(false);
                            Levela62.this.nextHintButton.setEnabled(true);
                            Levela62.this.nextHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                // These lines run immediately whether or not an ad exists, so the first hint never
                // depends on ad loading.
                Levela62.this.hintText.setVisibility(View.VISIBLE);
                Levela62.this.hintText.setText(R.string.l62a);
                Levela62.this.showHintButton.setVisibility(View.GONE);
                Levela62.this.showHintButton.setEnabled(false);
                Levela62.this.nextHintButton.setEnabled(true);
                Levela62.this.nextHintButton.setVisibility(View.VISIBLE);





            }
        });


        // Offers the second hint in exchange for a rewarded ad through the dialog_skip_hint
        // dialog.
        this.nextHintButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {

                Levela62.this.dialog = new Dialog(Levela62.this);
                Levela62.this.dialog.setContentView(R.layout.dialog_skip_hint);
                Levela62.this.dialog.setCanceledOnTouchOutside(false);
                View baleButton = (Button) Levela62.this.dialog.findViewById(R.id.bale);
                View naxerButton = (Button) Levela62.this.dialog.findViewById(R.id.naxer);
                Levela62.this.dialog.show();

                baleButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View view) {

                        Levela62 activity = Levela62.this;
                        activity.soundEnabled = activity.soundPrefs.getBoolean("dang", true);
                        if (Levela62.this.soundEnabled) {
                            Levela62 activity1 = Levela62.this;
                            activity1.soundPool.play( activity1.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }


                        // The 500 ms delay lets the click sound play before the ad takes over the
                        // screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {

                                Levela62 activity = Levela62.this;


                            if (activity.rewardedAd != null) {
                                activity.rewardedAd.show(Levela62.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        // On reward it shows hint l62b, makes this button
                                        // unclickable and enables the video button with its
                                        // clickable background. It then dismisses the offer
                                        // dialog.
                                        Levela62.this.hintText.setText(R.string.l62b);
                                        Levela62.this.nextHintButton.setClickable(false);
                                        Levela62.this.videoButton.setEnabled(true);
                                        Levela62.this.videoButton.setBackgroundResource(R.drawable.youtube_click);
                                        Toast.makeText(Levela62.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                        rewardItem.getAmount();
                                        Levela62.this.dialog.dismiss();
                                    }
                                });
                            } else {
                                // With no ad loaded, the dialog stays open so the player can try
                                // again or close it with naxer.
                                Toast.makeText(activity.getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                            }


                            }
                        }, 500);
                    }
                });

                naxerButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Levela62.this.dialog.dismiss();
                    }
                });
            }
        });


        // Opens the video link, showing an interstitial first when one was loaded at tap time.
        this.videoButton.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {


                Levela62 activity = Levela62.this;
                activity.soundEnabled = activity.soundPrefs.getBoolean("dang", true);
                if (Levela62.this.soundEnabled) {
                    Levela62 activity1 = Levela62.this;
                    activity1.soundPool.play(activity1.clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // Captured once so exactly one path below can open the link. If the ad was
                // present, only the delayed path opens it. If it was missing, only the immediate
                // path does. If the ad disappears during the delay, neither opens it.
                final boolean adReady = Levela62.this.interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if (adReady && Levela62.this.interstitialAd != null) {
                            Levela62.this.interstitialAd.show(Levela62.this);
                            String str = "Video";
                            Levela62 activity1 = Levela62.this;
                            Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(Levela62.this.videoUrl));
                            activity1.startActivity(launchBrowser);
                            Log.i(str, "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                // Without a loaded ad the link opens at once instead of waiting for the delay.
                if (!adReady) {
                    Intent launchBrowser = new Intent("android.intent.action.VIEW", Uri.parse(Levela62.this.videoUrl));
                    Levela62.this.startActivity(launchBrowser);
                    Log.i("Video", "Video Playing....");
                }


            }
        });


    }


    /**
     * One-shot timer of 2000 ms with 1000 ms ticks; only onFinish does work. It builds a
     * non-cancelable dialog that is chosen by hintUsed.
     */
    public final class CompletionTimer extends CountDownTimer {
        public CompletionTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            // The new dialog replaces the shared field, so any earlier hint or skip dialog
            // reference is dropped here.
            Levela62.this.dialog = new Dialog(Levela62.this);

            // A solved level (hintUsed 0) shows dialog3 and stores 0 under "edFs62"; a
            // hammer-opened level (hintUsed 1) shows dialog_levelskip and stores 1.
            if (Levela62.this.hintUsed == 0) {
                Levela62.this.dialog.setContentView(R.layout.dialog3);
                Levela62.this.finishState = 0;
                Levela62.this.prefs = PreferenceManager.getDefaultSharedPreferences(Levela62.this.getApplicationContext());
                Editor prefsEditor = Levela62.this.prefs.edit();
                prefsEditor.putInt("edFs62", Levela62.this.finishState);
                prefsEditor.apply();
            }
            if (Levela62.this.hintUsed == 1) {
                Levela62.this.dialog.setContentView(R.layout.dialog_levelskip);
                Levela62.this.finishState = 1;
                Levela62.this.prefs = PreferenceManager.getDefaultSharedPreferences(Levela62.this.getApplicationContext());
                Editor prefsEditor = Levela62.this.prefs.edit();
                prefsEditor.putInt("edFs62", Levela62.this.finishState);
                prefsEditor.apply();
            }
            // The dialog cannot be dismissed by touch or back, so the player must pick one of its
            // two buttons.
            Levela62.this.dialog.setCanceledOnTouchOutside(false);
            Levela62.this.dialog.setCancelable(false);
            View baleButton = (Button) Levela62.this.dialog.findViewById(R.id.bale);
            View naxerButton = (Button) Levela62.this.dialog.findViewById(R.id.naxer);
            Levela62.this.dialog.show();
            baleButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {


                    // Same tap-time capture as the video button: when an interstitial is loaded,
                    // Levela63 starts after it is shown following the 500 ms delay; otherwise it
                    // starts immediately.
                    final boolean adReady = Levela62.this.interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (adReady && Levela62.this.interstitialAd != null) {
                                Levela62.this.interstitialAd.show(Levela62.this);

                                Intent intent = new Intent(Levela62.this.getApplicationContext(), Levela63.class);
                                Levela62.this.startActivity(intent);
                                Levela62.this.finish();
                                Levela62.this.dialog.dismiss();
                            }
                        }
                    }, 500);

                    // Without an ad the next level starts right away, and the delayed runnable
                    // then does nothing because adReady is false.
                    if (!adReady) {
                        Intent intent = new Intent(Levela62.this.getApplicationContext(), Levela63.class);
                        Levela62.this.startActivity(intent);
                        Levela62.this.finish();
                        Levela62.this.dialog.dismiss();
                    }


                }
            });

            // Returns to MainActivity instead of the next level.
            naxerButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(Levela62.this.getApplicationContext(), MainActivity.class);
                    Levela62.this.startActivity(intent);
                    Levela62.this.finish();
                    Levela62.this.dialog.dismiss();


                }
            });

        }

        /**
         * Left empty; the timer is used only for its finish callback.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
        }

    }

    /**
     * Cancelling the timer keeps a pending onFinish from building a dialog on a destroyed
     * activity. Releasing the pool frees its loaded samples.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.completionTimer.cancel();
        if (this.soundPool != null) {
            this.soundPool.release();
        }
    }

    /**
     * Wraps the base context with LocaleWrapper before the activity uses it, so resources are
     * resolved through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }

    // Each tap cycles the tapped fruit through the five kinds, then checks the combination
    @Override
    public void onClick(View view) {
        // Every fruit tap plays the tap sound when "dang" is enabled, before the state changes.
        this.soundEnabled = this.soundPrefs.getBoolean("dang", true);
        if (this.soundEnabled) {
            this.soundPool.play(this.tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }



        // Increment with wraparound past 4, e.g. state 4 becomes 5, which resets to 0 and shows
        // btn_gezar. From the start, fruit 2 needs four taps (0 to 4), fruit 3 needs one (4 wraps
        // to 0), fruit 4 needs two (1 to 3) and fruit 5 needs three (3, 4, 0, 1).
        if (view == this.fruitView1) {
            this.fruitState1++;
            if (this.fruitState1 > 4) {
                this.fruitState1 = 0;
            }
            if (this.fruitState1 == 0) {
                this.fruitView1.setBackgroundResource(R.drawable.btn_gezar);
            }
            if (this.fruitState1 == 1) {
                this.fruitView1.setBackgroundResource(R.drawable.btn_moz);
            }
            if (this.fruitState1 == 2) {
                this.fruitView1.setBackgroundResource(R.drawable.btn_bainjan);
            }
            if (this.fruitState1 == 3) {
                this.fruitView1.setBackgroundResource(R.drawable.btn_tamata);
            }
            if (this.fruitState1 == 4) {
                this.fruitView1.setBackgroundResource(R.drawable.btn_xayar);
            }
            checkSolution();
        }


        if (view == this.fruitView2) {
            this.fruitState2++;
            if (this.fruitState2 > 4) {
                this.fruitState2 = 0;
            }
            if (this.fruitState2 == 0) {
                this.fruitView2.setBackgroundResource(R.drawable.btn_gezar);
            }
            if (this.fruitState2 == 1) {
                this.fruitView2.setBackgroundResource(R.drawable.btn_moz);
            }
            if (this.fruitState2 == 2) {
                this.fruitView2.setBackgroundResource(R.drawable.btn_bainjan);
            }
            if (this.fruitState2 == 3) {
                this.fruitView2.setBackgroundResource(R.drawable.btn_tamata);
            }
            if (this.fruitState2 == 4) {
                this.fruitView2.setBackgroundResource(R.drawable.btn_xayar);
            }
            checkSolution();
        }


        if (view == this.fruitView3) {
            this.fruitState3++;
            if (this.fruitState3 > 4) {
                this.fruitState3 = 0;
            }
            if (this.fruitState3 == 0) {
                this.fruitView3.setBackgroundResource(R.drawable.btn_gezar);
            }
            if (this.fruitState3 == 1) {
                this.fruitView3.setBackgroundResource(R.drawable.btn_moz);
            }
            if (this.fruitState3 == 2) {
                this.fruitView3.setBackgroundResource(R.drawable.btn_bainjan);
            }
            if (this.fruitState3 == 3) {
                this.fruitView3.setBackgroundResource(R.drawable.btn_tamata);
            }
            if (this.fruitState3 == 4) {
                this.fruitView3.setBackgroundResource(R.drawable.btn_xayar);
            }
            checkSolution();
        }


        if (view == this.fruitView4) {
            this.fruitState4++;
            if (this.fruitState4 > 4) {
                this.fruitState4 = 0;
            }
            if (this.fruitState4 == 0) {
                this.fruitView4.setBackgroundResource(R.drawable.btn_gezar);
            }
            if (this.fruitState4 == 1) {
                this.fruitView4.setBackgroundResource(R.drawable.btn_moz);
            }
            if (this.fruitState4 == 2) {
                this.fruitView4.setBackgroundResource(R.drawable.btn_bainjan);
            }
            if (this.fruitState4 == 3) {
                this.fruitView4.setBackgroundResource(R.drawable.btn_tamata);
            }
            if (this.fruitState4 == 4) {
                this.fruitView4.setBackgroundResource(R.drawable.btn_xayar);
            }
            checkSolution();
        }



        if (view == this.fruitView5) {
            this.fruitState5++;
            if (this.fruitState5 > 4) {
                this.fruitState5 = 0;
            }
            if (this.fruitState5 == 0) {
                this.fruitView5.setBackgroundResource(R.drawable.btn_gezar);
            }
            if (this.fruitState5 == 1) {
                this.fruitView5.setBackgroundResource(R.drawable.btn_moz);
            }
            if (this.fruitState5 == 2) {
                this.fruitView5.setBackgroundResource(R.drawable.btn_bainjan);
            }
            if (this.fruitState5 == 3) {
                this.fruitView5.setBackgroundResource(R.drawable.btn_tamata);
            }
            if (this.fruitState5 == 4) {
                this.fruitView5.setBackgroundResource(R.drawable.btn_xayar);
            }
            checkSolution();
        }


    }

    // Opens the lock once all five fruits show the expected combination
    public final void checkSolution() {
        // Target combination 2,4,0,3,1. Fruit 1 starts at 2 and is already correct, so a tap on it
        // moves it away and needs four more taps to come back around.
        if(fruitState1==2 && fruitState2==4 && fruitState3 ==0 && fruitState4==3 && fruitState5 ==1) {

            this.soundEnabled = this.soundPrefs.getBoolean("dang", true);
            if (this.soundEnabled) {
                    this.soundPool.play(this.openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibrates for 400 ms only when the "activity_setting" preference is true; it defaults
            // to false.
            if (PrefsHelper.getBoolean(this.settingPrefs, "activity_setting", false)) {
                this.vibrator.vibrate(400);
            }

            // Fades the opened background in from fully transparent over the timing applied by
            // FadeAnimationHelper with 1500.
            AlphaAnimation fadeEffect = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeEffect, 1500);
            this.contentLayout.setBackgroundResource(R.drawable.opened_qf);
            this.contentLayout.startAnimation(fadeEffect);
            // Called last so the fruits stop taking taps only after the opened state is displayed,
            // which also keeps the match from being completed twice.
            completeLevel();
        }
    }

}
