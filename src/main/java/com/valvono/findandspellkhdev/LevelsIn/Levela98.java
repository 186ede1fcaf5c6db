/*
 * Runs one puzzle level as an activity. It has four letter pickers stepped by pass buttons, four
 * wheel buttons turned in 15-degree steps, and an unlock button that finishes the level when all
 * four wheel angles match their targets. Finishing, either by solving or by spending a stored
 * hammer, goes through completeLevel, which freezes the controls, writes progress to the default
 * SharedPreferences and starts DialogTimer, whose dialog then leads to Levela99 or MainActivity.
 * Hints, the video link and hammer refills sit behind interstitial and rewarded ads held in two
 * fields that every use checks for null. Wheel angles survive recreation through the
 * saved-instance bundle.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.annotation.SuppressLint;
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
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpTaskB;
import app.ads.RewardedLoader98;
import app.ads.InterstitialLoader98;
import app.ads.PickerHelper;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * onCreate registers this activity as the click listener for the pass, unlock and wheel buttons,
 * so onClick dispatches on which of those views was tapped.
 */
public class Levela98 extends AppCompatActivity implements View.OnClickListener {
    public TextView titleText,hintText;
    public LinearLayout clickableLayer,qfLayout;
    public ImageView foldedCover,revealedImage;
    public Button hint1Button,hint2Button,menuButton,youtubeButton,hammerButton,pass1Button,pass2Button,pass3Button,pass4Button,unlockButton,wheelButton1,wheelButton2,wheelButton3,wheelButton4;
    public NumberPicker picker1,picker2,picker3,picker4;
    /**
     * selectedN copy each picker's value once a pass button or value-change listener reads it, and
     * start at 0. angleN hold each wheel's rotation in degrees, kept as multiples of 15 from 0 to
     * 345 by the step-and-wrap in onClick.
     */
    public int selected1,selected2,selected3,selected4;public int angle1,angle2,angle3,angle4;
    public String videoUrl = "https://videos.example/level98";
    public int savedLevel;
    public Dialog dialog;
    /**
     * Number of stored level skips, loaded from and written back to the preference key "skp"; a
     * rewarded ad sets it to the reward amount rather than adding to it.
     */
    public int hammerCount;
    /**
     * soundEnabled is re-read from the "dang" preference (default true) before every sound, so a
     * change to that setting takes effect on the next tap.
     */
    public int clickSoundId,wheelSoundId,successSoundId,passSoundId;public Boolean soundEnabled;
    public SoundPool soundPool;
    public Vibrator vibrator;
    public SharedPreferences settingPrefs;public SharedPreferences prefs,resultPrefs;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public String[] letters;
    /**
     * Created once in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public DialogTimer countdown;
    /**
     * levelCompleted starts from "ggg98", and only its value 0 lets completeLevel write the saved
     * level. hammerUsed becomes 1 when the hammer finished the level and picks the dialog layout.
     * storedState is the value written to "edFs98".
     */
    public int levelCompleted,hammerUsed;public int storedState = 0;
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Only the four wheel angles go into the bundle; onCreate reads them back under the same
        // keys and holds each wheel at its angle.
        savedInstanceState.putInt("ANGLE",angle1);
        savedInstanceState.putInt("ANGLE2",angle2);
        savedInstanceState.putInt("ANGLE3",angle3);
        savedInstanceState.putInt("ANGLE4",angle4);
        super.onSaveInstanceState(savedInstanceState);
    }
    @Override
    public final void onBackPressed() {
        // Back navigation is disabled on this screen
    }
    @Override
    protected void onDestroy() {
        // Cancelling first keeps DialogTimer.onFinish from building a dialog on a destroyed
        // activity; the sound pool is released because onCreate builds a new one for each activity
        // instance.
        countdown.cancel();
        soundPool.release();
        super.onDestroy();
    }
    /**
     * Called from both the solved-unlock path and the hammer path. It makes every button and
     * picker unclickable so no further input changes state while the 2-second timer runs.
     */
    public final void completeLevel() {
                menuButton.setClickable(false);
                hint1Button.setClickable(false);
                hint2Button.setClickable(false);
                youtubeButton.setClickable(false);
                hammerButton.setClickable(false);
                pass1Button.setClickable(false);
                pass2Button.setClickable(false);
                pass3Button.setClickable(false);
                pass4Button.setClickable(false);
                unlockButton.setClickable(false);
                wheelButton1.setClickable(false);
                wheelButton2.setClickable(false);
                wheelButton3.setClickable(false);
                wheelButton4.setClickable(false);
                picker1.setClickable(false);
                picker2.setClickable(false);
                picker3.setClickable(false);
                picker4.setClickable(false);

                // Resets the image reveal to its folded state.
                revealedImage.setVisibility(View.INVISIBLE);
                foldedCover.setVisibility(View.VISIBLE);

            // Only the first completion records 98 under "fthw"; replaying a finished level (ggg98
            // already 1) leaves that value untouched.
            if (levelCompleted == 0 ){
                savedLevel = 98;
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor dd = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                dd.putInt("fthw" , savedLevel);
                dd.apply();
            }

                // Marks the level done and saves the current hammer count, which on the hammer
                // path the caller has already decremented.
                levelCompleted = 1;
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor levelCompletedEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                levelCompletedEditor.putInt("ggg98" , levelCompleted);
                levelCompletedEditor.apply();
                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor hhhEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                hhhEditor.putInt("skp",hammerCount);
                hhhEditor.apply();

        // The dialog appears only after the timer ends. That delay is also what lets the hammer
        // path set hammerUsed after this call and still get the skip layout.
        countdown.start();
    }
    // Countdown to show dialog
    public final class DialogTimer extends CountDownTimer {
        /**
         * Runs for 2000 ms with 1000 ms ticks; only onFinish does work.
         */
        public DialogTimer() {
            super(2000, 1000);
        }
        @SuppressLint("SetTextI18n")
        public void onFinish() {

            dialog = new Dialog(Levela98.this);
            // hammerUsed selects both the layout and the value stored in "edFs98": 0 shows dialog3
            // and stores 0, and 1 shows dialog_levelskip and stores 1.
            if (hammerUsed == 0){
                dialog.setContentView(R.layout.dialog3);
                storedState = 0;
                resultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor skipped = resultPrefs.edit();
                skipped.putInt("edFs98", storedState);
                skipped.apply();
            }
            if (hammerUsed == 1){
                dialog.setContentView(R.layout.dialog_levelskip);
                storedState = 1;
                resultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor skipped = resultPrefs.edit();
                skipped.putInt("edFs98", storedState);
                skipped.apply();
            }
            // Neither back nor outside taps close this dialog, so the player must pick one of its
            // two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both buttons are looked up in whichever layout was set, so both layouts need the
            // bale and naxer ids.
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Moves on to the next level and finishes this one so it is not left on the
                    // back stack.
                    Intent nextLevel = new Intent(getApplicationContext(), Levela99.class);
                    startActivity(nextLevel);
                    finish();
                    dialog.dismiss();
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to the main menu, again finishing this activity.
                    Intent play = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(play);
                    finish();
                    dialog.dismiss();
                }
            });
        }
        public void onTick(long millisUntilFinished) {
    }
}
    @Override
    public void onClick(View v) {
        // Each pass button steps its picker forward by one through PickerHelper, re-applies the
        // letter labels, copies the new value into its selected field and rechecks the
        // combination.
        if (v == pass1Button){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(passSoundId, 1, 1, 0, 0, 1);
            }
            picker1.setDisplayedValues(letters);
            PickerHelper.advance(picker1, 1);
            selected1 = picker1 .getValue();
            checkCombination();
        }
        if (v == pass2Button){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(passSoundId, 1, 1, 0, 0, 1);
            }
            picker2.setDisplayedValues(letters);
            PickerHelper.advance(picker2, 1);
            selected2 = picker2.getValue();
            checkCombination();
        }
        if (v == pass3Button){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(passSoundId, 1, 1, 0, 0, 1);
            }
            picker3.setDisplayedValues(letters);
            PickerHelper.advance(picker3, 1);
            selected3 = picker3.getValue();
            checkCombination();
        }
        if (v == pass4Button){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(passSoundId, 1, 1, 0, 0, 1);
            }
            picker4.setDisplayedValues(letters);
            PickerHelper.advance(picker4, 1);
            selected4 = picker4.getValue();
            checkCombination();
        }
        // The unlock tap always plays the pass sound. The level is solved only when the wheels sit
        // at 90, 105, 180 and 15 degrees, which from 0 takes 6, 7, 12 and 1 taps on wheels 1 to 4.
        if (v == unlockButton){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(passSoundId, 1, 1, 0, 0, 1);
            }
            if (angle1 == 90 && angle3 == 180 && angle4 == 15 && angle2 == 105){
                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                }
                // Vibration is opt-in: it runs only when the "activity_setting" preference is
                // true, and that preference defaults to false.
                if (PrefsHelper.getBoolean(settingPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400);
                }
                // Fades the opened background in over 1500 ms while completeLevel locks the
                // controls.
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(animation, 1500L);
                qfLayout.setBackgroundResource(R.drawable.opened_qf);
                qfLayout.startAnimation(animation);
                completeLevel();
            }
        }
        if (v == wheelButton1){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(wheelSoundId, 1, 1, 0, 0, 1);
            }
            // Java evaluates the arguments left to right, so the animation runs from the old angle
            // to the old angle plus 15, and the field is advanced in the same expression. For
            // example, from 345 the wheel animates from 345 to 360.
            RotateAnimation rotate = new RotateAnimation(angle1, angle1+= 15, wheelButton1.getWidth() / 2, wheelButton1.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
            wheelButton1.startAnimation(rotate);
            // Wrapping after the animation is built keeps the turn going forward (345 to 360)
            // instead of back to 0, then stores 0 so the angles stay comparable with the unlock
            // targets.
            angle1 %= 360;
        }
        if (v == wheelButton2){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(wheelSoundId, 1, 1, 0, 0, 1);
            }
            // Same step-and-wrap as wheel 1.
            RotateAnimation rotate = new RotateAnimation(angle2, angle2+= 15, wheelButton2.getWidth() / 2, wheelButton2.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
            wheelButton2.startAnimation(rotate);
            angle2 %= 360;
        }
        if (v == wheelButton3){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(wheelSoundId, 1, 1, 0, 0, 1);
            }
            // Same step-and-wrap as wheel 1.
            RotateAnimation rotate = new RotateAnimation(angle3, angle3+= 15, wheelButton3.getWidth() / 2, wheelButton3.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
            wheelButton3.startAnimation(rotate);
            angle3 %= 360;
        }
        if (v == wheelButton4){
            soundEnabled = prefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(wheelSoundId, 1, 1, 0, 0, 1);
            }
            // Same step-and-wrap as wheel 1.
            RotateAnimation rotate = new RotateAnimation(angle4, angle4+= 15, wheelButton4.getWidth() / 2, wheelButton4.getHeight() / 2);
            SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
            wheelButton4.startAnimation(rotate);
            angle4 %= 360;
        }
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleWrapper before the activity uses it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev98);
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        titleText = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        pass1Button = findViewById(R.id.btnPass1);
        pass2Button = findViewById(R.id.btnPass2);
        pass3Button = findViewById(R.id.btnPass3);
        pass4Button = findViewById(R.id.btnPass4);
        unlockButton = findViewById(R.id.xul);
        wheelButton1 = findViewById(R.id.wheel1);
        wheelButton2 = findViewById(R.id.wheel2);
        wheelButton3 = findViewById(R.id.wheel3);
        wheelButton4 = findViewById(R.id.wheel4);
        // After recreation, restores each wheel angle and applies it to its button through
        // SoundAnimationUtils.holdRotation; on a fresh start all angles stay 0.
        if (savedInstanceState != null) {
            angle1 = savedInstanceState.getInt("ANGLE");
            angle2 = savedInstanceState.getInt("ANGLE2");
            angle3 = savedInstanceState.getInt("ANGLE3");
            angle4 = savedInstanceState.getInt("ANGLE4");
            SoundAnimationUtils.holdRotation(wheelButton1, angle1);
            SoundAnimationUtils.holdRotation(wheelButton2, angle2);
            SoundAnimationUtils.holdRotation(wheelButton3, angle3);
            SoundAnimationUtils.holdRotation(wheelButton4, angle4);
        }
        pass1Button.setOnClickListener(this);
        pass2Button.setOnClickListener(this);
        pass3Button.setOnClickListener(this);
        pass4Button.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        wheelButton1.setOnClickListener(this);
        wheelButton2.setOnClickListener(this);
        wheelButton3.setOnClickListener(this);
        wheelButton4.setOnClickListener(this);
        picker1 = findViewById(R.id.nu1);
        picker2 = findViewById(R.id.nu2);
        picker3 = findViewById(R.id.nu3);
        picker4 = findViewById(R.id.nu4);
        clickableLayer = findViewById(R.id.l2);
        foldedCover = findViewById(R.id.folded);
        revealedImage = findViewById(R.id.folded2);
        // Starts the ads SDK and requests one rewarded and one interstitial ad, passing this
        // activity to each loader. Until the ad fields are set, every ad use below takes its null
        // branch.
        MobileAds.initialize(this, new NoOpTaskB());
        AdRequest.Builder init11 = new AdRequest.Builder();
        AdRequest init2 = init11.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, Levela98.this.getString(R.string.reward_hammer), init2, new RewardedLoader98(Levela98.this));
        AdRequest.Builder init13 = new AdRequest.Builder();
        AdRequest init4 = init13.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, Levela98.this.getString(R.string.InterID), init4, new InterstitialLoader98(Levela98.this));
        // Tapping the folded cover swaps it for the revealed image; tapping the surrounding layer
        // folds it again.
        foldedCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldedCover.setVisibility(View.INVISIBLE);
                revealedImage.setVisibility(View.VISIBLE);
                revealedImage.setImageResource(R.drawable.rid);
            }
        });
        clickableLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                foldedCover.setVisibility(View.VISIBLE);
                revealedImage.setVisibility(View.INVISIBLE);
            }
        });
        // Both preference fields point at the default SharedPreferences, the same store used for
        // the progress and hammer keys.
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        titleText.setText(R.string.le98);
        // Nonzero when the level was finished before, which stops completeLevel from rewriting
        // "fthw".
        levelCompleted = sharedPreferences.getInt("ggg98", 0);
        // Fifteen labels for picker values 1 to 15. NumberPicker shows displayedValues[value -
        // minValue], so value 3 shows letters[2], "W".
        letters = new String[]{"O", "J", "W", "F", "A", "S", "D", "M", "B","C","E", "L", "G", "K", "P"};
        // Pickers are disabled and unfocusable so the player cannot scroll them, and in this file
        // only the pass buttons move them. setValue does not fire the value-change listeners, so
        // selected1 to selected4 stay 0 until each picker is stepped.
        picker1.setMinValue(1);
        picker1.setMaxValue(15);
        picker1.setFocusable(false);
        picker1.setDisplayedValues(letters);
        picker1.setEnabled(false);
        picker1.setValue(1);
        picker2.setMinValue(1);
        picker2.setMaxValue(15);
        picker2.setFocusable(false);
        picker2.setDisplayedValues(letters);
        picker2.setEnabled(false);
        picker2.setValue(3);
        picker3.setMinValue(1);
        picker3.setMaxValue(15);
        picker3.setFocusable(false);
        picker3.setDisplayedValues(letters);
        picker3.setEnabled(false);
        picker3.setValue(14);
        picker4.setMinValue(1);
        picker4.setMaxValue(15);
        picker4.setFocusable(false);
        picker4.setDisplayedValues(letters);
        picker4.setEnabled(false);
        picker4.setValue(2);
        countdown = new DialogTimer();
                // The pool plays at most two sounds at once. The first load's id is not kept, so
                // only the four stored ids are ever played.
                int noOfSounds = 2;
                soundPool = SoundAnimationUtils.createSoundPool(noOfSounds, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
                soundPool.load(this, R.raw.key_sound, 1);
                successSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
                clickSoundId = soundPool.load(this, R.raw.woda, 1);
                wheelSoundId = soundPool.load(this, R.raw.metal_s, 1);
                passSoundId = soundPool.load(this, R.raw.jk, 1);

        // Load the stored hammer count and show it on the hammer button
        SharedPreferences prefsa = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammer count comes from "skp", default 0, and ButtonTextWriter writes it onto the hammer
        // button.
        hammerCount = prefsa.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // Leaves the level for the main menu without recording progress.
                Intent menuIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(menuIntent);
                finish();
            }
        });


        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a hammer available, one is spent, its new count is shown, and the level
                // completes the same way as a solve.
                if (hammerCount >= 1) {
                    soundEnabled = prefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount-=1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    completeLevel();
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;
                } else if (hammerCount <= 0){
                    // Create custom dialog object
                    dialog = new Dialog(Levela98.this);
                    // With no hammers, offers a rewarded ad. Only outside taps are blocked here,
                    // so unlike the finish dialog this one can still be closed with back.
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    // get the Refferences of views
                    Button bale =  dialog.findViewById(R.id.bale);
                    Button naxer =  dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The delayed task reads rewardedAd after 500 ms. The branch below
                            // shows the ad at once and then clears the field, so the delayed task
                            // finds null unless the field has been set again by then.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela98.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {
                                                // The reward replaces the count with the reward
                                                // amount and stages it under "skp"; the editor is
                                                // handed to UiLogHelper together with the button.
                                                hammerCount = item.getAmount();
                                                @SuppressLint("CommitPrefEdits") SharedPreferences.Editor hhhEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                hhhEditor.putInt("skp",hammerCount);

                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, hhhEditor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela98.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        hammerCount = item.getAmount();
                                        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor hhhEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        hhhEditor.putInt("skp",hammerCount);

                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, hhhEditor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field keeps the same ad object from being shown
                                // again.
                                rewardedAd = null;
                            }
                        }
                    });
                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining only closes the dialog; the hammer count stays 0.
                            dialog.dismiss();
                        }
                    });

            }
            }
        });
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // The first hint is shown at once whether or not an ad is loaded. After 500 ms the
                // interstitial is shown if one is loaded, repeating the same hint steps; otherwise
                // an error line is logged.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela98.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l98a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l98a);
                // Hiding hint1 and showing hint2 moves the player on to the second, rewarded hint.
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Create custom dialog object
                dialog = new Dialog(Levela98.this);
                // The second hint costs a rewarded ad: accepting waits 500 ms, then shows the ad,
                // or a toast if none is loaded.
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                // get the Refferences of views
                Button bale =  dialog.findViewById(R.id.bale);
                Button naxer =  dialog.findViewById(R.id.naxer);

                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = prefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela98.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            // Paying out reveals the second hint, blocks further
                                            // taps on hint2 and enables the video button.
                                            hintText.setText(R.string.l98b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            item.getAmount();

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
                        // Declining only closes the dialog; hint2 stays available.
                        dialog.dismiss();

                    }
                });
            }
        });
        // Watch video solution
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = prefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // This is the same delayed interstitial attempt as for the first hint. The video
                // link below opens immediately only when no interstitial was loaded at the tap.
                final com.google.android.gms.ads.interstitial.InterstitialAd adAtTap = interstitialAd;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adAtTap != null) {
                            adAtTap.show(Levela98.this);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(intent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (adAtTap == null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });
        // Each listener re-reads its picker into the matching selected field and rechecks, the
        // same steps a pass button takes.
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker1.setDisplayedValues(letters);

                // Get the selected value and compare it to the secret value
                selected1 = picker1.getValue();
                checkCombination();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker2.setDisplayedValues(letters);

                // Get the selected value and compare it to the secret value
                selected2 = picker2.getValue();
                checkCombination();
            }
        });
        picker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker3.setDisplayedValues(letters);

                // Get the selected value and compare it to the secret value
                selected3 = picker3.getValue();
                checkCombination();
            }
        });
        picker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                picker4.setDisplayedValues(letters);

                // Get the selected value and compare it to the secret value
                selected4 = picker4.getValue();
                checkCombination();
            }
        });
    }
    /**
     * All four selected values must match at once. A match restyles and enables the unlock button
     * and stops the pass buttons, freezing the letters; the wheels are checked separately when
     * unlock is tapped.
     */
    public final void checkCombination() {
        if (selected1 == 4 && selected2 == 12 && selected3 == 5 && selected4 == 13) {
            unlockButton.setBackgroundResource(R.drawable.btn_pass);
            unlockButton.setEnabled(true);
            pass1Button.setClickable(false);
            pass2Button.setClickable(false);
            pass3Button.setClickable(false);
            pass4Button.setClickable(false);
        }
    }
}
