/*
 * Runs one level of a four-digit lock puzzle as an Android activity. Four buttons step four number
 * pickers that the user cannot touch. After each step the matching digit field is reread and
 * checkAnswer tests the code. Either the right code or spending a hammer calls lockAndSolve. That
 * method freezes the controls, saves progress to default SharedPreferences and starts LevelTimer,
 * whose finish shows an end dialog leading to the next level or the main menu. Hints and hammer
 * refills depend on rewarded and interstitial ads loaded in onCreate, and skipUsed, set only by
 * the hammer, decides which end dialog appears.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ViewAudioUtils;
import app.ads.ButtonTextWriter;
import app.ads.RewardedLoader74;
import app.ads.NoOpActionFive;
import app.ads.PickerHelper;
import app.ads.InterstitialLoader74;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela74 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each of the four pick buttons steps the picker with the same number. onClick tells them
     * apart by comparing references, so these fields must hold the views bound in onCreate.
     */
    public Button pick1Button;
    public Button pick2Button;
    public Button pick3Button;
    public Button pick4Button;
    /**
     * The pickers only display digits. onCreate limits them to 0..9 and disables them, so the pick
     * buttons are the only way their values change.
     */
    public NumberPicker picker1;
    public NumberPicker picker2;
    public NumberPicker picker3;
    public NumberPicker picker4;
    public Button invertButton;
    /**
     * The second hint button starts out of use and is shown and enabled by the first hint's click.
     * The youtube button starts disabled and is enabled only after the rewarded ad behind the
     * second hint pays out.
     */
    public Button hint1Button;
    public Button hint2Button;
    public Button hammerButton;
    public Button menuButton;
    public Button youtubeButton;
    /**
     * Shared by the hammer, hint and end dialogs. Each new dialog overwrites this field, so the
     * dismiss calls in older callbacks act on whichever dialog was created last.
     */
    public Dialog dialog;
    public LevelTimer levelTimer;
    public RewardedAd rewardedAd;

    public TextView hintText;

    /**
     * These hold the last value read from each picker, not the picker itself. A digit whose button
     * was never pressed stays 0, and checkAnswer compares only these fields.
     */
    public int digit1;
    public int digit2;
    public int digit3;
    public int digit4;
    /**
     * The number of hammers left, read from the "skp" preference on start. It is written back to
     * that key in lockAndSolve and whenever a reward is granted.
     */
    public int hammerCount;
    public int finishedLevel;
    /**
     * The solved flag loaded from "ggg74". It is 0 if this level was never solved and 1 once
     * lockAndSolve has run. lockAndSolve reads it to decide whether to record this level in
     * "fthw".
     */
    public int solvedState=0;
    /**
     * Written to "edFs74" when the end dialog is built: 0 for a normal solve and 1 when the level
     * was passed with a hammer.
     */
    public int finishState=0;
    /**
     * Set to 1 only by the hammer path. LevelTimer reads it two seconds later, so setting it after
     * lockAndSolve still picks the skip dialog.
     */
    public int skipUsed;

    public TextView levelTitle;

    public ImageView puzzleImage;
    public LinearLayout puzzleLayout;
    /**
     * Toggles between 0 and 1 on each invert press and selects which of the two puzzle images is
     * shown.
     */
    public int imageIndex;
    /**
     * Sound IDs returned by soundPool.load. Playback is skipped whenever the "dang" preference is
     * false, and that preference defaults to true.
     */
    public int pickSoundId;
    public int keySoundId;
    public int solveSoundId;
    public int clickSoundId;
    public SoundPool soundPool;
    public Vibrator vibrator;
    /**
     * defaultPrefs and settingsPrefs both point at the default SharedPreferences. One is used for
     * the sound toggle, the other for the vibration setting.
     */
    public SharedPreferences defaultPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences levelPrefs;
    public Boolean soundEnabled;
    public InterstitialAd interstitialAd;

    public String videoUrl ="https://youtube.com/shorts/7MA04vZOtzI?feature=share";

    /**
     * Back is ignored. This screen is left only through the menu button or the buttons of the end
     * dialog.
     */
    @Override
    public final void onBackPressed() {
        //unable to press back.
    }


    /**
     * Binds the views, starts both ad loads, reads the saved solved flag and hammer count, builds
     * the sound pool and wires every listener. It ends by locking the pickers so that only the
     * pick buttons move them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev74);


        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        puzzleLayout = findViewById(R.id.qflaka);
        levelTitle=findViewById(R.id.level_title2);
        hintText=findViewById(R.id.hintText);
        youtubeButton=findViewById(R.id.youtube);
        hammerButton=findViewById(R.id.hammer);
        youtubeButton.setEnabled(false);
        menuButton=findViewById(R.id.hint);
        pick1Button = findViewById(R.id.ps1);
        pick2Button = findViewById(R.id.ps2);
        pick3Button = findViewById(R.id.ps3);
        pick4Button = findViewById(R.id.ps4);
        puzzleImage = findViewById(R.id.imggg);
        pick1Button.setOnClickListener(this);
        pick2Button.setOnClickListener(this);
        pick3Button.setOnClickListener(this);
        pick4Button.setOnClickListener(this);
        picker1 = findViewById(R.id.nuu1);
        picker2 = findViewById(R.id.nuu2);
        picker3 = findViewById(R.id.nuu3);
        picker4 = findViewById(R.id.nuu4);
        invertButton = findViewById(R.id.invert_image);

        invertButton.setOnClickListener(this);

        // The ad loaders are given this activity. Every ad click handler below checks rewardedAd
        // or interstitialAd for null before showing, so it copes if no ad has arrived.
        MobileAds.initialize(this, new NoOpActionFive());
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new RewardedLoader74(this));
        AdRequest interRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), interRequest, new InterstitialLoader74(this));


        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        levelTitle.setText(R.string.le74);
        SharedPreferences lstlvlsolved = PreferenceManager.getDefaultSharedPreferences(this);
        // Reading the saved flag here lets lockAndSolve skip rewriting "fthw" when the level is
        // replayed.
        solvedState = lstlvlsolved.getInt("ggg74", 0);
        // Created here but started only by lockAndSolve. onDestroy cancels it, so leaving the
        // screen before it fires shows no end dialog.
        levelTimer = new LevelTimer();

        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText,  View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // The pool is built with a limit of 2, so at most two of the loaded sounds play at the
        // same time.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        solveSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        pickSoundId = soundPool.load(this, R.raw.jk, 1);

        SharedPreferences getHammer = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 0 on a first run, which makes the first hammer press open the reward dialog
        // instead of solving.
        hammerCount = getHammer.getInt("skp", 0);
        StringBuilder sb = androidx.activity.e_2.a("");
        app.ads.ButtonTextWriter.appendAndSetText(sb, hammerCount, hammerButton);


        // Returns to the main menu and finishes this activity, so the level restarts from onCreate
        // next time. This button is the only way out before the level is solved.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled =defaultPrefs.getBoolean("dang",true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }









                Intent hintGo = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(hintGo);
                finish();

            }
        });
        //start hammer button
        hammerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one hammer, one is consumed and the level is solved at once. The
                // lower count reaches "skp" when lockAndSolve saves it. For example, 2 hammers
                // leave 1 saved and the skip end dialog.
                if (hammerCount >= 1) {
                    soundEnabled = defaultPrefs.getBoolean("dang",true);
                    if (soundEnabled) {
                        soundPool.play(solveSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    StringBuilder sb = androidx.activity.e_2.a("");
                    app.ads.ButtonTextWriter.appendAndSetText(sb, hammerCount, hammerButton);
                    lockAndSolve();
                    // Shows the opened background here as well, because this path skips
                    // checkAnswer, which sets it on a normal solve.
                    puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
                    skipUsed = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela74.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button YesButton = dialog.findViewById(R.id.bale);
                    Button NoButton = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    //YesButton start
                    YesButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs after a 500 ms delay and shows the rewarded ad only if
                                    // rewardedAd is still non-null when the delay ends.
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela74.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount, not
                                                // added to it. The editor already holding "skp" is
                                                // passed to UiLogHelper together with the button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences PutHammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor hammeredit = PutHammer.edit();
                                                hammeredit.putInt("skp", hammerCount);
                                                StringBuilder sb = androidx.activity.e_2.a("");
                                                app.ads.UiLogHelper.updateCounterButton(sb, hammerCount, hammerButton, hammeredit);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    }
                                }
                            }, 500);
                            // This path runs straight away, and rewardedAd is cleared after show
                            // is called, so the ad object is not shown from this path a second
                            // time.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela74.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences PutHammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor hammeredit = PutHammer.edit();
                                        hammeredit.putInt("skp", hammerCount);
                                        StringBuilder sb = androidx.activity.e_2.a("");
                                        app.ads.UiLogHelper.updateCounterButton(sb, hammerCount, hammerButton, hammeredit);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                rewardedAd = null;
                            }
                        }
                    });
                    //YesButton end

                    NoButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });


                }

            }
        });
        //end hammer button

        hint1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the first hint. The interstitial is shown after 500 ms only if one has
                // loaded, otherwise an error is logged.
                soundEnabled = defaultPrefs.getBoolean("dang",true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela74.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l74a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        }  else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);


                // The hint text and button swap also run straight away, so the first hint appears
                // and the second hint button takes over even when no interstitial is ready.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l74a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);


            }
        });
        // The second hint is paid for with a rewarded ad. Its text, the disabled hint button and
        // the enabled youtube button all appear only inside the reward callback, so closing the ad
        // without earning changes nothing.
        hint2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog = new Dialog(Levela74.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button YesButton = dialog.findViewById(R.id.bale);
                Button NoButton = dialog.findViewById(R.id.naxer);
                dialog.show();

                //YesButton start
                YesButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundEnabled = defaultPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela74.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l74b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });

                                }else{
                                    // Shown when no rewarded ad is loaded at the moment the 500 ms
                                    // delay ends. The dialog stays open so the user can try again
                                    // or press No.
                                    Toast.makeText(getApplicationContext(),"Loading ad issue",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);


                    }
                });
                //YesButton end

                NoButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }
        });

        // Opens videoUrl with ACTION_VIEW straight away. The interstitial, if loaded, is shown on
        // this activity 500 ms later. The button stays disabled until the second hint's reward is
        // earned.
        youtubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = defaultPrefs.getBoolean("dang",true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela74.this);

                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);


                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));

                startActivity(intent);

                Log.i("Video", "Video Playing....");




            }
        });

        // Each picker is limited to the digits 0 to 9 and cannot be focused or touched. Their
        // values change only through PickerHelper.advance in onClick.
        picker1.setMaxValue(9);
        picker1.setMinValue(0);
        picker1.setFocusable(false);
        picker1.setEnabled(false);
        picker2.setMaxValue(9);
        picker2.setMinValue(0);
        picker2.setFocusable(false);
        picker2.setEnabled(false);
        picker3.setMaxValue(9);
        picker3.setMinValue(0);
        picker3.setFocusable(false);
        picker3.setEnabled(false);
        picker4.setMaxValue(9);
        picker4.setMinValue(0);
        picker4.setFocusable(false);  //you cant touch the pickers
        picker4.setEnabled(false);

    }

    /**
     * Handles the four pick buttons and the invert button. Each pick plays its sound, advances its
     * picker by one, copies the picker's new value into the matching digit field and rechecks the
     * full code.
     */
    @Override
    public void onClick(View view) {



        if (view == pick1Button) {
            soundEnabled = defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(pickSoundId, 1, 1, 0, 0, 1);
            }
            // The digit is read back from the picker after the step, so the field matches what the
            // picker shows.
            PickerHelper.advance(picker1, 1);
            digit1 = picker1.getValue();
            digit1 = picker1.getValue();
            checkAnswer();
        }
        if (view == pick2Button) {
            soundEnabled = defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(pickSoundId, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker2, 1);
            digit2 = picker2.getValue();
            digit2 = picker2.getValue();
            checkAnswer();
        }
        if (view == pick3Button) {
            soundEnabled =defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(pickSoundId, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker3, 1);
            digit3 = picker3.getValue();
            digit3 = picker3.getValue();
            checkAnswer();
        }

        if (view == pick4Button) {
            soundEnabled = defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(pickSoundId, 1, 1, 0, 0, 1);
            }
            PickerHelper.advance(picker4, 1);
            digit4 = picker4.getValue();
            digit4 = picker4.getValue();
            checkAnswer();
        }

        if (view == invertButton) {
            soundEnabled = defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(keySoundId, 1, 1, 0, 0, 1);
            }
            // Wraps between two states: from 0 a press gives 1 and shows the second image, and the
            // next press gives 2, which resets to 0 and shows the first image again.
            imageIndex++;
            if (imageIndex > 1) {
                imageIndex = 0;
            }
            if (imageIndex == 0) {
                puzzleImage.setImageResource(R.drawable.uncomplit1);
            }
            if (imageIndex == 1) {
                puzzleImage.setImageResource(R.drawable.uncomplit2);
            }
        }
    }




    /**
     * Compares the four stored digits with the fixed code 5, 3, 8, 9. Any other combination
     * returns without doing anything. For example, if the pickers read 5, 3, 8, 8, the call exits,
     * and one more press of the fourth button that brings it to 9 solves the level.
     */
    public final void checkAnswer() {
        // check if the password is correct
        if (digit1 == 5 && digit2 == 3 && digit3 == 8 && digit4 == 9) {
            soundEnabled = defaultPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(solveSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration only happens when the "activity_setting" preference is true, and it
            // defaults to off.
            if ( PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)){
                vibrator.vibrate(400);
            }

            pick1Button.setClickable(false);
            pick2Button.setClickable(false);
            pick3Button.setClickable(false);
            pick4Button.setClickable(false);
            puzzleLayout.setBackgroundResource(R.drawable.opened_qf);

            lockAndSolve();



        }
    }

    /**
     * Cancels the pending end-dialog timer before releasing the sound pool, so no dialog is built
     * for an activity that is being destroyed.
     */
    @Override
    protected void onDestroy() {
        levelTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Wraps the base context with LocaleWrapper before it is attached, so this screen's resources
     * use the locale that wrapper supplies.
     */
    @Override
    public final void attachBaseContext(Context base)
    {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }




    /**
     * Used by both the correct-code path and the hammer path. It makes every control unclickable
     * so nothing can change state during the two-second wait. It then saves the level's progress
     * and starts LevelTimer, whose finish takes over the screen.
     */
    public final void lockAndSolve(){
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pick1Button.setClickable(false);
        pick2Button.setClickable(false);
        pick3Button.setClickable(false);
        pick4Button.setClickable(false);
        picker1.setClickable(false);
        picker2.setClickable(false);
        picker3.setClickable(false);
        picker4.setClickable(false);
        invertButton.setClickable(false);

        // "fthw" is written only on the first solve. A replay of a level already marked solved in
        // "ggg74" leaves the recorded last finished level alone.
        if(solvedState==0){
            finishedLevel=74;
            SharedPreferences lastfinish = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor lastedit = lastfinish.edit();
            lastedit.putInt("fthw", finishedLevel);
            lastedit.apply();
        }
        solvedState=1;
        SharedPreferences lstlvlsolved = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor lstlvlsolvededit = lstlvlsolved.edit();
        lstlvlsolvededit.putInt("ggg74", solvedState);
        lstlvlsolvededit.apply();

        // Saves the current hammer count, so a hammer spent on this solve is not restored next
        // time.
        SharedPreferences getHammer = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor dihamedit = getHammer.edit();
        dihamedit.putInt("skp", hammerCount);
        dihamedit.apply();
        levelTimer.start();
    }

    /**
     * A two-second countdown with one-second ticks that does nothing until it finishes. It then
     * builds the end dialog that skipUsed selects.
     */
    public final class LevelTimer extends CountDownTimer {
        public LevelTimer() {
            super(2000, 1000);
        }

        @Override
        public void onFinish() {
            dialog = new Dialog(Levela74.this);
            // Only the values 0 and 1 occur. 0 picks the normal completion layout and 1 picks the
            // skip layout, and each records its value under "edFs74" before the dialog is shown.
            if (skipUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                finishState=0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEdit = levelPrefs.edit();
                levelEdit.putInt("edFs74", finishState);
                levelEdit.apply();
            }
            if (skipUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState=1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEdit = levelPrefs.edit();
                levelEdit.putInt("edFs74", finishState);
                levelEdit.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled by back or an outside touch, and back is ignored
            // anyway. The user must pick the next level or the main menu.
            dialog.setCancelable(false);
            Button YesButton = dialog.findViewById(R.id.bale);
            Button NoButton = dialog.findViewById(R.id.naxer);
            dialog.show();

            // Starts the next level's activity and finishes this one, so this level is not left on
            // the back stack.
            YesButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View view){
                Intent tryNext = new Intent(getApplicationContext(), Levela75.class);
                startActivity(tryNext);
                finish();
                dialog.dismiss();
                }
            });
            NoButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View view){
                Intent hintGo = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(hintGo);
                finish();
                dialog.dismiss();
                }
            });
        }

        /**
         * Ticks are not used, because only the end of the two-second delay matters.
         */
        @Override
        public void onTick(long l) {


        }
    }



}
