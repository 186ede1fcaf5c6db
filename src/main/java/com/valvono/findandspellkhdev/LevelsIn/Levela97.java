/*
 * Runs one level of a tile puzzle as an Android activity. There are 25 tiles, and a tile only
 * extends a run when nothing is open yet or when the tile numbered one lower was the last one
 * opened. Every tile tap goes through onClick, which updates the shared counters flippedCount and
 * lastOpenedTile and the per-tile revealed flags, then calls checkLevelComplete. A tap out of
 * order starts TileResetTimer, which turns every tile back and zeroes that state. Completing the
 * puzzle, or spending a stored hammer, goes through saveProgress, which writes progress to the
 * default shared preferences and starts LevelCompleteTimer, whose dialog leads on to Levela98 or
 * back to MainActivity. Rewarded ads refill the hammer counter and unlock a second hint and a
 * video link, and interstitial ads, when loaded, are shown with the first hint, the video link and
 * the move to the next level.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.AdLoadCallbackLi;
import app.ads.LoadedAdLoaderEight;

/**
 * Tile views use this activity itself as their click listener, so all 25 tiles share the single
 * onClick below, while the other buttons get anonymous listeners in onCreate.
 */
public class Levela97 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Only read in this class, each time behind a null check; nothing here assigns it, and the
     * load callback built in onCreate receives this activity.
     */
    public InterstitialAd interstitialAd;
    public TextView levelTitle;
    /**
     * Read behind null checks before each show; the hammer dialog sets it back to null after its
     * immediate show, while the hint dialog leaves it as it is.
     */
    public RewardedAd rewardedAd;
    public Dialog dialog;
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * settingsPrefs and vibrationPrefs both come from the default shared preferences, so they read
     * one store under different keys; levelPrefs is only filled when the completion dialog is
     * built.
     */
    public SharedPreferences settingsPrefs, vibrationPrefs,levelPrefs;
    /**
     * The three sound ids come from soundPool.load in onCreate; hammerCount mirrors the "skp"
     * preference and is written back by saveProgress and by the reward callback.
     */
    public int openSoundId, keySoundId, clickSoundId, hammerCount;
    /**
     * Re-read from the "dang" preference, default true, right before every sound, so a change to
     * that setting takes effect on the next tap without restarting the level.
     */
    public Boolean soundEnabled;
    /**
     * Held as 25 separate fields, so every step that touches all tiles (listeners, locking,
     * unlocking, resetting images) lists them one by one.
     */
    public ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12
            , tile13, tile14, tile15, tile16, tile17, tile18, tile19, tile20, tile21, tile22, tile23, tile24, tile25;
    public LevelCompleteTimer levelCompleteTimer;
    public TileResetTimer tileResetTimer;
    /**
     * flippedCount counts tile flips since the last reset, from 0 up to 25; levelCompleted is 0
     * until this level has been saved once and 1 after; hammerUsed becomes 1 when a hammer is
     * spent and picks the completion dialog layout.
     */
    public int flippedCount, levelNumber, levelCompleted, hammerUsed;
    public Button mainMenuButton, hint2Button, hintButton, hammerButton, youtubeButton;
    public LinearLayout contentLayout;
    public TextView hintText;
    /**
     * One flag per tile, true once the tile has been counted, so a second tap on an open tile
     * neither bumps flippedCount nor moves lastOpenedTile; only TileResetTimer.onFinish sets them
     * back to false.
     */
    public boolean tile1Revealed, tile2Revealed, tile3Revealed, tile4Revealed, tile5Revealed, tile6Revealed, tile7Revealed, tile8Revealed, tile9Revealed, tile10Revealed, tile11Revealed, tile12Revealed
            , tile13Revealed, tile14Revealed, tile15Revealed, tile16Revealed, tile17Revealed, tile18Revealed, tile19Revealed, tile20Revealed, tile21Revealed, tile22Revealed, tile23Revealed, tile24Revealed, tile25Revealed;
    /**
     * Number of the tile that last extended the run, or 0 when no run is open; each tile N above 1
     * accepts the tap as a step only if this is 0 or N - 1.
     */
    public int lastOpenedTile;
    /**
     * Mirrors the value written under "edFs97" when the completion dialog is built: 0 for a normal
     * finish, 1 when a hammer was used.
     */
    public int dialogChoice = 0;
    public String youtubeUrl = "https://youtube.com/shorts/exampleVideo97";


    /**
     * Every resource lookup in this activity, including the strings and layouts loaded in
     * onCreate, goes through the context returned by LocaleWrapper.wrap.
     */
    @Override
    public void attachBaseContext(Context newBase) {


        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before any findViewById below, or every lookup would return
        // null and the first setOnClickListener call would throw.
        setContentView(R.layout.lev97);
        hintButton = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        contentLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton= findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the rewarded ad behind the second hint pays out and enables it.
        youtubeButton.setEnabled(false);
        mainMenuButton = findViewById(R.id.hint);
        tile1 = findViewById(R.id.bt_cll1);
        tile2 = findViewById(R.id.bt_cll2);
        tile3 = findViewById(R.id.bt_cll3);
        tile4 = findViewById(R.id.bt_cll4);
        tile5 = findViewById(R.id.bt_cll5);
        tile6 = findViewById(R.id.bt_cll6);
        tile7 = findViewById(R.id.bt_cll7);
        tile8 = findViewById(R.id.bt_cll8);
        tile9 = findViewById(R.id.bt_cll9);
        tile10 = findViewById(R.id.bt_cll10);
        tile11 = findViewById(R.id.bt_cll11);
        tile12 = findViewById(R.id.bt_cll12);
        tile13 = findViewById(R.id.bt_cll13);
        tile14 = findViewById(R.id.bt_cll14);
        tile15 = findViewById(R.id.bt_cll15);
        tile16 = findViewById(R.id.bt_cll16);
        tile17 = findViewById(R.id.bt_cll17);
        tile18 = findViewById(R.id.bt_cll18);
        tile19 = findViewById(R.id.bt_cll19);
        tile20 = findViewById(R.id.bt_cll20);
        tile21 = findViewById(R.id.bt_cll21);
        tile22 = findViewById(R.id.bt_cll22);
        tile23 = findViewById(R.id.bt_cll23);
        tile24 = findViewById(R.id.bt_cll24);
        tile25 = findViewById(R.id.bt_cll25);
        // All 25 tiles route to onClick(View), which tells them apart by reference comparison.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);
        tile10.setOnClickListener(this);
        tile11.setOnClickListener(this);
        tile12.setOnClickListener(this);
        tile13.setOnClickListener(this);
        tile14.setOnClickListener(this);
        tile15.setOnClickListener(this);
        tile16.setOnClickListener(this);
        tile17.setOnClickListener(this);
        tile18.setOnClickListener(this);
        tile19.setOnClickListener(this);
        tile20.setOnClickListener(this);
        tile21.setOnClickListener(this);
        tile22.setOnClickListener(this);
        tile23.setOnClickListener(this);
        tile24.setOnClickListener(this);
        tile25.setOnClickListener(this);

        // Both ad fields start out null and are only read behind null checks, so the level keeps
        // working when no ad has loaded.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest = new AdRequest.Builder().build();
        // This rewarded ad serves both the hammer offer and the second hint; the callback receives
        // this activity.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadCallbackLi(this));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new LoadedAdLoaderEight(this));
        // The banner's load result is not observed, and the view is not referenced again after
        // this.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();

        adView.loadAd(adRequest1);

        // Both fields point at the same default preferences; the sound flag is read through
        // settingsPrefs and the vibration flag through vibrationPrefs.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Levela97.this);
        levelTitle.setText(R.string.le97);
        // 0 means this level has never been saved; saveProgress uses it to write "fthw" only on
        // the first save.
        levelCompleted = defaultPrefs.getInt("ggg97", 0);

        // Initialize timers
        levelCompleteTimer = new LevelCompleteTimer();
        // Each timer is created once here and restarted with start() as needed; onDestroy cancels
        // LevelCompleteTimer.
        tileResetTimer = new TileResetTimer();

        // Setup sound pool
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // soundPool.load returns the id that play() needs later, so the ids are kept in fields for
        // the listeners below.
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // Stored hammer count, 0 when the key is absent; it is shown on the hammer button right
        // away.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp",0);
        ButtonTextWriter.appendAndSetText(new StringBuilder(""),hammerCount,hammerButton);
        // The back key is ignored by onBackPressed, so this button is one of the few ways out of
        // the level; finish() closes this activity after the menu is started.
        mainMenuButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  soundEnabled = settingsPrefs.getBoolean("dang", true);
                                                  if (soundEnabled) {
                                                      soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                                                  }
                                                  Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                                  startActivity(intent);
                                                  finish();

                                              }
                                          }
        );

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With at least one hammer the level is skipped at once: one hammer is taken off,
                // the count is saved, and saveProgress starts the completion timer just as a
                // finished puzzle would. Example: a count of 2 becomes 1, the button shows 1, and
                // about 2 seconds later the level-skip dialog appears.
                if (hammerCount >=1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1f, 1f, 0, 0, 1f);
                    }
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(new StringBuilder(""),hammerCount,hammerButton);
                    // saveProgress also locks every tile and button and starts LevelCompleteTimer,
                    // so the dialog follows about 2 seconds later.
                    saveProgress();
                    // Stops a pending reset so it does not turn the tiles back under the opened
                    // background after the skip.
                    tileResetTimer.cancel();
                    contentLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after saveProgress, which still works because LevelCompleteTimer only
                    // reads hammerUsed when it finishes about 2 seconds later; that read picks the
                    // level-skip layout.
                    hammerUsed = 1;
                } else if (hammerCount <=0) {
                    dialog = new Dialog(Levela97.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button faera99 = dialog.findViewById(R.id.bale);
                    Button giraw97 = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    faera99.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // The immediate show further down clears rewardedAd right after it, so
                            // this runnable, run 500 ms later, finds null and shows nothing unless
                            // the field has been set again in between.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela97.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count instead of
                                                // adding to it; this branch only runs with 0 or
                                                // fewer hammers, so an amount of 1 leaves exactly 1.
                                                hammerCount = rewardItem.getAmount();

                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                // No apply or commit is called on this editor here;
                                                // it is handed to UiLogHelper together with the new
                                                // count and the hammer button.
                                                UiLogHelper.updateCounterButton(new StringBuilder(""),hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            // Shown at once when an ad is loaded; the reward callback runs later,
                            // once the reward is earned, and sets the count, closes the dialog and
                            // shows the toast from there.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela97.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();

                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(new StringBuilder(""),hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field keeps this ad from being shown again by a
                                // later tap.
                                rewardedAd = null;
                            }
                        }
                    });

                    // Closes the offer without a reward and leaves the count unchanged.
                    giraw97.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // The first hint needs no reward: the click sound plays, the hint text appears at once and
        // the button is swapped for the second-hint button; an interstitial, if one is loaded, is
        // shown 500 ms later.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // interstitialAd is read when this runs, not at tap time; the UI changes
                        // after the show repeat those already made on the tap, so the screen ends
                        // up the same either way.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela97.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l97a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");

                        }

                    }
                }, 500);
                // These run on the tap itself, so the hint appears whether or not any ad is
                // loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l97a);
                hintButton.setVisibility(View.GONE);
                hintButton.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // The second hint costs a rewarded ad; its dialog also blocks outside touches, and the
        // hint text only changes inside the reward callback.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog = new Dialog(Levela97.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button faera99 = dialog.findViewById(R.id.bale);
                Button giraw97 = dialog.findViewById(R.id.naxer);
                dialog.show();

                faera99.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        // The field is read when the runnable runs, 500 ms after the tap, so an ad
                        // that became available during the delay is still used.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela97.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only on an earned reward: the hint text changes, the
                                            // second-hint button stops taking clicks, and the
                                            // video button becomes usable with its active
                                            // background.
                                            hintText.setText(R.string.l97b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            rewardItem.getAmount();
                                            dialog.dismiss();

                                        }
                                    });
                                } else {
                                    // With no ad loaded the dialog stays open, so the user can tap
                                    // again later.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);

                    }
                });

                giraw97.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Opens the level's video link in whatever app handles ACTION_VIEW for it, showing an
        // interstitial first when one is loaded.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                }
                // The ad is read once, at tap time, and both paths below branch on this same
                // value, so exactly one of them opens the link: 500 ms later behind the ad when
                // there is one, at once when there is not.
                final InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela97.this);
                            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                            startActivity(intent1);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");

                        }

                    }
                }, 500);
                if (adAtTap == null) {
                    Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                    startActivity(intent1);
                    Log.i("Video", "Video Playing....");
                }
            }
        });

    }

    /**
     * Handles taps on every tile. Each tile block runs only for its own view and only while that
     * tile is still unrevealed, so a tap on an open tile plays the key sound and changes nothing
     * else.
     */
    @Override
    public void onClick(View v) {
        // The sound plays before the tile checks, so it also sounds for taps that are ignored.
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) soundPool.play(keySoundId, 1f, 1f, 0, 0, 1f);

        // Tile 1 differs from the others. It opens a run only from 0 and starts a reset in any
        // other case.
        if (v == tile1 && !tile1Revealed) {
            tile1.setBackgroundResource(R.drawable.chwargosha_d);
            flippedCount++;
            checkLevelComplete();
            if (lastOpenedTile == 0) {
                lastOpenedTile = 1;
            }else {
                tileResetTimer.start();
            }
            tile1Revealed = true;
        }

        // Tiles 2 to 25 follow one pattern: show the opened image, count the flip, check for
        // completion, mark the tile, then either extend the run or start a reset.
        if (v == tile2 && !tile2Revealed) {
            tile2.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            // checkLevelComplete runs before lastOpenedTile is updated, so on the 25th flip it
            // sees the tile opened just before; tapping tile1 through tile25 in order reaches it
            // with lastOpenedTile at 24.
            checkLevelComplete();
            tile2Revealed = true;
            // Example: after tile1 the value is 1, so tile2 sets it to 2; if the value were 5,
            // tile2 would start the reset instead, still counting the flip and staying marked
            // until the reset finishes.
            if (lastOpenedTile ==0 || lastOpenedTile == 1) {
                lastOpenedTile = 2;
            } else {
                tileResetTimer.start();

            }
        }

        if (v == tile3 && !tile3Revealed) {
            tile3.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile3Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 2) {
                lastOpenedTile = 3;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile4 && !tile4Revealed) {
            tile4.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile4Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 3) {
                lastOpenedTile = 4;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile5 && !tile5Revealed) {
            tile5.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile5Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 4) {
                lastOpenedTile = 5;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile6 && !tile6Revealed) {
            tile6.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile6Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 5) {
                lastOpenedTile = 6;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile7 && !tile7Revealed) {
            tile7.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile7Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 6) {
                lastOpenedTile = 7;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile8 && !tile8Revealed) {
            tile8.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile8Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 7) {
                lastOpenedTile = 8;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile9 && !tile9Revealed) {
            tile9.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile9Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 8) {
                lastOpenedTile = 9;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile10 && !tile10Revealed) {
            tile10.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile10Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 9) {
                lastOpenedTile = 10;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile11 && !tile11Revealed) {
            tile11.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile11Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 10) {
                lastOpenedTile = 11;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile12 && !tile12Revealed) {
            tile12.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile12Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 11) {
                lastOpenedTile = 12;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile13 && !tile13Revealed) {
            tile13.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile13Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 12) {
                lastOpenedTile = 13;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile14 && !tile14Revealed) {
            tile14.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile14Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 13) {
                lastOpenedTile = 14;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile15 && !tile15Revealed) {
            tile15.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile15Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 14) {
                lastOpenedTile = 15;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile16 && !tile16Revealed) {
            tile16.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile16Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 15) {
                lastOpenedTile = 16;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile17 && !tile17Revealed) {
            tile17.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile17Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 16) {
                lastOpenedTile = 17;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile18 && !tile18Revealed) {
            tile18.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile18Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 17) {
                lastOpenedTile = 18;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile19 && !tile19Revealed) {
            tile19.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile19Revealed = true;

            if (lastOpenedTile ==0 || lastOpenedTile == 18) {
                lastOpenedTile = 19;
            } else {

                tileResetTimer.start();
            }
        }

        if (v == tile20 && !tile20Revealed) {
            tile20.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile20Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 19) {
                lastOpenedTile = 20;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile21 && !tile21Revealed) {
            tile21.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile21Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 20) {
                lastOpenedTile = 21;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile22 && !tile22Revealed) {
            tile22.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile22Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 21) {
                lastOpenedTile = 22;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile23 && !tile23Revealed) {
            tile23.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile23Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 22) {
                lastOpenedTile = 23;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile24 && !tile24Revealed) {
            tile24.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile24Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 23) {
                lastOpenedTile = 24;
            } else {
                tileResetTimer.start();
            }
        }

        if (v == tile25 && !tile25Revealed) {
            tile25.setBackgroundResource(R.drawable.chwargosha_d);

            flippedCount++;
            checkLevelComplete();
            tile25Revealed = true;
            if (lastOpenedTile ==0 || lastOpenedTile == 24) {
                lastOpenedTile = 15;
            } else {
                tileResetTimer.start();
            }
        }

    }

    /**
     * Called after each counted flip; it acts only when all 25 tiles have been counted and the run
     * stood at tile24 at that moment. Then it locks the screen, plays the open sound, may vibrate,
     * fades in the opened background, saves progress and stops any pending reset.
     */
    public final void checkLevelComplete() {
        // Example: taps on tile1 to tile24 in order give flippedCount 24 and lastOpenedTile 24;
        // the tile25 tap raises flippedCount to 25 before this check runs, so both conditions
        // hold.
        if (flippedCount == 25 && lastOpenedTile == 24) {
            disableTiles();
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1f, 1f, 0, 0, 1f);
            }

            // Vibrates for 400 ms only when the "activity_setting" lookup, which defaults to
            // false, comes back true.
            if (PrefsHelper.getBoolean(vibrationPrefs,"activity_setting",false)== true) {
                vibrator.vibrate(400);
            }
            // The background fades from fully transparent to fully opaque; 1500 is the timing
            // value passed to the helper.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0f, 1f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500);
            contentLayout.setBackgroundResource(R.drawable.opened_qf);
            contentLayout.startAnimation(fadeInAnimation);
            // saveProgress starts LevelCompleteTimer, so the result dialog follows about 2 seconds
            // after this tap.
            saveProgress();
            disableTiles();
            // Cancels a reset that an earlier out-of-order tap may have started, so the finished
            // tiles are not turned back.
            tileResetTimer.cancel();
        }
    }

    /**
     * Turns off clicks on the five buttons and all 25 tiles; only TileResetTimer.onFinish makes
     * tiles clickable again, and nothing in this class turns the five buttons back on.
     */
    public final void disableTiles() {
        mainMenuButton.setClickable(false);
        hintButton.setClickable(false);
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
        tile10.setClickable(false);
        tile11.setClickable(false);
        tile12.setClickable(false);
        tile13.setClickable(false);
        tile14.setClickable(false);
        tile15.setClickable(false);
        tile16.setClickable(false);
        tile17.setClickable(false);
        tile18.setClickable(false);
        tile19.setClickable(false);
        tile20.setClickable(false);
        tile21.setClickable(false);
        tile22.setClickable(false);
        tile23.setClickable(false);
        tile24.setClickable(false);
        tile25.setClickable(false);
    }

    /**
     * Left empty, so the back key does nothing and the level can only be left through this
     * activity's buttons and dialogs.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Cancels the completion timer so its dialog is not built after the activity is gone, then
     * releases the sound pool's resources before the superclass call.
     */
    @Override
    protected void onDestroy() {
        levelCompleteTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Waits 2000 ms after saveProgress starts it, then shows the result dialog; its 1000 ms ticks
     * do nothing.
     */
    public final class LevelCompleteTimer extends CountDownTimer {
        public LevelCompleteTimer() {
            super(2000, 1000);
        }

        /**
         * Builds the result dialog; hammerUsed picks the layout and the value stored under
         * "edFs97". Both layouts need views with ids bale and naxer, since both are looked up
         * without a null check and given listeners.
         */
        public void onFinish() {
            dialog = new Dialog(Levela97.this);
            // With no hammer used, the normal completion layout is shown and 0 is stored.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogChoice = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs97", dialogChoice);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogChoice =1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs97", dialogChoice);
                editor.apply();
            }
            // Neither an outside touch nor the back key closes this dialog, so one of its two
            // buttons has to be used.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button nextButton = dialog.findViewById(R.id.bale);
            Button menuButton = dialog.findViewById(R.id.naxer);
            dialog.show();

            // Goes on to Levela98, behind an interstitial when one is loaded.
            nextButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Captured once at tap time so the delayed run and the check below agree; with
                    // an ad, the next level starts 500 ms later after the ad is shown, and without
                    // one it starts at once.
                    final InterstitialAd adAtTap = interstitialAd;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (adAtTap != null) {
                                adAtTap.show(Levela97.this);
                                Intent intent2 = new Intent(getApplicationContext(), Levela98.class);
                                startActivity(intent2);
                                finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);
                    if (adAtTap == null) {
                        Intent intent2 = new Intent(getApplicationContext(), Levela98.class);
                        startActivity(intent2);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            // Goes back to MainActivity with no ad; finish() ends this level on either button.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent2);
                    finish();
                    dialog.dismiss();
                }
            });

        }

        public void onTick(long ll) {
        }
    }

    /**
     * Started by an out-of-order tap. Since the 1200 ms span is longer than the 1000 ms interval,
     * onTick fires as the timer starts, turning every tile back and locking it, and onFinish about
     * 1.2 seconds later clears the run state and unlocks the tiles.
     */
    public final class TileResetTimer extends CountDownTimer {
        public TileResetTimer() {
            super(1200, 1000);
        }

        /**
         * Clears every revealed flag and unlocks all tiles, so each tile can be counted again in a
         * new run.
         */
        public void onFinish() {
            tile1Revealed = false;
            tile2Revealed = false;
            tile3Revealed = false;
            tile4Revealed = false;
            tile5Revealed = false;
            tile6Revealed = false;
            tile7Revealed = false;
            tile8Revealed = false;
            tile9Revealed = false;
            tile10Revealed = false;
            tile11Revealed = false;
            tile12Revealed = false;
            tile13Revealed = false;
            tile14Revealed = false;
            tile15Revealed = false;
            tile16Revealed = false;
            tile17Revealed = false;
            tile18Revealed = false;
            tile19Revealed = false;
            tile20Revealed = false;
            tile21Revealed = false;
            tile22Revealed = false;
            tile23Revealed = false;
            tile24Revealed = false;
            tile25Revealed = false;
            tile1.setClickable(true);
            tile2.setClickable(true);
            tile3.setClickable(true);
            tile4.setClickable(true);
            tile5.setClickable(true);
            tile6.setClickable(true);
            tile7.setClickable(true);
            tile8.setClickable(true);
            tile9.setClickable(true);
            tile10.setClickable(true);
            tile11.setClickable(true);
            tile12.setClickable(true);
            tile13.setClickable(true);
            tile14.setClickable(true);
            tile15.setClickable(true);
            tile16.setClickable(true);
            tile17.setClickable(true);
            tile18.setClickable(true);
            tile19.setClickable(true);
            tile20.setClickable(true);
            tile21.setClickable(true);
            tile22.setClickable(true);
            tile23.setClickable(true);
            tile24.setClickable(true);
            tile25.setClickable(true);


            // Both go back to 0 together; since every tile accepts lastOpenedTile 0 as the start
            // of a run, the next tap begins a fresh run.
            flippedCount = 0;
            lastOpenedTile = 0;
        }

        /**
         * Locks every tile and restores its unrevealed image, so no tap is counted while the reset
         * is pending.
         */
        public void onTick(long ll) {
            tile1.setClickable(false);
            tile2.setClickable(false);
            tile3.setClickable(false);
            tile4.setClickable(false);
            tile5.setClickable(false);
            tile6.setClickable(false);
            tile7.setClickable(false);
            tile8.setClickable(false);
            tile9.setClickable(false);
            tile10.setClickable(false);
            tile11.setClickable(false);
            tile12.setClickable(false);
            tile13.setClickable(false);
            tile14.setClickable(false);
            tile15.setClickable(false);
            tile16.setClickable(false);
            tile17.setClickable(false);
            tile18.setClickable(false);
            tile19.setClickable(false);
            tile20.setClickable(false);
            tile21.setClickable(false);
            tile22.setClickable(false);
            tile23.setClickable(false);
            tile24.setClickable(false);
            tile25.setClickable(false);

            // chwargosha_u is the image tiles show again after a reset; onClick switches a tile to
            // chwargosha_d when it is counted.
            tile1.setBackgroundResource(R.drawable.chwargosha_u);
            tile2.setBackgroundResource(R.drawable.chwargosha_u);
            tile3.setBackgroundResource(R.drawable.chwargosha_u);
            tile4.setBackgroundResource(R.drawable.chwargosha_u);
            tile5.setBackgroundResource(R.drawable.chwargosha_u);
            tile6.setBackgroundResource(R.drawable.chwargosha_u);
            tile7.setBackgroundResource(R.drawable.chwargosha_u);
            tile8.setBackgroundResource(R.drawable.chwargosha_u);
            tile9.setBackgroundResource(R.drawable.chwargosha_u);
            tile10.setBackgroundResource(R.drawable.chwargosha_u);
            tile11.setBackgroundResource(R.drawable.chwargosha_u);
            tile12.setBackgroundResource(R.drawable.chwargosha_u);
            tile13.setBackgroundResource(R.drawable.chwargosha_u);
            tile14.setBackgroundResource(R.drawable.chwargosha_u);
            tile15.setBackgroundResource(R.drawable.chwargosha_u);
            tile16.setBackgroundResource(R.drawable.chwargosha_u);
            tile17.setBackgroundResource(R.drawable.chwargosha_u);
            tile18.setBackgroundResource(R.drawable.chwargosha_u);
            tile19.setBackgroundResource(R.drawable.chwargosha_u);
            tile20.setBackgroundResource(R.drawable.chwargosha_u);
            tile21.setBackgroundResource(R.drawable.chwargosha_u);
            tile22.setBackgroundResource(R.drawable.chwargosha_u);
            tile23.setBackgroundResource(R.drawable.chwargosha_u);
            tile24.setBackgroundResource(R.drawable.chwargosha_u);
            tile25.setBackgroundResource(R.drawable.chwargosha_u);

        }
    }

    /**
     * Shared by a finished puzzle and a spent hammer. It locks the screen, records the level as
     * done, saves the hammer count and starts the 2 second completion timer; calling it again on
     * the same level rewrites the same values.
     */
    public final void saveProgress() {
        disableTiles();
        // First save only: levelCompleted is 0 when the level has never been saved, so "fthw" gets
        // 97; on a replay of a saved level, "fthw" keeps whatever value it already had.
        if (levelCompleted == 0) {
            levelNumber = 97;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // Set in the field as well as under "ggg97", so a second call in the same session also
        // skips the "fthw" write.
        levelCompleted = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg97", levelCompleted);
        editor.apply();
        // Written on every save, so a hammer spent just before is stored at once; on a normal
        // finish the unchanged count is written back.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // Begins the 2000 ms wait whose onFinish builds the result dialog.
        levelCompleteTimer.start();
    }



}
