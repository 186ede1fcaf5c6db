/*
 * Runs a tap-order puzzle. Each of 25 tile views can be pressed once per round, and the lock opens
 * only if the tiles were pressed in one fixed sequence, which the tile handlers in onClick encode
 * by testing and advancing sequenceIndex. A tap out of turn drops sequenceIndex to 0. Once all 25
 * tiles are down, checkLevelComplete starts ResetTimer, which lifts the whole board after 1.5 s.
 * Solving the lock or spending a hammer goes through saveProgress, which writes to the default
 * SharedPreferences and starts NextLevelTimer; its dialog then opens Levela66 or returns to
 * MainActivity.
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
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import util.LocaleWrapper;
import util.PrefsHelper;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader65;
import app.ads.InterstitialLoader65;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

/**
 * Level 65: all 25 tiles have to be tapped in one fixed order to open the lock.
 */
public class Levela65 extends AppCompatActivity implements OnClickListener {

    /**
     * Opened by the video button as an ACTION_VIEW intent; that button stays disabled until the
     * second hint's reward has been earned.
     */
    public String videoUrl = "https://youtu.be/EXAMPLEVIDEO";
    /**
     * Each flag is set the first time its tile is pressed in the current round. onClick ignores a
     * tile whose flag is already set, so each tile adds to clickCount at most once per round. Only
     * ResetTimer.onFinish clears all 25 flags.
     */
    public boolean tile23Clicked;
    public boolean tile22Clicked;
    public boolean tile21Clicked;
    public boolean tile20Clicked;
    public boolean tile19Clicked;
    public boolean tile18Clicked;
    public boolean tile17Clicked;
    public boolean tile16Clicked;
    public boolean tile15Clicked;
    public boolean tile14Clicked;
    public boolean tile13Clicked;
    public boolean tile12Clicked;
    public boolean tile11Clicked;
    public boolean tile10Clicked;
    public boolean tile9Clicked;
    public boolean tile8Clicked;
    public boolean tile7Clicked;
    public boolean tile6Clicked;
    public boolean tile5Clicked;
    public boolean tile4Clicked;
    public boolean tile3Clicked;
    public boolean tile2Clicked;
    public boolean tile1Clicked;
    public boolean tile25Clicked;
    public boolean tile24Clicked;
    /**
     * Length of the correct prefix tapped so far, from 0 to 25. Each tile handler adds one only
     * when this holds that tile's expected position, and otherwise sets it to 0. The order encoded
     * is tiles 25, 20, 19, 24, 23, 22, 21, 16, 11, 12, 17, 18, 13, 14, 15, 10, 5, 4, 9, 8, 3, 2,
     * 1, 6, 7. For example, tile 20 moves it from 1 to 2 only when tile 25 was the first tap.
     */
    public int sequenceIndex = 0;
    /**
     * Number of distinct tiles pressed since the last reset, from 0 to 25. Reaching exactly 25 is
     * what makes checkLevelComplete act, whether or not the order was right.
     */
    public int clickCount;
    /**
     * Loaded from key "ggg65" in onCreate and set to 1 by saveProgress. While it is still 0,
     * saveProgress also stores 65 under "fthw", so that key is written only on the first save of
     * this level.
     */
    public int levelStarted = 0;
    /**
     * Copy of skipMode, written under "edFs65" when NextLevelTimer builds its dialog.
     */
    public int dialogFlag = 0;
    /**
     * 0 when the level ends by solving the lock, 1 after a hammer was spent.
     * NextLevelTimer.onFinish reads it to choose between the normal layout and the level-skip
     * layout.
     */
    public int skipMode;
    /**
     * Both ad fields are filled by the loader callbacks. Every show call checks for null first,
     * so a missing ad only skips the ad.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Used only in onLevelComplete, and only when the "activity_setting" preference is true.
     */
    public Vibrator vibrator;
    public SharedPreferences prefs;
    /**
     * Reread from key "dang" (default true) before every sound, so a change to that setting
     * applies on the next tap without restarting the level.
     */
    public Boolean soundEnabled;
    /**
     * soundPrefs and settingsPrefs both hold the default SharedPreferences; they differ only in
     * which keys are read through them.
     */
    public SharedPreferences settingsPrefs;
    public SharedPreferences soundPrefs;
    /**
     * Shared by the hammer, hint and next-level dialogs. Each new dialog replaces the reference,
     * and the button callbacks dismiss whichever dialog the field holds when they run.
     */
    public Dialog dialog;
    /**
     * Created once in onCreate and started by saveProgress. It is cancelled in onDestroy so its
     * dialog is not built after the activity has gone.
     */
    public NextLevelTimer nextLevelTimer;
    /**
     * Started by checkLevelComplete once every tile is down, and cancelled by onLevelComplete on a
     * correct finish.
     */
    public ResetTimer resetTimer;
    /**
     * Created in onCreate and released in onDestroy. The three ids below are the sounds this class
     * plays.
     */
    public SoundPool soundPool;
    /**
     * keySoundId plays on every onClick. hammerSoundId plays for a solved lock or a spent hammer.
     * buttonSoundId plays for the menu, hint and video buttons.
     */
    public int keySoundId;
    public int hammerSoundId;
    public int buttonSoundId;
    public TextView titleText;
    /**
     * Set to 65 and stored under "fthw" by saveProgress, only while levelStarted is still 0.
     */
    public int firstLevel;
    public TextView hintText;
    public Button hintButton1;
    /**
     * Shows the lock; its background is switched to the opened image on success or when a hammer
     * is used.
     */
    public LinearLayout qflakaLayout;
    public Button youtubeButton;
    public Button hammerButton;
    /**
     * Hammers held, loaded from key "skp" and written back there by saveProgress and the reward
     * callback. Each hammer lets the player skip this level.
     */
    public int hammerCount;
    public Button menuButton;
    public Button houseButton;
    public Button hintButton2;
    /**
     * The 25 puzzle tiles, bound to bt_cl1 through bt_cl25. This activity is the click listener of
     * each, and onClick tells them apart by reference.
     */
    public ImageView tile1;
    public ImageView tile2;
    public ImageView tile3;
    public ImageView tile4;
    public ImageView tile5;
    public ImageView tile6;
    public ImageView tile7;
    public ImageView tile8;
    public ImageView tile9;
    public ImageView tile10;
    public ImageView tile11;
    public ImageView tile12;
    public ImageView tile13;
    public ImageView tile14;
    public ImageView tile15;
    public ImageView tile16;
    public ImageView tile17;
    public ImageView tile18;
    public ImageView tile19;
    public ImageView tile20;
    public ImageView tile21;
    public ImageView tile22;
    public ImageView tile23;
    public ImageView tile24;
    public ImageView tile25;
    /**
     * Shown by houseButton and hidden again by tapping the image itself, or by onLevelComplete.
     */
    public ImageView mouseHouseImage;

    /**
     * Blocks further taps on the menu, hint, video and hammer buttons and on every tile once the
     * level is decided. houseButton and mouseHouseImage are left out, so the house toggle still
     * works while the next-level dialog is pending. It runs in both onLevelComplete and
     * saveProgress because the hammer path reaches only saveProgress.
     */
    public final void disableAllButtons() {
        menuButton.setClickable(false);

        hintButton1.setClickable(false);
        hintButton2.setClickable(false);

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
        tile10.setClickable(false);
        tile11.setClickable(false);
        tile12.setClickable(false);
        tile13.setClickable(false);
        tile14.setClickable(false);
        tile15.setClickable(false);
        tile16.setClickable(false);
        tile17.setClickable(false);
        tile18.setClickable(false);
        tile19.setClickable(false);
        tile20.setClickable(false);
        tile21.setClickable(false);
        tile22.setClickable(false);
        tile23.setClickable(false);
        tile24.setClickable(false);
        tile25.setClickable(false);
    }

    /**
     * Called by each tile handler right after clickCount++ and before that handler updates
     * sequenceIndex, so sequenceIndex here still holds its value from before the current tap.
     * Nothing happens until clickCount reaches 25.
     */
    public final void checkLevelComplete() {
        if (clickCount == 25) {
            // From onClick, the 25th tap arrives with sequenceIndex at most 24, so the else branch
            // runs. A correct final tap on tile 7 therefore starts resetTimer here. The tile 7
            // handler then sets sequenceIndex to 25 and calls onLevelComplete, which cancels that
            // timer well inside its 1.5 s.
            if (sequenceIndex == 25) {
                {
                    onLevelComplete();

                }
            } else {

                // After ResetTimer's 1.5 s, every tile returns to the raised image and both
                // counters return to 0, so a new round can begin.
                resetTimer.start();
            }
        }
    }

    /**
     * Plays the lock sound, vibrates if enabled, and fades in the open-lock image. It then hands
     * off to saveProgress, which starts the wait for the next-level dialog.
     */
    public final void onLevelComplete() {
        disableAllButtons();

        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }


        // Vibration defaults to off when "activity_setting" has never been stored, while sound
        // ("dang") defaults to on.
        boolean vibrationEnabled = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
        if (vibrationEnabled) {
            vibrator.vibrate(400);
        }

        // Fades from fully transparent to opaque, with the timing helper given 1500 ms, so the
        // opened lock appears gradually over the closed one.
        AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        FadeAnimationHelper.applyFadeTiming(fadeAnimation, 1500L);

        qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
        qflakaLayout.startAnimation(fadeAnimation);

        // saveProgress persists the result and starts NextLevelTimer, so the next-level dialog
        // appears about 2 s after this call.
        saveProgress();
        // Stops the reset that checkLevelComplete started on this same final tap. Without it, the
        // solved board would be lifted back to the raised state 1.5 s later.
        resetTimer.cancel();
        mouseHouseImage.setVisibility(View.INVISIBLE);

    }

    /**
     * Runs once for 1500 ms with an empty onTick. onFinish restores the whole board: every flag
     * false, every tile back to the raised image, both counters at 0.
     */
    public final class ResetTimer extends CountDownTimer {

        public ResetTimer() {
            // 1500 ms in total with a 1000 ms tick interval; only onFinish has an effect.
            super(1500, 1000);
        }

        @Override
        public final void onFinish() {
            tile1Clicked = false;
            tile2Clicked = false;
            tile3Clicked = false;
            tile4Clicked = false;
            tile5Clicked = false;
            tile6Clicked = false;
            tile7Clicked = false;
            tile8Clicked = false;
            tile9Clicked = false;
            tile10Clicked = false;
            tile11Clicked = false;
            tile12Clicked = false;
            tile13Clicked = false;
            tile14Clicked = false;
            tile15Clicked = false;
            tile16Clicked = false;
            tile17Clicked = false;
            tile18Clicked = false;
            tile19Clicked = false;
            tile20Clicked = false;
            tile21Clicked = false;
            tile22Clicked = false;
            tile23Clicked = false;
            tile24Clicked = false;
            tile25Clicked = false;
            tile1.setBackgroundResource(R.drawable.chwargosha_u);
            tile2.setBackgroundResource(R.drawable.chwargosha_u);
            tile3.setBackgroundResource(R.drawable.chwargosha_u);
            tile4.setBackgroundResource(R.drawable.chwargosha_u);
            tile5.setBackgroundResource(R.drawable.chwargosha_u);
            tile6.setBackgroundResource(R.drawable.chwargosha_u);
            tile7.setBackgroundResource(R.drawable.chwargosha_u);
            tile8.setBackgroundResource(R.drawable.chwargosha_u);
            tile9.setBackgroundResource(R.drawable.chwargosha_u);
            tile10.setBackgroundResource(R.drawable.chwargosha_u);
            tile11.setBackgroundResource(R.drawable.chwargosha_u);
            tile12.setBackgroundResource(R.drawable.chwargosha_u);
            tile13.setBackgroundResource(R.drawable.chwargosha_u);
            tile14.setBackgroundResource(R.drawable.chwargosha_u);
            tile15.setBackgroundResource(R.drawable.chwargosha_u);
            tile16.setBackgroundResource(R.drawable.chwargosha_u);
            tile17.setBackgroundResource(R.drawable.chwargosha_u);
            tile18.setBackgroundResource(R.drawable.chwargosha_u);
            tile19.setBackgroundResource(R.drawable.chwargosha_u);
            tile20.setBackgroundResource(R.drawable.chwargosha_u);
            tile21.setBackgroundResource(R.drawable.chwargosha_u);
            tile22.setBackgroundResource(R.drawable.chwargosha_u);
            tile23.setBackgroundResource(R.drawable.chwargosha_u);
            tile24.setBackgroundResource(R.drawable.chwargosha_u);
            tile25.setBackgroundResource(R.drawable.chwargosha_u);
            // Both counters must return to 0 together. If clickCount stayed at 25, the next tap
            // would take it to 26, and checkLevelComplete, which tests for exactly 25, would never
            // act again.
            sequenceIndex = 0;
            clickCount = 0;


        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Waits 2000 ms after saveProgress starts it, then shows a dialog that cannot be dismissed.
     * Its two buttons either open Levela66 or return to MainActivity.
     */
    public final class NextLevelTimer extends CountDownTimer {
        public NextLevelTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long l) {
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela65.this);
            // skipMode is read here, 2 s after saveProgress started the timer. So the hammer
            // handler's assignment of 1, made after it calls saveProgress, is already visible when
            // the layout is chosen.
            if (skipMode == 0) {
                dialog.setContentView(R.layout.dialog3);

                dialogFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor prefsEditor = prefs.edit();
                // apply queues the write and returns without waiting for it to reach storage.
                prefsEditor.putInt("edFs65", dialogFlag);
                prefsEditor.apply();
            }
            if (skipMode == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);

                dialogFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putInt("edFs65", dialogFlag);
                prefsEditor.apply();
            }

            // Neither an outside touch nor the back key closes this dialog, so the player must
            // pick one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both layouts are expected to contain views with ids bale and naxer, because
            // listeners are set on these two results without a null check.
            Button nextButton = dialog.findViewById(R.id.bale);
            Button cancelButton = dialog.findViewById(R.id.naxer);
            dialog.show();
            nextButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Starts the next level and finishes this activity, so it is not left on the
                    // back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela66.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to MainActivity and finishes this level instead of continuing.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Records that this level was passed, stores the hammer count, and starts the 2 s wait for the
     * next-level dialog. It is reached both from onLevelComplete and from the hammer button.
     */
    public final void saveProgress() {
        disableAllButtons();
        if (levelStarted == 0) {
            firstLevel = 65;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor prefsEditor7 = prefs.edit();
            prefsEditor7.putInt("fthw", firstLevel);
            prefsEditor7.apply();
        }
        levelStarted = 1;
        SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor prefsEditor2 = prefs2.edit();
        prefsEditor2.putInt("ggg65", levelStarted);
        prefsEditor2.apply();
        // Writes the current hammer count. The hammer button decrements it just before calling
        // here, so a spent hammer stays spent after a restart.
        SharedPreferences prefs3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor prefsEditor3 = prefs3.edit();
        prefsEditor3.putInt("skp", hammerCount);
        prefsEditor3.apply();
        // Started last, after the preference writes are queued; its onFinish builds the dialog.
        nextLevelTimer.start();
    }

    /**
     * Binds views, registers listeners, requests ads, reads preferences, and prepares timers and
     * sounds. The view lookups come first because every listener registration and handler below
     * uses those fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev65);

        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        qflakaLayout = findViewById(R.id.qflaka);
        titleText = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);


        hammerButton = findViewById(R.id.hammer);


        // Disabled until the second hint's reward callback enables it and changes its background.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        tile1 = findViewById(R.id.bt_cl1);
        tile2 = findViewById(R.id.bt_cl2);
        tile3 = findViewById(R.id.bt_cl3);
        tile4 = findViewById(R.id.bt_cl4);
        tile5 = findViewById(R.id.bt_cl5);
        tile6 = findViewById(R.id.bt_cl6);
        tile7 = findViewById(R.id.bt_cl7);
        tile8 = findViewById(R.id.bt_cl8);
        tile9 = findViewById(R.id.bt_cl9);
        tile10 = findViewById(R.id.bt_cl10);
        tile11 = findViewById(R.id.bt_cl11);
        tile12 = findViewById(R.id.bt_cl12);
        tile13 = findViewById(R.id.bt_cl13);
        tile14 = findViewById(R.id.bt_cl14);
        tile15 = findViewById(R.id.bt_cl15);
        tile16 = findViewById(R.id.bt_cl16);
        tile17 = findViewById(R.id.bt_cl17);
        tile18 = findViewById(R.id.bt_cl18);
        tile19 = findViewById(R.id.bt_cl19);
        tile20 = findViewById(R.id.bt_cl20);
        tile21 = findViewById(R.id.bt_cl21);
        tile22 = findViewById(R.id.bt_cl22);
        tile23 = findViewById(R.id.bt_cl23);
        tile24 = findViewById(R.id.bt_cl24);
        tile25 = findViewById(R.id.bt_cl25);
        // All tiles share this activity as listener, so a single onClick decides what each tap
        // means.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);
        tile10.setOnClickListener(this);
        tile11.setOnClickListener(this);
        tile12.setOnClickListener(this);
        tile13.setOnClickListener(this);
        tile14.setOnClickListener(this);
        tile15.setOnClickListener(this);
        tile16.setOnClickListener(this);
        tile17.setOnClickListener(this);
        tile18.setOnClickListener(this);
        tile19.setOnClickListener(this);
        tile20.setOnClickListener(this);
        tile21.setOnClickListener(this);
        tile22.setOnClickListener(this);
        tile23.setOnClickListener(this);
        tile24.setOnClickListener(this);
        tile25.setOnClickListener(this);
        houseButton = findViewById(R.id.house);
        mouseHouseImage = findViewById(R.id.mouse_house_b);
        mouseHouseImage.setOnClickListener(this);
        houseButton.setOnClickListener(this);
        // Initialises the Mobile Ads SDK, then requests a rewarded ad, an interstitial and a
        // banner. The rewarded ad and interstitial load asynchronously, so the ad fields can still
        // be null when a button is pressed.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest1 = builder.build();
        // The rewarded ad unit id comes from string resource reward_hammer, and the loader
        // callback is given this activity.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest1,

                new RewardedLoader65(this));
        AdRequest.Builder builder1 = new AdRequest.Builder();
        AdRequest adRequest2 = builder1.build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2,
                new InterstitialLoader65(this));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest adRequest = builder2.build();
        mAdView.loadAd(adRequest);

        // Both are the default SharedPreferences. The sound key read through soundPrefs is "dang",
        // and the vibration key read through settingsPrefs is "activity_setting".
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);



        titleText.setText(R.string.le65);

        // A stored 1 means this level's progress was saved before, so saveProgress will not write
        // "fthw" again.
        levelStarted = defaultPrefs.getInt("ggg65", 0);

        // The timers are built once here and reused; ResetTimer can be started again after each
        // failed round.
        nextLevelTimer = new NextLevelTimer();
        resetTimer = new ResetTimer();
        // The returned AudioAttributes, with sonification usage and content type, configure the
        // SoundPool used for the short feedback sounds.
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        // Each load returns the sound id that later play calls pass to soundPool.
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);
        // The hammer count persists under "skp" and is written onto the hammer button's text.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // This button leaves the level for MainActivity.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();


            }
        });
        // With at least one hammer, spends it and ends the level at once. With none, opens a
        // dialog offering a rewarded ad that sets the hammer count.
        hammerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);

                    }
                    // Decremented before saveProgress, so the value stored under "skp" already
                    // reflects the spent hammer.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    saveProgress();

                    // Shows the opened lock directly, without the sound-and-fade sequence that
                    // onLevelComplete uses for a solved puzzle.
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after saveProgress has already started NextLevelTimer. That timer reads
                    // skipMode only when it finishes 2 s later, so the level-skip dialog is
                    // chosen.
                    skipMode = 1;
                } else if (hammerCount <= 0) {
                    // Reached when the count is zero or below. Only outside touches are disabled
                    // on this dialog, so the back key can still close it.
                    dialog = new Dialog(Levela65.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button watchButton = dialog.findViewById(R.id.bale);
                    Button cancelButton = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    watchButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela65.this,
                                                new OnUserEarnedRewardListener() {

                                                    @Override
                                                    public void onUserEarnedReward(final RewardItem rewardItem) {

                                                        // The count is replaced by the reward amount, not
                                                        // added to it. Since this branch runs only with no
                                                        // hammers left, a reward of 1 leaves hammerCount at
                                                        // 1.
                                                        hammerCount = rewardItem.getAmount();
                                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                        SharedPreferences.Editor editor = prefs.edit();
                                                        // The new value is put into the editor, and the
                                                        // editor is passed with the button to
                                                        // UiLogHelper.updateCounterButton.
                                                        editor.putInt("skp", hammerCount);
                                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                        dialog.dismiss();

                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }
                                }
                            }, 500L);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela65.this,
                                        new OnUserEarnedRewardListener() {

                                            @Override
                                            public void onUserEarnedReward(final RewardItem rewardItem) {

                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();

                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                // Clearing the reference after show means a later press finds no
                                // ad and shows nothing until the field is assigned again.
                                rewardedAd = null;
                            }
                        }
                    });
                    cancelButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // First hint: shows text l65a, hides this button, and reveals hintButton2. After 500 ms it
        // shows an interstitial if one is held.
        hintButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela65.this);


                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l65a);

                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);

                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending","");
                        }

                    }
                }, 500L);


                // These steps run on the click itself, so the hint appears even when no
                // interstitial is held.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l65a);

                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);

                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);


            }
        });
        // Second hint: a dialog offers a rewarded ad. Earning the reward replaces the hint with
        // l65b and unlocks the video button.
        hintButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela65.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button watchButton = dialog.findViewById(R.id.bale);
                Button cancelButton = dialog.findViewById(R.id.naxer);
                dialog.show();
                watchButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }

                        Handler handler = new Handler();
                        // The ad is shown 500 ms after the click, once the click sound has
                        // started.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela65.this,
                                            new OnUserEarnedRewardListener() {

                                                @Override
                                                public void onUserEarnedReward(final RewardItem rewardItem) {
                                                    hintText.setText(R.string.l65b);
                                                    // The button stays visible but no longer responds,
                                                    // so this reward can be earned only once while the
                                                    // activity lives.
                                                    hintButton2.setClickable(false);
                                                    youtubeButton.setEnabled(true);
                                                    youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                    Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                    rewardItem.getAmount();
                                                    dialog.dismiss();


                                                }
                                            });
                                } else {


                                    // With no ad held, only a toast is shown and the dialog stays
                                    // open.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500L);


                    }
                });


                cancelButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Opens videoUrl at once. 500 ms later an interstitial is shown if one is held.
        youtubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela65.this);
                        } else {
                            Log.e("Ad pending","");
                        }

                    }
                }, 500L);

                // Started on the click itself; the interstitial posted above runs 500 ms later.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent);
                Log.i("Video", "Video Playing....");


            }

        });
    }

    /**
     * Empty override: the back key does nothing, so the level is left only through the menu button
     * or the next-level dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a pending next-level dialog from being built after destruction.
        // Releasing soundPool frees its loaded samples.
        nextLevelTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }


    /**
     * Context lookups in this activity, including getString for the ad ids and the level strings,
     * go through the context that LocaleWrapper.wrap returns.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Handles the 25 tiles, houseButton and mouseHouseImage. The key sound plays for every one of
     * these taps, including taps on tiles that are already pressed and are then ignored below.
     */
    @Override
    public void onClick(View view) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(keySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        // Each tile advances the sequence only when it follows its predecessor; any other tap resets it.
        if (view == tile1 && !tile1Clicked) {
            // Pressed image; the tile stays down until ResetTimer clears it, even after a wrong
            // tap.
            tile1.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            // Runs before the sequence check below, so it sees sequenceIndex as it was before this
            // tap.
            checkLevelComplete();
            // Tile 1 is 23rd in the order and follows tile 2.
            if (sequenceIndex == 22) {
                sequenceIndex = 23;
            } else {
                sequenceIndex = 0;
            }
            tile1Clicked = true;
        }
        if (view == tile2 && !tile2Clicked) {
            tile2.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 2 is 22nd and follows tile 3.
            if (sequenceIndex == 21) {
                sequenceIndex = 22;
            } else {
                sequenceIndex = 0;
            }
            tile2Clicked = true;
        }
        if (view == tile3 && !tile3Clicked) {
            tile3.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 20) {
                sequenceIndex = 21;
            } else {
                sequenceIndex = 0;
            }
            tile3Clicked = true;
        }
        if (view == tile4 && !tile4Clicked) {
            tile4.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 4 is 18th and follows tile 5.
            if (sequenceIndex == 17) {
                sequenceIndex = 18;
            } else {
                sequenceIndex = 0;
            }
            tile4Clicked = true;
        }
        if (view == tile5 && !tile5Clicked) {
            tile5.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 16) {
                sequenceIndex = 17;
            } else {
                sequenceIndex = 0;
            }
            tile5Clicked = true;
        }
        if (view == tile6 && !tile6Clicked) {
            tile6.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 6 is 24th and follows tile 1.
            if (sequenceIndex == 23) {
                sequenceIndex = 24;
            } else {
                sequenceIndex = 0;
            }
            tile6Clicked = true;
        }
        if (view == tile7 && !tile7Clicked) {
            tile7.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 7 is last. From 24 it sets 25 and completes the level directly, and
            // onLevelComplete cancels the reset that checkLevelComplete just started.
            if (sequenceIndex == 24) {
                sequenceIndex = 25;
                {
                    onLevelComplete();

                }
            } else {
                sequenceIndex = 0;
            }
            tile7Clicked = true;
        }
        if (view == tile8 && !tile8Clicked) {
            tile8.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 19) {
                sequenceIndex = 20;
            } else {
                sequenceIndex = 0;
            }
            tile8Clicked = true;
        }
        if (view == tile9 && !tile9Clicked) {
            tile9.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 18) {
                sequenceIndex = 19;
            } else {
                sequenceIndex = 0;
            }
            tile9Clicked = true;
        }
        if (view == tile10 && !tile10Clicked) {
            tile10.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 15) {
                sequenceIndex = 16;
            } else {
                sequenceIndex = 0;
            }
            tile10Clicked = true;
        }
        if (view == tile11 && !tile11Clicked) {
            tile11.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 11 is 9th and follows tile 16.
            if (sequenceIndex == 8) {
                sequenceIndex = 9;
            } else {
                sequenceIndex = 0;
            }
            tile11Clicked = true;
        }
        if (view == tile12 && !tile12Clicked) {
            tile12.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 9) {
                sequenceIndex = 10;
            } else {
                sequenceIndex = 0;
            }
            tile12Clicked = true;
        }
        if (view == tile13 && !tile13Clicked) {
            tile13.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 12) {
                sequenceIndex = 13;
            } else {
                sequenceIndex = 0;
            }
            tile13Clicked = true;
        }
        if (view == tile14 && !tile14Clicked) {
            tile14.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 13) {
                sequenceIndex = 14;
            } else {
                sequenceIndex = 0;
            }
            tile14Clicked = true;
        }
        if (view == tile15 && !tile15Clicked) {
            tile15.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 14) {
                sequenceIndex = 15;
            } else {
                sequenceIndex = 0;
            }
            tile15Clicked = true;
        }
        if (view == tile16 && !tile16Clicked) {
            tile16.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 16 is 8th and follows tile 21.
            if (sequenceIndex == 7) {
                sequenceIndex = 8;
            } else {
                sequenceIndex = 0;
            }
            tile16Clicked = true;
        }
        if (view == tile17 && !tile17Clicked) {
            tile17.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 10) {
                sequenceIndex = 11;
            } else {
                sequenceIndex = 0;
            }
            tile17Clicked = true;
        }
        if (view == tile18 && !tile18Clicked) {
            tile18.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 11) {
                sequenceIndex = 12;
            } else {
                sequenceIndex = 0;
            }
            tile18Clicked = true;
        }

        if (view == tile19 && !tile19Clicked) {
            tile19.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 19 is 3rd and follows tile 20.
            if (sequenceIndex == 2) {
                sequenceIndex = 3;
            } else {
                sequenceIndex = 0;
            }
            tile19Clicked = true;
        }
        if (view == tile20 && !tile20Clicked) {
            tile20.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 20 is 2nd and moves the index from 1 to 2 only right after tile 25.
            if (sequenceIndex == 1) {
                sequenceIndex = 2;
            } else {
                sequenceIndex = 0;
            }
            tile20Clicked = true;
        }
        if (view == tile21 && !tile21Clicked) {
            tile21.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 6) {
                sequenceIndex = 7;
            } else {
                sequenceIndex = 0;
            }
            tile21Clicked = true;
        }
        if (view == tile22 && !tile22Clicked) {
            tile22.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 5) {
                sequenceIndex = 6;
            } else {
                sequenceIndex = 0;
            }
            tile22Clicked = true;
        }
        if (view == tile23 && !tile23Clicked) {
            tile23.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            if (sequenceIndex == 4) {
                sequenceIndex = 5;
            } else {
                sequenceIndex = 0;
            }
            tile23Clicked = true;
        }
        if (view == tile24 && !tile24Clicked) {
            tile24.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 24 is 4th and follows tile 19.
            if (sequenceIndex == 3) {
                sequenceIndex = 4;
            } else {
                sequenceIndex = 0;

            }
            tile24Clicked = true;
        }
        if (view == tile25 && !tile25Clicked) {
            tile25.setBackgroundResource(R.drawable.chwargosha_d);
            clickCount++;
            checkLevelComplete();
            // Tile 25 opens the order, moving the index to 1 only from 0. If pressed later, it
            // sets the index to 0, which ruins the round because it cannot be pressed again before
            // the reset.
            if (sequenceIndex == 0) {
                sequenceIndex = 1;
            } else {
                sequenceIndex = 0;

            }
            tile25Clicked = true;
        }
        // The house button only shows mouseHouseImage; it takes no part in the tile sequence.
        if (view == houseButton) {
            mouseHouseImage.setVisibility(View.VISIBLE);
        }
        // Tapping the shown image hides it again.
        if (view == mouseHouseImage) {
            mouseHouseImage.setVisibility(View.INVISIBLE);
        }
    }
}
