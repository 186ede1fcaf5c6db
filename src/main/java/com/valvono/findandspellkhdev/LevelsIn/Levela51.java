/*
 * Runs level 51, a puzzle of nine tap-to-cycle bulb buttons, each carrying a fixed weight that it
 * adds to one of three colour sums (shin, yellow, sawzs). Each tap through onClick changes one
 * bulb's colour, recomputes all three sums, tints one row image per sum that hits its target, and
 * calls finishLevel once all three targets match. The hammer button can also skip straight to
 * finishLevel when a hammer is stored, or otherwise offers a rewarded ad that grants hammers.
 * finishLevel locks the screen, writes progress and the hammer count to default SharedPreferences,
 * and starts CompletionTimer, whose onFinish opens a dialog leading to Levela52 or MainActivity.
 * Two hint buttons and a video button form a chain: the first hint reveals text and the second
 * hint button, and the second hint's rewarded ad reveals more text and enables the video button.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import util.LocaleWrapper;
import util.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ButtonTextWriter;
import app.ads.MuInterstitialLoader;
import app.ads.NoOpListener8;
import app.ads.RewardedLoader51;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;

/**
 * The activity itself is the click listener for the nine bulb buttons only; every other button
 * gets its own lambda or anonymous listener in onCreate.
 */
public class Levela51 extends AppCompatActivity implements View.OnClickListener {
    public LinearLayout rootLayout;
    public Dialog dialog;
    /**
     * Completion flag loaded from key "ggg51"; it stays 0 until finishLevel first runs and is set
     * to 1 there, and only while it is 0 is the "fthw" progress key written.
     */
    public int levelCompleted = 0;
    /**
     * Created in onCreate, started only by finishLevel, and cancelled in onDestroy.
     */
    public CompletionTimer completionTimer;
    public TextView levelTitle,hintText;
    public Button secondHintButton,revealHintButton, menuButton, hammerButton, youtubeButton;
    public String youtubeUrl = "https://youtube.com/shorts/exampleHint51";
    public AlphaAnimation fadeAnimation;
    /**
     * Read as null until an interstitial is available; each handler checks for null before calling
     * show and logs "Ad pending" otherwise.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public SharedPreferences defaultPrefs;
    /**
     * Re-read from key "dang" (default true) before every sound, so a change to the setting takes
     * effect without recreating the activity.
     */
    public Boolean soundEnabled;
    /**
     * Checked for null before every show; the hammer dialog clears it after showing, while the
     * second-hint path leaves it set.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public SoundPool soundPool;
    public int clickSoundId, solvedSoundId, hintSoundId;
    public SharedPreferences settingsPrefs;
    /**
     * For bulb n, shinValueN holds that bulb's weight only while the bulb is in its shin state and
     * 0 otherwise; shinTotal is their sum, recomputed on every bulb tap. The yellow and sawzs
     * groups below follow the same rule.
     */
    public int shinValue1, shinValue2, shinValue3, shinValue4, shinValue5, shinValue6, shinValue7, shinValue8, shinValue9, shinTotal;
    public int yellowValue1, yellowValue2, yellowValue3, yellowValue4, yellowValue5, yellowValue6, yellowValue7, yellowValue8, yellowValue9, yellowTotal;
    public int sawzsValue1, sawzsValue2, sawzsValue3, sawzsValue4, sawzsValue5, sawzsValue6, sawzsValue7, sawzsValue8, sawzsValue9, sawzsTotal;
    public ImageView shinRowImage, yellowRowImage, sawzsRowImage;
    public Button bulbButton1, bulbButton2, bulbButton3, bulbButton4, bulbButton5, bulbButton6, bulbButton7, bulbButton8, bulbButton9;
    /**
     * Each counter stays in 0..3: 0 off, 1 shin, 2 yellow, 3 sawzs; the fourth tap wraps back to
     * 0.
     */
    public int bulbTapCount1 = 0, bulbTapCount2 = 0, bulbTapCount3 = 0, bulbTapCount4 = 0, bulbTapCount5 = 0, bulbTapCount6 = 0, bulbTapCount7 = 0,
            bulbTapCount8 = 0, bulbTapCount9 = 0;
    /**
     * Value written to "fthw" on first completion of this level.
     */
    public int levelMarker;
    public SharedPreferences levelPrefs;
    /**
     * Mirrors the value stored under "edFs51": 0 for a normal solve, 1 for a hammer skip.
     */
    public int dialogChoice = 0;
    /**
     * Hammers on hand, loaded from and saved back to key "skp".
     */
    public int hammerCount;
    /**
     * Set to 1 only when the hammer skips the level; CompletionTimer.onFinish reads it to pick the
     * skip dialog instead of the normal one.
     */
    public int hammerUsed;
    public Vibrator v ;

    /**
     * Back is ignored, so the level is left only through menuButton or the completion dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.lev51);
        revealHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);

        rootLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Starts disabled; only the reward callback of the second-hint ad enables it.
        youtubeButton.setEnabled(false);

        // The view with id hint acts as the menu button.
        menuButton = findViewById(R.id.hint);

        // Level functionality
        bulbButton1 = findViewById(R.id.btnba1);
        bulbButton2 = findViewById(R.id.btnba2);
        bulbButton3 = findViewById(R.id.btnba3);
        bulbButton4 = findViewById(R.id.btnba4);
        bulbButton5 = findViewById(R.id.btnba5);
        bulbButton6 = findViewById(R.id.btnba6);
        bulbButton7 = findViewById(R.id.btnba7);
        bulbButton8 = findViewById(R.id.btnba8);
        bulbButton9 = findViewById(R.id.btnba9);

        TextView bulbText1 = findViewById(R.id.btn_txt1);
        TextView bulbText2 = findViewById(R.id.btn_txt2);
        TextView bulbText3 = findViewById(R.id.btn_txt3);


        // Every bulb shares onClick, which tells them apart by comparing the view reference.
        bulbButton1.setOnClickListener(this);
        bulbButton2.setOnClickListener(this);
        bulbButton3.setOnClickListener(this);
        bulbButton4.setOnClickListener(this);
        bulbButton5.setOnClickListener(this);
        bulbButton6.setOnClickListener(this);
        bulbButton7.setOnClickListener(this);
        bulbButton8.setOnClickListener(this);
        bulbButton9.setOnClickListener(this);

        shinRowImage = findViewById(R.id.btn_img1);
        yellowRowImage = findViewById(R.id.btn_img2);
        sawzsRowImage = findViewById(R.id.btn_img3);

        // Initialises the ads SDK before the three ad loads that follow.
        MobileAds.initialize(Levela51.this, new NoOpListener8());
        // Load the rewarded Ad
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        // The loader callback is given this activity; the rewarded ad it yields is used both for
        // hammers and for the second hint.
        com.google.android.gms.ads.rewarded.RewardedAd.load(Levela51.this, getString(R.string.reward_hammer), adRequest,
                new RewardedLoader51(Levela51.this));


        // Load the interstitial Ad
        AdRequest.Builder builder2 = new AdRequest.Builder();

        AdRequest adRequest2 = builder2.build();

        // The interstitial is shown by the first hint button and the video button once
        // rewardedAd-style null checks find it present.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(Levela51.this, getString(R.string.InterID), adRequest2,
                new MuInterstitialLoader(Levela51.this));


        // Banner ad: its request is built separately and loading starts immediately.
        BaseAdView adView = (AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest.Builder adBuilder = new AdRequest.Builder();

        AdRequest adRequ = adBuilder.build();

        // Start loading the ad.
        adView.loadAd(adRequ);

        //fade click
        fadeAnimation = new AlphaAnimation(0.5F, 1.0F);
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(300);
        // Both fields point to the same default preferences; defaultPrefs is used for the sound
        // flag and settingsPrefs for the vibration flag.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        //vibrator
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        // The same default store again; all keys this level reads or writes live there.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le51);
        // A replay of an already solved level reads 1 here, so finishLevel will not rewrite
        // "fthw".
        levelCompleted = preferences.getInt("ggg51", 0);
        // Only constructed here; nothing runs until finishLevel calls start.
        completionTimer = new CompletionTimer();
        //Sounds clicks ......
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText,
                View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // The three returned ids are kept for click, solved and hint sounds; play calls use them
        // with full volume, no loop and normal rate.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        clickSoundId = soundPool.load(this, R.raw.tum, 1);
        solvedSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        hintSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // Get last Hamer
        SharedPreferences hammerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammer count persisted by earlier levels or earlier rewards; 0 when the key is absent.
        hammerCount = hammerPrefs.getInt("skp", 0);
        // Refreshes the hammer button label from hammerCount; the same call is repeated after each
        // count change.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


        // menuButton leaves the level for MainActivity without saving any level
        // state.
        menuButton.setOnClickListener(view -> {
            // Play a sound from the res/raw folder
            soundEnabled = defaultPrefs.getBoolean("dang", true);
            // The empty branch means nothing plays when sound is off; navigation still happens.
            if (!soundEnabled) {
            } else {
                soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        });


        // With at least one hammer the level is skipped at once; with none, a dialog offers a
        // rewarded ad.
        hammerButton.setOnClickListener(view3 -> {
            if (hammerCount >= 1) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (!soundEnabled) {
                } else {
                    soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
                }
                // Decremented before finishLevel, so finishLevel saves the reduced count to "skp".
                hammerCount--;
                ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                finishLevel();
                rootLayout.setBackgroundResource(R.drawable.opened_qf);
                hammerUsed = 1;
            } else if (hammerCount <= 0) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button baleButton = (Button) dialog.findViewById(R.id.bale);
                Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                //Baleyi Button
                baleButton.setOnClickListener(v -> {
                    // Schedules a second attempt 500 ms later; by then the immediate path below
                    // has normally set rewardedAd to null, so this branch shows an ad only if the
                    // field was set again meanwhile.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela51.this, rewardItem -> {
                                // Give hammer.
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences hammerPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                SharedPreferences.Editor editor = hammerPrefs1.edit();
                                editor.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }, 500);

                    // Immediate attempt: shows the loaded ad now and then clears the field so the
                    // same ad object is not shown twice.
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela51.this, rewardItem -> {
                            // Give hammer.
                            hammerCount = rewardItem.getAmount();
                            SharedPreferences hammerPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                            SharedPreferences.Editor editor = hammerPrefs1.edit();
                            editor.putInt("skp", hammerCount);
                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                        });
                        rewardedAd = null;
                    }
                });
                naxerButton.setOnClickListener(view -> {
                    // Close the dialog
                    dialog.dismiss();
                });
            }
        });

        // The hint text and button swap are applied at once, whether or not an ad is loaded; the
        // delayed block shows the interstitial after 500 ms if present and reapplies the same view
        // state.
        revealHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (!soundEnabled) {
                } else {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela51.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l51a);
                        revealHintButton.setVisibility(View.GONE);
                        revealHintButton.setEnabled(false);
                        secondHintButton.setEnabled(true);
                        secondHintButton.setVisibility(View.VISIBLE);

                    } else {
                        Log.e("Ad pending", "");
                    }
                }, 500);
                // After this, the first hint button is gone and disabled and the second hint
                // button is visible and enabled, so the hints unlock in order.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l51a);
                revealHintButton.setVisibility(View.GONE);
                revealHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
// Second Hint Ad
        secondHintButton.setOnClickListener(view -> {
            // A new Dialog is created on every tap and stored in the shared dialog field, which
            // the reward callback later dismisses.
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button baleButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            //Baleyi Button
            baleButton.setOnClickListener(v -> {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (!soundEnabled) {
                } else {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                // The ad is shown 500 ms after the tap; the hint only appears from inside the
                // reward callback, so closing the ad without earning the reward reveals nothing.
                handler.postDelayed(() -> {
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela51.this, rewardItem -> {
                            hintText.setText(R.string.l51b);
                            // Disables further taps on the second hint and unlocks the video
                            // button, changing its background to mark it as active.
                            secondHintButton.setClickable(false);
                            youtubeButton.setEnabled(true);
                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                            rewardItem.getAmount();
                            dialog.dismiss();
                        });
                    } else {
                        // With no ad loaded the dialog stays open, so the player can tap again.
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500);
            });
            naxerButton.setOnClickListener(view1 -> {
                // Close the dialog
                dialog.dismiss();
            });
        });

        // The video opens at once. If an interstitial has loaded, 500 ms later it is shown.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (!soundEnabled) {
                } else {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela51.this);
                    } else {
                        Log.e("Ad pending", "");
                    }
                }, 500);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                Log.i("Video", "Video Playing....");
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from building a dialog for a destroyed activity; the
        // SoundPool is released because it holds loaded samples outside the view tree.
        completionTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The incoming context is passed through LocaleWrapper.wrap before being attached, so
        // resources looked up through this activity use the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    @Override
    public void onClick(View v) {
        // Every bulb tap plays the click sound when sound is on, before the bulb state changes.
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (!soundEnabled) {
        } else {
            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        // Bulb 1, weight 9. A tap increments its counter, wraps 4 to 0, then sets the background
        // and puts the weight into exactly one colour slot. Trace: 0 to 1 gives shinValue1 = 9; 1
        // to 2 moves the 9 to yellowValue1; 2 to 3 moves it to sawzsValue1; the fourth tap makes
        // 4, wraps to 0, shows the off bulb and zeroes all three.
        if (v == bulbButton1) {
            bulbTapCount1++;
            // Wrapping here, before the state checks, keeps the counter within 0..3 so exactly one
            // of the four branches below matches.
            if (bulbTapCount1 > 3) {
                bulbTapCount1 = 0;
            }
            if (bulbTapCount1 == 1) {
                bulbButton1.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount1 == 1) {
                    shinValue1 = 9;
                    yellowValue1 = 0;
                    sawzsValue1 = 0;
                }
            }
            if (bulbTapCount1 == 2) {
                bulbButton1.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount1 == 2) {
                    shinValue1 = 0;
                    yellowValue1 = 9;
                    sawzsValue1 = 0;
                }
            }
            if (bulbTapCount1 == 3) {
                bulbButton1.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount1 == 3) {
                    shinValue1 = 0;
                    yellowValue1 = 0;
                    sawzsValue1 = 9;
                }
            }
            if (bulbTapCount1 == 0) {
                bulbButton1.setBackgroundResource(R.drawable.large_of_bulb);
                if (bulbTapCount1 == 0) {
                    shinValue1 = 0;
                    yellowValue1 = 0;
                    sawzsValue1 = 0;
                }
            }
        }
        // Bulb 2, weight 14, same four-state cycle as bulb 1.
        if (v == bulbButton2) {
            bulbTapCount2++;
            if (bulbTapCount2 > 3) {
                bulbTapCount2 = 0;
            }
            if (bulbTapCount2 == 1) {
                bulbButton2.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount2 == 1) {
                    shinValue2 = 14;
                    yellowValue2 = 0;
                    sawzsValue2 = 0;
                }
            }
            if (bulbTapCount2 == 2) {
                bulbButton2.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount2 == 2) {
                    shinValue2 = 0;
                    yellowValue2 = 14;
                    sawzsValue2 = 0;
                }
            }
            if (bulbTapCount2 == 3) {
                bulbButton2.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount2 == 3) {
                    shinValue2 = 0;
                    yellowValue2 = 0;
                    sawzsValue2 = 14;
                }
            }
            if (bulbTapCount2 == 0) {
                bulbButton2.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue2 = 0;
                yellowValue2 = 0;
                sawzsValue2 = 0;
            }
        }
        // Bulb 3, weight 11.
        if (v == bulbButton3) {
            bulbTapCount3++;
            if (bulbTapCount3 > 3) {
                bulbTapCount3 = 0;
            }
            if (bulbTapCount3 == 1) {
                bulbButton3.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount3 == 1) {
                    shinValue3 = 11;
                    yellowValue3 = 0;
                    sawzsValue3 = 0;
                }
            }
            if (bulbTapCount3 == 2) {
                bulbButton3.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount3 == 2) {
                    shinValue3 = 0;
                    yellowValue3 = 11;
                    sawzsValue3 = 0;
                }
            }
            if (bulbTapCount3 == 3) {
                bulbButton3.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount3 == 3) {
                    shinValue3 = 0;
                    yellowValue3 = 0;
                    sawzsValue3 = 11;
                }
            }
            if (bulbTapCount3 == 0) {
                bulbButton3.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue3 = 0;
                yellowValue3 = 0;
                sawzsValue3 = 0;
            }
        }
        // Bulb 4, weight 7.
        if (v == bulbButton4) {
            bulbTapCount4++;
            if (bulbTapCount4 > 3) {
                bulbTapCount4 = 0;
            }
            if (bulbTapCount4 == 1) {
                bulbButton4.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount4 == 1) {
                    shinValue4 = 7;
                    yellowValue4 = 0;
                    sawzsValue4 = 0;
                }
            }
            if (bulbTapCount4 == 2) {
                bulbButton4.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount4 == 2) {
                    shinValue4 = 0;
                    yellowValue4 = 7;
                    sawzsValue4 = 0;
                }
            }
            if (bulbTapCount4 == 3) {
                bulbButton4.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount4 == 3) {
                    shinValue4 = 0;
                    yellowValue4 = 0;
                    sawzsValue4 = 7;
                }
            }
            if (bulbTapCount4 == 0) {
                bulbButton4.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue4 = 0;
                yellowValue4 = 0;
                sawzsValue4 = 0;
            }
        }
        // Bulb 5, weight 17.
        if (v == bulbButton5) {
            bulbTapCount5++;
            if (bulbTapCount5 > 3) {
                bulbTapCount5 = 0;
            }
            if (bulbTapCount5 == 1) {
                bulbButton5.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount5 == 1) {
                    shinValue5 = 17;
                    yellowValue5 = 0;
                    sawzsValue5 = 0;
                }
            }
            if (bulbTapCount5 == 2) {
                bulbButton5.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount5 == 2) {
                    shinValue5 = 0;
                    yellowValue5 = 17;
                    sawzsValue5 = 0;
                }
            }
            if (bulbTapCount5 == 3) {
                bulbButton5.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount5 == 3) {
                    shinValue5 = 0;
                    yellowValue5 = 0;
                    sawzsValue5 = 17;
                }
            }
            if (bulbTapCount5 == 0) {
                bulbButton5.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue5 = 0;
                yellowValue5 = 0;
                sawzsValue5 = 0;
            }
        }
        // Bulb 6, weight 5.
        if (v == bulbButton6) {
            bulbTapCount6++;
            if (bulbTapCount6 > 3) {
                bulbTapCount6 = 0;
            }
            if (bulbTapCount6 == 1) {
                bulbButton6.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount6 == 1) {
                    shinValue6 = 5;
                    yellowValue6 = 0;
                    sawzsValue6 = 0;
                }
            }
            if (bulbTapCount6 == 2) {
                bulbButton6.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount6 == 2) {
                    shinValue6 = 0;
                    yellowValue6 = 5;
                    sawzsValue6 = 0;
                }
            }
            if (bulbTapCount6 == 3) {
                bulbButton6.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount6 == 3) {
                    shinValue6 = 0;
                    yellowValue6 = 0;
                    sawzsValue6 = 5;
                }
            }
            if (bulbTapCount6 == 0) {
                bulbButton6.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue6 = 0;
                yellowValue6 = 0;
                sawzsValue6 = 0;
            }
        }
        // Bulb 7, weight 15.
        if (v == bulbButton7) {
            bulbTapCount7++;
            if (bulbTapCount7 > 3) {
                bulbTapCount7 = 0;
            }
            if (bulbTapCount7 == 1) {
                bulbButton7.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount7 == 1) {
                    shinValue7 = 15;
                    yellowValue7 = 0;
                    sawzsValue7 = 0;
                }
            }
            if (bulbTapCount7 == 2) {
                bulbButton7.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount7 == 2) {
                    shinValue7 = 0;
                    yellowValue7 = 15;
                    sawzsValue7 = 0;
                }
            }
            if (bulbTapCount7 == 3) {
                bulbButton7.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount7 == 3) {
                    shinValue7 = 0;
                    yellowValue7 = 0;
                    sawzsValue7 = 15;
                }
            }
            if (bulbTapCount7 == 0) {
                bulbButton7.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue7 = 0;
                yellowValue7 = 0;
                sawzsValue7 = 0;
            }
        }
        // Bulb 8, weight 4.
        if (v == bulbButton8) {
            bulbTapCount8++;
            if (bulbTapCount8 > 3) {
                bulbTapCount8 = 0;
            }
            if (bulbTapCount8 == 1) {
                bulbButton8.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount8 == 1) {
                    shinValue8 = 4;
                    yellowValue8 = 0;
                    sawzsValue8 = 0;
                }
            }
            if (bulbTapCount8 == 2) {
                bulbButton8.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount8 == 2) {
                    shinValue8 = 0;
                    yellowValue8 = 4;
                    sawzsValue8 = 0;
                }
            }
            if (bulbTapCount8 == 3) {
                bulbButton8.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount8 == 3) {
                    shinValue8 = 0;
                    yellowValue8 = 0;
                    sawzsValue8 = 4;
                }
            }
            if (bulbTapCount8 == 0) {
                bulbButton8.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue8 = 0;
                yellowValue8 = 0;
                sawzsValue8 = 0;
            }
        }
        // Bulb 9, weight 3.
        if (v == bulbButton9) {
            bulbTapCount9++;
            if (bulbTapCount9 > 3) {
                bulbTapCount9 = 0;
            }
            if (bulbTapCount9 == 1) {
                bulbButton9.setBackgroundResource(R.drawable.large_shin_bulb);
                if (bulbTapCount9 == 1) {
                    shinValue9 = 3;
                    yellowValue9 = 0;
                    sawzsValue9 = 0;
                }
            }
            if (bulbTapCount9 == 2) {
                bulbButton9.setBackgroundResource(R.drawable.large_yellow_bulb);
                if (bulbTapCount9 == 2) {
                    shinValue9 = 0;
                    yellowValue9 = 3;
                    sawzsValue9 = 0;
                }
            }
            if (bulbTapCount9 == 3) {
                bulbButton9.setBackgroundResource(R.drawable.large_sawzs_bulb);
                if (bulbTapCount9 == 3) {
                    shinValue9 = 0;
                    yellowValue9 = 0;
                    sawzsValue9 = 3;
                }
            }
            if (bulbTapCount9 == 0) {
                bulbButton9.setBackgroundResource(R.drawable.large_of_bulb);
                shinValue9 = 0;
                yellowValue9 = 0;
                sawzsValue9 = 0;
            }
        }
        // Sums are rebuilt from all nine slots on every tap, whichever bulb changed. The weights
        // add up to 85, which equals the targets 28 + 38 + 19, so a solution needs every bulb lit;
        // for example shin 9+14+5 = 28, yellow 11+17+7+3 = 38, sawzs 15+4 = 19.
        shinTotal = shinValue1 + shinValue2 + shinValue3 + shinValue4 + shinValue5 + shinValue6 + shinValue7 + shinValue8 + shinValue9;
        yellowTotal = yellowValue1 + yellowValue2 + yellowValue3 + yellowValue4 + yellowValue5 + yellowValue6 + yellowValue7 + yellowValue8 + yellowValue9;
        sawzsTotal = sawzsValue1 + sawzsValue2 + sawzsValue3 + sawzsValue4 + sawzsValue5 + sawzsValue6 + sawzsValue7 + sawzsValue8 + sawzsValue9;
        // The shin row image turns solid blue only while the shin sum is exactly 28; any other sum
        // gets the parsed ARGB colour instead.
        if (shinTotal == 28) {
            shinRowImage.setBackgroundColor(Color.BLUE);
        }
        if (shinTotal != 28) {
            shinRowImage.setBackgroundColor(Color.parseColor("#2A0200CD"));
        }
        // Yellow row: solid yellow only at exactly 38.
        if (yellowTotal == 38) {
            yellowRowImage.setBackgroundColor(Color.YELLOW);
        }
        if (yellowTotal != 38) {
            yellowRowImage.setBackgroundColor(Color.parseColor("#48F7FF00"));
        }

        // Sawzs row: solid green only at exactly 19.
        if (sawzsTotal == 19) {
            sawzsRowImage.setBackgroundColor(Color.GREEN);
        }
        if (sawzsTotal != 19) {
            sawzsRowImage.setBackgroundColor(Color.parseColor("#2D2CFB0D"));
        }
        // All three targets must hold after the same tap; a bulb turned off afterwards cannot
        // matter because finishLevel makes every bulb unclickable.
        if (shinTotal == 28 && yellowTotal == 38 && sawzsTotal == 19) {
            soundEnabled = defaultPrefs.getBoolean("dang", true);
            if (!soundEnabled) {
            } else {
                soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
            }
            // Vibrate the device
            boolean is_vibrate_on = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
            // Vibration is off unless the "activity_setting" flag read through PrefsHelper is
            // true; the duration is 400 ms.
            if (is_vibrate_on) {
                this.v.vibrate(400);
            }
            // The background change marks the solved state during the 2000 ms before the
            // completion dialog appears.
            rootLayout.setBackgroundResource(R.drawable.opened_qf);
            finishLevel();
        }
    }

    /**
     * One-shot countdown whose only job is to delay the completion dialog; onTick does nothing.
     */
    public final class CompletionTimer extends CountDownTimer {
        public CompletionTimer() {
            // Total duration 2000 ms with a tick every 1000 ms, so onFinish runs two seconds after
            // start.
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            // The dialog is stored in the shared field, replacing any hammer or hint dialog
            // reference held before.
            dialog = new Dialog(Levela51.this);
            // Normal solve: shows the regular completion layout and stores 0 under "edFs51".
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogChoice = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs51", dialogChoice);
                editor.apply();
            }
            // Hammer skip: shows the skip layout and stores 1 under "edFs51"; hammerUsed is only
            // ever 0 or 1, so exactly one of these branches sets the layout.
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogChoice = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs51", dialogChoice);
                editor.apply();
            }
            // Neither touching outside nor pressing back closes this dialog, so the player must
            // choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button balebutton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            // Continue button: opens Levela52 and finishes this activity.
            balebutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Levela52.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // The other button returns to MainActivity and finishes this activity.
            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }

        @Override
        public final void onTick(long l) {

        }
    }

    // After level success method
    public final void finishLevel() {
        // Every interactive button, including menu, hints, video, hammer and all bulbs, is made
        // unclickable so no further taps can change state or call finishLevel again during the
        // delay.
        menuButton.setClickable(false);
        revealHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        bulbButton1.setClickable(false);
        bulbButton2.setClickable(false);
        bulbButton3.setClickable(false);
        bulbButton4.setClickable(false);
        bulbButton5.setClickable(false);
        bulbButton6.setClickable(false);
        bulbButton7.setClickable(false);
        bulbButton8.setClickable(false);
        bulbButton9.setClickable(false);

        // Only a first completion records 51 under "fthw"; replaying a solved level leaves that
        // key as it was.
        if (levelCompleted == 0) {
            levelMarker = 51;
            SharedPreferences.Editor prfsEd = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            prfsEd.putInt("fthw", levelMarker);
            prfsEd.apply();
        }
        // The completion flag is stored as 1 whether the level was solved or skipped with a
        // hammer.
        levelCompleted = 1;
        SharedPreferences prefs51 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs51.edit();
        editor.putInt("ggg51", levelCompleted);
        editor.apply();

        //save  hammer count
        SharedPreferences hammerPrefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor hammer = hammerPrefs1.edit();
        // Persists the current hammer count, which on the hammer path already has the used hammer
        // removed.
        hammer.putInt("skp", hammerCount);
        hammer.apply();

        // Starts the 2000 ms delay; the completion dialog appears from CompletionTimer.onFinish.
        completionTimer.start();
    }

}
