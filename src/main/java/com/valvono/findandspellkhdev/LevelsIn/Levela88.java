/*
 * Runs one tile-ordering level in which nine tile buttons must be tapped in order 1 through 9.
 * onClick tracks the taps with flippedCount and selectedIndex, and checkCompletion judges the
 * board once all nine tiles are face up. A wrong order starts ResetTimer, which briefly locks the
 * tiles and then restores them. A correct order, or spending a hammer, goes through completeLevel,
 * which saves progress to the default SharedPreferences and starts WinTimer; when WinTimer
 * finishes, its dialog leads to Levela89 or MainActivity. onCreate wires every button, starts
 * loading a rewarded and an interstitial ad through loader callbacks that receive this activity,
 * and prepares a SoundPool whose sounds depend on the "dang" preference.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader88;
import app.ads.NoOpCallback1;
import app.ads.ShowableAdLoaderNine;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import util.LocaleWrapper;
import util.PrefsHelper;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements View.OnClickListener so all nine tiles share the onClick below, while the other
 * buttons get their own anonymous listeners in onCreate.
 */
public class Levela88 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    public Button homeButton;
    public Button hintOneButton;
    public Button hintTwoButton;
    public Button youtubeButton;
    public Button hammerButton;
    public LinearLayout boardLayout;
    public Dialog dialog;
    public Button tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9;
    public TextView titleText;
    public TextView hintText;
    /**
     * Invariant: a value of N means the last N reveals were tiles 1 to N in that order, because it
     * only reaches N when tile N is revealed while it holds N-1.
     */
    public int selectedIndex = 0;
    /**
     * Counts distinct tiles revealed since the last reset. The tileNRevealed flags stop a repeat
     * tap from counting, so the value tops out at 9.
     */
    public int flippedCount;
    public WinTimer winTimer;
    public ResetTimer resetTimer;
    public int levelCode;
    /**
     * WinTimer writes this to "edFs88": 0 when the board was solved by tapping, 1 when a hammer
     * was used.
     */
    public int endState = 0;
    public SharedPreferences levelPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;
    public Vibrator vibrator;
    /**
     * Loaded from "ggg88" and 0 until the level has been completed once, which lets completeLevel
     * write "fthw" only on a first completion.
     */
    public int solvedFlag = 0;
    public String videoUrl = "https://youtube.com/shorts/FLNLOIfprvU";
    public SoundPool soundPool;
    public int hammerSoundId;
    /**
     * Hammers in stock, loaded from "skp". The hammer button only lowers the in-memory value, and
     * completeLevel writes it back to "skp".
     */
    public int hammerCount;
    /**
     * Read again from "dang" (default true) before every sound, so a settings change takes effect
     * without reopening the level.
     */
    public Boolean soundOn;
    public int clickSoundId;
    public int flipSoundId;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    /**
     * Set to 1 by the hammer button. WinTimer reads it about two seconds later to choose the skip
     * dialog instead of the normal win dialog.
     */
    public int hammerUsed = 0;
    /**
     * Per-tile guards. Once a flag is true, further taps on that tile still play the flip sound
     * but change nothing else until ResetTimer clears the flag.
     */
    public boolean tile1Revealed, tile2Revealed, tile3Revealed, tile4Revealed, tile5Revealed,
                      tile6Revealed, tile7Revealed, tile8Revealed, tile9Revealed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups return
        // null.
        setContentView(R.layout.lev88);

        hintOneButton = (Button) findViewById(R.id.hint1);
        hintTwoButton = (Button) findViewById(R.id.hint22);
        boardLayout = (LinearLayout) findViewById(R.id.qflaka);
        titleText = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);

        // The video button stays disabled until the second hint's rewarded ad grants its reward.
        youtubeButton.setEnabled(false);
        // The view with id hint serves as the home button and returns to MainActivity.
        homeButton = (Button) findViewById(R.id.hint);

        tile1 = (Button) findViewById(R.id.ps1);
        tile2 = (Button) findViewById(R.id.ps2);
        tile3 = (Button) findViewById(R.id.ps3);
        tile4 = (Button) findViewById(R.id.ps4);
        tile5 = (Button) findViewById(R.id.ps5);
        tile6 = (Button) findViewById(R.id.ps6);
        tile7 = (Button) findViewById(R.id.ps7);
        tile8 = (Button) findViewById(R.id.ps8);
        tile9 = (Button) findViewById(R.id.ps9);

        // Every tile routes to this activity's onClick, which tells them apart by reference
        // comparison.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);

        NoOpCallback1 listener1 = new NoOpCallback1();
        // The click handlers below only read rewardedAd and interstitialAd and treat null as "no
        // ad available". The loader callbacks are handed this activity.
        MobileAds.initialize(this, listener1);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        ShowableAdLoaderNine callback = new ShowableAdLoaderNine(this);
        // The rewarded ad unit id comes from the reward_hammer string resource, and the same ad
        // serves both the hammer offer and the second hint.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), request, callback);

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        InterstitialLoader88 interstitialCallback = new InterstitialLoader88(this);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, interstitialCallback);

        // Both handles refer to the same default preference store: soundPrefs is used for "dang"
        // and settingsPrefs for "activity_setting".
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        titleText.setText(R.string.le88);
        // A non-zero value means this level was already completed in an earlier session.
        solvedFlag = prefs.getInt("ggg88", 0);

        // Each timer is built once here and reused every time it is started.
        winTimer = new WinTimer();
        resetTimer = new ResetTimer();

        final int maxStreams = 2;
        // Two streams let a flip sound overlap another sound. The attributes are built from the
        // sonification usage and content-type constants.
        soundPool = SoundAnimationUtils.createSoundPool(maxStreams, ViewAudioUtils.showAndBuildAudioAttributes(hintText,View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // SoundPool.load is asynchronous, so a play call made before a sample has finished loading
        // produces no sound.
        soundPool.load(this, com.valvono.findandspellkhdev.R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, com.valvono.findandspellkhdev.R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, com.valvono.findandspellkhdev.R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        flipSoundId = soundPool.load(this, R.raw.tum, 1);

        // The stored hammer count is written onto the hammer button's text at start-up by
        // ButtonTextWriter.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // Starting MainActivity and then finishing this activity discards the current
                // board state.
                Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myIntent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, the level ends at once. The count drops by one,
                // completeLevel saves it and starts WinTimer, and resetTimer is cancelled so a
                // pending failure reset cannot flip the board back.
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    // Example: with 2 hammers in stock, the button shows 1 after this tap and
                    // completeLevel stores 1 under "skp".
                    hammerCount -= 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton);

                    completeLevel();
                    resetTimer.cancel();
                    boardLayout.setBackgroundResource(R.drawable.opened_qf);
                    // This is set after completeLevel but well before WinTimer's 2000 ms finish,
                    // so the skip dialog is the one shown.
                    hammerUsed = 1;
                }
                else if (hammerCount <= 0) {
                    // With no hammers, a dialog offers a rewarded ad. Outside taps cannot dismiss
                    // it; only its buttons or a granted reward close it.
                    dialog = new Dialog(Levela88.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button btnYes = (Button) dialog.findViewById(R.id.bale);
                    Button btnNo = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela88.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count rather than
                                                // adding to it. The editor holding the new "skp"
                                                // value is passed to UiLogHelper.updateCounterButton
                                                // together with the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton,editor);
                                                // Granting the reward also closes the offer dialog
                                                // and shows a toast announcing the hammer.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela88.this, new OnUserEarnedRewardListener() {

                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton,editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Clearing the field after showing means a later tap finds null
                                // and shows no ad until another one is assigned.
                                rewardedAd = null;
                            }
                        }
                    });

                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        hintOneButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // A Handler built without a looper binds to the current thread, here the main
                // thread, so the delayed runnable runs on the UI thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // The interstitial is shown 500 ms after the tap when one is loaded, and
                        // the view changes in this branch match the ones applied immediately
                        // below.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela88.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l88a);
                            hintOneButton.setVisibility(View.GONE);
                            hintOneButton.setEnabled(false);
                            hintTwoButton.setEnabled(true);
                            hintTwoButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The first hint appears at once whether or not an ad is loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l88a);
                // Hiding hint one and showing hint two makes the hints strictly sequential.
                hintOneButton.setVisibility(View.GONE);
                hintOneButton.setEnabled(false);
                hintTwoButton.setEnabled(true);
                hintTwoButton.setVisibility(View.VISIBLE);
            }
        });

        hintTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second hint costs a rewarded ad. Only the reward callback reveals it, so
                // closing the ad early grants nothing.
                dialog = new Dialog(Levela88.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button btnYes = (Button) dialog.findViewById(R.id.bale);
                Button btnNo = (Button) dialog.findViewById(R.id.naxer);

                dialog.show();
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela88.this, new OnUserEarnedRewardListener() {

                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The second hint text l88b replaces l88a, and the
                                            // video button becomes usable with its clickable
                                            // background.
                                            hintText.setText(R.string.l88b);
                                            // Making hint two unclickable stops the second hint
                                            // from being requested again.
                                            hintTwoButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else
                                {
                                    // If no rewarded ad is available when the delay ends, the user
                                    // only gets a toast and the dialog stays open.
                                    Toast.makeText(getApplicationContext(),"Loading ad issue", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, 500);
                    }

                });
                btnNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // When an interstitial is loaded at tap time, the video opens 500 ms later right after the
        // ad is shown. When none is loaded, the video opens at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela88.this);

                            // ACTION_VIEW on the video address lets the system pick an installed
                            // app or browser to play it.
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

    // Tiles must be revealed in order 1..9; selectedIndex counts the current run of in-order taps.
    public void onClick(View v) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(flipSoundId, 1, 1, 0, 0, 1);
        }
        // Each branch follows the same steps: show the tile's pi image, count it, check completion
        // before updating the run, then extend the run only if it ended at the previous tile,
        // otherwise reset it to 0.
        if (v == tile1 && !tile1Revealed) {
            tile1.setBackgroundResource(R.drawable.pi1);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 0) {
                selectedIndex = 1;
            }
            else {
                selectedIndex = 0;
            }
            tile1Revealed = true;
        }
        if (v == tile2 && !tile2Revealed) {
            tile2.setBackgroundResource(R.drawable.pi2);
            flippedCount++;
            checkCompletion();
            // Example, order 1,2,4,3: after 1 and 2 the run is 2. Tile 4 finds 2 rather than 3 and
            // resets the run to 0. Tile 3 then finds 0 rather than 2, so the run stays broken and
            // the board resets after the ninth reveal.
            if (selectedIndex == 1) {
                selectedIndex = 2;
            }
            else {
                selectedIndex = 0;
            }
            tile2Revealed = true;
        }
        if (v == tile3 && !tile3Revealed) {
            tile3.setBackgroundResource(R.drawable.pi3);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 2) {
                selectedIndex = 3;
            }
            else {
                selectedIndex = 0;
            }
            tile3Revealed = true;
        }
        if (v == tile4 && !tile4Revealed) {
            tile4.setBackgroundResource(R.drawable.pi4);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 3) {
                selectedIndex = 4;
            }
            else {
                selectedIndex = 0;
            }
            tile4Revealed = true;
        }
        if (v == tile5 && !tile5Revealed) {
            tile5.setBackgroundResource(R.drawable.pi5);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 4) {
                selectedIndex = 5;
            }
            else {
                selectedIndex = 0;
            }
            tile5Revealed = true;
        }
        if (v == tile6 && !tile6Revealed) {
            tile6.setBackgroundResource(R.drawable.pi6);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 5) {
                selectedIndex = 6;
            }
            else {
                selectedIndex = 0;
            }
            tile6Revealed = true;
        }
        if (v == tile7 && !tile7Revealed) {
            tile7.setBackgroundResource(R.drawable.pi7);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 6) {
                selectedIndex = 7;
            }
            else {
                selectedIndex = 0;
            }
            tile7Revealed = true;
        }
        if (v == tile8 && !tile8Revealed) {
            tile8.setBackgroundResource(R.drawable.pi8);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 7) {
                selectedIndex = 8;
            }
            else {
                selectedIndex = 0;
            }
            tile8Revealed = true;
        }
        if (v == tile9 && !tile9Revealed) {
            tile9.setBackgroundResource(R.drawable.pi9);
            flippedCount++;
            checkCompletion();
            if (selectedIndex == 8) {
                selectedIndex = 9;
            }
            else {
                selectedIndex = 0;
            }
            tile9Revealed = true;
        }
    }

    // Runs before the tapped tile updates selectedIndex, so 8 here means tiles 1..8 came in order.
    public final void checkCompletion() {
        // Only the ninth distinct reveal produces a verdict; fewer reveals leave without any
        // effect.
        if (flippedCount == 9) {
            // With the other eight tiles already revealed, the ninth tap is necessarily tile 9, so
            // a run of 8 means the whole order was correct.
            if (selectedIndex == 8) {
                // Every button is locked first so no tap can change the board during the win
                // sequence.
                disableButtons();

                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                }
                // Vibration is opt-in: "activity_setting" is read with false as its default, and
                // each vibration lasts 400 ms.
                if (PrefsHelper.getBoolean(settingsPrefs,"activity_setting",false)) {
                    vibrator.vibrate(400);
                }
                // The board fades from transparent to opaque over 1500 ms, with the duration
                // applied by FadeAnimationHelper.
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(fadeIn,1500);

                boardLayout.setBackgroundResource(R.drawable.opened_qf);
                // The fade runs on the board view after its background has already been switched
                // to the opened image.
                boardLayout.startAnimation(fadeIn);
                completeLevel();
                resetTimer.cancel();
            }
            else {
                // A wrong order starts ResetTimer, which turns every tile back and clears both
                // counters so the player starts over.
                resetTimer.start();
            }
        }
    }

    /**
     * Makes every button and tile unclickable. In this class only ResetTimer turns clicks back on,
     * and it re-enables only the tiles.
     */
    public final void disableButtons() {
        homeButton.setClickable(false);
        hintOneButton.setClickable(false);
        hintTwoButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tile1.setClickable(false);
        tile2.setClickable(false);
        tile3.setClickable(false);
        tile4.setClickable(false);
        tile5.setClickable(false);
        tile6.setClickable(false);
        tile7.setClickable(false);
        tile8.setClickable(false);
        tile9.setClickable(false);
    }

    /**
     * Shared by the tapping win and the hammer skip: it locks the UI, records progress, saves the
     * hammer count and starts WinTimer, whose dialog appears 2000 ms later.
     */
    public final void completeLevel() {

        disableButtons();

        // First completion only: "fthw" is set to 88. A replay leaves it unchanged because
        // solvedFlag was loaded as 1 from "ggg88".
        if (solvedFlag  == 0) {
            levelCode = 88;
            SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor2.putInt("fthw", levelCode);
            editor2.apply();
        }
        solvedFlag = 1;
        // Each write uses its own editor and apply, which updates the in-memory preferences at
        // once and writes to disk in the background.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor3.putInt("ggg88", solvedFlag);
        editor3.apply();
        SharedPreferences.Editor editor4 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // A spent hammer is persisted only here, because the hammer button itself changes just the
        // in-memory count.
        editor4.putInt("skp", hammerCount);
        editor4.apply();
        winTimer.start();
    }

    /**
     * Counts down 1200 ms with 1000 ms ticks. onTick runs as soon as the timer starts, locking the
     * tiles and showing their pp images, and onFinish then clears the flags and counters and
     * re-enables the tiles.
     */
    public final class ResetTimer extends CountDownTimer {

        public ResetTimer() {
            super(1200, 1000);
        }

        @Override
        public final void onFinish() {

            // Clearing the flags lets every tile be revealed and counted again.
            tile1Revealed = false;
            tile2Revealed = false;
            tile3Revealed = false;
            tile4Revealed = false;
            tile5Revealed = false;
            tile6Revealed = false;
            tile7Revealed = false;
            tile8Revealed = false;
            tile9Revealed = false;

            tile1.setClickable(true);
            tile2.setClickable(true);
            tile3.setClickable(true);
            tile4.setClickable(true);
            tile5.setClickable(true);
            tile6.setClickable(true);
            tile7.setClickable(true);
            tile8.setClickable(true);
            tile9.setClickable(true);
            // Zeroing both counters makes the next attempt start from the same state as right
            // after onCreate.
            flippedCount = 0;
            selectedIndex = 0;
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // The tiles are locked during the countdown so taps cannot count toward a board that
            // is about to be cleared.
            tile1.setClickable(false);
            tile2.setClickable(false);
            tile3.setClickable(false);
            tile4.setClickable(false);
            tile5.setClickable(false);
            tile6.setClickable(false);
            tile7.setClickable(false);
            tile8.setClickable(false);
            tile9.setClickable(false);
            tile1.setBackgroundResource(R.drawable.pp1);
            tile2.setBackgroundResource(R.drawable.pp2);
            tile3.setBackgroundResource(R.drawable.pp3);
            tile4.setBackgroundResource(R.drawable.pp4);
            tile5.setBackgroundResource(R.drawable.pp5);
            tile6.setBackgroundResource(R.drawable.pp6);
            tile7.setBackgroundResource(R.drawable.pp7);
            tile8.setBackgroundResource(R.drawable.pp8);
            tile9.setBackgroundResource(R.drawable.pp9);
        }
    }

    /**
     * Adds a 2000 ms pause between completing the level and showing the end dialog; its ticks do
     * nothing.
     */
    public final class WinTimer extends CountDownTimer {

        public WinTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {

            // The layout depends on hammerUsed: dialog3 for a board solved by tapping,
            // dialog_levelskip for a hammer skip. endState is saved under "edFs88" to match.
            dialog = new Dialog(Levela88.this);

            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                endState = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = levelPrefs.edit();
                editor2.putInt("edFs88", endState);
                editor2.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                endState = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = levelPrefs.edit();
                editor2.putInt("edFs88", endState);
                editor2.apply();
            }

            // Neither back nor an outside tap can dismiss the dialog, so the player must choose
            // one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button btnYes = (Button) dialog.findViewById(R.id.bale);
            Button btnNo = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Yes leads to Levela89: after 500 ms and an interstitial when one is loaded at tap
            // time, or at once when none is.
            btnYes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela88.this);
                                Intent myIntent = new Intent(getApplicationContext(), Levela89.class);
                                startActivity(myIntent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (interstitialAd == null) {
                        Intent myIntent = new Intent(getApplicationContext(), Levela89.class);
                        startActivity(myIntent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            // No returns to MainActivity and finishes this level.
            btnNo.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(myIntent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Every resource and context lookup in this activity goes through the context returned by
     * LocaleWrapper.wrap.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // Back navigation is disabled on level screens.
    @Override
    public final void onBackPressed() {

    }

    /**
     * Cancelling winTimer stops its onFinish from building a dialog for a destroyed activity.
     * Releasing the SoundPool frees its samples, and the pool must not be played after that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        winTimer.cancel();
        soundPool.release();
    }
}
