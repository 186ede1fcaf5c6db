/*
 * Runs one puzzle level in which five tap buttons each advance a disabled 0 to 9 number picker,
 * and the level is solved when the pickers read 5, 7, 9, 1, 3 or when a stored hammer is spent.
 * Each digit tap goes through onClick, which copies the picker value into a digit field and calls
 * checkSolution; a match, like the hammer, ends in finishLevel. finishLevel locks every button,
 * saves progress and the hammer count to default shared preferences, then starts FinishTimer,
 * whose onFinish shows a dialog that leads to Levela67 or MainActivity. Hint, video and
 * hammer-refill buttons show interstitial or rewarded ads when the ad fields are non-null.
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.ButtonTextWriter;
import app.ads.AdLoadLogCallback8;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.PickerHelper;
import app.ads.SigmaRewardedLoader;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela66 extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Hammers the player holds, read from the "skp" preference at startup and written back there
     * after a hammer is spent or earned.
     */
    public int hammerCount;
    public Button hammerButton,menuButton,youtubeButton,firstHintButton,secondHintButton;
    public Vibrator vibrator;
    public Dialog dialog;
    public SharedPreferences soundPrefs,settingsPrefs;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public TextView hintText,levelTitle;
    public SoundPool soundPool;
    public String videoUrl ="https://youtu.be/SljpektcFdM";
    public int levelNumber;
    public SharedPreferences levelPrefs;
    /**
     * Re-read from the "dang" preference on every click, so a sound setting changed elsewhere
     * takes effect on the next tap; the default is true.
     */
    public Boolean soundEnabled;
    public int hammerSoundId,buttonSoundId,pickerSoundId;
    /**
     * skipFlag records which end dialog was shown (0 solved, 1 hammer) under "edFs66"; hammerUsed
     * is set to 1 only by the hammer button; solvedState mirrors the "ggg66" preference and
     * becomes 1 once finishLevel runs.
     */
    public int skipFlag=0,hammerUsed,solvedState=0;
    public NumberPicker digitPicker1,digitPicker2,digitPicker3,digitPicker4,digitPicker5;
    public Button digitButton1,digitButton2,digitButton3,digitButton4,digitButton5;
    /**
     * Last value read from each picker; they start at the Java default 0 and only change in
     * onClick, so checkSolution compares against what the pickers show after each tap.
     */
    public int digit1,digit2,digit3,digit4,digit5;
    public LinearLayout backgroundLayout;
    /**
     * Created once in onCreate, started by finishLevel and cancelled in onDestroy.
     */
    public FinishTimer finishTimer;

    /**
     * Delays the end-of-level dialog by two seconds after the level is finished, so the background
     * change and fade animation can play first.
     */
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer(){
            // Total length 2000 ms with a 1000 ms tick interval; only onFinish does any work.
            super( 2000,1000 );
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            // The dialog is stored in the shared dialog field, replacing any earlier dialog
            // reference held there.
            dialog =new Dialog(Levela66.this);

            // hammerUsed is read here, two seconds after finishLevel, so the hammer button's
            // hammerUsed = 1, set just after its finishLevel call, is already in place; a solve by
            // digits leaves it 0 and shows the normal completion layout.
            if(hammerUsed ==0){
                dialog.setContentView(com.valvono.findandspellkhdev.R.layout.dialog3);
                skipFlag=0;
                levelPrefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor skip = levelPrefs.edit();
                skip.putInt("edFs66", skipFlag);
                skip.apply();
            }
            // Hammer path: the skip layout is shown and 1 is saved under "edFs66" in place of the
            // 0 the solved path saves.
            if(hammerUsed ==1){
                dialog.setContentView(com.valvono.findandspellkhdev.R.layout.dialog_levelskip);
                skipFlag=1;
                levelPrefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor skip = levelPrefs.edit();
                skip.putInt("edFs66", skipFlag);
                skip.apply();
            }
            // Neither outside taps nor the back key can close this dialog, so the player must
            // choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button btnyes = dialog.findViewById(com.valvono.findandspellkhdev.R.id.bale);
            Button btnno = dialog.findViewById(com.valvono.findandspellkhdev.R.id.naxer);

            dialog.show();

            btnyes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With an interstitial loaded, the move to Levela67 waits 500 ms and the field
                    // is checked again before the ad is shown and the next level started; with
                    // none loaded the move happens at once.
                    if (interstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela66.this);
                                Intent intent = new Intent(getApplicationContext(), Levela67.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    } else {

                    Intent intent = new Intent(getApplicationContext(), Levela67.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                    }
                }
            });
            // Declining returns to MainActivity instead of the next level; the progress saved by
            // finishLevel is kept either way.
            btnno.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });

        }
    }

    /**
     * Binds the views, locks the pickers, starts ad loading, reads saved state and sound settings,
     * then wires the click handlers; none of the handlers can fire before this returns, so the
     * fields they use are already set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( com.valvono.findandspellkhdev.R.layout.lev66 );
        firstHintButton =findViewById(com.valvono.findandspellkhdev.R.id.hint1);
        secondHintButton =findViewById(com.valvono.findandspellkhdev.R.id.hint22);
        backgroundLayout =findViewById(com.valvono.findandspellkhdev.R.id.qflaka);
        levelTitle= findViewById(com.valvono.findandspellkhdev.R.id.level_title2);
        hintText =findViewById(com.valvono.findandspellkhdev.R.id.hintText);
        youtubeButton =findViewById(R.id.youtube);
        hammerButton =findViewById(com.valvono.findandspellkhdev.R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);

        menuButton =findViewById(R.id.hint);

        digitButton1=findViewById(R.id.btnpp1);
        digitButton2=findViewById(R.id.btnpp2);
        digitButton3=findViewById(R.id.btnpp3);
        digitButton4=findViewById(R.id.btnpp4);
        digitButton5=findViewById(R.id.btnpp5);

        digitButton1.setOnClickListener(this);
        digitButton2.setOnClickListener(this);
        digitButton3.setOnClickListener(this);
        digitButton4.setOnClickListener(this);
        digitButton5.setOnClickListener(this);

        digitPicker1=findViewById(R.id.num1);
        digitPicker2=findViewById(R.id.num2);
        digitPicker3=findViewById(R.id.num3);
        digitPicker4=findViewById(R.id.num4);
        digitPicker5=findViewById(R.id.num5);





        // Every picker is limited to 0 to 9 and disabled and unfocusable, so its value changes
        // only through the matching digit button and PickerHelper.advance.
        digitPicker1.setMaxValue(9);
        digitPicker1.setMinValue(0);
        digitPicker1.setFocusable(false);
        digitPicker1.setEnabled(false);

        digitPicker2.setMaxValue(9);
        digitPicker2.setMinValue(0);
        digitPicker2.setFocusable(false);
        digitPicker2.setEnabled(false);

        digitPicker3.setMaxValue(9);
        digitPicker3.setMinValue(0);
        digitPicker3.setFocusable(false);
        digitPicker3.setEnabled(false);

        digitPicker4.setMaxValue(9);
        digitPicker4.setMinValue(0);
        digitPicker4.setFocusable(false);
        digitPicker4.setEnabled(false);

        digitPicker5.setMaxValue(9);
        digitPicker5.setMinValue(0);
        digitPicker5.setFocusable(false);
        digitPicker5.setEnabled(false);




        //initialize mobile ads
        MobileAds.initialize(this, new NoOpCallback1());
        //load rewarded video ad
        AdRequest rewardAdRequest = new AdRequest.Builder().build();
        // Rewarded and interstitial loads start here; the handlers below treat a null rewardedAd
        // or interstitialAd as an ad that is not ready.
        RewardedAd.load(this, getString(com.valvono.findandspellkhdev.R.string.reward_hammer), rewardAdRequest,new SigmaRewardedLoader(this));
        //load interstitial ad
        AdRequest interAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString( com.valvono.findandspellkhdev.R.string.InterID), interAdRequest,new AdLoadLogCallback8(this));

        soundPrefs = PreferenceManager.getDefaultSharedPreferences( getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences( getBaseContext() );
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText( R.string.le66);
        // "ggg66" is 1 once this level has been finished before; finishLevel uses it to decide
        // whether to write the "fthw" progress value.
        solvedState=preferences.getInt("ggg66",0);

        finishTimer=new FinishTimer();

        //초기화audioattributes
        AudioAttributes audioAttributes =
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);

        // The pool is built with 2 and the shared attributes; the IDs kept from the loads below
        // are what the click handlers pass to play.
        soundPool = SoundAnimationUtils.createSoundPool(2,
                audioAttributes);
        //load sounds
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId=soundPool.load(this,R.raw.krdnaway_qfl,1);
        buttonSoundId=soundPool.load(this,R.raw.woda,1);
        soundPool.load(this, R.raw.metal_s, 1);
        pickerSoundId=soundPool.load(this,R.raw.jk,1);

        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);
        // A player who never earned a hammer starts at 0, which sends the hammer button to the
        // refill dialog.
        hammerCount=pref.getInt("skp",0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton );


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Returns to the main menu without saving anything; any unsolved digits are lost.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)

                {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity( intent );
                finish();

            }

        });

        // With at least one hammer the level is finished at once; with none a dialog offers a
        // rewarded ad to get more.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View onClick) {
                if (hammerCount >= 1) {
                    //PLAY sound
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled)

                    {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);

                    }
                    //--------------------
                    hammerCount--;
                    // The button label is refreshed right after the decrement, and finishLevel
                    // then saves the lowered count under "skp".
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""),hammerCount,hammerButton );
                    finishLevel();
                    backgroundLayout.setBackgroundResource( com.valvono.findandspellkhdev.R.drawable.opened_qf );
                    // Set after finishLevel, but FinishTimer reads it two seconds later, so the
                    // skip dialog is still chosen; for example with 2 hammers the count drops to
                    // 1, is saved, and the skip layout appears.
                    hammerUsed =1;

                } else if (hammerCount <= 0) {
                    // Unlike the end dialog this one only disables outside touches, so the back
                    // key can still cancel it.
                    dialog = new Dialog( Levela66.this );
                    dialog.setContentView( com.valvono.findandspellkhdev.R.layout.dialog_skip );
                    dialog.setCanceledOnTouchOutside( false );
                    Button btnyes = (Button) dialog.findViewById( com.valvono.findandspellkhdev.R.id.bale );
                    Button btnno = (Button) dialog.findViewById( com.valvono.findandspellkhdev.R.id.naxer );

                    dialog.show();

                    btnyes.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // When no rewarded ad is loaded yet, a second attempt is scheduled 500
                            // ms later; the block after this one shows the ad immediately if it is
                            // already loaded.
                            if (rewardedAd == null) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela66.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {

                                                // Handle the reward.
                                                hammerCount = rewardItem.getAmount();
                                                // The count is replaced by the reward amount rather
                                                // than added to; this branch runs only when the
                                                // count is 0 or less.
                                                SharedPreferences.Editor shop = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() ).edit();
                                                shop.putInt( "skp", hammerCount );
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton ,shop);

                                                dialog.dismiss();
                                                Toast toast = Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT);
                                                toast.show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            }

                            // Same reward handling as the delayed attempt, run at once when the ad
                            // was already loaded.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela66.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        // Handle the reward.
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor shop = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() ).edit();
                                        shop.putInt( "skp", hammerCount );
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""),hammerCount,hammerButton ,shop);

                                        dialog.dismiss();
                                        Toast toast = Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                });

                            }

                        }
                    } );
                    btnno.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    } );
                }
            }
        } );

        // The first hint is revealed at once and the second hint button is brought in; an
        // interstitial, if loaded, is shown 500 ms later.
        firstHintButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View View) {

                //PLAY sound======================================
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)

                {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                }
                //======================================================
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the ad shows, the same hint and button states are applied again,
                        // which changes nothing already set below.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela66.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l66a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE );
                        }  else{
                            Log.e( "Ad pending","" );
                        }
                    }
                }, 500);


                // These lines run before the delayed runnable, so the hint appears whether or not
                // an interstitial is loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l66a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE );
            }
        } );

        // The second hint is gated behind a rewarded ad offered through a confirmation dialog.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {

                dialog = new Dialog( Levela66.this );
                dialog.setContentView( com.valvono.findandspellkhdev.R.layout.dialog_skip_hint );
                dialog.setCanceledOnTouchOutside( false );
                Button btnyes = (Button) dialog.findViewById( com.valvono.findandspellkhdev.R.id.bale );
                Button btnno = (Button) dialog.findViewById( com.valvono.findandspellkhdev.R.id.naxer );

                dialog.show();

                btnyes.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //PLAY sound------------------------
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled)

                        {
                            soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                        }
                        //------------------------------------------

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Only a completed reward reveals the second hint and unlocks the
                                // video button; a null ad leaves the dialog open and shows a
                                // toast.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela66.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l66b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource( R.drawable.youtube_click );
                                            Context context=getApplicationContext();
                                            int toastDuration = Toast.LENGTH_SHORT;
                                            Toast toast=Toast.makeText(context, R.string.dugmay_youtube, toastDuration);
                                            toast.show();

                                            // The reward amount is read and discarded; this hint
                                            // grants no hammers.
                                            rewardItem.getAmount();

                                            dialog.dismiss();


                                        }
                                    });
                                } else {

                                    Toast toast = Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT);
                                    toast.show();

                                }
                            }
                        }, 500);
                    }
                }); btnno.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                } );
            }


        } );

        // Opens the video URL with an ACTION_VIEW intent, so any app that handles the link can
        // play it.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {




                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled)

                {
                    soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);

                }

                // With an interstitial loaded, the ad and the video intent start together after
                // 500 ms; if the field turns null in that time, only a log entry is written.
                if (interstitialAd != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela66.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        }
                        else{
                            Log.e( "Ad pending","" );
                        }
                    }
                }, 500);
                } else {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
                }

            }
        });




    }









    /**
     * Shared end of both the digit solution and the hammer: locks input, saves progress, and
     * starts the timer whose dialog moves the player on.
     */
    public final void finishLevel() {
        // Making every button non-clickable stops further digit taps, hint ads or a second hammer
        // while the two-second timer runs.
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        digitButton1.setClickable(false);
        digitButton2.setClickable(false);
        digitButton3.setClickable(false);
        digitButton4.setClickable(false);
        digitButton5.setClickable(false);










        // "fthw" is written as 66 only the first time the level is finished; replaying a solved
        // level leaves it unchanged.
        if(solvedState ==0){
            levelNumber=66;
            SharedPreferences.Editor fthw = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() ).edit();
            fthw.putInt( "fthw", levelNumber );

            fthw.apply();
        }

        // Saved under "ggg66" so a later visit reads the level as already finished.
        solvedState =1;

        //solved record
        SharedPreferences.Editor level66 = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() ).edit();
        level66.putInt("ggg66", solvedState);
        level66.apply();

        // The hammer count is saved before the timer starts, so the value the next activity reads
        // already reflects a hammer spent here.
        SharedPreferences.Editor shop = PreferenceManager.getDefaultSharedPreferences( getApplicationContext() ).edit();
        shop.putInt( "skp", hammerCount );
        shop.apply();

        //finish timer counter start
        // navigate to next level activity using timer
        finishTimer.start();




    }

    /**
     * Called after every digit tap; it only acts when all five stored digits match, and the locked
     * buttons keep it from being reached again after a solve.
     */
    public final void checkSolution() {


        // Example: the pickers reading 5, 7, 9, 1, 3 pass; 5, 7, 9, 1, 4 fails and nothing happens
        // until another tap changes a digit.
        if (digit1==5 && digit2==7 && digit3==9 && digit4==1 && digit5==3) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);

            }
            // Vibration is opt-in: it runs only when "activity_setting" is true, with false as the
            // default.
            boolean activitySettings = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
            if (activitySettings) {

                vibrator.vibrate(400);
            }
            //animation visibility

            Animation animation4 = new AlphaAnimation(0.0f, 1.0f);
            // The new background fades in from fully transparent to opaque over 1500 ms, which
            // ends before FinishTimer's 2000 ms delay does.
            FadeAnimationHelper.applyFadeTiming(animation4,1500);

            backgroundLayout.setBackgroundResource( com.valvono.findandspellkhdev.R.drawable.opened_qf );
            backgroundLayout.startAnimation(animation4);

            // Called after the animation starts, so the solved background is visible while the
            // input is locked.
            finishLevel();



        }

    }

    /**
     * One listener serves all five digit buttons; the click sound plays for each tap, then the
     * tapped button's picker is advanced.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled)

        {
            soundPool.play(pickerSoundId, 1, 1, 0, 0, 1);

        }

        // Only the tapped picker is advanced and read back; the other stored digits keep their
        // last values, so the solution can be reached in any order.
        if(v==digitButton1) {
            PickerHelper.advance(digitPicker1,1);
            digit1=digitPicker1.getValue();
            checkSolution();
        }
        if(v==digitButton2) {
            PickerHelper.advance(digitPicker2,1);
            digit2=digitPicker2.getValue();
            checkSolution();
        }
        if(v==digitButton3) {
            PickerHelper.advance(digitPicker3,1);
            digit3=digitPicker3.getValue();
            checkSolution();
        }
        if(v==digitButton4) {
            PickerHelper.advance(digitPicker4,1);
            digit4=digitPicker4.getValue();
            checkSolution();
        }
        if(v==digitButton5) {
            PickerHelper.advance(digitPicker5,1);
            digit5=digitPicker5.getValue();
            checkSolution();
        }

    }
    /**
     * Left empty so the back key cannot leave the level; the menu button and the end dialog are
     * the ways out.
     */
    @Override
    public final void onBackPressed() {
        // do  (nothing)

    }

    /**
     * Cleans up objects that would otherwise outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog on an activity that is already
        // destroyed, for example when the menu button finishes the activity during the two-second
        // wait.
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }






    /**
     * Passes the context returned by LocaleWrapper.wrap to the superclass, so the strings and
     * layouts this activity loads are resolved from that wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext( LocaleWrapper.wrap(newBase));


    }

}
