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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadCallback36;
import app.ads.AdLoadNullCallback7;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela36 extends AppCompatActivity implements View.OnClickListener {

    public ResultTimer timer;
    public int completedFlag = 0;
    public int levelNumber;
    public Dialog dialog;
    public int edFlag = 0;
    public InterstitialAd interstitialAd;
    public TextView hintText;
    public Boolean soundOn;
    public SoundPool soundPool;
    public int buttonSoundId;
    public SharedPreferences soundPrefs, prefs, settingPrefs;
    public LinearLayout backgroundLayout;
    public RewardedAd rewardedAd;
    public Vibrator vibrator;
    public int hammerUsed;
    public Button youtubeButton, hammerButton;
    public String videoUrl = "https://youtu.be/9j60g-XuiUo?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    public int hammerSoundId;
    public Button homeButton, hintButton, secondHintButton;
    public TextView t1, t2, t3, t4, levelTitle;
    public ArrayList<String> a1 = new ArrayList<String>();
    public ArrayList<String> a2 = new ArrayList<String>();

    public int i1 = 3;
    public int i2 = 2;
    public int i3 = 5;
    public int i4 = 1;
    public int tapSoundId;
    public int hammerCount;

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the base context with LocaleWrapper, so resources for this activity resolve
        // through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Back is ignored. The level can only be left through the home button or the result dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        soundPool.release();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev36);

        hintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the second-hint reward enables it.
        youtubeButton.setEnabled(false);

        homeButton = findViewById(R.id.hint);
        t1 = findViewById(R.id.ed1);

        t2 = findViewById(R.id.ed2);

        t3 = findViewById(R.id.btna3);

        t4 = findViewById(R.id.btn4);

        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t4.setOnClickListener(this);
        // a1 has 11 entries: "0" to "9" and then a second "0" at index 10. The wrap limits in
        // onClick depend on this length.
        a1.add("0");
        a1.add("1");
        a1.add("2");
        a1.add("3");
        a1.add("4");
        a1.add("5");
        a1.add("6");
        a1.add("7");
        a1.add("8");
        a1.add("9");
        a1.add("0");

        // a2 has 8 entries: "0" to "6" and then "0" at index 7. t3 and t4 wrap before reaching
        // index 7.
        a2.add("0");
        a2.add("1");
        a2.add("2");
        a2.add("3");
        a2.add("4");
        a2.add("5");
        a2.add("6");
        a2.add("0");

        // Each start index is shown here but not advanced, so the first tap on a wheel shows the
        // same digit again before it moves on.
        t1.setText(a1.get(i1));

        t2.setText(a1.get(i2));

        t3.setText(a2.get(i3));

        t4.setText(a2.get(i4));

        MobileAds.initialize(this, new NoOpCallback1());


        RewardedAd.load(this, getString(R.string.reward_hammer),
                new AdRequest.Builder().build(), new AdLoadNullCallback7(this));

        InterstitialAd.load(this, getString(R.string.InterID),
                new AdRequest.Builder().build(), new AdLoadCallback36(this));

        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // soundPrefs and settingPrefs are both the default preferences. They differ only in which
        // keys are read from them.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        levelTitle.setText(R.string.le36);
        SharedPreferences flagtime = PreferenceManager.getDefaultSharedPreferences(Levela36.this);
        // Becomes 1 once the level has been finished before. It decides whether "fthw" is written
        // again.
        completedFlag = flagtime.getInt("ggg36", 0);


        timer = new ResultTimer();

        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // At most two sounds can play at the same time from this pool.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);

        tapSoundId = soundPool.load(this, R.raw.tum, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        // "skp" holds the hammer count shared with the other levels through the default
        // preferences. It is 0 when the key is absent.
        hammerCount = preferences1.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // "dang" is read on every click, so a sound setting changed elsewhere takes effect
                // without recreating the activity. It defaults to on.
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With at least one hammer the level is skipped at once. With zero, a dialog
                // offers a rewarded ad instead.
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // This is set after finishLevel starts the timer. That is still in time,
                    // because onFinish runs on the main thread about 2 s after this click handler
                    // returns.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {

                    // dialog is reassigned by every popup in this activity, so any dismiss()
                    // closes whichever dialog was created last.
                    dialog = new Dialog(Levela36.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela36.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count rather than
                                                // adding to it. This path is only reached when the
                                                // count is 0 or less.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = preferences1.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela36.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = preferences1.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }

                        }
                    });

                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela36.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l36a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The first hint and the second-hint button appear right away whether or not an
                // interstitial is loaded. The delayed block only adds the ad.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l36a);
                hintButton.setVisibility(View.GONE);
                hintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela36.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela36.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {

                                            // The second hint and the YouTube button are unlocked
                                            // only inside the reward callback, so they stay locked
                                            // if no rewarded ad is loaded.
                                            hintText.setText(R.string.l36b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();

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

                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela36.this);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(intent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The video opens here when no interstitial is loaded; otherwise the delayed
                // block opens it.
                if (!adLoaded) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });


    }

    @Override
    public void onClick(View v) {

        soundOn = soundPrefs.getBoolean("dang", true);

        if (soundOn) {
            soundPool.play(tapSoundId, 1f, 1f, 0, 0, 1f);
        }

        // checkWin runs only from a wheel tap, so a combination that already matches counts only
        // after the next tap.
        if (v == t1) {
            // The digit at the old index is shown first and the counter moves on. After index 10
            // (the second "0") it becomes 11 and wraps to 0, so t1 cycles through all 11 entries
            // of a1.
            t1.setText(a1.get(i1++));
            if (i1 <= a1.size()) {
                if (i1 <= 10) {
                    checkWin();
                }
                if (i1 > 10) {
                    i1 = 0;
                    checkWin();
                }
            }
        }

        if (v == t2) {
            // t2 wraps as soon as the counter reaches 10, so it shows only indexes 0 to 9 and
            // never reaches the second "0" at the end of a1.
            t2.setText(a1.get(i2++));
            if (i2 <= a1.size()) {
                if (i2 < 10) {
                    checkWin();
                }
                if (i2 >= 10) {
                    i2 = 0;
                    checkWin();
                }
            }
        }

        if (v == t3) {
            // t3 wraps at 7, so it shows only indexes 0 to 6 of a2 and never reaches the "0" at
            // index 7.
            t3.setText(a2.get(i3++));
            if (i3 <= a2.size()) {
                if (i3 < 7) {
                    checkWin();
                }
                if (i3 >= 7) {
                    i3 = 0;
                    checkWin();
                }
            }
        }

        if (v == t4) {
            // t4 follows the same rule as t3: it wraps at 7 and shows "0" to "6".
            t4.setText(a2.get(i4++));
            if (i4 <= a2.size()) {
                if (i4 < 7) {
                    checkWin();
                }
                if (i4 >= 7) {
                    i4 = 0;
                    checkWin();
                }
            }
        }

    }

    // Opens the lock once all four digit positions reach the solution
    public void checkWin() {
        // The counters hold the index of the next digit, one ahead of the text shown, so the
        // target 0, 7, 5, 6 is reached when t1 shows "0", t2 shows "6", t3 shows "4" and t4 shows
        // "5". t3 starts at 5 and already matches while still showing "5".
        if (i1 == 0 && i2 == 7 && i3 == 5 && i4 == 6) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is off unless "activity_setting" has been stored as true.
            if (PrefsHelper.getBoolean(settingPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(alphaAnimation, 1500);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(alphaAnimation);
            finishLevel();
        }
    }

    /**
     * Runs on a correct combination or on hammer use. It blocks every control so that no further
     * tap can finish the level a second time while the result timer is pending.
     */
    public void finishLevel() {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        t1.setClickable(false);
        t2.setClickable(false);
        t3.setClickable(false);
        t4.setClickable(false);
        // "fthw" is set to 36 only on the first completion. completedFlag is loaded from "ggg36"
        // in onCreate, so replaying a solved level leaves the value unchanged.
        if (completedFlag == 0) {
            levelNumber = 36;
            SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences1.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        completedFlag = 1;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ggg36", completedFlag);
        editor.apply();

        // Saves the hammer count after the hammer button's decrement, so a used hammer is not
        // restored on the next launch.
        SharedPreferences hammer = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor1 = hammer.edit();
        editor1.putInt("skp", hammerCount);
        editor1.apply();
        // The result dialog opens about 2 seconds later, in ResultTimer.onFinish.
        timer.start();
    }

    /**
     * Single 2000 ms countdown with 1000 ms ticks. Only onFinish does anything: it builds the
     * result dialog that leads to Levela37 or back to MainActivity.
     */
    public class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela36.this);
            // hammerUsed picks the dialog: 0 gives dialog3 and stores "edFs36" = 0, and 1 gives
            // dialog_levelskip and stores 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs36", edFlag);
                editor.apply();
            }

            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs36", edFlag);
                editor.apply();

            }
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    final boolean adLoaded = interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela36.this);
                                Intent intent = new Intent(getApplicationContext(), Levela37.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    // Moves to Levela37 at once when no interstitial is loaded; otherwise the
                    // delayed block does.
                    if (!adLoaded) {
                        Intent intent = new Intent(getApplicationContext(), Levela37.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            naxer.setOnClickListener(new View.OnClickListener() {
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
