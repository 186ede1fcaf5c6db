/*
 * Runs one puzzle level as an Android activity: three image wheels turn in 45-degree steps, and
 * the check button lights three bulbs in order when the wheels sit at set angles. Each wheel tap
 * updates an angle field and then calls useMove. useMove spends one of nine moves and, when they
 * run out, resets every wheel, bulb and step flag. A full solve and a spent hammer both go through
 * onSolved, which locks the controls, saves progress and the hammer count in default
 * SharedPreferences, and starts LevelTimer. Two seconds later the timer offers a dialog that leads
 * to Levela72 or back to MainActivity. Hints, a hammer refill and a video link depend on rewarded
 * and interstitial ads requested once in onCreate.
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

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela71AdLoader;
import app.ads.NoOpCallback1;
import app.ads.RewardedCallback;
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
 * The direction switch, check button, bulbs, fold button and folded image use this activity's
 * onClick as their listener; every other control gets its own lambda in onCreate.
 */
public class Levela71 extends AppCompatActivity implements View.OnClickListener {
    /** Constants */
    private static final long TIMER_DURATION = 2000L;
    /**
     * Two seconds counted in one-second ticks; onTick is empty, so only the total delay between
     * solving and the result dialog matters.
     */
    private static final long TIMER_INTERVAL = 1_000L;

    /** Values */
    public int dialogVariant = 0, solvedFlag = 0, levelId, hammerCount;
    /**
     * Angles are in degrees and change by 45 per tap. Because each is reduced with % 360, it holds
     * a multiple of 45 from -315 to 315. Direction 0 adds (clockwise in Android's rotation sense)
     * and 1 subtracts. remainingMoves starts at 9 and useMove restores it to 9.
     */
    public int angleUp = 0, angleMiddle = 0, angleInner = 0, direction = 0, remainingMoves = 9;
    /**
     * Step flags are 0 or 1 and mirror bulbs 1 to 3; usedHammer becomes 1 when the hammer skips
     * the level, and LevelTimer reads it to pick its dialog.
     */
    public int step1Done, step2Done, step3Done, usedHammer;

    /** Sound ids */
    public int wheelSound, winSound, clickSound;
    /**
     * Stream ids returned by soundPool.load in onCreate; they only mean something to this pool.
     */
    public int switchSound, beepSound, errorSound;

    /** Views */
    public Button menuButton;
    public Button youtubeButton, hintButton, hint2Button, hammerButton;
    /**
     * moveCountButton is handed the remaining move count by useMove; foldButton and foldedImage
     * swap visibility in onClick.
     */
    public Button moveCountButton, foldButton;
    public Button bulb1, bulb2, bulb3, checkButton;

    public ImageView foldedImage, wheelUp, wheelMiddle, wheelInner, directionSwitch;

    public LinearLayout puzzleLayout;
    public TextView levelTitle, hintText;

    /** Ads */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    /** Utils */
    public Vibrator vibrator;
    public SoundPool soundPool;

    /**
     * Created in onCreate, started only by onSolved and cancelled in onDestroy.
     */
    public LevelTimer timer;

    public String videoUrl = "https://youtu.be/H-OrAlFwaBA";

    /**
     * One reference shared by every dialog the activity opens, so a reward or button callback
     * dismisses whichever dialog was assigned last.
     */
    public Dialog dialog;

    /**
     * Only LevelTimer.onFinish assigns this; other code fetches the default preferences again
     * where it needs them.
     */
    public SharedPreferences prefs;
    /**
     * Read again from the "dang" key, default true, right before each sound is played, so a
     * changed setting takes effect on the next sound.
     */
    public Boolean soundOn;
    /**
     * Both are set in onCreate to the same default preferences: sound uses "dang" and vibration
     * uses "activity_setting".
     */
    public SharedPreferences soundPrefs, settingsPrefs;

    /**
     * Shows the result dialog once the countdown ends
     */
    public final class LevelTimer extends CountDownTimer {

        public LevelTimer() {
            super(TIMER_DURATION, TIMER_INTERVAL);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // The layout depends on how the level ended. With usedHammer 0 the wheels solved it
            // and dialog3 is used; with 1 the hammer skipped it and dialog_levelskip is used. The
            // chosen variant, 0 or 1, is stored under "edFs71".
            dialog = new Dialog(Levela71.this);
            if (usedHammer == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogVariant = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs71", dialogVariant);
                edit.apply();
            }

            if (usedHammer == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogVariant = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs71", dialogVariant);
                edit.apply();
            }

            // Neither a touch outside nor back can close the dialog, so the player must pick one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both dialog layouts must contain bale and naxer buttons; their listeners are
            // attached after show.
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            // bale moves on to Levela72; finish takes this level off the back stack before the
            // dialog is dismissed.
            bale.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), Levela72.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            });
            // naxer returns to MainActivity the same way.
            naxer.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            });

        }
    }

    /**
     * On touch buttons
     */
    @Override
    public void onClick(View v) {
        // Flips direction between 0 and 1 and turns the switch image to -90 or 90 to show which
        // way the next wheel tap goes; flipping costs no move.
        if (v == directionSwitch) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(switchSound, 1, 1, 0, 0, 1);
            }
            direction++;
            if (direction > 1) {
                direction = 0;
            }
            if (direction == 1) {
                directionSwitch.setRotation(-90);
            }
            if (direction == 0) {
                directionSwitch.setRotation(90);
            }
        }
        if (v == checkButton) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(beepSound, 1, 1, 0, 0, 1);
            }
            // Angles are compared exactly, and % keeps the sign of the left side, so direction
            // matters. Three anticlockwise taps put the middle wheel at -135, but five clockwise
            // taps leave it at 225, which never lights bulb 1. Bulbs are only ever turned on here.
            // They and their flags go back to off only when useMove runs out of moves.
            if (step1Done == 0 && angleMiddle == -135) {
                step1Done = 1;
                bulb1.setBackgroundResource(R.drawable.small_green_bulb);
            }
            // Bulb 2 needs bulb 1, but one press can light both. If the wheels are already set,
            // step1Done becomes 1 just above and this test sees it.
            if (step2Done == 0 && angleUp == 180 && step1Done == 1) {
                step2Done = 1;
                bulb2.setBackgroundResource(R.drawable.small_green_bulb);
            }
            // Bulb 3 needs the inner wheel at -90, which is two anticlockwise taps, plus both
            // earlier steps. The cheapest full solution is three anticlockwise middle taps to
            // -135, four clockwise upper taps (45, 90, 135, 180) and two anticlockwise inner taps:
            // nine taps, the whole move budget.
            if (step3Done == 0 && angleInner == -90) {
                if (step2Done == 1) {
                    if (step1Done == 1) {
                        step3Done = 1;
                        if (step1Done == 1 && step2Done == 1 ) {
                            soundOn = soundPrefs.getBoolean("dang", true);

                            if (soundOn) {
                                soundPool.play(winSound, 1, 1, 0, 0, 1);
                            }

                            // Vibration is off unless "activity_setting" is true; it lasts 400 ms.
                            boolean vib = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
                            if (vib) {
                                vibrator.vibrate(400);
                            }
                            // A fade from fully transparent to opaque, given 1500 ms through
                            // FadeAnimationHelper, plays on the layout after its background is
                            // switched to the opened image.
                            AlphaAnimation winAnim = new AlphaAnimation(0.0f, 1.0f);
                            FadeAnimationHelper.applyFadeTiming(winAnim, 1500L);

                            puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
                            puzzleLayout.startAnimation(winAnim);

                            // onSolved locks the controls, saves progress and starts the
                            // two-second timer for the result dialog.
                            onSolved();

                            lockControls();
                        }
                        // Bulb 3 lights after the win handling, within the same press.
                        bulb3.setBackgroundResource(R.drawable.small_green_bulb);
                    }
                }
            }
            if (v == foldedImage) {
                foldedImage.setVisibility(View.INVISIBLE);
            }
        }

        // The fold button and the folded image take turns being visible: the button reveals the
        // image, and tapping the image hides it and brings the button back. The bulbs use this
        // listener too, but no branch matches them, so tapping a bulb changes nothing.
        if (v == foldButton) {
            foldedImage.setVisibility(View.VISIBLE);
            foldButton.setVisibility(View.INVISIBLE);
        }
        if (v == foldedImage) {
            foldedImage.setVisibility(View.INVISIBLE);
            foldButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or they would return null.
        setContentView(R.layout.lev71);

        hintButton = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        puzzleLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // The YouTube button stays disabled until the rewarded ad behind hint 2 pays out.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        moveCountButton = findViewById(R.id.nusin);

        bulb1 = findViewById(R.id.smal1);
        bulb2 = findViewById(R.id.smal2);
        bulb3 = findViewById(R.id.smal3);
        foldButton = findViewById(R.id.fold);
        foldedImage = findViewById(R.id.foldeds);
        wheelUp = findViewById(R.id.rotateup);
        wheelMiddle = findViewById(R.id.rotatemiddle);
        wheelInner = findViewById(R.id.inner);
        checkButton = findViewById(R.id.butts);
        directionSwitch = findViewById(R.id.rota1);
        directionSwitch.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        // Starts the switch at 90, the rotation onClick uses for direction 0, to match the field's
        // initial value.
        directionSwitch.setRotation(90);
        bulb1.setOnClickListener(this);
        bulb2.setOnClickListener(this);
        bulb3.setOnClickListener(this);

        foldButton.setOnClickListener(this);
        foldedImage.setOnClickListener(this);

        // Initializes the Mobile Ads SDK before the ad requests that follow.
        MobileAds.initialize(this, new NoOpCallback1());

        AdRequest adRequestReward = new AdRequest.Builder().build();
        // One rewarded ad and one interstitial are requested per activity creation, and each load
        // callback receives this activity. rewardedAd and interstitialAd stay null until something
        // assigns them, and the handlers below check for that.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequestReward, new RewardedCallback(this));

        AdRequest adRequestInter = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequestInter, new Levela71AdLoader(this));

        // The banner loads independently of the other two ads.
        AdView ad22 = findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        ad22.loadAd(adRequestBanner);

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le71);

        // "ggg71" is 1 once this level has been solved; onSolved uses this to write "fthw" only on
        // the first solve.
        solvedFlag = levelPrefs.getInt("ggg71", 0);

        // Created here but not started until onSolved.
        timer = new LevelTimer();

        soundPool = SoundAnimationUtils.createSoundPool(2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // Each load returns a sound id kept in a field and later passed to play.
        wheelSound = soundPool.load(this, R.raw.rotated_things, 1);
        winSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        switchSound = soundPool.load(this, R.raw.rotation_button, 1);
        beepSound = soundPool.load(this, R.raw.beep, 1);
        errorSound = soundPool.load(this, R.raw.error, 1);


        // "skp" holds the saved hammer count; onSolved and the reward listener write it back.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        /**
         * Back to menu
         */
        menuButton.setOnClickListener(v -> {

            soundOn = soundPrefs.getBoolean("dang", true);

            if (soundOn) {
                soundPool.play(clickSound, 1, 1, 0, 0, 1);
            }

            // This button and the result dialog are the ways out of the level, since onBackPressed
            // does nothing.
            final Intent back = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(back);
            finish();
        });

        /**
         * Hammer
         */
        hammerButton.setOnClickListener(v -> {

            // With at least one hammer, the count drops first, so onSolved saves the reduced value
            // under "skp", for example 3 becomes 2. usedHammer is set after onSolved, but the
            // timer fires two seconds later, so onFinish still sees 1 and shows the skip dialog.
            if (hammerCount >= 1) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(winSound, 1, 1, 0, 0, 1);
                }
                hammerCount--;
                ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                onSolved();
                puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
                usedHammer = 1;

            } else if (hammerCount <= 0) {
                dialog = new Dialog(Levela71.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(v1 -> {
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela71.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    hammerCount = rewardItem.getAmount();
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                    editor.putInt("skp", hammerCount);
                                    UiLogHelper.updateCounterButton(e_2.a(""), hammerCount,
                                            hammerButton, editor);
                                    dialog.dismiss();Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }, 500L);
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela71.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem) {
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp", hammerCount);
                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount,
                                        hammerButton, editor);
                                dialog.dismiss();Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // rewardedAd is null from here on, so the runnable posted above finds no
                        // ad when it runs 500 ms later, and later taps have nothing to show until
                        // another ad is assigned.
                        rewardedAd = null;
                    }
                });
                // naxer only closes the offer; the hammer count is unchanged.
                naxer.setOnClickListener(v1 -> dialog.dismiss());
            }

        });

        /**
         * Hint
         */
        hintButton.setOnClickListener(v -> {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(clickSound, 1, 1, 0, 0, 1);
            }

            // The interstitial is shown only if it has loaded by the time this runnable runs 500
            // ms later; otherwise only a log entry is written.
            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela71.this);
                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l71a);
                    hintButton.setVisibility(View.GONE);
                    hintButton.setEnabled(false);
                    hint2Button.setEnabled(true);
                    hint2Button.setVisibility(View.VISIBLE);
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);
            // The first hint appears at once whether or not an ad is ready. The hint button is
            // then hidden and disabled, and the hint 2 button takes its place.
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l71a);
            hintButton.setVisibility(View.GONE);
            hintButton.setEnabled(false);
            hint2Button.setEnabled(true);
            hint2Button.setVisibility(View.VISIBLE);
        });

        /**
         * Hint 2
         */
        hint2Button.setOnClickListener(v -> {

            // Hint 2 is always offered through a dialog; it needs a rewarded ad to reveal
            // anything.
            dialog = new Dialog(Levela71.this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            bale.setOnClickListener(v1 -> {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(() -> {
                    if (rewardedAd != null) {
                        // A completed reward swaps in the second hint text, makes hint 2
                        // unclickable, and enables the YouTube button with its active background.
                        rewardedAd.show(Levela71.this, rewardItem -> {
                            hintText.setText(R.string.l71b);
                            hint2Button.setClickable(false);
                            youtubeButton.setEnabled(true);
                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                            rewardItem.getAmount();
                            dialog.dismiss();
                        });
                    } else {
                        // With no rewarded ad ready, the dialog stays open and the player only
                        // gets a toast.
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500);
            });
            naxer.setOnClickListener(v12 -> dialog.dismiss());
        });

        /**
         * YouTube Button
         */
        youtubeButton.setOnClickListener(v -> {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(clickSound, 1, 1, 0, 0, 1);
            }
            // Ad readiness is captured at tap time. With no interstitial, the video opens at once;
            // with one, the ad and the video both start after 500 ms. The second null check covers
            // the field being cleared in between.
            final boolean adReady = interstitialAd != null;
            new Handler().postDelayed(() -> {
                if (adReady && interstitialAd != null) {
                    interstitialAd.show(Levela71.this);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                } else {
                    Log.e("Ad pending", "");
                }
            }, 500);
            if (!adReady) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
            }
        });

        /**
         * Wheel Up
         */
        wheelUp.setOnClickListener(v -> {
            // Java evaluates arguments left to right, so the animation runs from the old angle to
            // the new one before % 360 folds the stored value. Clockwise from 315 animates 315 to
            // 360 and stores 0. Anticlockwise from 0 animates 0 to -45 and stores -45, since %
            // keeps the sign.
            if (direction == 0) {
                RotateAnimation rotateUp = new RotateAnimation(angleUp, angleUp += 45, wheelUp.getWidth() / 2, wheelUp.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotateUp, 0, true);
                wheelUp.startAnimation(rotateUp);
                angleUp %= 360;

            }
            if (direction == 1) {
                RotateAnimation rotateUp = new RotateAnimation(angleUp, angleUp -= 45, wheelUp.getWidth() / 2, wheelUp.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotateUp, 0, true);
                wheelUp.startAnimation(rotateUp);
                angleUp %= 360;
            }
            // The move is spent after the angle changes, so the tap that runs out the moves has
            // its new angle and animation wiped by the reset in useMove.
            useMove(Levela71.this);
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wheelSound, 1, 1, 0, 0, 1);
            }
        });

        /**
         * Wheel Middle
         */
        wheelMiddle.setOnClickListener(v -> {
            // Same scheme as the upper wheel; this angle decides bulb 1.
            if (direction == 0) {
                RotateAnimation rotMiddle = new RotateAnimation(angleMiddle, angleMiddle += 45, wheelMiddle.getWidth() / 2, wheelMiddle.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotMiddle, 0, true);
                wheelMiddle.startAnimation(rotMiddle);
                angleMiddle %= 360;
            }
            if (direction == 1) {
                RotateAnimation rotMiddle = new RotateAnimation(angleMiddle, angleMiddle -= 45, wheelMiddle.getWidth() / 2, wheelMiddle.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotMiddle, 0, true);
                wheelMiddle.startAnimation(rotMiddle);
                angleMiddle %= 360;
            }
            useMove(Levela71.this);
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wheelSound, 1, 1, 0, 0, 1);
            }
        });

        /**
         * Wheel Inner
         */
        wheelInner.setOnClickListener(v -> {
            // Same scheme again; this angle decides bulb 3.
            if (direction == 0) {
                RotateAnimation rotInner = new RotateAnimation(angleInner, angleInner += 45, wheelInner.getWidth() / 2, wheelInner.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotInner, 0, true);
                wheelInner.startAnimation(rotInner);
                angleInner %= 360;
            }
            if (direction == 1) {
                RotateAnimation rotInner = new RotateAnimation(angleInner, angleInner -= 45, wheelInner.getWidth() / 2, wheelInner.getHeight() / 2);
                SoundAnimationUtils.applyAnimationSettings(rotInner, 0, true);
                wheelInner.startAnimation(rotInner);
                angleInner %= 360;
            }
            useMove(Levela71.this);
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wheelSound, 1, 1, 0, 0, 1);
            }
        });
    }

    /** Uses up one move; resets the wheels when no moves are left */
    public static void useMove(Levela71 levela71) {

        // The count is lowered and shown first; only a result below zero triggers the reset, which
        // writes 9 back to the field and the button.
        levela71.remainingMoves--;
        ButtonTextWriter.appendAndSetText(e_2.a(""), levela71.remainingMoves, levela71.moveCountButton);
        // Nine taps are free. The tenth takes the count to -1, which clears the three step flags
        // and their bulbs and resets the count to 9.
        if (levela71.remainingMoves < 0) {
            levela71.soundOn = levela71.soundPrefs.getBoolean("dang", true);

            if (levela71.soundOn) {
                levela71.soundPool.play(levela71.errorSound, 1, 1, 0, 0, 1);
            }
            // Direction goes back to clockwise, and the switch image goes back to the rotation
            // that stands for it.
            levela71.directionSwitch.setRotation(90);
            levela71.direction = 0;

            // The step flags go back to 0 with their bulbs, so a solve after the reset must light
            // all three bulbs again.
            levela71.step1Done = 0;
            levela71.step3Done = 0;
            levela71.step2Done = 0;
            levela71.bulb1.setBackgroundResource(R.drawable.small_off_bulb);
            levela71.bulb2.setBackgroundResource(R.drawable.small_off_bulb);
            levela71.bulb3.setBackgroundResource(R.drawable.small_off_bulb);
            levela71.remainingMoves = 9;
            ButtonTextWriter.appendAndSetText(e_2.a(""), levela71.remainingMoves, levela71.moveCountButton);

            // For each wheel, its animation is cleared and the view rotation and angle field are
            // set to 0 together, so the picture matches the values the check button compares.
            levela71.wheelUp.clearAnimation();
            levela71.wheelUp.setRotation(0);
            levela71.angleUp = 0;
            levela71.wheelMiddle.clearAnimation();
            levela71.wheelMiddle.setRotation(0);
            levela71.angleMiddle = 0;
            levela71.wheelInner.clearAnimation();
            levela71.wheelInner.setRotation(0);
            levela71.angleInner = 0;
        }
    }

    /** On touch back button */
    @Override
    public final void onBackPressed() {
    }

    /**
     * On saved
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("ANGLE", angleUp);
        outState.putInt("ANGLE", angleMiddle);
        outState.putInt("ANGLE", angleInner);
        super.onSaveInstanceState(outState);
    }

    /**
     * Every control named here is made unclickable; the check button is not in the list. The
     * folded image is hidden and the fold button shown, so the screen is left in its folded state.
     */
    public final void lockControls() {
        menuButton.setClickable(false);
        hintButton.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        directionSwitch.setClickable(false);
        wheelUp.setClickable(false);
        wheelMiddle.setClickable(false);
        wheelInner.setClickable(false);
        bulb1.setClickable(false);
        bulb2.setClickable(false);
        bulb3.setClickable(false);
        foldButton.setClickable(false);
        foldedImage.setVisibility(View.INVISIBLE);
        foldButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from a full solve and from the hammer. "fthw" gets 71 only when solvedFlag, loaded
     * from "ggg71" in onCreate, is still 0, so a replay of a solved level leaves it unchanged.
     * Then "ggg71" becomes 1 and the current hammerCount is saved under "skp". The timer starts
     * last, and the result dialog appears two seconds later.
     */
    public final void onSolved() {
        lockControls();
        if (solvedFlag == 0) {
            levelId = 71;
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .edit();
            editor.putInt("fthw", levelId);
            editor.apply();
        }

        solvedFlag = 1;
        SharedPreferences.Editor e2 = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext())
                .edit();
            e2.putInt("ggg71", solvedFlag);
            e2.apply();

            SharedPreferences.Editor e3 = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext())
                    .edit();
            e3.putInt("skp", hammerCount);
            e3.apply();
        timer.start();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The activity's base context is the one LocaleWrapper.wrap returns, so resources and
        // strings are looked up through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from building a dialog after the activity is gone; the sound
        // pool is released once and the field nulled so the check skips it afterwards.
        timer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }
}
