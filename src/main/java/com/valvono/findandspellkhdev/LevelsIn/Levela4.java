/*
 * Runs one puzzle level as an Android screen that also loads a rewarded ad and an interstitial ad.
 * The level can be finished in two ways: the pass button, or a hammer taken from a count stored
 * under "skp". Both ways call completeLevel, which locks every button, saves progress and starts a
 * two-second timer. When that timer finishes, it shows a dialog that leads to the next level or
 * back to the menu. Two hint buttons reveal text in order, and the second hint unlocks a button
 * that opens a video link. Sound effects play only while the "dang" preference is true.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.GammaInterstitialLoader;
import app.ads.RewardedLoader4;
import app.ads.NoOpTaskI;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

public class Levela4 extends AppCompatActivity implements View.OnClickListener {
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * Sample ids returned by soundPool.load in onCreate; play calls pass these ids back to the
     * same pool.
     */
    public int keySoundId, hammerSoundId, waterSoundId;
    public Button menuButton, hint1Button, hammerButton, passButton, youtubeButton, hint2Button;
    public TextView levelTitle, hintText;
    public LinearLayout backgroundLayout;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public SharedPreferences defaultPrefs, settingsPrefs, levelPrefs;
    public Boolean soundEnabled;
    /**
     * Created in onCreate, started only from completeLevel and cancelled in onDestroy.
     */
    public HintCountdownTimer completionTimer;
    public Dialog dialog;
    /**
     * levelDoneFlag mirrors the stored "ggg4" value and is 0 until the level has been finished
     * once. hammerUsedFlag becomes 1 only on the hammer path and picks the dialog layout in
     * onFinish. edFsFlag is what onFinish writes under "edFs4".
     */
    public int levelDoneFlag, hammerCount, fthwPenalty, edFsFlag, hammerUsedFlag;
    public String videoUrl;

    /**
     * Starts both flags at 0; onCreate then replaces levelDoneFlag with the stored "ggg4" value.
     */
    public Levela4() {
        edFsFlag = 0;
        levelDoneFlag = 0;
        videoUrl = "https://youtu.be/foK9Lgx1PoY?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    }

    /**
     * In the shown code this listener is registered only on passButton, so the key sound plays on
     * each pass tap before the branch below runs.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(keySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        if (v == passButton) {
            // Blocks further taps at once, so the sound, vibration and fade below run only once
            // per pass.
            passButton.setClickable(false);
            soundEnabled = defaultPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibration is opt-in, because the "activity_setting" preference defaults to false.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400L);
            }

            // Fades from fully transparent to opaque over 1500 ms, so the opened background image
            // appears gradually.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            completeLevel();
            disableButtons();
        }
    }

    /**
     * Views are bound before their listeners are attached, and the preferences are loaded before
     * any click can run, because every handler reads defaultPrefs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev4);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        backgroundLayout = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton = (Button) findViewById(R.id.hammer);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        passButton = (Button) findViewById(R.id.btnPass3);
        passButton.setOnClickListener(this);

        // rewardedAd and interstitialAd stay null until an ad is available. Each show call below
        // checks for null, so a tap made before loading finishes simply skips the ad.
        MobileAds.initialize(this, new NoOpTaskI());

        AdRequest createAdRequest1 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer), createAdRequest1, new RewardedLoader4(this));

        AdRequest createAdRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), createAdRequest2, new GammaInterstitialLoader(this));

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both fields point at the same default preferences file, so "dang" and "activity_setting"
        // are read from one store.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le4);
        // If the level was finished before, this is 1, and completeLevel then skips the one-time
        // "fthw" write.
        levelDoneFlag = p.getInt("ggg4", 0);
        completionTimer = new HintCountdownTimer();

        // The pool plays at most two streams at the same time.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // Saved hammer stock; a first run with no stored value starts at 0.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        // Leaves the level for the main menu, and finish() keeps this level off the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                Intent intent = new Intent(Levela4.this.getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spending a hammer: a stock of 3 drops to 2, the label is refreshed, and
                // completeLevel saves 2 under "skp" because the decrement happens first.
                // hammerUsedFlag is set after completeLevel, but the timer reads it about 2000 ms
                // later, so onFinish still sees 1.
                if (hammerCount >= 1) {
                    soundEnabled = defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }

                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsedFlag = 1;
                } else if (hammerCount <= 0) {
                    // No hammers left: offer a rewarded ad for one
                    dialog = new Dialog(Levela4.this);
                    // The dialog layout must contain both bale and naxer, or the listener calls
                    // below fail on null buttons.
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The runnable reads rewardedAd when it runs 500 ms later, and by then
                            // the line that clears the field may already have run.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela4.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {
                                                // The reward amount replaces the stock instead of
                                                // adding to it, so an amount of 1 leaves exactly one
                                                // hammer.
                                                hammerCount = item.getAmount();
                                                SharedPreferences.Editor eHm = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                eHm.putInt("skp", hammerCount);
                                                // The editor holding the new "skp" value is passed
                                                // to the helper together with the button, so the
                                                // label can show the new count.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, eHm);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela4.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        hammerCount = item.getAmount();
                                        SharedPreferences.Editor eHm = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        eHm.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, eHm);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field stops this ad object from being shown again
                                // through it.
                                rewardedAd = null;
                            }
                        }
                    });

                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining only closes the dialog; the stock stays at 0 and the
                            // hammer button can be tapped again.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // The hint appears immediately below. The interstitial is shown 500 ms later only
                // if one has loaded, and in that case the same view changes are applied again; if
                // none has loaded, only a log line is written.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela4.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l4a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // Replaces the first hint button with the second one, so the hints can only be
                // revealed in order.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l4a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(keySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // The second hint unlocks the video button, and hint2 becomes unclickable so this
                // step runs once.
                hintText.setText(R.string.l4b);
                hint2Button.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(Levela4.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // The interstitial is tried 500 ms after the tap, while the view intent below
                // opens the link at once in whichever app handles it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela4.this);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });
    }

    /**
     * Nothing in this class makes these buttons clickable again, so after completion only the
     * dialog responds to input.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        passButton.setClickable(false);
    }

    /**
     * Runs from both the pass path and the hammer path. The first completion writes "fthw" = 4.
     * Every completion writes "ggg4" = 1 and the current hammer stock, each through its own editor
     * applied asynchronously, and then starts the dialog timer.
     */
    public final void completeLevel() {
        disableButtons();
        if (levelDoneFlag == 0) {
            fthwPenalty = 4;
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            e.putInt("fthw", fthwPenalty);
            e.apply();
        }

        levelDoneFlag = 1;
        SharedPreferences.Editor e2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        e2.putInt("ggg4", levelDoneFlag);
        e2.apply();

        SharedPreferences.Editor e3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saving the stock here persists a hammer that was just spent, since the hammer handler
        // decrements before calling this method.
        e3.putInt("skp", hammerCount);
        e3.apply();

        completionTimer.start();
    }

    @Override
    public final void attachBaseContext(Context ctx) {
        // Wraps the context before the activity uses it, so resources load in the locale that
        // LocaleWrapper chooses.
        super.attachBaseContext(LocaleWrapper.wrap(ctx));
    }

    /**
     * The empty body ignores the back key, so the level can only be left through the menu button
     * or the completion dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        // Cancelling first stops onFinish from building a dialog on an activity that is being
        // destroyed; the sound pool is released afterwards.
        completionTimer.cancel();
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Counts down 2000 ms with 1000 ms ticks; ticks are ignored, and only the finish event does
     * work.
     */
    public final class HintCountdownTimer extends CountDownTimer {
        public HintCountdownTimer() {
            super(2000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // The skip dialog is shown when the level was opened with a hammer
            dialog = new Dialog(Levela4.this);
            // Without a hammer, dialog3 is shown and "edFs4" is stored as 0; with a hammer,
            // dialog_levelskip is shown and it is stored as 1. Both layouts need buttons with the
            // ids bale and naxer.
            if (hammerUsedFlag == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFsFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor e = levelPrefs.edit();
                e.putInt("edFs4", edFsFlag);
                e.apply();
            }
            if (hammerUsedFlag == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFsFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor e2 = levelPrefs.edit();
                e2.putInt("edFs4", edFsFlag);
                e2.apply();
            }
            // Touches outside the dialog and the back key both leave it open, so the player must
            // pick one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button nextButton = (Button) dialog.findViewById(R.id.bale);
            Button stayButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves on to the next level and finishes this one before dismissing the
                    // dialog.
                    Intent intent = new Intent(Levela4.this.getApplicationContext(), Levela5.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            stayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to the main menu and closes this level instead of advancing.
                    Intent intent = new Intent(Levela4.this.getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
