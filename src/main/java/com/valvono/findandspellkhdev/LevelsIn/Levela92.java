/*
 * Runs one puzzle level in which three sliders must be released at set positions in a fixed order.
 * The three seek bar listeners share puzzleStage, lastStage and bonusStage as a small state
 * machine, and the last release of seekBar3 solves the level. Solving, or spending a hammer, goes
 * through lock(), which freezes the controls, saves progress to the default shared preferences and
 * starts NextLevelTimer. When that timer ends, its onFinish shows the end dialog, which leads to
 * the next level or to the main menu. The hint, hammer and video buttons show interstitial or
 * rewarded ads along the way, and every sound first checks the "dang" preference, which defaults
 * to on.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import app.ads.SoundAnimationUtils;
import app.ads.AdLoadCallbackLh;
import app.ads.LoadedAdLoaderSeven;
import app.ads.NoOpCallback1;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Activity for this level; it is also the reset button's click listener, so the onClick below only
 * ever deals with that button.
 */
public  class Levela92 extends AppCompatActivity implements  View.OnClickListener {
    SeekBar seekBar1,seekBar2,seekBar3;
    private SoundPool soundPool;
    /**
     * 0 until the level has been solved once, then 1; it is loaded from "ggg92" in onCreate and
     * saved there by lock(), which keeps lock() from rewriting "fthw" on later solves.
     */
    int g92 = 0;
    /**
     * Becomes 1 once a hammer has solved the level; the end dialog then uses the skip layout and
     * stores 1 under "edFs92", otherwise it stays 0.
     */
    int usedHammer;
    /**
     * Hammers the player owns; it is loaded from "skp" and written back there by lock() and by the
     * reward callbacks.
     */
    int hammerCount;
    /**
     * Advanced by seekBar1 releases and read by seekBar2; it runs from 0 to 6.
     */
    int puzzleStage;
    /**
     * Advanced by seekBar2 releases and read by seekBar1 and seekBar3; a value of 2, 4 or 6 means
     * a seekBar3 release will count.
     */
    int lastStage;
    /**
     * Set to 1 and then 2 by seekBar3 releases, which opens the next seekBar1 step.
     */
    int bonusStage;
    Dialog dialog;
    int solvesound;
    int Clicksound;
    int level92a;
    Button homeButton,resetButton;
    LinearLayout solvedLayout;
    Vibrator vibrator;
    TextView levelTitle;
    Button youYouButton;
    Button hammerButton;
    /**
     * Created in onCreate, so lock() and onDestroy both rely on onCreate having run first.
     */
    NextLevelTimer nextLevelTimer;
    Button hint1Button,hint2Button;
    SharedPreferences soundPrefs,settingPrefs;
    int tikSound;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Read again from "dang" before each sound, so a change to the setting takes effect without
     * recreating the activity.
     */
    Boolean settingsSoundBoolean;
    int Btnsound;
    public SharedPreferences Fthw;
    /**
     * Mirrors the value written under "edFs92": 0 after a normal solve, 1 after a hammer solve.
     */
    int savedFlag = 0;
    TextView hintText;
    /**
     * Opened through an ACTION_VIEW intent by the video button, which is only enabled after the
     * second hint's reward.
     */
    String VloadUrl = "https://youtube.com/shorts/iuB0ivoYyLg";

    /**
     * Empty and without a super call, so the back key does nothing; the player leaves through the
     * home button or the end dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from building a dialog on a destroyed activity; the
        // pool is released because this activity owns it.
        nextLevelTimer.cancel();
        soundPool.release();
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // The base context passes through LocaleWrapper.wrap before super, so resources and
        // strings resolve against the returned context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        // The button sound plays before the view check, and the preference is read on every click.
        settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
        if (settingsSoundBoolean) {
            soundPool.play(Btnsound,1, 1, 0, 0, 1);}
        // Puts the puzzle back at the start, so seekBar1 must again reach 95 or more; the enabled
        // state of seekBar2 and seekBar3 is left as it was.
        if(view == resetButton) {
            seekBar1.setProgress(0);
            seekBar2.setProgress(0);
            seekBar3.setProgress(0);
            puzzleStage=0;
            lastStage=0;
            bonusStage=0;
        }}

    /**
     * Shared end step for a real solve and a hammer solve: it disables every control so nothing
     * can change the state during the two-second wait, saves progress and starts the timer.
     */
    void lock(){
        int level = 92;
        homeButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youYouButton.setClickable(false);
        hammerButton.setClickable(false);
        seekBar1.setEnabled(false);
        seekBar2.setEnabled(false);
        seekBar3.setEnabled(false);
        // Only on the first solve is 92 stored under "fthw"; after that g92 is 1, in memory and in
        // "ggg92", so replays skip this write.
        if (g92 == 0)
        {
        int x =level;
        level92a = x;
        SharedPreferences levelSH = PreferenceManager.getDefaultSharedPreferences(Levela92.this.getApplicationContext());
        SharedPreferences.Editor editor = levelSH.edit();
        editor.putInt("fthw", level92a);
        editor.apply();}
        g92 = 1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = prefs.edit();
        editor3.putInt("ggg92", g92);
        editor3.apply();
        SharedPreferences skipSharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor29 = skipSharedPrefs.edit();
        // By the time a hammer solve reaches this line, hammerButton has already decremented
        // hammerCount, so the spent hammer stays spent after a restart.
        editor29.putInt("skp", hammerCount);
        editor29.apply();
        // Starting the timer last means the dialog appears two seconds after the final write.
        nextLevelTimer.start();
    }

    // Shows the level-end dialog once the countdown after solving finishes
    public class NextLevelTimer extends CountDownTimer {
        /**
         * 2000 ms in total with a tick every 1000 ms; onTick is empty, so in effect this is a
         * two-second delay before onFinish.
         */
        NextLevelTimer() {
            super(2000, 1000);
        }

        public void onTick(long l) {
        }

        public void onFinish() {
            dialog = new Dialog(Levela92.this);
            // usedHammer picks the layout: 0 gives dialog3 and stores 0 under "edFs92", 1 gives
            // dialog_levelskip and stores 1.
            if (usedHammer == 0) {dialog.setContentView(R.layout.dialog3);
                savedFlag = 0;
                Fthw = PreferenceManager.getDefaultSharedPreferences(Levela92.this.getApplicationContext());
                SharedPreferences.Editor editor3 = Fthw.edit();
                editor3.putInt("edFs92", savedFlag);
                editor3.apply();}
            if (usedHammer==1) {dialog.setContentView(R.layout.dialog_levelskip);
                savedFlag = 1;
                Fthw = PreferenceManager.getDefaultSharedPreferences(Levela92.this.getApplicationContext());
                SharedPreferences.Editor editor3 = Fthw.edit();
                editor3.putInt("edFs92", savedFlag);
                editor3.apply();};
            // Neither back nor an outside touch closes this dialog, so the player must press one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both layouts must contain the bale and naxer ids, or these lookups return null and
            // setting the listeners fails.
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no interstitial the next level starts and this activity finishes right
                    // away; otherwise the runnable does both 500 ms later, after the ad.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela92.this);
                                Intent intent = new Intent(getApplicationContext(), Levela93.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);
                    if (interstitialAd == null) {
                    Intent intent = new Intent(getApplicationContext(), Levela93.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                    }
                    }});
            // Goes back to the main menu and closes both this activity and the dialog.
            naxer.setOnClickListener(new View.OnClickListener()
            {public void onClick(View view)
            {Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();}
            });

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev92);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        solvedLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youYouButton = findViewById (R.id.youtube);
        hammerButton = findViewById (R.id.hammer);
        // The video button stays disabled until the second hint's reward enables it.
        youYouButton.setEnabled(false);
        homeButton = findViewById (R.id.hint);
        resetButton = findViewById(R.id.resett);
        seekBar1 = findViewById(R.id.sb1);
        seekBar2 = findViewById(R.id.sb2);
        seekBar3 = findViewById(R.id.sb3);
        resetButton.setOnClickListener(this);
        seekBar1.setMax(100);
        seekBar1.setProgress(0);
        seekBar2.setMax(100);
        seekBar2.setProgress(0);
        seekBar3.setMax(100);
        seekBar3.setProgress(0);
        // Only seekBar1 starts enabled; seekBar2 opens on the first correct seekBar1 release, and
        // seekBar3 opens on the matching seekBar2 steps.
        seekBar2.setEnabled(false);
        seekBar3.setEnabled(false);
        // Both ad loads start here, one for the rewarded ad and one for the interstitial; this
        // class only reads rewardedAd and interstitialAd and sets rewardedAd to null after showing
        // it.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest5 = new AdRequest.Builder().build();
        String adMobHammer = getString(R.string.reward_hammer);
        RewardedAd.load(this,adMobHammer, adRequest5, new AdLoadCallbackLh(this));
        AdRequest adRequest03 = new AdRequest.Builder().build();
        String LevelTx = getString(R.string.InterID);
        InterstitialAd.load(this, LevelTx, adRequest03, new LoadedAdLoaderSeven(this));
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le92);

        // Restores whether the level was already solved, which lock() uses to decide whether to
        // write "fthw".
        g92 = sharedPreferences.getInt("ggg92", 0);

        nextLevelTimer = new NextLevelTimer();
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
            // The id returned for key_sound is not stored, so only the four sounds below can be
            // played.
            soundPool.load(this,R.raw.key_sound, 1);
            solvesound = soundPool.load(this,R.raw.krdnaway_qfl, 1);
            Clicksound = soundPool.load(this,R.raw.woda, 1);
            tikSound = soundPool.load(this,R.raw.tick, 1);
            Btnsound = soundPool.load(this,R.raw.jk, 1);

        SharedPreferences skipSharedPrefs =   PreferenceManager.getDefaultSharedPreferences(this);
        // The saved hammer count defaults to 0 when "skp" has never been written.
        hammerCount = skipSharedPrefs .getInt("skp",0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);


        // Leaves for the main menu straight away, with the click sound if sound is on.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            { settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(Clicksound,1, 1, 0, 0, 1);}
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();}
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            { if (hammerCount >= 1) {
                settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(solvesound, 1, 1, 0, 0, 1);
                }
                // The decrement has to come before lock(), because lock() saves hammerCount to
                // "skp".
                --hammerCount;
                ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                lock();
                solvedLayout.setBackgroundResource(R.drawable.opened_qf);
                // Set after lock() but still in time, because the dialog that reads it is only
                // built when the two-second timer ends.
                usedHammer = 1;}
                else if (hammerCount<=0) {
               dialog = new Dialog(Levela92.this);
                // Only an outside touch is blocked here; back can still close this dialog, unlike
                // the end dialog.
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The rewarded ad is shown right away if it is loaded, else from this
                        // runnable 500 ms later if it has loaded by then.
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela92.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The count becomes the reward amount rather than
                                            // growing by it; the pending editor is passed to
                                            // UiLogHelper.updateCounterButton with the button and
                                            // the new count.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Levela92.this.getApplicationContext());
                                            SharedPreferences.Editor editor5 = sharedPreferences.edit();
                                            editor5.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor5);
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }, 500);
                        // Shows the ad at once if it is loaded, then clears the field.
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela92.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    hammerCount = rewardItem.getAmount();
                                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Levela92.this.getApplicationContext());
                                    SharedPreferences.Editor editor5 = sharedPreferences.edit();
                                    editor5.putInt("skp", hammerCount);
                                    UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor5);
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Once the field is cleared, the runnable posted above sees null after
                            // 500 ms unless the field has been set again by then.
                            rewardedAd = null;}
                    }});
                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // Closes the offer and keeps the level as it was.
                        dialog.dismiss();
                    }});

            }
            }
        });

        // The first hint costs nothing: the text and button swap happen at once, and the
        // interstitial, if one is loaded, follows 500 ms later.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(Clicksound,1, 1, 0, 0, 1);}

                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    // The delayed branch repeats the same view changes as the immediate code
                    // below, so running them twice leaves the same state.
                    public void run() { if (interstitialAd != null) {
                        interstitialAd.show(Levela92.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l92a);
                        hint1Button.setVisibility(View.GONE);
                        hint1Button.setEnabled(false);
                        hint2Button.setEnabled(true);
                        hint2Button.setVisibility(View.VISIBLE);
                    }
                    else{Log.e("Ad pending", "");} }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l92a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // The second hint is only given through a rewarded ad that is watched to the end; it also
        // unlocks the video button.
        hint2Button.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                dialog = new Dialog(Levela92.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                        if (settingsSoundBoolean) {
                            soundPool.play(Clicksound, 1, 1, 0, 0, 1);
                        }

                            // The ad is checked only after 500 ms, and this path never clears
                            // rewardedAd after showing it.
                            new android.os.Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela92.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Granting the reward swaps in the second hint text,
                                                // blocks further taps on hint2 and enables the video
                                                // button.
                                                hintText.setText(R.string.l92b);
                                                hint2Button.setClickable(false);
                                                youYouButton.setEnabled(true);
                                                youYouButton.setBackgroundResource(R.drawable.youtube_click);
                                                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                rewardItem.getAmount();
                                                dialog.dismiss();
                                            }
                                        });
                                    }else {Toast.makeText(getApplicationContext(),"Loading ad issue", Toast.LENGTH_SHORT).show();} }
                            }, 500);

                    }
                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }});}

        });

        youYouButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(Clicksound,1, 1, 0, 0, 1);
                }
                // The video opens at once, or, if an interstitial is loaded, 500 ms later after it.
                final android.os.Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela92.this);
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(VloadUrl)));
                            Log.i("Video", "Video Playing....");
                        }
                        else{Log.e("Ad pending", "");}
                    }
                }, 500);
                if (interstitialAd == null) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(VloadUrl)));
                Log.i("Video", "Video Playing....");
                }
            }
        });

        // The sliders must be moved in a fixed sequence; each correct move advances the stage counters
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar1, int progress, boolean fromUser)
            {
            }

            public void onStartTrackingTouch(SeekBar seekBar1)
            {
            }

            // Each release plays the tick and then maps the thumb position to puzzleStage. The
            // full solving path is: seekBar1 to 95 or more, seekBar2 to 47 to 53, seekBar1 to 5 or
            // less, seekBar2 to 17 to 23, release seekBar3, seekBar1 to 95 or more, seekBar2 to 67
            // to 73, seekBar1 to 5 or less, seekBar2 to 37 to 43, release seekBar3, seekBar1 to 95
            // or more, seekBar2 to 85 to 95, seekBar1 to 5 or less, seekBar2 to 57 to 63, and a
            // last release of seekBar3.
            public void onStopTrackingTouch(SeekBar seekBar1)
            {settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(tikSound,1, 1, 0, 0, 1);}
                // These checks are not exclusive, and later ones overwrite earlier ones. With
                // lastStage 3, bonusStage 1 and a release at 3, the bonusStage check first sets
                // puzzleStage to 2, then the lastStage 3 check sets it to 4.
                if(lastStage==0){if(seekBar1.getProgress()>=95){puzzleStage=1;seekBar2.setEnabled(true);}else{puzzleStage=0;}}
                if( lastStage ==1){if(seekBar1.getProgress()<=5){puzzleStage =2;}else{puzzleStage=1;}}
                // bonusStage stays 1 from the first seekBar3 release, which lets this check fire
                // while lastStage is 2; a miss keeps puzzleStage at 2.
                if(bonusStage ==1){if(seekBar1.getProgress()>=95){puzzleStage=3;}else{puzzleStage =2;}}
                if( lastStage ==3){if(seekBar1.getProgress()<=5){puzzleStage =4;}else{puzzleStage =3;}}
                if(bonusStage ==2){if(seekBar1.getProgress()>=95){puzzleStage=5;}else{puzzleStage =4;}}
                if( lastStage ==5){if(seekBar1.getProgress()<=5){puzzleStage =6;}else{puzzleStage =5;}}
            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar2, int progress, boolean fromUser)
            {
            }

            public void onStartTrackingTouch(SeekBar seekBar2)
            {
            }

            // Each stage accepts a band of the 0 to 100 range that is seven values wide (eleven at
            // stage 5, 85 to 95). A miss drops lastStage back to the value it had before that
            // stage, so only this seekBar2 step has to be redone.
            public void onStopTrackingTouch(SeekBar seekBar2)
            {if(puzzleStage ==1){if(seekBar2.getProgress()>=47&&seekBar2.getProgress()<=53){
                lastStage =1;}else{lastStage =0;;}}
           // Hitting stage 2 or stage 4 opens seekBar3 for its next release, and a miss closes it
           // again.
           if(puzzleStage==2){if(seekBar2.getProgress()>=17&&seekBar2.getProgress()<=23){ lastStage =2; seekBar3.setEnabled(true);
               }else{ lastStage =1; seekBar3.setEnabled(false); }}
               if(puzzleStage ==3){if(seekBar2.getProgress()>=67&&seekBar2.getProgress()<=73){ lastStage =3;}else{ lastStage =2;}}
           if(puzzleStage==4){if(seekBar2.getProgress()>=37&&seekBar2.getProgress()<=43){ lastStage =4; seekBar3.setEnabled(true);
               }else{ lastStage =3; seekBar3.setEnabled(false); }}
               if(puzzleStage ==5){if(seekBar2.getProgress()>=85&&seekBar2.getProgress()<=95){ lastStage =5;}else{ lastStage =4;}}
           // Stage 6 has no else branch, so a miss leaves lastStage at 5 and the player can simply
           // try again.
           if(puzzleStage==6){if(seekBar2.getProgress()>=57&&seekBar2.getProgress()<=63){ lastStage =6; seekBar3.setEnabled(true);}}

            }
        });

        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar3, int progress, boolean fromUser)
            {
            }

            public void onStartTrackingTouch(SeekBar seekBar3)
            {
            }

            // A release counts only when lastStage is 2, 4 or 6. The thumb then snaps to 10, 20 or
            // 30, wherever it was dropped, and the bar is disabled until seekBar2 opens it again.
            public void onStopTrackingTouch(SeekBar seekBar3)
            {if(lastStage ==2){seekBar3.setProgress(10);seekBar3.setEnabled(false);bonusStage =1;}
            if(lastStage ==4){seekBar3.setProgress(20);seekBar3.setEnabled(false); bonusStage =2;}
            // The third counted release solves the level: the solve sound plays, the device
            // vibrates if "activity_setting" is on, the opened image fades in over 1500 ms, and
            // lock() runs.
            if(lastStage ==6){seekBar3.setProgress(30);seekBar3.setEnabled(false);settingsSoundBoolean = soundPrefs.getBoolean("dang", true);
                if (settingsSoundBoolean) {
                    soundPool.play(solvesound,1, 1, 0, 0, 1);}
                // Vibration has its own setting, off by default, separate from the sound
                // preference.
                if (PrefsHelper.getBoolean(settingPrefs, "activity_setting", false)) {vibrator.vibrate(400); };
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(animation, 1500L);
                solvedLayout.setBackgroundResource(R.drawable.opened_qf);
                solvedLayout.startAnimation(animation);
                lock();}
            }});
    }
}
