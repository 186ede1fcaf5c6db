/*
 * Runs one puzzle level in which a long press on the fingerprint image, or spending a hammer,
 * opens the qflaka layout and finishes the level. Both paths end in completeLevel, which locks the
 * controls, writes progress and the hammer count to the default SharedPreferences and starts
 * DialogTimer. About two seconds later, DialogTimer.onFinish shows a dialog that leads to Levela8
 * or back to MainActivity. Hints unlock in two steps: the first sits behind an interstitial, and
 * the second behind a rewarded ad that also enables the video button. Each sound is played only
 * when the "dang" preference is true, which it is by default.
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
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.RewardedLoader7;
import app.ads.InterstitialLoader7;
import app.ads.NoOpTaskK;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Every field is public, and the ad loaders created in onCreate receive this activity as an
 * argument.
 */
public class Levela7 extends AppCompatActivity {
    /**
     * Created in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public DialogTimer dialogTimer;
    public BulbTimer bulbTimer;
    /**
     * Set to 0 for a normal finish and 1 for a hammer finish, then stored under "edFs7" when the
     * end dialog is built.
     */
    public int skipFlag = 0;
    public TextView levelTitle, hintText;
    public Button youtubeButton, hammerButton, hint1Button, hint2Button, homeButton;
    /**
     * Opened with ACTION_VIEW by the video button, which stays disabled until the second hint's
     * reward.
     */
    public String youtubeUrl = "https://youtu.be/EXAMPLE_VIDEO?list=EXAMPLE_PLAYLIST";
    /**
     * 0 means the level is unfinished and 1 means finished. It is loaded from "ggg7" in onCreate
     * and set to 1 by completeLevel.
     */
    public int levelState = 0;
    /**
     * Only assigned inside completeLevel, just before it is stored under "fthw".
     */
    public int levelCode;
    public LinearLayout qflakaLayout;
    public Dialog dialog;
    /**
     * Only ever 0 or 1, so DialogTimer.onFinish picks exactly one of its two layouts.
     */
    public int hammerUsed = 0;
    public Boolean soundEnabled;
    public int soundScan, soundKrdnaway, soundWoda, soundError;
    /**
     * Hammers owned, read from "skp". A hammer click lowers it by one, and a rewarded ad replaces
     * it with the reward amount.
     */
    public int hammerCount = 0;
    /**
     * soundPrefs and settingsPrefs refer to the same default preferences. prefs is assigned later,
     * in DialogTimer.onFinish.
     */
    public SharedPreferences soundPrefs, prefs, settingsPrefs;
    public SoundPool soundPool;
    public Vibrator vibrator;
    public ImageView fingerImage, bulbImage;
    /**
     * Stays null until an ad has loaded. Each handler shows an ad only after checking the matching
     * field for null.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context before the framework attaches it, so resource lookups in this
        // activity go through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Because of this, the only ways out of the screen are the home button and the end-of-level
     * dialog buttons.
     */
    @Override
    public final void onBackPressed() {
        // Back navigation is ignored on this screen
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from building and showing a dialog for an activity
        // that is being destroyed. Releasing the SoundPool frees the loaded sounds, so no play
        // call may follow.
        dialogTimer.cancel();
        super.onDestroy();
        soundPool.release();
    }

    /**
     * Called by the hammer click and by the fingerprint long press. Turning off clicks on all
     * seven views keeps the user from starting hints, ads or navigation during the two-second wait
     * for the end dialog.
     */
    public final void completeLevel() {
        homeButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        fingerImage.setClickable(false);
        bulbImage.setClickable(false);
        // Store the level number the first time it is finished
        if (levelState == 0) {
            levelCode = 7;
            SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            e.putInt("fthw", levelCode);
            e.apply();
        }
        // Level Is Finished
        levelState = 1;
        // Persisting 1 under "ggg7" makes the next onCreate load levelState as finished.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg7", levelState);
        editor.apply();
        // Hammer Shared Prefrance
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        // Open Next Level Dialog
        dialogTimer.start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev7);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka);
        homeButton = (Button) findViewById(R.id.hint);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        hammerButton = (Button) findViewById(R.id.hammer);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // Disabled until the second hint's reward callback enables it and swaps its background.
        youtubeButton.setEnabled(false);
        fingerImage = (ImageView) findViewById(R.id.fingerPrint1);
        bulbImage = (ImageView) findViewById(R.id.smallBulb);

        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new NoOpTaskK());

        // Rewarded Ad
        RewardedAd.load(this, getString(R.string.reward_hammer), new AdRequest.Builder().build(), new RewardedLoader7(this));

        // Interstitial Ad
        InterstitialAd.load(this, getString(R.string.InterID), new AdRequest.Builder().build(), new InterstitialLoader7(this));

        // Add Shared Preference to Save Setting
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Read only for the "activity_setting" flag, which controls vibration on the long press.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // get Hammer Shared Prefrance
        SharedPreferences refs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0 when "skp" has never been written, so a first play starts with no hammers.
        hammerCount = refs.getInt("skp", 0);
        // Hands the count and the button to ButtonTextWriter so the hammer label shows the current
        // count.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Level Title Text
        levelTitle.setText(R.string.le7);

        // Back To Main Menu Button
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is re-read on every click, so a change in the sound setting applies
                // without recreating the activity.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(soundWoda, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // finish() removes this level from the back stack, so going back from the main
                // menu does not return here.
                Intent mInHome = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mInHome);
                finish();
            }
        });
        // Hammer Button Action Listner
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Together with the else-if below, this covers every int: 1 or more spends a
                // hammer, and 0 or less offers an ad for one.
                if (hammerCount >= 1) {
                    // get preference
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(soundKrdnaway, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Changing the hammer text view label
                    hammerCount -= 1;
                    // Only the label changes here. The lowered count reaches "skp" through
                    // completeLevel on the next line.
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // Level Complete Function
                    completeLevel();
                    // The background swap happens after completeLevel, which is fine because the
                    // end dialog appears only two seconds later.
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after completeLevel has started the timer but before onFinish runs, so
                    // the end dialog still picks dialog_levelskip and stores skipFlag 1.
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {
                    // Hammer For Free From Ad
                    // create obyect dialog
                    dialog = new Dialog(Levela7.this);
                    //set content view
                    dialog.setContentView(R.layout.dialog_skip);
                    //dialog deactive if get click other space
                    dialog.setCanceledOnTouchOutside(false);
                    // Initialize Dialog Buttons
                    Button balebun = (Button) dialog.findViewById(R.id.bale);
                    // The bale button watches an ad for a hammer, and the naxer button closes the
                    // dialog.
                    Button nexabun = (Button) dialog.findViewById(R.id.naxer);
                    // Showing dialog
                    dialog.show();
                    // Earn a hammer by watching an ad
                    balebun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Schedules a rewarded-ad show 500 ms later, checked against the field
                            // at that time rather than at click time.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela7.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Handle the reward.
                                                hammerCount = rewardItem.getAmount();
                                                // hammerCount was just replaced by the reward
                                                // amount, not increased by it; since this branch
                                                // runs only when the count is 0 or less, an amount
                                                // of 1 gives 1. No apply or commit is called here,
                                                // because the editor is handed to
                                                // UiLogHelper.updateCounterButton together with the
                                                // label text.
                                                SharedPreferences refs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor e = refs.edit();
                                                e.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, e);
                                                //exit from dialog
                                                dialog.dismiss();
                                                //Show message on screen
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            // An immediate show for when an ad is already loaded at click time.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela7.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // Handle the reward.
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences refs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor e = refs.edit();
                                        e.putInt("skp", hammerCount);
                                        // Same path as the delayed callback: the reward amount
                                        // goes into "skp", and the editor and label go to
                                        // UiLogHelper.
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, e);
                                        //exit from dialog
                                        dialog.dismiss();
                                        //Show message on screen
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // A RewardedAd object can be shown only once, and clearing the
                                // field makes later checks see null.
                                rewardedAd = null;
                            }
                        }
                    });
                    // Close the dialog
                    nexabun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //exit from dialog
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        // Hint1 Button Action Listner
        hint1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //get preference
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled) {
                    soundPool.play(soundWoda, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // After 500 ms, the interstitial is shown if it has loaded, and the hint state
                // below is applied again. Repeating the same visibility and text changes leaves
                // the screen as it was.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if(interstitialAd != null){
                            interstitialAd.show(Levela7.this);

                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l7a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        }else{
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The first hint is revealed at once, whether or not an interstitial has loaded.
                // Hiding hint1 and showing hint2 moves the user to the second step.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l7a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);

            }
        });
        // Hint2 Button Action Listner
        hint2Button.setOnClickListener(new View.OnClickListener() {

            // The second hint is gated on a rewarded ad through the dialog_skip_hint dialog, which
            // reuses the bale/naxer button ids.
            @Override
            public void onClick(View v) {

                //create obyect dialog
                dialog = new Dialog(Levela7.this);
                //set content view
                dialog.setContentView(R.layout.dialog_skip_hint);
                //dialog deactive if get click other space
                dialog.setCanceledOnTouchOutside(false);
                // Initialize Dialog Buttons
                Button balebun = (Button) dialog.findViewById(R.id.bale);
                Button nexabun = (Button) dialog.findViewById(R.id.naxer);
                // Showing dialog
                dialog.show();
                // Unlock the second hint by Ad
                balebun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        //get preference
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(soundWoda, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        // The ad check happens 500 ms after the click, and a toast reports when no
                        // rewarded ad is loaded.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela7.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward swaps in the second hint text, stops
                                            // hint2 from taking clicks, and enables the video
                                            // button with its clickable background.
                                            hintText.setText(R.string.l7b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            // Handle the reward.
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            // Handle the reward.
                                            rewardItem.getAmount();
                                            //exit from dialog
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

                // Close the dialog
                nexabun.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //exit from dialog
                        dialog.dismiss();
                    }
                });


            }
        });
        // Youtube button action listner
        youtubeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //get preference
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled) {
                    soundPool.play(soundWoda, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // If an interstitial is loaded, it is shown after 500 ms and the URL is opened
                // together with it.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if(interstitialAd != null){
                            interstitialAd.show(Levela7.this);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                            startActivity(intent);
                            Log.i("Video", "Video Playing....");
                        }else{
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // If no interstitial is loaded at click time, the video opens immediately. The
                // delayed block then logs "Ad pending" unless an ad was assigned during the wait.
                if (interstitialAd == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });

        //Read Level State
        SharedPreferences Preferences2 = PreferenceManager.getDefaultSharedPreferences(this);
        // Listeners fire only after onCreate returns, so levelState is loaded before any
        // completeLevel call can read it.
        levelState = Preferences2.getInt("ggg7", 0);

        // Both timers exist before any click can reach completeLevel or the fingerprint tap, since
        // both use them.
        dialogTimer = new DialogTimer();
        bulbTimer = new BulbTimer();
        //Create a new SoundPool
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        //Load Sounds
        soundScan = soundPool.load(this, R.raw.scan, 1);
        // load returns IDs that play uses later. Sounds load asynchronously, so a play before
        // loading finishes produces no sound.
        soundKrdnaway = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        soundWoda = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundError = soundPool.load(this, R.raw.error, 1);

        // Finger Print Action Listner
        fingerImage.setOnClickListener(new View.OnClickListener() {
            // A short tap is the wrong answer: the bulb turns red, the error sound plays, and
            // BulbTimer switches the bulb off after one second.
            @Override
            public void onClick(View v) {
                bulbImage.setBackgroundResource(R.drawable.small_red_bulb);
                bulbTimer.start();
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(soundError, 1.0f, 1.0f, 0, 0, 1.0f);
                }
            }
        });

        // Finger Print Action Listner
        fingerImage.setOnLongClickListener(new View.OnLongClickListener() {
            // A long press is the solving action and leads straight to completeLevel.
            @Override
            public boolean onLongClick(View v) {
                bulbImage.setBackgroundResource(R.drawable.small_green_bulb);
                fingerImage.setEnabled(false);
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(soundKrdnaway, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Vibration is off unless "activity_setting" is stored as true.
                if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400); // Vibrate for 400 milliseconds
                }
                // Animation Of Scaner On Finger print
                Animation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setInterpolator(new DecelerateInterpolator());
                animation.setDuration(2000);
                animation.setRepeatMode(3);
                AnimationUtils.loadAnimation(Levela7.this, R.anim.scaner);
                fingerImage.setAnimation(animation);
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(soundScan, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                // Returning true at the end consumes the long press, so the short-tap listener
                // does not also fire and turn the bulb red.
                fingerImage.setBackgroundResource(R.drawable.finger_press);
                qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                completeLevel();
                return true;
            }
        });
    }

    /**
     * Runs 2000 ms with 1000 ms ticks. Only onFinish does work, so it acts as a two-second delay
     * after completeLevel.
     */
    public final class DialogTimer extends CountDownTimer {
        public DialogTimer() {
            super(2000, 1000);//2 sec, 1sec interval

        }

        /**
         * Ticks are ignored, and only the end of the countdown matters.
         */
        public final void onTick(long millisUntilFinished) {


        }

        @Override
        public final void onFinish() {
            // create obyect dialog
            Levela7.this.dialog = new Dialog(Levela7.this);
            // set Start layout
            if (hammerUsed == 0) {
                // set dialog layout
                Levela7.this.dialog.setContentView(R.layout.dialog3);
                // skipFlag 0 marks a finish without a hammer, stored under "edFs7".
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor e = prefs.edit();
                e.putInt("edFs7", skipFlag);
                e.apply();
            }
            if (hammerUsed == 1) {
                // set dialog layout
                Levela7.this.dialog.setContentView(R.layout.dialog_levelskip);
                // skipFlag 1 marks a hammer finish, stored under "edFs7".
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor e = prefs.edit();
                e.putInt("edFs7", skipFlag);
                e.apply();
            }
            //dialog deactive if get click other space
            Levela7.this.dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled, and back presses are ignored, so the user must
            // choose one of the two buttons.
            Levela7.this.dialog.setCancelable(false);
            //dialog buttons
            Button balebun = (Button) Levela7.this.dialog.findViewById(R.id.bale);
            Button nexabun = (Button) Levela7.this.dialog.findViewById(R.id.naxer);

            //show dialog
            Levela7.this.dialog.show();
            //Go to Next Level
            balebun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If an interstitial is loaded, it is shown after 500 ms, followed by a move
                    // to Levela8 and finish().
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if(interstitialAd != null){
                                interstitialAd.show(Levela7.this);
                                Intent intent = new Intent(getApplicationContext(), Levela8.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);

                    // Without a loaded interstitial, the move to Levela8 happens right away. The
                    // delayed block then does nothing unless an ad was assigned during the wait.
                    if (interstitialAd == null) {
                        Intent mIntent = new Intent(getApplicationContext(), Levela8.class);
                        startActivity(mIntent);
                        finish();
                        dialog.dismiss();
                    }

                }
            });

            //Go to Main Activity
            nexabun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes this level, so the dialog's activity is
                    // gone from the back stack.
                    Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mIntent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Runs 1000 ms with 500 ms ticks, and only onFinish is used. It returns the bulb to off one
     * second after a wrong tap.
     */
    public final class BulbTimer extends CountDownTimer {
        public BulbTimer() {
            super(1000, 500);//1 sec, 0.5 sec interval

        }

        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {

            // Clears the red state set by the short-tap handler.
            bulbImage.setBackgroundResource(R.drawable.small_off_bulb);
        }
    }

}
