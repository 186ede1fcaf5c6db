/*
 * Runs puzzle level 22, where nine bulb buttons toggle between lit and unlit and the level is
 * solved when exactly bulbs 2, 3, 4 and 9 are lit. Each toggle in onClick updates two counters and
 * calls checkSolved. A solve, or spending a hammer, goes through lockAndStart, which disables
 * every control, saves progress to the default shared preferences and starts LevelEndTimer. Two
 * seconds later the timer shows a completion or skip dialog that leads to Levela23 or back to
 * MainActivity. Hints, hammers and the video link depend on rewarded and interstitial ads loaded
 * in onCreate, and the sound and vibration preferences are reread on every use.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.AdLoadCallback22;
import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela22AdLoader;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

public class Levela22 extends AppCompatActivity implements View.OnClickListener {
    public SoundPool soundPool;
    /**
     * Sound IDs returned by SoundPool.load. Only these three are played: krd on a solve or hammer
     * use, woda on menu, hint and video taps, and chime on every bulb tap.
     */
    public int krdSoundId;
    public int wodaSoundId;
    public int chimeSoundId;
    public TextView levelTitle;
    /**
     * Set to 1 once level 22 has been finished, and read from and written to the "ggg22"
     * preference. lockAndStart uses the 0 case to detect the first completion.
     */
    public int levelDone = 0;
    /**
     * 0 for a real solve and 1 when the level was passed with a hammer. LevelEndTimer picks its
     * dialog layout and the "edFs22" value from it.
     */
    public int skipState;
    public LevelEndTimer lockTimer;
    /**
     * Number of bulbs currently lit, from 0 to 9. Every bulb adds or removes one.
     */
    public int lightCount;
    /**
     * Number of lit bulbs among 2, 3, 4 and 9, from 0 to 4. checkSolved compares it with
     * lightCount, so any extra lit bulb blocks the solve.
     */
    public int pairCount;

    public SharedPreferences levelPrefs;
    public Dialog dialog;
    public int finishedLevel;

    /**
     * Hammers owned, stored under "skp". Spending one skips the level.
     */
    public int hammerCount;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Button hammerButton;

    public TextView hintText;
    public Button menuButton;
    public Button hint1Button;
    public Button hint2Button;
    /**
     * Value saved under "edFs22" when the end dialog appears: 0 for solved, 1 for skipped.
     */
    public int levelSkipFlag = 0;

    public Button youtubeButton;
    public LinearLayout rootLayout;
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";
    public Button l1,l2,l3,l4,l5,l6,l7,l8,l9;
    /**
     * Lit state for each bulb, paired with l1 to l9. All start false on each launch, so the board
     * opens unlit and both counters start at 0.
     */
    public Boolean l1b=false,l2b=false,l3b=false,l4b=false,l5b=false,l6b=false,l7b=false,l8b=false,l9b=false;
    public SharedPreferences soundPrefs;
    /**
     * Cached copy of the "dang" preference, which defaults to true. Each handler rereads it just
     * before playing a sound.
     */
    public Boolean soundOn;
    public SharedPreferences settingsPrefs;
    public Vibrator vibrator;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Resources this activity resolves, including the strings set in onCreate, come from the
        // context returned by LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lev22);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        hammerButton = findViewById(R.id.hammer);
        rootLayout = findViewById(R.id.qflaka);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until the reward callback of the second hint enables it.
        youtubeButton.setEnabled(false);
        l1 = findViewById(R.id.btn1);
        l2 = findViewById(R.id.btn2);
        l3 = findViewById(R.id.btn3);
        l4 = findViewById(R.id.btn4);
        l5 = findViewById(R.id.btn5);
        l6 = findViewById(R.id.btn6);
        l7 = findViewById(R.id.btn7);
        l8 = findViewById(R.id.btn8);
        l9 = findViewById(R.id.btn9);
        // All nine bulbs share this activity's onClick, which tells them apart by comparing the
        // view reference.
        l1.setOnClickListener(this);
        l2.setOnClickListener(this);
        l3.setOnClickListener(this);
        l4.setOnClickListener(this);
        l5.setOnClickListener(this);
        l6.setOnClickListener(this);
        l7.setOnClickListener(this);
        l8.setOnClickListener(this);
        l9.setOnClickListener(this);
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder rewardRequestBuilder = new AdRequest.Builder();
        AdRequest rewardRequest = rewardRequestBuilder.build();
        // Both full-screen ads are requested at startup so they may be ready when a hint, hammer
        // or level end needs them. The load listeners receive this activity, and every handler
        // below checks the ad field for null before showing it.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardRequest,
                new AdLoadCallback22(this));
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialRequestBuilder.build();
        InterstitialAd.load(this,
                getString(R.string.InterID), interstitialRequest,
                new Levela22AdLoader(this));
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder bannerRequestBuilder = new AdRequest.Builder();
        adView.loadAd(bannerRequestBuilder.build());
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le22);
        // Read here so that lockAndStart can tell a first completion from a replay.
        levelDone = prefs.getInt("ggg22",0);
        // Created once here; lockAndStart starts it and onDestroy cancels it.
        lockTimer = new LevelEndTimer();

        // The pool uses sonification usage and content type. hintText and View.INVISIBLE are
        // passed to the same helper call, and only the first hint handler later sets hintText
        // VISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        krdSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId = soundPool.load(this, R.raw.chime, 1);

        // The hammer count uses the "skp" key with no level suffix, unlike "ggg22" and "edFs22".
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, hammerButton);

        // Because onBackPressed does nothing, this button is the way out of the level. finish()
        // keeps the level off the back stack.
        menuButton.setOnClickListener(v -> {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            Intent menuIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(menuIntent);
            finish();
        });

        hammerButton.setOnClickListener(v -> {
            // With at least one hammer, the level is skipped at once. The count drops by one, and
            // lockAndStart saves the lowered count under "skp" and starts the end timer.
            if (hammerCount >= 1) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(krdSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                hammerCount--;
                ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, hammerButton);
                lockAndStart();
                rootLayout.setBackgroundResource(R.drawable.opened_qf);
                // Set after lockAndStart but long before the 2000 ms timer fires, so onFinish sees
                // 1 and shows the skip layout.
                skipState = 1;
            } else if (hammerCount <= 0) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button confirm = dialog.findViewById(R.id.bale);
                Button cancel = dialog.findViewById(R.id.naxer);
                dialog.show();
                confirm.setOnClickListener(v2 -> {
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(this, item -> {
                                // The count is replaced by the reward amount rather than added to.
                                // This branch runs only when the count is 0 or below, so for a
                                // reward amount of 1 the count becomes 1.
                                hammerCount = item.getAmount();
                                SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                ed.putInt("skp", hammerCount);
                                // The editor holding the new "skp" value is passed to the helper
                                // together with the hammer button.
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, ed);
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }, 500L);
                    if (rewardedAd != null) {
                        rewardedAd.show(this, item -> {
                            hammerCount = item.getAmount();
                            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            ed.putInt("skp", hammerCount);
                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, ed);
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                        });
                        // The field is cleared right after show. The runnable posted above runs
                        // 500 ms later, finds null and does not show the ad.
                        rewardedAd = null;
                    }
                });
                cancel.setOnClickListener(v3 -> dialog.dismiss());
            }
        });

        // The first hint costs only an interstitial. The text and button swap below are applied
        // right away, and the delayed runnable shows the interstitial when one has loaded and
        // applies the same state again.
        hint1Button.setOnClickListener(v -> {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l22a);
                    hint1Button.setVisibility(View.GONE);
                    hint1Button.setEnabled(false);
                    hint2Button.setEnabled(true);
                    hint2Button.setVisibility(View.VISIBLE);
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500L);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l22a);
            hint1Button.setVisibility(View.GONE);
            hint1Button.setEnabled(false);
            hint2Button.setEnabled(true);
            hint2Button.setVisibility(View.VISIBLE);
        });

        // The second hint costs a rewarded ad. Only the reward callback reveals l22b and unlocks
        // the video button, so closing the ad before earning the reward gives nothing.
        hint2Button.setOnClickListener(v -> {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button confirm = dialog.findViewById(R.id.bale);
            Button cancel = dialog.findViewById(R.id.naxer);
            dialog.show();
            confirm.setOnClickListener(v2 -> {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                new Handler().postDelayed(() -> {
                    if (rewardedAd != null) {
                        rewardedAd.show(this, item -> {
                            hintText.setText(R.string.l22b);
                            // After the reward, hint2Button stops responding to taps.
                            hint2Button.setClickable(false);
                            youtubeButton.setEnabled(true);
                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                            item.getAmount();
                            dialog.dismiss();
                        });
                    } else {
                        // When no rewarded ad has loaded within the 500 ms delay, only this toast
                        // appears and the dialog stays open.
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500L);
            });
            cancel.setOnClickListener(v3 -> dialog.dismiss());
        });

        // The video opens at once through an ACTION_VIEW intent that any app handling the URL can
        // take. The interstitial, if loaded, is shown 500 ms later.
        youtubeButton.setOnClickListener(v -> {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                    Log.i("Video", "Video Playing....");
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500L);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
            Log.i("Video", "Video Playing....");
        });
    }

    @Override
    public void onClick(View v) {
        // Every tap plays the chime first, then exactly one of the branches below matches v.
        this.soundOn = this.soundPrefs.getBoolean("dang", true);
        if (this.soundOn) {
            this.soundPool.play(chimeSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        // Bulbs 1, 5, 6, 7 and 8 change only lightCount, while bulbs 2, 3, 4 and 9 change both
        // counters. Toggling the same bulb twice restores both counters.
        if (v == l1) {
            if (!l1b) {
                l1b = true;
                l1.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
            } else {
                l1b = false;
                l1.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
            }
            // Checked after every toggle, so the solve fires on the tap that first reaches the
            // target state, in whatever order the bulbs were lit.
            checkSolved();
        }

        // Bulb 2 is one of the four bulbs counted in pairCount.
        if (v == l2) {
            if (!l2b) {
                l2b = true;
                l2.setBackgroundResource(R.drawable.small_red_bulb);
                ++pairCount;
                ++lightCount;
            } else {
                l2b = false;
                l2.setBackgroundResource(R.drawable.large_of_bulb);
                --pairCount;
                --lightCount;
            }
            checkSolved();
        }

        if (v == l3) {
            if (!l3b) {
                l3b = true;
                l3.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
                ++pairCount;
            } else {
                l3b = false;
                l3.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
                --pairCount;
            }
            checkSolved();
        }

        if (v == l4) {
            if (!l4b) {
                l4b = true;
                l4.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
                ++pairCount;
            } else {
                l4b = false;
                l4.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
                --pairCount;
            }
            checkSolved();
        }

        // With the four target bulbs lit, also lighting bulb 5 makes the counts 5 and 4. The level
        // stays unsolved until bulb 5 is turned off again.
        if (v == l5) {
            if (!l5b) {
                l5b = true;
                l5.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
            } else {
                l5b = false;
                l5.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
            }
            checkSolved();
        }

        if (v == l6) {
            if (!l6b) {
                l6b = true;
                l6.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
            } else {
                l6b = false;
                l6.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
            }
            checkSolved();
        }

        if (v == l7) {
            if (!l7b) {
                l7b = true;
                l7.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
            } else {
                l7b = false;
                l7.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
            }
            checkSolved();
        }

        if (v == l8) {
            if (!l8b) {
                l8b = true;
                l8.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
            } else {
                l8b = false;
                l8.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
            }
            checkSolved();
        }

        // Bulb 9 is the fourth bulb counted in pairCount, alongside 2, 3 and 4.
        if (v == l9) {
            if (!l9b) {
                l9b = true;
                l9.setBackgroundResource(R.drawable.small_red_bulb);
                ++lightCount;
                ++pairCount;
            } else {
                l9b = false;
                l9.setBackgroundResource(R.drawable.large_of_bulb);
                --lightCount;
                --pairCount;
            }
            checkSolved();
        }
    }

    // Solved when exactly four bulbs are lit and they are bulbs 2, 3, 4 and 9.
    public final void checkSolved() {
        // Example: bulbs 1, 2, 3 and 4 lit give lightCount 4 and pairCount 3, so nothing happens.
        // Swapping bulb 1 for bulb 9 gives 4 and 4, and the level is solved.
        if (lightCount == 4 && pairCount == 4) {
            this.soundOn = this.soundPrefs.getBoolean("dang", true);
            if (this.soundOn) {
                this.soundPool.play(krdSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibration is opt-in, because "activity_setting" defaults to false.
            Boolean b = PrefsHelper.getBoolean(this.settingsPrefs, "activity_setting", false);
            if (b) {
                vibrator.vibrate(400L);
            }
            // The opened background fades from transparent to opaque, with 1500 ms passed to the
            // timing helper.
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            FadeAnimationHelper.applyFadeTiming(animation, 1500L);
            rootLayout.setBackgroundResource(R.drawable.opened_qf);
            rootLayout.startAnimation(animation);
            lockAndStart();
        }
    }

    // Locks the board, saves the progress and starts the end-of-level timer.
    public final void lockAndStart() {
        // Every button, including the menu, stops taking taps. The board cannot change and nothing
        // navigates away during the two seconds before the end dialog.
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        l1.setClickable(false);
        l2.setClickable(false);
        l3.setClickable(false);
        l4.setClickable(false);
        l5.setClickable(false);
        l6.setClickable(false);
        l7.setClickable(false);
        l8.setClickable(false);
        l9.setClickable(false);
        // Only the first completion of level 22 writes "fthw". Replays load levelDone as 1 from
        // "ggg22" and leave "fthw" untouched.
        if (levelDone == 0) {
            finishedLevel = 22;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", finishedLevel);
            editor.apply();
        }
        // The level is marked done on every call, whether it was solved or skipped.
        levelDone = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg22", levelDone);
        editor.apply();
        SharedPreferences.Editor s2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the current hammer count, which after a hammer skip is already one lower.
        s2.putInt("skp", hammerCount);
        s2.apply();
        // onFinish runs 2000 ms after this call.
        lockTimer.start();
    }

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog on an activity that is already
        // destroyed.
        lockTimer.cancel();
        // The pool is released here, and its sounds can no longer be played after this point.
        soundPool.release();
    }

    // Shows the level-complete dialog two seconds after the level ends.
    public final class LevelEndTimer extends CountDownTimer {
        public LevelEndTimer() {
            // 2000 ms in total with 1000 ms ticks. onTick is empty, so only the finish matters.
            super(2000L, 1000L);
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela22.this);
            // skipState 0 shows the completion layout and 1 shows the skip layout. Both record the
            // choice under "edFs22".
            if (skipState == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs22", levelSkipFlag);
                editor.apply();
            }
            if (skipState == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs22", levelSkipFlag);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Both ways of cancelling are turned off, so only the two buttons close the dialog.
            dialog.setCancelable(false);
            Button confirm = dialog.findViewById(R.id.bale);
            Button cancel = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Confirm always moves on to Levela23. When an interstitial is loaded it is shown
            // first and the field is cleared, so the runnable queued here finds null 500 ms later
            // and does nothing.
            confirm.setOnClickListener(v -> {
                new Handler().postDelayed(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela22.this);
                        Intent next = new Intent(getApplicationContext(), Levela23.class);
                        startActivity(next);
                        finish();
                        dialog.dismiss();
                    }
                }, 500L);
                if (interstitialAd != null) {
                    interstitialAd.show(Levela22.this);
                    interstitialAd = null;
                    Intent next = new Intent(getApplicationContext(), Levela23.class);
                    startActivity(next);
                    finish();
                    dialog.dismiss();
                } else {
                Intent next = new Intent(getApplicationContext(), Levela23.class);
                startActivity(next);
                finish();
                dialog.dismiss();
                }
            });
            // Cancel returns to MainActivity, and lockAndStart has already saved the progress.
            cancel.setOnClickListener(v -> {
                Intent newIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(newIntent);
                finish();
                dialog.dismiss();
            });
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }
}
