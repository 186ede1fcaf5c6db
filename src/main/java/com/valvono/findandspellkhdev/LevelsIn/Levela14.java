/*
 * Runs one puzzle level: sixteen bulb buttons the player lights and unlights, plus hint, skip and
 * video buttons that use rewarded, interstitial and banner ads. Every bulb tap goes through
 * onClick, which flips that bulb's flag, updates two shared counters and calls checkSolved.
 * Solving the puzzle, or using a hammer, ends in finishLevel. finishLevel locks the buttons,
 * stores progress and the hammer count in the default shared preferences, and starts
 * LevelResultTimer. The timer's onFinish shows the result dialog, which leads on to Levela15 or
 * back to MainActivity.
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

import androidx.activity.e_2;

import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader14;
import app.ads.ButtonTextWriter;
import app.ads.EmptyAdListener03;
import app.ads.RewardedLoader14;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is itself the click listener for the sixteen bulbs only; every other button gets
 * its own anonymous listener in onCreate.
 */
public class Levela14 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Root layout whose background is switched to the opened image when the level ends, either by
     * solving it or by spending a hammer.
     */
    public LinearLayout backgroundLayout;

    public Button bulbButton1,bulbButton2,bulbButton3,bulbButton4,bulbButton5,bulbButton6,bulbButton7,bulbButton8,bulbButton9,bulbButton10,bulbButton11,bulbButton12,bulbButton13,bulbButton14,bulbButton15,bulbButton16;
    public Button menuButton, hammerButton, firstHintButton, secondHintButton, youtubeButton;

    /**
     * Lit state of each bulb, all starting false; onClick flips only the flag of the tapped bulb,
     * so the flags and the two counters below always change together.
     */
    public Boolean bulbState1 = false, bulbState2 = false, bulbState3 = false, bulbState4 = false, bulbState5 = false, bulbState6 = false, bulbState7 = false, bulbState8 = false, bulbState9 = false, bulbState10 = false, bulbState11 = false, bulbState12 = false, bulbState13 = false, bulbState14 = false, bulbState15 = false, bulbState16 = false ;
    /**
     * selectedCount counts every lit bulb, and selectedColumns counts only lit bulbs among 3, 9,
     * 12 and 13. Lighting adds 1 and unlighting subtracts 1, so they stay within 0..16 and 0..4.
     */
    public int selectedCount , selectedColumns;

    /**
     * Set to 0 or 1 in LevelResultTimer.onFinish from skipUsed, and stored under edFs14.
     */
    public int dialogState = 0;
    /**
     * One field shared by the hammer, hint and result dialogs; any callback that dismisses it acts
     * on whichever dialog was assigned last.
     */
    public Dialog dialog;
    public SharedPreferences levelPrefs;
    /**
     * Created in onCreate, started by finishLevel and cancelled in onDestroy.
     */
    public LevelResultTimer timer;

    /**
     * finishedLevel is set to 14 only on the first finish. hammerCount mirrors the skp preference,
     * drops by one on each skip and is written back by finishLevel.
     */
    public int finishedLevel, hammerCount;
    /**
     * Loaded from ggg14: 0 means the level was never finished before, and finishLevel sets it to
     * 1.
     */
    public int levelUnlocked = 0;

    public TextView hintTextView;
    public TextView levelTitle;

    /**
     * Both ad fields are checked for null before every show; the only assignment in this class is
     * rewardedAd = null after the hammer reward.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public SoundPool soundPool;
    /**
     * IDs returned by soundPool.load. The bulb sound plays on each bulb tap, the hammer sound on a
     * skip and on solving, and the tap sound on menu, hint and video taps.
     */
    public int bulbSoundId;
    public int hammerSoundId;
    public int tapSoundId;

    /**
     * Re-read from the dang preference before each sound, defaulting to true, so a settings change
     * applies on the next tap.
     */
    public Boolean soundEnabled;
    /**
     * Both this and vibratePrefs come from the default shared preferences, so they read the same
     * store under different keys.
     */
    public SharedPreferences soundPrefs;
    public SharedPreferences vibratePrefs;
    public Vibrator vibrator;

    /**
     * Opened with an ACTION_VIEW intent by youtubeButton once the second hint's reward has enabled
     * it.
     */
    public String videoUrl = "https://youtu.be/fQrjpe0znTo?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * Set to 1 when a hammer ends the level; onFinish uses it to pick the skip dialog instead of
     * the normal result dialog.
     */
    public int skipUsed = 0;

    /**
     * Back press does nothing here, so the only ways out are menuButton and the two buttons of the
     * result dialog.
     */
    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops onFinish from building and showing a dialog after this activity is
        // gone.
        timer.cancel();
        // Frees the loaded sounds; the pool cannot play anything after this, so it must come after
        // any use.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void attachBaseContext(Context baseContext) {
        // Every resource and string lookup in this activity goes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(baseContext));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout lev14 must contain every ID looked up below; a missing one leaves its field null
        // and the first call on it throws.
        setContentView(R.layout.lev14);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);

        backgroundLayout = findViewById(R.id.qflaka);

        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);

        levelTitle = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the second hint's reward callback enables it and swaps its
        // background.
        youtubeButton.setEnabled(false);

        bulbButton1 = findViewById(R.id.ed1);
        bulbButton2 = findViewById(R.id.ed2);
        bulbButton3 = findViewById(R.id.btnso3);
        bulbButton4 = findViewById(R.id.btn4);
        bulbButton5 = findViewById(R.id.btn5);
        bulbButton6 = findViewById(R.id.btn6);
        bulbButton7 = findViewById(R.id.btn7);
        bulbButton8 = findViewById(R.id.btn8);
        bulbButton9 = findViewById(R.id.btn9);
        bulbButton10 = findViewById(R.id.btn10);
        bulbButton11 = findViewById(R.id.btn11);
        bulbButton12 = findViewById(R.id.btn12);
        bulbButton13 = findViewById(R.id.btn13);
        bulbButton14 = findViewById(R.id.btn14);
        bulbButton15 = findViewById(R.id.btn15);
        bulbButton16 = findViewById(R.id.btn16);

        // All sixteen bulbs share the activity's onClick, which tells them apart by comparing view
        // references.
        bulbButton1.setOnClickListener(this);
        bulbButton2.setOnClickListener(this);
        bulbButton3.setOnClickListener(this);
        bulbButton4.setOnClickListener(this);
        bulbButton5.setOnClickListener(this);
        bulbButton6.setOnClickListener(this);
        bulbButton7.setOnClickListener(this);
        bulbButton8.setOnClickListener(this);
        bulbButton9.setOnClickListener(this);
        bulbButton10.setOnClickListener(this);
        bulbButton11.setOnClickListener(this);
        bulbButton12.setOnClickListener(this);
        bulbButton13.setOnClickListener(this);
        bulbButton14.setOnClickListener(this);
        bulbButton15.setOnClickListener(this);
        bulbButton16.setOnClickListener(this);

        MobileAds.initialize(this, new EmptyAdListener03());

        AdRequest.Builder baseBuilder = new AdRequest.Builder();
        AdRequest baseAd = baseBuilder.build();
        // The rewarded ad is used by two paths: the hammer dialog when no hammers remain, and the
        // second hint dialog.
        RewardedAd.load(
                this, getString(R.string.reward_hammer), baseAd,
                new RewardedLoader14( this )
        );

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The interstitial is shown 500 ms after tapping the first hint or the video button, when
        // it is present.
        InterstitialAd.load(
                this, getString(R.string.InterID), adRequest,
                new InterstitialLoader14( this ));

        // The banner loads on its own, with no listener or callbacks.
        BaseAdView adView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        adView.loadAd(builder2.build());

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibratePrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // The stored hammer count defaults to 0 on first run and is written into the hammer
        // button's text.
        hammerCount = sp.getInt("skp", 0);
        Button hammerButton;
        hammerButton = this.hammerButton;
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        levelTitle.setText(R.string.le14);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Loaded before any click can reach finishLevel, which decides from it whether to write
        // fthw.
        levelUnlocked = preferences.getInt("ggg14", 0);

        // Must exist before finishLevel can run; onDestroy also cancels it unconditionally.
        timer = new LevelResultTimer();

        // Pool limited to two simultaneous streams. Its audio attributes are the return value of
        // ViewAudioUtils.showAndBuildAudioAttributes, which also receives hintTextView and
        // View.INVISIBLE.
        SoundPool soundPody = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool = soundPody;

        // load sounds
        soundPool.load(this, R.raw.key_sound, 1);
        // SoundPool.load is asynchronous, so a play call made before a sound finishes loading can
        // be silent.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        tapSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        bulbSoundId = soundPool.load(this, R.raw.chime, 1);


        // Plays the tap sound, then opens MainActivity and finishes this screen.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1f, 1f, 0, 0, 1f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class );
                startActivity(intent);
                finish();
            }
        });

        this.hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored hammer skips the level at once. With none left, the else branch offers
                // a rewarded ad instead.
                if (hammerCount >= 1 ) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
                    }
                    // The decremented count is shown right away, and finishLevel then stores it
                    // under skp; for example, 2 hammers become 1 in both the button and the
                    // preference.
                    hammerCount--;
                    Button hammerButton;
                    hammerButton = Levela14.this.hammerButton;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // finishLevel disables every button, so the hammer cannot be pressed a second
                    // time in the same run.
                    finishLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Assigned after finishLevel, yet it still takes effect: onFinish reads it
                    // 2000 ms later on the same main thread, so it sees 1 and shows the skip
                    // dialog.
                    skipUsed = 1;
                } else if (hammerCount <= 0) {
                    // Not cancelable by touching outside, so the player must choose one of its two
                    // buttons.
                    dialog = new Dialog(Levela14.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);
                    Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela14.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem future) {
                                                RewardItem re = future;
                                                // The count is replaced by the reward amount rather
                                                // than added to; with 0 hammers and an amount of 1,
                                                // the count becomes 1.
                                                hammerCount = re.getAmount();

                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                Button hammerButton;
                                                hammerButton = Levela14.this.hammerButton;
                                                // The editor already holds the new skp value and is
                                                // passed to UiLogHelper.updateCounterButton, along
                                                // with the hammer button and the count.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela14.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem future) {
                                        RewardItem re = future;
                                        hammerCount = re.getAmount();

                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        Button hammerButton;
                                        hammerButton = Levela14.this.hammerButton;
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // After this, pressing bale again does not reach show until
                                // rewardedAd is assigned a non-null ad again.
                                rewardedAd = null;
                            }
                        }
                    });
                    // Closes the dialog with no change to the hammer count.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The first hint is free apart from an interstitial. It reveals hint l14a and hands over
        // to the second hint button.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1f, 1f, 0, 0, 1f);
                }
                // The ad is shown after a 500 ms delay and only if loaded; otherwise the attempt
                // is just logged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela14.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l14a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);

                // These view changes run at once whether or not an ad exists, so the hint is never
                // blocked by a missing interstitial.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l14a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });

        // The second hint costs a rewarded ad and is confirmed through a dialog first.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela14.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(tapSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only the reward callback reveals hint l14b and unlocks the video
                                // button; closing the ad without earning the reward changes
                                // nothing.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela14.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public final void onUserEarnedReward(RewardItem future) {
                                            hintTextView.setText(R.string.l14b);
                                            // Made unclickable so this hint cannot be bought
                                            // twice.
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            RewardItem re = future;
                                            re.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // Shown when no rewarded ad is present; the dialog stays open
                                    // so the player can retry or cancel.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Plays the tap sound, schedules the interstitial for 500 ms later, and opens the video
        // link at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1f, 1f, 0, 0, 1f);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela14.this);
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);

                // ACTION_VIEW lets the system pick an app that can handle the link.
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse((videoUrl)));
                startActivity(browse);
                Log.i("Video", "Video Playing....");
            }
        });
    }

    /**
     * Handles only the bulb buttons. The chime plays before the tapped bulb is identified, so
     * every bulb tap sounds the same.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {

            soundPool.play(bulbSoundId, 1f, 1f, 0, 0, 1f);

        }
        // Each branch compares the view reference with one bulb, so exactly one branch runs per
        // tap.
        if (v == bulbButton1) {
            // The standard branch: lighting adds 1 to selectedCount and shows the red bulb, and
            // unlighting subtracts 1 and restores the off image. checkSolved runs after every
            // toggle.
            if (bulbState1 == false) {
                bulbState1 = true;
                selectedCount += 1;
                bulbButton1.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState1 = false;
                selectedCount -= 1;
                bulbButton1.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton2) {
            if (bulbState2 == false) {
                bulbState2 = true;
                selectedCount += 1;
                bulbButton2.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState2 = false;
                selectedCount -= 1;
                bulbButton2.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        // Bulbs 3, 9, 12 and 13 differ from the rest: they also move selectedColumns, which is
        // what checkSolved needs to reach 4.
        if (v == bulbButton3) {
            if (bulbState3 == false) {
                bulbState3 = true;
                selectedCount += 1;
                selectedColumns += 1;
                bulbButton3.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState3 = false;
                selectedCount -= 1;
                selectedColumns -= 1;
                bulbButton3.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton4) {
            if (bulbState4 == false) {
                bulbState4 = true;
                selectedCount += 1;
                bulbButton4.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState4 = false;
                selectedCount -= 1;
                bulbButton4.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton5) {
            if (bulbState5 == false) {
                bulbState5 = true;
                selectedCount += 1;
                bulbButton5.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState5 = false;
                selectedCount -= 1;
                bulbButton5.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton6) {
            if (bulbState6 == false) {
                bulbState6 = true;
                selectedCount += 1;
                bulbButton6.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState6 = false;
                selectedCount -= 1;
                bulbButton6.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton7) {
            if (bulbState7 == false) {
                bulbState7 = true;
                selectedCount += 1;
                bulbButton7.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState7 = false;
                selectedCount -= 1;
                bulbButton7.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton8) {
            if (bulbState8 == false) {
                bulbState8 = true;
                selectedCount += 1;
                bulbButton8.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState8 = false;
                selectedCount -= 1;
                bulbButton8.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

        if (v == bulbButton9) {
            if (bulbState9 == false) {
                bulbState9 = true;
                selectedCount += 1;
                selectedColumns += 1;
                bulbButton9.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState9 = false;
                selectedCount -= 1;
                selectedColumns -= 1;
                bulbButton9.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton10) {
            if (bulbState10 == false) {
                bulbState10 = true;
                selectedCount += 1;
                bulbButton10.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState10 = false;
                selectedCount -= 1;
                bulbButton10.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton11) {
            if (bulbState11 == false) {
                bulbState11 = true;
                selectedCount += 1;
                bulbButton11.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState11 = false;
                selectedCount -= 1;
                bulbButton11.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton12) {
            if (bulbState12 == false) {
                bulbState12 = true;
                selectedCount += 1;
                selectedColumns += 1;
                bulbButton12.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState12 = false;
                selectedCount -= 1;
                selectedColumns -= 1;
                bulbButton12.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton13) {
            if (bulbState13 == false) {
                bulbState13 = true;
                selectedCount += 1;
                selectedColumns += 1;
                bulbButton13.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState13 = false;
                selectedCount -= 1;
                selectedColumns -= 1;
                bulbButton13.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }
        if (v == bulbButton14) {
            if (bulbState14 == false) {
                bulbState14 = true;
                selectedCount += 1;
                bulbButton14.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState14 = false;
                selectedCount -= 1;
                bulbButton14.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

        if (v == bulbButton15) {
            if (bulbState15 == false) {
                bulbState15 = true;
                selectedCount += 1;
                bulbButton15.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState15 = false;
                selectedCount -= 1;
                bulbButton15.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

        if (v == bulbButton16) {
            if (bulbState16 == false) {
                bulbState16 = true;
                selectedCount += 1;
                bulbButton16.setBackgroundResource(R.drawable.small_red_bulb);
            } else {
                bulbState16 = false;
                selectedCount -= 1;
                bulbButton16.setBackgroundResource(R.drawable.large_of_bulb);
            }
            checkSolved();
        }

    }
    /**
     * Called after every bulb toggle, and acts only when exactly the four marked bulbs are lit.
     */
    public final void checkSolved() {
        // Both counters must equal 4. Lighting 3, 9, 12 and 1 gives 4 and 3, so it is not solved.
        // Lighting 3, 9, 12, 13 and 1 gives 5 and 4, also not solved. Unlighting 1 then gives 4
        // and 4, which solves it.
        if(selectedCount == 4 && selectedColumns == 4){
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
            }
            // Vibration is off unless the activity_setting preference is true; the vibration lasts
            // 400 ms.
            if (PrefsHelper.getBoolean(vibratePrefs, "activity_setting", false)){
                vibrator.vibrate(400);
            }
            // The background fades in from fully transparent to opaque;
            // FadeAnimationHelper.applyFadeTiming is given 1500.
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(animation, 1500);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(animation);
            // Runs in the same call, so all bulbs become unclickable before another tap could
            // change the counters.
            finishLevel();

        }

    }

    /**
     * Shared ending for solving and for hammer skips: it locks input, saves progress and starts
     * the result countdown.
     */
    public final void finishLevel() {
        // Every button, bulbs included, becomes unclickable, so nothing can change state during
        // the two-second wait.
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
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
        bulbButton10.setClickable(false);
        bulbButton11.setClickable(false);
        bulbButton12.setClickable(false);
        bulbButton13.setClickable(false);
        bulbButton14.setClickable(false);
        bulbButton15.setClickable(false);
        bulbButton16.setClickable(false);
        // fthw is written only on the first finish; replaying a level that is already finished
        // leaves it unchanged.
        if(levelUnlocked == 0) {
            finishedLevel = 14;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", finishedLevel);
            editor.apply();
        }
        // Stored unconditionally, so ggg14 is 1 after any finish.
        levelUnlocked = 1;
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor1.putInt("ggg14", levelUnlocked);
        editor1.apply();

        // Saves the hammer count under skp; after a skip this is the decremented value.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        // The result dialog appears when the timer finishes, 2000 ms after this call.
        timer.start();
    }

    /**
     * A 2000 ms countdown with 1000 ms ticks; only its end matters, since onTick does nothing.
     */
    public final class LevelResultTimer extends CountDownTimer {
        public LevelResultTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {

            // A fresh dialog replaces whatever the shared dialog field held before.
            dialog = new Dialog(Levela14.this);

            // skipUsed picks the layout: 0 gives dialog3 and stores edFs14 = 0, and 1 gives
            // dialog_levelskip and stores edFs14 = 1.
            if ( skipUsed == 0 ) {
                dialog.setContentView(R.layout.dialog3);
                dialogState = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = levelPrefs.edit();
                editor1.putInt("edFs14", dialogState);
                editor1.apply();
            }
            if ( skipUsed == 1 ) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogState = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor1 = levelPrefs.edit();
                editor1.putInt("edFs14", dialogState);
                editor1.apply();
            }

            // Neither touching outside nor the back key closes this dialog, so the player must
            // choose next level or menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both layouts must contain bale and naxer; otherwise the listeners below would be set
            // on null.
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves on to Levela15 and finishes this screen, so returning does not come
                    // back here.
                    Intent intent = new Intent(getApplicationContext(), Levela15.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to MainActivity and finishes this screen; the progress saved in
                    // finishLevel is kept.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }

        /**
         * Left empty on purpose, since nothing is shown while counting down.
         */
        @Override
        public final void onTick(long millisUntilFinished) {

        }
    }
}
