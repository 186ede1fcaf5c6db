/*
 * Runs a single rotation puzzle screen: each of 22 image tiles turns a quarter turn per tap, and
 * its angle is kept in a matching int field. After every turn the angle is reduced modulo 360 and
 * checkSolved compares all angles against fixed targets. Solving the puzzle, or spending a stored
 * hammer, calls completeLevel, which locks every control, records progress in the default
 * SharedPreferences and starts a two-second TimerLevel. The timer's onFinish shows a dialog that
 * leads to Levela84 or back to MainActivity. Hint, video and ad buttons sit around the puzzle, and
 * tile angles are carried across activity recreation through the saved-instance Bundle.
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

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader83;
import app.ads.InterstitialLoader83;
import app.ads.NoOpActionTwo;
import app.ads.SoundAnimationUtils;
import app.ads.UiHelper;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements View.OnClickListener so that every tile can share one onClick, which tells them apart
 * by reference comparison.
 */
public class Levela83 extends AppCompatActivity implements View.OnClickListener {
    public Button hintButton,secondHintButton, youtubeButton, homeButton, hammerButton;
    public TextView hintText,titleText;
    /**
     * levelState holds 0 until this level has been completed once and 1 afterwards, mirrored in
     * the "ggg83" preference. Each angle is in degrees and holds 0, 90, 180 or 270 once a click
     * handler has finished with it.
     */
    public int levelNumber,levelState = 0, shape1Angle,shape2Angle,shape3Angle,shape4Angle,shape5Angle,shape6Angle,shape8Angle,shape9Angle,shape10Angle,shape11Angle,
            shape12Angle,shape13Angle,shape14Angle,shape15Angle,shape17Angle,shape18Angle,shape20Angle,shape21Angle,shape22Angle,shape23Angle,shape24Angle,shape25Angle;
    /**
     * The tile numbers skip 7, 16 and 19. No views are looked up for those numbers, so the layout
     * ids l_shapes7, l_shapes16 and l_shapes19 are never wired to a field here.
     */
    public ImageView shape1,shape2,shape3,shape4,shape5,shape6,shape8,shape9,shape10,shape11,shape12,shape13,shape14,shape15,shape17,shape18,shape20,shape21,
            shape22,shape23,shape24,shape25;
    /**
     * A single dialog field is shared by the hammer prompt and the end-of-level dialog. Each path
     * assigns a fresh Dialog before using it.
     */
    public Dialog dialog;
    public SharedPreferences prefs,settingsPrefs,appPrefs;
    public LinearLayout borderLayout;
    /**
     * Created in onCreate and started only by completeLevel. onDestroy cancels it, so it must
     * exist before the activity can be destroyed.
     */
    public TimerLevel timer;
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * Sound ids returned by soundPool.load, passed back to soundPool.play. A sound may not have
     * finished decoding on the first play right after onCreate.
     */
    public int hammerSound,clickSound,hintSound,tileSound;
    /**
     * Opened with an ACTION_VIEW intent by the video button. The video button only becomes usable
     * after the second hint.
     */
    public String videoUrl = "https://youtube.com/shorts/01XhmwdQEyw";
    /**
     * hammerCount mirrors the "skp" preference. interstitialShown switches from 0 to 1 only when a
     * hammer is spent, and that choice decides which dialog layout TimerLevel shows. dialogType
     * records that choice under "edFs83".
     */
    public int hammerCount,interstitialShown,dialogType=0;
    public com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd mRewardedAd;
    /**
     * Re-read from the "dang" preference (default true) right before each sound, so a settings
     * change takes effect without restarting the level.
     */
    public Boolean  soundOn;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.lev83);
        hintButton = (Button) findViewById(R.id.hint1);
        secondHintButton = (Button) findViewById(R.id.hint22);
        borderLayout = (LinearLayout) findViewById(R.id.qflaka);
        titleText = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button stays disabled until the second hint handler enables it.
        youtubeButton.setEnabled(false);
        homeButton = (Button) findViewById(R.id.hint);
        shape1 = (ImageView) findViewById(R.id.l_shapes1);
        shape2 = (ImageView) findViewById(R.id.l_shapes2);
        shape3 = (ImageView) findViewById(R.id.l_shapes3);
        shape4 = (ImageView) findViewById(R.id.l_shapes4);
        shape5 = (ImageView) findViewById(R.id.l_shapes5);
        shape6 = (ImageView) findViewById(R.id.l_shapes6);
        shape8 = (ImageView) findViewById(R.id.l_shapes8);
        shape9 = (ImageView) findViewById(R.id.l_shapes9);
        shape10 = (ImageView) findViewById(R.id.l_shapes10);
        shape11 = (ImageView) findViewById(R.id.l_shapes11);
        shape12 = (ImageView) findViewById(R.id.l_shapes12);
        shape13 = (ImageView) findViewById(R.id.l_shapes13);
        shape14 = (ImageView) findViewById(R.id.l_shapes14);
        shape15 = (ImageView) findViewById(R.id.l_shapes15);
        shape17 = (ImageView) findViewById(R.id.l_shapes17);
        shape18 = (ImageView) findViewById(R.id.l_shapes18);
        shape20 = (ImageView) findViewById(R.id.l_shapes20);
        shape21 = (ImageView) findViewById(R.id.l_shapes21);
        shape22 = (ImageView) findViewById(R.id.l_shapes22);
        shape23 = (ImageView) findViewById(R.id.l_shapes23);
        shape24 = (ImageView) findViewById(R.id.l_shapes24);
        shape25 = (ImageView) findViewById(R.id.l_shapes25);
        // Every tile routes to this activity's onClick, which runs the rotation and the solve
        // check.
        shape1.setOnClickListener(this);
        shape2.setOnClickListener(this);
        shape3.setOnClickListener(this);
        shape4.setOnClickListener(this);
        shape5.setOnClickListener(this);
        shape6.setOnClickListener(this);
        shape8.setOnClickListener(this);
        shape9.setOnClickListener(this);
        shape10.setOnClickListener(this);
        shape11.setOnClickListener(this);
        shape12.setOnClickListener(this);
        shape13.setOnClickListener(this);
        shape14.setOnClickListener(this);
        shape15.setOnClickListener(this);
        shape17.setOnClickListener(this);
        shape18.setOnClickListener(this);
        shape20.setOnClickListener(this);
        shape21.setOnClickListener(this);
        shape22.setOnClickListener(this);
        shape23.setOnClickListener(this);
        shape24.setOnClickListener(this);
        shape25.setOnClickListener(this);

        // The Mobile Ads SDK is initialised before the rewarded and interstitial ads are
        // requested. Each loader receives this activity, and the mRewardedAd and mInterstitialAd
        // fields are read later to decide whether an ad can be shown.
        MobileAds.initialize(this, new NoOpActionTwo());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this,  // context
                getString(R.string.reward_hammer),
                adRequest,
                new RewardedLoader83(this)
        );
        // A separate AdRequest is built for each ad type, three in total including the banner.
        AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
        AdRequest adRequest2 = adRequestBuilder2.build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), adRequest2,
                new InterstitialLoader83(this));

        // The banner view is looked up from the layout and loaded once for the lifetime of the
        // activity.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder3  = new AdRequest.Builder();
        AdRequest adRequest3 = adRequestBuilder3.build();
        mAdView.loadAd(adRequest3);
        // Only present after recreation, such as after a rotation. The keys match the ones written
        // in onSaveInstanceState. Bundle.getInt returns 0 for a missing key, so any absent tile
        // starts at angle 0.
        if(savedInstanceState != null) {
            shape1Angle = savedInstanceState.getInt("ANGLE1");
            shape2Angle = savedInstanceState.getInt("ANGLE2");
            shape3Angle = savedInstanceState.getInt("ANGLE3");
            shape4Angle = savedInstanceState.getInt("ANGLE4");
            shape5Angle = savedInstanceState.getInt("ANGLE5");
            shape6Angle = savedInstanceState.getInt("ANGLE6");
            shape8Angle = savedInstanceState.getInt("ANGLE8");
            shape9Angle = savedInstanceState.getInt("ANGLE9");
            shape10Angle = savedInstanceState.getInt("ANGLE10");
            shape11Angle = savedInstanceState.getInt("ANGLE11");
            shape12Angle = savedInstanceState.getInt("ANGLE12");
            shape13Angle = savedInstanceState.getInt("ANGLE13");
            shape14Angle = savedInstanceState.getInt("ANGLE14");
            shape15Angle = savedInstanceState.getInt("ANGLE15");
            shape17Angle = savedInstanceState.getInt("ANGLE17");
            shape18Angle = savedInstanceState.getInt("ANGLE18");
            shape20Angle = savedInstanceState.getInt("ANGLE20");
            shape21Angle = savedInstanceState.getInt("ANGLE21");
            shape22Angle = savedInstanceState.getInt("ANGLE22");
            shape23Angle = savedInstanceState.getInt("ANGLE23");
            shape24Angle = savedInstanceState.getInt("ANGLE24");
            shape25Angle = savedInstanceState.getInt("ANGLE25");
            // Each restored angle is handed, with its view, to SoundAnimationUtils.holdRotation,
            // so the tiles are displayed at their saved orientation rather than the layout
            // default.
            SoundAnimationUtils.holdRotation(shape1, shape1Angle);
            SoundAnimationUtils.holdRotation(shape2, shape2Angle);
            SoundAnimationUtils.holdRotation(shape3, shape3Angle);
            SoundAnimationUtils.holdRotation(shape4, shape4Angle);
            SoundAnimationUtils.holdRotation(shape5, shape5Angle);
            SoundAnimationUtils.holdRotation(shape6, shape6Angle);
            SoundAnimationUtils.holdRotation(shape8, shape8Angle);
            SoundAnimationUtils.holdRotation(shape9, shape9Angle);
            SoundAnimationUtils.holdRotation(shape10, shape10Angle);
            SoundAnimationUtils.holdRotation(shape11, shape11Angle);
            SoundAnimationUtils.holdRotation(shape12, shape12Angle);
            SoundAnimationUtils.holdRotation(shape13, shape13Angle);
            SoundAnimationUtils.holdRotation(shape14, shape14Angle);
            SoundAnimationUtils.holdRotation(shape15, shape15Angle);
            SoundAnimationUtils.holdRotation(shape17, shape17Angle);
            SoundAnimationUtils.holdRotation(shape18, shape18Angle);
            SoundAnimationUtils.holdRotation(shape20, shape20Angle);
            SoundAnimationUtils.holdRotation(shape21, shape21Angle);
            SoundAnimationUtils.holdRotation(shape22, shape22Angle);
            SoundAnimationUtils.holdRotation(shape23, shape23Angle);
            SoundAnimationUtils.holdRotation(shape24, shape24Angle);
            SoundAnimationUtils.holdRotation(shape25, shape25Angle);
        }
        // settingsPrefs, appPrefs and the local preferences all come from the same default
        // SharedPreferences file, so keys written through one are visible through the others.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        appPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        titleText.setText(R.string.le83);
        // A missing "ggg83" key reads as 0. completeLevel therefore treats the next completion as
        // the first and writes the level number.
        levelState = preferences.getInt("ggg83", 0);
        // TimerLevel runs for 2000 ms. It is built here but not started until completeLevel.
        timer = new TimerLevel();
        // The pool plays at most 2 streams at once, using sonification usage and content-type
        // attributes built by ViewAudioUtils.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        hintSound = soundPool.load(this, R.raw.key_sound, 1);
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        tileSound = soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // Hammer stock persisted under "skp"; 0 when the key has never been written.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp",0);
        // Shows the current hammer count on the hammer button.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton);
        // Returns to MainActivity. finish() removes this level from the back stack, so pressing
        // back from the menu does not return here.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = settingsPrefs.getBoolean("dang", true);
                if (soundOn){
                    soundPool.play(clickSound,1,1,0,0,1);
                }
                Intent intnt = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intnt);
                finish();
            }
        });


        // Spends one hammer to skip the puzzle. With a count of 0, or a negative value read from
        // "skp", it shows a dialog offering a rewarded ad instead.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount >=1) {
                    soundOn = settingsPrefs.getBoolean("dang", true);
                    if (soundOn){
                        soundPool.play(hammerSound,1,1,0,0,1);
                    }
                    // For example, a count of 2 becomes 1. completeLevel then writes 1 to "skp",
                    // so the spend survives a restart.
                    hammerCount=hammerCount-1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton);
                    // completeLevel starts the timer before interstitialShown is set to 1 on the
                    // line below. This still works because onFinish reads the flag only after 2000
                    // ms, by which time it is 1, so the skip dialog layout is chosen.
                    completeLevel();
                    borderLayout.setBackgroundResource(R.drawable.opened_qf);
                    interstitialShown=1;
                }else if(hammerCount <=0){
                    // Offers a rewarded ad to earn hammers. Touching outside the dialog does not
                    // dismiss it; only the close button or a granted reward does.
                    dialog = new Dialog(com.valvono.findandspellkhdev.LevelsIn.Levela83.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button iPlay = (Button) dialog.findViewById(R.id.bale);
                    Button iClose = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    // Schedules one show attempt 500 ms later and makes another immediately below.
                    // Both are guarded by a null check on mRewardedAd.
                    iPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mRewardedAd != null) {
                                        mRewardedAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela83.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The stored count is replaced by the reward amount,
                                                // not added to it. With an amount of 1 and a
                                                // previous count of 0, the count becomes 1, matching
                                                // the toast text.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext()).edit();
                                                // The new count is put into the editor and handed
                                                // with it to UiLogHelper.updateCounterButton along
                                                // with the button.
                                                editor.putInt("skp",hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton,editor);
                                                dialog.dismiss();
                                                Toast.makeText(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }

                                        });
                                    }
                                }
                            }, 500);

                            // Immediate attempt. It runs in the same click before the delayed
                            // runnable fires.
                            if (mRewardedAd != null) {
                                mRewardedAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela83.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext()).edit();
                                        editor.putInt("skp",hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton,editor);
                                        dialog.dismiss();
                                        Toast.makeText(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }

                                });
                                // The field is cleared right after show. The runnable posted above
                                // therefore finds it null 500 ms later and shows nothing, and
                                // further taps also find it null unless the field is assigned
                                // again.
                                mRewardedAd = null;
                            }
                        }
                    });
                    // Closing only dismisses the dialog. The hammer count and level state are left
                    // unchanged.
                    iClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

            }

        });

        // Reveals the first hint. The hint is revealed right away regardless of ad state; an
        // interstitial is shown 500 ms later only if one is loaded.
        hintButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                soundOn = settingsPrefs.getBoolean("dang", true);
                if (soundOn){
                    soundPool.play(clickSound,1,1,0,0,1);
                }
                // When an ad is present, the delayed branch repeats the same view changes as the
                // immediate code below. Setting the same text and visibility twice leaves the
                // screen in the same final state.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela83.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l83a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);

                        } else {
                            // Logs at error level with an empty message when no interstitial is
                            // loaded. The hint has already been shown by the code below, so
                            // nothing else changes.
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // These lines run at tap time, before the delayed runnable. They hide the first
                // hint button and enable the second so the hint sequence can advance.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l83a);
                hintButton.setVisibility(View.GONE);
                hintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        // Shows the second hint, makes its button unclickable so the hint sound plays only once,
        // and unlocks the video button with a toast pointing to it.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = settingsPrefs.getBoolean("dang", true);
                if (soundOn){
                    soundPool.play(hintSound,1,1,0,0,1);}
                hintText.setText(R.string.l83b);
                secondHintButton.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

            }
        });

        // Opens the video link. With no interstitial loaded at tap time, the link opens
        // immediately. With one loaded, it opens 500 ms later right after the ad is shown.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = settingsPrefs.getBoolean("dang", true);
                if (soundOn){
                    soundPool.play(clickSound,1,1,0,0,1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela83.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // Checked at tap time. The delayed runnable checks the field again independently
                // when it runs.
                if (mInterstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    @Override
    public final void attachBaseContext(Context base) {super.attachBaseContext(LocaleWrapper.wrap(base));}


    // The level is solved once every piece sits at its target angle.
    public final void checkSolved(){
        // Tiles 4, 9, 11 and 22 accept either 90 or 270, and every other tile needs one exact
        // angle. For example, tile 1 must be at 270 (three taps from 0), while tile 4 passes after
        // one tap or after three.
        if (shape1Angle == 270 && shape2Angle == 180 && shape3Angle == 0 && (shape4Angle ==90 || shape4Angle ==270)&& shape5Angle == 270 && shape6Angle == 90 && shape8Angle ==180 && (shape9Angle == 90 ||shape9Angle == 270) && shape10Angle == 90 && (shape11Angle ==90 || shape11Angle ==270)&& shape12Angle ==90 && shape13Angle == 270 && shape14Angle == 270 && shape15Angle == 270 && shape17Angle == 90 && shape18Angle==180  && shape20Angle==180 && shape21Angle==180 && (shape22Angle==90 ||shape22Angle==270) && shape23Angle==180 && shape24Angle==270 && shape25Angle==0){        soundOn = settingsPrefs.getBoolean("dang", true);
            if (soundOn){
                soundPool.play(hammerSound,1,1,0,0,1);
            }
            // Vibration is opt-in: "activity_setting" defaults to false when the key is missing.
            if(PrefsHelper.getBoolean(appPrefs, "activity_setting",false) ){
                vibrator.vibrate(400);
            }
            // Fades the border from fully transparent to opaque, with a 1500 passed as the timing
            // to FadeAnimationHelper, after switching it to the opened drawable.
            AlphaAnimation fadeAnim = new AlphaAnimation(0, 1);
            FadeAnimationHelper.applyFadeTiming(fadeAnim, 1500);
            borderLayout.setBackgroundResource(R.drawable.opened_qf);
            borderLayout.startAnimation(fadeAnim);
            completeLevel();
        }
    }
    /**
     * Shared end of the level for both a solved puzzle and a hammer skip. Every button and tile is
     * made unclickable, including home, and onBackPressed does nothing. The end dialog is
     * therefore the only way off the screen.
     */
    public final void completeLevel() {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        shape1.setClickable(false);
        shape2.setClickable(false);
        shape3.setClickable(false);
        shape4.setClickable(false);
        shape5.setClickable(false);
        shape6.setClickable(false);
        shape8.setClickable(false);
        shape9.setClickable(false);
        shape10.setClickable(false);
        shape11.setClickable(false);
        shape12.setClickable(false);
        shape13.setClickable(false);
        shape14.setClickable(false);
        shape15.setClickable(false);
        shape17.setClickable(false);
        shape18.setClickable(false);
        shape20.setClickable(false);
        shape21.setClickable(false);
        shape22.setClickable(false);
        shape23.setClickable(false);
        shape24.setClickable(false);
        shape25.setClickable(false);

        // Only the first completion writes 83 under "fthw". On a replay levelState is already 1,
        // so the stored value is left as it was.
        if (levelState == 0) {
            levelNumber = 83;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // Marks the level complete under "ggg83". The next onCreate reads 1 and skips the
        // first-completion write above.
        levelState = 1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ggg83", levelState);
        editor.apply();
        // Persists hammerCount again, so a hammer spent just before this call is saved even if the
        // app is closed during the two-second wait.
        SharedPreferences prefz = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor Editor2 = prefz.edit();
        Editor2.putInt("skp", hammerCount);
        Editor2.apply();


        // After 2000 ms, TimerLevel.onFinish builds and shows the end dialog.
        timer.start();
    }

    /**
     * CountDownTimer of 2000 ms with 1000 ms ticks. onTick does nothing, so the timer only delays
     * onFinish.
     */
    public final class TimerLevel extends CountDownTimer {
        public TimerLevel() {
            super(2000,1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {}

        @Override
        public final void onFinish() {
            // Replaces the dialog field, including any hammer prompt previously stored there.
            dialog = new Dialog(Levela83.this);
            // Value 0 means the puzzle was solved by rotation, so the dialog3 layout is used.
            // Value 1 means a hammer was spent, so dialog_levelskip is used. Both write the
            // matching dialogType under "edFs83".
            if(interstitialShown==0){
                dialog.setContentView(R.layout.dialog3);
                dialogType=0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editorr = prefs.edit();
                editorr.putInt("edFs83", dialogType);
                editorr.apply();
            }
            if(interstitialShown==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType=1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editorr = prefs.edit();
                editorr.putInt("edFs83", dialogType);
                editorr.apply();
            }

            // Cannot be cancelled by touching outside or by back, so the player must choose one of
            // the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both layouts must contain buttons with ids bale and naxer, or findViewById returns
            // null and setting their listeners fails.
            Button iPlay = (Button) dialog.findViewById(R.id.bale);
            Button iClose = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();


            // Continues to Levela84. With no interstitial loaded at tap time, it navigates
            // immediately. With one loaded, it shows the ad and navigates 500 ms later.
            iPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela83.this);
                                Intent myIntent = new Intent(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext(), com.valvono.findandspellkhdev.LevelsIn.Levela84.class);
                                com.valvono.findandspellkhdev.LevelsIn.Levela83.this.startActivity(myIntent);
                                // finish() removes this level from the back stack before the
                                // dialog is dismissed.
                                com.valvono.findandspellkhdev.LevelsIn.Levela83.this.finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);
                    if (mInterstitialAd == null) {
                        Intent myIntent = new Intent(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext(), com.valvono.findandspellkhdev.LevelsIn.Levela84.class);
                        com.valvono.findandspellkhdev.LevelsIn.Levela83.this.startActivity(myIntent);
                        com.valvono.findandspellkhdev.LevelsIn.Levela83.this.finish();
                        dialog.dismiss();
                    }
                }
            });

            // Leaves to MainActivity and finishes this level, just as the home button does.
            iClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intnt = new Intent(com.valvono.findandspellkhdev.LevelsIn.Levela83.this.getApplicationContext(), MainActivity.class);
                    com.valvono.findandspellkhdev.LevelsIn.Levela83.this.startActivity(intnt);
                    com.valvono.findandspellkhdev.LevelsIn.Levela83.this.finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Back is swallowed on this screen, both during the puzzle and while the end dialog is
     * pending.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from building a dialog after the activity is
        // destroyed. The sound pool is released afterwards, and the null check covers an early
        // destroy before it was created.
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Handles tile taps only. The tile sound plays for any view routed here, then the branch whose
     * tile matches v rotates it one quarter turn and re-checks the solution.
     */
    @Override
    public void onClick(View v) {

        soundOn = settingsPrefs.getBoolean("dang", true);
        if (soundOn){
            soundPool.play(tileSound,1,1,0,0,1);}
        if (v == shape1){
            // Animates from the current angle to 90 more, pivoting at the tile's centre in pixels.
            // The width and height are 0 before layout, so the pivot would then be the top-left
            // corner.
            RotateAnimation rotate = new RotateAnimation(
                    shape1Angle, shape1Angle+90,
                    shape1.getWidth() / 2, shape1.getHeight() / 2);
            // Example: at 270 the animation runs from 270 to 360. The field becomes 360, then the
            // modulo below turns it into 0, so stored angles cycle 0, 90, 180, 270.
            shape1Angle = shape1Angle+90;
            // UiHelper.startSpinAnimation receives the animation with a 0 ms value and true before
            // the tile starts it.
            UiHelper.startSpinAnimation(shape1, rotate, 0L, true);
            shape1.startAnimation(rotate);
            shape1Angle = shape1Angle % 360;
            checkSolved();
        }
        if (v == shape2){
            RotateAnimation rotate = new RotateAnimation(
                    shape2Angle, shape2Angle+90,
                    shape2.getWidth() / 2, shape2.getHeight() / 2);
            shape2Angle = shape2Angle+90;
            UiHelper.startSpinAnimation(shape2, rotate, 0L, true);
            // For this tile, checkSolved runs before the modulo, so it can see 360 instead of 0.
            // The target here is 180, so the result of the check is the same either way.
            checkSolved();
            shape2.startAnimation(rotate);
            shape2Angle = shape2Angle % 360;
        }
        if (v == shape3){
            RotateAnimation rotate = new RotateAnimation(
                    shape3Angle, shape3Angle+90,
                    shape3.getWidth() / 2, shape3.getHeight() / 2);
            shape3Angle = shape3Angle+90;
            UiHelper.startSpinAnimation(shape3, rotate, 0L, true);
            shape3.startAnimation(rotate);
            shape3Angle = shape3Angle % 360;
            checkSolved();
        }
        if (v == shape4){
            RotateAnimation rotate = new RotateAnimation(
                    shape4Angle, shape4Angle+90,
                    shape4.getWidth() / 2, shape4.getHeight() / 2);
            shape4Angle = shape4Angle+90;
            UiHelper.startSpinAnimation(shape4, rotate, 0L, true);
            shape4.startAnimation(rotate);
            shape4Angle = shape4Angle % 360;
            checkSolved();
        }
        if (v == shape5){
            RotateAnimation rotate = new RotateAnimation(
                    shape5Angle, shape5Angle+90,
                    shape5.getWidth() / 2, shape5.getHeight() / 2);
            shape5Angle = shape5Angle+90;
            UiHelper.startSpinAnimation(shape5, rotate, 0L, true);
            shape5.startAnimation(rotate);
            shape5Angle = shape5Angle % 360;
            checkSolved();
        }
        if (v == shape6){
            RotateAnimation rotate = new RotateAnimation(
                    shape6Angle, shape6Angle+90,
                    shape6.getWidth() / 2, shape6.getHeight() / 2);
            shape6Angle = shape6Angle+90;
            UiHelper.startSpinAnimation(shape6, rotate, 0L, true);
            shape6.startAnimation(rotate);
            shape6Angle = shape6Angle % 360;
            checkSolved();
        }
        if (v == shape8){
            RotateAnimation rotate = new RotateAnimation(
                    shape8Angle, shape8Angle+90,
                    shape8.getWidth() / 2, shape8.getHeight() / 2);
            shape8Angle = shape8Angle+90;
            UiHelper.startSpinAnimation(shape8, rotate, 0L, true);
            shape8.startAnimation(rotate);
            shape8Angle = shape8Angle % 360;
            checkSolved();
        }
        if (v == shape9){
            RotateAnimation rotate = new RotateAnimation(
                    shape9Angle, shape9Angle+90,
                    shape9.getWidth() / 2, shape9.getHeight() / 2);
            shape9Angle = shape9Angle+90;
            UiHelper.startSpinAnimation(shape9, rotate, 0L, true);
            shape9.startAnimation(rotate);
            shape9Angle = shape9Angle % 360;
            checkSolved();
        }
        if (v == shape10){
            RotateAnimation rotate = new RotateAnimation(
                    shape10Angle, shape10Angle+90,
                    shape10.getWidth() / 2, shape10.getHeight() / 2);
            shape10Angle = shape10Angle+90;
            UiHelper.startSpinAnimation(shape10, rotate, 0L, true);
            shape10.startAnimation(rotate);
            shape10Angle = shape10Angle % 360;
            checkSolved();
        }
        if (v == shape11){
            RotateAnimation rotate = new RotateAnimation(
                    shape11Angle, shape11Angle+90,
                    shape11.getWidth() / 2, shape11.getHeight() / 2);
            shape11Angle = shape11Angle+90;
            UiHelper.startSpinAnimation(shape11, rotate, 0L, true);
            shape11.startAnimation(rotate);
            shape11Angle = shape11Angle % 360;
            checkSolved();
        }
        if (v == shape12){
            RotateAnimation rotate = new RotateAnimation(
                    shape12Angle, shape12Angle+90,
                    shape12.getWidth() / 2, shape12.getHeight() / 2);
            shape12Angle = shape12Angle+90;
            UiHelper.startSpinAnimation(shape12, rotate, 0L, true);
            shape12.startAnimation(rotate);
            shape12Angle = shape12Angle % 360;
            checkSolved();
        }
        if (v == shape13){
            RotateAnimation rotate = new RotateAnimation(
                    shape13Angle, shape13Angle+90,
                    shape13.getWidth() / 2, shape13.getHeight() / 2);
            shape13Angle = shape13Angle+90;
            UiHelper.startSpinAnimation(shape13, rotate, 0L, true);
            shape13.startAnimation(rotate);
            shape13Angle = shape13Angle % 360;
            checkSolved();
        }
        if (v == shape14){
            RotateAnimation rotate = new RotateAnimation(
                    shape14Angle, shape14Angle+90,
                    shape14.getWidth() / 2, shape14.getHeight() / 2);
            shape14Angle = shape14Angle+90;
            UiHelper.startSpinAnimation(shape14, rotate, 0L, true);
            shape14.startAnimation(rotate);
            shape14Angle = shape14Angle % 360;
            checkSolved();
        }
        if (v == shape15){
            RotateAnimation rotate = new RotateAnimation(
                    shape15Angle, shape15Angle+90,
                    shape15.getWidth() / 2, shape15.getHeight() / 2);
            shape15Angle = shape15Angle+90;
            UiHelper.startSpinAnimation(shape15, rotate, 0L, true);
            shape15.startAnimation(rotate);
            shape15Angle = shape15Angle % 360;
            checkSolved();
        }
        if (v == shape17){
            RotateAnimation rotate = new RotateAnimation(
                    shape17Angle, shape17Angle+90,
                    shape17.getWidth() / 2, shape17.getHeight() / 2);
            shape17Angle = shape17Angle+90;
            UiHelper.startSpinAnimation(shape17, rotate, 0L, true);
            shape17.startAnimation(rotate);
            shape17Angle = shape17Angle % 360;
            checkSolved();
        }
        if (v == shape18){
            RotateAnimation rotate = new RotateAnimation(
                    shape18Angle, shape18Angle+90,
                    shape18.getWidth() / 2, shape18.getHeight() / 2);
            shape18Angle = shape18Angle+90;
            UiHelper.startSpinAnimation(shape18, rotate, 0L, true);
            shape18.startAnimation(rotate);
            shape18Angle = shape18Angle % 360;
            checkSolved();
        }
        if (v == shape20){
            RotateAnimation rotate = new RotateAnimation(
                    shape20Angle, shape20Angle+90,
                    shape20.getWidth() / 2, shape20.getHeight() / 2);
            shape20Angle = shape20Angle+90;
            UiHelper.startSpinAnimation(shape20, rotate, 0L, true);
            shape20.startAnimation(rotate);
            shape20Angle = shape20Angle % 360;
            checkSolved();
        }
        if (v == shape21){
            RotateAnimation rotate = new RotateAnimation(
                    shape21Angle, shape21Angle+90,
                    shape21.getWidth() / 2, shape21.getHeight() / 2);
            shape21Angle = shape21Angle+90;
            UiHelper.startSpinAnimation(shape21, rotate, 0L, true);
            shape21.startAnimation(rotate);
            shape21Angle = shape21Angle % 360;
            checkSolved();
        }
        if (v == shape22){
            RotateAnimation rotate = new RotateAnimation(
                    shape22Angle, shape22Angle+90,
                    shape22.getWidth() / 2, shape22.getHeight() / 2);
            shape22Angle = shape22Angle+90;
            UiHelper.startSpinAnimation(shape22, rotate, 0L, true);
            shape22.startAnimation(rotate);
            shape22Angle = shape22Angle % 360;
            checkSolved();
        }
        if (v == shape23){
            RotateAnimation rotate = new RotateAnimation(
                    shape23Angle, shape23Angle+90,
                    shape23.getWidth() / 2, shape23.getHeight() / 2);
            shape23Angle = shape23Angle+90;
            UiHelper.startSpinAnimation(shape23, rotate, 0L, true);
            shape23.startAnimation(rotate);
            shape23Angle = shape23Angle % 360;
            checkSolved();
        }
        if (v == shape24){
            RotateAnimation rotate = new RotateAnimation(
                    shape24Angle, shape24Angle+90,
                    shape24.getWidth() / 2, shape24.getHeight() / 2);
            shape24Angle = shape24Angle+90;
            UiHelper.startSpinAnimation(shape24, rotate, 0L, true);
            shape24.startAnimation(rotate);
            shape24Angle = shape24Angle % 360;
            checkSolved();
        }
        if (v == shape25){
            RotateAnimation rotate = new RotateAnimation(
                    shape25Angle, shape25Angle+90,
                    shape25.getWidth() / 2, shape25.getHeight() / 2);
            shape25Angle = shape25Angle+90;
            UiHelper.startSpinAnimation(shape25, rotate, 0L, true);
            shape25.startAnimation(rotate);
            shape25Angle = shape25Angle % 360;
            checkSolved();
        }
    }

    /**
     * Writes every tile angle under the same keys onCreate reads back, so a recreated activity
     * shows the tiles where they were. Level completion itself is stored in preferences, not here.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("ANGLE1", shape1Angle);
        outState.putInt("ANGLE2", shape2Angle);
        outState.putInt("ANGLE3", shape3Angle);
        outState.putInt("ANGLE4", shape4Angle);
        outState.putInt("ANGLE5", shape5Angle);
        outState.putInt("ANGLE6", shape6Angle);
        outState.putInt("ANGLE8", shape8Angle);
        outState.putInt("ANGLE9", shape9Angle);
        outState.putInt("ANGLE10", shape10Angle);
        outState.putInt("ANGLE11", shape11Angle);
        outState.putInt("ANGLE12", shape12Angle);
        outState.putInt("ANGLE13", shape13Angle);
        outState.putInt("ANGLE14", shape14Angle);
        outState.putInt("ANGLE15", shape15Angle);
        outState.putInt("ANGLE17", shape17Angle);
        outState.putInt("ANGLE18", shape18Angle);
        outState.putInt("ANGLE20", shape20Angle);
        outState.putInt("ANGLE21", shape21Angle);
        outState.putInt("ANGLE22", shape22Angle);
        outState.putInt("ANGLE23", shape23Angle);
        outState.putInt("ANGLE24", shape24Angle);
        outState.putInt("ANGLE25", shape25Angle);
        super.onSaveInstanceState(outState);
    }

}
