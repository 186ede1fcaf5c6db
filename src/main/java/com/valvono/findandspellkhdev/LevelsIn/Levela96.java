/*
 * Runs one 4x4 number-swap puzzle screen: sixteen cells start with fixed numbers, the player taps
 * two cells to exchange them, and ten buttons show the current sums of four columns, four rows and
 * two diagonals. After every tap, onClick re-reads all cells, recomputes the ten sums and calls
 * onLevelSolved once every sum is 34. Spending a hammer reaches the same end by calling
 * completeLevel directly. completeLevel locks the board, writes progress and the hammer count into
 * default shared preferences and starts FinishTimer, whose dialog leads to Levela97 or
 * MainActivity. Hints, hammer refills and the video link depend on interstitial and rewarded ads.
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
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.EmptyAdListener02;
import app.ads.InterstitialLoader96B;
import app.ads.RewardedLoader96;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import app.ads.ButtonNumberReader;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import math.CellMath;

import com.google.android.gms.ads.rewarded.RewardItem;

import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * Acts as its own click listener for the sixteen cells only; every other button gets an anonymous
 * listener in onCreate. All game state lives in the public fields below and is shared by onCreate,
 * onClick, completeLevel and the inner FinishTimer, so a change to how one of them treats a field
 * affects the others.
 */
public class Levela96 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Cells of the board, numbered in the order the sums use: cellView1 to cellView4 form the
     * first row, and cellView1, cellView5, cellView9 and cellView13 form the first column. Their
     * texts are the board state itself. Every sum is recomputed by parsing them, so no separate
     * array has to be kept in step when two cells exchange numbers.
     */
    public TextView cellView1, cellView2, cellView3, cellView4, cellView5, cellView6, cellView7, cellView8, cellView9, cellView10, cellView11, cellView12, cellView13, cellView14, cellView15, cellView16;
    /**
     * menuButton returns to MainActivity. hint1Button and hint2Button are the two hint steps.
     * hammerButton both shows the stored hammer count and, when the count is at least 1, spends
     * one to finish the level at once.
     */
    public Button menuButton, hint1Button,hint2Button, hammerButton;
    public TextView levelTitle,hintTextView;
    /**
     * Disabled in onCreate and enabled only inside the hint2 reward callback, so the video can be
     * opened only after a rewarded ad has granted its reward.
     */
    public Button youtubeButton;
    /**
     * Its background is switched to R.drawable.opened_qf when the level ends, both on a solved
     * board and on a spent hammer.
     */
    public LinearLayout qflLayout;
    /**
     * Boxed Boolean that is reloaded from the preference key "dang" (default true) right before
     * each sound. A change to that preference therefore takes effect on the next tap, without
     * restarting the screen.
     */
    public Boolean soundEnabled;
    /**
     * Created in onCreate and released in onDestroy. Each play call passes volume 1 on both
     * channels, priority 0, loop 0 for a single play, and rate 1 for normal speed.
     */
    public SoundPool soundPool;
    /**
     * Target of the ACTION_VIEW intent started by the video button. It is opened either right
     * after the tap or after the interstitial, depending on whether an ad was loaded at the moment
     * of the tap.
     */
    public String videoUrl = "https://youtube.com/shorts/ESHsN8q4z_8";
    /**
     * One field shared by the hammer refill dialog, the hint2 dialog and the FinishTimer dialog.
     * Each new dialog overwrites the reference, so a dismiss() inside a reward callback closes
     * whichever of these was assigned last, not necessarily the one that started the ad.
     */
    public Dialog dialog;
    /**
     * savedLevel is only ever set to 96 and written under "fthw". levelCompleted mirrors the
     * "ggg96" preference: 0 before the first completion, 1 after. hammerCount mirrors "skp".
     * hammerUsed goes from 0 to 1 when a hammer is spent, and it selects which dialog FinishTimer
     * shows.
     */
    public int savedLevel, levelCompleted,hammerCount,hammerUsed;

    /**
     * The code here never assigns interstitialAd and sets rewardedAd only to null, so both are
     * read with a null check before each show. The loaders created in onCreate receive this
     * activity.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;


    /**
     * Sample ids returned by soundPool.load. keySoundId plays on every cell tap, qflSoundId on a
     * solved board or a spent hammer, and clickSoundId on the menu, hint and video buttons.
     */
    public int keySoundId,qflSoundId,clickSoundId;


    /**
     * All three, like the local prefs and preferences variables in onCreate, come from
     * PreferenceManager.getDefaultSharedPreferences, so they read and write one store. skipPrefs
     * is assigned only inside FinishTimer.onFinish.
     */
    public SharedPreferences skipPrefs,defaultPrefs,settingsPrefs;

    /**
     * Built once in onCreate and started only by completeLevel. Its onFinish reads hammerUsed at
     * the moment it fires, two seconds after start, not at the moment it was started.
     */
    public FinishTimer finishTimer;

    /**
     * Configured in onCreate to fade from half to full opacity over 300 ms, slowing toward the
     * end.
     */
    public AlphaAnimation fadeAnimation;

    /**
     * Fetched once in onCreate and used only by onLevelSolved, for a 400 ms pulse when the
     * vibration setting is on.
     */
    public Vibrator vibrator;



    /**
     * Numbers parsed from cellView1 to cellView15. The sixteenth value is a local variable in both
     * onCreate and onClick, because there is no cellValue16 field.
     */
    public int cellValue1,cellValue2,cellValue3,cellValue4,cellValue5, cellValue6, cellValue7, cellValue8,
            cellValue9, cellValue10, cellValue11, cellValue12,cellValue13, cellValue14, cellValue15;
    /**
     * Ten sums, each over four cells: four columns, four rows and two diagonals.
     */
    public int columnSum1,columnSum2,columnSum3,columnSum4,
        diagonalSum1,rowSum1,rowSum2,rowSum3,
        rowSum4,diagonalSum6;
    /**
     * Sum displays. slotButton1 to slotButton4 show the column sums. slotButton5 shows the
     * diagonal of cells 4, 7, 10 and 13. slotButton6 to slotButton9 show the row sums from top to
     * bottom. slotButton10 shows the diagonal of cells 1, 6, 11 and 16.
     */
    public Button slotButton1,slotButton2,slotButton3,slotButton4,slotButton5,slotButton6,slotButton7,slotButton8,slotButton9,slotButton10;
    /**
     * Selection flags, one per cell, each 0 or 1. A tap sets the tapped cell's flag to 1, and
     * pairing it with any other flagged cell clears both flags, so between taps at most one flag
     * is 1.
     */
    public int selected1,selected2,selected3,selected4,selected5,selected6,selected7,selected8,selected9,selected10,
            selected11,selected12,selected13,selected14,selected15,selected16;
    /**
     * selectedValue holds the number of the cell whose flag was just set by the current tap.
     * otherValue holds the number of the earlier flagged cell, read at the moment of the exchange.
     */
    public int selectedValue,otherValue;

    /**
     * Preference keys. PREF_QF1_TOTAL holds the same key text as the literal used to load and
     * store hammerCount, and PREF_SOUND the same text as the literal sound key read elsewhere.
     * Changing a constant without the matching literals would split one value across two keys.
     */
    private static final String PREF_QF1_TOTAL = "skp";
    private static final String PREF_VIBRATE = "activity_setting";
    private static final String PREF_SOUND = "dang";

    /**
     * Written as 0 or 1 under "edFs96" by FinishTimer.onFinish, always matching hammerUsed at that
     * moment.
     */
    public int skipFlag = 0;


    /**
     * Order matters here. The layout must be set before any findViewById, the cell texts before
     * they are parsed, and the sums before the slot buttons show them. Listeners attached during
     * onCreate cannot run until it returns, because taps arrive on the same main thread, so fields
     * set later in the method are ready by the first tap.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // lev96 must provide every id looked up below. A missing id gives a null view, and the
        // first call on it throws.
        setContentView(R.layout.lev96);


        // Set up the UI components and their functionality
        hint1Button = findViewById(R.id.hint1);
        // hint22 is the second hint step. It is enabled and made visible only when hint1 is
        // tapped.
        hint2Button = findViewById(R.id.hint22);
        qflLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        // Area where both hints appear. hint1 makes it visible and writes l96a, and the hint2
        // reward replaces that text with l96b.
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        youtubeButton.setEnabled(false);


        // R.id.hint is the home button here, not a hint; the first hint step uses R.id.hint1.
        menuButton = findViewById(R.id.hint);


        // The sums below treat mgmaa1 to mgmaa4 as the first row and mgmaa1, mgmaa5, mgmaa9 and
        // mgmaa13 as the first column. The layout must place the cells in that order, or the
        // displayed sums will not match the lines the player sees.
        cellView1 = findViewById(R.id.mgmaa1);
        cellView2 = findViewById(R.id.mgmaa2);
        cellView3 = findViewById(R.id.mgmaa3);
        cellView4 = findViewById(R.id.mgmaa4);
        cellView5 = findViewById(R.id.mgmaa5);
        cellView6 = findViewById(R.id.mgmaa6);
        cellView7 = findViewById(R.id.mgmaa7);
        cellView8 = findViewById(R.id.mgmaa8);
        cellView9 = findViewById(R.id.mgmaa9);
        cellView10 = findViewById(R.id.mgmaa10);
        cellView11 = findViewById(R.id.mgmaa11);
        cellView12 = findViewById(R.id.mgmaa12);
        cellView13 = findViewById(R.id.mgmaa13);
        cellView14 = findViewById(R.id.mgmaa14);
        cellView15 = findViewById(R.id.mgmaa15);
        cellView16 = findViewById(R.id.mgmaa16);

        // ko1 to ko10 only display sums. No click listener is attached to them here, and
        // disableBoard leaves them alone, so they keep showing the final sums after the level
        // ends.
        slotButton1 = findViewById(R.id.ko1);
        slotButton2 = findViewById(R.id.ko2);
        slotButton3 = findViewById(R.id.ko3);
        slotButton4 = findViewById(R.id.ko4);
        slotButton5 = findViewById(R.id.ko5);
        slotButton6 = findViewById(R.id.ko6);
        slotButton7 = findViewById(R.id.ko7);
        slotButton8 = findViewById(R.id.ko8);
        slotButton9 = findViewById(R.id.ko9);
        slotButton10 = findViewById(R.id.ko10);


        // All sixteen cells share the activity's onClick, which tells them apart by comparing the
        // view reference against each cell field.
        cellView1.setOnClickListener(this);
        cellView2.setOnClickListener(this);
        cellView3.setOnClickListener(this);
        cellView4.setOnClickListener(this);
        cellView5.setOnClickListener(this);
        cellView6.setOnClickListener(this);
        cellView7.setOnClickListener(this);
        cellView8.setOnClickListener(this);
        cellView9.setOnClickListener(this);
        cellView10.setOnClickListener(this);
        cellView11.setOnClickListener(this);
        cellView12.setOnClickListener(this);
        cellView13.setOnClickListener(this);
        cellView14.setOnClickListener(this);
        cellView15.setOnClickListener(this);
        cellView16.setOnClickListener(this);


        // Fixed starting layout. Each number from 1 to 16 appears once, 136 in total, so four
        // equal rows must each sum to 136 / 4 = 34, the target tested in onClick. Row 2 (15, 6,
        // 11, 2) and column 4 (13, 2, 12, 7) already reach 34 at the start.
        cellView1.setText("14");
        cellView2.setText("8");
        cellView3.setText("3");
        cellView4.setText("13");
        cellView5.setText("15");
        cellView6.setText("6");
        cellView7.setText("11");
        cellView8.setText("2");
        cellView9.setText("5");
        cellView10.setText("10");
        cellView11.setText("1");
        cellView12.setText("12");
        cellView13.setText("9");
        cellView14.setText("16");
        cellView15.setText("4");
        cellView16.setText("7");

        // Konaka Buttons

        slotButton1.setSelected(false);
        // All ten sum buttons start unselected, and no code here sets them selected later.
        slotButton2.setSelected(false);
        slotButton3.setSelected(false);
        slotButton4.setSelected(false);

        slotButton5.setSelected(false);
        slotButton6.setSelected(false);
        slotButton7.setSelected(false);
        slotButton8.setSelected(false);

        slotButton9.setSelected(false);
        slotButton10.setSelected(false);

        // Values are read back from the texts just set rather than written out a second time. This
        // keeps the first sums consistent with what the cells show.
        cellValue1 = ButtonNumberReader.parseButtonNumber(cellView1);
        cellValue2 = ButtonNumberReader.parseButtonNumber(cellView2);
        cellValue3 = ButtonNumberReader.parseButtonNumber(cellView3);
        cellValue4 = ButtonNumberReader.parseButtonNumber(cellView4);
        cellValue5 = ButtonNumberReader.parseButtonNumber(cellView5);
        cellValue6 = ButtonNumberReader.parseButtonNumber(cellView6);
        cellValue7 = ButtonNumberReader.parseButtonNumber(cellView7);
        cellValue8 = ButtonNumberReader.parseButtonNumber(cellView8);
        cellValue9 = ButtonNumberReader.parseButtonNumber(cellView9);
        cellValue10 = ButtonNumberReader.parseButtonNumber(cellView10);
        cellValue11 = ButtonNumberReader.parseButtonNumber(cellView11);
        cellValue12 = ButtonNumberReader.parseButtonNumber(cellView12);
        cellValue13 = ButtonNumberReader.parseButtonNumber(cellView13);
        cellValue14 = ButtonNumberReader.parseButtonNumber(cellView14);
        cellValue15 = ButtonNumberReader.parseButtonNumber(cellView15);
        // A local rather than a field, because there is no cellValue16 field. onClick declares its
        // own local with the same name.
        int cellValue16 = ButtonNumberReader.parseButtonNumber(cellView16);


        //cols-sum
        columnSum1 = cellValue1 + cellValue5 + cellValue9 + cellValue13;
        // Taking each start text as its number, the four columns come to 14+15+5+9 = 43, 8+6+10+16
        // = 40, 3+11+1+4 = 19 and 13+2+12+7 = 34. Their total, 136, equals the row total, as it
        // must for any arrangement of the same sixteen numbers.
        columnSum2 = cellValue2 + cellValue6 + cellValue10 + cellValue14;
        columnSum3 = cellValue3 + cellValue7 + cellValue11 + cellValue15;
        columnSum4 = cellValue4 + cellValue8 + cellValue12 + cellValue16;

        // diag-sum
        diagonalSum1 = CellMath.sumFour(cellValue4, cellValue7, cellValue10, cellValue13);
        // rowSum1 to rowSum4 add the horizontal groups 1-4, 5-8, 9-12 and 13-16. Only
        // diagonalSum1 and diagonalSum6 run corner to corner. Taking each start text as its
        // number, the groups start at 38, 34, 28 and 36.
        rowSum1 = CellMath.sumFour(cellValue2, cellValue1, cellValue3, cellValue4);
        rowSum2 = CellMath.sumFour(cellValue5, cellValue6, cellValue7, cellValue8);
        rowSum3 = CellMath.sumFour(cellValue9, cellValue10, cellValue11, cellValue12);
        rowSum4 = CellMath.sumFour(cellValue13, cellValue14, cellValue15, cellValue16);
        // At the start this diagonal is 14+6+1+7 = 28. The other diagonal, cells 4, 7, 10 and 13,
        // is 13+11+10+9 = 43.
        diagonalSum6 = CellMath.sumFour(cellValue1, cellValue6, cellValue11, cellValue16);

        //buttons

        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum1, slotButton1);
        // The slot order differs from the order in which the sums are computed. Slot 5 takes
        // diagonalSum1, placed between the columns and rows, and slot 10 takes diagonalSum6,
        // placed after the rows. onClick repeats these ten calls in the same order after each tap,
        // so the two lists must change together.
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum2, slotButton2);
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum3, slotButton3);
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum4, slotButton4);

        ButtonTextWriter.appendAndSetText(e_2.a(""), diagonalSum1, slotButton5);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum1, slotButton6);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum2, slotButton7);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum3, slotButton8);

        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum4, slotButton9);
        ButtonTextWriter.appendAndSetText(e_2.a(""), diagonalSum6, slotButton10);

        // All flags start clear, so the first cell tap only records a selection. No exchange
        // happens until a second, different cell is tapped.
        selected1=0;
        selected2=0;
        selected3=0;
        selected4=0;
        selected5=0;
        selected6=0;
        selected7=0;
        selected8=0;
        selected9=0;
        selected10=0;
        selected11=0;
        selected12=0;
        selected13=0;
        selected14=0;
        selected15=0;
        selected16=0;


        //...........................OnCreate Code
        MobileAds.initialize(this, new EmptyAdListener02());

        //........................... Rewarded Ad

        AdRequest.Builder builder01 = new AdRequest.Builder();
        // Each ad load builds its own AdRequest from a fresh builder, and none of the three
        // requests carries extra settings.
        AdRequest adRequest01 = builder01.build();

        // Loads the rewarded ad used by both the hammer refill dialog and the hint2 dialog.
        // onCreate starts this load once, and no other method here starts another, so each show
        // site checks rewardedAd for null.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest01, new RewardedLoader96(this));
//.......................... Interstitial Ad
        AdRequest.Builder builder1_01 = new AdRequest.Builder();
        AdRequest adRequest1_01 = builder1_01.build();


        // Interstitial for the first hint and the video button. Both handlers show it from a
        // runnable posted 500 ms after the tap, but they read it at different moments: hint1 reads
        // the field when the runnable runs, while the video button reads it at the tap itself.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest1_01, new InterstitialLoader96B(this));

//.............................Banner-view AD
        BaseAdView adView = (AdView) findViewById(R.id.adView);


        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();

        // The banner request is sent once and the banner is not touched again by the game logic.
        adView.loadAd(adRequest);



        //..........................BUttons Effect Animation
        fadeAnimation = new AlphaAnimation(0.5f, 1.0f);
        // DecelerateInterpolator makes the opacity change fast at first and slow toward its end.
        // The duration of 300 is in milliseconds.
        fadeAnimation.setInterpolator(new DecelerateInterpolator());
        fadeAnimation.setDuration(300);
        //...........................Shared Prefences
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // defaultPrefs and settingsPrefs refer to the same default preferences. defaultPrefs
        // supplies the sound switch and settingsPrefs the vibration switch.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // The title text comes from R.string.le96. Just below, levelCompleted is loaded from
        // "ggg96" with default 0, so a first play reads 0, and completeLevel uses that to decide
        // whether to write the "fthw" value.
        levelTitle.setText(R.string.le96);

        // Get the current level
         levelCompleted = prefs.getInt("ggg96",0);

        // Create a new timer for finishing the game
         finishTimer = new FinishTimer();

        //...................Sound Pool
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION
        ));

        // The pool comes from SoundAnimationUtils.createSoundPool, given 2 and the attributes
        // returned by ViewAudioUtils.showAndBuildAudioAttributes, which receives hintTextView,
        // View.INVISIBLE and the sonification usage and content type. Of the five samples loaded
        // here, three keep their ids for later play calls.
        keySoundId = soundPool.load(this, R.raw.key_sound,  1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl,  1);
        clickSoundId = soundPool.load(this, R.raw.woda,  1);
        soundPool.load(this, R.raw.metal_s,  1);
        soundPool.load(this, R.raw.typing,  1);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The hammer count is stored under "skp" with default 0 and shown on hammerButton at once.
        // completeLevel and the reward callbacks write it back under the same key, so the count
        // carries over to the next read of that key.
        hammerCount = preferences.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);


        // Set up the "Go to Home Page" button
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the click sound and leaves at once. finish() removes this screen, so
                // returning from MainActivity does not land back on the unfinished board.
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish(); // Finish the activity
            }
        });


        // Two cases. With at least one hammer, the level ends immediately and is marked with
        // hammerUsed = 1. With none, the player is offered a rewarded ad that sets a new count.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a count of 1 or more spends a hammer. Elsewhere in this activity, the count
                // is raised only by a reward callback.
                if (hammerCount >= 1) {
                    soundEnabled =  defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                    }
                    // The count is decremented before completeLevel, so completeLevel stores the
                    // reduced value under "skp". Example: with 3 hammers shown, a tap shows 2 and
                    // stores 2. In the reverse order, the old count of 3 would be saved.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // Save it back into task preferences
                    completeLevel();
                    // Same background change that onLevelSolved makes for a solved board.
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel, which only starts FinishTimer. onFinish reads the
                    // flag 2000 ms later, so it is 1 by then and the level-skip dialog is chosen.
                    hammerUsed = 1;

                }else if (hammerCount <= 0) {
                    // Reached for a count of zero or below. The dialog cannot be closed by
                    // touching outside it, so only its two buttons act.
                    dialog = new Dialog(Levela96.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    // bale is wired as the accept button and naxer as the decline button, here and
                    // in the other two dialogs, so every dialog layout used with them must contain
                    // both ids.
                    Button yes_btn = dialog.findViewById(R.id.bale);
                    Button no_btn = dialog.findViewById(R.id.naxer);
                    // Show the dialog
                    dialog.show();

                    yes_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a show attempt for 500 ms later, then also tries to show right
                            // away below. The immediate branch sets rewardedAd to null after its
                            // show, so when the posted runnable runs it finds null and does
                            // nothing, unless the field has been assigned again in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela96.this, new OnUserEarnedRewardListener() {

                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Handle the reward.
                                                hammerCount = rewardItem.getAmount();
                                                // The reward amount replaces the count instead of
                                                // adding to it. With 0 hammers and a reward amount
                                                // of 1, the count becomes 1. The editor holding the
                                                // new value is passed with hammerButton to
                                                // UiLogHelper.updateCounterButton, and apply() is
                                                // not called on it here.
                                                SharedPreferences.Editor editor1_03 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor1_03.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor1_03);
                                                // Acts on the shared dialog field, which still
                                                // points at this refill dialog unless another dialog
                                                // was assigned in the meantime.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }}
                            }, 500);

                            // Immediate show attempt. It runs in the same click, before the
                            // runnable posted above.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela96.this, new OnUserEarnedRewardListener() {

                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // Handle the reward.
                                        hammerCount = rewardItem.getAmount();
                                        // Same reward handling as in the delayed runnable above.
                                        // This listener is attached to the immediate show, so the
                                        // reward from this show is handled here.
                                        SharedPreferences.Editor editor97 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor97.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor97);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer" , Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Cleared right after show, so this ad object is not shown a
                                // second time from the field. With no other load call here, later
                                // taps on accept find null in both branches, and the dialog stays
                                // open until declined.
                                rewardedAd = null;
                            }
                        }
                    });

                    // Decline only closes the dialog; the hammer count is left as it was.
                    no_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Set up the first hint button
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint text, hiding hint1 and showing hint2 are applied right away below. The
                // posted runnable applies the same changes again after the ad. Each call sets a
                // fixed state, so the repetition is harmless, and the hint appears whether or not
                // an interstitial was ready.
                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                //.........................ad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // interstitialAd is read here, 500 ms after the tap, not at the tap. With
                        // no ad, the log line is the only effect, because the hint is already
                        // shown.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela96.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l96a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                //....................................

                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l96a);
                hint1Button.setVisibility(View.GONE);
                // Hiding with GONE and also disabling means the first hint step cannot be
                // triggered again on this screen.
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);


            }
        });

        // The second hint costs a rewarded ad. The stronger hint text and the video button unlock
        // only inside the reward callback, so an ad closed without earning the reward leaves both
        // locked.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap builds a new dialog and overwrites the shared dialog field, so the
                // reward callback later dismisses this newest one.
                dialog = new Dialog(Levela96.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button y1_btn = dialog.findViewById(R.id.bale);
                Button n2_btn = dialog.findViewById(R.id.naxer);
                // Show the dialog
                dialog.show();

                y1_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = defaultPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        // The sound plays at once and the ad after 500 ms. Unlike the hammer
                        // dialog, this path does not clear rewardedAd after show, and it shows a
                        // toast when the field is null.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //........................ad rewarded
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela96.this, new OnUserEarnedRewardListener() {

                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Handle the reward.
                                            hintTextView.setText(R.string.l96b);
                                            // setClickable(false) stops further taps on hint2
                                            // without hiding it, so this button cannot open the ad
                                            // dialog again.
                                            hint2Button.setClickable(false);
                                            // The only place where the video button becomes
                                            // enabled.
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // With no loaded ad, the dialog stays open and nothing
                                    // unlocks. The player can try again or decline.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);

                    }
                });

                n2_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


            }
        });



        // Set up the "Watch on Youtube" button
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                //.........................ad
                final InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela96.this);
                            // Launch the YouTube video in a browser
                            Intent openVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(openVideoIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                //....................................


                // Launch the YouTube video in a browser
                if (adAtTap == null) {
                    Intent openVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    // Opens the video through ACTION_VIEW right away. With an interstitial ready
                    // at the tap, the delayed block above opens it after the ad instead.
                    startActivity(openVideoIntent);
                    Log.i("Video", "Video Playing....");
                }

            }
        });



    }


    // Disable all controls once the level is finished

    public void disableBoard() {


        // Called from completeLevel and again from onLevelSolved. Buttons are made unclickable and
        // cells disabled. Since back presses are ignored and the finish dialog cannot be
        // cancelled, that dialog becomes the only way off this screen once it appears.
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        // A disabled view does not deliver clicks, so onClick cannot change the board after
        // completion. This also keeps the win check in onClick from passing a second time.
        cellView1.setEnabled(false);
        cellView2.setEnabled(false);
        cellView3.setEnabled(false);
        cellView4.setEnabled(false);
        cellView5.setEnabled(false);
        cellView6.setEnabled(false);
        cellView7.setEnabled(false);
        cellView8.setEnabled(false);
        cellView9.setEnabled(false);
        cellView10.setEnabled(false);
        cellView11.setEnabled(false);
        cellView12.setEnabled(false);
        cellView13.setEnabled(false);
        cellView14.setEnabled(false);
        cellView15.setEnabled(false);
        cellView16.setEnabled(false);

}




    // Method for completing a level
    public void completeLevel() {
        // Ends the level: it locks input, records progress, saves the hammer count and starts the
        // 2000 ms FinishTimer. It is reached from onLevelSolved or from spending a hammer, and
        // relies on finishTimer having been built in onCreate.
        disableBoard();
        // "fthw" is written only when this level had not been completed before, according to the
        // "ggg96" value loaded in onCreate, so replaying a finished level leaves "fthw" unchanged.
        // Each write uses its own editor with apply(), which stores the change in memory at once
        // and writes to disk in the background.
        if (levelCompleted == 0) {
            savedLevel = 96;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", savedLevel);
            editor.apply();
        }
        // Set to 1 in memory as well as in preferences, so a second call in the same session skips
        // the "fthw" write.
        levelCompleted = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg96", levelCompleted);
        editor.apply();

        // Save it back into task preferences
        SharedPreferences.Editor editorSkip = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Saves the current count, already decremented when a hammer was spent, under the same key
        // onCreate reads it from.
        editorSkip.putInt(PREF_QF1_TOTAL, hammerCount);
        editorSkip.apply();

        // Start the countdown timer
        finishTimer.start();
    }


    /**
     * A non-static inner class, so onFinish can reach the activity's fields, finish() and
     * startActivity. The same instance is started by completeLevel and cancelled in onDestroy.
     */
    public class FinishTimer extends CountDownTimer {
        // Constructor for the timer
        public FinishTimer() {
            // 2000 ms in total with a 1000 ms tick. onTick does nothing, so the timer only serves
            // as a two-second delay before onFinish builds the dialog.
            super(2000, 1000);



        }

        // Method called when the timer finishes
        @Override
        public void onFinish() {
// Show a dialog box when the timer finishes
            dialog = new Dialog(Levela96.this);

            // hammerUsed selects the layout and the stored flag. A value of 0 (solved by swaps)
            // gives dialog3 and "edFs96" = 0. A value of 1 (hammer spent) gives dialog_levelskip
            // and "edFs96" = 1.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor98 = skipPrefs.edit();
                editor98.putInt("edFs96", skipFlag);
                editor98.apply();
            }
            // A separate if rather than an else. hammerUsed is only ever 0 or 1 in this code, so
            // exactly one of the two blocks runs and the dialog always gets a layout.
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                skipPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor98 = skipPrefs.edit();
                editor98.putInt("edFs96", skipFlag);
                editor98.apply();
            }
            // Both cancel paths are off, so the player must press one of the two buttons. Together
            // with the ignored back press, this limits the exit to the next level or the main
            // menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both possible layouts must contain bale and naxer, or the listener calls below throw
            // on a null button.
            Button yes_btn = dialog.findViewById(R.id.bale);
            Button no_btn = dialog.findViewById(R.id.naxer);
            // Show the dialog
            dialog.show();

            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens Levela97 and finishes this screen, so it is not left on the back stack
                    // behind the next level.
                    Intent intent = new Intent(getApplicationContext(), Levela97.class);
                    startActivity(intent);
                    finish(); // Finish the activity
                    dialog.dismiss();
                }
            });

            no_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes to MainActivity instead. The level was already marked complete in
                    // completeLevel, so choosing the menu keeps the progress.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish(); // Finish the activity
                    dialog.dismiss();
                }
            });
        }

        // Method called every second while the timer is running
        @Override
        public void onTick(long millisUntilFinished) {}
    }



    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the incoming context with LocaleWrapper.wrap before the activity attaches it.
        // Resources loaded afterwards, including the layout and strings used in onCreate, then
        // come from the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {}

    @Override
    protected void onDestroy() {
        // Cancels the timer first, so onFinish cannot build a dialog for a destroyed activity,
        // then releases the pool. After release, the stored sample ids can no longer be played.
        finishTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Every cell tap plays the key sound, even when it only selects a cell. The sixteen blocks
        // below are plain ifs, not else-ifs, but v equals at most one cell field, so at most one
        // block runs. Each tap then recomputes all sums and checks for a win.
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
        }

        // Swap the values of two selected cells
        if (v == cellView1) {
            // Cell 1 (start 14) feeds row 1, column 1 and the 1-6-11-16 diagonal. The tapped
            // cell's own flag is set first, and its own flag has no branch below, so a cell never
            // pairs with itself. A second tap on a flagged cell 1 finds no other flag set and
            // changes nothing, so a selection is not undone by tapping it again.
            if(selected1==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView1);
                selected1=1;
            }
            // Example on the start board: tap cell 2, then cell 1. The first tap sets selected2 =
            // 1 and selectedValue = 8. The second sets selected1 = 1 and selectedValue = 14, then
            // this branch reads otherValue = 8 and passes 8 with cellView1 and 14 with cellView2
            // to e_2.c. Both flags are then cleared. Once exchanged, row 1 stays 38, column 1
            // becomes 37 and column 2 becomes 46.
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected1=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected1=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected1=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected1=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected1=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected1=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected1=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected1=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected1=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected1=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected1=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected1=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected1=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected1=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView1);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected1=0;
            }

        }

        // Cell 2 (start 8) feeds row 1 and column 2 only. Same pattern as cell 1: set its own flag
        // and value, then exchange with whichever other cell is flagged. Because selectedValue is
        // overwritten by each first-time tap, it always holds the tapped cell's number here.
        if (v == cellView2) {
            if(selected2==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView2);
                selected2=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected2=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected2=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected2=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected2=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected2=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected2=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected2=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected2=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected2=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected2=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected2=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected2=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected2=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected2=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView2);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected2=0;
            }

        }
        // Cell 3 (start 3) feeds row 1 and column 3. Example: tap cell 11 (1), then cell 3. The
        // selected11 branch exchanges them, which keeps column 3 at 19 but moves row 1 from 38 to
        // 36, row 3 from 28 to 30, and the 1-6-11-16 diagonal from 28 to 30.
        if (v == cellView3) {
            if(selected3==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView3);
                selected3=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected3=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected3=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected3=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected3=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected3=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected3=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected3=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected3=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected3=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected3=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected3=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected3=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected3=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected3=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView3);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected3=0;
            }

        }

        // Cell 4 (start 13) feeds row 1, column 4 and the 4-7-10-13 diagonal on slotButton5.
        // Example: exchanging it with cell 13 (9) keeps that diagonal at 43, since both cells lie
        // on it. It moves row 1 from 38 to 34, row 4 from 36 to 40, column 1 from 43 to 47 and
        // column 4 from 34 to 30.
        if (v == cellView4) {
            if(selected4==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView4);
                selected4=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected4=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected4=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected4=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected4=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected4=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected4=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected4=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected4=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected4=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected4=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected4=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected4=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected4=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected4=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView4);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected4=0;
            }

        }
        // Cell 5 (start 15) feeds row 2 and column 1. Row 2 already sums to 34 at the start, and
        // every cell holds a different number, so any exchange with a cell outside row 2 changes
        // that sum.
        if (v == cellView5) {
            if(selected5==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView5);
                selected5=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected5=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected5=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected5=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected5=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected5=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected5=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected5=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected5=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected5=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected5=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected5=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected5=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected5=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected5=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView5);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected5=0;
            }

        }

        // Cell 6 (start 6) lies on row 2, column 2 and the 1-6-11-16 diagonal. Example: exchanging
        // it with cell 11 (1) keeps that diagonal at 28, since both lie on it. Row 2 drops from 34
        // to 29, row 3 rises from 28 to 33, column 2 becomes 35 and column 3 becomes 24.
        if (v == cellView6) {
            if(selected6==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView6);
                selected6=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected6=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected6=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected6=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected6=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected6=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected6=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected6=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected6=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected6=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected6=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected6=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected6=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected6=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected6=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView6);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected6=0;
            }

        }
        // Cell 7 (start 11) lies on row 2, column 3 and the 4-7-10-13 diagonal. Exchanging it with
        // cell 6 stays inside row 2, so row 2 remains 34. Column 2 becomes 45, column 3 becomes
        // 14, the 4-7-10-13 diagonal becomes 38 and the 1-6-11-16 diagonal becomes 33.
        if (v == cellView7) {
            if(selected7==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView7);
                selected7=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected7=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected7=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected7=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected7=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected7=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected7=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected7=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected7=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected7=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected7=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected7=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected7=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected7=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected7=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView7);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected7=0;
            }

        }

        // Cell 8 (start 2) lies on row 2 and column 4, both of which sum to 34 at the start. An
        // exchange with a cell outside both lines changes both of those sums.
        if (v == cellView8) {
            if(selected8==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView8);
                selected8=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected8=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected8=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected8=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected8=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected8=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected8=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected8=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected8=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected8=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected8=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected8=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected8=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected8=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected8=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView8);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected8=0;
            }

        }
        // Cell 9 (start 5) feeds row 3 and column 1. Example: exchanging it with cell 12 (12)
        // stays in row 3, keeping 28 there. Column 1 goes from 43 to 50 and column 4 from 34 to
        // 27.
        if (v == cellView9) {
            if(selected9==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView9);
                selected9=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected9=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected9=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected9=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected9=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected9=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected9=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected9=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected9=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected9=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected9=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected9=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected9=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected9=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected9=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView9);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected9=0;
            }

        }

        // Cell 10 (start 10) lies on row 3, column 2 and the 4-7-10-13 diagonal. Tapped first, it
        // stores 10 in selectedValue and waits. Tapped second, it replaces selectedValue with its
        // own number before the matching branch reads the earlier cell into otherValue.
        if (v == cellView10) {
            if(selected10==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView10);
                selected10=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected10=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected10=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected10=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected10=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected10=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected10=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected10=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected10=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected10=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected10=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected10=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected10=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected10=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected10=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView10);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected10=0;
            }

        }
        // Cell 11 (start 1, the smallest number) lies on row 3, column 3 and the 1-6-11-16
        // diagonal. The start sums of those three lines, 28, 19 and 28, all include it.
        if (v == cellView11) {
            if(selected11==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView11);
                selected11=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected11=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected11=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected11=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected11=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected11=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected11=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected11=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected11=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected11=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected11=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected11=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected11=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected11=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected11=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView11);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected11=0;
            }

        }

        // Cell 12 (start 12) feeds row 3 and column 4. Column 4 starts at 34, so moving 12 out
        // changes that sum unless the exchange stays inside column 4, with cell 4, 8 or 16.
        if (v == cellView12) {
            if(selected12==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView12);
                selected12=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected12=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected12=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected12=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected12=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected12=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected12=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected12=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected12=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected12=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected12=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected12=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected12=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected12=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected12=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView12);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected12=0;
            }

        }
        // Cell 13 (start 9) lies on row 4, column 1 and the 4-7-10-13 diagonal. Example:
        // exchanging it with cell 1 (14) keeps column 1 at 43. It moves row 1 from 38 to 33, row 4
        // from 36 to 41, the 4-7-10-13 diagonal from 43 to 48 and the 1-6-11-16 diagonal from 28
        // to 23.
        if (v == cellView13) {
            if(selected13==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView13);
                selected13=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected13=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected13=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected13=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected13=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected13=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected13=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected13=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected13=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected13=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected13=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected13=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected13=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected13=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected13=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView13);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected13=0;
            }

        }

        // Cell 14 holds 16, the largest number, and feeds row 4 (36) and column 2 (40). Example:
        // exchanging it with cell 3 (3) gives row 4 = 23, row 1 = 51, column 2 = 27 and column 3 =
        // 32.
        if (v == cellView14) {
            if(selected14==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView14);
                selected14=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected14=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected14=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected14=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected14=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected14=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected14=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected14=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected14=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected14=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected14=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected14=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected14=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected14=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected14=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView14);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected14=0;
            }

        }
        // Cell 15 (start 4) feeds row 4 and column 3. If a tap lands here while cell 15 is already
        // flagged, no branch below matches, and the tap only replays the key sound and redraws the
        // same sums.
        if (v == cellView15) {
            if(selected15==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView15);
                selected15=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected15=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected15=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected15=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected15=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected15=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected15=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected15=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected15=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected15=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected15=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected15=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected15=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected15=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected15=0;
            }
            if(selected16==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView16);
                e_2.c(e_2.a(""),otherValue,cellView15);
                e_2.c(e_2.a(""),selectedValue,cellView16);

                selected16=0;
                selected15=0;
            }

        }

        // Cell 16 (start 7), the last cell of row 4, lies on row 4, column 4 and the 1-6-11-16
        // diagonal. As in every block, only the branch for its own flag is left out.
        if (v == cellView16) {
            if(selected16==0){
                selectedValue = ButtonNumberReader.parseButtonNumber(cellView16);
                selected16=1;
            }
            if(selected1==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView1);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView1);

                selected1=0;
                selected16=0;
            }
            if(selected2==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView2);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView2);

                selected2=0;
                selected16=0;
            }
            if(selected3==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView3);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView3);

                selected3=0;
                selected16=0;
            }
            if(selected4==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView4);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView4);

                selected4=0;
                selected16=0;
            }
            if(selected5==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView5);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView5);

                selected5=0;
                selected16=0;
            }
            if(selected6==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView6);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView6);

                selected6=0;
                selected16=0;
            }
            if(selected7==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView7);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView7);

                selected7=0;
                selected16=0;
            }
            if(selected8==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView8);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView8);

                selected8=0;
                selected16=0;
            }
            if(selected9==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView9);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView9);

                selected9=0;
                selected16=0;
            }
            if(selected10==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView10);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView10);

                selected10=0;
                selected16=0;
            }
            if(selected11==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView11);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView11);

                selected11=0;
                selected16=0;
            }
            if(selected12==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView12);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView12);

                selected12=0;
                selected16=0;
            }
            if(selected13==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView13);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView13);

                selected13=0;
                selected16=0;
            }
            if(selected14==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView14);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView14);

                selected14=0;
                selected16=0;
            }
            if(selected15==1){
                otherValue = ButtonNumberReader.parseButtonNumber(cellView15);
                e_2.c(e_2.a(""),otherValue,cellView16);
                e_2.c(e_2.a(""),selectedValue,cellView15);

                selected15=0;
                selected16=0;
            }

        }

        //Check Values After Swapping

        cellValue1 = ButtonNumberReader.parseButtonNumber(cellView1);
        cellValue2 = ButtonNumberReader.parseButtonNumber(cellView2);
        cellValue3 = ButtonNumberReader.parseButtonNumber(cellView3);
        cellValue4 = ButtonNumberReader.parseButtonNumber(cellView4);
        cellValue5 = ButtonNumberReader.parseButtonNumber(cellView5);
        cellValue6 = ButtonNumberReader.parseButtonNumber(cellView6);
        cellValue7 = ButtonNumberReader.parseButtonNumber(cellView7);
        cellValue8 = ButtonNumberReader.parseButtonNumber(cellView8);
        cellValue9 = ButtonNumberReader.parseButtonNumber(cellView9);
        cellValue10 = ButtonNumberReader.parseButtonNumber(cellView10);
        cellValue11 = ButtonNumberReader.parseButtonNumber(cellView11);
        cellValue12 = ButtonNumberReader.parseButtonNumber(cellView12);
        cellValue13 = ButtonNumberReader.parseButtonNumber(cellView13);
        cellValue14 = ButtonNumberReader.parseButtonNumber(cellView14);
        cellValue15 = ButtonNumberReader.parseButtonNumber(cellView15);
        // As in onCreate, a local variable that exists only for this pass.
        int cellValue16 = ButtonNumberReader.parseButtonNumber(cellView16);


        //cols-sum
        columnSum1 = cellValue1 + cellValue5 + cellValue9 + cellValue13;
        columnSum2 = cellValue2 + cellValue6 + cellValue10 + cellValue14;
        columnSum3 = cellValue3 + cellValue7 + cellValue11 + cellValue15;
        columnSum4 = cellValue4 + cellValue8 + cellValue12 + cellValue16;

        // diag-sum
        diagonalSum1 = CellMath.sumFour(cellValue4, cellValue7, cellValue10, cellValue13);
        // These groups must stay identical to the formulas in onCreate. If one differed, a slot
        // button would show one sum at the start and a different kind of sum after the first tap.
        rowSum1 = CellMath.sumFour(cellValue2, cellValue1, cellValue3, cellValue4);
        rowSum2 = CellMath.sumFour(cellValue5, cellValue6, cellValue7, cellValue8);
        rowSum3 = CellMath.sumFour(cellValue9, cellValue10, cellValue11, cellValue12);
        rowSum4 = CellMath.sumFour(cellValue13, cellValue14, cellValue15, cellValue16);
        diagonalSum6 = CellMath.sumFour(cellValue1, cellValue6, cellValue11, cellValue16);

        //buttons

        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum1, slotButton1);
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum2, slotButton2);
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum3, slotButton3);
        ButtonTextWriter.appendAndSetText(e_2.a(""), columnSum4, slotButton4);

        ButtonTextWriter.appendAndSetText(e_2.a(""), diagonalSum1, slotButton5);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum1, slotButton6);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum2, slotButton7);
        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum3, slotButton8);

        ButtonTextWriter.appendAndSetText(e_2.a(""), rowSum4, slotButton9);
        ButtonTextWriter.appendAndSetText(e_2.a(""), diagonalSum6, slotButton10);

        // If all sums are equal to the target sum, mark the puzzle as solved
        if (columnSum1 == 34 && columnSum2 == 34 && columnSum3 == 34 && columnSum4 == 34
                && diagonalSum1 == 34 && rowSum1 == 34 && rowSum2 == 34 && rowSum3 == 34
                && rowSum4 == 34 && diagonalSum6 == 34) {
            // All ten sums must be exactly 34 at once; four rows of 34 alone are not enough, since
            // the columns and both diagonals must also match. The check runs after every tap, but
            // completion disables the cells, so it can pass only once per screen.
            onLevelSolved();

}
    }

    /**
     * Plays the completion sound if sound is on, and vibrates if the vibration setting is on,
     * which defaults to off. It then shows the opened background and hands over to completeLevel
     * for locking, saving and starting the timer.
     */
    public void onLevelSolved() {
        // Play sound effects
        soundEnabled = defaultPrefs.getBoolean(PREF_SOUND, true);
        if (soundEnabled) {
            soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
        }
        // Vibrate if enabled in the settings
        if (PrefsHelper.getBoolean(settingsPrefs, PREF_VIBRATE, false)) {
            vibrator.vibrate(400);
        }
        qflLayout.setBackgroundResource(R.drawable.opened_qf);
        completeLevel();   // Mark the level as completed
        // disableBoard already ran inside completeLevel, so this call sets the same disabled state
        // a second time.
        disableBoard();   // Disable the board for further interaction
    }
}
