/*
 * Runs one puzzle level in which the player advances four small bulbs through a sequence of long
 * presses on a fingerprint button and taps on two buttons that take turns being visible. onCreate
 * binds the views, reads the saved hammer count and solved flag from the default
 * SharedPreferences, requests rewarded and interstitial ads and wires every listener. The puzzle
 * state lives in the bulb flag fields, which the long-press listener and onClick move forward step
 * by step. Reaching the last step, or spending a hammer, calls startLevel, which locks the
 * controls, saves progress and starts NextLevelTimer. That timer's onFinish shows the finish
 * dialog, which leads to Levela18 or back to MainActivity, while the hint and hammer dialogs hand
 * out rewards through the ads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.AdLoadNullCallback6;
import app.ads.FadeAnimationHelper;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.ThetaInterstitialLoader;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela17 extends AppCompatActivity implements View.OnClickListener {
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    public SharedPreferences settingsPrefs;
public SharedPreferences defaultPrefs;
    public SharedPreferences prefs;

    public Dialog dialog;

    public Button firstHintButton, secondHintButton, menuButton, hammerButton,
            firstEdButton, secondEdButton, fingerPrintButton, youtubeButton;
    public TextView titleText, hintTextView;

   /**
    * Written to "edFs17" in NextLevelTimer.onFinish: 0 for the normal finish dialog and 1 for the
    * skip dialog.
    */
   public int dialogKind = 0;
   /**
    * Loaded from "ggg17"; 0 means the level has not been finished before, and startLevel sets it
    * to 1 and saves it.
    */
   public int started = 0;
   public int level;
   /**
    * Number of hammers, loaded from and saved back to "skp"; one hammer skips the puzzle through
    * startLevel.
    */
   public int hammerCount;
   /**
    * Set to 1 only by the hammer button; NextLevelTimer.onFinish uses it to choose between the
    * skip layout and the normal finish layout.
    */
   public int skipRequested =0;

    /**
     * Reread from "dang" (default true) on every click that plays a sound, so a changed setting
     * takes effect without restarting the screen.
     */
    public Boolean soundEnabled;

    public SoundPool soundPool;
    public int qflSoundId, waterSoundId, beepSoundId, errorSoundId;

    public LinearLayout questionLayout;

    public ImageView bulbOne, bulbTwo, bulbThree, bulbFour;

    public NextLevelTimer levelTimer;
    public BulbTimer bulbTimer;

    public String videoUrl = "https://youtu.be/EXAMPLEVIDEO?list=EXAMPLEPLAYLIST";

    /**
     * First pass of the puzzle: the long press sets bulbOneGreen, and the two buttons move it on
     * to two, three and four, where the fingerprint button comes back.
     */
    public boolean bulbOneGreen = false;
    public boolean bulbTwoGreen = false;
    public boolean bulbThreeGreen = false;
    public boolean bulbFourGreen = false;

    /**
     * Second pass: a long press while bulbFourGreen is set starts bulbOneLit, then the buttons and
     * long presses carry it on to bulbFourLit.
     */
    public boolean bulbOneLit = false;
    public boolean bulbTwoLit = false;
    public boolean bulbThreeLit = false;
    public boolean bulbFourLit = false;

    /**
     * Final state: the next long press while this is set solves the level.
     */
    public boolean bulbFiveLit = false;
    public Vibrator vibrator;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on the ids in this layout, so it must be set before
        // them.
        setContentView(R.layout.lev17);

        firstHintButton =(Button)findViewById(R.id.hint1);
        secondHintButton =(Button)findViewById(R.id.hint22);
        questionLayout =(LinearLayout)findViewById(R.id.qflaka);
        hammerButton =(Button)findViewById(R.id.hammer);
        menuButton =(Button)findViewById(R.id.hint);

        titleText =(TextView)findViewById(R.id.level_title2);
        hintTextView =(TextView)findViewById(R.id.hintText);
        youtubeButton =(Button)findViewById(R.id.youtube);

        // The video button stays disabled until the second hint is earned through a rewarded ad.
        youtubeButton.setEnabled(false);
        bulbOne =(ImageView) findViewById(R.id.smallBulb1);
        bulbTwo =(ImageView) findViewById(R.id.smallBulb2);
        bulbThree =(ImageView) findViewById(R.id.smallBulb3);
        bulbFour =(ImageView) findViewById(R.id.smallBulb4);


        fingerPrintButton =(Button)findViewById(R.id.fingerPrint1);
        firstEdButton =(Button)findViewById(R.id.ed1);
        secondEdButton =(Button)findViewById(R.id.ed2);

        // Only these three buttons go through the activity's onClick; the others get their own
        // anonymous listeners below.
        fingerPrintButton.setOnClickListener(this);
        firstEdButton.setOnClickListener(this);
        secondEdButton.setOnClickListener(this);

        // Created once and restarted on each short press of the fingerprint button.
        bulbTimer =new BulbTimer();

        // initialise the ads SDK
        MobileAds.initialize(this, new NoOpCallback1());
// Ad request
        AdRequest adRequest = new AdRequest.Builder().build();
// Load reward Ad
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadNullCallback6(this));

        // Load Interstitial ad
        com.valvono.findandspellkhdev.LevelsIn.Levela17 context = this;
        String unit = getString(R.string.InterID);

        ThetaInterstitialLoader interloader = new ThetaInterstitialLoader(this);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        // The loaded ad is not assigned on this line; interstitialAd stays null until the loader
        // hands one over, and every show call below checks for null first.
        InterstitialAd.load(context, unit, adRequest1, interloader);

        defaultPrefs =PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both fields read the same default preferences file, so "dang" and "activity_setting" are
        // stored in the same place as "skp" and "ggg17".
        settingsPrefs =PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Defaults to 0 on first launch, so the hammer button opens the rewarded-ad dialog until a
        // hammer is earned.
        hammerCount =PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("skp",0);

        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        titleText.setText(R.string.le17);
        // Only decides whether startLevel records "fthw"; it does not stop the puzzle from being
        // played again.
        started =PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("ggg17",0);

        // Created here but started only from startLevel.
        levelTimer = new NextLevelTimer();

        // sound effects
        int maxStreams = 2;
        // Two streams let a click sound overlap one more sound before SoundPool stops the oldest.
        soundPool =SoundAnimationUtils.createSoundPool(maxStreams, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound,1);
        // The sound ids are kept so the listeners can play them by id; playing an id before
        // loading finishes gives no sound.
        qflSoundId =soundPool.load(this, R.raw.krdnaway_qfl,1);
        waterSoundId =soundPool.load(this, R.raw.woda,1);
        beepSoundId =soundPool.load(this, R.raw.beep,1);
        errorSoundId =soundPool.load(this, R.raw.error,1);

        // Leaves the level without saving anything; back navigation is blocked, so this button and
        // the finish dialog are the only exits.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled =defaultPrefs.getBoolean("dang",true);
                if (soundEnabled){soundPool.play(waterSoundId,1,1,0,0,1);}


                Intent i = new Intent(getApplicationContext(),
             MainActivity.class);
             startActivity(i);
             finish();

            }
        });
///////////////////////////////////////////////////////////////////////
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With at least one hammer the puzzle is skipped at once; otherwise the
                // rewarded-ad dialog is offered.
                if (hammerCount >=1){

                    soundEnabled =defaultPrefs.getBoolean("dang",true);
                    if (soundEnabled){soundPool.play(qflSoundId,1,1,0,0,1);}


                    // Decremented before startLevel so the saved "skp" value already has this
                    // hammer removed, for example 3 becomes 2.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    //start the level
                    startLevel();

                    questionLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after startLevel, but the finish timer reads it two seconds later in
                    // onFinish, so the skip dialog is still chosen.
                    skipRequested =1;


                }else if (hammerCount <=0){
                    // no hammers left, offer one from a rewarded ad
                    dialog =new Dialog(Levela17.this);
                    // The dialog cannot be closed by touching outside it, so the player must press
                    // one of its two buttons.
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    // init dialog
                    Button bale =(Button) dialog.findViewById(R.id.bale);
                    Button naxer =(Button) dialog.findViewById(R.id.naxer);

                    dialog.show();

                    // Shows the rewarded ad right away if one is loaded, and also posts a second
                    // attempt 500 ms later.
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // get a hammer from a rewarded ad
                            final Handler handler =new Handler();
                            // When it runs, this reads rewardedAd again, which the immediate path
                            // below sets to null after showing its ad.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd !=null){
                                        rewardedAd.show(Levela17.this, new OnUserEarnedRewardListener() {

                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem){
                                                // store the rewarded hammers
                                                hammerCount = rewardItem.getAmount();
                                                // The count is replaced by the reward amount rather
                                                // than added to it; this branch only runs with a
                                                // count of 0 or less, so an amount of 1 gives 1.
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                        .edit();
                                                editor.putInt("skp", hammerCount);


                                                // The editor with the pending "skp" value is passed
                                                // to UiLogHelper along with the button instead of
                                                // being applied on this line.
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                }
                            }, 500);

                            // Immediate path: if no ad is loaded yet, only the delayed runnable
                            // can still show one, and the dialog stays open.
                            if (rewardedAd !=null){
                                rewardedAd.show(Levela17.this, new OnUserEarnedRewardListener() {

                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem){
                                        // store the rewarded hammers
                                        hammerCount = rewardItem.getAmount();
                                        // The same reward handling as the delayed path, so either
                                        // path stores the hammer.
                                        SharedPreferences.Editor editor =PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
                                                .edit();
                                        editor.putInt("skp", hammerCount);


                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Cleared after showing so this ad is not shown a second time,
                                // including by the delayed runnable above.
                                rewardedAd = null;
                            }


                        }
                    });

                    // Closing the dialog leaves the hammer count unchanged.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                }
      }
        });

        //////////////////////////////////////////////////////////////////////
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled =defaultPrefs.getBoolean("dang",true);
                // The first hint does not wait for the ad: the lines after the posted runnable
                // reveal it at once.
                if (soundEnabled){soundPool.play(waterSoundId,1,1,0,0,1);}

                final Handler handler =new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If an interstitial is loaded it is shown after 500 ms, and the same hint
                        // changes are made again, which changes nothing on screen.
                        if (interstitialAd !=null){
                            interstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);

                            // the first hint
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l17a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);

                            // offer the second hint
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        }else {
                            // With no interstitial loaded the hint has already been shown below,
                            // so only a log entry is written.
                            Log.e("Ad pending", "");
                        }
                    }
                },500);


                // the first hint
                hintTextView.setVisibility(View.VISIBLE);
                // These steps run straight after posting, so the first hint appears, its button
                // goes away and the second hint button is enabled whatever happens with the ad.
                hintTextView.setText(R.string.l17a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);

                // offer the second hint
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        ///////////////////////////////////////////////////////////////////////////////////
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {


                // Unlike the first hint, the second hint is only given after the player accepts
                // this dialog and the rewarded ad pays out.
                dialog =new Dialog(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                // init dialog
                Button bale =(Button) dialog.findViewById(R.id.bale);
                Button naxer =(Button) dialog.findViewById(R.id.naxer);

                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        soundEnabled =defaultPrefs.getBoolean("dang",true);
                        if (soundEnabled){soundPool.play(waterSoundId,1,1,0,0,1);}

                        // show a rewarded ad for the second hint
                        final Handler handler =new Handler();
                        // The 500 ms delay comes before the rewarded-ad check, so the sound plays
                        // first and the ad follows.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // rewardedAd is not cleared here, so the same ad object can be
                                // shown again on a later press.
                                if (rewardedAd !=null){

                                    // ok show second hint
                                    rewardedAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela17.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward (RewardItem rewardItem){


                                            // Replaces the first hint's text in the same view.
                                            hintTextView.setText(R.string.l17b);
                                            // Only stops further clicks; the button stays visible.
                                            secondHintButton.setClickable(false);

                                            // Earning the second hint is the only place the video
                                            // button is enabled.
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();


                                            rewardItem.getAmount();


                                            dialog.dismiss();
                                        }
                                    });
                                }else {
                                    // The dialog stays open, so the player can press again once an
                                    // ad has loaded.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show(); }


                            }
                        }, 500);
                    }
                });


                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });


            }
        });
        /////////////////////////////////////////////////////////////////////////////////////
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled =defaultPrefs.getBoolean("dang",true);
                if (soundEnabled){soundPool.play(waterSoundId,1,1,0,0,1);}

                final Handler handler =new Handler();
                // With an interstitial loaded, the video opens only after the ad is shown, 500 ms
                // after the click.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd !=null){
                            interstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);

                            // open youtube
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));


                            Log.i("Video", "Video Playing....");

                        }else {
                            Log.e("Ad pending", "");
                        }
                    }
                },500);

                // open youtube
                if (interstitialAd ==null){
                // Checked at click time: with no interstitial the video opens at once, which keeps
                // the runnable above from opening it a second time.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                }


                Log.i("Video", "Video Playing....");

            }
        });

        fingerPrintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a short press shows bulb one red for a moment
                bulbOne.setBackgroundResource(R.drawable.small_red_bulb);
                // After one second BulbTimer turns bulb one back off; a short press never moves
                // the puzzle on.
                bulbTimer.start();

                // play sound
                soundEnabled =defaultPrefs.getBoolean("dang",true);
                if (soundEnabled){soundPool.play(errorSoundId,1,1,0,0,1);}
            }
        });

        // The long press is the step that moves the puzzle forward; which branch runs depends on
        // the flags set by the earlier taps.
        fingerPrintButton.setOnLongClickListener(
                new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // now light bulb one
                bulbOneGreen =true;
                // Each long press sets bulbOneGreen and shows the first button before the checks
                // below, so the first pass is started again on every long press.
                bulbOne.setBackgroundResource(R.drawable.small_green_bulb);

                fingerPrintButton.setVisibility(View.GONE);
                firstEdButton.setVisibility(View.VISIBLE);

                // The fourth green step is done, so the second pass starts: bulb one is marked lit
                // and the second button is shown as well.
                if (bulbFourGreen){
                    bulbFourGreen =false;
                    bulbOneLit =true;
                    bulbOne.setBackgroundResource(R.drawable.small_green_bulb);

                    fingerPrintButton.setVisibility(View.GONE);
                    secondEdButton.setVisibility(View.VISIBLE);
                }

                // Third lit step reached: move to the fourth, which the second button then turns
                // into bulbFiveLit.
                if (bulbThreeLit){
                    bulbThreeLit =false;
                    bulbFourLit =true;
                    bulbOne.setBackgroundResource(R.drawable.small_green_bulb);

                    fingerPrintButton.setVisibility(View.GONE);
                    secondEdButton.setVisibility(View.VISIBLE);
                }

                // Last step: sound, optional vibration and the fade of the opened question panel
                // all come before startLevel.
                if (bulbFiveLit){
                    bulbFiveLit =false;
                    // play sound
                    soundEnabled =defaultPrefs.getBoolean("dang",true);
                    if (soundEnabled){soundPool.play(qflSoundId,1,1,0,0,1);}

                    //vibrate
                    if (PrefsHelper.getBoolean(settingsPrefs,
                            "activity_setting", false)){
                        // Vibrates for 400 ms, only when "activity_setting" is true; it defaults
                        // to false.
                        vibrator.vibrate(400);
                    }
                    // fade in
                    AlphaAnimation fadeInAnimation =new AlphaAnimation(0.0f, 1.0f);
                    // The panel fades from fully clear to fully visible over 1500 ms.
                    FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500);

                    questionLayout.setBackgroundResource(R.drawable.opened_qf);
                    questionLayout.startAnimation(fadeInAnimation);


                    // start the level
                    startLevel();
                }// end bulb five


                // Returning true uses up the press, so the short-click listener does not also make
                // bulb one red.
                return true;
            }
        });


    }


    /**
     * Shared end of the level for both the solved puzzle and the hammer skip. It locks input,
     * saves progress and starts the two-second finish timer.
     */
    public void startLevel(){
        // lock the controls
        firstHintButton.setClickable(false);
        // Locking the menu and hint buttons stops the player from leaving or opening ad dialogs
        // while the finish timer runs.
        menuButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        firstEdButton.setClickable(false);
        secondEdButton.setClickable(false);



        // Only the first finish records "fthw" = 17; replays leave it unchanged.
        if (started ==0){
            level =17;
            // first completion: remember this level
            SharedPreferences fthw = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = fthw.edit();
            editor.putInt("fthw", level);
            editor.apply();
        }
        // done!
        started =1;

        SharedPreferences y17 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = y17.edit();
        // "ggg17" = 1 is what makes a later visit skip the "fthw" write.
        editor.putInt("ggg17", started);
        editor.apply();


        //save hammer count
        SharedPreferences coins = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor edit = coins.edit();
        // Saving here keeps a hammer spent on the skip, since the hammer listener decrements the
        // count before calling this method.
        edit.putInt("skp", hammerCount);
        edit.apply();


        // NextLevelTimer shows the finish dialog when it ends, two seconds from now.
        levelTimer.start();
    }



    /**
     * Handles the two buttons that share this listener. The checks for each button are separate
     * ifs, not else-ifs, so when several flags are set at once more than one branch can run on a
     * single tap.
     */
    @Override
    public void onClick(View v) {

        soundEnabled =defaultPrefs.getBoolean("dang",true);
        // Every tap on either button beeps, even one that moves no bulb.
        if (soundEnabled){soundPool.play(beepSoundId,1,1,0,0,1);}


        if (v == firstEdButton){
            // First pass, step one to two: the first button hands over to the second.
            if (bulbOneGreen){
                // move to bulb two
                bulbOneGreen =false;
                bulbTwo.setBackgroundResource(R.drawable.small_green_bulb);
                bulbOne.setBackgroundResource(R.drawable.small_off_bulb);
                bulbTwoGreen =true;

                firstEdButton.setVisibility(View.GONE);
                secondEdButton.setVisibility(View.VISIBLE);

            }
            // First pass, step three to four: both buttons are hidden and the fingerprint button
            // returns for the long press.
            if (bulbThreeGreen){
                // move to bulb four
                bulbFour.setBackgroundResource(R.drawable.small_green_bulb);
                bulbThree.setBackgroundResource(R.drawable.small_off_bulb);
                bulbThreeGreen =false;
                bulbFourGreen =true;

                firstEdButton.setVisibility(View.GONE);
                secondEdButton.setVisibility(View.GONE);
                bulbFour.setEnabled(false);
                fingerPrintButton.setVisibility(View.VISIBLE);

            }
            // Second pass, step two to three: the fingerprint button comes back for the long press
            // that sets bulbFourLit.
            if (bulbTwoLit){
                // light bulb three
                bulbThree.setBackgroundResource(R.drawable.small_green_bulb);
                bulbTwo.setBackgroundResource(R.drawable.small_off_bulb);
                bulbTwoLit =false;

                firstEdButton.setVisibility(View.GONE);
                secondEdButton.setVisibility(View.GONE);
                bulbThree.setEnabled(false);

                fingerPrintButton.setVisibility(View.VISIBLE);

                bulbThreeLit =true;

            }

        } // end first button
        /////////////////////////

        if (v== secondEdButton){
            // First pass, step two to three: the first button is shown again for the next tap.
            if (bulbTwoGreen){
                // move to bulb three
                bulbThree.setBackgroundResource(R.drawable.small_green_bulb);
                bulbTwo.setBackgroundResource(R.drawable.small_off_bulb);
                bulbTwoGreen =false;
                bulbThreeGreen =true;

                firstEdButton.setVisibility(View.VISIBLE);
                secondEdButton.setVisibility(View.GONE);

            }
            // Second pass, step one to two: the first button is shown next, for the tap that sets
            // bulbThreeLit.
            if (bulbOneLit){
                // move lit to bulb two
                bulbTwo.setBackgroundResource(R.drawable.small_green_bulb);
                bulbOne.setBackgroundResource(R.drawable.small_off_bulb);
                bulbOneLit =false;
                bulbTwoLit =true;

                firstEdButton.setVisibility(View.VISIBLE);
                secondEdButton.setVisibility(View.GONE);

            }
            // Second pass, step four to five: only the fingerprint button stays visible, and its
            // next long press finishes the level.
            if (bulbFourLit){
                // last step before the final long press
                bulbTwo.setBackgroundResource(R.drawable.small_green_bulb);
                bulbTwo.setEnabled(false);
                bulbOne.setBackgroundResource(R.drawable.small_off_bulb);

                bulbFourLit =false;
                bulbFiveLit =true;

                firstEdButton.setVisibility(View.GONE);
                secondEdButton.setVisibility(View.GONE);
                fingerPrintButton.setVisibility(View.VISIBLE);
            }


        }// end second button


    }

    /**
     * Shows the level finished dialog two seconds after the level is solved
     * and moves on to the next level or back to the main page.
     */
    public class NextLevelTimer extends CountDownTimer {


        /**
         * Total time is 60 * 1000 / 30 = 2000 ms with a 1000 ms tick, so onFinish runs about two
         * seconds after startLevel.
         */
        public NextLevelTimer() {
            super(60 * 1000 / 30,
                    1000);

        }

        @Override
        public void onTick(long l) {


        }

        @Override
        public void onFinish() {

            // A new dialog replaces the field, so any earlier hint or hammer dialog stored there
            // is no longer referenced.
            dialog =new Dialog(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);
            // skipRequested is only ever 0 or 1, so exactly one of these two layouts is set before
            // the buttons are looked up.
            if (skipRequested ==0){
                dialog.setContentView(R.layout.dialog3);

                dialogKind =0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor state
                        =prefs.edit();
                state.putInt("edFs17",dialogKind);
                state.apply();

            }
            if (skipRequested ==1){
                dialog.setContentView(R.layout.dialog_levelskip);

                dialogKind =1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor state
                        =prefs.edit();
                state.putInt("edFs17",dialogKind);
                state.apply();

            }

            // The finish dialog cannot be dismissed, so the player must choose to go on or to go
            // home.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);


            // init dialog
            Button bale =(Button) dialog.findViewById(R.id.bale);
            Button naxer =(Button) dialog.findViewById(R.id.naxer);

            dialog.show();

            // Moves on to Levela18; with an interstitial loaded the ad is shown on top of the
            // change of screen.
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ok show interstitialAd

                    final Handler handler =new Handler();
                    // After the immediate path below it finds interstitialAd null and does
                    // nothing; it only acts if the field was set again in the meantime.
                    handler.postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          if (interstitialAd !=null){
                                              interstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);

                                              // move to next
                                              Intent i = new Intent(getApplicationContext(),
                                            com.valvono.findandspellkhdev.LevelsIn.Levela18.class);
                                    startActivity(i);
                                    finish();
                                    dialog.dismiss();
                                          } }
                                  }, 500);

                    if (interstitialAd !=null){
                        interstitialAd.show(com.valvono.findandspellkhdev.LevelsIn.Levela17.this);
                        // Cleared so the delayed runnable does not show the same ad again and
                        // start Levela18 a second time.
                        interstitialAd = null;

                        // move to next
                        Intent i = new Intent(getApplicationContext(),
                com.valvono.findandspellkhdev.LevelsIn.Levela18.class);
                startActivity(i);
                finish();
                dialog.dismiss();

                    } else {
                  //////////////////////////////////////

                    // move to next
                    Intent i = new Intent(getApplicationContext(),
                com.valvono.findandspellkhdev.LevelsIn.Levela18.class);
                // Without an ad the next level starts at once.
                startActivity(i);
                finish();
                dialog.dismiss();
                    }
                }
            });

            // Goes back to the main screen instead of the next level; the progress saved in
            // startLevel is kept.
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // ok back to home
                    Intent i = new Intent(getApplicationContext(),
                MainActivity.class);
                // finish() closes this level, so going back from the main screen does not return
                // to it.
                startActivity(i);
                finish();
                dialog.dismiss();
                }
            });



        }
    } //end levelTimer

    /**
     * turns small bulb one off again one second after it was shown red
     */

    public class BulbTimer extends CountDownTimer{

        /**
         * Runs for one second with a 500 ms tick, which is how long the red bulb stays visible.
         */
        public BulbTimer() {
            super(1000, 500);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * Also turns bulb one off if a long press made it green during that second.
         */
        @Override
        public void onFinish() {
            // return the bulb one as off again!
            bulbOne.setBackgroundResource(R.drawable.small_off_bulb);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the finish timer so it cannot show its dialog after the activity is gone.
        levelTimer.cancel();
        // The pool holds the loaded sounds; after release no play call on it can produce sound.
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Left empty so the back button does nothing, keeping the player in the level until a button
     * leads away.
     */
    @Override
    public void onBackPressed() {

    }
}
