/*
 * Runs one puzzle level. The player taps colored tiles to mark them, then taps one of four target
 * images, and a target clears only when every tile it needs is marked. onClick keeps tile marks in
 * 0/1 flags, sums the flags each target needs, hides a matched target and calls checkCompletion,
 * which calls completeLevel once all four done flags are 1. A hammer skips the puzzle by calling
 * completeLevel directly, and hints and extra hammers come through rewarded and interstitial ads
 * requested in onCreate. completeLevel locks the screen, saves progress to the default shared
 * preferences and starts DialogTimer, whose finish shows a dialog leading to the next level or the
 * main menu.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.app.PictureInPictureParams;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackLf;
import app.ads.AdLoadCallbackJf;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;
import app.ads.UiLogHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implementing View.OnClickListener lets the six tile layouts and four target images all go to the
 * single onClick at the bottom, while each button gets its own anonymous listener in onCreate.
 */
public class Levela82 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Checked for null before every show, so a tap made before an ad is available shows nothing.
     */
    public RewardedAd rewardedAd;
    public Button menuButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button youtubeButton;
    public Button hammerButton;

    public ImageView targetImageTopLeft,targetImageTopRight, targetImageBottomLeft, targetImageBottomRight;
    public RelativeLayout tileLayout1,tileLayout2,tileLayout3,tileLayout4,tileLayout5,tileLayout6;
    public ImageView tileImage1,tileImage2,tileImage3,tileImage4,tileImage5,tileImage6;
    /**
     * Each flag is 0 or 1, and 1 means the tile has been tapped since the last resetTiles; onClick
     * adds these flags together to test each target.
     */
    public int tile1Active, tile2Active, tile3Active, tile4Active, tile5Active, tile6Active;
    /**
     * Each becomes 1 when its target is matched and never goes back to 0, so matched targets stay
     * cleared until the activity is recreated.
     */
    public int topLeftDone, topRightDone, bottomLeftDone, bottomRightDone;
    /**
     * Recomputed from the tile flags on every click; the top-left sum is kept in a local inside
     * onClick instead.
     */
    public int topRightCount,bottomLeftCount,bottomRightCount;


    public int levelNumber;
    /**
     * Loaded from "ggg82" in onCreate; 0 means this level has not been completed before, which is
     * the only case where completeLevel writes the level number to "fthw".
     */
    public int solved=0;
    /**
     * Loaded from "skp" in onCreate and written back there by completeLevel and by the reward
     * listeners; each skip costs one.
     */
    public int hammerCount;
    /**
     * 0 for a normal finish, 1 for a hammer skip; DialogTimer writes it to "edFs82" when it shows
     * the end dialog.
     */
    public int dialogMode=0;
    /**
     * Only the hammer button sets this to 1; DialogTimer reads it to choose between the normal and
     * the skip end dialog.
     */
    public int levelSkipped;
    public TextView hintText;
    public TextView levelTitle;
    public AlphaAnimation fadeAnimation;

    public SoundPool soundPool;
    public int clickSoundId;
    public int hammerSoundId;
    public int tapSoundId;

    public LinearLayout puzzleLayout;

    /**
     * Reread from "dang" (default true) on every click, so a change to the sound setting takes
     * effect without restarting the level.
     */
    public Boolean soundEnabled;
    public SharedPreferences soundPrefs;
    public SharedPreferences prefs;
    public SharedPreferences settingsPrefs;
    public Vibrator vibrator;

    public String videoUrl = "https://youtube.com/shorts/example-video";
    /**
     * One timer per activity: created in onCreate, started by completeLevel, cancelled in
     * onDestroy.
     */
    public DialogTimer dialogTimer;

    public InterstitialAd interstitialAd;


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev82);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        puzzleLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the second hint's rewarded ad pays out and its listener enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        tileLayout1 = findViewById(R.id.r1);
        tileLayout2 = findViewById(R.id.r2);
        tileLayout3 = findViewById(R.id.r3);
        tileLayout4 = findViewById(R.id.r4);
        tileLayout5 = findViewById(R.id.r5);
        tileLayout6 = findViewById(R.id.r6);
        tileImage1 = findViewById(R.id.im1);
        tileImage2 = findViewById(R.id.im2);
        tileImage3 = findViewById(R.id.im3);
        tileImage4 = findViewById(R.id.im4);
        tileImage5 = findViewById(R.id.im5);
        tileImage6 = findViewById(R.id.im6);
        targetImageTopLeft = findViewById(R.id.imtg1);
        targetImageTopRight = findViewById(R.id.imtg2);
        targetImageBottomLeft = findViewById(R.id.imtg3);
        targetImageBottomRight = findViewById(R.id.imtg4);
        targetImageTopLeft.setOnClickListener(this);
        targetImageTopRight.setOnClickListener(this);
        targetImageBottomLeft.setOnClickListener(this);
        targetImageBottomRight.setOnClickListener(this);
        tileLayout1.setOnClickListener(this);
        tileLayout2.setOnClickListener(this);
        tileLayout3.setOnClickListener(this);
        tileLayout4.setOnClickListener(this);
        tileLayout5.setOnClickListener(this);
        tileLayout6.setOnClickListener(this);

        MobileAds.initialize(this, new NoOpCallback1());

        // The ad fields stay null until something assigns them, so every show call later in this
        // class is guarded by a null check rather than assuming the loads below have finished.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the rewarded ad.
        RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequest, new AdLoadCallbackJf(this));



        AdRequest adRequest1 = new AdRequest.Builder().build();
        // Load the InterstitialAd.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest1,
                new AdLoadCallbackLf(this));

        // Both fields point at the default preferences. soundPrefs is read for "dang" and
        // settingsPrefs for "activity_setting", so a write through either is visible through the
        // other.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);



        // Fade-in animation

        fadeAnimation = new AlphaAnimation(0.5f, 1.0f );
        // Fades from half to full opacity over 500 ms, starting 700 ms after the animation is
        // started; setFillAfter keeps the final opacity once it ends.
        fadeAnimation.setDuration(500);
        fadeAnimation.setStartOffset(700);
        fadeAnimation.setFillAfter(true);

        SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le82);

        // The saved flag decides first-solve handling in completeLevel; a level never finished
        // reads the default 0.
        solved = levelPrefs.getInt("ggg82",0);
        dialogTimer= new DialogTimer();

        // At most two sounds play at once. Five sounds are loaded, but only three returned IDs are
        // stored, and only those three are ever played.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this,R.raw.key_sound,1);
        hammerSoundId = soundPool.load(this,R.raw.krdnaway_qfl,1);
        clickSoundId = soundPool.load(this,R.raw.woda,1);
        soundPool.load(this,R.raw.metal_s,1);
        tapSoundId = soundPool.load(this,R.raw.tum,1);


        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        hammerCount = prefs.getInt("skp",0);
        // Shows the stored hammer count on the hammer button as soon as the level opens.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Back to the main menu
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The menu button plays the click sound when enabled, then opens MainActivity and
                // finishes this level without saving any puzzle progress.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                soundPool.play(clickSoundId,1,1,0,0,1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        //hammer button
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With at least one hammer, the level is skipped at once; with none, the else
                // branch offers a rewarded ad for more.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId,1,1,0,0,1);
                    }
                    // The decrement lives only in memory here; completeLevel, called next, writes
                    // hammerCount to "skp".
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after completeLevel returns, but DialogTimer reads it only when it
                    // finishes 2000 ms later, so the skip dialog is still chosen.
                    levelSkipped = 1;
                }else if (hammerCount <= 0) {
                    // Stored in the shared dialog field so the reward listener can dismiss it
                    // after the ad pays out.
                    dialog = new Dialog(Levela82.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);
                    Button naxer = dialog.findViewById(R.id.naxer);

                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela82.this,new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the count instead of
                                                // adding to it. For example, with 0 hammers and an
                                                // amount of 1 the count becomes 1, which is saved
                                                // under "skp" before the helper refreshes the
                                                // button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = prefs.edit();
                                                 editor.putInt("skp", hammerCount);
                                                 UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela82.this,new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                         editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Clearing the field makes later taps find null and show nothing
                                // until a new ad is assigned.
                                rewardedAd = null;
                            }
                        }
                    });

                    // naxer only closes the dialog, leaving hammers and level state unchanged.
                    naxer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) { dialog.dismiss(); }
                    });


                }
            }
        });

        //First Hint button
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId,1,1,0,0,1);
                }


                // After 500 ms an interstitial is shown if one is loaded; otherwise only a log
                // line is written.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela82.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l82a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");

                        }
                    }
                }, 500);
                // This reveal runs straight away, whether or not an ad is loaded. It shows the
                // first hint text and swaps the first hint button for the second.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l82a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        //Second Hint button
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a confirmation dialog; the second hint is revealed only after a rewarded
                // ad pays out.
                dialog = new Dialog(Levela82.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);

                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId,1,1,0,0,1);

                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {


                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela82.this,new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // On reward, the second hint replaces the first, the
                                            // hint button stops taking clicks, and the YouTube
                                            // button is enabled with its clickable background.
                                            hintText.setText(R.string.l82b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),(R.string.dugmay_youtube), Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();


                                            dialog.dismiss();

                                        }
                                    });
                                } else {
                                    // With no ad loaded, a toast is shown and the dialog stays
                                    // open so the player can retry or close it with naxer.
                                    Toast.makeText(getApplicationContext(),"Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });

                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) { dialog.dismiss();
                    }
                });


            }
        });

        //Youtube Button
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId,1,1,0,0,1);
                }


                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela82.this);
                        } else {
                            Log.e("Ad pending", "");

                        }
                    }
                }, 500);
                // Opens videoUrl in whatever app handles ACTION_VIEW for it. The interstitial
                // queued above fires 500 ms later, after this launch has been made.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });

    }


    // When all four targets are cleared


    public final void checkCompletion() {
        // Called after every target tap; does nothing until all four done flags are 1, so only the
        // tap that clears the last target finishes the level.
        if (topLeftDone == 1 && topRightDone == 1 && bottomLeftDone == 1 && bottomRightDone == 1) {
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId,1,1,0,0,1);
            }
            // Vibrates for 400 ms only when "activity_setting" is true; its default is false.
            if(PrefsHelper.getBoolean(settingsPrefs,"activity_setting",false)){
                vibrator.vibrate(400);
            }
            // This local animation is separate from the fadeAnimation field. It fades the opened
            // background in from fully transparent, with timing set by the helper from 1500.
            AlphaAnimation fadeAnimation =new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeAnimation,1500);
            puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
            puzzleLayout.startAnimation(fadeAnimation);
            completeLevel();
        }
    }

    // When level completed
    public final void completeLevel() {

        // Both the puzzle win and the hammer reach this point. Turning off every tile, target and
        // button blocks further input during the 2000 ms before the end dialog.
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tileImage1.setClickable(false);
        tileImage2.setClickable(false);
        tileImage3.setClickable(false);
        tileImage4.setClickable(false);
        tileImage5.setClickable(false);
        tileImage6.setClickable(false);
        tileLayout1.setClickable(false);
        tileLayout2.setClickable(false);
        tileLayout3.setClickable(false);
        tileLayout4.setClickable(false);
        tileLayout5.setClickable(false);
        tileLayout6.setClickable(false);
        targetImageTopLeft.setClickable(false);
        targetImageTopRight.setClickable(false);
        targetImageBottomLeft.setClickable(false);
        targetImageBottomRight.setClickable(false);
        // Only the first completion stores 82 under "fthw"; once "ggg82" holds 1, replaying the
        // level leaves that key alone.
        if (solved==0){
            // First solve: store this level number
            levelNumber = 82;
               SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
               editor.putInt("fthw", levelNumber);
               editor.apply();
        }

        // Marking the level solved under "ggg82" makes the next onCreate load 1, so a later
        // completion skips the first-solve branch.
        solved=1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg82", solved);
        editor.apply();
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Persists hammerCount here, which is what saves the decrement made by the hammer button.
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        // The end dialog appears only when this timer finishes, 2000 ms later.
        dialogTimer.start();

    }

    // Shows the level finished dialog two seconds after the level ends
   public Dialog dialog;
    public final class DialogTimer extends CountDownTimer {

        /**
         * A 2000 ms total with 1000 ms ticks; onTick does nothing, so only onFinish has any
         * effect.
         */
        public DialogTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            // Replaces whatever dialog the shared field held before, so later dismiss calls act on
            // this end dialog.
            dialog=new Dialog(Levela82.this);
            // Normal finish: uses the plain end layout and stores 0 under "edFs82".
            if (levelSkipped==0){
                dialog.setContentView(R.layout.dialog3);
                dialogMode = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs82", dialogMode);
                editor.apply();



            }
            // Hammer skip: uses the skip layout and stores 1 under "edFs82".
            if (levelSkipped==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogMode = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs82", dialogMode);
                editor.apply();

            }

            // Neither an outside touch nor the back key can close this dialog; only its two
            // buttons leave it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);

            dialog.show();
            // bale starts Levela83 and finishes this activity at once. The posted runnable still
            // tries an interstitial 500 ms later if one is loaded.
            bale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela82.this);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    Intent intent = new Intent(getApplicationContext(), Levela83.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            // naxer returns to MainActivity. Progress is already saved, since completeLevel wrote
            // it before the timer started.
            naxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Back presses are ignored, so the level can only be left through the menu button or the end
     * dialog.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from building a dialog after the activity is
        // destroyed; the sound pool is then released.
        dialogTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * Restores each tile's base color (yellow, blue, red, green, pink, cyan for tiles 1 to 6) and
     * clears all six flags. onClick calls this after every target tap, hit or miss.
     */
    public final void resetTiles() {
        tileImage1.setImageResource(R.color.mix_yellow);
        tileImage2.setImageResource(R.color.mix_blue);
        tileImage3.setImageResource(R.color.mix_red);
        tileImage4.setImageResource(R.color.mix_green);
        tileImage5.setImageResource(R.color.mix_pink);
        tileImage6.setImageResource(R.color.mix_cyan);
        tile1Active = 0;
        tile2Active = 0;
        tile3Active = 0;
        tile4Active = 0;
        tile5Active = 0;
        tile6Active = 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    @Override
    public final boolean enterPictureInPictureMode(PictureInPictureParams params) {
        return super.enterPictureInPictureMode(params);
    }

    @Override
    public void onClick(View v) {
        // Every registered view, tile or target, plays the tap sound first when sound is enabled.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if(soundEnabled) {
            soundPool.play(tapSoundId,1,1,0,0,1);
        }

        // Handle touching tiles
        if (v == tileLayout1) {
            // Tapping a tile switches it to its alpha color and sets its flag to 1. A second tap
            // leaves the flag at 1, so only resetTiles can unmark a tile.
            tileImage1.setImageResource(R.color.mix_yellow_alpha);
            tile1Active = 1;
        }
        if (v == tileLayout2) {
            tileImage2.setImageResource(R.color.mix_blue_alpha);
            tile2Active = 1;
        }
        if (v == tileLayout3) {
            tileImage3.setImageResource(R.color.mix_red_alpha);
            tile3Active = 1;
        }
        if (v == tileLayout4) {
            tileImage4.setImageResource(R.color.mix_green_alpha);
            tile4Active = 1;
        }
        if (v == tileLayout5) {
            tileImage5.setImageResource(R.color.mix_pink_alpha);
            tile5Active = 1;
        }
        if (v == tileLayout6) {
            tileImage6.setImageResource(R.color.mix_cyan_alpha);
            tile6Active = 1;
        }

        // Each sum counts only the tiles a target needs: top-left needs 2, 4 and 6 (3), top-right
        // needs 1, 2, 3 and 5 (4), bottom-left needs 1, 4 and 5 (3), bottom-right needs 3 and 6
        // (2). Extra marks do not lower a sum: with tiles 1, 2, 4 and 6 marked, topLeftCount is
        // still 3 and top-left clears.
        int topLeftCount = tile2Active + tile6Active + tile4Active;
        topRightCount = tile1Active + tile3Active + tile5Active + tile2Active;
        bottomLeftCount = tile1Active + tile5Active + tile4Active;
        bottomRightCount = tile3Active + tile6Active;

        // Condition checking
        if (v == targetImageTopLeft && topLeftCount == 3) {
            // A match hides the target, sets its done flag and stops it taking clicks, so it
            // cannot be counted twice.
            targetImageTopLeft.setVisibility(View.GONE);
            topLeftDone = 1;
            targetImageTopLeft.setClickable(false);
        } else if (v == targetImageTopLeft) {
            // A miss only swaps in the target's alternate image; the target stays visible and can
            // be tried again.
            targetImageTopLeft.setImageResource(R.drawable.xr_up_left);
        }
        if (v == targetImageTopLeft) {
            // The reset runs on a hit or a miss, so every attempt at any target starts with no
            // tiles marked.
            resetTiles();
            checkCompletion();
        }
        // Top-right needs all four of tiles 1, 2, 3 and 5 marked; any three give 3 and fall to the
        // miss branch.
        if (v == targetImageTopRight && topRightCount== 4) {
            targetImageTopRight.setVisibility(View.GONE);
            topRightDone = 1;
            targetImageTopRight.setClickable(false);
        } else if (v == targetImageTopRight) {
            targetImageTopRight.setImageResource(R.drawable.xr_up_right);
        }
        if (v == targetImageTopRight) {
            resetTiles();
            checkCompletion();
        }
        // Bottom-left shares tile 4 with top-left and tiles 1 and 5 with top-right, but tiles are
        // reset between targets, so each needs its own set of taps.
        if (v == targetImageBottomLeft && bottomLeftCount== 3) {
            targetImageBottomLeft.setVisibility(View.GONE);
            bottomLeftDone = 1;
            targetImageBottomLeft.setClickable(false);
        } else if (v == targetImageBottomLeft) {
            targetImageBottomLeft.setImageResource(R.drawable.xr_down_left);
        }
        if (v == targetImageBottomLeft) {
            resetTiles();
            checkCompletion();
        }
        // Bottom-right depends only on tiles 3 and 6; marks on any other tile do not change this
        // match.
        if (v == targetImageBottomRight && bottomRightCount== 2) {
            targetImageBottomRight.setVisibility(View.GONE);
            bottomRightDone = 1;
            targetImageBottomRight.setClickable(false);
        } else if (v == targetImageBottomRight) {
            targetImageBottomRight.setImageResource(R.drawable.xr_down_right);
        }
        if (v == targetImageBottomRight) {
            resetTiles();
            checkCompletion();
        }
    }
}
