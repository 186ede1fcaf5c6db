/*
 * Runs one puzzle level. Three buttons must be tapped in a fixed pattern, tracked by armed,
 * tapCount and confirmCount in onClick; when the pattern is met, the lock picture is swapped in
 * and completeLevel runs. The hammer spends one stored use to reach completeLevel directly and
 * marks the level as skipped through hintUsed. completeLevel locks the buttons, writes progress to
 * the default SharedPreferences and starts ShowDialogTimer, whose onFinish two seconds later shows
 * a result dialog leading to Levela13 or MainActivity. Hints, the hammer refill and the video
 * button are tied to interstitial or rewarded ads, and every sound checks the "dang" preference
 * first.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.e_2;

import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.RhoRewardedLoader;
import app.ads.AdLoadLogCallback7;
import app.ads.ViewAudioUtils;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Activity for level 12.
 * The lock opens after tapping the first button, then the second button three times
 * and then the third button four times.
 */
public class Levela12 extends AppCompatActivity implements View.OnClickListener {

    /**
     * All buttons are looked up in onCreate. The three puzzle buttons share this activity as their
     * listener, and the others get their own anonymous listeners.
     */
    public Button menuButton, hintButton1, hintButton2, hammerButton, youtubeButton;
    public Button startButton, tapButton, confirmButton;
    /**
     * Created once in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public ShowDialogTimer dialogTimer;
    public LinearLayout backgroundLayout;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Shared by the hammer, hint and result dialogs. Each new dialog replaces this reference, so
     * every callback dismisses whichever dialog was built last.
     */
    public Dialog dialog;
    public TextView hintText;
    public Vibrator vibrator;
    public TextView levelTitle;
    /**
     * Assigned only in ShowDialogTimer.onFinish, just before "edFs12" is written.
     */
    public SharedPreferences editPrefs;
    /**
     * Mirrors the "skp" preference: read in onCreate, lowered by the hammer, replaced by a reward
     * amount, and saved again by completeLevel and the reward callbacks.
     */
    public int hammerCount;

    public int typingSoundId;
    public int hammerSoundId;
    public int waterSoundId;
    public SoundPool soundPool;

    /**
     * 0 for a normal solve and 1 when the hammer was used; onFinish stores it under "edFs12".
     */
    public int finishState = 0;
    /**
     * Copy of "ggg12", where 0 means the level was never finished; completeLevel uses it to write
     * "fthw" only on the first completion.
     */
    public int completed = 0;
    public Boolean soundEnabled;

    /**
     * Set to 12 only on the first completion and stored under "fthw".
     */
    public int levelCode;

    public SharedPreferences soundPrefs;


    /**
     * Opened by the video button with an ACTION_VIEW intent.
     */
    public String videoUrl = "https://youtu.be/hintVideo12?list=hintPlaylist";
    /**
     * Set to 1 only by the hammer. onFinish reads it to pick the result dialog, so a solve after
     * the rewarded hint still counts as 0.
     */
    public int hintUsed = 0;

    /**
     * Same default preferences as soundPrefs; here it is read only for the vibration switch.
     */
    public SharedPreferences settingsPrefs;


    /**
     * Starts at 0 and becomes 1 once startButton is tapped; nothing in this class sets it back.
     * Taps on tapButton count only while it is 1.
     */
    public int armed;
    /**
     * Counts taps on tapButton since the last startButton tap. It must be exactly 3 for confirm
     * taps to count, so a fourth tap blocks progress until startButton resets it.
     */
    public int tapCount;
    /**
     * Counts confirm taps made while tapCount is 3. It is reset by startButton and by any
     * tapButton tap, and the level opens when it reaches 4.
     */
    public int confirmCount;




    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Left empty, so the back key does nothing. The level can only be left through the menu button
     * or the result dialog.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        dialogTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below can find the views.
        setContentView(R.layout.lev12);

        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the reward callback of the second hint enables it.
        youtubeButton.setEnabled(false);

        startButton = findViewById(R.id.ed1);
        tapButton   = findViewById(R.id.ed2);
        confirmButton = findViewById(R.id.btnsy3);

        // All three buttons go to this activity's onClick, which tells them apart by reference.
        startButton.setOnClickListener(this);
        tapButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);


        // Initialize Google Mobile Ads SDK
        MobileAds.initialize(this, new NoOpCallback1());

        // Load a reward ad
        AdRequest rewardAdRequest = new AdRequest.Builder().build();
        // Nothing in this class ever assigns a loaded ad to rewardedAd or interstitialAd, so every
        // use below checks them for null first.
        RewardedAd.load(this, getString(R.string.reward_hammer), rewardAdRequest, new RhoRewardedLoader(this));

        // Load an interstitial ad
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), interstitialAdRequest, new AdLoadLogCallback7(this));

        // Display a banner ad
        AdView adView = findViewById(R.id.adView);
        AdRequest bannerAdRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerAdRequest);

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

        // Load and display the remaining hammer uses
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        levelTitle.setText(R.string.le12);

        // Load the completion status of this level
        completed = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg12", 0);

        // Built here so completeLevel can start it later.
        dialogTimer = new ShowDialogTimer();

        // Initialize sound effects using SoundPool
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // SoundPool.load returns ids before decoding finishes, so a click made right after start
        // may play nothing.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        typingSoundId = soundPool.load(this, R.raw.typing, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        // These two samples are loaded, but their ids are not kept, so this class never plays
        // them.
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every click rather than cached, so a change to "dang" takes effect
                // without recreating the activity; a missing key means sound on.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Navigate to MainActivity
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If player has hammers left, complete the level
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
                    }
                    // One use is spent before completeLevel runs, so the lowered count is the
                    // value completeLevel saves under "skp".
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel returns, but still two seconds before
                    // ShowDialogTimer finishes, so onFinish sees 1 and shows the skip dialog.
                    hintUsed = 1;

                } else if (hammerCount <= 0) {

                    // If no hammers remain, show a dialog to watch a reward ad
                    dialog = new Dialog(Levela12.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // A tap outside the dialog does not close it; its two buttons are the intended
                    // way out.
                    dialog.setCanceledOnTouchOutside(false);

                    Button btnYes = (Button) dialog.findViewById(R.id.bale);
                    Button btnno = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // If user agrees, show watch reward ad
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela12.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Grant hammers after ad watch
                                                hammerCount = rewardItem.getAmount();
                                                // The ad's amount replaces the count and is put
                                                // under "skp". The editor is handed to UiLogHelper
                                                // together with the button for the label update.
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
                                rewardedAd.show(Levela12.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // Grant hammers after ad watch
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Cleared once shown, so later reads of rewardedAd find null.
                                rewardedAd = null;
                            }
                        }
                    });
                    // If user declines, close the dialog
                    btnno.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // First hint: show the hint text right away and an interstitial ad once it is loaded
        hintButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Show an interstitial ad if available
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela12.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l12a);
                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        } else {
                            // Log message if ad is not ready yet
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // These changes run at once without waiting for the ad: the first hint text
                // appears, and the second hint button takes the place of the first.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l12a);
                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);
                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);
            }
        });

        // Second hint: after a rewarded ad, show the next hint and enable the video button
        hintButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh dialog and stores it in the shared dialog field, which
                // the reward callback later dismisses.
                dialog = new Dialog(Levela12.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button btnYes = (Button) dialog.findViewById(R.id.bale);
                Button btnno = (Button) dialog.findViewById(R.id.naxer);

                dialog.show();

                // Show reward ad when the user clicks yes
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);
                        }
                        // The ad is shown half a second after the tap. If no rewarded ad is held,
                        // a toast appears and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela12.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l12b);
                                            // Made unclickable rather than hidden, so the second
                                            // hint stays on screen but cannot reopen the dialog.
                                            hintButton2.setClickable(false);

                                            // This is the only place the video button becomes
                                            // usable, and only after the reward is earned.
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // Show toast if ad is not loaded yet
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                // Close the dialog when the user clicks no
                btnno.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Open YouTube video tutorial
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);
                }
                // The interstitial is scheduled for 500 ms later, while the video intent below
                // starts at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela12.this);
                        } else {
                            // Log a message if the ad is not ready yet
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // ACTION_VIEW lets the system choose an app that can handle the URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent);
                Log.i("Video", "Video Playing....");
            }
        });

    }

    /**
     * Called when the level is successfully completed.
     * - Disables buttons
     * - Saves completion status in SharedPreferences
     * - Starts dialog display timer
     */
    public void completeLevel() {
        // All eight buttons are made unclickable, so no tap can change state between completion
        // and the result dialog.
        menuButton.setClickable(false);
        hintButton1.setClickable(false);
        hintButton2.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        startButton.setClickable(false);
        tapButton.setClickable(false);
        confirmButton.setClickable(false);

        // Update levels completion record only if not already completed
        if (completed == 0) {
            // "fthw" receives 12 only on the first completion. On a replay, completed is already 1
            // from "ggg12", so "fthw" is left alone.
            levelCode = 12;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("fthw", levelCode);
            editor.apply();
        }
        // "ggg12" is rewritten as 1 on every completion, first or not.
        completed = 1;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ggg12", completed);
        editor.apply();

        // Save player's hammer count
        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = sharedPreferences2.edit();
        // Saves whatever hammerCount holds now: unchanged after a normal solve, or one lower after
        // a hammer use.
        editor1.putInt("skp", hammerCount);
        editor1.apply();

        // Start the dialog timer to show completion message
        dialogTimer.start();
    }

    /**
     * Shared handler for the three puzzle buttons. Each tap plays the typing sound, then updates
     * the counters for the button that was tapped.
     */
    @Override
    public void onClick(View v) {
        // ---- Sound (respect preference) ----
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(typingSoundId, 1f, 1f, 0, 0, 1f);
        }

        // ---- Tap sequence ----
        if (v == startButton) {
            // Example: start, then tap three times, gives tapCount 3. Four confirm taps then raise
            // confirmCount to 1, 2, 3 and 4, and the fourth opens the lock. Start followed by four
            // taps gives tapCount 4, and confirm taps are ignored until start is tapped again.
            tapCount = 0;
            confirmCount = 0;
            armed = 1;
        }

        if (v == tapButton) {
            // Any tap here wipes confirm progress, so the four confirms must come in a row after
            // the third tap.
            confirmCount = 0;
            if (armed == 1 ) {
                tapCount++;
            }

        }

        if (v == confirmButton) {

            // Confirm taps count only while exactly three taps are recorded.
            if (tapCount == 3) {
                confirmCount++;
            }

            if (confirmCount == 4) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
                }
                // Vibration stays off unless "activity_setting" is stored as true.
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400);

                }
                 // The opened picture fades in from fully transparent, with 1500 ms passed to
                 // FadeAnimationHelper for the timing.
                 AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
                 FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);
                 backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                 backgroundLayout.startAnimation(fadeInAnimation);
                 completeLevel();

                startButton.setClickable(false);
                tapButton.setClickable(false);
                confirmButton.setClickable(false);


            }

        }




    }

    /**
     * Countdown timer that displays completion dialogs after level finish.
     * 2-second delay after completeLevel() before showing the result dialog.
     */
    public class ShowDialogTimer extends CountDownTimer {

        /**
         * Runs 2000 ms in total with a tick every 1000 ms. onTick does nothing, so only onFinish
         * has an effect.
         */
        public ShowDialogTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // The layout depends on hintUsed. A value of 0 gives dialog3 and stores 0 under
            // "edFs12"; a value of 1 gives dialog_levelskip and stores 1.
            dialog = new Dialog(Levela12.this);

            if (hintUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState = 0;
                editPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = editPrefs.edit();
                editor.putInt("edFs12", finishState);
                editor.apply();
            }

            if (hintUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState = 1;
                editPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = editPrefs.edit();
                editor.putInt("edFs12", finishState);
                editor.apply();
            }

            // With both cancel paths turned off, the dialog closes only through its two buttons,
            // and each of them leaves this activity.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button btnYes = (Button) dialog.findViewById(R.id.bale);
            Button btnno = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();


            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The interstitial is posted 500 ms ahead, while Levela13 starts and this
                    // activity finishes at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela12.this);
                            }
                        }
                    }, 500);


                    Intent intent = new Intent(getApplicationContext(),Levela13.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            btnno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The other button returns to MainActivity instead of moving on to the next
                    // level.
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }
}
