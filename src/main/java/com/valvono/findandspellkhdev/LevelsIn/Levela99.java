/*
 * Runs one number-swapping puzzle level with nine tappable cells, a hammer that skips the level,
 * and ad-gated hints. Every cell tap goes through onClick. It keeps at most one pending pick in
 * the selected flags and calls checkSolved after each tap. Both a solved board and a hammer use
 * lead to onLevelCompleted, which locks the controls, writes progress to the default
 * SharedPreferences and starts LevelEndTimer. When that timer finishes it shows an end dialog
 * chosen by hammerUsed, and that dialog's buttons are the way out. Ads are loaded in onCreate and
 * read back from the rewardedAd and interstitialAd fields, with a null check at each use.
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

import androidx.activity.e_2;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadLogCallback5;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.RewardedAdLoader;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import app.ads.ButtonNumberReader;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity itself is the click listener for all nine cells. The other buttons get anonymous
 * listeners in onCreate. Those listeners share the dialog, soundPool and preference fields
 * declared here.
 */
public class Levela99 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only in onLevelCompleted, where it is assigned 99 just before being written under
     * "fthw".
     */
    public int levelNumber;
    /**
     * Each flag is 1 while its cell is the pending first pick and 0 otherwise. After any onClick
     * returns, at most one flag is 1, because pairing a second cell clears both flags involved.
     */
    public int selected1, selected2, selected3, selected4, selected5, selected6, selected7, selected8, selected9;
    /**
     * selectedValue holds the number read from the cell tapped in the current onClick. It is read
     * only when that cell was not already pending. swapValue holds the number of the pending cell,
     * read just before the pair is handed to e_2.c.
     */
    public int swapValue, selectedValue;
    /**
     * Snapshots filled by checkSolved on every call. The ninth cell's value is kept in a local
     * there instead of a field.
     */
    public int cell1Value, cell2Value, cell3Value, cell4Value, cell5Value, cell6Value, cell7Value, cell8Value;
    public TextView cellView1, cellView2, cellView3, cellView4, cellView5, cellView6, cellView7, cellView8, cellView9;
    public Dialog dialog;
    /**
     * Loaded from "skp" with default 0. It drops by one per hammer use and is replaced by a reward
     * amount in the skip dialog. It is written back to "skp" by onLevelCompleted and by the reward
     * listener.
     */
    public int hammerCount;
    /**
     * 0 after a normal solve, 1 after a hammer skip. LevelEndTimer stores it under "edFs99".
     */
    public int dialogType = 0;
    public Vibrator vibrator;

    /**
     * menuButton is bound to R.id.hint in onCreate but acts as the return-to-menu control.
     * hint1Button and hint2Button carry the two hints.
     */
    public Button menuButton, hammerButton, youtubeButton, hint1Button, hint2Button;
    public LinearLayout containerLayout;
    public TextView levelTitle, hintText;
    public SoundPool soundPool;
    public int hammerSoundId;

    /**
     * Read from "ggg99" in onCreate. A value of 0 means this level had not been finished before,
     * and only in that case does onLevelCompleted write "fthw".
     */
    public int levelCompleted = 0;
    /**
     * Set to 1 only by the hammer button. LevelEndTimer reads it to pick the end dialog, so after
     * a normal solve it stays 0.
     */
    public int hammerUsed;
    /**
     * Created in onCreate before any path can start it, and started by onLevelCompleted. onDestroy
     * cancels it.
     */
    public LevelEndTimer completionTimer;
    /**
     * prefs is reassigned by LevelEndTimer each time it finishes. soundPrefs comes from the
     * default preferences file and is read for the "dang" sound switch.
     */
    public SharedPreferences prefs, soundPrefs;

    /**
     * Re-read from "dang" (default true) right before every play call, so changing the setting
     * applies without reopening the level.
     */
    public Boolean soundEnabled;
    public int clickSoundId, typingSoundId;

    /**
     * Null until a load result arrives. Every use checks for null first, and the skip dialog sets
     * rewardedAd back to null after showing it.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * The same default preferences file as soundPrefs, read here for the "activity_setting"
     * vibration switch.
     */
    public SharedPreferences settingsPrefs;

    /**
     * Opened with an ACTION_VIEW intent by youtubeButton. That button stays disabled until the
     * second hint's reward is earned.
     */
    public String videoUrl = "https://youtube.com/shorts/mnboIU8NtaM";

    /**
     * Back is ignored. The only exits are menuButton (to MainActivity) and the buttons of the
     * end-of-level dialog.
     */
    @Override
    public final void onBackPressed() {
        // Disable back button
    }

    /**
     * Cancelling the timer keeps a pending onFinish from building a Dialog after the activity is
     * gone. Releasing the SoundPool frees its loaded sounds. Both fields are set in onCreate, so
     * this assumes onCreate ran to the end.
     */
    @Override
    protected void onDestroy() {
        // Must come before the release below and before super, while the activity state is still
        // intact.
        completionTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Binds views, starts both ad loads, prepares sounds and the timer, and wires every button.
     * Listener order does not matter, because nothing runs until the user taps.
     */
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The layout must define every id looked up below. A missing id leaves a null view, and
        // the next setOnClickListener or setEnabled call on it throws.
        setContentView(R.layout.lev99);

        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        containerLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // Kept disabled until the second hint's reward listener enables it, so the video cannot be
        // opened before both hints were taken.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        cellView1 = findViewById(R.id.numberr1);
        cellView2 = findViewById(R.id.numberr2);
        cellView3 = findViewById(R.id.numberr3);
        cellView4 = findViewById(R.id.numberr4);
        cellView5 = findViewById(R.id.numberr5);
        cellView6 = findViewById(R.id.numberr6);
        cellView7 = findViewById(R.id.numberr7);
        cellView8 = findViewById(R.id.numberr8);
        cellView9 = findViewById(R.id.numberr9);


        // All nine cells share onClick, which tells them apart by comparing the tapped view with
        // each field.
        cellView1.setOnClickListener(this);
        cellView2.setOnClickListener(this);
        cellView3.setOnClickListener(this);
        cellView4.setOnClickListener(this);
        cellView5.setOnClickListener(this);
        cellView6.setOnClickListener(this);
        cellView7.setOnClickListener(this);
        cellView8.setOnClickListener(this);
        cellView9.setOnClickListener(this);

        // Initialises the Mobile Ads SDK before the two load calls below. The listener passed in
        // is the project's NoOpCallback1.
        MobileAds.initialize(this, new NoOpCallback1());

        // 1. Reward Ad Request
        com.google.android.gms.ads.AdRequest.Builder rewardRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        // A plain request with no extra targeting. The ad unit id comes from
        // R.string.reward_hammer.
        com.google.android.gms.ads.AdRequest rewardRequest = rewardRequestBuilder.build();
        // The load is asynchronous, and RewardedAdLoader receives this activity. Until a result
        // arrives rewardedAd stays null, so early taps take the null paths in the hammer and hint
        // dialogs.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), rewardRequest, new RewardedAdLoader(Levela99.this));

        // 2. Interstitial Ad Request
        com.google.android.gms.ads.AdRequest.Builder interstitialRequestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
        com.google.android.gms.ads.AdRequest interstitialRequest = interstitialRequestBuilder.build();
        // Same pattern for the interstitial, using the R.string.InterID unit and
        // AdLoadLogCallback5. interstitialAd may still be null when hint1, youtube or the end
        // dialog is tapped.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, new AdLoadLogCallback5(Levela99.this));

        // Both preference fields point at the same default file. Separate names only separate the
        // sound key from the vibration key.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Used only in checkSolved, and only when "activity_setting" is true.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // The "ggg99" flag read here decides whether a completion is treated as the first one.
        levelTitle.setText(R.string.le99);
        levelCompleted = levelPrefs.getInt("ggg99", 0);

        // Must exist before any completion path, because both checkSolved and the hammer button
        // reach completionTimer.start() through onLevelCompleted.
        completionTimer = new LevelEndTimer();
        // createSoundPool receives 2 together with attributes built for sonification usage and
        // content type. hintText and View.INVISIBLE are also passed to that attribute builder.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // SoundPool.load is asynchronous, so a play call made before a sound has finished loading
        // plays nothing. The ids returned for key_sound and metal_s are not kept.
        soundPool.load(this, R.raw.key_sound, 1);
        // hammerSoundId is played both for a hammer skip and for a solved board.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        typingSoundId = soundPool.load(this, R.raw.typing, 1);


        // Set up hammer counter
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        // The counter text is written through ButtonTextWriter with the current count and the
        // hammer button.
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        // Plays the click sound, opens MainActivity and finishes this level, so returning does not
        // land back on it.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // With a hammer in stock the tap completes the level at once. With none it offers a
        // rewarded ad in a dialog instead.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The else-if below covers zero and any negative count, so exactly one branch runs
                // per tap.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
                    }
                    // Decrementing before onLevelCompleted means the lowered count is what gets
                    // stored under "skp". Example: 2 hammers become 1 on screen and in
                    // preferences.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    onLevelCompleted();
                    // Level completed logic
                    containerLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after onLevelCompleted but long before the timer's 2000 ms run out on
                    // the same main thread. onFinish therefore sees 1 and shows dialog_levelskip.
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {
                    // Stored in the shared dialog field, which the reward listener and cancel
                    // button read when they run to dismiss it.
                    dialog = new Dialog(Levela99.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Outside touches do not close it. Back still can, because setCancelable is
                    // left at its default here.
                    dialog.setCanceledOnTouchOutside(false);

                    Button skipButton = dialog.findViewById(R.id.bale);

                    Button cancelButton = dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // Does nothing visible when rewardedAd is null; the dialog then stays open
                    // until cancel or back.
                    skipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Reads rewardedAd 500 ms after the tap. By then the block below has
                            // already set it to null whenever an ad was present at tap time.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela99.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Replaces the count rather than adding to it. Since
                                                // this dialog opens only when the count is zero or
                                                // below, a count of 0 simply becomes the reward
                                                // amount.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                // The editor already holding the new "skp" value is
                                                // handed to UiLogHelper along with the count and the
                                                // hammer button.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }

                                        });
                                    }
                                }
                            }, 500);

                            // Shows the ad immediately and then clears the field, so one loaded ad
                            // is shown by this tap only once.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela99.this, new OnUserEarnedRewardListener() {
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

                    // Closes the dialog without changing the count or the level state.
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        // Plays the click sound, reveals the first hint and swaps hint1 out for hint2. An
        // interstitial is shown half a second later if one has loaded.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                }


                // Reads interstitialAd when the runnable fires, 500 ms after the tap. If no ad has
                // loaded by then, only a log entry is written.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela99.this); // Show the ad.
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l99a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");

                        }
                    }
                }, 500);

                // These run on the tap itself whether or not an ad exists, so the first hint never
                // depends on ad loading. hint1 is hidden and disabled so it cannot be tapped
                // again.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l99a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // Opens a confirmation dialog. The second hint is revealed only after a rewarded ad
        // reports that its reward was earned.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Replaces the shared dialog field, so the reward listener and cancel button below
                // dismiss this dialog.
                dialog = new Dialog(Levela99.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button confirmButton = dialog.findViewById(R.id.bale);
                Button cancelButton = dialog.findViewById(R.id.naxer);

                dialog.show();

                // No sound check is made on cancel; only confirm plays the click sound.
                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        // rewardedAd is read 500 ms after the tap, so an ad that finishes loading
                        // within that window is still used. This path does not set the field back
                        // to null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela99.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem1) {
                                            // Runs only on an earned reward. The second hint
                                            // replaces the first, hint2 stops responding, and
                                            // youtubeButton is enabled with its active background.
                                            hintText.setText(R.string.l99b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem1.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // Without a loaded ad only a toast appears. The dialog stays
                                    // open so the user can confirm again or cancel.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }

                            }, 500);

                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Plays the click sound and opens the video, putting an interstitial in front when one is
        // ready at tap time.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1f, 0, 0, 1f);
                }

                // Captured once at tap time so the delayed runnable and the check below agree on
                // one value. If it is non-null, the ad and then the video open after 500 ms. If it
                // is null, the video opens at once. Exactly one path starts the video.
                final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {


                    @Override
                            public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela99.this); // Show the ad.

                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));

                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");

                        }
                    }
                        }, 500);

                if (adAtTap == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }

            }
        });
    }

    // A first tap selects a cell; a tap on another cell swaps the two values.
    @Override
    public void onClick(View view) {
        // The typing sound plays on every cell tap, including a tap that only makes a first pick.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(typingSoundId, 1.0f, 1.0f, 0, 0, 1f);
        }
        // Each of the nine branches follows one pattern, shown here for cellView1. If this cell is
        // not pending, its number goes into selectedValue and it becomes pending. Each other flag
        // is then tested; at most one can be set. When one is set, that cell's number goes into
        // swapValue. The two values are passed to e_2.c with the cells in opposite roles, and both
        // flags are cleared. Tapping a cell that is already pending leaves it pending and changes
        // nothing.
        if (view == cellView1) {
            if (selected1 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView1);
                selected1 = 1;
            }
            // Example: cellView2 pending, then cellView1 tapped. selectedValue takes cellView1's
            // number and swapValue takes cellView2's. swapValue is passed with cellView1 and
            // selectedValue with cellView2, and selected1 and selected2 both return to 0.
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected1 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected1 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected1 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected1 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected1 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected1 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected1 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView1);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected1 = 0;
            }
            // Runs after every tap in this branch, including a first pick, so a board can complete
            // on whichever tap lands the last cell.
            checkSolved();
        }
        // Same pattern for cellView2. Its own flag appears only in the first test, never among the
        // pairing checks.
        if (view == cellView2) {
            if (selected2 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView2);
                selected2 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected2 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected2 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected2 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected2 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected2 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected2 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected2 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView2);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected2 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView3, pairing with whichever one of the other eight cells is
        // pending.
        if (view == cellView3) {
            if (selected3 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView3);
                selected3 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected3 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected3 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected3 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected3 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected3 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected3 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected3 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView3);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected3 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView4. The pairing checks run in cell order, but only one of them
        // can fire.
        if (view == cellView4) {
            if (selected4 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView4);
                selected4 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected4 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected4 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected4 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected4 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected4 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected4 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected4 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView4);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected4 = 0;
            }
            checkSolved();
        }
        // Example: cellView3 pending and cellView5 tapped. selected5 becomes 1 and selectedValue
        // takes cellView5's number. The selected3 test fires, and swapValue takes cellView3's
        // number. swapValue goes with cellView5 and selectedValue with cellView3, and both flags
        // return to 0.
        if (view == cellView5) {
            if (selected5 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView5);
                selected5 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected5 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected5 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected5 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected5 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected5 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected5 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected5 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView5);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected5 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView6.
        if (view == cellView6) {
            if (selected6 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView6);
                selected6 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected6 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected6 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected6 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected6 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected6 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected6 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected6 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView6);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected6 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView7.
        if (view == cellView7) {
            if (selected7 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView7);
                selected7 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected7 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected7 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected7 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected7 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected7 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected7 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected7 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView7);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected7 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView8.
        if (view == cellView8) {
            if (selected8 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView8);
                selected8 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected8 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected8 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected8 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected8 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected8 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected8 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected8 = 0;
            }
            if (selected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""), swapValue, cellView8);
                e_2.c(e_2.a(""), selectedValue, cellView9);
                selected9 = 0;
                selected8 = 0;
            }
            checkSolved();
        }
        // Same pattern for cellView9, the last branch. Only one branch matches a given view, so
        // each tap runs one branch.
        if (view == cellView9) {
            if (selected9 == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView9);
                selected9 = 1;
            }
            if (selected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView1);
                selected1 = 0;
                selected9 = 0;
            }
            if (selected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView2);
                selected2 = 0;
                selected9 = 0;
            }
            if (selected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView3);
                selected3 = 0;
                selected9 = 0;
            }
            if (selected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView4);
                selected4 = 0;
                selected9 = 0;
            }
            if (selected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView5);
                selected5 = 0;
                selected9 = 0;
            }
            if (selected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView6);
                selected6 = 0;
                selected9 = 0;
            }
            if (selected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView7);
                selected7 = 0;
                selected9 = 0;
            }
            if (selected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""), swapValue, cellView9);
                e_2.c(e_2.a(""), selectedValue, cellView8);
                selected8 = 0;
                selected9 = 0;
            }
            checkSolved();
        }
    }

    /**
     * Reads all nine cells and counts the board as solved only when they hold exactly 1 to 9 in
     * order. Any other arrangement returns with no effect, so calling this after every tap is
     * harmless.
     */
    public final void checkSolved() {
        cell1Value = ButtonNumberReader.parseButtonNumber(cellView1);
        cell2Value = ButtonNumberReader.parseButtonNumber(cellView2);
        cell3Value = ButtonNumberReader.parseButtonNumber(cellView3);
        cell4Value = ButtonNumberReader.parseButtonNumber(cellView4);
        cell5Value = ButtonNumberReader.parseButtonNumber(cellView5);
        cell6Value = ButtonNumberReader.parseButtonNumber(cellView6);
        cell7Value = ButtonNumberReader.parseButtonNumber(cellView7);
        cell8Value = ButtonNumberReader.parseButtonNumber(cellView8);
        int cell9Value = ButtonNumberReader.parseButtonNumber(cellView9);

        // A single misplaced cell fails the whole test. Example: 2,1,3,4,5,6,7,8,9 does not
        // complete the level.
        if (cell1Value == 1 && cell2Value == 2 && cell3Value == 3 && cell4Value == 4 && cell5Value == 5 && cell6Value == 6 && cell7Value == 7 && cell8Value == 8 && cell9Value == 9) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1f);
            }

            // Vibration is off unless "activity_setting" has been stored as true; PrefsHelper is
            // given false as the default.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }


            // The fade goes from alpha 0 to 1, and FadeAnimationHelper receives 1500 for its
            // timing.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f); // From invisible to visible
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500);

            // The background is set before the animation starts, so the new background is what
            // fades in.
            containerLayout.setBackgroundResource(R.drawable.opened_qf);
            containerLayout.startAnimation(fadeInAnimation);
            // onLevelCompleted locks the controls, writes progress and starts the timer. The end
            // dialog then appears 2000 ms later.
            onLevelCompleted();
            disableButtons();
        }
    }

    /**
     * Turns off clickability on the five buttons and the nine cells. After a completion the board
     * and controls stop taking taps, and the end dialog's buttons are the way out.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        cellView1.setClickable(false);
        cellView2.setClickable(false);
        cellView3.setClickable(false);
        cellView4.setClickable(false);
        cellView5.setClickable(false);
        cellView6.setClickable(false);
        cellView7.setClickable(false);
        cellView8.setClickable(false);
        cellView9.setClickable(false);

    }

    /**
     * Shared by the solve path and the hammer path. It locks the controls, records completion,
     * saves the hammer count and starts the timer that leads to the end dialog.
     */
    public final void onLevelCompleted() {
        disableButtons();
        // Only the first completion writes 99 under "fthw". Replaying a level already marked in
        // "ggg99" leaves that value untouched.
        if (levelCompleted == 0) {
            levelNumber = 99;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // The in-memory flag is updated too, so a second completion within the same activity also
        // skips the "fthw" write.
        levelCompleted = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg99", levelCompleted);
        editor.apply();
        // Saving the count here persists a hammer spent through the hammer button, which does not
        // write "skp" itself.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // Starts the 2000 ms countdown. A completion always reaches the end dialog through
        // onFinish, never directly.
        completionTimer.start();
    }


    /**
     * Counts 2000 ms in 1000 ms steps. onTick is empty, so the timer only serves as a one-shot
     * delay before the end dialog.
     */
    public final class LevelEndTimer extends CountDownTimer {
        public LevelEndTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            // Replaces the shared dialog field. The dialog's own button listeners dismiss it
            // through that field.
            dialog = new Dialog(Levela99.this);
            // hammerUsed is only ever 0 or 1 in this class, so exactly one of these two blocks
            // sets a layout before the views are looked up. Each block also stores the matching
            // dialogType under "edFs99".
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs99", dialogType);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs99", dialogType);
                editor.apply();
            }

            // Together these keep outside taps and back from closing the dialog. Back is also
            // ignored by onBackPressed.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both dialog layouts must define bale and naxer. A missing id gives null, and the
            // setOnClickListener call below throws.
            Button nextButton = dialog.findViewById(R.id.bale);
            Button homeButton = dialog.findViewById(R.id.naxer);

            dialog.show();

            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Captured at tap time, as in the youtube listener. With an ad, Levela1 opens
                    // after the ad is shown, 500 ms later. Without one, Levela1 opens immediately,
                    // and only one of the two paths runs.
                    final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adAtTap != null) {
                                adAtTap.show(Levela99.this); // Show the ad.
                                // Starts Levela1 before finishing, so the next screen is queued
                                // first. The dialog is dismissed last.
                                Intent intent = new Intent(getApplicationContext(), Levela1.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);

                    if (adAtTap == null) {
                        Intent intent = new Intent(getApplicationContext(), Levela1.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            // Returns to MainActivity without any ad, finishing this level and closing the dialog.
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }

        /**
         * Intentionally empty; only onFinish matters for this timer.
         */
        @Override
        public final void onTick(long millisUntilFinished) {

        }
    }

    /**
     * LevelEndTimer and all other code here look up strings and layouts through the wrapped
     * context, because the wrapper is applied before super.attachBaseContext.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        // Everything the activity resolves from resources goes through whatever context
        // LocaleWrapper.wrap returns.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
