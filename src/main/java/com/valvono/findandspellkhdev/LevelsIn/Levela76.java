/*
 * Runs one combination-lock puzzle screen. Four wheel buttons feed shared counters in onClick, and
 * the right press order calls completeLevel, which locks every button, saves progress to the
 * default SharedPreferences and starts ResultTimer. The hammer button is a second route to
 * completeLevel: it spends a count saved under "skp", or offers a rewarded ad to refill it when
 * the count is zero. Two hint buttons reveal text in stages, the first behind an interstitial ad
 * and the second behind a rewarded ad that also enables the video button. When ResultTimer
 * finishes, a result dialog chosen by hammerUsed offers the next level or the main menu.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.Levela76AdLoader;
import app.ads.Levela76RewardLoader;
import app.ads.NoOpCallback5;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Implements View.OnClickListener only for the four wheel buttons; every other button gets its own
 * anonymous listener in onCreate.
 */
public class Levela76 extends AppCompatActivity implements View.OnClickListener {

    /**
     * Sound IDs returned by soundPool.load in onCreate: clickSoundId plays on wheel presses,
     * rewardSoundId on opening the lock or using the hammer, and tapSoundId on menu, hint and
     * video presses.
     */
    public int clickSoundId, rewardSoundId, tapSoundId;

    /**
     * The wheel counters track progress through the combination and are reset in onClick when a
     * press breaks the order. hammerCount mirrors the "skp" preference, and hammerUsed becomes 1
     * once the hammer opens the level.
     */
    public int wheel2Count, wheel3Count, wheel4Count, hammerCount, hammerUsed;
    public Button youtubeButton, firstHintButton, secondHintButton, menuButton, hammerButton, wheel1Button, wheel2Button, wheel3Button, wheel4Button;
    public TextView levelTitle, hintText;
    public LinearLayout backgroundLayout;
    public SharedPreferences defaultPrefs, settingsPrefs, levelPrefs;
    public Vibrator vibrator;
    /**
     * Page opened with an ACTION_VIEW intent by youtubeButton, which stays disabled until the
     * second hint's reward is earned.
     */
    public String videoUrl = "https://youtu.be/DBYnVqgM8U8";
    /**
     * Shared by the skip, hint and result dialogs. Each new dialog replaces the reference, so a
     * reward callback dismisses whichever dialog is current when it runs.
     */
    public Dialog dialog;

    /**
     * levelCompleted starts from the "ggg76" preference, so completeLevel writes "fthw" only on
     * the first completion. skipFlag records in "edFs76" whether the last completion used the
     * hammer.
     */
    public int skipFlag = 0, levelCompleted = 0, levelNumber;

    /**
     * Boxed Boolean assigned from getBoolean right before each check, so it is never null when
     * unboxed.
     */
    public Boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Created once in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public ResultTimer resultTimer;

    /**
     * These fields are only read here, and rewardedAd is cleared after being shown. A null value
     * makes each caller skip the ad or fall back.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev76);

        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);

        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        wheel1Button = findViewById(R.id.wheel1);
        wheel2Button = findViewById(R.id.wheel2);
        wheel3Button = findViewById(R.id.wheel3);
        wheel4Button = findViewById(R.id.wheel4);
        // The wheels share onClick below, which tells them apart by comparing the view.
        wheel1Button.setOnClickListener(this);
        wheel2Button.setOnClickListener(this);
        wheel3Button.setOnClickListener(this);
        wheel4Button.setOnClickListener(this);

        // Initialization is requested before the two ad loads below start.
        MobileAds.initialize(this, new NoOpCallback5());

        AdRequest adRequest = new AdRequest.Builder().build();
        // Both ad loads start at once. Clicks made before an ad is available see a null field and
        // take the no-ad path.
        RewardedAd.load(this, this.getString(R.string.reward_hammer), adRequest, new Levela76RewardLoader(this));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, new Levela76AdLoader(this));

        // All three references point at the same default preferences. defaultPrefs is read for the
        // "dang" sound switch and settingsPrefs for the vibration switch.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Levela76.this);

        levelTitle.setText(R.string.le76);
        // Nonzero when the level was finished on an earlier visit.
        levelCompleted = sharedPreferences.getInt("ggg76", 0);

        resultTimer = new ResultTimer();

        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // IDs of the three sounds this class plays; the two loads after them keep no ID.
        clickSoundId = soundPool.load(this, R.raw.key_sound, 1);
        rewardSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        tapSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);

        // Hammer stock is kept under "skp", which has no level suffix, unlike "ggg76" and
        // "edFs76". The default of 0 sends the first hammer press to the ad dialog.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }

                // Going to MainActivity and then finishing leaves this level off the back stack.
                Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainIntent);

                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Spending path: any positive count opens the level. The else branch covers zero
                // and negative counts.
                if (hammerCount >= 1) {

                    soundEnabled = defaultPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(rewardSoundId, 1, 1, 0, 0, 1);
                    }

                    // Only the button text changes here; completeLevel writes the lowered count
                    // back to "skp".
                    hammerCount = hammerCount - 1;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

                    // completeLevel runs before hammerUsed is set. This works because ResultTimer
                    // reads hammerUsed two seconds later, in onFinish.
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;

                } else if (hammerCount <= 0) {

                    // With no hammers left, a dialog offers a rewarded ad in exchange for one.
                    dialog = new Dialog(Levela76.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button getButton = (Button) dialog.findViewById(R.id.bale);
                    Button notGetButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    getButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // This delayed task runs 500 ms later and shows the ad only if
                            // rewardedAd is non-null then. The immediate show below clears the
                            // field, so after it this check finds null unless the field has been
                            // assigned again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela76.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The stock is replaced by the reward amount, not
                                                // increased; this branch is reached only when the
                                                // count was zero or less.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }
                            }, 500);

                            // Immediate show. If rewardedAd is null at tap time, nothing happens
                            // now. Clearing the field after showing keeps the delayed task above
                            // from showing it again.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela76.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }

                        }
                    });

                    // Declining only closes the dialog; hammerCount is left unchanged.
                    notGetButton.setOnClickListener(new View.OnClickListener() {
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

                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }

                // Shows the interstitial half a second after the tap if one is loaded. Its UI
                // changes repeat the ones applied at once below, so the hint appears whether or
                // not an ad was ready.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela76.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l76a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                // Reveals the first hint straight away and swaps in secondHintButton, so the first
                // hint can be taken only once per visit.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l76a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The second hint and the video button are unlocked only through the rewarded ad
                // offered in this dialog.
                dialog = new Dialog(Levela76.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button getButton = (Button) dialog.findViewById(R.id.bale);
                Button notGetButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();

                getButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        soundEnabled = defaultPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                        }

                        // Unlike the hammer path, this waits 500 ms, shows the ad only then, and
                        // leaves rewardedAd set. With no ad it reports the problem in a toast and
                        // leaves the dialog open.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela76.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Earning the reward replaces the hint with the second
                                            // text, stops further taps on the second hint and
                                            // enables the video button.
                                            hintText.setText(R.string.l76b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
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

                // Declining keeps the first hint and leaves the video button disabled.
                notGetButton.setOnClickListener(new View.OnClickListener() {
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

                soundEnabled = defaultPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }
                // Captured at tap time. When no interstitial is loaded, the video opens at once
                // below. Otherwise it opens only from the delayed task, right after the ad, and
                // only if interstitialAd is still non-null then.
                final boolean adReady = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela76.this);

                            Intent delayedVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(delayedVideoIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                if (!adReady) {
                    Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(videoIntent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context this activity uses is built from LocaleWrapper.wrap(newBase) rather than
        // the raw base context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Shared end step for the wheel solution and the hammer. It makes all nine buttons unclickable
     * so no second completion or navigation can start, records progress, saves hammerCount, then
     * starts ResultTimer for the result dialog.
     */
    public final void completeLevel() {

        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        wheel1Button.setClickable(false);
        wheel2Button.setClickable(false);
        wheel3Button.setClickable(false);
        wheel4Button.setClickable(false);

        // First completion only: levelNumber 76 is written to "fthw". On a replay, levelCompleted
        // is already 1 from "ggg76" and that key is left as it was.
        if (levelCompleted == 0) {
            levelNumber = 76;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }

        levelCompleted = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg76", levelCompleted);
        editor.apply();

        // Persists hammerCount even when the wheels solved the level, where it is unchanged. After
        // a hammer use, it is the lowered value.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        resultTimer.start();
    }

    // Shows the result dialog two seconds after the level is completed.
    public final class ResultTimer extends CountDownTimer {

        /**
         * onTick is empty, so only the 2000 ms total matters and the 1000 ms interval has no
         * visible effect.
         */
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {

            // hammerUsed is only ever 0 or 1, so exactly one of the two branches below sets the
            // layout and writes "edFs76".
            dialog = new Dialog(Levela76.this);

            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs76", skipFlag);
                editor.apply();
            }

            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs76", skipFlag);
                editor.apply();
            }

            // Neither back nor a touch outside closes this dialog, so the player must pick one of
            // its buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button getButton = (Button) dialog.findViewById(R.id.bale);
            Button notGetButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            getButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent i;
                    // Both branches start Levela77; a loaded interstitial is shown just before it.
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela76.this);
                        i = new Intent(getApplicationContext(), Levela77.class);
                    } else {
                        i = new Intent(getApplicationContext(), Levela77.class);
                    }

                    // Finishing removes this level from the back stack, so back from Levela77 does
                    // not return here.
                    startActivity(i);
                    finish();

                    dialog.dismiss();
                }
            });

            notGetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Declining the next level returns to MainActivity; progress was already saved
                    // in completeLevel.
                    Intent i2 = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i2);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Back is ignored, so the level is left only through menuButton or the buttons of the result
     * dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending ResultTimer, so onFinish cannot build a dialog for a
        // destroyed activity. The SoundPool's resources are then released and the field is nulled.
        resultTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    // The lock opens after wheel4, wheel3 twice, wheel1 and then wheel2 are pressed in order.
    @Override
    public void onClick(View view) {

        // Every wheel press plays the click when sound is on, even when the press is out of order.
        soundEnabled = defaultPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        // Third step: this counts only after wheel3Count reached exactly 2. A second wheel1 press
        // makes wheel2Count 2 and clears it and wheel3Count. For example, 4,3,3,1,1 leaves
        // wheel4Count at 1 and the rest at 0, so the sequence resumes from wheel3.
        if (view == wheel1Button) {
            if (wheel3Count == 2) {
                wheel2Count = wheel2Count + 1;
            }
            if (wheel2Count > 1) {
                wheel2Count = 0;
                wheel3Count = 0;
            }
        }

        // Final step: wheel2 opens the lock only while wheel2Count is exactly 1; otherwise the
        // press changes no counter.
        if (view == wheel2Button && wheel2Count == 1) {

            soundEnabled = defaultPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(rewardSoundId, 1, 1, 0, 0, 1);
            }

            // Vibration stays off unless "activity_setting" is true.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }

            // The opened background fades from transparent to opaque while completeLevel locks the
            // buttons.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            completeLevel();
        }

        // Second step: this counts only while wheel4Count is 1, and it always clears wheel2Count.
        // A third counted press passes 2 and clears wheel3Count and wheel4Count, so after 4,3,3,3
        // a fresh wheel4 press is needed.
        if (view == wheel3Button) {
            wheel2Count = 0;
            if (wheel4Count == 1) {
                wheel3Count = wheel3Count + 1;
            }
            if (wheel3Count > 2) {
                wheel3Count = 0;
                wheel4Count = 0;
            }
        }

        // First step and restart point: this clears the later counters and holds wheel4Count at 1,
        // so 4,4,3,3,1,2 still opens the lock.
        if (view == wheel4Button) {
            wheel3Count = 0;
            wheel2Count = 0;
            wheel4Count = wheel4Count + 1;
            if (wheel4Count > 1) {
                wheel4Count = 1;
            }
        }
    }
}
