/*
 * Runs one lock puzzle screen with four spinner buttons, plus paid ways past it: a hammer counter,
 * two hint stages and a video link, each tied to an ad. Each spinner tap advances that spinner's
 * index through 0..3 and redraws its image, and checkWin compares all four indices with the
 * solution. Solving by spinners or spending a hammer both call finishLevel, which locks the
 * controls, saves progress to the default shared preferences and starts ResultTimer. About two
 * seconds later the timer shows a result dialog whose layout depends on dialogMode, with buttons
 * to the next level or the main menu.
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.RewardedLoader38;
import app.ads.SoundAnimationUtils;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackK5;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

public class Levela38 extends AppCompatActivity implements View.OnClickListener{
    public Dialog dialog;
    public Button menuButton, firstHintButton, secondHintButton, youtubeButton, hammerButton, spinButton1, spinButton2, spinButton3, spinButton4;
    public TextView levelTitleView, hintTextView;
    public LinearLayout boardLayout;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public ResultTimer resultTimer;
    /**
     * dialogMode stays 0 when the lock is solved with the spinners and is set to 1 only by the
     * hammer path; ResultTimer.onFinish uses it to choose the dialog layout and the value saved
     * under "edFs38". hammerCount mirrors the "skp" preference.
     */
    public int levelNumber, skipFlag = 0, dialogMode, hammerCount;
    /**
     * levelState mirrors the "ggg38" preference: 0 until this level is first finished, then 1.
     * soundOn is re-read from the "dang" preference (default true) before each sound, so a
     * settings change takes effect without restarting the screen.
     */
    public SharedPreferences prefs, soundPrefs, settingsPrefs; public Boolean soundOn; public Vibrator vibrator; public String videoUrl = "https://youtu.be/gfDxXwyvL88?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz"; public int levelState = 0, tickSoundId;
    public SoundPool soundPool; public int openSoundId, clickSoundId;
    /**
     * Filled in onCreate with exactly four entries, so each spinIndex value 0..3 is a valid
     * position. Each tap writes the entry at the pre-increment index into the button text.
     */
    public ArrayList<String> spinSymbols = new ArrayList<>();
    /**
     * Starting positions. To reach the solution 2,0,1,3 checked in checkWin, spinner 1 needs two
     * taps (0→1→2), spinner 2 one tap (3→4, wrapped to 0), spinner 3 three taps (2→3→0→1) and
     * spinner 4 two taps (1→2→3).
     */
    public int spinIndex1 = 0, spinIndex2 = 3, spinIndex3 = 2, spinIndex4 = 1;
    @Override

    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev38);
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        boardLayout = findViewById(R.id.qflaka);
        levelTitleView = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        spinButton1 = findViewById(R.id.btnSpin1);
        spinButton2 = findViewById(R.id.btnSpin2);
        spinButton3 = findViewById(R.id.btnSpin3);
        spinButton4 = findViewById(R.id.btnSpin4);
        spinButton1.setOnClickListener(this);
        spinButton2.setOnClickListener(this);
        spinButton3.setOnClickListener(this);
        spinButton4.setOnClickListener(this);
        spinSymbols.add(" ");
        spinSymbols.add(" ");
        spinSymbols.add(" ");
        spinSymbols.add(" ");
        // Ads are initialised and both full-screen ads are requested before any button can need
        // them. rewardedAd and interstitialAd start as null, and every path that shows one checks
        // for null first. The load callbacks receive this activity.
        MobileAds.initialize(Levela38.this, new NoOpCallback1());
        AdRequest adRequest2 = new AdRequest.Builder().build();
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                adRequest2,
                new RewardedLoader38(Levela38.this)
        );
        AdRequest interAdRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.InterID),
                interAdRequest,
                new AdLoadCallbackK5(Levela38.this)
        );

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Draws each spinner's starting image from its initial index, so the board matches
        // spinIndex1..4 before the first tap.
        updateSpin1Image();
        updateSpin2Image();
        updateSpin3Image();
        updateSpin4Image();
        // Both fields refer to the same default preferences. soundPrefs is read for the "dang"
        // sound flag and settingsPrefs for the "activity_setting" vibration flag.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        levelTitleView.setText(R.string.le38);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A saved 1 means this level was finished before. finishLevel then skips writing "fthw"
        // again.
        levelState = sharedPreferences.getInt("ggg38", 0);
        resultTimer = new ResultTimer();

        // The pool plays at most two streams at once. Only openSoundId, clickSoundId and
        // tickSoundId are kept, so those three sounds are the only ones this class plays.
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        tickSoundId = soundPool.load(this, R.raw.tick, 1);

        // The hammer count persists across levels under "skp" (default 0) and is shown on the
        // hammer button at once.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With at least one hammer, a tap spends it and solves the lock outright. With
                // none, the branch below offers a rewarded ad instead.
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    hammerCount--;

                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // finishLevel saves the already decremented count and starts the two-second
                    // timer. dialogMode is set to 1 just after the call, which is still well
                    // before the timer's onFinish reads it, so the skip dialog is the one shown.
                    finishLevel();
                    boardLayout.setBackgroundResource(R.drawable.opened_qf);
                    dialogMode = 1;
                } else if (hammerCount <= 0) {
                    // The dialog cannot be dismissed by touching outside it, so the user has to
                    // pick OK or cancel.
                    dialog = new Dialog(Levela38.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button ok = dialog.findViewById(R.id.bale);
                    Button cancel = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This delayed run checks rewardedAd again after 500 ms. The direct
                            // path below sets the field to null during the same click, so this run
                            // shows an ad only if a new one has been assigned by the time it
                            // fires.
                            new Handler().postDelayed(new Runnable() {

                                public void run() {

                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela38.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem fb) {
                                                // The reward amount replaces hammerCount instead of
                                                // adding to it. For example, an amount of 1 leaves
                                                // one hammer whatever the count was before.
                                                hammerCount = fb.getAmount();
                                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    }
                                }
                            }, 500);
                            // Shows the ad immediately on the same tap, and the reward handler
                            // stores the granted hammers under "skp".
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela38.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem fb) {
                                        hammerCount = fb.getAmount();
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field means a later tap on this dialog's OK finds
                                // no ad until rewardedAd is assigned again.
                                rewardedAd = null;
                            }
                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }

        });
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // The hint is revealed immediately by the lines after this block, whether or not
                // an ad exists. The delayed run only adds the interstitial when one is loaded and
                // logs otherwise.
                new Handler().postDelayed(new Runnable() {
                    // Using handler with postDelayed called runnable run method
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela38.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l38a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500);
                // Swapping the buttons here means the first hint can be taken only once per
                // screen, and it unlocks the second hint button.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l38a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The second hint is gated behind a confirm dialog and a rewarded ad. If no ad is
                // loaded when the delayed run fires, only a toast appears and the dialog stays
                // open.
                dialog = new Dialog(Levela38.this);

                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button ok = dialog.findViewById(R.id.bale);
                Button cancel = dialog.findViewById(R.id.naxer);
                dialog.show();
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }

                        new Handler().postDelayed(new Runnable() {


                            public void run() {


                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela38.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem fb) {

                                            // Granting the reward shows the second hint text,
                                            // stops further taps on this hint button and enables
                                            // the video button, which was disabled in onCreate.
                                            hintTextView.setText(R.string.l38b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            fb.getAmount();
                                            dialog.dismiss();
                                        }

                                    });

                                } else {

                                    Toast.makeText(Levela38.this.getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                // Whether an ad existed is captured at tap time. Without one, the video opens at
                // once below and the delayed run does nothing, so the video is never opened twice
                // from one tap.
                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    // Using handler with postDelayed called runnable run method
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela38.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");


                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500);
                if (!adLoaded) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }

            }
        });
        spinButton1.getText().toString();
        spinButton2.getText().toString();
        spinButton3.getText().toString();
        spinButton4.getText().toString();

    }

    /**
     * Runs once the lock is solved by either path. Making every control unclickable first stops
     * further taps, spinner moves or a second hammer spend while the result timer counts down.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        secondHintButton.setClickable(false);
        firstHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        spinButton1.setClickable(false);
        spinButton2.setClickable(false);
        spinButton3.setClickable(false);
        spinButton4.setClickable(false);

        // "fthw" is set to 38 only the first time this level is finished, so replaying a solved
        // level does not write it again.
        if (levelState == 0) {
            levelNumber = 38;

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // "ggg38" and "skp" are written on every finish. This keeps the saved hammer count in step
        // after a hammer is spent.
        levelState = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg38", levelState);
        editor.apply();
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();
        // The result dialog appears from ResultTimer.onFinish, not here, giving the open animation
        // time to play.
        resultTimer.start();
    }

    @Override
    public void onClick(View view) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        // Spinner 1 writes its text before the bounds check, while the other three check first.
        // The index never exceeds 4, so spinSymbols.get always sees 0..3.
        if (view == spinButton1) {
            spinButton1.setText(spinSymbols.get(spinIndex1++));
            if (spinIndex1 <= spinSymbols.size()) {
                checkWin();
                // When an index reaches 4 it wraps to 0. checkWin runs again after the wrap
                // because the solution needs spinner 2 at 0, a value reached only by wrapping.
                if (spinIndex1 >= 4) {
                    spinIndex1 = 0;
                    checkWin();
                }
            }
            updateSpin1Image();
        }
        if (view == spinButton2) {
            if (spinIndex2 <= spinSymbols.size()) {
                spinButton2.setText(spinSymbols.get(spinIndex2++));
                checkWin();
                if (spinIndex2 >= 4) {
                    spinIndex2 = 0;
                    checkWin();
                }
            }
            updateSpin2Image();

        }
        if (view == spinButton3) {
            if (spinIndex3 <= spinSymbols.size()) {
                spinButton3.setText(spinSymbols.get(spinIndex3++));
                checkWin();
                if (spinIndex3 >= 4) {
                    spinIndex3 = 0;
                    checkWin();
                }
            }
            updateSpin3Image();
        }
        if (view == spinButton4) {
            if (spinIndex4 <= spinSymbols.size()) {
                spinButton4.setText(spinSymbols.get(spinIndex4++));
                checkWin();
                if (spinIndex4 >= 4) {
                    spinIndex4 = 0;
                    checkWin();
                }
            }
            updateSpin4Image();
        }
    }

    // Opens the lock once all four spinners show the solution.
    public final void checkWin() {
        // Worked example: from the start 0,3,2,1, one tap on spinner 2 makes 4, which wraps to 0
        // and fails the check while the others still differ. The win fires on whichever tap
        // completes the last matching index.
        if (spinIndex1 == 2 &&
                spinIndex2 == 0 &&
                spinIndex3 == 1 &&
                spinIndex4 == 3) {
            // Disabling the spinners keeps a later tap from moving an index away from the solution
            // while the result is pending.
            spinButton1.setEnabled(false);
            spinButton2.setEnabled(false);
            spinButton3.setEnabled(false);
            spinButton4.setEnabled(false);
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(openSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibration is opt-in: it needs the "activity_setting" preference to be true, and it
            // defaults to false.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }

            // The open-lock background fades in over 1500 ms, which fits inside the two-second
            // wait that finishLevel starts.
            final AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            boardLayout.setBackgroundResource(R.drawable.opened_qf);
            boardLayout.startAnimation(fadeIn);
            finishLevel();

        }

    }

    /**
     * Maps the index to a background: 0→spin1, 1→spin2, 2→spin3, 3→spin4. Any other value leaves
     * the current image unchanged. The three methods below apply the same mapping to the other
     * spinners.
     */
    public final void updateSpin1Image() {
        if (spinIndex1 == 0) spinButton1.setBackgroundResource(R.drawable.spin1);
        if (spinIndex1 == 1) spinButton1.setBackgroundResource(R.drawable.spin2);
        if (spinIndex1 == 2) spinButton1.setBackgroundResource(R.drawable.spin3);
        if (spinIndex1 == 3) spinButton1.setBackgroundResource(R.drawable.spin4);
    }

    public final void updateSpin2Image() {
        if (spinIndex2 == 0) spinButton2.setBackgroundResource(R.drawable.spin1);
        if (spinIndex2 == 1) spinButton2.setBackgroundResource(R.drawable.spin2);
        if (spinIndex2 == 2) spinButton2.setBackgroundResource(R.drawable.spin3);
        if (spinIndex2 == 3) spinButton2.setBackgroundResource(R.drawable.spin4);
    }

    public final void updateSpin3Image() {
        if (spinIndex3 == 0) spinButton3.setBackgroundResource(R.drawable.spin1);
        if (spinIndex3 == 1) spinButton3.setBackgroundResource(R.drawable.spin2);
        if (spinIndex3 == 2) spinButton3.setBackgroundResource(R.drawable.spin3);
        if (spinIndex3 == 3) spinButton3.setBackgroundResource(R.drawable.spin4);
    }

    public final void updateSpin4Image() {
        if (spinIndex4 == 0) spinButton4.setBackgroundResource(R.drawable.spin1);
        if (spinIndex4 == 1) spinButton4.setBackgroundResource(R.drawable.spin2);
        if (spinIndex4 == 2) spinButton4.setBackgroundResource(R.drawable.spin3);
        if (spinIndex4 == 3) spinButton4.setBackgroundResource(R.drawable.spin4);
    }

    /**
     * A one-shot delay before the result dialog. The 3800 ms tick interval is longer than the 2000
     * ms total, so onTick is effectively never reached and only onFinish matters.
     */
    public final class ResultTimer extends CountDownTimer {

        public ResultTimer() {
            super(2000, 3800);
        }

        @Override
        public final void onTick(long l) {

        }

        @Override
        public final void onFinish() {



            // dialogMode is 0 or 1 in this class, so exactly one of the two branches sets the
            // layout. "edFs38" records 0 for a spinner solve and 1 for a hammer skip.
            dialog = new Dialog(Levela38.this);

            if (dialogMode == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs38", skipFlag);
                editor.apply();
            }
            if (dialogMode == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs38", skipFlag);
                editor.apply();
            }

            // The dialog cannot be cancelled, and back is ignored by onBackPressed, so the player
            // has to choose the next level or the menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button ok = dialog.findViewById(R.id.bale);
            Button cancel = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Moves on to Levela39 and finishes this activity, so back navigation does not return
            // to a solved lock.
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), Levela39.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // The cancel button leads to the main menu instead of the next level, again finishing
            // this screen.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from building a dialog on a destroyed activity. The pool is
        // released to free its loaded sounds.
        resultTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleWrapper before the activity attaches, so resources
        // and strings resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

}
