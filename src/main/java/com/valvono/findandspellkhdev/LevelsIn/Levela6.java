/*
 * Runs one passcode puzzle screen. Four disabled 0-9 pickers change only through their paired
 * buttons, and each press re-reads one digit and calls checkPasscode, which accepts 8-2-6-5. A
 * correct code, or spending a hammer, goes through lockAndStartTimer, which locks the controls,
 * writes progress to the default shared preferences and starts a two-second FinishTimer. The
 * timer's end dialog leads to Levela7 or MainActivity, and hammerUsed chooses its layout and the
 * value saved under "edFs6". Hints and extra hammers sit behind interstitial and rewarded ads
 * requested in onCreate, and each use checks the ad field for null first.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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

import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.InterstitialLoader6;
import app.ads.PickerHelper;
import app.ads.ShowableAdLoaderEight;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela6 extends AppCompatActivity {

    /**
     * Used both to refill hammers and to unlock the second hint. It is shown only when non-null,
     * and the hammer path sets it back to null right after showing it.
     */
    public RewardedAd rewardedAd;
    /**
     * Shown 500 ms after a click on hint1Button or youtubeButton when non-null; otherwise only an
     * error line is logged.
     */
    public InterstitialAd interstitialAd;

    /**
     * Taken from the vibrator system service in onCreate and used only for the 400 ms buzz on a
     * correct passcode.
     */
    public Vibrator vibrator;

    /* ===== Picker-based passcode fields ===== */
    public Button passButton1, passButton2, passButton3, passButton4;

    /**
     * Set to 6 and written under "fthw" only when the stage is locked while stageState still holds
     * 0.
     */
    public int hintCount;
    /**
     * 0 until the stage is locked, then 1. It is persisted under "ggg6" and reloaded in onCreate,
     * so a later visit to a cleared stage skips the "fthw" write.
     */
    public int stageState = 0;
    /**
     * 0 when the stage was cleared by passcode, 1 when cleared with a hammer; stored under "edFs6"
     * when the end dialog is built.
     */
    public int dialogResult = 0;
    public SharedPreferences prefs;
    /**
     * lockAndStartTimer locks all five buttons. youtubeButton starts disabled and is enabled only
     * by the second hint's reward.
     */
    public Button menuButton, youtubeButton, hint1Button, hint2Button, hammerButton;
    /**
     * Gets the opened_qf background when the stage is cleared; lockAndStartTimer leaves it
     * clickable as it was.
     */
    public LinearLayout qflakaLayout;
    public TextView levelTitle;
    /**
     * Shows the l6a text after the first hint, and is switched to l6b after the rewarded second
     * hint.
     */
    public TextView hintText;
    /**
     * Hammers available to skip the stage. Loaded from "skp" with default 0, decremented when one
     * is spent, replaced by the reward amount after a rewarded ad, and written back under "skp".
     */
    public int hammerCount;
    /**
     * Stays 0 unless a hammer is spent. FinishTimer.onFinish reads it to choose between dialog3
     * and dialog_levelskip.
     */
    public int hammerUsed;
    /**
     * Shared by the end dialog and the skip and hint dialogs. Each new dialog overwrites the
     * field, and listeners dismiss whatever dialog the field holds when they run.
     */
    public Dialog dialog;
    /**
     * Played on a correct passcode and when a hammer is spent.
     */
    public int krdSoundId;
    /**
     * Holds the woda clip, played by menuButton, hint1Button, the second hint's confirm button and
     * youtubeButton.
     */
    public int clickSoundId;

    /**
     * Id of the jk clip, which all four passcode buttons play.
     */
    public int keySoundId;          // number keys press
    /**
     * Built in onCreate with five clips loaded and released in onDestroy. The ids of key_sound and
     * metal_s are not kept, so only three clips are ever played here.
     */
    public SoundPool soundPool;
    /**
     * soundPrefs and settingsPrefs both come from the default shared preferences, so "dang" and
     * "activity_setting" share the file that holds the progress keys.
     */
    public SharedPreferences soundPrefs;
    public SharedPreferences settingsPrefs;

    /**
     * The two-second countdown, started only by lockAndStartTimer. It is cancelled in onDestroy so
     * onFinish cannot build a dialog for a destroyed activity.
     */
    public FinishTimer finishTimer;
    /**
     * Boxed flag, refreshed from "dang" (default true) right before each sound.
     */
    public Boolean soundEnabled;

    /**
     * Opened with ACTION_VIEW when youtubeButton is tapped.
     */
    public String youtubeUrl = "https://youtu.be/9OHcm5QshvI?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";

    // Passcode pickers
    public NumberPicker digitPicker1, digitPicker2, digitPicker3, digitPicker4;
    /**
     * Last values read from the pickers. They start at 0, which is the pickers' minimum, so a
     * fresh screen reads 0-0-0-0 and never matches.
     */
    public int digit1, digit2, digit3, digit4;

    // ===================== helper: lock UI + start timer =====================
    public final void lockAndStartTimer() {
        // disable everything except QFLAKA img
        menuButton.setClickable(false);
        // Clicks are turned off on every button and picker, so no second solve, hammer or hint can
        // start during the countdown. qflakaLayout is not touched.
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        passButton1.setClickable(false);
        passButton2.setClickable(false);
        passButton3.setClickable(false);
        passButton4.setClickable(false);
        digitPicker1.setClickable(false);
        digitPicker2.setClickable(false);
        digitPicker3.setClickable(false);
        digitPicker4.setClickable(false);

        // Only a first clear, with stageState still 0 as loaded from "ggg6", writes 6 under
        // "fthw". Replaying a cleared stage loads 1 and skips this.
        if (stageState == 0) {
            hintCount = 6;
            SharedPreferences sharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("fthw", hintCount);
            editor.apply();
        }

        // Marks the stage cleared. apply updates the in-memory preferences at once and writes to
        // disk asynchronously.
        stageState = 1;

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ggg6", stageState);
        editor.apply();

        // Saves hammerCount under "skp". On the hammer path the count is already decremented, so 3
        // hammers become 2 before this write.
        SharedPreferences sharedPreferences1 =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putInt("skp", hammerCount);
        editor1.apply();

        // onFinish runs two seconds later on the main thread. The hammer path sets hammerUsed
        // right after this call, and that value is still in place when onFinish reads it.
        finishTimer.start();
    }

    // ===================== helper: check passcode (8265) =====================
    public final void checkPasscode() {
        // Accepts only 8, 2, 6, 5 in that order. Each passcode button updates one digit and then
        // calls this, so the code is accepted on whichever press completes the match. For example,
        // with 8, 2 and 6 already set, the press that leaves digitPicker4 on 5 clears the stage.
        if (digit1 == 8 && digit2 == 2 && digit3 == 6 && digit4 == 5) {
            // Stores the "dang" flag into soundEnabled and tests it in the same expression.
            if (soundEnabled = soundPrefs.getBoolean("dang", true)) {
                soundPool.play(krdSoundId, 1, 1, 0, 0, 1);
            }

            // vibrate when passcode is correct
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                // Runs only when "activity_setting", read through PrefsHelper with false passed as
                // the default, is on.
                vibrator.vibrate(400);
            }

            // The passcode buttons are locked at once; lockAndStartTimer then locks them again
            // together with everything else.
            passButton1.setClickable(false);
            passButton2.setClickable(false);
            passButton3.setClickable(false);
            passButton4.setClickable(false);

            qflakaLayout.setBackgroundResource(R.drawable.opened_qf); // add QFLAKA image first
            lockAndStartTimer();
        }
    }

    // ===================== FinishTimer =====================
    public final class FinishTimer extends CountDownTimer {

        /**
         * Built once in onCreate and started by lockAndStartTimer. Only the end matters: onFinish
         * turns the cleared stage into a dialog that cannot be cancelled and offers the next level
         * or the main screen.
         */
        public FinishTimer() {
            super(2000, 1000); // 2s total, tick interval 1s
        }

        @Override
        public final void onFinish() {

            // A new Dialog is made each time onFinish runs and stored in the shared field,
            // replacing any earlier one.
            dialog = new Dialog(Levela6.this);

            // hammerUsed picks the layout: 0 gives dialog3 and 1 gives dialog_levelskip. Both
            // layouts must contain bale and naxer views, because the lookups below are used
            // directly.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogResult = 0;  // 0 means no hammer
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                // The same key is written in both branches, so "edFs6" reflects the last clear: 0
                // by passcode, 1 by hammer.
                editor.putInt("edFs6", dialogResult);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogResult = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs6", dialogResult);
                editor.apply();
            }

            // Together these two calls make the dialog ignore outside touches and the back key,
            // leaving bale and naxer as its only exits.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            View baleButton = (Button) dialog.findViewById(R.id.bale);
            View naxerButton = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();

            baleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // bale moves on to Levela7 and finishes this activity. That leads to
                    // onDestroy, which cancels the timer and releases the sounds.
                    Intent intent = new Intent(getApplicationContext(), Levela7.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // naxer returns to MainActivity. The cleared state saved under "ggg6" is kept
                    // either way.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }

        /**
         * The 1000 ms ticks do nothing; only onFinish has an effect.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // This activity's resources and strings are looked up through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Back does nothing, so the player can leave only through menuButton or the end dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        finishTimer.cancel();
        // Frees all five clips loaded in onCreate. Each activity instance builds and releases its
        // own pool.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lev6 must contain every id bound below, because each lookup result is used without a
        // check.
        setContentView(R.layout.lev6);

        // Bind views
        hint1Button = (Button) findViewById(R.id.hint1);      // ads
        hint2Button = (Button) findViewById(R.id.hint22);     // ads
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka); // QF image
        hammerButton = (Button) findViewById(R.id.hammer);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // Stays disabled until the rewarded second hint enables it.
        youtubeButton.setEnabled(false);
        // The menu button is the view with id hint.
        menuButton = (Button) findViewById(R.id.hint);

        passButton1 = (Button) findViewById(R.id.btnPasss1);
        passButton2 = (Button) findViewById(R.id.btnPasss2);
        passButton3 = (Button) findViewById(R.id.btnPasss3);
        passButton4 = (Button) findViewById(R.id.btnPasss4);
        // These pickers are changed only through passButton1..4; they are made disabled and
        // unfocusable further down.
        digitPicker1 = (NumberPicker) findViewById(R.id.nu1);
        digitPicker2 = (NumberPicker) findViewById(R.id.nu2);
        digitPicker3 = (NumberPicker) findViewById(R.id.nu3);
        digitPicker4 = (NumberPicker) findViewById(R.id.nu4);


        ImageView imageView = (ImageView) findViewById(R.id.img1);
        // Ads are initialized before the two load requests below.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        AdRequest ad111 = adRequestBuilder1.build();
        // Requests a rewarded ad with the reward_hammer unit id, passing the result to
        // ShowableAdLoaderEight along with this activity. rewardedAd stays null until something
        // assigns it.
        RewardedAd.load(Levela6.this, getString(R.string.reward_hammer), ad111, new ShowableAdLoaderEight(this));

        // InterstitialAd logic
        AdRequest.Builder adRequestBuilder3 = new AdRequest.Builder();
        AdRequest ad2 = adRequestBuilder3.build();
        // Requests an interstitial the same way, with the InterID unit id and InterstitialLoader6.
        InterstitialAd.load(this, getString(R.string.InterID), ad2, new InterstitialLoader6(this));

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // soundPrefs supplies "dang" and settingsPrefs supplies "activity_setting", though both
        // read the same default preferences.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // vibrator (needed for checkPasscode)
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Starts from the stored hammer count, or 0 when nothing was saved, and shows it on
        // hammerButton.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        levelTitle.setText(R.string.le6);
        // Reloads the cleared flag; 1 means an earlier visit already reached lockAndStartTimer.
        stageState = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg6", 0);

        // Created here so lockAndStartTimer and onDestroy can rely on it being non-null.
        finishTimer = new FinishTimer();

        // SoundPool setup: 1 key sound + krd + woda + metal + click
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // key sound
        soundPool.load(this, R.raw.key_sound, 1);

        // Each load returns the id later passed to play.
        krdSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);

        // The jk clip, not key_sound, is what the passcode buttons play.
        keySoundId = soundPool.load(this, R.raw.jk, 1);

        // configure pickers 0-9
        digitPicker1.setMaxValue(9);
        // Each digit ranges from 0 to 9. Disabling the picker and making it unfocusable means the
        // user can change a digit only through its passButton, not by swiping.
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

        // ================= menuButton -> level list =================
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference is re-read on every click, so a change to "dang" takes effect
                // without recreating the activity.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // menuButton leaves the level for MainActivity without saving any progress.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // ================= hammerButton logic =================
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer the stage is cleared at once; with none, a dialog
                // offering a rewarded hammer opens instead.
                if (hammerCount >= 1) {

                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(krdSoundId, 1, 1, 0, 0, 1);
                    }

                    // Decremented before lockAndStartTimer, so the saved "skp" value already
                    // counts this use.
                    hammerCount--;

                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // lock UI and start timer, then show the opened QF image
                    lockAndStartTimer();
                    // The opened image is set right after locking, long before the timer can
                    // finish.
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);

                    // Set after lockAndStartTimer returns but before the 2000 ms finish, so
                    // onFinish sees 1 and shows dialog_levelskip.
                    hammerUsed = 1;

                } else {
                    // Holds whenever the outer check failed, that is for a count of 0 or below.
                    if (hammerCount <= 0) {

                        dialog = new Dialog(Levela6.this);
                        dialog.setContentView(R.layout.dialog_skip);
                        // Only outside touches are ignored; the back key can still cancel this
                        // dialog.
                        dialog.setCanceledOnTouchOutside(false);

                        View baleButton = (Button) dialog.findViewById(R.id.bale);
                        View naxerButton = (Button) dialog.findViewById(R.id.naxer);
                        dialog.show();

                        baleButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {

                                // Posts a second attempt to show the rewarded ad 500 ms later. The
                                // direct attempt below runs first.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedAd != null) {
                                            rewardedAd.show(Levela6.this,
                                                    new OnUserEarnedRewardListener() {
                                                        @Override
                                                        public void onUserEarnedReward(
                                                                RewardItem rewardItem) {
                                                            // The reward replaces the count rather than adding
                                                            // to it, so with 0 hammers and an amount of 1, the
                                                            // count becomes 1.
                                                            hammerCount = rewardItem.getAmount();

                                                            SharedPreferences sharedPreferences1 =
                                                                    PreferenceManager
                                                                            .getDefaultSharedPreferences(
                                                                                    getApplicationContext());
                                                            SharedPreferences.Editor editor =
                                                                    sharedPreferences1.edit();
                                                            // The editor carrying "skp" is passed, together with
                                                            // the new count and hammerButton, to
                                                            // UiLogHelper.updateCounterButton instead of being
                                                            // applied here.
                                                            editor.putInt("skp", hammerCount);

                                                            UiLogHelper.updateCounterButton(
                                                                    androidx.activity.e_2.a(""), hammerCount, hammerButton, editor
                                                            );
                                                            // Closes the dialog_skip dialog that the shared
                                                            // field holds when the reward arrives.
                                                            dialog.dismiss();

                                                            Toast.makeText(
                                                                    getApplicationContext(),
                                                                    "you get 1 Hammer",
                                                                    Toast.LENGTH_SHORT
                                                            ).show();
                                                        }
                                                    });
                                        }
                                    }
                                }, 500);

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela6.this,
                                            new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(
                                                        RewardItem rewardItem) {
                                                    // Runs from the ad's reward callback, so the dialog
                                                    // stays open until a reward is granted or naxer is
                                                    // tapped.
                                                    hammerCount = rewardItem.getAmount();

                                                    SharedPreferences sharedPreferences1 =
                                                            PreferenceManager
                                                                    .getDefaultSharedPreferences(
                                                                            getApplicationContext());
                                                    SharedPreferences.Editor editor =
                                                            sharedPreferences1.edit();
                                                    editor.putInt("skp", hammerCount);

                                                    UiLogHelper.updateCounterButton(
                                                            androidx.activity.e_2.a(""), hammerCount, hammerButton, editor
                                                    );
                                                    dialog.dismiss();

                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            "you get 1 Hammer",
                                                            Toast.LENGTH_SHORT
                                                    ).show();
                                                }
                                            });
                                    // Clearing the field means the delayed attempt above finds
                                    // null and skips its show, unless the field is set again
                                    // within those 500 ms.
                                    rewardedAd = null;
                                }
                            }
                        });

                        naxerButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // naxer only closes the dialog and leaves the hammer count
                                // unchanged.
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        // ================= hint1Button ==================
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                // Delay ads a bit
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After the delay this repeats the hint changes made below and shows the
                        // interstitial only if one is loaded. Without one, only an error is
                        // logged.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela6.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l6a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // The first hint appears at once, whether or not an ad is loaded, and hint1Button
                // is swapped for hint2Button.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l6a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // ================= hint2Button =================
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(Levela6.this);
                // Opens dialog_skip_hint, which ignores outside touches but stays cancelable by
                // back.
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                View baleButton = (Button) dialog.findViewById(R.id.bale);
                View naxerButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                baleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }

                        // The rewarded ad is tried 500 ms after the tap. This path does not clear
                        // rewardedAd.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela6.this,
                                            new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(
                                                        RewardItem rewardItem) {

                                                    // The reward brings the l6b hint, makes hint2Button
                                                    // unclickable and enables youtubeButton with its
                                                    // youtube_click background.
                                                    hintText.setText(R.string.l6b);
                                                    hint2Button.setClickable(false);

                                                    youtubeButton.setEnabled(true);
                                                    youtubeButton.setBackgroundResource(R.drawable.youtube_click);

                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            R.string.dugmay_youtube,
                                                            Toast.LENGTH_SHORT
                                                    ).show();
                                                    rewardItem.getAmount();
                                                    dialog.dismiss();
                                                }
                                            });
                                } else {
                                    // With no ad loaded the user gets a toast and the dialog stays
                                    // open for another try.
                                    Toast.makeText(
                                            getApplicationContext(),
                                            "Loading ad issue",
                                            Toast.LENGTH_SHORT
                                    ).show();
                                }
                            }
                        }, 500);
                    }
                });

                naxerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // ============ youtubeButton =========================
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            // The interstitial is shown over the already opened video, if one has
                            // loaded.
                            interstitialAd.show(Levela6.this);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // ACTION_VIEW lets the system choose an app that can open youtubeUrl. This starts
                // right away, before the posted interstitial attempt runs.
                Intent videoIntent = new Intent(
                        android.content.Intent.ACTION_VIEW,
                        Uri.parse(youtubeUrl));
                startActivity(videoIntent);
                Log.i("Video", "Video Playing....");
            }
        });

        // ============== Passcode logic for passButton1..4 =============

        passButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }
                // The picker is stepped through PickerHelper.advance, and its current value is
                // then copied into digit1 before the check.
                PickerHelper.advance(digitPicker1, 1);

                digit1 = digitPicker1.getValue();
                digit1 = digitPicker1.getValue();

                // Every press re-checks all four digits, not only the one just changed.
                checkPasscode();
            }
        });

        passButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }
                // Same steps as passButton1, for the second digit.
                PickerHelper.advance(digitPicker2, 1);

                digit2 = digitPicker2.getValue();
                digit2 = digitPicker2.getValue();

                checkPasscode();
            }
        });

        passButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }
                // Same steps as passButton1, for the third digit.
                PickerHelper.advance(digitPicker3, 1);

                digit3 = digitPicker3.getValue();
                digit3 = digitPicker3.getValue();

                checkPasscode();
            }
        });

        passButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }
                // Same steps as passButton1, for the fourth digit.
                PickerHelper.advance(digitPicker4, 1);

                digit4 = digitPicker4.getValue();
                digit4 = digitPicker4.getValue();

                // The order in which the digits are set does not matter; the press that completes
                // 8-2-6-5 clears the stage.
                checkPasscode();
            }
        });
    }
}
