/*
 * Runs one puzzle level as an Android activity. Three tappable tool images each cycle through five
 * pictures, and updateLights lights lamps as their indices match; the full match sets lightsSolved
 * and unlocks a press sequence on three code buttons, tracked by codeCount1 to codeCount3.
 * Finishing that sequence, or spending a hammer, goes through finishLevel, which locks every
 * control, saves progress to the default SharedPreferences and starts LevelCompleteTimer; its
 * onFinish shows a dialog that leads to Levela62 or the main menu. The hint, second-hint, hammer
 * and video buttons show interstitial or rewarded ads, checking the ad fields for null first, and
 * every sound plays only while the "dang" preference is true.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadNullCallback3;
import app.ads.InterstitialLoadCallback61;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * One onClick serves the three tool views and the three code buttons; the home, hint, second-hint,
 * hammer and video buttons get lambda listeners in onCreate instead.
 */
public class Levela61 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Shown by the hint and video buttons after a 500 ms delay; while it is null those buttons
     * only log, and the hint and video actions still happen.
     */
    public InterstitialAd interstitialAd;

    /**
     * Created in onCreate before any listener can call finishLevel, started by finishLevel, and
     * cancelled in onDestroy.
     */
    public LevelCompleteTimer levelTimer;
    /**
     * Press counters, used only once lightsSolved is 1: codeCount1 climbs to a cap of 4,
     * codeCount2 counts codeButton2 presses made while codeCount1 is 4, and codeCount3 counts
     * codeButton3 presses made while codeCount2 is exactly 3.
     */
    public int codeCount1;
    public int codeCount2;
    public int codeCount3;
    /**
     * Set to 1 by updateLights when all three tools match; nothing sets it back, and until then
     * the code buttons only play a sound.
     */
    public int lightsSolved;
    /**
     * Set to 1 only by the hammer path; LevelCompleteTimer.onFinish reads it to pick the skip
     * dialog and to store 1 under "edFs61".
     */
    public int skippedByHammer;

    /**
     * Used by the hammer dialog and the second hint; the hammer path sets it to null after
     * showing, the second-hint path does not.
     */
    public RewardedAd rewardedAd;

    public int levelNumber;

    /**
     * Mirrors the "ggg61" preference: loaded in onCreate and set to 1 by finishLevel; while it is
     * still 0, finishLevel also records this level under "fthw".
     */
    public int levelDone = 0;

    public ImageView toolView1;
    public ImageView toolView2;
    public ImageView toolView3;
    /**
     * Picture index of each tool view, kept in 0..4 by the wrap in onClick; 0 to 4 map to the same
     * five drawables in onCreate and onClick.
     */
    public int toolIndex1;
    public int toolIndex2;
    public int toolIndex3;

    public ImageView bulbView1;
    public ImageView bulbView2;
    public ImageView bulbView3;

    public Button codeButton1;
    public Button codeButton2;
    public Button codeButton3;

    public ImageView lightView1;
    public ImageView lightView2;

    public Button secondHintButton;
    public Button youtubeButton;
    public Button hammerButton;

    public Button homeButton;
    public Button hintButton;

    /**
     * Hammers available, loaded from and saved to "skp"; spending one skips the level.
     */
    public int hammerCount;
    public LinearLayout lockLayout;

    public TextView levelTitle;
    public TextView hintText;
    public Dialog dialog;

    public SharedPreferences settingsPrefs;
    public SharedPreferences soundPrefs;

    public SharedPreferences finishPrefs;
    /**
     * Written to "edFs61" by the timer: 0 for a solved level, 1 for a hammer skip.
     */
    public int finishState = 0;

    public Vibrator vibrator;
    public SoundPool soundPool;
    public int unlockSound, clickSound, chimeSound, pressSound;
    /**
     * Re-read from "dang" (default true) right before each sound, so a changed setting applies on
     * the next tap.
     */
    public Boolean soundEnabled;

    /**
     * Opened with an ACTION_VIEW intent by the video button.
     */
    public String videoUrl = "https://youtube.com/shorts/QG-MPAEAcLs";

    /**
     * Ends the level from either the code sequence or the hammer: every control is made
     * unclickable first so no tap can change state during the two-second wait, then progress is
     * saved and the timer started.
     */
    @SuppressWarnings("deprecation")
    public final void finishLevel() {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        toolView1.setClickable(false);
        toolView2.setClickable(false);
        toolView3.setClickable(false);
        codeButton1.setClickable(false);
        codeButton2.setClickable(false);
        codeButton3.setClickable(false);
        lightView1.setClickable(false);
        lightView2.setClickable(false);
        // Only a first completion writes 61 under "fthw"; on a replay levelDone was loaded as 1 in
        // onCreate, so this write is skipped.
        if (levelDone == 0) {
            levelNumber = 61;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putInt("fthw", levelNumber);
            edit.apply(); 
        }
        levelDone = 1;
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so later reads in this process already see the new values.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putInt("ggg61", levelDone);
        edit.apply(); 
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the hammer count as it stands; the hammer button has already decremented it before
        // calling here.
        edit2.putInt("skp", hammerCount);
        edit2.apply();
        // The result dialog appears when the timer's onFinish runs two seconds later.
        levelTimer.start();
    }

    /**
     * Binds views, wires listeners, sets the starting tool pictures, requests the banner, rewarded
     * and interstitial ads, restores saved state and loads the sounds.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lev61);
        hintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        lockLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the second-hint reward callback enables it.
        youtubeButton.setEnabled(false);
        homeButton = findViewById(R.id.hint);
        toolView1 = findViewById(R.id.batonpass1);
        toolView2 = findViewById(R.id.batonpass2);
        toolView3 = findViewById(R.id.batonpass3);
        codeButton1 = findViewById(R.id.bchuk1);
        codeButton2 = findViewById(R.id.bchuk2);
        codeButton3 = findViewById(R.id.bchuk3);
        lightView1 = findViewById(R.id.light1);
        lightView2 = findViewById(R.id.light2);
        bulbView1 = findViewById(R.id.imgg1);
        bulbView2 = findViewById(R.id.imgg2);
        bulbView3 = findViewById(R.id.imgg3);
        toolView1.setOnClickListener(this);
        toolView2.setOnClickListener(this);
        toolView3.setOnClickListener(this);
        codeButton1.setOnClickListener(this);
        codeButton2.setOnClickListener(this);
        codeButton3.setOnClickListener(this);
        lightView1.setOnClickListener(this);
        lightView2.setOnClickListener(this);
        // The starting indices 0, 1 and 2 are off the solution 3, 0, 4: three taps on toolView1 (0
        // to 3), four on toolView2 (1, 2, 3, 4, 0) and two on toolView3 (2 to 4) reach it.
        toolIndex1 = 0;
        toolIndex2 = 1;
        toolIndex3 = 2;
        // Index 0 is set directly for toolView1, so the checks for indices 1 to 4 that follow
        // change nothing with the starting value.
        toolView1.setImageResource(R.drawable.chakush);
        if (toolIndex1 == 1) {
            toolView1.setImageResource(R.drawable.flcha);
    }
        if (toolIndex1 == 2) {
            toolView1.setImageResource(R.drawable.mshar);
        }
        if (toolIndex1 == 3) {
            toolView1.setImageResource(R.drawable.darnafiz);
        }
        if (toolIndex1 == 4) {
            toolView1.setImageResource(R.drawable.plais);
        }
        if (toolIndex2 == 0) {
            toolView2.setImageResource(R.drawable.chakush);
        }
        if (toolIndex2 == 1) {
            toolView2.setImageResource(R.drawable.flcha);
        }
        if (toolIndex2 == 2) {
            toolView2.setImageResource(R.drawable.mshar);
        }
        if (toolIndex2 == 3) {
            toolView2.setImageResource(R.drawable.darnafiz);
        }
        if (toolIndex2 == 4) {
            toolView2.setImageResource(R.drawable.plais);
        }
        if (toolIndex3 == 0) {
            toolView3.setImageResource(R.drawable.chakush);
        }
        if (toolIndex3 == 1) {
            toolView3.setImageResource(R.drawable.flcha);
        }
        if (toolIndex3 == 2) {
            toolView3.setImageResource(R.drawable.mshar);
        }
        if (toolIndex3 == 3) {
            toolView3.setImageResource(R.drawable.darnafiz);
        }
        if (toolIndex3 == 4) {
            toolView3.setImageResource(R.drawable.plais);
        }
        // The SDK is initialized before the ad loads below; each load callback is given this
        // activity.
        MobileAds.initialize(this, new NoOpCallback1());
        RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new AdLoadNullCallback3(this));
        InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new InterstitialLoadCallback61(this));
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le61);
        // Restoring levelDone from "ggg61" is what lets finishLevel skip the "fthw" write on a
        // replay.
        levelDone = defaultSharedPreferences.getInt("ggg61", 0);
        levelTimer = new LevelCompleteTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // The IDs returned by load are the handles later passed to play; the key_sound load's ID
        // is not kept.
        unlockSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        chimeSound = soundPool.load(this, R.raw.chime, 1);
        pressSound = soundPool.load(this, R.raw.jk, 1);
        // Defaults to 0 hammers when "skp" was never written, and the count is shown on the hammer
        // button.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Goes to MainActivity and calls finish() so this level is not left on the back stack.
        homeButton.setOnClickListener(view -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        });
        hammerButton.setOnClickListener(view -> {
            // With at least one hammer, one is spent and the level ends at once.
            if (hammerCount >= 1) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(unlockSound, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                hammerCount--;
                ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                // finishLevel runs before skippedByHammer is set; this still works because
                // onFinish reads the field two seconds later on the same main thread.
                finishLevel();
                lockLayout.setBackgroundResource(R.drawable.opened_qf);
                skippedByHammer = 1;
            } else if (hammerCount <= 0) {
                dialog = new Dialog(Levela61.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button baleButton = dialog.findViewById(R.id.bale);
                Button naxerButton = dialog.findViewById(R.id.naxer);
                dialog.show();
                baleButton.setOnClickListener(view2 -> {
                    // This delayed show checks rewardedAd again after 500 ms; the block below has
                    // already set the field to null by then, so it shows only if something has
                    // assigned the field again in the meantime.
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela61.this, rewardItem -> {
                                // The reward amount replaces hammerCount rather than adding to it,
                                // and is saved under "skp" through the editor handed to the
                                // helper.
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }, 500);
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela61.this, rewardItem -> {
                            hammerCount = rewardItem.getAmount();
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                            editor.putInt("skp", hammerCount);
                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                        });
                        // Cleared right after show so this dialog cannot show the same ad object a
                        // second time.
                        rewardedAd = null;
                    }
                });
                naxerButton.setOnClickListener(view2 -> dialog.dismiss());
            }
        });
        // The first hint is revealed immediately whether or not an ad is ready; the delayed block
        // repeats the same UI changes after showing the interstitial.
        hintButton.setOnClickListener(view -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela61.this);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l61a);
                    // Swapping the first hint button for the second keeps the hints in order: the
                    // second hint is reachable only after the first.
                    hintButton.setVisibility(View.GONE);
                    hintButton.setEnabled(false);
                    secondHintButton.setEnabled(true);
                    secondHintButton.setVisibility(View.VISIBLE);
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l61a);
            hintButton.setVisibility(View.GONE);
            hintButton.setEnabled(false);
            secondHintButton.setEnabled(true);
            secondHintButton.setVisibility(View.VISIBLE);
        });
        // Unlike the first hint, the second hint text and the video button are granted only inside
        // the reward callback, so without a loaded rewarded ad nothing is revealed.
        secondHintButton.setOnClickListener(view -> {
            dialog = new Dialog(Levela61.this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button baleButton = dialog.findViewById(R.id.bale);
            Button naxerButton = dialog.findViewById(R.id.naxer);
            dialog.show();
            baleButton.setOnClickListener(view2 -> {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(clickSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // After 500 ms, a missing rewarded ad only shows a toast and leaves the dialog
                    // open so the player can try again or close it.
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela61.this, rewardItem -> {
                                hintText.setText(R.string.l61b);
                                // Stops the second hint being requested again and turns on the
                                // video button that was disabled in onCreate.
                                secondHintButton.setClickable(false);
                                youtubeButton.setEnabled(true);
                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                rewardItem.getAmount();
                                dialog.dismiss();
                            });
                        } else {
                            Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                        }
                    }, 500);
                });
                naxerButton.setOnClickListener(view2 -> dialog.dismiss());
            });
        // Plays a click, schedules an interstitial for 500 ms later, and opens the video right
        // away regardless of the ad.
        youtubeButton.setOnClickListener(view -> {
            soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSound, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                new Handler().postDelayed(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela61.this);
                        Log.i("Video", "Video Playing....");
                    } else {
                        Log.e("Ad pending", "");
                    }
                }, 500);
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            });
    }

    /**
     * Two-second delay between finishing the level and showing the result dialog; its inner class
     * reaches the activity's fields and finish().
     */
    public final class LevelCompleteTimer extends CountDownTimer {
        public LevelCompleteTimer() {
            // 2000 ms in total with a 1000 ms tick interval; onTick does nothing, so only onFinish
            // has an effect.
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @SuppressWarnings("deprecation")
        @Override
        public final void onFinish() {
            // skippedByHammer is only ever 0 or 1, so exactly one of the two layouts and one
            // "edFs61" value is chosen.
            dialog = new Dialog(Levela61.this);
            if (skippedByHammer == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0;
                finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = finishPrefs.edit();
                edit.putInt("edFs61", finishState);
                edit.apply();
            }
            if (skippedByHammer == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1;
                finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit2 = finishPrefs.edit();
                edit2.putInt("edFs61", finishState);
                edit2.apply();
            }
            // Not cancelable by back or an outside touch, so the player must pick one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button baleButton = dialog.findViewById(R.id.bale);
            Button naxerButton = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Continues to the next level and finishes this activity.
            baleButton.setOnClickListener(view -> {
                Intent levelIntent = new Intent(getApplicationContext(), Levela62.class);
                startActivity(levelIntent);
                finish();
                dialog.dismiss();
            });
            // Returns to the main menu and finishes this activity.
            naxerButton.setOnClickListener(view -> {
                Intent menuIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(menuIntent);
                finish();
                dialog.dismiss();
            });
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before it reaches super, so resources the activity loads
        // resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Dispatches by comparing the tapped view with each stored view reference; tool taps change a
     * picture index, code-button taps advance the unlock sequence.
     */
    @Override
    public void onClick(View view) {
        if (view == toolView1) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(chimeSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            // Wraps after the fifth picture: index 4 goes to 5 and is reset to 0.
            toolIndex1++;
            if (toolIndex1 > 4) {
                toolIndex1 = 0;
            }

            if (toolIndex1 == 0) {
                toolView1.setImageResource(R.drawable.chakush);
            }
            if (toolIndex1 == 1) {
                toolView1.setImageResource(R.drawable.flcha);
            }
            if (toolIndex1 == 2) {
                toolView1.setImageResource(R.drawable.mshar);
            }
            if (toolIndex1 == 3) {
                toolView1.setImageResource(R.drawable.darnafiz);
            }
            if (toolIndex1 == 4) {
                toolView1.setImageResource(R.drawable.plais);
            }
            // Every tool change re-evaluates the lamps, so reaching the solution sets lightsSolved
            // at once.
            updateLights();
        }

        if (view == toolView2) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(chimeSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            toolIndex2++;
            if (toolIndex2 > 4) {
                toolIndex2 = 0;
            }

            if (toolIndex2 == 0) {
                toolView2.setImageResource(R.drawable.chakush);
            }
            if (toolIndex2 == 1) {
                toolView2.setImageResource(R.drawable.flcha);
            }
            if (toolIndex2 == 2) {
                toolView2.setImageResource(R.drawable.mshar);
            }
            if (toolIndex2 == 3) {
                toolView2.setImageResource(R.drawable.darnafiz);
            }
            if (toolIndex2 == 4) {
                toolView2.setImageResource(R.drawable.plais);
            }
            updateLights();
        }

        if (view == toolView3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(chimeSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            toolIndex3++;
            if (toolIndex3 > 4) {
                toolIndex3 = 0;
            }

            if (toolIndex3 == 0) {
                toolView3.setImageResource(R.drawable.chakush);
            }
            if (toolIndex3 == 1) {
                toolView3.setImageResource(R.drawable.flcha);
            }
            if (toolIndex3 == 2) {
                toolView3.setImageResource(R.drawable.mshar);
            }
            if (toolIndex3 == 3) {
                toolView3.setImageResource(R.drawable.darnafiz);
            }
            if (toolIndex3 == 4) {
                toolView3.setImageResource(R.drawable.plais);
            }
            updateLights();
        }

        if (view == codeButton1) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(pressSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            // Before the tools are solved, code-button presses only make a sound.
            if (lightsSolved == 1) {
                // A codeButton1 press restarts steps two and three; codeCount1 stops at 4, so
                // pressing it more than four times is harmless.
                codeCount2 = 0;
                codeCount3 = 0;

                codeCount1++;
                if (codeCount1 > 4) {
                    codeCount1 = 4;
                }
            }
        }

        if (view == codeButton2) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(pressSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            // A codeButton2 press always clears step three; it counts only once codeCount1 is 4,
            // and a fourth counted press makes codeCount2 4, which resets both counters, so step
            // two needs exactly three presses.
            if (lightsSolved == 1) {
                codeCount3 = 0;

                if (codeCount1 == 4) {
                    codeCount2++;
                }

                if (codeCount2 > 3) {
                    codeCount2 = 0;
                    codeCount1 = 0;
                }
            }
        }

        if (view == codeButton3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(pressSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }

            if (lightsSolved == 1) {
                // Counts only while codeCount2 is exactly 3. Worked sequence: four presses of
                // button 1 give codeCount1 4, three of button 2 give codeCount2 3, three of button
                // 3 give codeCount3 3 and open the lock.
                if (codeCount2 == 3) {
                    codeCount3++;
                }

                if (codeCount3 == 3) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(unlockSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Vibrates only when "activity_setting" is true; it defaults to false.
                    if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                        vibrator.vibrate(400L);
                    }
                    // Fades the opened lock picture in over 1.5 seconds.
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
                    lockLayout.setBackgroundResource(R.drawable.opened_qf);
                    lockLayout.startAnimation(fadeIn);
                    // finishLevel makes the code buttons unclickable, so codeCount3 cannot move
                    // past 3 and unlock twice.
                    finishLevel();
                }
            }
        }
    }

    // Lights the lamps and bulbs for the current tool combination; the right one unlocks the code buttons.
    public final void updateLights() {
        // Partial match one: tool 1 at index 3 with tool 3 at index 4 lights lightView2.
        if ((toolIndex1 == 3) && (toolIndex3 == 4)) {
            lightView2.setImageResource(R.drawable.br_light2);
            toolView1.setBackgroundResource(R.drawable.large_sawzs_bulb);
            toolView3.setBackgroundResource(R.drawable.large_yellow_bulb);
            bulbView1.setBackgroundResource(R.drawable.large_yellow_bulb);
            bulbView2.setBackgroundResource(R.drawable.large_sawzs_bulb);
        }

        // Partial match two: tool 2 at index 0 with tool 3 at index 4 lights lightView1; both
        // partial blocks can run together.
        if ((toolIndex2 == 0) && (toolIndex3 == 4)) {
            lightView1.setImageResource(R.drawable.br_light1);
            toolView2.setBackgroundResource(R.drawable.large_sawzs_bulb);
            toolView3.setBackgroundResource(R.drawable.large_yellow_bulb);
            bulbView1.setBackgroundResource(R.drawable.large_yellow_bulb);
            bulbView3.setBackgroundResource(R.drawable.large_sawzs_bulb);
        }

        // True exactly when neither partial match holds: if tool 3 is not at 4 both fail, and if
        // it is, both fail only when tool 1 is not 3 and tool 2 is not 0; it runs after the
        // partial blocks so a partial match keeps its lights.
        if (((toolIndex1 != 3) && (toolIndex2 != 0)) || (toolIndex3 != 4)) {
            lightView1.setImageResource(R.drawable.br_dark);
            lightView2.setImageResource(R.drawable.br_dark);
            toolView2.setBackgroundResource(R.drawable.large_of_bulb);
            toolView3.setBackgroundResource(R.drawable.large_of_bulb);
            bulbView1.setBackgroundResource(R.drawable.large_of_bulb);
            bulbView3.setBackgroundResource(R.drawable.large_of_bulb);
            toolView1.setBackgroundResource(R.drawable.large_of_bulb);
            bulbView2.setBackgroundResource(R.drawable.large_of_bulb);
        }

        // Full match, for example indices 3, 0, 4: runs last so it overrides every background set
        // above, and the tools are locked so the solved state cannot be undone.
        if (((toolIndex2 == 0) && (toolIndex3 == 4)) && (toolIndex1 == 3)) {
            toolView1.setBackgroundResource(R.drawable.large_sawzs_bulb);
            toolView2.setBackgroundResource(R.drawable.large_sawzs_bulb);
            toolView3.setBackgroundResource(R.drawable.large_sawzs_bulb);
            bulbView1.setBackgroundResource(R.drawable.large_sawzs_bulb);
            bulbView2.setBackgroundResource(R.drawable.large_sawzs_bulb);
            bulbView3.setBackgroundResource(R.drawable.large_sawzs_bulb);
            lightsSolved = 1;
            toolView1.setClickable(false);
            toolView2.setClickable(false);
            toolView3.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so onFinish does not build a dialog for a destroyed activity.
        levelTimer.cancel();
        if (soundPool != null) {
            // Frees the pool's loaded sounds; the field is nulled after release.
            soundPool.release();
            soundPool = null;
        }
    }

    // Back navigation is disabled on this level.
    @Override
    public final void onBackPressed() {
    }

}
