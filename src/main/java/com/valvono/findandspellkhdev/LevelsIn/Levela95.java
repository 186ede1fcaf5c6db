/*
 * Runs one puzzle level. The player completes it either by tapping four tiles in a set order or by
 * spending a hammer. Either way, completeLevel locks every control, saves progress to the default
 * SharedPreferences and starts LevelCountdownTimer; its finish shows a dialog that leads on to
 * Levela96 or back to MainActivity. Hints, the hammer refill and the video button depend on
 * interstitial and rewarded ads, each shown after a 500 ms Handler delay. The "dang" preference,
 * default true, gates every sound, and the fields hammerCount, levelCompleted, hammerUsed,
 * toggleTimes and dialog carry state between the click handlers and the timer.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela95AdLoader;
import app.ads.Levela95RewardLoader;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela95 extends AppCompatActivity implements View.OnClickListener {
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * The nine puzzle tiles; onClick checks taps on them, and only tile8, tile6, tile1 and tile9
     * advance the sequence.
     */
    public ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9;

    public Button hint1Button, hint2Button, hammerButton, youtubeButton, menuButton;
    /**
     * levelCompleted is 0 or 1 and mirrors the "ggg95" preference; hammerCount mirrors "skp" and
     * is written back by completeLevel and by the reward callback.
     */
    public int levelNumber, levelCompleted, hammerCount;
    public LinearLayout backgroundLayout;
    public TextView levelTitle;

    /**
     * Created once in onCreate and started only by completeLevel, so the end-of-level dialog
     * appears two seconds after the level is solved.
     */
    public LevelCountdownTimer timer;

    /**
     * Written to "edFs95" in onFinish: 0 after a tile solution, 1 after a hammer solution.
     */
    public int skipFlag = 0;
    /**
     * Set to 1 by the hammer button; LevelCountdownTimer.onFinish reads it to choose which end
     * dialog to show.
     */
    public int hammerUsed = 0;
    public SoundPool soundPool;
    /**
     * Both fields hold the same default preferences store; soundPrefs is read for "dang",
     * settingsPrefs for "activity_setting" (vibration).
     */
    public SharedPreferences soundPrefs, settingsPrefs;
    public Boolean soundOn;

    public int hammerSoundId;
    public int clickSoundId, chimeSoundId;
    public Vibrator vibrator;
    /**
     * Shared by the hammer-refill, hint and end-of-level dialogs; the reward callbacks dismiss
     * whichever dialog this field holds when the reward arrives.
     */
    public Dialog dialog;
    public TextView hintText;
    /**
     * Progress through the tile sequence: 0 means no correct taps yet, and 3 means tile8, tile6
     * and tile1 were tapped in that order.
     */
    public int toggleTimes;
    public String videoUrl = "https://youtube.com/shorts/1Vwz6MhGxbk";
    public SharedPreferences progressPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev95);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the second hint's rewarded ad pays out, which enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        tile1 = findViewById(R.id.ed1);
        tile2 = findViewById(R.id.ed2);
        tile3 = findViewById(R.id.btnh3);
        tile4 = findViewById(R.id.btn4);
        tile5 = findViewById(R.id.btn5);
        tile6 = findViewById(R.id.btn6);
        tile7 = findViewById(R.id.btn7);
        tile8 = findViewById(R.id.btn8);
        tile9 = findViewById(R.id.btn9);

        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);



        // The Mobile Ads SDK is initialised before the rewarded, interstitial and banner requests
        // below are made.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder rewardBuilder = new AdRequest.Builder();
        AdRequest rewardRequest = rewardBuilder.build();
        // The loader receives this activity, so its callback can work with the rewardedAd field
        // that the hammer and hint dialogs read; until that happens the field stays null and those
        // paths skip the ad.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), rewardRequest, new Levela95RewardLoader(this));


        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        // Same pattern for the interstitialAd field, which is read by hint1, the video button and
        // the end dialog.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.InterID), interstitialRequest, new Levela95AdLoader(this));

        AdView adView = findViewById(R.id.adView);


        AdRequest.Builder bannerBuilder = new AdRequest.Builder();

        AdRequest bannerRequest = bannerBuilder.build();
        adView.loadAd(bannerRequest);

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        levelTitle.setText(R.string.le95);
        // 0 means this level has not been finished before; completeLevel uses this to write "fthw"
        // only on the first completion.
        levelCompleted = sharedPreferences.getInt("ggg95", 0);

        timer = new LevelCountdownTimer();

        // Initialize sound pool
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Load sounds into the sound pool
        soundPool.load(this, R.raw.key_sound, 1);
        // Only the hammer, click and chime ids are kept; the other two loads return ids that are
        // not stored.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);

        chimeSoundId = soundPool.load(this, R.raw.chime, 1);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The saved hammer count, default 0, is shown on the hammer button at startup.
        hammerCount = sharedPref.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one hammer, the level is solved at once: the count drops by one
                // and completeLevel saves the new value under "skp". With none, a dialog offers a
                // rewarded ad instead.
                if (hammerCount >= 1) {

                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Decrement hammer count
                    hammerCount--;
                    // Update hammer count in UI
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // Save updated hammer count in shared preferences
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Setting this after completeLevel still takes effect, because the timer that
                    // reads it fires two seconds later on the same thread.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // Offer a rewarded ad when no hammers are left
                    dialog = new Dialog(Levela95.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button dugmayBale = dialog.findViewById(R.id.bale);
                    Button dugmayNa = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    dugmayBale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The rewarded ad is shown from two places: this runnable, which
                            // checks the field again after 500 ms, and the block below, which
                            // shows it immediately and then clears the field.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela95.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                // Handle the reward.
                                                hammerCount = reward.getAmount();
                                                // The reward amount replaces hammerCount rather than
                                                // adding to it, so a reward of 1 always leaves
                                                // exactly one hammer. The editor is not committed in
                                                // this code; it is passed to
                                                // UiLogHelper.updateCounterButton together with the
                                                // count and the button.
                                                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = sharedPref.edit();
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
                                rewardedAd.show(Levela95.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward) {
                                        // Handle the reward.
                                        hammerCount = reward.getAmount();
                                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = sharedPref.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field means that later taps, and the delayed
                                // runnable above, find no ad to show until the field is set again.
                                rewardedAd = null;
                            }
                        }
                    });
                    dugmayNa.setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // The hint is revealed straight away by the lines below, whether or not an ad has
                // loaded. If an interstitial exists after 500 ms, the runnable shows it and
                // re-applies the same, idempotent view changes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela95.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l95a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // Swaps hint1 for hint2 so that the player can only move on to the second hint.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l95a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela95.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button dugmayBale = dialog.findViewById(R.id.bale);
                Button dugmayNa = dialog.findViewById(R.id.naxer);
                dialog.show();
                dugmayBale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The second hint is available only through a rewarded ad; if none
                                // is loaded when the delay ends, only a toast appears and the
                                // dialog stays open.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela95.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {
                                            // On reward, the second hint text is shown, hint2
                                            // stops taking clicks and the video button is
                                            // unlocked.
                                            hintText.setText(R.string.l95b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            reward.getAmount();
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
                dugmayNa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // The field is read once so that the immediate check below and the delayed check
                // see the same value. The video intent is therefore started exactly once, after
                // the ad when one exists, otherwise at once.
                final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela95.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (adAtTap == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // The wrapped context replaces newBase, so this activity's resources are resolved through
        // whatever LocaleWrapper.wrap returns.
        Context context = LocaleWrapper.wrap(newBase);
        super.attachBaseContext(context);
    }
    /**
     * super is not called, so the back key does nothing; the level can only be left through the
     * menu button or the end dialog.
     */
    @Override
    public void onBackPressed() {
        // Disable backward navigation
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from building a dialog after the activity is
        // destroyed; the sound pool is released afterwards because no handler can play sounds once
        // the activity is gone.
        timer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Every tile tap plays the chime before the sequence is checked. Example: toggleTimes goes 0
     * after tile8 to 1, after tile6 to 2, after tile1 to 3, and tile9 then solves the level. A
     * wrong tile resets the count to 0 as described below.
     */
    @Override
    public void onClick(View v) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(chimeSoundId, 1, 1, 0, 0, 1);
        }
        // Tile8 toggles the count: from 0 it starts the sequence, and from any other value it
        // resets it, so tapping tile8 twice leaves 0.
        if (v == tile8) {
            if (toggleTimes == 0) {
                toggleTimes = 1;
            } else {
                toggleTimes = 0;
            }
        }
        // Each later step advances only from the exact previous value and otherwise resets, so
        // tile6 tapped at 0 or 2 gives 0.
        if (v == tile6) {
            if (toggleTimes == 1) {
                toggleTimes = 2;
            } else {
                toggleTimes = 0;
            }
        }
        if (v == tile1) {
            if (toggleTimes == 2) {
                toggleTimes = 3;

            } else {
                toggleTimes = 0;
            }
        }
        // Tile9 finishes the sequence only when the count is 3; otherwise it resets to 0.
        if (v == tile9) {

            if (toggleTimes == 3) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                }
                // Vibration is opt-in through "activity_setting", default false, and lasts 400 ms.
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400);
                }
                // Fades the opened background in over 1500 ms, as set through
                // FadeAnimationHelper.applyFadeTiming.
                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
                backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                backgroundLayout.startAnimation(fadeIn);
                completeLevel();
                disableButtons();
            } else {
                toggleTimes = 0;
            }
        }

        // Tiles 2, 3, 4, 5 and 7 reset progress only when the count is 1; at 2 or 3 they leave it
        // unchanged, so 8, 6, 2, 1, 9 still solves the level.
        if (v == tile2 && toggleTimes == 1) {
            toggleTimes = 0;
        }
        if (v == tile3 && toggleTimes == 1) {
            toggleTimes = 0;
        }
        if (v == tile4 && toggleTimes == 1) {
            toggleTimes = 0;
        }
        if (v == tile5 && toggleTimes == 1) {
            toggleTimes = 0;
        }
        if (v == tile7 && toggleTimes == 1) {
            toggleTimes = 0;
        }
    }


    /**
     * Only clickability is switched off here, not visibility or enabled state, so the views stay
     * on screen but ignore taps from then on.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tile1.setClickable(false);
        tile2.setClickable(false);
        tile3.setClickable(false);
        tile4.setClickable(false);
        tile5.setClickable(false);
        tile6.setClickable(false);
        tile7.setClickable(false);
        tile8.setClickable(false);
        tile9.setClickable(false);
    }


    /**
     * Called by the tile path and by the hammer path. Buttons are disabled first, so neither path
     * can fire again, and the timer start is the last step.
     */
    public final void completeLevel() {
        disableButtons();

        // Set level number (specific to each level class)
        if (levelCompleted == 0) {
            // Written only on the first completion, while levelCompleted is still 0; replaying a
            // finished level leaves "fthw" as it was.
            levelNumber = 95;
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // From here on, the level is recorded as completed in "ggg95".
        levelCompleted = 1;
        // Updating shared preferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("ggg95", levelCompleted);
        editor.apply();

        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = sharedPref2.edit();
        // Persists the current hammerCount: the decremented value on the hammer path, and the
        // unchanged value on the tile path.
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        timer.start();
    }

    /**
     * Used only as a two-second delay; onTick is empty and all the work happens in onFinish.
     */
    public final class LevelCountdownTimer extends CountDownTimer {

        public LevelCountdownTimer() {
            // 2000 ms in total, with ticks every 1000 ms that do nothing.
            super(2000, 1000);
        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // A new Dialog replaces the dialog field, so any earlier dialog held there is no
            // longer referenced by it.
            dialog = new Dialog(Levela95.this);
            // hammerUsed picks both the layout and the value stored in "edFs95": 0 gives dialog3
            // and 0, and 1 gives dialog_levelskip and 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                progressPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = progressPrefs.edit();
                editor.putInt("edFs95", skipFlag);
                editor.apply();

            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                progressPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = progressPrefs.edit();
                editor.putInt("edFs95", skipFlag);
                editor.apply();
            }


            // Both cancel settings are off, so the dialog can only be closed with one of its two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button bale = dialog.findViewById(R.id.bale);
            Button na = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same single-read pattern as the video button: Levela96 starts once, after
                    // the ad when one exists, otherwise at once.
                    final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adAtTap != null) {
                                adAtTap.show(Levela95.this);
                                Intent intent = new Intent(getApplicationContext(), Levela96.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (adAtTap == null) {
                        Intent intent = new Intent(getApplicationContext(), Levela96.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            na.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining returns to MainActivity instead of the next level; finish() keeps
                    // this level out of the back stack.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });
        }

    }


}
