/*
 * Runs one tap-sequence puzzle level. The nine letter buttons feed onClick, which advances three
 * counters in stages, and updateBulbs lights one bulb per finished stage, calling markSolved when
 * the last stage is done. The first tap starts TimeoutTimer; if the sequence is not finished
 * before it runs out, all progress is cleared and ButtonReenableTimer locks the letters briefly
 * before unlocking them. markSolved can be reached by the puzzle or by spending a hammer; it
 * freezes the screen, saves progress to the default SharedPreferences and starts SkipDialogTimer,
 * whose dialog leads on to Levela56 or back to MainActivity. The hint buttons reveal text in two
 * steps and then a video link, showing interstitial and rewarded ads along the way when they are
 * loaded.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import java.util.concurrent.TimeUnit;

import com.google.android.gms.ads.rewarded.RewardedAd;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import util.LocaleWrapper;
import util.PrefsHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.ads.NoOpCallback1;
import app.ads.ViewAudioUtils;
import app.ads.ButtonTextWriter;
import app.ads.InterstitialLoader55;
import app.ads.ShowableAdLoaderSeven;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

/**
 * Implements View.OnClickListener so the nine letter buttons share one onClick. Every other button
 * gets its own anonymous listener in onCreate.
 */
public class Levela55 extends AppCompatActivity implements View.OnClickListener {

    public Button letterButton1;
    public Button letterButton2;
    public Button letterButton3;
    public Button letterButton4;
    public Button letterButton5;
    public Button letterButton6;
    public Button letterButton7;
    public Button letterButton8;
    public Button letterButton9;
    public Button hammerButton;

    /**
     * Progress within each stage. updateBulbs lights bulb one when tapCount1 reaches 2, bulb two
     * when tapCount2 reaches 3, and bulb three when tapCount3 reaches 6.
     */
    public int tapCount1;
    public int tapCount2;
    public int tapCount3;

    /**
     * Stage whose counter onClick advances: 0, 1 or 2. updateBulbs derives it again from the
     * counters after every tap, so a wrong tap never loses a stage that is already complete. Only
     * TimeoutTimer clears everything.
     */
    public int selectedGroup;
    public ImageView bulbImage1;
    public ImageView bulbImage2;
    public ImageView bulbImage3;

    public TextView levelTitle;

    public TextView timerText;

    /**
     * Sound ids returned by SoundPool.load. Playback is attempted only when the "dang" preference
     * is true. It is read fresh on each click, so a changed setting applies at once.
     */
    public SoundPool soundPool;
    public int qflSoundId;
    public int clickSoundId;
    public int chimeSoundId;

    public LinearLayout qflLayout;
    public Boolean soundEnabled;
    public TextView hintText;

    public SharedPreferences soundPrefs;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;

    /**
     * Loaded from ggg55 in onCreate. markSolved checks it before setting it to 1, so fthw is
     * written only on the level's first solve.
     */
    public int levelSolved = 0;
    public int levelNumber;

    /**
     * True until the first tap of an attempt, so only that tap starts TimeoutTimer. The onFinish
     * methods of both TimeoutTimer and ButtonReenableTimer set it back to true.
     */
    public Boolean clickEnabled = true;

    public Button homeButton;

    /**
     * Hammers owned, loaded from "skp". Spending one solves the level outright through markSolved.
     */
    public int hammerCount;
    /**
     * Set to 1 when a hammer solved the level. SkipDialogTimer uses it to choose the end-dialog
     * layout and the value stored in edFs55.
     */
    public int hammerUsed;

    /**
     * Shared by every dialog this screen opens. Each new dialog replaces the reference, so a later
     * dismiss() acts on the most recently created one.
     */
    public Dialog dialog;
    public SkipDialogTimer skipDialogTimer;
    public TimeoutTimer timeoutTimer;
    public ButtonReenableTimer buttonReenableTimer;

    public Button hintPart1;

    public Button hintYouTube;

    public Button hintPart2;

    public AlphaAnimation alph;

    /**
     * Copied into edFs55 when the end dialog appears: 0 after a normal solve, 1 after a hammer
     * solve.
     */
    public int skipL = 0;
    public String youtubeLink = "https://youtube.com/shorts/_5iTPdfUgxY";

    /**
     * A null value means no interstitial is ready. Every show() call on it in this class is
     * guarded by a null check.
     */
    public InterstitialAd intel;

    /**
     * A null value means no rewarded ad is ready. The hammer dialog clears it after showing; the
     * hint dialog does not.
     */
    public RewardedAd videoAd;

    public SharedPreferences prefs;


    /**
     * Wraps the incoming context through LocaleWrapper before the activity attaches it, so later
     * resource and string lookups go through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }





    /**
     * Binds views, starts the ad loads, reads saved progress and hammers, builds the timers and
     * sound pool, and then attaches listeners. No button responds until this has run.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev55);

        hintPart1 = (Button)findViewById(R.id.hint1);
        hintPart2 = (Button)findViewById(R.id.hint22);



        qflLayout = (LinearLayout)findViewById(R.id.qflaka);

        levelTitle = (TextView)findViewById(R.id.level_title2);
        hintText = (TextView)findViewById(R.id.hintText);

        hintYouTube =(Button)findViewById(R.id.youtube);

        hammerButton = (Button)findViewById(R.id.hammer);
        // The video button stays disabled until the reward from the second hint enables it.
        hintYouTube.setEnabled(false);


        homeButton = (Button)findViewById(R.id.hint);




        letterButton1 = (Button) findViewById(R.id.baonpass11);
        letterButton2 = (Button) findViewById(R.id.baonpass12);
        letterButton3 = (Button) findViewById(R.id.baonpass13);
        letterButton4 = (Button) findViewById(R.id.baonpass14);
        letterButton5 = (Button) findViewById(R.id.baonpass15);
        letterButton6 = (Button) findViewById(R.id.baonpass16);
        letterButton7 = (Button) findViewById(R.id.baonpass17);
        letterButton8 = (Button) findViewById(R.id.baonpass18);
        letterButton9 = (Button) findViewById(R.id.baonpass19);

        bulbImage1 = (ImageView)findViewById(R.id.smallBulb1);
        bulbImage2 = (ImageView)findViewById(R.id.smallBulb2);
        bulbImage3 = (ImageView)findViewById(R.id.smallBulb3);

        timerText = (TextView)findViewById(R.id.txtTimer);
        // The same label is restored by ButtonReenableTimer between attempts.
        timerText.setText("02 sec");

        letterButton1.setOnClickListener(this);
        letterButton2.setOnClickListener(this);
        letterButton3.setOnClickListener(this);
        letterButton4.setOnClickListener(this);
        letterButton5.setOnClickListener(this);
        letterButton6.setOnClickListener(this);
        letterButton7.setOnClickListener(this);
        letterButton8.setOnClickListener(this);
        letterButton9.setOnClickListener(this);


        /**         Ads         */
        MobileAds.initialize(this, new NoOpCallback1());

        // Three separate requests are built: a rewarded ad used by the hammer and second-hint
        // dialogs, an interstitial used by the first hint, the video button and the next-level
        // button, and the banner.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        RewardedAd.load(this, getString(R.string.reward_hammer), request, new ShowableAdLoaderSeven(this));


        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest request2 = builder2.build();
        InterstitialAd.load(this, getString(R.string.InterID), request2, new InterstitialLoader55(this));

        AdView adView;
        adView = findViewById(R.id.adView);
        AdRequest.Builder builder3 = new AdRequest.Builder();
        AdRequest request3 = builder3.build();
        adView.loadAd(request3);
        alph = new AlphaAnimation(0.5F, 1.0F);
        alph.setInterpolator(new DecelerateInterpolator());
        alph.setDuration(300);

        /// Get Perefrence
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // soundPrefs and settingsPrefs both point at the default preferences. They are split by
        // role: soundPrefs is read for the "dang" sound flag, settingsPrefs for the
        // "activity_setting" vibration flag.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator)this.getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences save = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le55);
        // ggg55 is 1 once this level has been solved; the default of 0 means unsolved.
        levelSolved = save.getInt("ggg55", 0);

        /*     Timer       */
        skipDialogTimer = new SkipDialogTimer();
        // Each timer is built once and restarted with start(). markSolved cancels the two gameplay
        // timers.
        timeoutTimer = new TimeoutTimer();
        buttonReenableTimer = new ButtonReenableTimer();


        /*      sound          */
        int maxStream = 2;
        // The pool allows at most two simultaneous streams for the short click, chime and solve
        // sounds.
        soundPool = SoundAnimationUtils.createSoundPool(maxStream, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        clickSoundId =soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId =soundPool.load(this, R.raw.chime, 1);





        SharedPreferences skp = PreferenceManager.getDefaultSharedPreferences(this);

        // The persisted hammer count. markSolved and UserReward write it back under the same key.
        hammerCount= skp.getInt("skp", 0);

        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


        // Leaves for MainActivity and finishes this activity. Because onBackPressed ignores the
        // back key, this button is the in-level way out during play.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);

                if(soundEnabled){
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

                finish();



            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, one is spent, the label is updated and the level is
                // solved at once. For example, 2 hammers become 1, and markSolved then saves 1 to
                // "skp".
                if(hammerCount >= 1){
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if(soundEnabled) {
                        soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    markSolved();
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after markSolved returns. That is still in time, because SkipDialogTimer
                    // reads it only when its 2-second countdown finishes.
                    hammerUsed = 1;
                }
                else if(hammerCount <=0){
                    dialog = new Dialog(Levela55.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer =(Button) dialog.findViewById(R.id.naxer);
                    dialog.show();



                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // Delayed second attempt to show the ad. videoAd is cleared right
                            // after the immediate show below, so this finds null and does nothing
                            // unless videoAd has been set again within 500 ms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (videoAd != null) {
                                        videoAd.show(Levela55.this, new UserReward());

                                    }
                                }
                            }, 500);

                            if (videoAd != null) {
                                videoAd.show(Levela55.this, new UserReward());
                                // Clearing the reference means one loaded rewarded ad is not shown
                                // twice from this dialog.
                                videoAd = null;



                            }

                        }
                    });

                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining leaves hammerCount at zero and returns to the running
                            // level.
                            dialog.dismiss();
                        }
                    });


                }
            }
        });

        // The first hint text is revealed at once, whether or not an ad is loaded. If an
        // interstitial is ready 500 ms later, it is shown and the same view changes are repeated,
        // which leaves the screen as it already is.
        hintPart1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (intel != null){
                            intel.show(Levela55.this);
                                    hintText.setVisibility(View.VISIBLE);
                                    hintText.setText(R.string.l55a);

                                    // Swaps the first hint button for the second, so the hints are
                                    // taken once each and in order.
                                    hintPart1.setVisibility(View.GONE);
                                    hintPart1.setEnabled(false);
                                    hintPart2.setEnabled(true);
                                    hintPart2.setVisibility(View.VISIBLE);
                        }else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l55a);

                hintPart1.setVisibility(View.GONE);
                hintPart1.setEnabled(false);
                hintPart2.setEnabled(true);
                hintPart2.setVisibility(View.VISIBLE);




            }
        });
        // The second hint costs a rewarded video. Text l55b and the video button are granted only
        // inside onUserEarnedReward, so an ad closed without earning the reward leaves them
        // locked.
        hintPart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela55.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer =(Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if(soundEnabled){
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }

                        // After 500 ms the rewarded ad is shown if one is loaded; otherwise a
                        // toast reports the problem. The dialog stays open until the reward
                        // arrives or naxer is tapped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (videoAd != null) {
                                    videoAd.show(Levela55.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) { // the user finished watching the ad
                                            hintText.setText(R.string.l55b);
                                            // Only clickability is removed, so the button stays
                                            // visible but does nothing after the second hint.
                                            hintPart2.setClickable(false);

                                            hintYouTube.setEnabled(true);
                                            hintYouTube.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),R.string.dugmay_youtube,Toast.LENGTH_SHORT).show();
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

                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });



            }
        });








        // adReady is captured at tap time to choose one path. If an ad was ready, the link opens
        // after the interstitial 500 ms later. If not, the link opens at once. If the ad becomes
        // null within those 500 ms, neither path opens the link and only the log entry is written.
        hintYouTube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled){
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                final boolean adReady = intel != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adReady && intel != null){
                            intel.show(Levela55.this);
                            Intent youtubeVideo = new Intent(Intent.ACTION_VIEW , Uri.parse(youtubeLink));
                            startActivity(youtubeVideo);
                            Log.i("Video", "Video Playing....");
                        }else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (!adReady) {
                Intent youtubeVideo = new Intent(Intent.ACTION_VIEW , Uri.parse(youtubeLink));
                startActivity(youtubeVideo);
                Log.i("Video", "Video Playing....");
                }
            }
        });






    }

    /**
     * Back presses are ignored. The home button and the end dialog's two choices are the in-app
     * ways to leave the level.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Stops the pending end-dialog countdown so it does not build a Dialog on this destroyed
     * activity, and releases the SoundPool's loaded sounds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        skipDialogTimer.cancel();
        soundPool.release();
    }



    /**
     * Each letter either advances the current stage's counter or resets it. Stage 0 counts buttons
     * 1 and 6. Stage 1 counts buttons 6, 7 and 9. Stage 2 counts buttons 1, 2, 5, 6, 7 and 9. Any
     * other button zeroes that stage's counter.
     */
    public void onClick(View v) {

        // Only the first tap of an attempt starts the 3-second countdown. Later taps find
        // clickEnabled false, so the deadline is not pushed back.
        if(clickEnabled){
            timeoutTimer.start();
        }
        clickEnabled = false;

        soundEnabled = soundPrefs.getBoolean("dang", true);

        if(soundEnabled){
            soundPool.play(chimeSoundId, 1, 1, 0, 0, 1);
        }

        // The stage checks run from the lowest stage up, and they can only drop selectedGroup to
        // 0, never raise it. So each tap changes exactly one stage's counter before updateBulbs
        // runs.
        if (v == letterButton1) {

        if (selectedGroup == 0) {
        tapCount1++;
        }
        if (selectedGroup == 1) {
    // updateBulbs undoes this drop to stage 0: it sees tapCount1 still at 2 and returns to stage
    // 1. Only tapCount2 is lost.
    tapCount2 =0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }


        if (v == letterButton2) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2 = 0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }
        if (v == letterButton3) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2 = 0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    // Likewise, updateBulbs restores stage 2 from tapCount1 == 2 and tapCount2 == 3, so a wrong
    // tap here clears only tapCount3.
    tapCount3 = 0;
    selectedGroup = 0;
    }
        updateBulbs();
    }
        if (v == letterButton4) {
        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2 = 0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    tapCount3 = 0;
    selectedGroup = 0;
    }
        updateBulbs();
    }
        if (v == letterButton5) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2 = 0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }
        // Button 6 counts in every stage. Eleven taps on it within the time limit solve the level:
        // taps 1–2 bring tapCount1 to 2 (stage 1), taps 3–5 bring tapCount2 to 3 (stage 2), and
        // taps 6–11 bring tapCount3 to 6.
        if (v == letterButton6) {

        if (selectedGroup == 0) {
        tapCount1++;
        }
        if (selectedGroup == 1) {
    tapCount2++;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }
        if (v == letterButton7) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2++;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }
        if (v == letterButton8) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2 = 0;
    selectedGroup = 0;
    }
        if (selectedGroup == 2) {
    tapCount3 = 0;
    selectedGroup = 0;
    }
        updateBulbs();
    }
        if (v == letterButton9) {

        if (selectedGroup == 0) {
        tapCount1 = 0;
        }
        if (selectedGroup == 1) {
    tapCount2++;
    }
        if (selectedGroup == 2) {
    tapCount3++;
    }
        updateBulbs();
    }
}

    // Lights each bulb once its sequence is complete; the third one solves the level.
    public final void updateBulbs() {
        // The checks run in stage order, so the last satisfied one wins. With tapCount1 = 2 and
        // tapCount2 = 3, selectedGroup ends at 2 even if onClick had set it to 0.
        if (tapCount1 == 2) {
            bulbImage1.setBackgroundResource(R.drawable.small_green_bulb);
            selectedGroup = 1;
        }
        if (tapCount2 == 3) {
            bulbImage2.setBackgroundResource(R.drawable.small_green_bulb);
            selectedGroup = 2;
        }
        if (tapCount3 == 6) {
            bulbImage3.setBackgroundResource(R.drawable.small_green_bulb);

            soundEnabled = soundPrefs.getBoolean("dang", true);

            if(soundEnabled){
                soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in: "activity_setting" defaults to false, and the buzz lasts 400
            // ms.
            if(PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)){
                vibrator.vibrate(400);
            }
            qflLayout.setBackgroundResource(R.drawable.opened_qf);

            markSolved();
        }

        // Bulbs for unfinished stages are set to off on every tap, so a counter cleared by a wrong
        // tap also darkens its bulb.
        if (tapCount1 != 2) {
            bulbImage1.setBackgroundResource(R.drawable.small_off_bulb);
        }
        if (tapCount2 != 3) {
            bulbImage2.setBackgroundResource(R.drawable.small_off_bulb);
        }
        if (tapCount3 != 6) {
            bulbImage3.setBackgroundResource(R.drawable.small_off_bulb);
        }
    }
    /**
     * Shared end point for the puzzle and the hammer. Every button is made unclickable, so no tap
     * can change state between the solve and the end dialog, and then progress is persisted.
     */
    public final void markSolved(){
        // Cancelling both timers stops a pending timeout from clearing the solved counters, or
        // re-enabling the letters, during the 2-second wait.
        timeoutTimer.cancel();
        buttonReenableTimer.cancel();
        homeButton.setClickable(false);
        hintPart1.setClickable(false);
        hintPart2.setClickable(false);
        hintYouTube.setClickable(false);
        hammerButton.setClickable(false);

        letterButton1.setClickable(false);
        letterButton2.setClickable(false);
        letterButton3.setClickable(false);
        letterButton4.setClickable(false);
        letterButton5.setClickable(false);
        letterButton6.setClickable(false);
        letterButton7.setClickable(false);
        letterButton8.setClickable(false);
        letterButton9.setClickable(false);

        // fthw is set to 55 only the first time this level is solved (levelSolved was loaded from
        // ggg55), so replays leave it unchanged.
        if(levelSolved == 0) {
            levelNumber = 55;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply(); // Apply the changes to the shared preferences.
        }

        levelSolved = 1 ;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ggg55", levelSolved);
        editor.apply();

        SharedPreferences sh = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor e = sh.edit();
        // Saves the current hammer count, so a hammer spent on this level stays spent.
        e.putInt("skp", hammerCount);
        e.apply();


        // The end dialog follows 2 seconds later, from SkipDialogTimer.onFinish.
        skipDialogTimer.start();

    }

    /**
     * Three-second limit for one attempt, started by the first letter tap. It ticks once per
     * second to update timerText.
     */
    public final class TimeoutTimer extends CountDownTimer {
        public TimeoutTimer() {
            super(3000, 1000);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Computes the seconds left within the current minute. For 1990 ms, toSeconds gives 1
            // and the minute part gives 0, so the label reads "01 sec".
            String millis = String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
            System.out.println(millis);
            timerText.setText(millis + " sec");
        }
        /**
         * Clears every counter and bulb and locks the letters. ButtonReenableTimer unlocks them
         * 1.5 s later for a fresh attempt.
         */
        @Override
        public void onFinish() {
            clickEnabled = true;

            // Resetting selectedGroup together with the counters makes the next attempt start at
            // stage 0.
            selectedGroup = 0;
            tapCount1 = 0;
            tapCount2 =0;
            tapCount3 = 0;


            bulbImage1.setBackgroundResource(R.drawable.small_off_bulb);
            bulbImage2.setBackgroundResource(R.drawable.small_off_bulb);
            bulbImage3.setBackgroundResource(R.drawable.small_off_bulb);

            timerText.setText("Time out");

            letterButton1.setClickable(false);
            letterButton2.setClickable(false);
            letterButton3.setClickable(false);
            letterButton4.setClickable(false);
            letterButton5.setClickable(false);
            letterButton6.setClickable(false);
            letterButton7.setClickable(false);
            letterButton8.setClickable(false);
            letterButton9.setClickable(false);



            buttonReenableTimer.start();
        }
    }
    /**
     * Lockout of 1.5 seconds after a timeout. onTick is empty; only onFinish does work.
     */
    public final class ButtonReenableTimer extends CountDownTimer {
        public ButtonReenableTimer() {
            super(1500, 1000);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // Restores the first-tap state, so the next letter tap starts a new TimeoutTimer.
            clickEnabled = true;

            letterButton1.setClickable(true);
            letterButton2.setClickable(true);
            letterButton3.setClickable(true);
            letterButton4.setClickable(true);
            letterButton5.setClickable(true);
            letterButton6.setClickable(true);
            letterButton7.setClickable(true);
            letterButton8.setClickable(true);
            letterButton9.setClickable(true);

            timerText.setText("02 sec");

        }
    }
    /**
     * Delay between a solve and the end dialog; only onFinish does work.
     */
    public final class SkipDialogTimer extends CountDownTimer{
        public SkipDialogTimer() {
            super(2000,1000);
        }

        @Override
        public void onTick(long l) {


        }

        /**
         * Builds the end dialog. The layout and the stored edFs55 value depend on whether a hammer
         * solved the level (hammerUsed 1) or the puzzle did (hammerUsed 0).
         */
        @Override
        public void onFinish() {

            dialog = new Dialog(Levela55.this);

            if(hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipL = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs55", skipL);
                editor.apply();

            }
            if(hammerUsed ==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipL = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs55", skipL);
                editor.apply();
            }

            dialog.setCanceledOnTouchOutside(false);
            // Cannot be cancelled by a touch outside or by back, so the player must choose either
            // the next level or the menu.
            dialog.setCancelable(false);

            Button Bale = (Button) dialog.findViewById(R.id.bale);
            Button Naxer =(Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Moves on to Levela56 using the same ready-at-tap rule as the video button. If an ad
            // was ready, the interstitial and the next level follow after 500 ms; otherwise the
            // next level opens at once.
            Bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final boolean adReady = intel != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adReady && intel != null){
                                intel.show(Levela55.this);
                                Intent intent = new Intent(getApplicationContext(), Levela56.class);
                                startActivity(intent);

                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (!adReady) {
                    Intent intent = new Intent(getApplicationContext(), Levela56.class);
                    startActivity(intent);

                    finish();
                    dialog.dismiss();
                    }

                }
            });
            // Returns to MainActivity and finishes this level.
            Naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent menu = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(menu);

                    finish();
                    dialog.dismiss();
                }
            });



        }
    }

    /**
     * Reward callback for the hammer dialog. It replaces hammerCount with the reward amount rather
     * than adding to it; this dialog opens only at zero hammers, so an amount of 1 gives exactly 1
     * hammer.
     */
    public class UserReward implements OnUserEarnedRewardListener {
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            // Handle the reward.
            hammerCount = rewardItem.getAmount();

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor e = sharedPreferences.edit();
            // This editor is not applied here; it is passed on to UiLogHelper.updateCounterButton
            // together with the new count and the hammer button.
            e.putInt("skp", hammerCount);

            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, e);


            // Closes whichever dialog the shared field currently holds, normally the hammer offer
            // that started this ad.
            dialog.dismiss();

            // The toast text is fixed at one hammer, whatever getAmount() returned.
            Toast.makeText(getApplicationContext(), "you get " +"1 Hammer", Toast.LENGTH_SHORT).show();
        }
    }
}
