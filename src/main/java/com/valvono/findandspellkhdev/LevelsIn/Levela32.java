/*
 * Runs one puzzle level where four digit pickers must be stepped to a target code to open a lock.
 * A saved hammer can also skip the puzzle. Both routes end in onLevelCompleted, which freezes the
 * buttons, writes progress and the hammer count to the default shared preferences, and starts a
 * two-second TimerCountdown. When that timer finishes, its dialog leads on to Levela33 or back to
 * MainActivity. The hint buttons and the YouTube button sit behind an interstitial or rewarded ad
 * loaded once in onCreate and set to null after each show. The sound flag under "dang" is reread
 * before every effect, so a change made elsewhere applies at once.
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
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.valvono.findandspellkhdev.ColoringView;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

public class Levela32 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Loaded asynchronously in onCreate and set back to null right after it is shown, so null
     * means no interstitial is ready; this class never loads another one.
     */
    public InterstitialAd interstitialAd;
    /**
     * The hammer dialog and the second-hint dialog share this one rewarded ad, so whichever shows
     * it first uses it up and the other then finds null.
     */
    public RewardedAd rewardedAd;
    public TextView levelTitle;
    public TextView hintText;
    public Button hampButton, buttonYoutube, menuButton, dleel1Button, dleel2Button;
    public LinearLayout backgroundLayout;
    /**
     * Link opened by the YouTube button, which becomes usable only after the second hint's reward
     * is earned.
     */
    public String youtubeUrl = "https://youtu.be/EXAMPLE_VIDEO?list=EXAMPLE_PLAYLIST";
    public SharedPreferences soundPreferences;
    public SharedPreferences gameSettings;
    public Boolean isSoundOn;
    public SoundPool soundPoolEffects;
    public int soundHamp, soundClick, soundPass;
    /**
     * Hammer count, read from "skp" in onCreate; it is lowered when a hammer is spent, replaced by
     * a reward amount, and saved back in onLevelCompleted.
     */
    public int numHamp;
    /**
     * Set to 32 and written under "fthw" only the first time the level is completed.
     */
    public int hampVal;
    /**
     * Loaded from "ggg32": 0 until this level has been completed once, then 1.
     */
    public int gameLevel = 0;
    public Dialog dialog;
    public Vibrator hammerVibrator;
    public TimerCountdown levelTimer;
    /**
     * 0 when the level ends by solving the code, 1 when it ends by spending a hammer;
     * TimerCountdown chooses its dialog layout from this.
     */
    public int btnUse = 0;
    public SharedPreferences prefs;
    /**
     * Records which finish dialog was built, 0 for solved and 1 for hammer skip, and is also saved
     * under "edFs32".
     */
    public int dialogType = 0;
    public Button nu1, nu2, nu3, nu4;
    public NumberPicker picker1, picker2, picker3, picker4;
    /**
     * Last value read from each picker, in the range 0 to 9. They start at the Java default 0, so
     * the code is not met at launch, because the first digit must be 5.
     */
    public int sk1, sk2, sk3, sk4;

    // Opens the lock once the pickers show the code 5-2-1-8
    public final void checkCombination() {
        // All four digits must match together, so the check runs after every press; for example,
        // if a press leaves picker four at 8 while the others show 5, 2 and 1, the lock opens.
        if (sk1 == 5 && sk2 == 2 && sk3 == 1 && sk4 == 8) {
            isSoundOn = soundPreferences.getBoolean("dang", true);
            if (isSoundOn) {
                soundPoolEffects.play(soundHamp, 1, 1, 0, 0, 1);
            }
            // Vibration uses its own flag, "activity_setting", which defaults to off, whereas
            // sound defaults to on.
            boolean hasVibrator = PrefsHelper.getBoolean(gameSettings, "activity_setting", false);
            if (hasVibrator) {
                // Vibrate for 400 milliseconds
                hammerVibrator.vibrate(400);
            }

            // The opened-lock image fades from fully transparent to opaque, with 1500 ms passed to
            // the helper as the timing.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(alphaAnimation, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(alphaAnimation);
            // This saves progress and starts the finish timer; btnUse is still 0 on this path, so
            // the solved dialog is the one shown.
            onLevelCompleted();
            luswendnadweBkeln();
        }
    }

    @Override
    public void onClick(View view) {
        // Each button repeats the same steps for its own picker: play the click sound, advance the
        // picker, copy its value into the matching sk field, then test the code. A view matches at
        // most one of these four checks.
        if (view == nu1) {
            isSoundOn = soundPreferences.getBoolean("dang", true);
            if (isSoundOn) {
                soundPoolEffects.play(soundPass, 1, 1, 0, 0, 1);
            }

            // The pickers are disabled in onCreate, so this call is the only way a digit changes.
            PickerHelper.advance(picker1, 1);
            sk1 = picker1.getValue();
            sk1 = picker1.getValue();
            checkCombination();
        }
        if (view == nu2) {
            isSoundOn = soundPreferences.getBoolean("dang", true);
            if (isSoundOn) {
                soundPoolEffects.play(soundPass, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker2, 1);
            sk2 = picker2.getValue();
            sk2 = picker2.getValue();
            checkCombination();

        }
        if (view == nu3) {
            isSoundOn = soundPreferences.getBoolean("dang", true);
            if (isSoundOn) {
                soundPoolEffects.play(soundPass, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker3, 1);

            sk3 = picker3.getValue();
            sk3 = picker3.getValue();
            checkCombination();
        }
        if (view == nu4) {
            isSoundOn = soundPreferences.getBoolean("dang", true);
            if (isSoundOn) {
                soundPoolEffects.play(soundPass, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker4, 1);
            sk4 = picker4.getValue();
            sk4 = picker4.getValue();
            checkCombination();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below looks up views in lev32.
        setContentView(R.layout.lev32);
        dleel1Button = findViewById(R.id.hint1);
        dleel2Button = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        hampButton = findViewById(R.id.hammer);
        buttonYoutube = findViewById(R.id.youtube);
        // Stays disabled until the second hint's rewarded ad pays out.
        buttonYoutube.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        ColoringView coloringView2 = findViewById(R.id.coloring);
        // Sets the brush size of the drawing view on the puzzle screen.
        coloringView2.setBrushSize(25f);

        nu1 = findViewById(R.id.btnPass1);
        nu2 = findViewById(R.id.btnPass2);
        nu3 = findViewById(R.id.btnPass3);
        nu4 = findViewById(R.id.btnPass4);
        nu1.setOnClickListener(this);
        nu2.setOnClickListener(this);
        nu3.setOnClickListener(this);
        nu4.setOnClickListener(this);
        picker1 = findViewById(R.id.nu1);
        picker2 = findViewById(R.id.nu2);
        picker3 = findViewById(R.id.nu3);
        picker4 = findViewById(R.id.nu4);
        // The completion callback is empty, and the ad loads below start without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest.Builder builderreward = new AdRequest.Builder();
        AdRequest adRequestreward = builderreward.build();
        // Only one rewarded ad is requested for each visit to this screen; after it is shown and
        // nulled, later reward offers find null.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequestreward, new RewardedAdLoadCallback() {
            public void onAdLoaded(@NonNull RewardedAd ad) {
                rewardedAd = ad;
                super.onAdLoaded(ad);
            }
        });
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest, new InterstitialAdLoadCallback() {
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                super.onAdLoaded(ad);
            }
        });
        // The banner ad loads on its own, apart from the two full-screen ads.
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest2 = builder1.build();
        adView.loadAd(adRequest2);

        // Initialize the NumberPicker
        picker1.setMaxValue(9);
        // Each picker covers 0 to 9 and is disabled and not focusable, so the user cannot scroll
        // it; only its matching nu button changes it.
        picker1.setMinValue(0);
        picker1.setFocusable(false);
        picker1.setEnabled(false);

        picker2.setMaxValue(9);
        picker2.setMinValue(0);
        picker2.setFocusable(false);
        picker2.setEnabled(false);

        picker3.setMaxValue(9);
        picker3.setMinValue(0);
        picker3.setFocusable(false);
        picker3.setEnabled(false);

        picker4.setMaxValue(9);
        picker4.setMinValue(0);
        picker4.setFocusable(false);
        picker4.setEnabled(false);

        // Both fields point to the same default preferences file; they differ only in which keys
        // are read through them.
        soundPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        gameSettings = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        hammerVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences editfs = PreferenceManager.getDefaultSharedPreferences(Levela32.this);
        levelTitle.setText(R.string.le32);
        // Decides whether onLevelCompleted records "fthw"; 0 means the level has not been
        // completed before.
        gameLevel = (editfs.getInt("ggg32", 0));
        // Created here, but only onLevelCompleted starts it.
        levelTimer = new TimerCountdown();
        // The hint text view is passed in with View.INVISIBLE; the first hint button later makes
        // it visible.
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPoolEffects = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        // Five sounds are loaded, but only the ids for soundHamp, soundClick and soundPass are
        // kept, so only those three can be played.
        soundPoolEffects.load(this, R.raw.key_sound, 1);
        soundHamp = soundPoolEffects.load(this, R.raw.krdnaway_qfl, 1);
        soundClick = soundPoolEffects.load(this, R.raw.woda, 1);
        soundPoolEffects.load(this, R.raw.metal_s, 1);
        soundPass = soundPoolEffects.load(this, R.raw.jk, 1);
        // The stored hammer count is read and then shown on the hammer button.
        numHamp = PreferenceManager.getDefaultSharedPreferences(Levela32.this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), numHamp, hampButton);
        // Menu leaves the level without writing any progress, and finish keeps this activity off
        // the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSoundOn = soundPreferences.getBoolean("dang", true);
                if (isSoundOn) {
                    soundPoolEffects.play(soundClick, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hampButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one hammer, one is spent and the level completes at once; for
                // example, a count of 3 becomes 2 and is saved under "skp" by onLevelCompleted.
                if (numHamp >= 1) {
                    isSoundOn = soundPreferences.getBoolean("dang", true);
                    if (isSoundOn) {
                        soundPoolEffects.play(soundHamp, 1, 1, 0, 0, 1);
                    }
                    numHamp--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), numHamp, hampButton);
                    onLevelCompleted();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Setting this after onLevelCompleted still works, because the timer reads it
                    // only when it finishes two seconds later.
                    btnUse = 1;


                } else if (numHamp <= 0) {
                    dialog = new Dialog(Levela32.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button button_yes = dialog.findViewById(R.id.bale);
                    Button button_no = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    button_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This delayed attempt runs 500 ms later; the immediate attempt below
                            // runs first and nulls rewardedAd once it shows, so this check then
                            // finds null.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela32.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                                // The count is replaced by the reward amount rather
                                                // than added to it; since this branch runs only at 0
                                                // hammers, a reward of 1 leaves the count at 1.
                                                numHamp = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", (numHamp));
                                                // The editor holding the new "skp" value goes to
                                                // UiLogHelper together with the button that shows
                                                // the count.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), numHamp, hampButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                        // Clearing the reference stops the same ad object from
                                        // being shown twice.
                                        rewardedAd = null;
                                    }
                                }
                            }, 500);
                            // Immediate attempt: if a rewarded ad is already loaded it is shown
                            // now, without the 500 ms wait.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela32.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        numHamp = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", (numHamp));
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), numHamp, hampButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }
                        }
                    });
                    // Declining only closes the dialog; the hammer count stays at zero.
                    button_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // The first hint is free. The hint text and the second-hint button appear at once below,
        // and if an interstitial is loaded it is shown 500 ms later, when the same view changes
        // are applied again.
        dleel1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSoundOn = soundPreferences.getBoolean("dang", true);
                if (isSoundOn) {
                    soundPoolEffects.play(soundClick, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela32.this);
                            interstitialAd = null;
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l32a);
                            dleel1Button.setVisibility(View.GONE);
                            dleel1Button.setEnabled(false);
                            dleel2Button.setEnabled(true);
                            dleel2Button.setVisibility(View.VISIBLE);

                        } else {
                            // With no interstitial, this is only logged; the hint has already been
                            // revealed.
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l32a);
                dleel1Button.setVisibility(View.GONE);
                dleel1Button.setEnabled(false);
                dleel2Button.setEnabled(true);
                dleel2Button.setVisibility(View.VISIBLE);
            }
        });
        // The second hint needs a rewarded ad. A paid reward swaps the hint text and unlocks the
        // YouTube button.
        dleel2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela32.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button button_yes = dialog.findViewById(R.id.bale);
                Button button_no = dialog.findViewById(R.id.naxer);
                dialog.show();
                button_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isSoundOn = soundPreferences.getBoolean("dang", true);
                        if (isSoundOn) {
                            soundPoolEffects.play(soundClick, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela32.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                            hintText.setText(R.string.l32b);
                                            // Stops this button from reopening the offer after the
                                            // reward has been earned.
                                            dleel2Button.setClickable(false);
                                            buttonYoutube.setEnabled(true);
                                            buttonYoutube.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                    rewardedAd = null;
                                } else {
                                    // With no ad ready, the dialog stays open and only a message
                                    // is shown, so the user can try again or decline.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                button_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // If an interstitial is ready when the button is clicked, it shows 500 ms later and the
        // video link opens after it; otherwise the link opens right away.
        buttonYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSoundOn = soundPreferences.getBoolean("dang", true);
                if (isSoundOn) {
                    soundPoolEffects.play(soundClick, 1, 1, 0, 0, 1);
                }
                // Captured at click time so at most one path opens the link: true leads to the
                // delayed path, false to the immediate one.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela32.this);
                            interstitialAd = null;
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (!adLoaded) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Turns off clicks on all nine buttons so nothing can be pressed while the finish dialog is
     * pending; the pickers are already disabled.
     */
    public final void luswendnadweBkeln() {
        menuButton.setClickable(false);
        dleel1Button.setClickable(false);
        dleel2Button.setClickable(false);
        buttonYoutube.setClickable(false);
        hampButton.setClickable(false);
        nu1.setClickable(false);
        nu2.setClickable(false);
        nu3.setClickable(false);
        nu4.setClickable(false);
    }

    /**
     * Both the solve path and the hammer path use this. On a first clear, "ggg32" was 0, so "fthw"
     * gets 32 and "ggg32" becomes 1; on a replay, "ggg32" reads 1 and "fthw" is left alone.
     */
    public final void onLevelCompleted() {
        // disable buttons
        luswendnadweBkeln();
        if (gameLevel == 0) {
            hampVal = 32;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", (hampVal));
            editor.apply();
        }
        gameLevel = 1;
        SharedPreferences.Editor editgg11 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

        editgg11.putInt("ggg32", (gameLevel));
        editgg11.apply();
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves numHamp so a hammer spent in the hammer handler persists; on the solve path the
        // count is written unchanged.
        editor3.putInt("skp", numHamp);
        editor3.apply();

        // The finish dialog appears when this timer ends, two seconds later.
        levelTimer.start();

    }

    /**
     * Runs for 2000 ms with 1000 ms ticks; only onFinish does any work.
     */
    public final class TimerCountdown extends CountDownTimer {
        public TimerCountdown() {
            super(2000, 1000);
        }


        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Replaces the shared dialog field, so the buttons below dismiss this finish dialog.
            dialog = new Dialog(Levela32.this);
            // The two checks pick the dialog layout; btnUse is only ever set to 0 or 1 in this
            // class.
            if (btnUse == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putInt("edFs32", dialogType);
                editor1.apply();
            }
            if (btnUse == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putInt("edFs32", dialogType);
                editor1.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Neither an outside touch nor back can close the dialog, so the user must pick one of
            // its two buttons.
            dialog.setCancelable(false);
            Button buttonYes = dialog.findViewById(R.id.bale);
            Button buttonNo = dialog.findViewById(R.id.naxer);
            dialog.show();
            buttonYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Yes moves on to Levela33 and finishes this level.
                    Intent intent = new Intent(getApplicationContext(), Levela33.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No returns to the menu screen and finishes this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from building a dialog for a destroyed activity;
        // releasing the pool frees the loaded sounds.
        levelTimer.cancel();
        soundPoolEffects.release();
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleWrapper before it is attached, so this activity's
        // resource lookups go through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }
}
