/*
 * Runs one puzzle level with four rotor images that turn 45 degrees per tap. When all four reach a
 * target combination, the level is marked solved in the default shared preferences, and a
 * two-second countdown then shows a result dialog that leads to Levela44 or back to MainActivity.
 * A hammer counter, read from and written back to preference key skp, lets the player skip the
 * puzzle. When no hammers remain, a rewarded ad can grant more. Hints unlock in two stages, the
 * second behind a rewarded ad that then enables a button opening a video link, and rotor angles
 * survive recreation through the instance state bundle.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallback43;
import app.ads.Levela43AdLoader;
import app.ads.NoOpCallback8;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is also the shared click listener for the four rotors; onClick tells them apart by
 * comparing the clicked view against each rotor reference.
 */
public class Levela43 extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout puzzleLayout;
    private Button firstHintButton;
    private Button menuButton;
    private Button secondHintButton;
    private Button youtubeButton;
    private Button hammerButton;
    /**
     * Started by finishLevel; its onFinish builds the result dialog two seconds later.
     */
    private ResultTimer timer;
    /**
     * Reused by every dialog this screen opens; each opener assigns a fresh Dialog before wiring
     * its buttons.
     */
    private Dialog dialog;
    /**
     * 0 for the normal solved dialog and 1 for the skip dialog; it is written to preference key
     * edFs43 when the result dialog opens.
     */
    private int dialogType=0;
    /**
     * Loaded from key ggg43 in onCreate; it is 0 until the level has been finished once, and 1
     * afterwards.
     */
    private int levelSolved = 0;
    /**
     * Set to 43 by finishLevel and stored under key fthw.
     */
    private int levelNumber;
    private SharedPreferences prefs;
    // Assigned by the ad load callbacks.
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    private TextView levelTitle, hintText;
    /**
     * Opened with ACTION_VIEW by the video button.
     */
    private String videoUrl="https://video.example/level43";
    /**
     * Set to 1 when a hammer is used, and ResultTimer picks the dialog layout from it; it starts
     * at 0 for each new instance and is not saved in the bundle.
     */
    private int skipped;
    /**
     * Hammers left: loaded from key skp, reduced by one per use, replaced by a reward amount, and
     * written back in finishLevel.
     */
    private int hammerCount;
    private ImageView rotor1, rotor2, rotor3, rotor4;
    /**
     * Current angle of each rotor in degrees; onClick keeps these in steps of 45 from 0 to 315.
     */
    private int angle1=0;
    private int angle2=0;
    private int angle3=0;
    private int angle4=0;

    /**
     * Re-read from key dang before each sound, with a default of true, so a settings change
     * applies without reopening the level.
     */
    private Boolean soundEnabled;
    private SoundPool soundPool;
    private int hammerSoundId, hintSoundId, rotationSoundId;
    /**
     * Both fields point to the same default preferences; activityPrefs is read only for the
     * vibration flag activity_setting.
     */
    private SharedPreferences settingsPrefs, activityPrefs;
    private Vibrator vibrator;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so the resources loaded later
        // in onCreate resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * The back key is ignored here. The player leaves only through the menu button, which returns
     * to MainActivity, or through the result dialog.
     */
    @Override
    public void onBackPressed(){
    }

    /**
     * Locks every control, records progress and starts the result countdown; it is called from
     * checkAnswer on a solve and from the hammer button on a skip.
     */
    private void finishLevel() {
        // Turning off clicks first keeps further rotor taps or button presses from changing state
        // while the two-second timer runs.
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        rotor1.setClickable(false);
        rotor2.setClickable(false);
        rotor3.setClickable(false);
        rotor4.setClickable(false);

        // Key fthw is written only when ggg43 was 0 at load time, so replaying a level already
        // solved leaves fthw as it was.
        if (levelSolved == 0) {
            levelNumber = 43;
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }

        levelSolved = 1;
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = settings.edit();
        // ggg43 is set to 1 on every finish, so the next load of this level reads it as solved.
        editor.putInt("ggg43", levelSolved);
        editor.apply();

        SharedPreferences settingskp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorskp = settingskp.edit();
        // Saving the count here keeps a hammer spent on a skip from coming back: with 3 hammers, a
        // skip stores 2.
        editorskp.putInt("skp", hammerCount);
        editorskp.apply();

        // ResultTimer calls onFinish 2000 ms after this start.
        timer.start();
    }

    /**
     * Called after each rotor tap, with the angles already advanced. Starting from all zeros,
     * rotor1 needs 6 taps (6 × 45 = 270), rotor2 needs 2, rotor3 needs 0 or 8, and rotor4 needs 4.
     */
    private void checkAnswer() {
        // Solved once every rotor is turned to its target angle.
        if (angle1 == 270 && angle2 == 90 && angle3 == 0 && angle4 == 180) {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled)
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            // Vibration is opt-in, because the flag defaults to false.
            if (PrefsHelper.getBoolean(activityPrefs, "activity_setting", false))
                vibrator.vibrate(400);

            // The layout fades in over 1500 ms as its background switches to the opened image.
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(anim, 1500);
            puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
            puzzleLayout.startAnimation(anim);
            finishLevel();
        }
    }

    /**
     * A 2000 ms countdown with 1000 ms ticks; the ticks do nothing, and onFinish builds and shows
     * the result dialog.
     */
    private class ResultTimer extends CountDownTimer {

        ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela43.this);
            // skipped picks the layout: 0 gives dialog3 and 1 gives dialog_levelskip, and both
            // branches record the choice under edFs43.
            if (skipped == 0) {
                dialog.setContentView(R.layout.dialog3);

                dialogType = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs43", dialogType);
                editor.apply();
            }
            if (skipped == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);

                dialogType = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs43", dialogType);
                editor.apply();
            }

            // Neither back nor an outside touch closes this dialog, so the player has to pick one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Both result layouts must contain buttons with the ids bale and naxer, because their
            // listeners are set without a null check.
            Button yes = dialog.findViewById(R.id.bale);
            Button no = dialog.findViewById(R.id.naxer);


            dialog.show();
            // If an interstitial is loaded, the ad is shown 500 ms after the tap and Levela44 is
            // started right after the show call. If none is loaded, Levela44 starts at once.
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela43.this);


                                Intent inny = new Intent(getApplicationContext(), Levela44.class);
                                startActivity(inny);

                                Levela43.this.finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);


                    if (interstitialAd == null) {
                        Intent inny = new Intent(getApplicationContext(), Levela44.class);
                        startActivity(inny);

                        Levela43.this.finish();
                        dialog.dismiss();
                    }
                }
            });

            // Returns to MainActivity and closes this level without opening the next one.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent inny = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inny);

                    Levela43.this.finish();
                    dialog.dismiss();
                }
            });
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Each tap plays the rotation sound if enabled, animates the tapped rotor from its current
     * angle to 45 degrees more, advances the stored angle and then checks the answer.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled)
            soundPool.play(rotationSoundId, 1, 1, 0, 0, 1);

        if (v == rotor1) {
            // With this four-argument constructor the pivot is given in absolute pixels, so half
            // the view's current width and height turns the rotor about its centre.
            RotateAnimation rotate = new RotateAnimation(
                    angle1,
                    (angle1+45),
                    rotor1.getWidth() / 2,
                    rotor1.getHeight() / 2);

            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);

            rotor1.startAnimation(rotate);
            angle1+=45;
            // Example: 315 + 45 = 360 wraps to 0, so the next animation starts from 0 and
            // checkAnswer only ever compares values from 0 to 315.
            angle1=angle1%360;
            checkAnswer();
        }
        // Rotors 2 to 4 repeat the same steps; the branches are separate ifs, but v matches at
        // most one rotor.
        if (v == rotor2) {
            RotateAnimation rotate = new RotateAnimation(
                    angle2,
                    (angle2+45),
                    rotor2.getWidth() / 2,
                    rotor2.getHeight() / 2);

            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);

            rotor2.startAnimation(rotate);
            angle2+=45;
            angle2=angle2%360;
            checkAnswer();
        }
        if (v == rotor3) {
            RotateAnimation rotate = new RotateAnimation(
                    angle3,
                    (angle3+45),
                    rotor3.getWidth() / 2,
                    rotor3.getHeight() / 2);

            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);

            rotor3.startAnimation(rotate);
            angle3+=45;
            angle3=angle3%360;
            checkAnswer();
        }
        if (v == rotor4) {
            RotateAnimation rotate = new RotateAnimation(
                    angle4,
                    (angle4+45),
                    rotor4.getWidth() / 2,
                    rotor4.getHeight() / 2);

            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);

            rotor4.startAnimation(rotate);
            angle4+=45;
            angle4=angle4%360;
            checkAnswer();
        }
    }

    /**
     * Only the four angles are saved; the hammer count and the solved flag come back from shared
     * preferences instead.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt("ANGLE1", angle1);
        savedInstanceState.putInt("ANGLE2", angle2);
        savedInstanceState.putInt("ANGLE3", angle3);
        savedInstanceState.putInt("ANGLE4", angle4);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from building a dialog after the activity is gone,
        // and releasing the pool frees its loaded sounds.
        timer.cancel();
        soundPool.release();
    }

    /**
     * Binds views, starts both ad loads, reads preferences, loads sounds and wires the button
     * listeners. It restores rotor angles last, after the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev43);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        puzzleLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's reward callback turns it on.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        rotor1 = findViewById(R.id.bot1);
        rotor1.setOnClickListener(this);

        rotor2 = findViewById(R.id.bot2);
        rotor2.setOnClickListener(this);

        rotor3 = findViewById(R.id.bot3);
        rotor3.setOnClickListener(this);

        rotor4 = findViewById(R.id.bot4);
        rotor4.setOnClickListener(this);

        // Each rotor starts visually at 0; saved angles are applied at the end of onCreate.
        rotor1.setRotation(0);
        rotor2.setRotation(0);
        rotor3.setRotation(0);
        rotor4.setRotation(0);


        MobileAds.initialize(this, new NoOpCallback8());


        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Both ad loads run asynchronously, so the ad fields can still be null when a button is
        // pressed, and each listener checks for null before showing an ad.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequest1, new AdLoadCallback43(this));

        AdRequest adRequest = new AdRequest.Builder().build();

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), adRequest, new Levela43AdLoader(this));

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);


        levelTitle.setText(R.string.le43);
        // This value decides in finishLevel whether fthw is written.
        levelSolved=settings.getInt("ggg43", 0);
        timer = new ResultTimer();

        // hintText is passed here along with View.INVISIBLE; the first hint later sets it to
        // VISIBLE.
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);

        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        // The ids of key_sound and metal_s are not kept; only the three stored ids are played by
        // this class.
        soundPool.load(this, R.raw.key_sound, 1);

        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        hintSoundId = soundPool.load(this, R.raw.woda, 1);

        soundPool.load(this, R.raw.metal_s, 1);

        rotationSoundId = soundPool.load(this, R.raw.rotation_button, 1);


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // With no stored value the player starts with 0 hammers.
        hammerCount = preferences.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


            // Plays the hint sound and returns to MainActivity without recording any progress.
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled=settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(hintSoundId, 1, 1, 0, 0, 1);

                    Intent inny = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(inny);

                    Levela43.this.finish();
                }
            });
            // With at least one hammer, spends one and finishes the level as skipped. With none,
            // it offers a dialog to earn more through a rewarded ad.
            hammerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hammerCount >= 1) {
                        soundEnabled=settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled)
                            soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);

                        hammerCount -= 1;

                        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


                        // finishLevel saves the reduced count and starts the timer. skipped is set
                        // within the same click, so it is already 1 when onFinish runs 2000 ms
                        // later.
                        finishLevel();
                        puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
                        skipped = 1;
                    } else if (hammerCount <= 0) {
                        // Only outside touches are blocked here, so this dialog can still be
                        // cancelled with back.
                        dialog = new Dialog(Levela43.this);
                        dialog.setContentView(R.layout.dialog_skip);

                        dialog.setCanceledOnTouchOutside(false);

                        Button bale = (Button) dialog.findViewById(R.id.bale);
                        Button naxer = (Button) dialog.findViewById(R.id.naxer);

                        dialog.show();

                        bale.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (rewardedAd != null) {
                                            rewardedAd.show(Levela43.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {


                                                    // The count is replaced by the reward amount, not
                                                    // added to it: with 0 hammers and a reward of 1, the
                                                    // result is 1.
                                                    hammerCount = rewardItem.getAmount();


                                                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                    SharedPreferences.Editor editor = settings.edit();
                                                    editor.putInt("skp", hammerCount);
                                                    // The editor holding the new skp value goes to
                                                    // UiLogHelper together with the count and the hammer
                                                    // button.
                                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                    dialog.dismiss();

                                                    Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();


                                                }
                                            });
                                        }


                                    }
                                }, 500);

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela43.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {


                                            hammerCount = rewardItem.getAmount();


                                            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            SharedPreferences.Editor editor = settings.edit();
                                            editor.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                            dialog.dismiss();

                                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();


                                        }
                                    });
                                    // After this, rewardedAd stays null until a load callback
                                    // assigns it again, and further presses of bale find no ad to
                                    // show.
                                    rewardedAd = null;
                                }


                            }
                        });

                        naxer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Declining only closes the dialog; the hammer count is unchanged.
                                dialog.dismiss();


                            }
                        });
                    }
                }
            });

            // Reveals hint text l43a, hides this button and shows the second hint button.
            firstHintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(hintSoundId, 1, 1, 0, 0, 1);


                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela43.this);

                                hintText.setVisibility(View.VISIBLE);
                                hintText.setText(R.string.l43a);
                                firstHintButton.setVisibility(View.GONE);
                                firstHintButton.setEnabled(false);
                                secondHintButton.setEnabled(true);
                                secondHintButton.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500);

                    // These steps run straight away on the click, whether or not an interstitial
                    // is loaded.
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l43a);
                    firstHintButton.setVisibility(View.GONE);
                    firstHintButton.setEnabled(false);
                    secondHintButton.setEnabled(true);
                    secondHintButton.setVisibility(View.VISIBLE);

                }
            });

            // Opens a dialog whose bale button plays a rewarded ad 500 ms later. Once the reward
            // is earned, the hint becomes l43b, the video button is enabled and the dialog is
            // dismissed.
            secondHintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog = new Dialog(Levela43.this);
                    dialog.setContentView(R.layout.dialog_skip_hint);

                    dialog.setCanceledOnTouchOutside(false);

                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            soundEnabled=settingsPrefs.getBoolean("dang", true);
                            if (soundEnabled)

                                soundPool.play(hintSoundId, 1, 1, 0, 0, 1);



                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela43.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hintText.setText(R.string.l43b);

                                                // The second hint button stops responding after its
                                                // reward but stays visible.
                                                secondHintButton.setClickable(false);
                                                youtubeButton.setEnabled(true);
                                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                rewardItem.getAmount();
                                                dialog.dismiss();

                                            }
                                        });
                                    } else {
                                        // Without a loaded ad the dialog stays open and only a
                                        // toast is shown.
                                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                    }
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

            // Opens videoUrl with ACTION_VIEW. If an interstitial is loaded, the ad is shown
            // first, 500 ms after the tap.
            youtubeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundEnabled=settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled)
                        soundPool.play(hintSoundId, 1, 1, 0, 0, 1);


                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela43.this);

                                Intent inny = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                                startActivity(inny);
                                Log.i("Video", "Video Playing....");
                            } else {
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500);


                    // Without an ad the video opens at once on the click.
                    if (interstitialAd == null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                        startActivity(intent);
                        Log.i("Video", "Video Playing....");
                    }
                }
            });


        // After recreation the saved angles are restored and each rotor is passed with its angle
        // to SoundAnimationUtils.holdRotation, so the next tap animates on from the restored
        // angle.
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key, so an absent angle counts as an unturned rotor.
            angle1 = savedInstanceState.getInt("ANGLE1");
            angle2 = savedInstanceState.getInt("ANGLE2");
            angle3 = savedInstanceState.getInt("ANGLE3");
            angle4 = savedInstanceState.getInt("ANGLE4");
            SoundAnimationUtils.holdRotation(rotor1, angle1);
            SoundAnimationUtils.holdRotation(rotor2, angle2);
            SoundAnimationUtils.holdRotation(rotor3, angle3);
            SoundAnimationUtils.holdRotation(rotor4, angle4);
        }
    }
}
