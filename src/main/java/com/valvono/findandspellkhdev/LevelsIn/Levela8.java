/*
 * Runs one level of a light-bulb puzzle: six bulb buttons each toggle a fixed set of bulbs, and
 * when all six are lit the screen plays a sound, optionally vibrates, fades in an opened image and
 * locks every button. finishLevel records progress in the default SharedPreferences and starts
 * FinishTimer, whose onFinish shows a non-cancelable dialog leading to Levela9 or MainActivity. A
 * stored hammer count lets the player skip the puzzle through the same finishLevel path, and
 * rewarded ads either refill hammers or unlock a second hint and the video button. Interstitial
 * ads are shown before the first hint and before the video. Every handler relies on soundPool,
 * preferences, finishTimer and the views that onCreate sets up.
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

import app.ads.AdLoadLogCallback2;
import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.EtaRewardedLoader;
import app.ads.FadeAnimationHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own click listener for the six bulb buttons. Every other button gets an
 * anonymous listener in onCreate.
 */
public class Levela8 extends AppCompatActivity implements View.OnClickListener {
    public Button menuButton;
    public Button bulb1Button;
    public Button bulb2Button;
    public Button bulb3Button;
    public Button bulb4Button;
    public Button bulb5Button;
    public Button bulb6Button;
    public Button hammerButton;
    public Button youtubeButton;
    public Button hintRevealButton;
    public Button hintSolveButton;
    /**
     * Re-read from the "dang" preference (default true) before each sound, so a changed sound
     * setting takes effect without recreating the activity.
     */
    public Boolean soundEnabled;
    public int clickSoundId;
    public int chimeSoundId;
    public TextView title;
    public TextView hintTextView;
    public LinearLayout container;
    /**
     * Stored under "edFs8" when the finish dialog opens: 0 after a normal solve, 1 after a hammer
     * skip.
     */
    public int skipFlag = 0;
    public String videoUrl = "https://youtu.be/exampleVideo?list=examplePlaylist";
    public SoundPool soundPool;
    public int openSoundId;
    public Vibrator vibrator;
    public SharedPreferences prefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences preferences;
    public Dialog dialog;
    /**
     * Loaded from "ggg8" in onCreate. finishLevel writes "fthw" only while it is still 0, then
     * sets it to 1.
     */
    public int levelDone = 0;
    public int completedCount;
    /**
     * Created in onCreate and cancelled in onDestroy, so its delayed dialog cannot open after the
     * activity is gone.
     */
    public FinishTimer finishTimer;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Lit state of each bulb. All start false, and onClick and checkSolved keep them in step with
     * the blue_bulb / large_of_bulb backgrounds.
     */
    public Boolean bulb1On = false, bulb2On = false, bulb3On = false, bulb4On = false, bulb5On = false, bulb6On = false;
    /**
     * Mirrors the "skp" preference. It is loaded in onCreate, decremented by a hammer use,
     * replaced by a reward amount, and written back by finishLevel.
     */
    public int hammerCount;
    // 1 when the level was skipped with a hammer
    public int hammerUsed = 0;


    /**
     * Does nothing unless all six flags are true. It then repaints every bulb blue, plays
     * openSoundId if sound is on, vibrates for 400 ms when "activity_setting" is true, and fades
     * the container from alpha 0 to 1 (1500L passed to the helper) behind the opened image before
     * calling finishLevel.
     */
    public final void checkSolved() {
        if (bulb1On && bulb2On && bulb3On && bulb4On && bulb5On && bulb6On) {
            bulb1Button.setBackgroundResource(R.drawable.blue_bulb);
            bulb2Button.setBackgroundResource(R.drawable.blue_bulb);
            bulb3Button.setBackgroundResource(R.drawable.blue_bulb);
            bulb4Button.setBackgroundResource(R.drawable.blue_bulb);
            bulb5Button.setBackgroundResource(R.drawable.blue_bulb);
            bulb6Button.setBackgroundResource(R.drawable.blue_bulb);
            soundEnabled = preferences.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);

            container.setBackgroundResource(R.drawable.opened_qf);
            container.startAnimation(fadeIn);
            finishLevel();

        }
    }


    /**
     * The context returned by LocaleWrapper.wrap becomes this activity's base context, so every
     * resource lookup here, including the R.string texts, goes through it.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }




    /**
     * Shared end of the level for both a solve and a hammer skip. It first makes every button
     * unclickable so no further press can change bulbs or start another ad while the timer runs.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        hintRevealButton.setClickable(false);
        hintSolveButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        bulb1Button.setClickable(false);
        bulb2Button.setClickable(false);
        bulb3Button.setClickable(false);
        bulb4Button.setClickable(false);
        bulb5Button.setClickable(false);
        bulb6Button.setClickable(false);

        // Only the first completion stores 8 under "fthw". If "ggg8" was already 1 when onCreate
        // ran, replaying the level leaves "fthw" as it is.
        if (levelDone == 0) {
            completedCount = 8;
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", completedCount);
            editor.apply();
        }
        levelDone = 1;
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg8", levelDone);
        editor.apply();

        // Persists the current hammerCount. On the hammer path this is the value already reduced
        // by one, so the spent hammer stays spent.
        android.content.SharedPreferences.Editor editor22 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor22.putInt("skp", hammerCount);
        editor22.apply();

        // The dialog is deferred by two seconds so the sound and fade can play first. Calling
        // start again on a running CountDownTimer restarts its countdown.
        finishTimer.start();
    }

    /**
     * Counts down 2000 ms with 1000 ms ticks. Only onFinish has work to do.
     */
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        /**
         * Chooses the dialog layout from hammerUsed: dialog3 for a solve (0) and dialog_levelskip
         * for a hammer skip (1). Both branches store the matching skipFlag under "edFs8" before
         * the buttons are wired.
         */
        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela8.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                android.content.SharedPreferences.Editor editor125 = prefs.edit();
                editor125.putInt("edFs8", skipFlag);
                editor125.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                android.content.SharedPreferences.Editor editor125 = prefs.edit();
                editor125.putInt("edFs8", skipFlag);
                editor125.apply();
            }

            // With both cancel paths off and onBackPressed empty, the player can leave only
            // through one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();


            // Opens Levela9, finishes this activity and then dismisses the dialog.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Levela9.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });

            // Returns to MainActivity instead of the next level.
            naxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });

        }
    }


    /**
     * Binds the views, starts loading both ads, reads sound, vibration, hammer and completion
     * state from the default preferences, builds the SoundPool, and wires the menu, hammer, hint
     * and video buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev8);

        hintRevealButton = findViewById(R.id.hint1);
        hintSolveButton = findViewById(R.id.hint22);
        container = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        title = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until a rewarded ad is earned from the second-hint
        // dialog.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        bulb1Button = findViewById(R.id.ed1);
        bulb2Button = findViewById(R.id.ed2);
        bulb3Button = findViewById(R.id.btno3);
        bulb4Button = findViewById(R.id.btn4);
        bulb5Button = findViewById(R.id.btn5);
        bulb6Button = findViewById(R.id.btn6);
        bulb1Button.setOnClickListener(this);
        bulb2Button.setOnClickListener(this);
        bulb3Button.setOnClickListener(this);
        bulb4Button.setOnClickListener(this);
        bulb5Button.setOnClickListener(this);
        bulb6Button.setOnClickListener(this);

        // The rewarded and interstitial loads each receive this activity through their callback.
        // The handlers below treat rewardedAd and interstitialAd only as possibly null.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.rewarded.RewardedAd.load(
                this,
                getString(R.string.reward_hammer),
                adRequest,
                new EtaRewardedLoader(this));

        AdRequest adRequest22 = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.InterID),
                adRequest22,
                new AdLoadLogCallback2(this));


        // Both fields hold the default SharedPreferences of the base context. Sound is read
        // through one field, and vibration through the other via PrefsHelper.
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // The stored hammer count is shown on the hammer button at startup. A missing "skp" gives
        // 0.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        title.setText(R.string.le8);

        // Must be read before any finishLevel call, because finishLevel uses it to decide whether
        // "fthw" is written.
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg8", 0);

        finishTimer = new FinishTimer();

        // A pool sized for two streams, built from sonification usage and content-type attributes,
        // with hintTextView and View.INVISIBLE also passed to the attribute helper.
        SoundPool pool = SoundAnimationUtils.createSoundPool(2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool = pool;
        pool.load(this, R.raw.key_sound, 1);
        // Only openSoundId, clickSoundId and chimeSoundId are kept. The bulbs use chime, most
        // buttons use click, and a solve or hammer skip uses open.
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId = soundPool.load(this, R.raw.chime, 1);


        // Leaves the level for MainActivity without writing any progress.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = preferences.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // A hammer skips the puzzle when at least one is stored. With none left, a dialog offers a
        // rewarded ad instead.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hammerCount >= 1) {
                    soundEnabled = preferences.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                    }
                    // Example: with "skp" = 3, the button now shows 2, and finishLevel writes 2
                    // back under "skp".
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                    container.setBackgroundResource(R.drawable.opened_qf);
                    // Set after finishLevel, yet still seen by FinishTimer.onFinish, which runs
                    // about two seconds later and then picks the level-skip dialog. Unlike
                    // checkSolved, this path starts no fade animation and no vibration.
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {
                    // Unlike the finish dialog, setCancelable(false) is not called here, so only
                    // outside touches are blocked.
                    dialog = new Dialog(Levela8.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {


                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela8.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {
                                                hammerCount = item.getAmount();
                                                android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }

                                }
                            }, 500);

                            // On a reward, hammerCount is set to the reward amount rather than
                            // increased by it. The editor holding the new "skp" value is passed to
                            // UiLogHelper.updateCounterButton along with the button, and no apply
                            // call is made here.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela8.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        hammerCount = item.getAmount();
                                        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Clearing the field after show keeps a later press from showing
                                // the same RewardedAd object again.
                                rewardedAd = null;
                            }


                        }
                    });

                    // Closes the offer without showing an ad. The hammer count stays at zero.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });
                }
            }

        });


        // First hint: it shows text l8a, hides this button and shows the second-hint button.
        hintRevealButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                soundEnabled = preferences.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // If an interstitial is loaded, it is shown after 500 ms and the same view changes
                // as below are applied again. Without one, only a log line is written.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela8.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l8a);
                            hintRevealButton.setVisibility(View.GONE);
                            hintRevealButton.setEnabled(false);
                            hintSolveButton.setEnabled(true);
                            hintSolveButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The hint is revealed at once whether or not an ad is loaded. The delayed block
                // only adds the interstitial.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l8a);
                hintRevealButton.setVisibility(View.GONE);
                hintRevealButton.setEnabled(false);
                hintSolveButton.setEnabled(true);
                hintSolveButton.setVisibility(View.VISIBLE);
            }
        });



        // Second hint: each press opens a dialog offering a rewarded ad in exchange for text l8b
        // and the video link.
        hintSolveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela8.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View v) {
                        soundEnabled = preferences.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        // Waits 500 ms after the click sound before checking for a rewarded ad.
                        // With none loaded, the player sees a toast and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela8.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            // This runs only once the reward is earned. It
                                            // replaces the hint text, makes the second-hint button
                                            // unclickable and enables the video button with its
                                            // clickable background.
                                            hintTextView.setText(R.string.l8b);
                                            hintSolveButton.setClickable(false);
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

                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });


        // Opens videoUrl in an ACTION_VIEW intent, after an interstitial when one was loaded at
        // the moment of the click.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = preferences.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // Captured at click time so that exactly one path opens the browser: the delayed
                // block when an ad was loaded, or the block below when it was not.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela8.this);

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(browserIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                if (!adLoaded) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(browserIntent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });

    }




    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {

    }

    /**
     * Cancels the timer before teardown so onFinish cannot build a dialog for a destroyed
     * activity. It then releases the pool's loaded sounds.
     */
    @Override
    protected void onDestroy() {
        finishTimer.cancel();
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }


    /**
     * Each bulb press plays the chime and then toggles a fixed set of bulbs. Example: from all six
     * off, pressing bulb 2 (lights 1, 2 and 6), bulb 3 (lights 3 and 4) and bulb 5 (lights 5)
     * leaves all six lit, and the check after the bulb-5 toggle finishes the level. Bulbs 3 and 4
     * toggle the same pair, so pressing both cancels out.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = preferences.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(chimeSoundId, 1, 1, 0, 0, 1);
        }

        //1; 2,1&6
        if (v == bulb1Button) {
            if (!bulb1On) {
                bulb1On = true;
                bulb1Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb1On = false;
                bulb1Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

        // Toggles bulbs 2, 1 and 6 in that order. checkSolved runs after the bulb-2 toggle only
        // when bulb 2 turned on, after the bulb-1 toggle only when bulb 1 turned off, and once
        // more at the end.
        if (v == bulb2Button) {
            if (!bulb2On) {
                bulb2On = true;
                bulb2Button.setBackgroundResource(R.drawable.blue_bulb);
                checkSolved();
            } else {
                bulb2On = false;
                bulb2Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            if (!bulb1On) {
                bulb1On = true;
                bulb1Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb1On = false;
                bulb1Button.setBackgroundResource(R.drawable.large_of_bulb);
                checkSolved();
            }
            if (!bulb6On) {
                bulb6On = true;
                bulb6Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb6On = false;
                bulb6Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        //3&4
        if (v == bulb3Button) {
            // Bulbs 3 and 4 flip each other. checkSolved runs after each single flip, so the
            // all-on test also sees the state between the two flips, not just the final one.
            if (!bulb3On) {
                bulb3On = true;
                bulb3Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb3On = false;
                bulb3Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
            if (!bulb4On) {
                bulb4On = true;
                bulb4Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb4On = false;
                bulb4Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulb4Button) {
            if (!bulb4On) {
                bulb4On = true;
                bulb4Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb4On = false;
                bulb4Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
            if (!bulb3On) {
                bulb3On = true;
                bulb3Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb3On = false;
                bulb3Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

        //5
        if (v == bulb5Button) {
            // Bulb 5 is the only button that affects bulb 5 alone, which makes it the last step in
            // the example solution above.
            if (!bulb5On) {
                bulb5On = true;
                bulb5Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb5On = false;
                bulb5Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        //6,5&2
        if (v == bulb6Button) {
            // Toggles bulbs 5, 6 and 2 in that order. Example: from all off, pressing bulb 6 and
            // then bulb 2 leaves only bulbs 1 and 5 lit, because 6 and 2 are each flipped twice.
            if (!bulb5On) {
                bulb5On = true;
                bulb5Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb5On = false;
                bulb5Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
            if (!bulb6On) {
                bulb6On = true;
                bulb6Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb6On = false;
                bulb6Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
            if (!bulb2On) {
                bulb2On = true;
                bulb2Button.setBackgroundResource(R.drawable.blue_bulb);
            } else {
                bulb2On = false;
                bulb2Button.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }


    }



}
