/*
 * Runs level 16 as a combination lock: four tappable digit views step an index through 0 to 9, and
 * each tap checks whether the indices match the answer. Solving the lock, or spending a hammer
 * from the saved "skp" count, calls finishLevel, which locks every control, records progress in
 * default SharedPreferences and starts a two-second LevelCompleteTimer. When the timer ends it
 * shows a completion dialog chosen by hammerUsed, which leads to Levela17 or MainActivity. Hints
 * unlock in order, the first behind an interstitial and the second behind a rewarded ad, and the
 * second also enables the video button. Sounds play only while the "dang" preference is true.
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
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader16;
import app.ads.NoOpTaskC;
import app.ads.InterstitialLoader16;
import app.ads.SoundAnimationUtils;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Taps on the four digit views come to this class's own onClick; every other control gets its own
 * anonymous listener in onCreate.
 */
public class Levela16 extends AppCompatActivity implements View.OnClickListener{

    /**
     * This class only ever sets these ad fields to null. The loaders created in onCreate receive
     * this activity, and every show call below checks the field for null first.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    /**
     * Play ids come from soundPool.load in onCreate. The click sound serves the menu, hint and
     * video buttons, the hammer sound serves both a hammer use and a solve, and the tap sound
     * serves each digit tap.
     */
    public SoundPool soundPool;
    public int clickSoundId, hammerSoundId, tapSoundId;
    /**
     * Re-read from the "dang" preference (default true) just before each play, so a changed
     * setting applies to the next sound.
     */
    public Boolean soundEnabled;

    /**
     * hammerCount mirrors the "skp" preference. solved mirrors "ggg16" and is 0 until this level
     * has been finished once. dialogKind is the value written to "edFs16" when the timer ends.
     */
    public int hammerCount, levelNumber, dialogKind = 0, solved = 0;

    public Button hint2Button,youtubeButton, hint1Button, menuButton, hammerButton;
    public Dialog dialog;
    public TextView levelTitle, hintText, letterView1,letterView2,letterView3, letterView4;
    public LinearLayout questionLayout;
    public SharedPreferences prefs,soundPrefs,settingsPrefs;
    public Vibrator vibrator;
    /**
     * Opened with ACTION_VIEW by the video button, which is enabled only after the second hint's
     * reward.
     */
    public String videoUrl = "https://youtu.be/EXAMPLE_VIDEO?list=EXAMPLE_PLAYLIST";

    /**
     * Set to 1 when a hammer skips the level; LevelCompleteTimer.onFinish reads it to choose the
     * skip dialog instead of the solved one.
     */
    public int hammerUsed = 0;
    /**
     * Filled with "0" to "9" in onCreate, so each index equals the digit it shows and valid
     * indices run from 0 to 9.
     */
    public ArrayList<String> digits = new ArrayList<>();
    public LevelCompleteTimer timer;
    /**
     * Dial positions into digits. They start at 3, 2, 5, 1, which onCreate writes as the starting
     * text of the four views, so the lock does not begin in its solved state.
     */
    public int letterIndex1 = 3, letterIndex2 =2, letterIndex3 = 5, letterIndex4 =1;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev16);

        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        questionLayout = findViewById(R.id.qflaka);

        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);

        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the second hint's reward callback enables it.
        youtubeButton.setEnabled(false);

        letterView1 = findViewById(R.id.ed1);
        letterView2 = findViewById(R.id.ed2);
        letterView3 = findViewById(R.id.btnka3);
        letterView4 = findViewById(R.id.btn4);

        letterView1.setOnClickListener(this);
        letterView2.setOnClickListener(this);
        letterView3.setOnClickListener(this);
        letterView4.setOnClickListener(this);

        // The list must be filled before the setText calls below read from it.
        digits.add("0");
        digits.add("1");
        digits.add("2");
        digits.add("3");
        digits.add("4");
        digits.add("5");
        digits.add("6");
        digits.add("7");
        digits.add("8");
        digits.add("9");

        letterView1.setText(digits.get(letterIndex1));
        letterView2.setText(digits.get(letterIndex2));
        letterView3.setText(digits.get(letterIndex3));
        letterView4.setText(digits.get(letterIndex4));

        //--------------------ADMOB--------------------

        MobileAds.initialize(this, new NoOpTaskC());

        // The rewarded, interstitial and banner ads each get a separately built request.
        AdRequest.Builder adRequest = new AdRequest.Builder();
        AdRequest request = adRequest.build();

        RewardedAd.load(this, getString(R.string.reward_hammer), request, new RewardedLoader16(this));

        AdRequest.Builder adInterRequest = new AdRequest.Builder();
        AdRequest interRequest = adInterRequest.build();

        InterstitialAd.load(this, getString(R.string.InterID), interRequest, new InterstitialLoader16(this));

        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adBannerRequest = new AdRequest.Builder();
        AdRequest adRequest2 = adBannerRequest.build();
        mAdView.loadAd(adRequest2);

        //SoundPrefs
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both settings fields point at the same default preferences store; settingsPrefs is used
        // only for the vibration switch.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        //Vibrator
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //Shared Preferences that Save Hammer Count
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        //Set Level Title
        levelTitle.setText(R.string.le16);
        //Shared Preferences that Save Level is solved
        solved = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg16", 0);
        // Created here but started only by finishLevel; onDestroy cancels it.
        timer = new LevelCompleteTimer();

        //Sound Pool
        AudioAttributes audioManager = ViewAudioUtils.showAndBuildAudioAttributes(
                                        hintText,
                                        View.INVISIBLE,
                                        AudioAttributes.USAGE_ASSISTANCE_SONIFICATION,
                                        AudioAttributes.CONTENT_TYPE_SONIFICATION
        );
        soundPool = SoundAnimationUtils.createSoundPool(2, audioManager);
        soundPool.load(this, R.raw.key_sound, 1);
        // Only these three load ids are stored. Each play call passes one of them with full left
        // and right volume, priority 0, no loop and normal rate.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tapSoundId = soundPool.load(this, R.raw.tum, 1);

        menuButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              soundEnabled = soundPrefs.getBoolean("dang", true);
                                              if (soundEnabled) {
                                                  soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                                              }
                                              // Leaves for the main menu and finishes this
                                              // activity, so the level starts over on return.
                                              Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                              startActivity(intent);
                                              finish();
                                          }
                                      });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer the level is skipped; otherwise a dialog offers a
                // rewarded ad to earn one.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // finishLevel saves the decremented count under "skp" and starts the timer.
                    // hammerUsed is set after that call but is still seen, because onFinish runs
                    // 2000 ms later on the main thread.
                    finishLevel();
                    questionLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // Outside touches are ignored, so this dialog closes only through its buttons
                    // or the reward callback.
                    dialog = new Dialog(Levela16.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button ad = (Button) dialog.findViewById(R.id.bale);
                    Button nx = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    ad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //--------------------AD--------------------
                            final android.os.Handler handler = new android.os.Handler();
                            // This delayed attempt runs 500 ms later and shows an ad only if
                            // rewardedAd is non-null at that moment; the immediate attempt below
                            // clears the field after showing.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela16.this, new OnUserEarnedRewardListener(){
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {
                                                // The count is replaced with the reward amount
                                                // rather than added to it. The editor holding the
                                                // new "skp" value is passed to UiLogHelper together
                                                // with the count and the hammer button.
                                                hammerCount = item.getAmount();

                                                SharedPreferences.Editor hammerCountEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                hammerCountEditor.putInt("skp", hammerCount);

                                                UiLogHelper.updateCounterButton(
                                                        androidx.activity.e_2.a(""), hammerCount, hammerButton, hammerCountEditor
                                                );
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela16.this, new OnUserEarnedRewardListener(){
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        hammerCount = item.getAmount();

                                        SharedPreferences.Editor hammerCountEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        hammerCountEditor.putInt("skp", hammerCount);

                                        UiLogHelper.updateCounterButton(
                                                androidx.activity.e_2.a(""), hammerCount, hammerButton, hammerCountEditor
                                        );
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // After the field is cleared, later taps skip this show branch
                                // until rewardedAd is set again.
                                rewardedAd = null;
                            }
                        }
                    });
                    nx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The hint text, the hiding of hint 1 and the enabling of hint 2 happen at once below,
        // whatever the ad state. The delayed runnable repeats them after showing an interstitial
        // if one is set, and otherwise only logs.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                //--------------------AD--------------------
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela16.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l16a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l16a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the hammer dialog, this one shows the rewarded ad only after the 500 ms
                // delay and shows a toast when none is available; rewardedAd is not cleared here.
                dialog = new Dialog(Levela16.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button ad = (Button) dialog.findViewById(R.id.bale);
                Button nx = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        final android.os.Handler handler = new android.os.Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela16.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            // The second hint and the video button are granted
                                            // only inside the reward callback, so leaving the ad
                                            // without earning the reward keeps them locked.
                                            hintText.setText(R.string.l16b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            item.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                nx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // The video intent starts at once; the interstitial, if set, is shown 500 ms later with
        // this activity as host.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                //--------------------AD--------------------
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela16.this);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");

            }
        });
    }

    // The lock opens once the four dial indices reach 3, 1, 3, 7
    public void checkSolution() {
        // Called after every dial step. On a match it plays the hammer sound, vibrates for 400 ms
        // if "activity_setting" is true (default false), fades in the opened background and then
        // calls finishLevel.
        if(letterIndex1 == 3 && letterIndex2 == 1 && letterIndex3 == 3 && letterIndex4 == 7){
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if(soundEnabled){
                soundPool.play(hammerSoundId,1, 1, 0, 0, 1);
            }
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false) == true){
                vibrator.vibrate(400);
            }

            // Alpha runs from fully transparent to opaque, and the value 1500 is handed to
            // FadeAnimationHelper for its timing.
            AlphaAnimation alpha =new AlphaAnimation(0F, 1F);
            FadeAnimationHelper.applyFadeTiming(alpha, 1500);
            questionLayout.setBackgroundResource(R.drawable.opened_qf);
            questionLayout.startAnimation(alpha);
            finishLevel();
        }
    }
    /**
     * Disables every control first, so neither a tap nor a second solve can run finishLevel again
     * while the timer counts down. It then writes progress: "fthw" = 16 only on the first finish,
     * "ggg16" = 1, and the current hammer count under "skp".
     */
    public void finishLevel(){
            menuButton.setClickable(false);
            hint1Button.setClickable(false);
            hint2Button.setClickable(false);
            youtubeButton.setClickable(false);
            hammerButton.setClickable(false);
            letterView1.setClickable(false);
            letterView2.setClickable(false);
            letterView3.setClickable(false);
            letterView4.setClickable(false);
            // For example, solving for the first time stores 16 under "fthw", while replaying a
            // solved level leaves whatever value "fthw" already holds.
            if(solved == 0){
                levelNumber = 16;
                //Saves the level number
                SharedPreferences.Editor fthwEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                fthwEditor.putInt("fthw", levelNumber);
                fthwEditor.apply();
            }
            solved = 1;
            SharedPreferences.Editor gggEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            gggEditor.putInt("ggg16", solved);
            gggEditor.apply();

            SharedPreferences.Editor skpEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            skpEditor.putInt("skp", hammerCount);
            skpEditor.apply();
        timer.start();
    }
    /**
     * Counts down 2000 ms in 1000 ms ticks and does nothing on each tick, so the result dialog
     * appears two seconds after finishLevel.
     */
    public final class LevelCompleteTimer extends CountDownTimer {
        public LevelCompleteTimer() {
            super(2000, 1000);
        }
        @Override
        public void onFinish() {
            // hammerUsed is only ever 0 or 1, so exactly one of the two layouts is set, and either
            // branch stores the chosen kind under "edFs16".
            dialog = new Dialog(Levela16.this);
            if (hammerUsed == 0){
                dialog.setContentView(R.layout.dialog3);
                //Saves dialogKind number
                dialogKind = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edFs16 = prefs.edit();
                edFs16.putInt("edFs16", dialogKind);
                edFs16.apply();
            }
            if(hammerUsed == 1){
                dialog.setContentView(R.layout.dialog_levelskip);
                //Saves dialogKind number
                dialogKind = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edFs16 = prefs.edit();
                edFs16.putInt("edFs16", dialogKind);
                edFs16.apply();
            }
            // Neither back nor outside touches close this dialog, so the player must pick the next
            // level or the menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button ns = dialog.findViewById(R.id.bale);
            Button mu = dialog.findViewById(R.id.naxer);
            dialog.show();
            ns.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view){
                    // Both buttons finish this activity before leaving, so it is not kept on the
                    // back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela17.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            mu.setOnClickListener(new View.OnClickListener(){
                public void onClick(View view){
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
        @Override
        public void onTick(long milliseconds) {

        }
    }

    @Override
    public void onClick(View view) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if(soundEnabled) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }
        if (view == letterView1){
            letterView1.setText(digits.get(letterIndex1++));
            if(letterIndex1 <= digits.size()){
                checkSolution();

                // The index reaches at most 10 and is reset to 0 here before the next get, so
                // digits is read only at 0 to 9. For example, index 9 shows "9", becomes 10,
                // passes the size check (10 <= 10) and wraps to 0 with a second check.
                if(letterIndex1 > 9){
                    letterIndex1 = 0;
                    checkSolution();
                }
            }
        }
        if (view == letterView2) {
            letterView2.setText(digits.get(letterIndex2++));
            if(letterIndex2 <= digits.size()){
                checkSolution();

                if(letterIndex2 > 9){
                    letterIndex2 = 0;
                    checkSolution();
                }
            }
        }
        if (view == letterView3) {
            letterView3.setText(digits.get(letterIndex3++));
            if(letterIndex3 <= digits.size()){
                checkSolution();

                if(letterIndex3 > 9){
                    letterIndex3 = 0;
                    checkSolution();
                }
            }
        }
        if (view == letterView4) {
            letterView4.setText(digits.get(letterIndex4++));
            if(letterIndex4 <= digits.size()){
                checkSolution();

                if(letterIndex4 > 9){
                    letterIndex4 = 0;
                    checkSolution();
                }
            }
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context passes through LocaleWrapper.wrap before the activity attaches to it,
        // so resources such as the hint strings are resolved from the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from building a dialog for an activity that is gone; the pool
        // is then released and set to null to free its loaded sounds.
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
