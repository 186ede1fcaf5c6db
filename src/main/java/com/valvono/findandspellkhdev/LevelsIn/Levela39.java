/*
 * Runs a lock puzzle screen with five tappable slots, each cycling through six states (five piece
 * images and a blank), and opens the lock when all five reach a fixed target. A tap goes through
 * onClick, which advances that slot's counter, redraws the slot with its update method and calls
 * checkSolution. A match, or spending a hammer, leads to finishLevel, which locks the screen,
 * saves progress to the default shared preferences and starts CompletionTimer. When that timer
 * ends it shows a result dialog whose buttons lead to Levela40 or back to MainActivity. The hint,
 * hammer and video buttons may show interstitial or rewarded ads first, and the handlers share the
 * activity's fields for ads, sound IDs and slot states.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader39;
import app.ads.ShowableAdLoaderSix;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

public class Levela39 extends AppCompatActivity implements View.OnClickListener {

    public Button menuButton, hammerButton,firstHintButton,secondHintButton,youtubeButton;
    public LinearLayout qflLayout;
    public TextView levelTitle,hintText;
    public ImageView slotImage1, slotImage2, slotImage3, slotImage4, slotImage5;
    /**
     * solvedLevel is the number saved under "fthw" on the first completion. hammerUsed becomes 1
     * only when the hammer solves the level, and CompletionTimer reads it to pick the result
     * dialog. hammerCount mirrors the "skp" preference and is what the hammer button spends.
     */
    public int solvedLevel,hammerUsed,hammerCount;
    /**
     * These hold the state of slots 1 to 5, each in 0..5: values 0 to 4 select a piece image and 5
     * leaves the slot blank. They start at 4, 4, 5, 2, 1 and the lock opens at 1, 2, 4, 3, 5. Slot
     * 1 therefore needs three taps: 4 to 5, 5 wraps to 0, then 0 to 1.
     */
    public int T1 = 4, T2 = 4, T3 = 5, T4 = 2, T5 = 1;
    /**
     * The hammer, second-hint and result dialogs all reuse this one field. Each new dialog
     * replaces the reference, and the reward callbacks dismiss whichever dialog it holds when they
     * run.
     */
    public Dialog dialog;
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * levelDone is 1 once this level has been finished, and it is loaded from and saved to
     * "ggg39". dialogFlag records which result dialog was shown and is saved as "edFs39".
     */
    public int levelDone = 0,dialogFlag = 0;
    public SoundPool soundPool;
    /**
     * ssp holds six placeholder entries and is read only for its size, which onClick uses as the
     * bound before advancing a slot.
     */
    public ArrayList<String> ssp;
    public Boolean soundEnabled;
    /**
     * These are the sound IDs returned by SoundPool.load. jeje plays on slot taps, jj on opening
     * the lock or using a hammer, and splash on the menu, hint, video and hint-dialog buttons.
     */
    public int jj,splash,jeje;
    public SharedPreferences lastLevel,settingsPrefs;
    public CompletionTimer completionTimer;
    public Vibrator vibrator;
    /**
     * The video button opens this address with ACTION_VIEW.
     */
    public String urlVideo="https://youtu.be/0CItidZnzAc?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";


    /**
     * Ends the level, whether it was reached by the correct arrangement or by a hammer. Click
     * handling is turned off on every button and slot first, so no further tap can change a slot
     * or call finishLevel again during the two-second CompletionTimer. The menu button is
     * included, so the result dialog's buttons become the in-app ways to leave.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        slotImage1.setClickable(false);
        slotImage2.setClickable(false);
        slotImage3.setClickable(false);
        slotImage4.setClickable(false);
        slotImage5.setClickable(false);


        // "fthw" is written only on the first completion, because levelDone was loaded from
        // "ggg39" in onCreate. For example, a first clear stores fthw=39 and ggg39=1; on the next
        // visit levelDone reads 1 and this block is skipped.
        if (levelDone == 0) {
            solvedLevel = 39;
            SharedPreferences lastLevel1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor1 = lastLevel1.edit();
            editor1.putInt("fthw", solvedLevel);
            editor1.apply();
        }
        levelDone = 1;
        SharedPreferences lastLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = lastLevel.edit();
        editor.putInt("ggg39", levelDone);
        editor.apply();
        SharedPreferences lastLevel2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = lastLevel2.edit();
        // When a hammer solved the level, the hammer button has already subtracted it, so the
        // reduced count is what gets persisted under "skp".
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        // The result dialog appears when this timer finishes two seconds later, which also leaves
        // time for the lock animation started in checkSolution.
        completionTimer.start();

    }


    /**
     * Compares all five slot states with the target arrangement and does nothing unless they all
     * match. On a match it plays the lock sound, may vibrate, fades in the opened-lock background
     * and calls finishLevel. It relies on prefs, settingsPrefs, soundPool and vibrator, which
     * onCreate assigns before any tap can arrive.
     */
    public final void checkSolution() {

        // The lock opens once every slot shows its target piece
        if ( T1 == 1 && T2 == 2  && T3 == 4 && T4 == 3 && T5 == 5) {


            // "dang" is read on each call with a default of true, so the sound plays unless the
            // setting was stored as false.
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(jj, 1, 1, 0, 0, 1);

            }

            // Vibration is opt-in: it happens only when "activity_setting" is stored as true.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false))
                vibrator.vibrate(400);

            // Alpha goes from 0 to 1, so the opened-lock background fades in; 1500 is the timing
            // value handed to FadeAnimationHelper.
            AlphaAnimation blinkanimation = new AlphaAnimation(0, 1);
            FadeAnimationHelper.applyFadeTiming(blinkanimation, 1500);
            qflLayout.setBackgroundResource(R.drawable.opened_qf);
            qflLayout.startAnimation(blinkanimation);



            finishLevel();
        }

    }

    /**
     * Builds the screen and prepares what the handlers need: view references, slot listeners, ad
     * requests, the first drawing of the slots, preferences, sounds and the saved hammer count.
     * The button handlers are attached last. The slots are drawn from the initial T1 to T5 values.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev39);


        firstHintButton = (Button) findViewById(R.id.hint1);
        secondHintButton = (Button) findViewById(R.id.hint22);

        qflLayout = (LinearLayout) findViewById(R.id.qflaka);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);

        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button stays disabled until the reward from the second hint enables it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);

        youtubeButton = (Button) findViewById(R.id.youtube);
        menuButton = (Button) findViewById(R.id.hint);
        slotImage1 = (ImageView) findViewById(R.id.ed1);
        slotImage2 = (ImageView) findViewById(R.id.ed2);
        slotImage3 = (ImageView) findViewById(R.id.btna3);
        slotImage4 = (ImageView) findViewById(R.id.btn4);
        slotImage5 = (ImageView) findViewById(R.id.btn5);


        slotImage1.setOnClickListener(this);
        slotImage2.setOnClickListener(this);
        slotImage3.setOnClickListener(this);
        slotImage4.setOnClickListener(this);
        slotImage5.setOnClickListener(this);
        // Six entries make ssp.size() equal 6, which is above every slot value 0..5. So the bound
        // check in onClick lets every tap advance the slot.
        ssp = new ArrayList<>();
        ssp.add(" ");
        ssp.add(" ");
        ssp.add(" ");
        ssp.add(" ");
        ssp.add(" ");
        ssp.add(" ");


        MobileAds.initialize(this, new NoOpCallback1());


        AdRequest adRequest3 = new AdRequest.Builder().build();
        // Requests a rewarded ad for the unit in R.string.reward_hammer, passing this activity to
        // ShowableAdLoaderSix. The hammer and second-hint handlers show an ad only while
        // rewardedAd is non-null.
        RewardedAd.load(this, this.getString(R.string.reward_hammer),
                adRequest3, new ShowableAdLoaderSix(this));


        AdRequest adRequest = new AdRequest.Builder().build();
        // Requests an interstitial for R.string.InterID. The hint, video and result-dialog
        // handlers show it only while interstitialAd is non-null.
        InterstitialAd.load(this, this.getString(R.string.InterID),
                adRequest, new InterstitialLoader39(this));

        // Show the starting piece of each slot
        updateSlot1Image();
        updateSlot2Image();
        updateSlot3Image();
        updateSlot4Image();
        updateSlot5Image();




        prefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);

        SharedPreferences lastLevel = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le39);
        // levelDone comes from "ggg39", so that finishLevel can tell a first completion from a
        // replay.
        levelDone = lastLevel.getInt("ggg39", 0);
        completionTimer = new CompletionTimer();


        // Create a pool of sound effects
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Only the IDs for beep, krdnaway_qfl and woda are kept, because only those three are
        // passed to play.
        jeje = soundPool.load(this, R.raw.beep, 1);
        jj = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        splash = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer stock persists through the "skp" preference. A missing key gives 0, which
        // sends the hammer button to the reward dialog.
        hammerCount = sharedPref.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);




        // Returns to MainActivity and finishes this activity. When the level is reopened, its
        // slots start again from the field defaults, because slot states are not saved.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {

                    soundPool.play(splash, 1, 1, 0, 0, 1f);
                }

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);


                startActivity(intent);
                finish();

            }
        });


        // With at least one hammer, spending it solves the level outright; with none, the button
        // offers a dialog to earn one from a rewarded ad.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount >= 1) {

                    soundEnabled = prefs.getBoolean("dang", true);
                    if (soundEnabled) {

                        soundPool.play(jj, 1, 1, 0, 0, 1f);
                    }


                    // The count is reduced and displayed before finishLevel runs, because
                    // finishLevel stores hammerCount under "skp". For example, having 2 hammers
                    // leaves 1 both on the button and in preferences.
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


                    // finishLevel only starts the two-second timer. So hammerUsed is already 1
                    // when onFinish reads it, and the level-skip dialog is shown instead of the
                    // normal one.
                    finishLevel();
                    // The lock is shown open directly here, without the fade animation that
                    // checkSolution uses.
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;


                } else if (hammerCount <= 0) {
                    // This branch runs with zero hammers. The dialog must be closed with one of
                    // its buttons, since outside taps do not cancel it.
                    dialog = new Dialog(Levela39.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button btnOK = (Button) dialog.findViewById(R.id.bale);
                    Button btnNo = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();

                    btnOK.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela39.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                // The count is replaced by the reward amount rather
                                                // than added to it. Counts only drop from 1 or more,
                                                // so this branch runs at 0 and replacing matches
                                                // adding. The new "skp" value is put in the editor,
                                                // which is passed with the label text to
                                                // UiLogHelper.updateCounterButton.
                                                hammerCount = reward.getAmount();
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
                                rewardedAd.show(Levela39.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward) {
                                        hammerCount = reward.getAmount();
                                        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = sharedPref.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing rewardedAd here means the delayed runnable above, which
                                // runs 500 ms later, finds it null and does not show the ad again.
                                rewardedAd = null;
                            }
                        }
                    });


                    // No closes the dialog and leaves the hammer count at zero.
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                }

            }
        });


//        دووکمەی یەکەمی یارمەتی
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {

                    soundPool.play(splash, 1, 1, 0, 0, 1f);
                }
                // If an interstitial is loaded, it is shown half a second after the tap. The hint
                // is revealed both there and immediately below, so the player gets the first hint
                // whether or not an ad is available.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela39.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l39a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);



                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Revealing the hint hides the first hint button and enables the second, so the
                // hints are taken in order.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l39a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);


            }
        });

        // The second hint is gated behind a rewarded ad. Its dialog asks for confirmation, and
        // only the reward callback shows the second hint text and unlocks the video button.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(Levela39.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button btnOK = (Button) dialog.findViewById(R.id.bale);
                Button btnNo = (Button) dialog.findViewById(R.id.naxer);

                dialog.show();

                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = prefs.getBoolean("dang", true);
                        if (soundEnabled) {

                            soundPool.play(splash, 1, 1, 0, 0, 1f);
                        }
                        // After a half-second delay the rewarded ad is shown if one is loaded.
                        // Otherwise a toast reports the problem and the dialog stays open, so the
                        // player can retry or choose No.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela39.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {
                                            // Making secondHintButton unclickable stops the hint
                                            // dialog from being opened again, and the video button
                                            // becomes usable only from this point.
                                            hintText.setText(R.string.l39b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            reward.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                }
                                else {
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();

                                }
                            }
                        }, 500);

                    }
                });


                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });


            }
        });


//         دووکمەی یوتوبی ڤیدیۆی واتەن
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {

                    soundPool.play(splash, 1, 1, 0, 0, 1f);
                }

                // Whether an interstitial exists is captured at tap time. If one did, the delayed
                // runnable shows it and then opens the video. If none did, the video opens at once
                // below, and the runnable's check on adLoaded stops a second opening even if an ad
                // arrives within the 500 ms.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela39.this);

                            Uri uri = Uri.parse(urlVideo);
                            startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                if (!adLoaded) {
                    Uri uri = Uri.parse(urlVideo);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    Log.i("Video", "Video Playing....");
                }
            }
        });


    }


    /**
     * Draws slot 1 from T1: 0 is jundy, 1 qalla, 2 fil, 3 asp, 4 wazir, and 5 clears the image
     * with resource 0. A value outside 0..5 matches no branch and leaves the current image, but
     * onClick keeps T1 inside that range. The other four update methods repeat this mapping for
     * their own slot and counter.
     */
    public final void updateSlot1Image() {


        if (T1 == 0) {
            slotImage1.setImageResource(R.drawable.jundy);
        }
        if (T1 == 1) {
            slotImage1.setImageResource(R.drawable.qalla);
        }

        if (T1 == 2) {
            slotImage1.setImageResource(R.drawable.fil);
        }

        if (T1 == 3) {
            slotImage1.setImageResource(R.drawable.asp);
        }
        if (T1 == 4) {
            slotImage1.setImageResource(R.drawable.wazir);
        }
        if (T1 == 5) {
            slotImage1.setImageResource(0);
        }
    }

    /**
     * Uses the same mapping for slotImage2 and T2. At T2 = 2 it shows fil, the target piece for
     * slot 2.
     */
    public final void updateSlot2Image() {

        if (T2 == 0) {
            slotImage2.setImageResource(R.drawable.jundy);
        }
        if (T2 == 1) {
            slotImage2.setImageResource(R.drawable.qalla);
        }
        if (T2 == 2) {
            slotImage2.setImageResource(R.drawable.fil);
        }

        if (T2 == 3) {
            slotImage2.setImageResource(R.drawable.asp);
        }
        if (T2 == 4) {
            slotImage2.setImageResource(R.drawable.wazir);
        }
        if (T2 == 5) {
            slotImage2.setImageResource(0);
        }
    }

    /**
     * Uses the same mapping for slotImage3 and T3. The target T3 = 4 shows wazir, five taps from
     * the starting blank.
     */
    public final void updateSlot3Image() {

        if (T3 == 0) {
            slotImage3.setImageResource(R.drawable.jundy);
        }
        if (T3 == 1) {
            slotImage3.setImageResource(R.drawable.qalla);
        }
        if (T3 == 2) {
            slotImage3.setImageResource(R.drawable.fil);
        }
        if (T3 == 3) {
            slotImage3.setImageResource(R.drawable.asp);
        }


        if (T3 == 4) {
            slotImage3.setImageResource(R.drawable.wazir);
        }
        if (T3 == 5) {
            slotImage3.setImageResource(0);
        }
    }

    /**
     * Uses the same mapping for slotImage4 and T4. One tap takes T4 from 2 to its target 3, which
     * shows asp.
     */
    public final void updateSlot4Image() {

        if (T4 == 0) {
            slotImage4.setImageResource(R.drawable.jundy);
        }
        if (T4 == 1) {
            slotImage4.setImageResource(R.drawable.qalla);
        }
        if (T4 == 2) {
            slotImage4.setImageResource(R.drawable.fil);
        }
        if (T4 == 3) {
            slotImage4.setImageResource(R.drawable.asp);
        }
        if (T4 == 4) {
            slotImage4.setImageResource(R.drawable.wazir);
        }
        if (T4 == 5) {
            slotImage4.setImageResource(0);
        }
    }

    /**
     * Uses the same mapping for slotImage5 and T5. The target is 5, so slot 5 must end up blank.
     */
    public final void updateSlot5Image() {

        if (T5 == 0) {
            slotImage5.setImageResource(R.drawable.jundy);
        }
        if (T5 == 1) {
            slotImage5.setImageResource(R.drawable.qalla);
        }
        if (T5 == 2) {
            slotImage5.setImageResource(R.drawable.fil);
        }
        if (T5 == 3) {
            slotImage5.setImageResource(R.drawable.asp);
        }
        if (T5 == 4) {
            slotImage5.setImageResource(R.drawable.wazir);
        }
        if (T5 == 5) {
            slotImage5.setImageResource(0);
        }
    }




    /**
     * Wraps the incoming context with LocaleWrapper.wrap before attaching it, so this screen's
     * strings and resources are resolved through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));

    }

    /**
     * Cancelling the timer keeps onFinish from building a dialog for an activity that is going
     * away. Releasing the SoundPool frees its loaded sounds. Both objects are created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        completionTimer.cancel();
        soundPool.release();
    }


    // Each tap moves a slot on to its next piece, wrapping around after the empty one
    @Override
    public void onClick(View v) {
        // When sound is on, a tap plays the beep, then only the branch for the tapped slot runs.
        // checkSolution runs before the increment on the old values, and again after any wrap and
        // after the redraw on the new ones. For example, with slots 1, 2, 3 and 5 already in
        // place, tapping slot 4 moves T4 from 2 to 3, and the final check sees 1, 2, 4, 3, 5.
        soundEnabled = prefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(jeje, 1, 1, 0, 0, 1f);
        }
        if (v == slotImage1) {
            if (T1 <= ssp.size()) {
                checkSolution();
                T1++;
            }
            // T reaches 6 only from the blank state 5. Resetting it to 0 keeps every slot within
            // the six mapped states; for example, T3 starts at 5, one tap makes it 0, and four
            // more reach its target 4.
            if (T1 > 5) {
                T1 = 0;
                checkSolution();

            }
            updateSlot1Image();
            checkSolution();
        }

        if (v == slotImage2) {
            if (T2 <= ssp.size()) {
                checkSolution();
                T2++;
            }
            if (T2 > 5) {
                T2 = 0;
                checkSolution();

            }
            updateSlot2Image();
            checkSolution();
        }
        if (v == slotImage3) {
            if (T3 <= ssp.size()) {
                checkSolution();
                T3++;
            }
            if (T3 > 5) {
                T3 = 0;
                checkSolution();


            }
            updateSlot3Image();
            checkSolution();
        }

        if (v == slotImage4) {
            if (T4 <= ssp.size()) {
                checkSolution();
                T4++;
            }
            if (T4 > 5) {
                T4 = 0;
                checkSolution();

            }
            updateSlot4Image();
            checkSolution();
        }
        if (v == slotImage5) {
            if (T5 <= ssp.size()) {
                checkSolution();
                T5++;
            }
            if (T5 > 5) {
                T5 = 0;
                checkSolution();

            }
            updateSlot5Image();
            checkSolution();
        }

    }




    /**
     * A two-second countdown with one-second ticks, started only by finishLevel. Only onFinish
     * does any work: it builds the result dialog, records which dialog was used and wires its two
     * buttons.
     */
    public final class CompletionTimer extends CountDownTimer {


        public CompletionTimer() {
            super(2000, 1000);
        }


        @Override
        public final void onFinish() {

            dialog = new Dialog(Levela39.this);
            // Picks the dialog layout from hammerUsed and saves the choice under "edFs39": 0 with
            // dialog3 after a solve, or 1 with dialog_levelskip after a hammer.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);

                dialogFlag = 0;
                lastLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor4 = lastLevel.edit();
                editor4.putInt("edFs39", dialogFlag);
                editor4.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);

                dialogFlag = 1;
                lastLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor4 = lastLevel.edit();
                editor4.putInt("edFs39", dialogFlag);
                editor4.apply();
            }

            // Neither outside taps nor Back can cancel this dialog, so the player must choose one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button btnOK = (Button) dialog.findViewById(R.id.bale);
            Button btnNo = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                    // This follows the same pattern as the video button. If an interstitial was
                    // present at tap time, it is shown after 500 ms and then Levela40 starts. If
                    // not, Levela40 starts immediately below, and the delayed check on adLoaded
                    // prevents a second start.
                    final boolean adLoaded = interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela39.this);
                                Intent intent = new Intent(getApplicationContext(), Levela40.class);

                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);


                    if (!adLoaded) {
                        Intent intent = new Intent(getApplicationContext(), Levela40.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            // No leaves for MainActivity; the progress that finishLevel saved stays in
            // preferences.
            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);


                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }

        /**
         * Nothing runs on each one-second tick; the timer matters only for its two-second end.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }


    /**
     * Back does nothing on this screen. The menuButton handler and the result dialog's buttons are
     * the ways out, and each calls finish().
     */
    @Override
    public final void onBackPressed() {
    }


}
