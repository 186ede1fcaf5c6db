/*
 * Runs one number-combination puzzle level. Five buttons each cycle through the labels in
 * digitOptions, and checkAnswer runs after each tap to test whether the five indices match the
 * solution. Solving the puzzle, or spending a hammer, goes through completeLevel: it locks the
 * buttons, saves progress and the hammer count in the default SharedPreferences, and starts
 * FinishTimer, whose onFinish shows a dialog two seconds later leading to Levela73 or
 * MainActivity. The first hint reveals text and the second hint button; the second hint asks for a
 * rewarded ad and then enables the video button. Ads are shown only when their fields are
 * non-null, and sounds play only while the "dang" preference is true.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadCallback10;
import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader72;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Levela72 extends AppCompatActivity implements OnClickListener {
    /**
     * Set to 72 on the first completion of this level and saved under "fthw".
     */
    public int firstWinFlag;
    public SharedPreferences settingPrefs;
    public SharedPreferences soundPrefs;
    public Dialog dialog;
    public Button hammerButton;
    public SoundPool soundPool;
    public Boolean soundEnabled;
    /**
     * In-memory hammer count, loaded from and saved back to the "skp" preference.
     */
    public int hammerCount;
    /**
     * Becomes 1 when the level was finished with a hammer; FinishTimer.onFinish reads it to pick
     * the finish dialog.
     */
    public int hammerUsed;
    public int hammerSoundId;
    public int typingSoundId;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public TextView hintText;
    public Button menuButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button youtubeButton;
    /**
     * Written under "edFs72" when the finish dialog appears: 0 for a normal solve, 1 for a hammer
     * skip.
     */
    public int finishState = 0;
    /**
     * 0 until this level has been completed once; loaded from and saved to "ggg72".
     */
    public int levelDone = 0;
    /**
     * Opened with an ACTION_VIEW intent by the YouTube button.
     */
    public String videoUrl = "https://youtu.be/EXAMPLE0072";
    public LinearLayout backgroundLayout;
    public int buttonSoundId;
    public Vibrator vibrator;
    public FinishTimer finishTimer;
    public SharedPreferences levelPrefs;
    public TextView levelTitle;
    /**
     * Labels the number buttons cycle through; a button whose index is k next shows the label at
     * position k.
     */
    public ArrayList<String> digitOptions = new ArrayList();
    public Button numberButton1, numberButton2, numberButton3, numberButton4, numberButton5;
    /**
     * Per-button positions in digitOptions, always one ahead of the label currently shown.
     */
    public int digit1Index, digit2Index, digit3Index, digit4Index, digit5Index;

    /**
     * Resources and strings of this activity resolve through the context returned by
     * LocaleWrapper.wrap.
     */
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    /**
     * Back is ignored. The player can leave only through the menu button or the finish dialog
     * buttons.
     */
    public final void onBackPressed() {
    }

    /**
     * Wires the views, fills digitOptions, starts both ad loads, loads sounds and reads the saved
     * hammer count; every listener is registered here, so no button reacts before this method has
     * run.
     */
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev72);

        firstHintButton = (Button) this.findViewById(R.id.hint1);
        secondHintButton = (Button) this.findViewById(R.id.hint22);
        levelTitle = (TextView) this.findViewById(R.id.level_title2);
        hintText = (TextView) this.findViewById(R.id.hintText);
        youtubeButton = (Button) this.findViewById(R.id.youtube);
        hammerButton = (Button) this.findViewById(R.id.hammer);
        // Stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);

        menuButton = (Button) this.findViewById(R.id.hint);
        numberButton1 = (Button) this.findViewById(R.id.numm1);
        numberButton2 = (Button) this.findViewById(R.id.numm2);
        numberButton3 = (Button) this.findViewById(R.id.numm3);
        numberButton4 = (Button) this.findViewById(R.id.numm4);
        numberButton5 = (Button) this.findViewById(R.id.numm5);

        numberButton1.setOnClickListener(this);
        numberButton2.setOnClickListener(this);
        numberButton3.setOnClickListener(this);
        numberButton4.setOnClickListener(this);
        numberButton5.setOnClickListener(this);

        backgroundLayout = (LinearLayout)

                this.findViewById(R.id.qflaka);
        // Labels start at "0" while every index is 0, so the first tap on a button reads position
        // 0 and still shows "0", moving its index to 1.
        numberButton1.setText("0");
        numberButton2.setText("0");
        numberButton3.setText("0");
        numberButton4.setText("0");
        numberButton5.setText("0");

        // Positions 0 to 15 hold the labels "0" to "15", so each button cycles through sixteen
        // values.
        digitOptions.add("0");
        digitOptions.add("1");
        digitOptions.add("2");
        digitOptions.add("3");
        digitOptions.add("4");
        digitOptions.add("5");
        digitOptions.add("6");
        digitOptions.add("7");
        digitOptions.add("8");
        digitOptions.add("9");
        digitOptions.add("10");
        digitOptions.add("11");
        digitOptions.add("12");
        digitOptions.add("13");
        digitOptions.add("14");
        digitOptions.add("15");
        digitOptions.add("15");

        // Starts the Mobile Ads SDK before the rewarded and interstitial loads below.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder reward = new AdRequest.Builder();
        AdRequest reward1 = reward.build();


        // Neither rewardedAd nor interstitialAd is loaded into its field by this class, so every
        // use below checks for null first.
        RewardedAd.load(this, getString(R.string.reward_hammer), reward1,

                new AdLoadCallback10(this));


        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();


        // The InterstitialLoader72 callback receives this activity, which it gets passed for when
        // the load completes.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest,

                new InterstitialLoader72(this));

        // soundPrefs and settingPrefs both point to the same default preferences file that holds
        // every other key used here.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le72);
        // Decides in completeLevel whether the "fthw" first-win value is written.
        levelDone = prefs.getInt("ggg72", 0);
        // Created here but started only by completeLevel.
        finishTimer = new Levela72.FinishTimer();
        // The pool is built with a limit of 2 from attributes made by ViewAudioUtils, which is
        // also handed hintText and View.INVISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // This sound plays both when a hammer is spent and when checkAnswer detects the solution.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        typingSoundId = soundPool.load(this, R.raw.typing, 1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Saved hammer count, 0 when the key has never been written.
        hammerCount = preferences.getInt("skp", 0);
        // Shows the loaded hammer count on the hammer button.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        this.menuButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                // The sound setting is reread on every tap, so a change made elsewhere applies
                // without restarting the level.
                Levela72.this.soundEnabled = Levela72.this.soundPrefs.getBoolean("dang", true);
                if (Levela72.this.soundEnabled) {
                    Levela72.this.soundPool.play(Levela72.this.buttonSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }

                // Finishing after starting MainActivity removes this level from the back stack.
                Intent intent = new Intent(Levela72.this.getApplicationContext(), MainActivity.class);
                Levela72.this.startActivity(intent);
                Levela72.this.finish();
            }
        });
        this.hammerButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {

                // With at least one hammer, the level is solved at once: the count drops, the
                // label updates and completeLevel runs.
                if (Levela72.this.hammerCount >= 1) {
                    Levela72.this.soundEnabled = Levela72.this.soundPrefs.getBoolean("dang", true);
                    if (Levela72.this.soundEnabled) {
                        Levela72.this.soundPool.play(Levela72.this.hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    // The decremented count reaches storage through completeLevel, which writes
                    // "skp".
                    Levela72.this.hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), Levela72.this.hammerCount, Levela72.this.hammerButton);
                    Levela72.this.completeLevel();
                    Levela72.this.backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel returns but before the 2-second timer fires, so
                    // onFinish sees 1 and shows the level-skip dialog.
                    Levela72.this.hammerUsed = 1;
                } else if (Levela72.this.hammerCount <= 0) {
                    // With no hammers left, a dialog offers a rewarded ad in exchange for one.
                    Levela72.this.dialog = new Dialog(Levela72.this);
                    Levela72.this.dialog.setContentView(R.layout.dialog_skip);
                    Levela72.this.dialog.setCanceledOnTouchOutside(false);
                    Button skipButton = (Button) Levela72.this.dialog.findViewById(R.id.bale);
                    final Button cancelButton = (Button) Levela72.this.dialog.findViewById(R.id.naxer);
                    Levela72.this.dialog.show();
                    skipButton.setOnClickListener(new OnClickListener() {
                        public final void onClick(View v) {
                            (new Handler()).postDelayed(new Runnable() {
                                public final void run() {
                                    if (Levela72.this.rewardedAd != null) {
                                        Levela72.this.rewardedAd.show(Levela72.this, new OnUserEarnedRewardListener() {
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount, not
                                                // added to it; this branch runs only at 0 hammers,
                                                // so a reward of 1 leaves exactly 1.
                                                Levela72.this.hammerCount = rewardItem.getAmount();
                                                Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getApplicationContext()).edit();
                                                editor.putInt("skp", Levela72.this.hammerCount);
                                                // The editor holding the new "skp" value is handed
                                                // to UiLogHelper along with the count and the hammer
                                                // button.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela72.this.hammerCount, Levela72.this.hammerButton, editor);
                                                Levela72.this.dialog.dismiss();
                                                Toast.makeText(Levela72.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }
                            }, 500L);
                            // The ad is shown right away here, in addition to the delayed runnable
                            // above.
                            if (Levela72.this.rewardedAd != null) {
                                Levela72.this.rewardedAd.show(Levela72.this, new OnUserEarnedRewardListener() {
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        Levela72.this.hammerCount = rewardItem.getAmount();
                                        Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getApplicationContext()).edit();
                                        editor.putInt("skp", Levela72.this.hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela72.this.hammerCount, Levela72.this.hammerButton, editor);
                                        Levela72.this.dialog.dismiss();
                                        Toast.makeText(Levela72.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field means the runnable posted above, which runs
                                // 500 ms later, finds null and shows nothing.
                                Levela72.this.rewardedAd = null;
                            }

                        }
                    });
                    cancelButton.setOnClickListener(new OnClickListener() {
                        public final void onClick(View v) {
                            // Cancel only closes the dialog; the hammer count is unchanged.
                            Levela72.this.dialog.dismiss();
                        }
                    });
                }

            }
        });
        // The first hint is free; the interstitial is shown only if one has loaded.
        this.firstHintButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                Levela72.this.soundEnabled = Levela72.this.soundPrefs.getBoolean("dang", true);
                if (Levela72.this.soundEnabled) {
                    Levela72.this.soundPool.play(Levela72.this.buttonSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }

                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        // When no interstitial has loaded, only a log line is written; the hint
                        // itself was already revealed by the click handler.
                        if (Levela72.this.interstitialAd != null) {
                            Levela72.this.interstitialAd.show(Levela72.this);
                            Levela72.this.hintText.setVisibility(View.VISIBLE);
                            Levela72.this.hintText.setText(R.string.l72a);
                            Levela72.this.firstHintButton.setVisibility(View.GONE);
                            Levela72.this.firstHintButton.setEnabled(false);
                            Levela72.this.secondHintButton.setEnabled(true);
                            Levela72.this.secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500L);
                // The hint is revealed immediately whether or not an ad is available; the delayed
                // runnable repeats the same updates after showing the interstitial.
                Levela72.this.hintText.setVisibility(View.VISIBLE);
                Levela72.this.hintText.setText(R.string.l72a);
                Levela72.this.firstHintButton.setVisibility(View.GONE);
                Levela72.this.firstHintButton.setEnabled(false);
                Levela72.this.secondHintButton.setEnabled(true);
                Levela72.this.secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        // The second hint costs a rewarded ad and, when paid out, also unlocks the video button.
        this.secondHintButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                // Each tap builds a new dialog and replaces the shared field, which the reward
                // callback and the No button dismiss.
                Levela72.this.dialog = new Dialog(Levela72.this);
                Levela72.this.dialog.setContentView(R.layout.dialog_skip_hint);
                Levela72.this.dialog.setCanceledOnTouchOutside(false);
                Button btnOK = (Button) Levela72.this.dialog.findViewById(R.id.bale);
                Button btnNO = (Button) Levela72.this.dialog.findViewById(R.id.naxer);
                Levela72.this.dialog.show();
                btnOK.setOnClickListener(new OnClickListener() {
                    public final void onClick(View v) {
                        Levela72.this.soundEnabled = Levela72.this.soundPrefs.getBoolean("dang", true);
                        if (Levela72.this.soundEnabled) {
                            Levela72.this.soundPool.play(Levela72.this.buttonSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                        }

                        (new Handler()).postDelayed(new Runnable() {
                            public final void run() {
                                // Without a loaded rewarded ad the player only sees a toast and
                                // the dialog stays open.
                                if (Levela72.this.rewardedAd != null) {
                                    Levela72.this.rewardedAd.show(Levela72.this, new OnUserEarnedRewardListener() {
                                        public final void onUserEarnedReward(RewardItem rewardItem) {
                                            // The second hint text replaces the first in the same
                                            // TextView.
                                            Levela72.this.hintText.setText(R.string.l72b);
                                            // Made unclickable only after the reward, so an unpaid
                                            // attempt can be retried.
                                            Levela72.this.secondHintButton.setClickable(false);
                                            // Enabling the button and switching its background
                                            // mark the video as unlocked.
                                            Levela72.this.youtubeButton.setEnabled(true);
                                            Levela72.this.youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(Levela72.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            Levela72.this.dialog.dismiss();
                                        }
                                    });
                                } else {
                                    Toast toast = Toast.makeText(Levela72.this.getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT);
                                    toast.show();
                                }

                            }
                        }, 500L);
                    }
                });
                // No closes the dialog without showing the second hint.
                btnNO.setOnClickListener(new OnClickListener() {
                    public final void onClick(View v) {
                        Levela72.this.dialog.dismiss();
                    }
                });
            }
        });
        // Opens the level's video, with an interstitial first when one has loaded.
        this.youtubeButton.setOnClickListener(new OnClickListener() {
            public final void onClick(View v) {
                Levela72.this.soundEnabled = Levela72.this.soundPrefs.getBoolean("dang", true);
                if (Levela72.this.soundEnabled) {
                    Levela72.this.soundPool.play(Levela72.this.buttonSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }

                // Captured at tap time: if an interstitial finishes loading within the 500 ms
                // delay, openNow stays true and the runnable only logs, so the video is opened
                // once.
                final boolean openNow = Levela72.this.interstitialAd == null;
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        if (!openNow && Levela72.this.interstitialAd != null) {
                            Levela72.this.interstitialAd.show(Levela72.this);
                            Intent viewIntent = new Intent();
                            viewIntent.setAction("android.intent.action.VIEW");
                            Uri videoUri = Uri.parse(Levela72.this.videoUrl);
                            viewIntent.setData(videoUri);
                            Levela72.this.startActivity(viewIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500L);
                // The video opens right away when no interstitial is loaded; otherwise the delayed
                // runnable opens it after the ad. If no installed app handles
                // VIEW for this URI, startActivity throws ActivityNotFoundException.
                if (openNow) {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction("android.intent.action.VIEW");
                    Uri videoUri = Uri.parse(Levela72.this.videoUrl);
                    viewIntent.setData(videoUri);
                    Levela72.this.startActivity(viewIntent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Cancelling the timer stops onFinish from building a dialog on a destroyed activity;
     * releasing the pool frees its loaded sounds.
     */
    protected void onDestroy() {
        super.onDestroy();
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Shared handler for the five number buttons; the other buttons have their own listeners.
     */
    public void onClick(View v) {
        this.soundEnabled = this.soundPrefs.getBoolean("dang", true);
        if (this.soundEnabled) {
            this.soundPool.play(this.typingSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }

        // Example: index 15 shows "15" and becomes 16, which resets it to 0, so the next tap shows
        // "0" again.
        if (v == this.numberButton1) {
            // The label is read before the index advances, which keeps each index one ahead of its
            // label.
            this.numberButton1.setText(this.digitOptions.get(this.digit1Index++));
            if (this.digit1Index <= this.digitOptions.size()) {
                this.checkAnswer();
                if (this.digit1Index >= 16) {
                    this.digit1Index = 0;
                    this.checkAnswer();
                }

            }
        }

        if (v == this.numberButton2) {
            this.numberButton2.setText(this.digitOptions.get(this.digit2Index++));
            if (this.digit2Index <= this.digitOptions.size()) {
                this.checkAnswer();
                if (this.digit2Index >= 16) {
                    this.digit2Index = 0;
                    this.checkAnswer();
                }
            }
        }

        if (v == this.numberButton3) {
            this.numberButton3.setText(this.digitOptions.get(this.digit3Index++));
            if (this.digit3Index <= this.digitOptions.size()) {
                this.checkAnswer();
                if (this.digit3Index >= 16) {
                    this.digit3Index = 0;
                    this.checkAnswer();
                }
            }
        }

        if (v == this.numberButton4) {
            this.numberButton4.setText(this.digitOptions.get(this.digit4Index++));
            if (this.digit4Index <= this.digitOptions.size()) {
                this.checkAnswer();
                if (this.digit4Index >= 16) {
                    this.digit4Index = 0;
                    this.checkAnswer();
                }
            }
        }

        if (v == this.numberButton5) {
            this.numberButton5.setText(this.digitOptions.get(this.digit5Index++));
            if (this.digit5Index <= this.digitOptions.size()) {
                this.checkAnswer();
                if (this.digit5Index >= 16) {
                    this.digit5Index = 0;
                    this.checkAnswer();
                }
            }
        }

    }

    /**
     * Reached from checkAnswer on a correct combination and from the hammer button.
     */
    public final void completeLevel() {
        // Every button is locked so nothing can start another flow during the two seconds before
        // the finish dialog; Back is already ignored.
        this.menuButton.setClickable(false);
        this.firstHintButton.setClickable(false);
        this.secondHintButton.setClickable(false);
        this.youtubeButton.setClickable(false);
        this.hammerButton.setClickable(false);
        this.numberButton1.setClickable(false);
        this.numberButton2.setClickable(false);
        this.numberButton3.setClickable(false);
        this.numberButton4.setClickable(false);
        this.numberButton5.setClickable(false);

        // Only the first completion writes "fthw"; later replays find levelDone 1 from "ggg72" and
        // skip it.
        if (this.levelDone == 0) {
            this.firstWinFlag = 72;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
            Editor editor = preferences.edit();

            editor.putInt("fthw", this.firstWinFlag);
            editor.apply();
        }
        // Saved as "ggg72" so later visits know the level is done.
        levelDone = 1;
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getApplicationContext());
        Editor editor1 = prefs1.edit();
        editor1.putInt("ggg72", this.levelDone);
        editor1.apply();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        Editor editor = prefs.edit();
        // Persists the hammer count, including the one just spent when the hammer path called this
        // method.
        editor.putInt("skp", hammerCount);
        editor.apply();

        // The finish dialog appears when this timer runs out, two seconds after completion.
        finishTimer.start();

    }

    /**
     * Two-second countdown with ignored ticks; only onFinish has an effect, showing the finish
     * dialog.
     */
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer() {
            super(2000L, 1000L);
        }

        public final void onFinish() {
            dialog = new Dialog(Levela72.this);
            // hammerUsed 0 means a real solve: the normal win layout and finishState 0.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getApplicationContext());
                Editor editor = levelPrefs.edit();
                editor.putInt("edFs72", finishState);
                editor.apply();
            }

            // hammerUsed 1 means the level was skipped with a hammer: the skip layout and
            // finishState 1.
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1;

                levelPrefs = PreferenceManager.getDefaultSharedPreferences(Levela72.this.getApplicationContext());
                Editor editor = levelPrefs.edit();
                editor.putInt("edFs72", finishState);
                editor.apply();
            }

            // The dialog cannot be dismissed by touch or Back, so the player must pick one of its
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button btnOK = dialog.findViewById(R.id.bale);
            Button btnNO = dialog.findViewById(R.id.naxer);
            dialog.show();
            btnOK.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent intent;
                    // The interstitial is shown when loaded, then Levela73 starts and this
                    // activity finishes in both branches.
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela72.this);

                        intent = new Intent(Levela72.this.getApplicationContext(), Levela73.class);
                        startActivity(intent);
                        Levela72.this.finish();
                    } else {
                        intent = new Intent(Levela72.this.getApplicationContext(), Levela73.class);
                        startActivity(intent);
                        Levela72.this.finish();
                    }
                    dialog.dismiss();
                }
            });
            // No leaves for MainActivity instead of the next level.
            btnNO.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Levela72.this.getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    Levela72.this.finish();
                    dialog.dismiss();
                }
            });
        }

        /**
         * Ticks every second are ignored; only the end of the countdown matters.
         */
        public final void onTick(long l) {
        }
    }


    /**
     * Called after every number tap; when all five indices match, it plays feedback and completes
     * the level.
     */
    public final void checkAnswer() {
        // Each index is one ahead of the value shown on its button.
        if (digit1Index == 8 && digit2Index == 14 && digit3Index == 5 && digit4Index == 6 && digit5Index == 4) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
            }

            // Vibration happens only when the "activity_setting" preference is true, default
            // false.
            if (PrefsHelper.getBoolean(settingPrefs, "activity_setting", false)) {
                vibrator.vibrate(400L);
            }

            // Fades the opened background in from fully transparent to opaque, with
            // FadeAnimationHelper applying a 1500 ms timing.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);

            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            // completeLevel locks the number buttons, so no further taps reach checkAnswer after a
            // solve.
            completeLevel();
        }

    }

}
