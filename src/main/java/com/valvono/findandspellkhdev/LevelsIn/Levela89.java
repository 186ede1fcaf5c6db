/*
 * Runs one level of the game as a five-digit combination lock: each plus button advances its own
 * NumberPicker, the picker's new value is copied into a digit field, and checkSolution compares
 * all five digits. Solving the lock or spending a hammer both go through onLevelSolved, which
 * makes the buttons unclickable, saves progress and the hammer count to the default preferences,
 * and starts a two-second CompletionTimer. When the timer finishes, a dialog that cannot be
 * cancelled records whether a hammer was used and sends the player to Levela90 or MainActivity.
 * Two hints and a video link sit behind interstitial and rewarded ads, which are requested in
 * onCreate. Every sound is gated on the "dang" preference.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.RewardedLoader89;
import app.ads.NoOpTaskL;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.UpsilonInterstitialLoader;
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
 * Serves as the click listener for the five plus buttons only; every other button gets its own
 * anonymous listener in onCreate.
 */
public class Levela89 extends AppCompatActivity implements View.OnClickListener {
    /**
     * soundPrefs and settingPrefs both come from getDefaultSharedPreferences on the base context,
     * so they read the same store.
     */
    public SharedPreferences soundPrefs;
    /**
     * Reread from "dang", defaulting to true, before each sound plays, so a change to that setting
     * takes effect on the next tap.
     */
    public Boolean soundEnabled;
    public Button plusButton1, plusButton2, plusButton3, plusButton4, plusButton5;
    /**
     * Disabled and unfocusable in onCreate, so only the plus buttons change their values.
     */
    public NumberPicker digitPicker1, digitPicker2, digitPicker3, digitPicker4, digitPicker5;
    public Button menuButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public CompletionTimer timer;
    public TextView levelTitle;
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public RewardedAd rewardedAd;
    public Vibrator vibrator;
    public InterstitialAd interstitialAd;
    public LinearLayout backgroundLayout;
    public Dialog dialog;
    public int hammerSoundId, clickSoundId, tapSoundId;
    /**
     * 0 means the level was solved at the lock and 1 means it was skipped with a hammer; onFinish
     * writes it under "edFs89".
     */
    public int finishState = 0;
    /**
     * Copies of the picker values, starting at 0 and updated only in onClick, so checkSolution
     * reads these and not the pickers.
     */
    public int digit1, digit2, digit3, digit4, digit5;

    /**
     * Loaded from "ggg89" in onCreate; 0 means not solved before, which decides whether
     * onLevelSolved writes "fthw".
     */
    public int levelSolved = 0;
    public SharedPreferences settingPrefs;
    public Button hammerButton;
    /**
     * Loaded from "skp", lowered by one per hammer use, replaced by the reward amount, and saved
     * back by onLevelSolved.
     */
    public int hammerCount;
    // 1 when the level was skipped with a hammer instead of being solved
    public int hammerUsed;
    public Button youtubeButton;
    /**
     * Set to 89 only on the first solve, just before it is written under "fthw".
     */
    public int level;
    /**
     * Opened with ACTION_VIEW by the video button, which stays disabled until the second hint's
     * reward is earned.
     */
    public String youtubeUrl = "https://youtube.com/shorts/sZZd6SLCzVg";
    public TextView hintText;

    @Override
    public void attachBaseContext(Context newBase) {
        // Whatever LocaleWrapper.wrap returns becomes the base context, so this activity's
        // resource lookups go through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // The lock opens once the pickers show the code 5-2-3-7-6.
    public void checkSolution() {
        // All five digit fields must match at the same moment. With 5, 2, 3 and 7 already in
        // place, the lock opens only when the fifth button leaves digit5 at 6; any other value
        // returns without effect.
        if (digit1 == 5 && digit2 == 2 && digit3 == 3 && digit4 == 7 && digit5 == 6) {

            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration defaults to off when the setting is missing, while sound defaults to on.
            boolean vibrationEnabled = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);
            if (vibrationEnabled) {
                vibrator.vibrate(400);
            }
            // The opened image replaces the background and fades in from fully transparent to
            // opaque, with its 1500 ms timing set through FadeAnimationHelper.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeInAnimation);

            // onLevelSolved starts the completion timer, so the fade and the closing dialog
            // overlap only if the dialog comes within 1500 ms.
            onLevelSolved();
            disableButtons();

        }
    }

    @Override
    public void onClick(View view) {
        // The tap sound plays before the view is identified, so each plus-button press is heard
        // even when it does not open the lock.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
        }

        // The view matches at most one button, so only one branch runs; the digit takes whatever
        // value the picker holds after PickerHelper.advance, inside the 0 to 9 range set below.
        if (view == plusButton1) {
            PickerHelper.advance(digitPicker1, 1);
            digit1 = digitPicker1.getValue();
            checkSolution();

        }
        if (view == plusButton2) {
            PickerHelper.advance(digitPicker2, 1);
            digit2 = digitPicker2.getValue();
            checkSolution();

        }
        if (view == plusButton3) {
            PickerHelper.advance(digitPicker3, 1);
            digit3 = digitPicker3.getValue();
            checkSolution();

        }
        if (view == plusButton4) {
            PickerHelper.advance(digitPicker4, 1);
            digit4 = digitPicker4.getValue();
            checkSolution();

        }
        if (view == plusButton5) {
            PickerHelper.advance(digitPicker5, 1);
            digit5 = digitPicker5.getValue();
            checkSolution();

        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be in place before the findViewById calls that follow, or they would
        // return null.
        setContentView(R.layout.lev89);

        this.firstHintButton = findViewById(R.id.hint1);
        this.secondHintButton = findViewById(R.id.hint22);
        this.backgroundLayout = (LinearLayout) findViewById(R.id.qflaka);

        this.levelTitle = findViewById(R.id.level_title2);
        this.hintText = findViewById(R.id.hintText);
        this.youtubeButton = findViewById(R.id.youtube);
        this.hammerButton = findViewById(R.id.hammer);
        // Enabled only in the second hint's reward callback.
        youtubeButton.setEnabled(false);
        this.menuButton = findViewById(R.id.hint);

        plusButton1 = findViewById(R.id.btnpp1);
        plusButton2 = findViewById(R.id.btnpp2);
        plusButton3 = findViewById(R.id.btnpp3);
        plusButton4 = findViewById(R.id.btnpp4);
        plusButton5 = findViewById(R.id.btnpp5);

        plusButton1.setOnClickListener(this);
        plusButton2.setOnClickListener(this);
        plusButton3.setOnClickListener(this);
        plusButton4.setOnClickListener(this);
        plusButton5.setOnClickListener(this);


        digitPicker1 = findViewById(R.id.num1);
        digitPicker2 = findViewById(R.id.num2);
        digitPicker3 = findViewById(R.id.num3);
        digitPicker4 = findViewById(R.id.num4);
        digitPicker5 = findViewById(R.id.num5);

        // Each picker covers 0 to 9 and is disabled so it cannot be scrolled directly, which would
        // leave the digit fields out of step with it.
        digitPicker1.setMaxValue(9);
        digitPicker1.setMinValue(0);
        digitPicker1.setFocusable(false);
        digitPicker1.setEnabled(false);

        digitPicker2.setMaxValue(9);
        digitPicker2.setMinValue(0);
        digitPicker2.setFocusable(false);

        digitPicker2.setEnabled(false);

        digitPicker3.setMaxValue(9);
        digitPicker3.setMinValue(0);
        digitPicker3.setFocusable(false);
        digitPicker3.setEnabled(false);

        digitPicker4.setMaxValue(9);
        digitPicker4.setMinValue(0);
        digitPicker4.setFocusable(false);
        digitPicker4.setEnabled(false);
        digitPicker5.setMaxValue(9);
        digitPicker5.setMinValue(0);
        digitPicker5.setFocusable(false);
        digitPicker5.setEnabled(false);


        // The SDK is initialised with a NoOpTaskL listener, and the rewarded and interstitial
        // requests follow straight away.
        MobileAds.initialize(this, new NoOpTaskL());
        AdRequest.Builder rewardRequestBuilder = new AdRequest.Builder();
        AdRequest adRequestReward = rewardRequestBuilder.build();
        // The rewarded ad unit comes from R.string.reward_hammer and the result goes to
        // RewardedLoader89, which gets this activity; every show path checks rewardedAd for null
        // first.
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                adRequestReward,
                new RewardedLoader89(this));

        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        AdRequest adRequests = interstitialRequestBuilder.build();
        // Until interstitialAd is assigned, the hint and video runnables only log "Ad pending".
        InterstitialAd.load(this, getString(R.string.InterID), adRequests,
                new UpsilonInterstitialLoader(this));


        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences levelPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le89);
        levelSolved = levelPreferences.getInt("ggg89", 0);
        // Created here but started only from onLevelSolved, so onFinish never runs before the
        // level is solved.
        timer = new CompletionTimer();

        // Sounds are played by the ids that load returns, and a sample played before it finishes
        // loading may not be heard.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tapSoundId = soundPool.load(this, R.raw.jk, 1);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0 hammers, and the count is written onto the hammer button at once.
        hammerCount = preferences.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        // Leaves for MainActivity and finishes this activity without touching any saved progress.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The two conditions cover every integer, so exactly one branch runs: with 2
                // hammers a press leaves 1 and solves the level; with 0 the skip dialog opens.
                if (hammerCount >= 1) {

                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    // Decremented before onLevelSolved because that method saves hammerCount under
                    // "skp", so 2 is saved as 1.
                    --hammerCount;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    onLevelSolved();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after onLevelSolved has started the timer, but the timer fires 2000 ms
                    // later, so onFinish still sees 1 and picks the skip layout.
                    hammerUsed = 1;


                } else if (hammerCount <= 0) {
                    // Kept in the dialog field so the reward callbacks can dismiss it; a later
                    // assignment to that field changes which dialog they dismiss.
                    dialog = new Dialog(Levela89.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button yse = (Button) dialog.findViewById(R.id.bale);
                    Button no = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    yse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela89.this,
                                                new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                                        // The reward amount replaces the count rather than
                                                        // adding to it, so an amount of 1 always leaves
                                                        // exactly 1 hammer.
                                                        hammerCount = rewardItem.getAmount();
                                                        SharedPreferences toGetReward = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                        SharedPreferences.Editor editor = toGetReward.edit();
                                                        editor.putInt("skp", hammerCount);
                                                        // The editor carrying the new "skp" value is handed
                                                        // to UiLogHelper.updateCounterButton together with
                                                        // the count and the hammer button.
                                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                                    }


                                                });
                                    }


                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela89.this,
                                        new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences toGetReward = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = toGetReward.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();


                                            }


                                        });
                                // Cleared after showing so the same ad object is not shown again
                                // from this field.
                                rewardedAd = null;
                            }


                        }
                    });

                    // Cancelling only closes the dialog; the hammer count and the level are
                    // unchanged.
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                }
            }
        });


        // The first hint is free apart from an optional interstitial, and it reveals the second
        // hint button.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without an interstitial this only logs, because the hint has already
                        // been revealed by the lines below.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela89.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l89a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // These run at once, before the 500 ms delay, so the hint appears whether or not
                // an ad is available.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l89a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);

            }
        });

        // The second hint asks for confirmation and is granted only when a rewarded ad is watched
        // to its reward.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela89.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button yse = (Button) dialog.findViewById(R.id.bale);
                Button no = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                yse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If no rewarded ad is loaded, the player sees a toast and the
                                // dialog stays open.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela89.this,
                                            new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    hintText.setText(R.string.l89b);
                                                    // Unlike the first hint button, this one stays
                                                    // visible and only ignores further taps.
                                                    secondHintButton.setClickable(false);
                                                    // The video button is enabled and restyled here,
                                                    // which is the only place it becomes usable.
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

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });

            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With an interstitial, the video intent is started right after the show
                        // call inside the same runnable.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela89.this);
                            Intent videoclient = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                            startActivity(videoclient);
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The video opens straight away when no interstitial is available; otherwise the
                // runnable opens it after the ad.
                if (interstitialAd == null) {
                    Intent videoclient = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                    startActivity(videoclient);
                    Log.i("Video", "Video Playing....");
                }


            }
        });


    }

    /**
     * Only clickability is changed, so the buttons stay visible. With back navigation blocked, the
     * completion dialog becomes the only way out, and the pickers are already disabled.
     */
    public void disableButtons() {

        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        plusButton1.setClickable(false);
        plusButton2.setClickable(false);
        plusButton3.setClickable(false);
        plusButton4.setClickable(false);
        plusButton5.setClickable(false);
    }

    /**
     * Reached from both the lock and the hammer path, so everything that must happen on either
     * kind of finish belongs here.
     */
    public void onLevelSolved() {
        disableButtons();
        // The "fthw" value is written only on a first solve: a replay loads 1 from "ggg89" and
        // skips this block.
        if (levelSolved == 0) {
            this.level = 89;
            SharedPreferences toSaveLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = toSaveLevel.edit();
            editor.putInt("fthw", this.level);
            editor.apply();
        }
        levelSolved = 1;
        SharedPreferences toSaveLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = toSaveLevel.edit();
        // Saves the solved flag so that a later visit loads 1 and does not write "fthw" again.
        editor.putInt("ggg89", levelSolved);
        editor.apply();
        SharedPreferences toSaveHammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = toSaveHammer.edit();
        // Saving "skp" here is what stores the count lowered by the hammer path; a lock solve
        // writes back the unchanged count.
        editor1.putInt("skp", hammerCount);
        editor1.apply();
        // After 2000 ms, onFinish shows the completion dialog.
        timer.start();
    }

    // Back navigation is disabled on this level.
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog for a destroyed activity, and the
        // SoundPool's resources are released.
        timer.cancel();
        soundPool.release();
    }


    /**
     * Runs 2000 ms with 1000 ms ticks; onTick does nothing, so its only effect is the dialog in
     * onFinish.
     */
    public final class CompletionTimer extends CountDownTimer {
        public CompletionTimer() {
            super(2000, 1000);
        }


        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {


            dialog = new Dialog(Levela89.this);
            // hammerUsed is only ever 0 or 1, so exactly one of these blocks picks the layout and
            // writes "edFs89".
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor saveState = prefs.edit();
                saveState.putInt("edFs89", finishState);
                saveState.apply();
            }

            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor e = prefs.edit();
                e.putInt("edFs89", finishState);
                e.apply();
            }

            // Neither an outside touch nor the back key closes it, so the player must choose one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button yse = (Button) dialog.findViewById(R.id.bale);
            Button no = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            yse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Moving on opens Levela90 and finishes this activity, so the level is not
                    // left underneath it.
                    Intent gameActivity = new Intent(getApplicationContext(), Levela90.class);
                    startActivity(gameActivity);
                    finish();
                    dialog.dismiss();
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Declining returns to MainActivity and also finishes this activity.
                    Intent gameActivity = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(gameActivity);
                    finish();
                    dialog.dismiss();


                }
            });

        }
    }


}
