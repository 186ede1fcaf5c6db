/*
 * Runs one rotating-tile puzzle level. Taps on the tiles handled in onClick turn a tile a quarter
 * turn and record its angle in a field. checkSolved then compares every recorded angle with a
 * fixed target set. A match, or a tap on the hammer button while hammers are in stock, leads to
 * completeLevel. completeLevel locks the controls, writes progress into the default
 * SharedPreferences and starts WinTimer, whose onFinish offers Levela29 or MainActivity. onCreate
 * wires the views, loads rewarded, interstitial and banner ads, scales three bitmaps to the screen
 * and restores the angles stored by onSaveInstanceState.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.AdLoadCallback08;
import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader28;
import app.ads.SoundAnimationUtils;
import app.ads.UiHelper;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is itself the click listener for all tile views, so one onClick serves every tile
 * and tells them apart by reference. The other buttons use their own anonymous listeners.
 */
public class Levela28 extends AppCompatActivity  implements View.OnClickListener{
    /**
     * Each tileNAngle is the extra rotation in degrees that taps have added since onCreate, not
     * the view's total rotation. onClick keeps it in {0, 90, 180, 270}. It starts at 0 even though
     * onCreate gives most tiles a nonzero setRotation, and bundle restoration is the only other
     * way it changes.
     */
    public int tile1Angle;
    public int tile2Angle;
    public int tile3Angle;
    public int tile4Angle;
    public int tile5Angle;
    public int tile6Angle;
    public int tile7Angle;
    public int tile8Angle;
    public int tile9Angle;
    public int tile10Angle;
    public int tile11Angle;
    public int tile12Angle;

    public int tile13Angle;
    public int tile14Angle;
    public int tile15Angle;
    public int tile16Angle;
    public int tile17Angle;
    /**
     * There is no tile18Angle. tile18 has a view and a listener, but onClick has no branch for it
     * and checkSolved never looks at it.
     */
    public int tile19Angle;
    public int tile20Angle;
    public int tile21Angle;

    /**
     * Every use null-checks this field first and treats null as "no rewarded ad ready"; the hammer
     * dialog clears it after showing it.
     */
    public RewardedAd rewardedAd;
    /**
     * Null-checked before every show; when it is null, the hint and video paths log instead of
     * showing it.
     */
    public InterstitialAd interstitialAd;
    public SharedPreferences settingsPrefs;
    public SharedPreferences finishPrefs;
    public Vibrator vibrator;
    /**
     * Hammer stock, read from the "skp" preference in onCreate. The hammer button lowers it, a
     * rewarded ad replaces it, and completeLevel writes it back under "skp".
     */
    public int hammerCount;
    /**
     * Becomes 1 only when the hammer finishes the level. WinTimer.onFinish reads it about 2 s
     * later to choose the end dialog and skipFlag.
     */
    public int hammerUsed;
    /**
     * Mirrors hammerUsed in WinTimer.onFinish, which stores it under "edFs28" (0 for a normal
     * solve, 1 for a hammer skip).
     */
    public int skipFlag=0;
    /**
     * The three bitmaps are decoded and scaled once in onCreate and then shared by several tile
     * views, not copied per tile.
     */
    public Bitmap largeTileBitmap;
    public Bitmap mediumTileBitmap;
    public Bitmap rowsTileBitmap;
    public  TextView levelTitle;
    public  TextView hintText;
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
    public Button hintButton;
    public Button secondHintButton;
    public LinearLayout qflakaLayout;
    public Button hammerButton;
    public Button homeButton;
    public Button youtubeButton;
    /**
     * Loaded from "ggg28". 0 means this level has never been completed before, and completeLevel
     * uses that to decide whether to write "fthw".
     */
    public int levelSolved=0;
    public int levelNumber;
    /**
     * These sound IDs come from SoundPool.load in onCreate and are used by play. hammerSoundId
     * serves both the hammer and the solve sound, buttonSoundId the non-tile buttons, tileSoundId
     * every tile tap.
     */
    public int hammerSoundId;
    public int buttonSoundId;
    public int tileSoundId;
    public SoundPool soundPool;
    public SharedPreferences soundPrefs;
    /**
     * Re-read from the "dang" preference (default true) just before each sound plays, so a change
     * to that setting takes effect without recreating the activity.
     */
    public Boolean soundEnabled;
    public Dialog dialog;
    /**
     * Opened with Intent.ACTION_VIEW by the video button, after an interstitial if one was loaded
     * at tap time.
     */
    public String videoUrl = "https://youtube.com/shorts/example28";
    /**
     * Created in onCreate, started by completeLevel and cancelled in onDestroy; those two calls
     * rely on it being non-null.
     */
    public WinTimer winTimer;


    @Override
    public void attachBaseContext(Context newBase) {
        // The base context goes through LocaleWrapper.wrap before super.attachBaseContext, so
        // resources and strings this activity loads are resolved through the returned context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, otherwise every lookup
        // returns null.
        setContentView(R.layout.lev28);

        hintButton= findViewById(R.id.hint1);
        secondHintButton= findViewById(R.id.hint22);

        qflakaLayout=findViewById(R.id.qflaka);
        hammerButton= findViewById(R.id.hammer);
        homeButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText =  findViewById(R.id.hintText);
        youtubeButton=findViewById(R.id.youtube);
        // The video button stays disabled until the second-hint rewarded ad pays out and its
        // callback enables it.
        youtubeButton.setEnabled(false);


        tile1 = findViewById(R.id.ed1);
        tile2 = findViewById(R.id.ed2);
        tile3 = findViewById(R.id.btnx3);
        tile4 = findViewById(R.id.btn4);
        tile5 = findViewById(R.id.btn5);
        tile6 = findViewById(R.id.btn6);
        tile7 = findViewById(R.id.btn7);
        tile8 = findViewById(R.id.btn8);
        tile9 = findViewById(R.id.btn9);
        tile10 = findViewById(R.id.btn10);
        tile11 = findViewById(R.id.btn11);
        tile12 = findViewById(R.id.btn12);
        tile13 = findViewById(R.id.btn13);
        tile14 = findViewById(R.id.btn14);
        tile15 = findViewById(R.id.btn15);
        tile16 = findViewById(R.id.btn16);
        tile17 = findViewById(R.id.btn17);
        tile18 = findViewById(R.id.btn18);
        tile19 = findViewById(R.id.btn19);
        tile20 = findViewById(R.id.btn20);
        tile21 = findViewById(R.id.btn21);

        // Every tile, tile18 included, reports to this activity's onClick, which compares the
        // clicked view against each tile field.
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

        // These calls set each view's starting orientation only; the tracked angle fields remain
        // 0. Target angles in checkSolved are therefore counted from these values. tile18 gets no
        // rotation here.
        tile1.setRotation(90);
        tile2.setRotation(0);
        tile3.setRotation(180);
        tile4.setRotation(0);
        tile5.setRotation(90);
        tile6.setRotation(270);
        tile7.setRotation(0);
        tile8.setRotation(90);
        tile9.setRotation(0);
        tile10.setRotation(180);
        tile11.setRotation(180);
        tile12.setRotation(90);
        tile13.setRotation(90);
        tile14.setRotation(180);
        tile15.setRotation(90);
        tile16.setRotation(0);
        tile17.setRotation(90);
        tile19.setRotation(90);
        tile20.setRotation(0);
        tile21.setRotation(180);

        // Ad setup: the SDK is initialised, then a rewarded ad and an interstitial are requested
        // with their callback classes, and the banner is loaded.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest2 = new AdRequest.Builder().build();
        RewardedAd.load(this, this.getString(R.string.reward_hammer), adRequest2,
                new AdLoadCallback08(this));

        AdRequest adRequest3 = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.InterID), adRequest3, new InterstitialLoader28(this));
        // The cast relies on R.id.adView being an AdView in lev28; any other view type would throw
        // ClassCastException.
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Each bitmap is scaled so its width equals the shorter screen side, keeping its aspect
        // ratio. For example, on a 1080×2340 screen a 500×250 image becomes 1080 wide and (1080f /
        // 500) × 250 = 540 high. The float cast avoids integer division, and the (int) cast
        // truncates any fraction.
        largeTileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.r_lar);
        int bitmapWidth = largeTileBitmap.getWidth();
        int bitmapHeight = largeTileBitmap.getHeight();
        DisplayMetrics largeTileBitmapmetrics = getResources().getDisplayMetrics();
        int maxScreenDimension = Math.min(largeTileBitmapmetrics.widthPixels, largeTileBitmapmetrics.heightPixels);
        int scaledBitmapWidth = maxScreenDimension;
        int scaledBitmapHeight = (int) ((float) scaledBitmapWidth / bitmapWidth * bitmapHeight);
        largeTileBitmap = Bitmap.createScaledBitmap(largeTileBitmap, scaledBitmapWidth, scaledBitmapHeight, true);

        // Same scaling as for largeTileBitmap, applied to the reka drawable.
        mediumTileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.reka);
        bitmapWidth = mediumTileBitmap.getWidth();
        bitmapHeight = mediumTileBitmap.getHeight();
        DisplayMetrics mediumTileBitmapmetrics = getResources().getDisplayMetrics();
        maxScreenDimension = Math.min(mediumTileBitmapmetrics.widthPixels, mediumTileBitmapmetrics.heightPixels);
        scaledBitmapWidth = maxScreenDimension;
        scaledBitmapHeight = (int) ((float) scaledBitmapWidth / bitmapWidth * bitmapHeight);
        mediumTileBitmap = Bitmap.createScaledBitmap(mediumTileBitmap, scaledBitmapWidth, scaledBitmapHeight, true);

        // Same scaling again, for the r_rows drawable used only by tile12.
        rowsTileBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.r_rows);
        bitmapWidth = rowsTileBitmap.getWidth();
        bitmapHeight = rowsTileBitmap.getHeight();
        DisplayMetrics rowsTileBitmapmetrics = getResources().getDisplayMetrics();
        maxScreenDimension = Math.min(rowsTileBitmapmetrics.widthPixels, rowsTileBitmapmetrics.heightPixels);
        scaledBitmapWidth = maxScreenDimension;
        scaledBitmapHeight = (int) ((float) scaledBitmapWidth / bitmapWidth * bitmapHeight);
        rowsTileBitmap = Bitmap.createScaledBitmap(rowsTileBitmap, scaledBitmapWidth, scaledBitmapHeight, true);

        // Tiles take one of the three shared bitmaps. tile18 is not given a bitmap here.
        tile1.setImageBitmap(largeTileBitmap);
        tile2.setImageBitmap(largeTileBitmap);
        tile3.setImageBitmap(largeTileBitmap);
        tile4.setImageBitmap(largeTileBitmap);
        tile5.setImageBitmap(largeTileBitmap);
        tile6.setImageBitmap(largeTileBitmap);
        tile7.setImageBitmap(mediumTileBitmap);
        tile8.setImageBitmap(mediumTileBitmap);
        tile9.setImageBitmap(mediumTileBitmap);
        tile10.setImageBitmap(largeTileBitmap);
        tile11.setImageBitmap(largeTileBitmap);
        tile12.setImageBitmap(rowsTileBitmap);
        tile13.setImageBitmap(mediumTileBitmap);
        tile14.setImageBitmap(mediumTileBitmap);
        tile15.setImageBitmap(largeTileBitmap);
        tile16.setImageBitmap(largeTileBitmap);
        tile17.setImageBitmap(mediumTileBitmap);
        tile19.setImageBitmap(largeTileBitmap);
        tile20.setImageBitmap(mediumTileBitmap);
        tile21.setImageBitmap(mediumTileBitmap);

        // On recreation, such as after rotation, the angles saved in onSaveInstanceState are read
        // back; a missing key gives 0. Each tile is then passed with its restored angle to
        // SoundAnimationUtils.holdRotation. On a fresh start this block is skipped and all angles
        // stay 0.
        if (savedInstanceState != null) {
            tile1Angle = savedInstanceState.getInt("ANGLE1");
            tile2Angle = savedInstanceState.getInt("ANGLE2");
            tile3Angle = savedInstanceState.getInt("ANGLE3");
            tile4Angle = savedInstanceState.getInt("ANGLE4");
            tile5Angle = savedInstanceState.getInt("ANGLE5");
            tile6Angle = savedInstanceState.getInt("ANGLE6");
            tile7Angle = savedInstanceState.getInt("ANGLE7");
            tile8Angle = savedInstanceState.getInt("ANGLE8");
            tile9Angle = savedInstanceState.getInt("ANGLE9");
            tile10Angle = savedInstanceState.getInt("ANGLE10");
            tile11Angle = savedInstanceState.getInt("ANGLE11");
            tile12Angle = savedInstanceState.getInt("ANGLE12");
            tile13Angle = savedInstanceState.getInt("ANGLE13");
            tile14Angle = savedInstanceState.getInt("ANGLE14");
            tile15Angle = savedInstanceState.getInt("ANGLE15");
            tile16Angle = savedInstanceState.getInt("ANGLE16");
            tile17Angle = savedInstanceState.getInt("ANGLE17");
            tile19Angle = savedInstanceState.getInt("ANGLE19");
            tile20Angle = savedInstanceState.getInt("ANGLE20");
            tile21Angle = savedInstanceState.getInt("ANGLE21");
            SoundAnimationUtils.holdRotation(tile1, tile1Angle);
            SoundAnimationUtils.holdRotation(tile2, tile2Angle);
            SoundAnimationUtils.holdRotation(tile3, tile3Angle);
            SoundAnimationUtils.holdRotation(tile4, tile4Angle);
            SoundAnimationUtils.holdRotation(tile5, tile5Angle);
            SoundAnimationUtils.holdRotation(tile6, tile6Angle);
            SoundAnimationUtils.holdRotation(tile7, tile7Angle);
            SoundAnimationUtils.holdRotation(tile8, tile8Angle);
            SoundAnimationUtils.holdRotation(tile9, tile9Angle);
            SoundAnimationUtils.holdRotation(tile10, tile10Angle);
            SoundAnimationUtils.holdRotation(tile11, tile11Angle);
            SoundAnimationUtils.holdRotation(tile12, tile12Angle);
            SoundAnimationUtils.holdRotation(tile13, tile13Angle);
            SoundAnimationUtils.holdRotation(tile14, tile14Angle);
            SoundAnimationUtils.holdRotation(tile15, tile15Angle);
            SoundAnimationUtils.holdRotation(tile16, tile16Angle);
            SoundAnimationUtils.holdRotation(tile17, tile17Angle);
            SoundAnimationUtils.holdRotation(tile19, tile19Angle);
            SoundAnimationUtils.holdRotation(tile20, tile20Angle);
            SoundAnimationUtils.holdRotation(tile21, tile21Angle);

        }
        // soundPrefs, settingsPrefs and winlevel all point at the same default preference file;
        // the separate names only group the keys by use.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        SharedPreferences winlevel = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le28);
        levelSolved = winlevel.getInt("ggg28", 0);
        // The timer must exist before any path can reach completeLevel, which calls
        // winTimer.start().
        winTimer=new WinTimer();

        // The SoundPool allows at most 2 simultaneous streams. SoundPool.load is asynchronous, so
        // a play call made before a sample has finished loading produces no sound.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        buttonSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tileSoundId=soundPool.load(this, R.raw.jk, 1);
        SharedPreferences hammerpref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "skp" key means zero hammers. The count goes to ButtonTextWriter with
        // hammerButton, and the same call is repeated after every change so the button text
        // follows hammerCount.
        hammerCount = hammerpref.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, hammerButton);

        // Plays the button sound, starts MainActivity and calls finish, so this level does not
        // stay on the back stack.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // With stock, the hammer spends one and completes the level directly. The decrement comes
        // before completeLevel because completeLevel writes hammerCount to "skp": with 3 hammers,
        // 2 is stored. hammerUsed is set after completeLevel, but completeLevel only starts a 2 s
        // timer, so onFinish still sees 1.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Levela28.this.hammerCount >= 1) {
                    Levela28.this.soundEnabled = Levela28.this.soundPrefs.getBoolean("dang", true);
                    if (Levela28.this.soundEnabled) {
                        Levela28.this.soundPool.play(Levela28.this.hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    Levela28.this.hammerCount = Levela28.this.hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), Levela28.this.hammerCount, hammerButton);
                    Levela28.this.completeLevel();
                    Levela28.this.qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    Levela28.this.hammerUsed = 1;
                } else if (Levela28.this.hammerCount <= 0) {
                    Levela28.this.dialog = new Dialog(Levela28.this);
                    Levela28.this.dialog.setContentView(R.layout.dialog_skip);
                    Levela28.this.dialog.setCanceledOnTouchOutside(false);
                    View buyButton = (Button) Levela28.this.dialog.findViewById(R.id.bale);
                    View cancelButton = (Button) Levela28.this.dialog.findViewById(R.id.naxer);
                    Levela28.this.dialog.show();
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Handler() without arguments binds to the current thread's looper,
                            // here the main thread, so the delayed show runs on the UI thread 500
                            // ms after the tap.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (Levela28.this.rewardedAd != null) {
                                        Levela28.this.rewardedAd.show(Levela28.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is set to the reward amount, not added
                                                // to it. This branch only runs when the count was at
                                                // most 0, so the result equals the amount. The
                                                // editor with "skp" is passed to UiLogHelper
                                                // together with the button.
                                                Levela28.this.hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela28.this.getApplicationContext()).edit();
                                                editor.putInt("skp", Levela28.this.hammerCount);
                                                Button button = Levela28.this.hammerButton;
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela28.this.hammerCount, button, editor);
                                                Levela28.this.dialog.dismiss();
                                                Toast.makeText(Levela28.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (Levela28.this.rewardedAd != null) {
                                Levela28.this.rewardedAd.show(Levela28.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        Levela28.this.hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(Levela28.this.getApplicationContext()).edit();
                                        editor.putInt("skp", Levela28.this.hammerCount);
                                        Button button = Levela28.this.hammerButton;
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela28.this.hammerCount, button, editor);
                                        Levela28.this.dialog.dismiss();
                                        Toast.makeText(Levela28.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // A rewarded ad object is not reused after showing. Clearing the
                                // field makes every null check in this activity treat the ad as
                                // unavailable.
                                Levela28.this.rewardedAd = null;
                            }
                        }
                    });
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Levela28.this.dialog.dismiss();
                        }
                    });
                }
            }
        });


        // The first hint costs an interstitial attempt. The button sound plays at once, and the ad
        // is shown after 500 ms only if one is loaded; otherwise the runnable only logs.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(interstitialAd !=null) {

                            interstitialAd.show(Levela28.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l28a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        }

                        else {
                            Log.e("Ad pending","");

                        }
                    }
                }, 500);
                // These lines run straight after scheduling, so the first hint appears whether or
                // not an interstitial is ready. Hiding hintButton and enabling secondHintButton
                // makes the second hint reachable only after the first.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l28a);
                hintButton.setVisibility(View.GONE);
                hintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        }
        );
        // The second hint needs a rewarded ad. Each tap builds a fresh dialog and stores it in the
        // shared dialog field, which the reward callback dismisses.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Levela28.this.dialog = new Dialog(Levela28.this);
                Levela28.this.dialog.setContentView(R.layout.dialog_skip_hint);
                Levela28.this.dialog.setCanceledOnTouchOutside(false);
                View buyButton = (Button) Levela28.this.dialog.findViewById(R.id.bale);
                View cancelButton = (Button) Levela28.this.dialog.findViewById(R.id.naxer);
                Levela28.this.dialog.show();
                buyButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if(soundEnabled){
                            soundPool.play(buttonSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
                        }
                        // After 500 ms the rewarded ad is shown if present; otherwise a toast
                        // reports the loading problem and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                if (Levela28.this.rewardedAd != null) {
                                    Levela28.this.rewardedAd.show(Levela28.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only once the reward is earned does the hint text
                                            // change to l28b and the video button become enabled
                                            // with its clickable background. Closing the ad early
                                            // changes nothing.
                                            Levela28.this.hintText.setText(R.string.l28b);
                                            Levela28.this.secondHintButton.setClickable(false);
                                            Levela28.this.youtubeButton.setEnabled(true);
                                            Levela28.this.youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(Levela28.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

                                            rewardItem.getAmount();
                                            Levela28.this.dialog.dismiss();

                                        }
                                    });
                                } else {
                                    Toast.makeText(Levela28.this.getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);

                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Levela28.this.dialog.dismiss();
                    }
                });
            }
        });


        // The video path may show an interstitial first; ad presence is captured at tap time in
        // adLoaded.
        youtubeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(buttonSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
                }
                // Capturing adLoaded keeps exactly one of the two branches opening the URL. If the
                // ad is null at tap time, the video opens at once and the runnable only logs, even
                // if an ad arrives during the 500 ms. If it is present, the runnable shows the ad
                // and then opens the video.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        if(adLoaded && interstitialAd !=null) {
                            interstitialAd.show(Levela28.this);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(intent);
                            Log.i("Video", "Video Playing....");
                        }

                        else {
                            Log.e("Ad pending","");

                        }
                    }
                }, 500);
                if (!adLoaded) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }


            }
        });

    }
    @Override
    public void onClick(View v) {

        soundEnabled = soundPrefs.getBoolean("dang", true);
        if(soundEnabled){
            soundPool.play(tileSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
        }
        // Separate if statements rather than else-if; since the tile fields are distinct views, at
        // most one branch matches a click.
        if (v == tile1) {
            RotateAnimation r = new RotateAnimation(tile1Angle, tile1Angle + 90,
                    tile1.getWidth()/2, tile1.getHeight()/2);
            UiHelper.startSpinAnimation(tile1, r, 0, true);
            tile1.startAnimation(r);
            tile1Angle += 90;
            tile1Angle %= 360;
            checkSolved();
        }
        // Here the angle is raised before checkSolved and reduced modulo 360 after it, so
        // checkSolved can see 360 instead of 0. With tile2's target of 90, the result is the same
        // as in the other branches.
        if (v == tile2) {
            RotateAnimation r = new RotateAnimation(tile2Angle, tile2Angle + 90,
                    tile2.getWidth()/2, tile2.getHeight()/2);
            tile2Angle += 90;
            UiHelper.startSpinAnimation(tile2, r, 0, true);
            checkSolved();
            tile2.startAnimation(r);
            tile2Angle %= 360;
        }
        if (v == tile3) {
            RotateAnimation r = new RotateAnimation(tile3Angle, tile3Angle + 90,
                    tile3.getWidth()/2, tile3.getHeight()/2);
            UiHelper.startSpinAnimation(tile3, r, 0, true);
            tile3.startAnimation(r);
            tile3Angle += 90;
            tile3Angle %= 360;
            checkSolved();
        }
        if (v == tile4) {
            RotateAnimation r = new RotateAnimation(tile4Angle, tile4Angle + 90,
                    tile4.getWidth()/2, tile4.getHeight()/2);
            UiHelper.startSpinAnimation(tile4, r, 0, true);
            tile4.startAnimation(r);
            tile4Angle += 90;
            tile4Angle %= 360;
            checkSolved();
        }
        if (v == tile5) {
            RotateAnimation r = new RotateAnimation(tile5Angle, tile5Angle + 90,
                    tile5.getWidth()/2, tile5.getHeight()/2);
            UiHelper.startSpinAnimation(tile5, r, 0, true);
            tile5.startAnimation(r);
            tile5Angle += 90;
            tile5Angle %= 360;
            checkSolved();
        }
        if (v == tile6) {
            RotateAnimation r = new RotateAnimation(tile6Angle, tile6Angle + 90,
                    tile6.getWidth()/2, tile6.getHeight()/2);
            UiHelper.startSpinAnimation(tile6, r, 0, true);
            tile6.startAnimation(r);
            tile6Angle += 90;
            tile6Angle %= 360;
            checkSolved();
        }
        if (v == tile7) {
            RotateAnimation r = new RotateAnimation(tile7Angle, tile7Angle + 90,
                    tile7.getWidth()/2, tile7.getHeight()/2);
            UiHelper.startSpinAnimation(tile7, r, 0, true);
            tile7.startAnimation(r);
            tile7Angle += 90;
            tile7Angle %= 360;
            checkSolved();
        }


        if (v == tile8) {
            RotateAnimation r = new RotateAnimation(tile8Angle, tile8Angle + 90,
                    tile8.getWidth()/2, tile8.getHeight()/2);
            UiHelper.startSpinAnimation(tile8, r, 0, true);
            tile8.startAnimation(r);
            tile8Angle += 90;
            tile8Angle %= 360;
            checkSolved();
        }
        if (v == tile9) {
            RotateAnimation r = new RotateAnimation(tile9Angle, tile9Angle + 90,
                    tile9.getWidth()/2, tile9.getHeight()/2);
            UiHelper.startSpinAnimation(tile9, r, 0, true);
            tile9.startAnimation(r);
            tile9Angle += 90;
            tile9Angle %= 360;
            checkSolved();
        }
        if (v == tile10) {
            RotateAnimation r = new RotateAnimation(tile10Angle, tile10Angle + 90,
                    tile10.getWidth()/2, tile10.getHeight()/2);
            UiHelper.startSpinAnimation(tile10, r, 0, true);
            tile10.startAnimation(r);
            tile10Angle += 90;
            tile10Angle %= 360;
            checkSolved();
        }
        if (v == tile11) {
            RotateAnimation r = new RotateAnimation(tile11Angle, tile11Angle + 90,
                    tile11.getWidth()/2, tile11.getHeight()/2);
            UiHelper.startSpinAnimation(tile11, r, 0, true);
            tile11.startAnimation(r);
            tile11Angle += 90;
            tile11Angle %= 360;
            checkSolved();
        }
        if (v == tile12) {
            RotateAnimation r = new RotateAnimation(tile12Angle, tile12Angle + 90,
                    tile12.getWidth()/2, tile12.getHeight()/2);
            UiHelper.startSpinAnimation(tile12, r, 0, true);
            tile12.startAnimation(r);
            tile12Angle += 90;
            tile12Angle %= 360;
            checkSolved();
        }
        if (v == tile13) {
            RotateAnimation r = new RotateAnimation(tile13Angle, tile13Angle + 90,
                    tile13.getWidth()/2, tile13.getHeight()/2);
            UiHelper.startSpinAnimation(tile13, r, 0, true);
            tile13.startAnimation(r);
            tile13Angle += 90;
            tile13Angle %= 360;
            checkSolved();
        }
        if (v == tile14) {
            RotateAnimation r = new RotateAnimation(tile14Angle, tile14Angle + 90,
                    tile14.getWidth()/2, tile14.getHeight()/2);
            UiHelper.startSpinAnimation(tile14, r, 0, true);
            tile14.startAnimation(r);
            tile14Angle += 90;
            tile14Angle %= 360;
            checkSolved();
        }

        if (v == tile15) {
            RotateAnimation r = new RotateAnimation(tile15Angle, tile15Angle + 90,
                    tile15.getWidth()/2, tile15.getHeight()/2);
            UiHelper.startSpinAnimation(tile15, r, 0, true);
            tile15.startAnimation(r);
            tile15Angle += 90;
            tile15Angle %= 360;
            checkSolved();
        }
        if (v == tile16) {
            RotateAnimation r = new RotateAnimation(tile16Angle, tile16Angle + 90,
                    tile16.getWidth()/2, tile16.getHeight()/2);
            UiHelper.startSpinAnimation(tile16, r, 0, true);
            tile16.startAnimation(r);
            tile16Angle += 90;
            tile16Angle %= 360;
            checkSolved();
        }
        if (v == tile17) {
            RotateAnimation r = new RotateAnimation(tile17Angle, tile17Angle + 90,
                    tile17.getWidth()/2, tile17.getHeight()/2);
            UiHelper.startSpinAnimation(tile17, r, 0, true);
            tile17.startAnimation(r);
            tile17Angle += 90;
            tile17Angle %= 360;
            checkSolved();
        }

        if (v == tile19) {
            RotateAnimation r = new RotateAnimation(tile19Angle, tile19Angle + 90,
                    tile19.getWidth()/2, tile19.getHeight()/2);
            UiHelper.startSpinAnimation(tile19, r, 0, true);
            tile19.startAnimation(r);
            tile19Angle += 90;
            tile19Angle %= 360;
            checkSolved();
        }
        if (v == tile20) {
            RotateAnimation r = new RotateAnimation(tile20Angle, tile20Angle + 90,
                    tile20.getWidth()/2, tile20.getHeight()/2);
            UiHelper.startSpinAnimation(tile20, r, 0, true);
            tile20.startAnimation(r);
            tile20Angle += 90;
            tile20Angle %= 360;
            checkSolved();
        }
        if (v == tile21) {
            RotateAnimation r = new RotateAnimation(tile21Angle, tile21Angle + 90,
                    tile21.getWidth()/2, tile21.getHeight()/2);
            UiHelper.startSpinAnimation(tile21, r, 0, true);
            tile21.startAnimation(r);
            tile21Angle += 90;
            tile21Angle %= 360;
            checkSolved();
        }
    }
    // Opens the lock once every tile is turned to its target angle.
    public void checkSolved()
    {
        // All twenty recorded angles must match at once; tile18 plays no part. Targets count taps
        // from the onCreate rotation: tile1 needs 270, three taps (0→90→180→270). tile7, tile11
        // and tile20 need 0, so they must be left alone or tapped a multiple of four times.
        if (tile1Angle==270  && tile2Angle==90
                && tile3Angle==180
                && tile4Angle==90 && tile5Angle==270 && tile6Angle ==90
                && tile7Angle==0
                && tile8Angle==270
                && tile9Angle==180
                && tile10Angle==90
                && tile11Angle==0
                && tile12Angle==270
                && tile13Angle==270
                && tile14Angle==180
                && tile15Angle==180
                && tile16Angle==180
                && tile17Angle==270
                && tile19Angle==180
                && tile20Angle==0
                && tile21Angle==180
        ) {
            // On success the hammer sound plays if "dang" allows it. The device vibrates for 400
            // ms only when "activity_setting" is true, read through PrefsHelper with default
            // false.
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if(soundEnabled)
            {
                soundPool.play(hammerSoundId, (float) 1.0, (float) 1.0, 0, 0, (float)1.0);
            }
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // The opened background is set first and then faded in from alpha 0 to 1.
            // FadeAnimationHelper receives the 1500 ms timing.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(alphaAnimation, 1500L);
            qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
            qflakaLayout.startAnimation(alphaAnimation);
            // completeLevel disables the tiles it lists and starts the end timer. The list below
            // repeats that and also covers tile18, which completeLevel leaves out.
            completeLevel();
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
        }
    }

    /**
     * Shared end step for the solve path and the hammer path. The controls are made unclickable
     * first, so no second hammer or tile tap can trigger another completion while WinTimer runs.
     */
    public void completeLevel()
    {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        secondHintButton.setClickable(false);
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
        tile19.setClickable(false);
        tile20.setClickable(false);
        tile21.setClickable(false);
        // "fthw" is set to 28 only on the first-ever completion of this level, while levelSolved
        // is still 0 from "ggg28"; replays leave "fthw" as it is.
        if (levelSolved==0) {
            levelNumber = 28;
            SharedPreferences levelNumberPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor fightEditor = levelNumberPrefs.edit();
            fightEditor.putInt("fthw", levelNumber);
            fightEditor.apply();
        }
        // Marks the level solved in memory and under "ggg28", so any later completion skips the
        // "fthw" write above.
        levelSolved=1;
        SharedPreferences winlevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = winlevel.edit();
        editor.putInt("ggg28", levelSolved);
        editor.apply();
        // Persists the current hammer stock, which includes a decrement made by the hammer button
        // just before this call. apply writes asynchronously.
        SharedPreferences hammerpref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor hammeditor = hammerpref.edit();
        hammeditor.putInt("skp", hammerCount);
        hammeditor.apply();
        // onFinish runs about 2 s from here, after the 1500 ms fade started in checkSolved would
        // have ended.
        winTimer.start();
    }




    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        winTimer.cancel();
        soundPool.release();
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("ANGLE1", tile1Angle);
        savedInstanceState.putInt("ANGLE2", tile2Angle);
        savedInstanceState.putInt("ANGLE3", tile3Angle);
        savedInstanceState.putInt("ANGLE4", tile4Angle);
        savedInstanceState.putInt("ANGLE5", tile5Angle);
        savedInstanceState.putInt("ANGLE6", tile6Angle);
        savedInstanceState.putInt("ANGLE7", tile7Angle);
        savedInstanceState.putInt("ANGLE8", tile8Angle);
        savedInstanceState.putInt("ANGLE9", tile9Angle);
        savedInstanceState.putInt("ANGLE10", tile10Angle);
        savedInstanceState.putInt("ANGLE11", tile11Angle);
        savedInstanceState.putInt("ANGLE12", tile12Angle);
        savedInstanceState.putInt("ANGLE13", tile13Angle);
        savedInstanceState.putInt("ANGLE14", tile14Angle);
        savedInstanceState.putInt("ANGLE15", tile15Angle);
        savedInstanceState.putInt("ANGLE16", tile16Angle);
        savedInstanceState.putInt("ANGLE17", tile17Angle);
        savedInstanceState.putInt("ANGLE19", tile19Angle);
        savedInstanceState.putInt("ANGLE20", tile20Angle);
        savedInstanceState.putInt("ANGLE21", tile21Angle);

        super.onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * A 2000 ms countdown with 1000 ms ticks. onTick does nothing, so it acts purely as a delay
     * before onFinish shows the end dialog.
     */
    public class WinTimer extends CountDownTimer {
        public WinTimer() {
            super(2000L, 1000L);
        }

        @Override
        public void onFinish() {
            // The layout follows hammerUsed: 0 gives dialog3 and stores 0 under "edFs28", 1 gives
            // dialog_levelskip and stores 1. Both layouts must contain bale and naxer buttons,
            // since their listeners are attached below without null checks.
            dialog = new Dialog(Levela28.this);
            if (hammerUsed==0){
                dialog.setContentView(R.layout.dialog3);
                skipFlag =0;
                finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor fightEditor = finishPrefs.edit();
                fightEditor.putInt("edFs28",skipFlag);
                fightEditor.apply();
            }
            if (hammerUsed==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag =1;
                finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor fightEditor = finishPrefs.edit();
                fightEditor.putInt("edFs28",skipFlag);
                fightEditor.apply();
            }

            // Neither outside touches nor the back key close this dialog, so the player must pick
            // one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button buyButton = dialog.findViewById(R.id.bale);
            Button cancelButton = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Continuing shows the interstitial if it is loaded, then opens Levela29 and finishes
            // this level.
            buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(interstitialAd !=null)  {
                        interstitialAd.show(Levela28.this);
                    }
                    Intent intent = new Intent(getApplicationContext(), Levela29.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            // The other choice returns to MainActivity and also finishes this level, so it is not
            // left on the back stack.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });


        }

        @Override
        public void onTick(long leftTimeInMilliseconds) {
        }
    }

}
