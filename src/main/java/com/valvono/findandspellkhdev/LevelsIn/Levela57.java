/*
 * Runs one tap-sequence puzzle level. Twelve image tiles share one click handler that advances a
 * step counter only while the tiles are tapped in a fixed order. Solving the sequence, or spending
 * a stored hammer, calls levelTimer, which locks every control, saves progress to the default
 * shared preferences and starts a two-second countdown. When the countdown ends, a dialog leads on
 * to Levela58 or back to MainActivity. The hint, video and hammer buttons work through
 * interstitial and rewarded ads, each shown after a 500 ms delay and only when its field is not
 * null. Sounds play only while the "dang" preference is true, which is its default.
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

import app.ads.AdLoadNullCallback2;
import app.ads.FadeAnimationHelper;
import app.ads.Levela57AdLoader;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity itself is the one click listener for all twelve tiles; every other button gets its
 * own anonymous listener in onCreate.
 */
public class Levela57 extends AppCompatActivity implements View.OnClickListener {
    public ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12;
    /**
     * soundtype, soundhammer and soundclick hold SoundPool sample ids returned by load.
     * levelStarted mirrors the ggg57 preference, so fthw is written only on the first completion.
     * hammerCount mirrors the skp preference. skipState picks the finish dialog: 0 for a solved
     * puzzle, 1 for a hammer skip.
     */
    public int soundtype, soundhammer, soundclick, level, finishState = 0, levelStarted = 0, hammerCount, skipState;
    public TextView levelTitle, hint;
    /**
     * Scratch value for the dang sound preference. Each handler rereads it right before deciding
     * to play, so a changed setting takes effect at the next tap.
     */
    public Boolean myBool;
    /**
     * Opened through an ACTION_VIEW intent by the video button.
     */
    public String yt1 = "https://youtu.be/Ryl53HWhBnI";
    /**
     * sp and sharedPreferencesSettings both end up as the default preferences. sp is read for the
     * dang sound flag and sharedPreferencesSettings for the activity_setting vibration flag.
     */
    public SharedPreferences sharedPreferencesSettings, sharedPreferencesLevelFinish, sp;
    public Vibrator vibe;
    public LinearLayout backGroound;
    public Button hint1, hint2, youtubeBtn, hammerSkip, homeBtn;
    /**
     * A single countdown instance, created in onCreate, started by levelTimer and cancelled in
     * onDestroy.
     */
    public Timer timer;
    /**
     * Holds whichever dialog was opened last. The reward callbacks dismiss through this field, so
     * if another dialog opens before a reward arrives, they close that newer one.
     */
    public Dialog dialog;
    public SoundPool soundPool;
    /**
     * Both ad fields are checked for null before every show. In this class mRewardedVideoAd is
     * only ever assigned null, right after it is shown from the hammer dialog.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd mRewardedVideoAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev57);

        hint1 = findViewById(R.id.hint1);
        hint2 = findViewById(R.id.hint22);
        backGroound = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hint = findViewById(R.id.hintText);
        youtubeBtn = findViewById(R.id.youtube);
        hammerSkip = findViewById(R.id.hammer);
        // The video button starts disabled; only the reward from the second hint dialog enables
        // it.
        youtubeBtn.setEnabled(false);

        // homeBtn is bound to the view with id hint, while the hint text view is hintText.
        homeBtn = findViewById(R.id.hint);
        tile1 = findViewById(R.id.xr1);
        tile2 = findViewById(R.id.xr2);
        tile3 = findViewById(R.id.xr3);
        tile4 = findViewById(R.id.xr4);
        tile5 = findViewById(R.id.xr5);
        tile6 = findViewById(R.id.xr6);
        tile7 = findViewById(R.id.xr7);
        tile8 = findViewById(R.id.xr8);
        tile9 = findViewById(R.id.xr9);
        tile10 = findViewById(R.id.xr10);
        tile11 = findViewById(R.id.xr11);
        tile12 = findViewById(R.id.xr12);

        // All tiles route to onClick(View) below, which tells them apart by comparing view
        // references.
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

        // The three ad loads below are issued right after this call, without waiting for its
        // callback.
        MobileAds.initialize(this, new NoOpCallback1());

        // This rewarded ad serves two purposes: refilling hammers in the skip dialog and unlocking
        // the second hint.
        RewardedAd.load(this,
                getString(R.string.reward_hammer), new AdRequest.Builder().build(), new AdLoadNullCallback2(this)
        );

        // The interstitial is shown before the first hint, before opening the video and before
        // moving to the next level.
        InterstitialAd.load(this,
                getString(R.string.InterID), new AdRequest.Builder().build(),
                new Levela57AdLoader(this));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        sharedPreferencesSettings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibe = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);


        levelTitle.setText(R.string.le57);
        SharedPreferences checkBox1 = PreferenceManager.getDefaultSharedPreferences(this);
        // ggg57 becomes 1 after the first completion or skip of this level, which stops levelTimer
        // from writing fthw again.
        levelStarted = checkBox1.getInt("ggg57", 0);
        timer = new Timer();
        // At most two samples play at the same time.
        int maxStreams = 2;

        soundPool = SoundAnimationUtils.createSoundPool(maxStreams, ViewAudioUtils.showAndBuildAudioAttributes(hint, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Only the ids of the hammer, click and typing samples are kept, and play is called only
        // with those three.
        soundPool.load(this, R.raw.key_sound, 1);
        soundhammer = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        soundclick = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundtype = soundPool.load(this, R.raw.typing, 1);

        SharedPreferences hammerPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(this);
        // Hammers carry across levels under skp; the count is 0 when nothing has been stored yet.
        hammerCount = hammerPrefs.getInt("skp", 0);
        // Writes the current hammer count into the hammer button's text. The same call repeats
        // after every change to the count.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerSkip);

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myBool = sp.getBoolean("dang", true);
                if (myBool) {
                    soundPool.play(soundclick, 1, 1, 0, 0, 1);
                }
                // Finishing after the start means back from MainActivity does not return to this
                // level.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, the level is skipped: the count drops by one,
                // levelTimer saves it to skp and locks the screen, and skipState becomes 1.
                // Setting skipState after levelTimer still works, because onFinish runs 2000 ms
                // later on the same main thread.
                if (hammerCount >= 1) {
                    myBool = sp.getBoolean("dang", true);
                    if (myBool) {
                        soundPool.play(soundhammer, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerSkip);
                    levelTimer();
                    backGroound.setBackgroundResource(R.drawable.opened_qf);
                    skipState = 1;

                } else if (hammerCount <= 0) {

                    dialog = new Dialog(Levela57.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Outside taps cannot close this dialog, but back still can, because
                    // cancelable is left at its default.
                    dialog.setCanceledOnTouchOutside(false);
                    final Button okBtn = dialog.findViewById(R.id.bale);
                    final Button next = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The rewarded ad is tried twice, once after 500 ms here and once at
                            // once below. The immediate attempt sets mRewardedVideoAd to null, so
                            // this delayed one does nothing unless the field was set again in
                            // between.
                            new android.os.Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (mRewardedVideoAd != null ) {
                                        mRewardedVideoAd.show(Levela57.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward replaces the count rather than adding
                                                // to it: a reward amount of 1 leaves exactly 1
                                                // hammer. The editor holding the new skp value is
                                                // passed to UiLogHelper together with the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor hammerPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                hammerPrefs.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerSkip, hammerPrefs);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }}, 500);

                            if (mRewardedVideoAd != null ) {
                                mRewardedVideoAd.show(Levela57.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor hammerPrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        hammerPrefs.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerSkip, hammerPrefs);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // After this, a second tap on OK in the same dialog finds no ad to
                                // show.
                                mRewardedVideoAd = null;
                            }

                        }
                    });
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing without the ad leaves the hammer count unchanged.
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        hint1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myBool = sp.getBoolean("dang", true);
                if (myBool) {
                    soundPool.play(soundclick, 1, 1, 0, 0, 1);
                }
                // The first hint is revealed both at once, by the lines after this post, and again
                // after 500 ms right after an interstitial is shown. Without an interstitial only
                // an error is logged, so the hint never depends on the ad.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela57.this);
                            hint.setVisibility(View.VISIBLE);
                            hint.setText(R.string.l57a);

                            hint1.setVisibility(View.GONE);
                            hint1.setEnabled(false);

                            hint2.setEnabled(true);
                            hint2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                hint.setVisibility(View.VISIBLE);
                hint.setText(R.string.l57a);

                hint1.setVisibility(View.GONE);
                hint1.setEnabled(false);

                // The second hint button becomes usable only once the first hint has been
                // revealed.
                hint2.setEnabled(true);
                hint2.setVisibility(View.VISIBLE);
            }
        });

        hint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and stores it in the shared dialog field. Taps keep
                // opening dialogs until a reward makes hint2 unclickable.
                dialog = new Dialog(Levela57.this);

                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                final Button okBtn = dialog.findViewById(R.id.bale);
                final Button next = dialog.findViewById(R.id.naxer);
                dialog.show();
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myBool = sp.getBoolean("dang", true);
                        if (myBool) {
                            soundPool.play(soundclick, 1, 1, 0, 0, 1);
                        }
                        // Unlike the hammer dialog, this path shows the rewarded ad only after the
                        // delay and never clears mRewardedVideoAd. With no ad, a toast appears and
                        // the dialog stays open.
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    public void run() {
                                        if (mRewardedVideoAd != null ) {
                                            mRewardedVideoAd.show(Levela57.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    // The reward swaps in the second hint text, locks
                                                    // hint2 and enables the video button with its
                                                    // clickable background.
                                                    hint.setText(R.string.l57b);
                                                    hint2.setClickable(false);

                                                    youtubeBtn.setEnabled(true);
                                                    youtubeBtn.setBackgroundResource(R.drawable.youtube_click);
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
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        youtubeBtn.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              myBool = sp.getBoolean("dang", true);
                                              if (myBool) {
                                                  soundPool.play(soundclick, 1, 1, 0, 0, 1);
                                              }

                                              // The video opens on either path: after the
                                              // interstitial is shown when one is present, or
                                              // straight away below when the field is null at tap
                                              // time.
                                              new android.os.Handler().postDelayed(new Runnable() {
                                                  public void run() {
                                                      if (interstitialAd != null) {
                                                          interstitialAd.show(Levela57.this);
                                                          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(yt1)));
                                                          Log.i("Video", "Video Playing....");
                                                      } else {
                                                          Log.e("Ad pending", "");
                                                      }
                                                  }
                                              }, 500);

                                              if (interstitialAd == null) {
                                                  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(yt1)));
                                                  Log.i("Video", "Video Playing....");
                                              }

                                          }

                                      }

        );
    }

    /**
     * The solution order by tile number is 10, 8, 1, 7, 2, 4, 3, 9, 5, 6. step runs from 0 to 9,
     * and a tap on tile6 at 9 completes the puzzle.
     */
    public int step = 0;

    @Override
    public void onClick(View v) {

        // Every tile tap plays the typing sound, whether or not it advances the sequence.
        myBool = sp.getBoolean("dang", true);
        if (myBool) {
            soundPool.play(soundtype, 1, 1, 0, 0, 1);
        }
        // step counts how many tiles of the solution sequence were tapped in order
        if (v == tile1) {
            if (step == 2) {
                step = 3;
            } else {
                step = 0;
            }
        }
        if (v == tile2) {
            if (step == 4) {
                step = 5;
            } else {
                step = 0;
            }
        }

        if (v == tile3) {
            if (step == 6) {
                step = 7;
            } else {
                step = 0;
            }
        }

        if (v == tile4) {
            if (step == 5) {
                step = 6;
            } else {
                step = 0;
            }
        }

        if (v == tile5) {
            if (step == 8) {
                step = 9;
            } else {
                step = 0;
            }
        }
        // The final tap: with step at 9 the puzzle is solved. step stays at 9, since levelTimer
        // makes every tile unclickable.
        if (v == tile6) {
            if (step == 9) {
                myBool = sp.getBoolean("dang", true);
                if (myBool) {
                    soundPool.play(soundhammer, 1, 1, 0, 0, 1);
                }
                // Vibration happens only when activity_setting is true; it defaults to false.
                if (PrefsHelper.getBoolean(sharedPreferencesSettings, "activity_setting", false)) {
                    vibe.vibrate(400);
                }

                // The opened background fades in from fully transparent to opaque, with its timing
                // set by FadeAnimationHelper from the value 1500.
                AlphaAnimation alphaAnimation1 = new AlphaAnimation((float) 0.0, 1);
                FadeAnimationHelper.applyFadeTiming(alphaAnimation1, 1500L);
                backGroound.setBackgroundResource(R.drawable.opened_qf);
                backGroound.startAnimation(alphaAnimation1);
                levelTimer();
            } else {
                step = 0;
            }
        }


        if (v == tile7) {
            if (step == 3) {
                step = 4;
            } else {
                step = 0;
            }
        }

        if (v == tile8) {
            if (step == 1) {
                step = 2;
            } else {
                step = 0;
            }
        }

        if (v == tile9) {
            if (step == 7) {
                step = 8;
            } else {
                step = 0;
            }
        }
        // tile10 starts the sequence from 0; at any later step it leaves step unchanged. For
        // example, 10, 8, 10, 1 still reaches 3.
        if (v == tile10) {
            if (step == 0) {
                step = 1;
            }
        }
        // Tiles 11 and 12 are not in the sequence and always reset it: 10, 8, 11 sends step from 2
        // back to 0.
        if (v == tile11) {
            step = 0;

        }

        if (v == tile12) {
            step = 0;

        }

    }

    /**
     * Back does nothing, so the level can be left only through the home button or the finish
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown keeps onFinish from building a dialog after the activity is
        // gone; the sound pool is released after it.
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity, including the level and hint strings, goes
        // through the context LocaleWrapper returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    ///////////////////////////
    ////// Countdown Time////////
    /////////////////////////

    public final void levelTimer() {
        // Every tile and button becomes unclickable, so neither the sequence nor the hammer can
        // call levelTimer a second time while the countdown and dialog are pending.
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

        hint1.setClickable(false);
        hint2.setClickable(false);
        youtubeBtn.setClickable(false);
        hammerSkip.setClickable(false);
        homeBtn.setClickable(false);
        // fthw is set to 57 only when ggg57 was 0 when the activity was created; replaying an
        // already finished level leaves fthw as it is.
        if (levelStarted == 0) {
            level = 57;
            SharedPreferences fthw = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor fthwEditor = fthw.edit();
            fthwEditor.putInt("fthw", level);
            fthwEditor.apply();        }
        levelStarted = 1;
        SharedPreferences ggg = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor gggEditor = ggg.edit();
        gggEditor.putInt("ggg57", levelStarted);
        gggEditor.apply();

        // Saves the current hammer count: already decremented on the skip path, unchanged when the
        // puzzle was solved.
        SharedPreferences skp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor skpEditor = skp.edit();
        skpEditor.putInt("skp", hammerCount);
        skpEditor.apply();

        // The countdown's onFinish shows the result dialog after 2000 ms.
        timer.start();
    }

    /**
     * Counts down 2000 ms with 1000 ms ticks. onTick is empty, so only onFinish has any effect.
     */
    public final class Timer extends CountDownTimer {
        public Timer() {
            super(2000, 1000);
        }

        @Override
        public void onFinish() {

            dialog = new Dialog(Levela57.this);
            // skipState is only ever 0 or 1. It selects both the layout and the stored edFs57
            // value: 0 gives dialog3 and stores 0, and 1 gives dialog_levelskip and stores 1.
            if (skipState == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0;
                sharedPreferencesLevelFinish = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor setLevelFinish = sharedPreferencesLevelFinish.edit();
                setLevelFinish.putInt("edFs57", finishState);
                setLevelFinish.apply();
            }
            if (skipState == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1;
                sharedPreferencesLevelFinish = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor setLevelFinish = sharedPreferencesLevelFinish.edit();
                setLevelFinish.putInt("edFs57", finishState);
                setLevelFinish.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Neither outside taps nor back can close this dialog, so one of its two buttons must
            // be used.
            dialog.setCancelable(false);
            final Button okBtn = dialog.findViewById(R.id.bale);
            final Button next = dialog.findViewById(R.id.naxer);
            dialog.show();
            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new android.os.Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela57.this);

                                Intent intent = new Intent(getApplicationContext(), Levela58.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    // Without a loaded interstitial, the OK button moves on to Levela58 and finishes
                    // this activity at once. Otherwise the delayed block shows it and moves on.
                    if (interstitialAd != null) {
                        // Disabling OK keeps a second tap from posting another delayed move to the
                        // next level.
                        okBtn.setEnabled(false);
                        return;
                    }
                    Intent intent = new Intent(getApplicationContext(), Levela58.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            next.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The second button returns to MainActivity, ending this activity and the
                    // dialog.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
