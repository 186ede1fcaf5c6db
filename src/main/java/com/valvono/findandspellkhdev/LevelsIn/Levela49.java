/*
 * Runs one level of a puzzle game as an Android activity: four tappable wheels each cycle through
 * positions 0 to 3, and the level is won when they read 1, 3, 0, 2. A win, or spending a hammer,
 * goes through lockControlsAndStart, which disables every control, writes progress to the default
 * shared preferences and starts ResultTimer. Two seconds later ResultTimer opens a result dialog
 * that moves on to Levela50 or back to MainActivity. Hints, hammers and a video link depend on
 * rewarded and interstitial ads requested in onCreate. The listeners share hammerCount,
 * levelSkipped and a single dialog field.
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

import androidx.activity.e_2;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoadCallback07;
import app.ads.AdLoadCallback02;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

/**
 * Acts as the click listener for the four wheel buttons through onClick. The other buttons get
 * their own anonymous listeners in onCreate, and all of them read and write the fields below.
 */
public class Levela49 extends AppCompatActivity implements View.OnClickListener {
    public Dialog dialog;
    public Button menuButton, hammerButton, youtubeButton, firstHintButton, secondHintButton;
    public SoundPool soundPool;
    /**
     * hammerCount mirrors the "skp" preference. levelSkipped becomes 1 only when a hammer ends the
     * level, and ResultTimer uses it to choose which dialog to show.
     */
    public int openSoundId, clickSoundId,tapSoundId, hammerCount,levelSkipped;
    public TextView levelTitle, hintTextView;
    public LinearLayout backgroundLayout;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Created in onCreate but started only by lockControlsAndStart. onDestroy cancels it.
     */
    public ResultTimer delayTimer;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs, levelPrefs,activityPrefs;
    /**
     * Read again from the "dang" preference before each sound, so a change to the setting applies
     * on the next tap.
     */
    public Boolean soundEnabled;
    /**
     * levelSolved holds the "ggg49" preference. dialogFlag is what ResultTimer writes to "edFs49".
     * completedLevel is written to "fthw" only the first time the level is solved.
     */
    public int levelSolved = 0, dialogFlag = 0, completedLevel;

    /**
     * Opened with ACTION_VIEW by the video button once the second hint's reward has enabled that
     * button.
     */
    public String videoUrl ="https://youtu.be/exampleVideo?list=examplePlaylist";

    /**
     * The ed/btn views are the tap targets handled in onClick. The btnSpin views only show the
     * wheel faces, so updateSpinNImage writes to them.
     */
    public ImageView spin1Image,spin2Image,spin3Image,spin4Image, spin1Spin, spin2Spin, spin3Spin, spin4Spin;

    // Only the size of this list is used as a bound when turning the wheels
    public ArrayList<String> slots = new ArrayList<>();

    // Initial wheel positions (0-3)
    public int spin1Index = 0, spin2Index = 3, spin3Index = 2, spin4Index = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev49);
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        levelTitle = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // The video button stays disabled until the second hint's rewarded ad grants a reward.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        // Wheel images
        spin1Spin = findViewById(R.id.btnSpin1);
        spin2Spin = findViewById(R.id.btnSpin2);
        spin3Spin = findViewById(R.id.btnSpin3);
        spin4Spin = findViewById(R.id.btnSpin4);

        // Wheel buttons
        spin1Image = findViewById(R.id.ed1);
        spin2Image = findViewById(R.id.ed2);
        spin3Image = findViewById(R.id.btn3);
        spin4Image = findViewById(R.id.btn4);

        spin1Image.setOnClickListener(this);
        spin2Image.setOnClickListener(this);
        spin3Image.setOnClickListener(this);
        spin4Image.setOnClickListener(this);

        // Four entries make slots.size() equal 4, which is the bound checked before each wheel is
        // advanced in onClick.
        slots.add(" ");
        slots.add(" ");
        slots.add(" ");
        slots.add(" ");

        // Initialize ads
        MobileAds.initialize(this, new NoOpCallback1());

        // Loading the RewardedAd (Hammer)

        AdRequest adRequests;
        adRequests = new AdRequest.Builder().build();

        // The load callback receives this activity. The listeners below test rewardedAd for null
        // before showing it, so the hammer and second-hint flows do nothing with the ad until one
        // is present.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequests, new AdLoadCallback02(this));


        // Loading the interstitial Ad
        AdRequest adRequestInterstitial;
        adRequestInterstitial = new AdRequest.Builder().build();
        // Likewise, interstitialAd is checked for null wherever it is shown.
        InterstitialAd.load(this, getString(R.string.InterID), adRequestInterstitial, new InterstitialLoadCallback07(this));

        // Show the initial wheel images
        updateSpin1Image();
        updateSpin2Image();
        updateSpin3Image();
        updateSpin4Image();


        // Both names point to the same default preferences file. settingsPrefs is used for the
        // "dang" sound flag and activityPrefs for the vibration flag.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = ((Vibrator) this.getSystemService(VIBRATOR_SERVICE));

        //Set title of level
        SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le49);
        // A value of 0 means the level has never been solved. lockControlsAndStart uses this to
        // decide whether to record 49 under "fthw".
        levelSolved = shp.getInt("ggg49", 0);
        delayTimer = new ResultTimer();

        // The pool is built with two as its first argument and with sonification usage and content
        // type. Only the ids kept from load are played later: openSoundId on a win or hammer,
        // clickSoundId on buttons, tapSoundId on wheel turns.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound,
                1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl,
                1);
        clickSoundId = soundPool.load(this, R.raw.woda,
                1);
        soundPool.load(this, R.raw.metal_s,
                1);
        tapSoundId =  soundPool.load(this, R.raw.jk,
                1);
        //Set text of hammerButton
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        // Returns to MainActivity and finishes this activity, so the level is restarted rather
        // than resumed.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(getApplicationContext() ,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // if there is at least one hammer, use it
                if (hammerCount >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                    }

                    // The lower count is shown right away. lockControlsAndStart then saves it
                    // under "skp".
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // Finish the level
                    lockControlsAndStart();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    levelSkipped = 1;
                    // otherwise offer a rewarded ad for a hammer
                } else if (hammerCount <= 0) {
                    // Replaces the shared dialog field. Later dismiss calls act on whichever
                    // dialog was created last.
                    dialog = new Dialog(Levela49.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale, naxer;
                    bale = dialog.findViewById(R.id.bale);
                    naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    // watch ad button
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // showing ad video
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela49.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count rather than
                                                // adding to it. The editor carrying the new "skp"
                                                // value is passed to UiLogHelper with the count and
                                                // the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);


                            if (rewardedAd != null) {
                                rewardedAd.show(Levela49.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }


                        }
                    });
                    // Only closes the offer. hammerCount stays at zero and the level goes on.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }


            }
        });

        // The first hint text appears immediately, whether or not an interstitial has loaded. If
        // one has loaded, the delayed block shows it 500 ms later and applies the same view
        // changes again. With no ad, only "Ad pending" is logged.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela49.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l49a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l49a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });

        // The second hint is only offered through a rewarded-ad dialog. Closing the dialog with
        // naxer leaves the first hint showing.
        secondHintButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela49.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale, naxer;
                bale = dialog.findViewById(R.id.bale);
                naxer = dialog.findViewById(R.id.naxer);
                dialog.show();


                bale.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // On a reward, the hint text switches to the second hint, the hint
                                // button stops taking clicks, and the video button is enabled and
                                // restyled. If no ad is present, the user sees a toast and the
                                // dialog stays open.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela49.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintTextView.setText(R.string.l49b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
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

                naxer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // With an interstitial loaded, the video opens 500 ms later, right after the ad is shown.
        // With none, the check below opens it at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela49.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);



                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }


            }
        });


    }

    // Show the image for the current position of wheel 1

        public final void updateSpin1Image() {
            if (spin1Index == 0) {
                spin1Spin.setImageResource(R.drawable.br1);
            }
            if (spin1Index == 1) {
                spin1Spin.setImageResource(R.drawable.br2);

            }
            if (spin1Index == 2) {
                spin1Spin.setImageResource(R.drawable.br3);
            }
            if (spin1Index == 3) {
                spin1Spin.setImageResource(R.drawable.br4);

            }


    }

    // Show the image for the current position of wheel 2
    public final void updateSpin2Image() {
        if (spin2Index == 0) {
            spin2Spin.setImageResource(R.drawable.br1);
        }
        if (spin2Index == 1) {
            spin2Spin.setImageResource(R.drawable.br2);

        }
        if (spin2Index == 2) {
            spin2Spin.setImageResource(R.drawable.br3);
        }
        if (spin2Index == 3) {
            spin2Spin.setImageResource(R.drawable.br4);
        }

    }

    /**
     * Same mapping, for the third face view and spin3Index.
     */
    public final void updateSpin3Image() {
        if (spin3Index == 0) {
            spin3Spin.setImageResource(R.drawable.br1);
        }
        if (spin3Index == 1) {
            spin3Spin.setImageResource(R.drawable.br2);

        }
        if (spin3Index == 2) {
            spin3Spin.setImageResource(R.drawable.br3);
        }
        if (spin3Index == 3) {
            spin3Spin.setImageResource(R.drawable.br4);
        }


    }
    /**
     * Same mapping, for the fourth face view and spin4Index.
     */
    public final void updateSpin4Image() {
        if (spin4Index == 0) {
            spin4Spin.setImageResource(R.drawable.br1);
        }
        if (spin4Index == 1) {
            spin4Spin.setImageResource(R.drawable.br2);

        }
        if (spin4Index == 2) {
            spin4Spin.setImageResource(R.drawable.br3);
        }
        if (spin4Index == 3) {
            spin4Spin.setImageResource(R.drawable.br4);
        }


    }


    // Back is disabled on this screen
    @Override
    public final void onBackPressed() {
    }

    /**
     * Cancelling the timer stops onFinish from building a dialog on a destroyed activity. The
     * sound pool is released last because no sound can be played after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        delayTimer.cancel();
        soundPool.release();
    }

    /**
     * Counts down 2000 ms with a 1000 ms tick. The ticks do nothing, so the only effect is the
     * dialog built in onFinish.
     */
    public final class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long l) {
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela49.this);
            // A normal win gets dialog3 and stores 0 under "edFs49". A hammer skip gets
            // dialog_levelskip and stores 1. levelSkipped is only ever set to 0 or 1, so exactly
            // one branch runs.
            if (levelSkipped == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs49", dialogFlag);
                editor.apply();
            }
            if (levelSkipped == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs49", dialogFlag);
                editor.apply();
            }

            // The dialog cannot be dismissed by back or outside touches, so the player must pick
            // next level or menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale, naxer;
            bale = dialog.findViewById(R.id.bale);
            naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            // Continues to Levela50, the same way the video button works: after the interstitial
            // when one is loaded, otherwise at once through the check below.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela49.this);
                                Intent intent = new Intent(getApplicationContext(), Levela50.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);


                    // Moves on to Levela50 at once when no interstitial has loaded; otherwise the
                    // delayed block does it after the ad.
                    if (interstitialAd == null) {
                        Intent intent = new Intent(getApplicationContext(), Levela50.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            // Leaves for the main menu and finishes this level.
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    // Disable all controls, save progress and start the result dialog timer
    public final void lockControlsAndStart() {
        menuButton.setClickable(false);

        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        spin1Image.setClickable(false);
        spin2Image.setClickable(false);
        spin3Image.setClickable(false);
        spin4Image.setClickable(false);

        spin1Spin.setClickable(false);
        spin2Spin.setClickable(false);
        spin3Spin.setClickable(false);
        spin4Spin.setClickable(false);



        // If the level was not solved before, store it as the reached level
        if (levelSolved == 0) {
            completedLevel = 49;
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", completedLevel);
            editor.apply();
        }

        // Marks the level solved under "ggg49" on every completion, including hammer skips.
        levelSolved = 1;
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg49", levelSolved);
        editor.apply();

        // On the hammer path this saves the decremented count. On a win it rewrites the unchanged
        // count.
        SharedPreferences.Editor editor2 = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // Wait 2 seconds before showing the result dialog
        delayTimer.start();
    }


    /**
     * Every resource lookup in this activity, including the level title and hint strings, goes
     * through the context returned by LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }


    /**
     * Called after every wheel turn. It does nothing unless all four indices match 1, 3, 0, 2 at
     * the same moment.
     */
    public final void onPuzzleSolved() {
        // Check for the winning wheel combination
        if (spin1Index == 1 && spin2Index == 3 && spin3Index == 0 && spin4Index == 2) {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }

            // Activation vibrator on Win
            if (PrefsHelper.getBoolean(activityPrefs,"activity_setting", false)) {
                vibrator.vibrate(400);
            }


            // The background switches to the opened image and fades from transparent to opaque.
            // The helper is given 1500 as the timing.
            AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fade, 1500);

            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fade);

            // Locks the wheels immediately, so a tap during the fade cannot move the solved
            // combination.
            lockControlsAndStart();

        }


    }

    // Turn the clicked wheel to its next position and check for a win
    @Override
    public void onClick(View view) {
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }

        // Left slot
        if (view == spin1Image) {
            // slots.size() is 4, so this guard holds for every index from 0 to 3. The wrap below
            // does the real bounding: 3 becomes 4 and is reset to 0, while 1 simply becomes 2.
            if (spin1Index <= slots.size()) {
                spin1Index++;
            }

            if (spin1Index > 3) {
                spin1Index = 0;
            }

            updateSpin1Image();
            onPuzzleSolved();


        }

        // Wheel 2 follows the same step-and-wrap rule. Because it starts at its winning value 3, a
        // tap here moves it away and it needs three more taps to return.
        if (view == spin2Image) {
            if (spin2Index <= slots.size()) {
                spin2Index++;
            }
            if (spin2Index > 3) {
                spin2Index = 0;
            }

            updateSpin2Image();
            onPuzzleSolved();
        }


        // Wheel 3 starts at 2 and needs two taps (2 to 3 to 0) to reach its winning 0.
        if (view == spin3Image) {
            if (spin3Index <= slots.size()) {

                spin3Index++;

            }

            if (spin3Index > 3) {
                spin3Index = 0;
            }

            updateSpin3Image();
            onPuzzleSolved();
        }

        // Wheel 4 starts at 1 and reaches its winning 2 after one tap.
        if (view == spin4Image) {
            if (spin4Index <= slots.size()) {

                spin4Index++;
            }

            if (spin4Index > 3) {
                spin4Index = 0;
            }

            updateSpin4Image();
            onPuzzleSolved();
        }

    }
}
