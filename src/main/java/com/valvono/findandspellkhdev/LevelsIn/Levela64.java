/*
 * Runs one puzzle level with six numbered tiles that the player reorders by tapping pairs. onClick
 * records selections and swaps, and after every tap checkLevelComplete reads all six tiles; when
 * they read 1 to 6 it locks the screen through disableAllButtons. disableAllButtons saves progress
 * and the hammer count to the default SharedPreferences and starts LevelTimer, whose onFinish
 * shows a dialog leading to Levela65 or MainActivity. A hammer button skips the level by spending
 * a saved count, and two hint buttons reveal texts, with interstitial and rewarded ads loaded in
 * onCreate and shown after 500 ms delays. Sound plays only while the "dang" preference is true.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonNumberReader;
import app.ads.ViewAudioUtils;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.NoOpCallback1;
import app.ads.ShowableAdLoaderFour;
import app.ads.LoadedAdLoaderTwelve;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Keeps all level state in public fields on the activity itself, so the anonymous listeners and
 * the inner LevelTimer read and write the same values, such as hammerCount, dialog and the ad
 * references.
 */
public class Levela64 extends AppCompatActivity implements OnClickListener {

    /**
     * Holds whichever dialog was built last: the skip offer, the hint offer or the level-end
     * dialog. Listeners dismiss through this field, so building a new dialog replaces the
     * reference to the previous one.
     */
    public Dialog dialog;
    /**
     * menuButton is bound to R.id.hint and returns to MainActivity. hintButton1 and hintButton2
     * reveal the two hint texts in turn, and hammerButton shows and spends the saved hammer count.
     */
    public Button menuButton, hintButton1, hintButton2, hammerButton, youtubeButton;
    /**
     * soundPrefs and settingsPrefs both point at the default SharedPreferences; prefs is assigned
     * only in LevelTimer.onFinish.
     */
    public SharedPreferences soundPrefs, settingsPrefs, prefs;
    public Vibrator vibrator;
    public TextView tile1, tile2, tile3, tile4, tile5, tile6, hintText, titleText;
    public LinearLayout qflakaLayout;
    /**
     * Selection flags, 0 or 1, one per tile. Each tap either sets one flag or clears two, so
     * between taps at most one flag is 1.
     */
    public int tile1Selected, tile2Selected, tile3Selected, tile4Selected, tile5Selected, tile6Selected;
    /**
     * The tileNValue fields are scratch copies refreshed by checkLevelComplete. selectedValue
     * holds the number read when a tile becomes selected, swapValue holds the number of the tile
     * that was selected before it, and hammerCount mirrors the "skp" preference.
     */
    public int tile1Value, tile2Value, tile3Value, tile4Value, tile5Value, selectedValue, swapValue, hammerCount;
    /**
     * Created in onCreate and started by disableAllButtons.
     */
    public LevelTimer nextLevelTimer;
    public SoundPool soundPool;
    /**
     * Sample IDs returned by soundPool.load: tile taps play tileSoundId, buttons play
     * buttonSoundId, and a solved level or a hammer use plays solvedSoundId.
     */
    public int buttonSoundId, solvedSoundId, tileSoundId;
    /**
     * skipFlag is the value stored under "edFs64". levelStarted mirrors "ggg64" and becomes 1 once
     * the level has been finished. firstLevel is written under "fthw". hammerUsed turns 1 when the
     * hammer skips the level, and it picks the end dialog.
     */
    public int skipFlag = 0, levelStarted = 0, firstLevel, hammerUsed;
    /**
     * Reread from "dang" (default true) before each sound rather than cached, so a change to the
     * preference takes effect on the next tap.
     */
    public Boolean soundEnabled;
    /**
     * Opened by the YouTube button through an ACTION_VIEW intent.
     */
    public String videoUrl = "https://youtube.com/shorts/4cHCbu3gztc";
    // Assigned by the ad load callbacks once an ad is ready
    public InterstitialAd interstitialAd;
    /**
     * Read at show time and null until its loader callback assigns it; every show call in this
     * class checks for null first.
     */
    public RewardedAd rewardedAd;

    /**
     * Freezes the board once the level is over, whether it was solved or skipped with the hammer.
     * No further tap can alter the tiles or spend another hammer while the 2-second timer runs.
     */
    public void disableAllButtons() {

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
        // levelStarted is 0 only if "ggg64" was never set to 1. So "fthw" gets 64 on the first
        // finish of this level and is left alone on replays.
        if (levelStarted == 0) {
            firstLevel = 64;
            SharedPreferences.Editor editor = PreferenceManager.
                    getDefaultSharedPreferences(this.getApplicationContext()).edit();
            editor.putInt("fthw", firstLevel);
            editor.apply();
        }
        // Marks the level finished; onCreate reads this back from "ggg64" on the next visit.
        levelStarted = 1;
        SharedPreferences.Editor editor = PreferenceManager.
                getDefaultSharedPreferences(this.getApplicationContext()).edit();
        editor.putInt("ggg64", levelStarted);
        editor.apply();
        SharedPreferences.Editor editor1 = PreferenceManager.
                getDefaultSharedPreferences(this.getApplicationContext()).edit();
        // Stores the current hammerCount, so a hammer decremented just before this call is saved
        // already spent.
        editor1.putInt("skp", hammerCount);
        editor1.apply();
        // Starts the 2000 ms LevelTimer; its onFinish picks the end dialog from hammerUsed.
        nextLevelTimer.start();
    }

    // The level is solved when the tiles read 1 to 6 in order
    public void checkLevelComplete() {

        // Each tile's number is parsed back from the view by ButtonNumberReader, so the views
        // themselves are the only record of the board order.
        tile1Value = ButtonNumberReader.parseButtonNumber(tile1);
        tile2Value = ButtonNumberReader.parseButtonNumber(tile2);
        tile3Value = ButtonNumberReader.parseButtonNumber(tile3);
        tile4Value = ButtonNumberReader.parseButtonNumber(tile4);
        tile5Value = ButtonNumberReader.parseButtonNumber(tile5);
        int tile6Value = ButtonNumberReader.parseButtonNumber(tile6);


        // Example: tiles reading 1,2,3,4,6,5 fail at tile5. Tapping tile5 then tile6 swaps them to
        // 1,2,3,4,5,6, and this branch runs.
        if (tile1Value == 1 && tile2Value == 2 && tile3Value == 3 && tile4Value == 4 && tile5Value == 5 &&
                tile6Value == 6) {

            soundEnabled = soundPrefs.getBoolean("dang", true);
            if(soundEnabled){
                soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in: PrefsHelper reads "activity_setting" with false as the default,
            // and the pulse lasts 400 ms.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // Fades the layout from fully transparent to opaque, with 1500 ms passed to
            // FadeAnimationHelper, right after its background switches to opened_qf.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
            qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
            qflakaLayout.startAnimation(fadeIn);
            // Locking here keeps further taps from changing the solved board during the 2-second
            // wait before the end dialog.
            disableAllButtons();
        }
    }

    // Tapping one tile selects it; tapping a second tile swaps the two numbers
    @Override
    public void onClick(View view) {
        // Every tap on any tile plays tileSoundId first, including a tap that only selects.
        soundEnabled = soundPrefs.getBoolean("dang",  true);
        if(soundEnabled){
            soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
        }
        // If tile1 was not selected, its number goes into selectedValue and its flag is set. A
        // second tap on an already selected tile1 changes nothing, so it stays selected.
        if (view == tile1) {

            if (tile1Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile1);
                tile1Selected = 1;
            }

            // If tile2 was selected earlier, its number becomes swapValue. swapValue is passed
            // with tile1 and selectedValue with tile2 to e_2.c, and both flags reset. Example:
            // tile2 showing 5 is selected, then tile1 showing 3 is tapped, giving selectedValue 3
            // and swapValue 5.
            if (tile2Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), selectedValue, tile2);
                tile2Selected = 0;
                tile1Selected = 0;
            }

            // At most one of these five branches runs, since only one other flag can be set when
            // tile1 is tapped.
            if (tile3Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), selectedValue, tile3);
                tile3Selected = 0;
                tile1Selected = 0;
            }

            if (tile4Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), selectedValue, tile4);
                tile4Selected = 0;
                tile1Selected = 0;
            }

            if (tile5Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), selectedValue, tile5);
                tile5Selected = 0;
                tile1Selected = 0;
            }

            if (tile6Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), selectedValue, tile6);
                tile6Selected = 0;
                tile1Selected = 0;
            }
            // Checked after every tap, whether or not it swapped.
            checkLevelComplete();
        }

        // Same selection and swap steps as the tile1 branch, with tile2 as the tapped tile and
        // each other tile as the earlier selection.
        if (view == tile2) {

            if (tile2Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile2);
                tile2Selected = 1;
            }

            if (tile1Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), selectedValue, tile1);
                tile1Selected = 0;
                tile2Selected = 0;
            }

            if (tile3Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), selectedValue, tile3);
                tile3Selected = 0;
                tile2Selected = 0;
            }

            if (tile4Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), selectedValue, tile4);
                tile4Selected = 0;
                tile2Selected = 0;
            }

            if (tile5Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), selectedValue, tile5);
                tile5Selected = 0;
                tile2Selected = 0;
            }

            if (tile6Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), selectedValue, tile6);
                tile6Selected = 0;
                tile2Selected = 0;
            }
            checkLevelComplete();
        }

        // The tile3 branch follows the same pattern: select if unselected, then swap with
        // whichever other tile holds the set flag.
        if (view == tile3) {

            if (tile3Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile3);
                tile3Selected = 1;
            }

            if (tile1Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), selectedValue, tile1);
                tile1Selected = 0;
                tile3Selected = 0;
            }

            if (tile2Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), selectedValue, tile2);
                tile2Selected = 0;
                tile3Selected = 0;
            }

            if (tile4Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), selectedValue, tile4);
                tile4Selected = 0;
                tile3Selected = 0;
            }

            if (tile5Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), selectedValue, tile5);
                tile5Selected = 0;
                tile3Selected = 0;
            }

            if (tile6Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), selectedValue, tile6);
                tile6Selected = 0;
                tile3Selected = 0;
            }
            checkLevelComplete();
        }

        // The tile4 branch follows the same pattern; selectedValue is overwritten only when tile4
        // itself was unselected.
        if (view == tile4) {

            if (tile4Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile4);
                tile4Selected = 1;
            }

            if (tile1Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), selectedValue, tile1);
                tile1Selected = 0;
                tile4Selected = 0;
            }

            if (tile2Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), selectedValue, tile2);
                tile2Selected = 0;
                tile4Selected = 0;
            }

            if (tile3Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), selectedValue, tile3);
                tile3Selected = 0;
                tile4Selected = 0;
            }

            if (tile5Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), selectedValue, tile5);
                tile5Selected = 0;
                tile4Selected = 0;
            }

            if (tile6Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), selectedValue, tile6);
                tile6Selected = 0;
                tile4Selected = 0;
            }
            checkLevelComplete();
        }

        // The tile5 branch follows the same pattern and clears both flags after a swap.
        if (view == tile5) {

            if (tile5Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile5);
                tile5Selected = 1;
            }

            if (tile1Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), selectedValue, tile1);
                tile1Selected = 0;
                tile5Selected = 0;
            }

            if (tile2Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), selectedValue, tile2);
                tile2Selected = 0;
                tile5Selected = 0;
            }

            if (tile3Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), selectedValue, tile3);
                tile3Selected = 0;
                tile5Selected = 0;
            }

            if (tile4Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), selectedValue, tile4);
                tile4Selected = 0;
                tile5Selected = 0;
            }

            if (tile6Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), selectedValue, tile6);
                tile6Selected = 0;
                tile5Selected = 0;
            }
            checkLevelComplete();
        }

        // The tile6 branch closes the chain. The six blocks are plain ifs rather than else-ifs,
        // but a view matches only one of them.
        if (view == tile6) {

            if (tile6Selected == 0) {
                selectedValue = ButtonNumberReader.parseButtonNumber(tile6);
                tile6Selected = 1;
            }

            if (tile1Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile6);
                e_2.c(e_2.a(""), selectedValue, tile1);
                tile1Selected = 0;
                tile6Selected = 0;
            }

            if (tile2Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile6);
                e_2.c(e_2.a(""), selectedValue, tile2);
                tile2Selected = 0;
                tile6Selected = 0;
            }

            if (tile3Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile6);
                e_2.c(e_2.a(""), selectedValue, tile3);
                tile3Selected = 0;
                tile6Selected = 0;
            }

            if (tile4Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile6);
                e_2.c(e_2.a(""), selectedValue, tile4);
                tile4Selected = 0;
                tile6Selected = 0;
            }

            if (tile5Selected == 1) {

                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile6);
                e_2.c(e_2.a(""), selectedValue, tile5);
                tile5Selected = 0;
                tile6Selected = 0;
            }
            checkLevelComplete();
        }
    }

    /**
     * Left empty so the back key does nothing. The player leaves only through the menu button or
     * the closing dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev64);

        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        qflakaLayout = findViewById(R.id.qflaka);
        titleText = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        tile1 = findViewById(R.id.number1);
        tile2 = findViewById(R.id.number2);
        tile3 = findViewById(R.id.number3);
        tile4 = findViewById(R.id.number4);
        tile5 = findViewById(R.id.number5);
        tile6 = findViewById(R.id.number6);

        // Only the six tiles use this activity's onClick; every other button gets its own listener
        // below.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);

        // MobileAds is initialized with a no-op completion callback, and the loads below are
        // issued without waiting for it.
        MobileAds.initialize(this, new NoOpCallback1());

        // Both ads load asynchronously, with this activity handed to their loader objects. Until
        // rewardedAd and interstitialAd are assigned, they stay null and the guarded show calls
        // are skipped.
        RewardedAd.load(this, getString(R.string.reward_hammer),
                new AdRequest.Builder().build(),
                new ShowableAdLoaderFour(this));

        InterstitialAd.load(
                this,
                getString(R.string.InterID),
                new AdRequest.Builder().build(),
                new LoadedAdLoaderTwelve(this));

        youtubeButton.setEnabled(false);

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences settings = PreferenceManager.
                getDefaultSharedPreferences(this);
        titleText.setText(R.string.le64);
        // A 1 here means the level was finished before, so disableAllButtons will not rewrite
        // "fthw".
        levelStarted = settings.getInt("ggg64", 0);
        nextLevelTimer = new LevelTimer();

        // The pool is built through SoundAnimationUtils with 2 and sonification audio attributes;
        // the same call also receives hintText and View.INVISIBLE.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // Samples load asynchronously. The IDs of key_sound and metal_s are not kept, so only the
        // three saved IDs can be played.
        soundPool.load(this, R.raw.key_sound, 1);
        solvedSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tileSoundId = soundPool.load(this, R.raw.beep, 1);

        SharedPreferences prefs = PreferenceManager.
                getDefaultSharedPreferences(this);

        // Hammers persist across levels under "skp" with default 0, and the count is shown on
        // hammerButton.
        hammerCount = prefs.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang",  true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                // finish() removes this level from the back stack, matching the disabled back key.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }

        });

        hammerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A hammer finishes the level without solving it. One hammer is spent and the
                // count is redrawn. disableAllButtons then saves the reduced count and starts the
                // timer.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang",  true);
                    if(soundEnabled){
                        soundPool.play(solvedSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    disableAllButtons();
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after disableAllButtons but long before the 2000 ms timer fires, so
                    // onFinish sees 1 and shows the skip dialog.
                    hammerUsed = 1;
                } else if (hammerCount <= 0) {
                    // With no hammers left, a dialog offers a rewarded ad;
                    // setCanceledOnTouchOutside(false) makes the player choose a button.
                    dialog = new Dialog(Levela64.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela64.this,
                                                new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(RewardItem reward) {
                                                        // The reward amount replaces the count rather than
                                                        // adding to it; this path is reached only when the
                                                        // count was 0 or less.
                                                        hammerCount = reward.getAmount();
                                                        SharedPreferences.Editor editor = PreferenceManager.
                                                                getDefaultSharedPreferences(getApplicationContext()).edit();
                                                        editor.putInt("skp", hammerCount);
                                                        // The editor with "skp" set is handed to UiLogHelper
                                                        // along with the new count and hammerButton.
                                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }
                                }
                            }, 500L);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela64.this,
                                        new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                hammerCount = reward.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.
                                                        getDefaultSharedPreferences(getApplicationContext()).edit();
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

                    naxer.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Declining only closes the dialog; hammerCount stays as it was.
                            dialog.dismiss();

                        }
                    });

                }
            }
        });

        hintButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang",  true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                // The interstitial is shown 500 ms later if it has loaded; otherwise only a log
                // entry is made.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela64.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l64a);
                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);

                // These steps run at once and do not depend on the ad. The first hint appears and
                // hintButton2 takes hintButton1's place even when no interstitial is ready.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l64a);
                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);
                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);
            }

        });

        hintButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second hint sits behind a rewarded ad, and the dialog must be answered with
                // one of its buttons.
                dialog = new Dialog(Levela64.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela64.this,
                                            new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem reward) {

                                                    // Runs only when the reward callback fires. The hint
                                                    // text switches to l64b, hintButton2 stops
                                                    // responding, and the YouTube button is enabled with
                                                    // its clickable background.
                                                    hintText.setText(R.string.l64b);
                                                    hintButton2.setClickable(false);
                                                    youtubeButton.setEnabled(true);
                                                    youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                    Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                    reward.getAmount();
                                                    dialog.dismiss();
                                                }
                                            });
                                } else {
                                    // Without a loaded ad the player sees a toast and the dialog
                                    // stays open, so the offer can be tried again.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500L);
                    }
                });

                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining leaves the first hint in place and hintButton2 still
                        // clickable.
                        dialog.dismiss();
                    }
                });
            }
        });

        youtubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang",  true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
                }
                // The video intent below starts immediately; the interstitial, if loaded, is shown
                // 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela64.this);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500L);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup, including the level title and hint strings, goes through the
        // context returned by LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from building a dialog after the activity is
        // destroyed.
        nextLevelTimer.cancel();
        if (soundPool != null) {
            // Releases the samples held by the pool; no sound can play after this.
            soundPool.release();
        }
    }

   

    // Shows the level-complete dialog two seconds after the level is solved
    public class LevelTimer extends CountDownTimer {


        /**
         * Runs once, 2000 ms after start, on the main thread where onCreate created the timer, so
         * it can build and show the dialog directly.
         */
        @Override
        public void onFinish() {
            dialog = new Dialog(Levela64.this);

            // hammerUsed 0 means the player solved the board, so dialog3 is used and "edFs64"
            // stores 0.
            if (hammerUsed == 0) {

                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.
                        getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs64", skipFlag);
                editor.apply();
            }

            // hammerUsed 1 means the hammer skipped the level, so dialog_levelskip is used and
            // "edFs64" stores 1. hammerUsed is only ever 0 or 1, so exactly one layout is set.
            if (hammerUsed == 1) {

                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.
                        getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs64", skipFlag);
                editor.apply();
            }


            dialog.setCanceledOnTouchOutside(false);
            // Neither outside touches nor the back key close this dialog, so one of its two
            // buttons must be used.
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The interstitial is queued 500 ms ahead, while Levela65 starts immediately
                    // and this activity finishes.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela64.this);
                            }
                        }
                    }, 500L);
                    Intent intent = new Intent(getApplicationContext(), Levela65.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxer.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes, leaving the level without showing an
                    // ad.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }

            });
        }

        /**
         * Left empty; only the end of the countdown matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {

        }

        public LevelTimer() {
            // 2000 ms in total with 1000 ms ticks, so onFinish runs once after about two ticks.
            super(2000, 1000);
        }

    }
}
