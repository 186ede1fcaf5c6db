/*
 * Runs one puzzle level in which the player cycles two tiles through a shared list of operator
 * symbols until they form a fixed pair, with ad-backed helpers on the side. Tile clicks go through
 * onClick into revealAnswer; a correct pair, or spending a hammer, calls finishRound. finishRound
 * saves progress to the default SharedPreferences and starts ResultTimer, whose onFinish offers
 * the next level or the main menu. hintUsed is the state shared between the hammer path and the
 * timer: it picks which end dialog appears. Rewarded and interstitial ads are loaded in onCreate,
 * and the click handlers show them after a 500 ms delay.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.e_2;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;

import app.ads.AdLoadCallbackL1;
import app.ads.ButtonTextWriter;
import app.ads.LoadedAdLoaderFive;
import app.ads.NoOpListenerJ1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The hint, hammer and video handlers are lambdas set up in onCreate; only the two tiles use this
 * class's onClick.
 */
public class Levela2 extends AppCompatActivity implements View.OnClickListener {
    public Button youtubeButton, menuButton, hammerButton, hintOneButton, hintTwoButton;
    /**
     * hintUsed is 1 only after a hammer is spent, and it picks the end dialog. choiceIndex is one
     * cursor into choices that both tiles share. timerStarted and hammerCount are loaded from the
     * "ggg2" and "skp" keys.
     */
    public int hintUsed, skipFlag = 0, choiceIndex = 0, timerStarted, hammerCount, firstHintWin;
    public TextView choiceOne, choiceTwo, hintText;
    public String choiceOneText, choiceTwoText, videoUrl = "https://youtu.be/SvO67mDpdSY?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * Filled in onCreate with five symbols, so the indices run from 0 to 4.
     */
    public ArrayList<String> choices = new ArrayList<>();
    public Dialog dialog;
    public LinearLayout answerLayout;
    /**
     * Built once in onCreate and started by finishRound. onDestroy cancels it, so onFinish never
     * builds a dialog for an activity that is gone.
     */
    public ResultTimer timer;
    public SoundPool soundPool;
    public int clickSoundId, openSoundId, typingSoundId;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;
    public Boolean soundEnabled;
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lev2);

        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        menuButton = findViewById(R.id.hint);
        hammerButton = findViewById(R.id.hammer);
        choiceOne = findViewById(R.id.btna1);
        TextView secondView = findViewById(R.id.btna2);
        TextView choiceThree = findViewById(R.id.btna3);
        choiceTwo = findViewById(R.id.btna4);
        hintOneButton = findViewById(R.id.hint1);
        hintTwoButton = findViewById(R.id.hint22);

        // Its background changes to the opened drawable when the round is won, whether by the
        // correct pair or by a hammer.
        answerLayout = findViewById(R.id.qflaka);

        // Only the first and fourth tiles get this listener; the other two are looked up but never
        // wired.
        choiceOne.setOnClickListener(this);
        choiceTwo.setOnClickListener(this);
        choices.add("-");
        choices.add("/");
        choices.add("x");
        choices.add("+");
        choices.add("+");

        // Both ad loads below pass this activity to their callbacks, which presumably fill
        // rewardedAd and interstitialAd; until they do, both fields stay null.
        MobileAds.initialize(this, new NoOpListenerJ1());

        AdRequest.Builder rewardedBuilder = new AdRequest.Builder();
        AdRequest rewardedRequest = rewardedBuilder.build();
        RewardedAd.load(this, getString(R.string.reward_hammer),
                rewardedRequest, new AdLoadCallbackL1(this));

        AdRequest.Builder interstitialBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialBuilder.build();
        InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, new LoadedAdLoaderFive(this));

        SoundPool pool = SoundAnimationUtils.createSoundPool(2, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());

        soundPool = pool;
        soundPool.load(this, R.raw.key_sound, 1);
        // Only the IDs of the sounds played later are kept; play() needs the ID that load()
        // returns.
        openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        typingSoundId = soundPool.load(this, R.raw.typing, 1);

        ((TextView) findViewById(R.id.level_title2)).setText(R.string.le2);

        // Seeds the recorded tile values from the layout text, so revealAnswer has non-null
        // strings to compare before the first tap.
        choiceOneText = choiceOne.getText().toString();
        choiceTwoText = choiceTwo.getText().toString();

        timer = new ResultTimer();

        hintText.setVisibility(View.INVISIBLE);

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        timerStarted = sharedPreferences.getInt("ggg2", 0);
        // Disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);

        SharedPreferences sharedPreferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        hammerCount = sharedPreferences1.getInt("skp", 0);

        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        // The settings key "dang" is read fresh on each click, so a change made elsewhere takes
        // effect without restarting this screen.
        menuButton.setOnClickListener(v -> {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }
            Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent1);
            finish();
        });

        // With one or more hammers, the level is solved at once; with none, a dialog offers a
        // rewarded ad for more.
        hammerButton.setOnClickListener(v -> {
            if (hammerCount >= 1) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);

                if (soundEnabled) {
                    soundPool.play(openSoundId, 1, 1, 0, 0, 1);
                }
                hammerCount--;

                ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

                // finishRound saves the already-lowered hammerCount under "skp" and starts the
                // 2-second timer. hintUsed is set just after this call, but still long before
                // onFinish reads it, so the skip dialog is chosen.
                finishRound();
                answerLayout.setBackgroundResource(R.drawable.opened_qf);
                hintUsed = 1;
                disableButtons();
            } else if (hammerCount <= 0) {
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button ok = dialog.findViewById(R.id.bale);
                Button stay = dialog.findViewById(R.id.naxer);
                dialog.show();

                // Two show attempts are started: one delayed by 500 ms and one at once. The
                // immediate one copies the ad and clears the field first. So when the delayed
                // runnable runs, it finds rewardedAd null unless a new load has filled it since.
                ok.setOnClickListener(v1 -> {
                    new Handler().postDelayed(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela2.this, rewardItem -> {
                                // The count is set to the reward amount, not added to it. Since
                                // this path is only reached at zero hammers, the result is the
                                // same.
                                hammerCount = rewardItem.getAmount();
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                                editor.putInt("skp", hammerCount);

                                // The editor already holds the new "skp" value, and the helper
                                // gets both it and the button to refresh.
                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                            });
                        }
                    }, 500);
                    if (rewardedAd != null) {
                        RewardedAd shownAd = rewardedAd;
                        rewardedAd = null;
                        shownAd.show(Levela2.this, rewardItem -> {
                            hammerCount = rewardItem.getAmount();
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();

                            editor.putInt("skp", hammerCount);

                            UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                        });
                    }
                });

                stay.setOnClickListener(v12 -> dialog.dismiss());
            }
        });

        // The hint is shown and the button swap is done right away, whether or not an ad is ready.
        // The delayed branch only adds the interstitial and repeats the same view changes, so they
        // end up the same either way.
        hintOneButton.setOnClickListener(v -> {
            soundEnabled = settingsPrefs.getBoolean("dang", true);

            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }

            new Handler().postDelayed(() -> {
                if (interstitialAd != null) {
                    interstitialAd.show(Levela2.this);

                    hintText.setVisibility(View.VISIBLE);
                    hintText.setText(R.string.l2a);
                    hintOneButton.setVisibility(View.GONE);
                    hintOneButton.setEnabled(false);
                    hintTwoButton.setEnabled(true);
                    hintTwoButton.setVisibility(View.VISIBLE);
                } else {
                    // With no ad loaded, the hint has already been shown by the code below, so
                    // only a log entry is made.
                    Log.e("Ad pending", "");
                }
            }, 500);

            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l2a);
            hintOneButton.setVisibility(View.GONE);
            hintOneButton.setEnabled(false);
            hintTwoButton.setEnabled(true);
            hintTwoButton.setVisibility(View.VISIBLE);
        });

        // The second hint is given only through a rewarded ad. If none is loaded after the 500 ms
        // delay, a toast is shown and nothing is unlocked.
        hintTwoButton.setOnClickListener(v -> {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button ok = dialog.findViewById(R.id.bale);
            Button stay = dialog.findViewById(R.id.naxer);
            dialog.show();
            ok.setOnClickListener(v1 -> {
                soundEnabled = settingsPrefs.getBoolean("dang", true);

                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(() -> {
                    if (rewardedAd != null) {
                        rewardedAd.show(Levela2.this, rewardItem -> {
                            // The reward replaces the first hint's text and unlocks the video
                            // button. It also makes hintTwoButton unclickable so the reward can't
                            // be claimed again.
                            hintText.setText(R.string.l2b);

                            hintTwoButton.setClickable(false);
                            youtubeButton.setEnabled(true);
                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                            rewardItem.getAmount();
                            dialog.dismiss();
                        });
                    } else {
                        Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                    }
                }, 500);
            });
            stay.setOnClickListener(v12 -> dialog.dismiss());
        });

        youtubeButton.setOnClickListener(v -> {

            soundEnabled = settingsPrefs.getBoolean("dang", true);

            if (soundEnabled) {
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }
            // Ad readiness is captured at click time so that exactly one branch opens the link. If
            // no ad is ready, the link opens now. If an ad is ready, it opens after the delay
            // together with the ad. If the ad has gone by then, only a log entry is made.
            final boolean adReady = interstitialAd != null;
            new Handler().postDelayed(() -> {
                if (adReady && interstitialAd != null) {
                    interstitialAd.show(Levela2.this);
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
    }

    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        // Cancel before super and before releasing the pool, so a pending onFinish can't run on a
        // destroyed activity.
        timer.cancel();
        super.onDestroy();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onClick(View v) {

        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
        }

        // Worked example: at index 1, tapping choiceOne shows "/" and moves the index to 2.
        // Tapping choiceTwo next shows "x", which completes the pair that revealAnswer checks for.
        if (v == choiceOne) {
            if (choiceIndex <= choices.size()) {
                choiceOne.setText(choices.get(choiceIndex++));
            }
            // When the fifth symbol has just been shown (index now 5), the cursor goes back to 0.
            // That symbol is displayed but not recorded, and revealAnswer is skipped.
            if (choiceIndex > 4) {
                choiceIndex = 0;
            } else {
                choiceOneText = choiceOne.getText().toString();
                revealAnswer();
            }
        }
        if (v == choiceTwo) {
            if (choiceIndex <= choices.size()) {
                choiceTwo.setText(choices.get(choiceIndex++));
            }
            if (choiceIndex > 4) {
                choiceIndex = 0;
            } else {
                choiceTwoText = choiceTwo.getText().toString();
                revealAnswer();
            }
        }
    }

    /**
     * The win check compares the recorded strings, not the current view text, so it only sees
     * values stored by onClick or set in onCreate.
     */
    public final void revealAnswer() {
        if (choiceOneText.equals("/") && choiceTwoText.equals("x")) {
            answerLayout.setBackgroundResource(R.drawable.opened_qf);
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(openSoundId, 1, 1, 0, 0, 1);
            }

            // Vibration is gated on its own boolean preference, separate from the sound key.
            if (PrefsHelper.getBoolean(defaultPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            finishRound();
            disableButtons();
        }
    }

    /**
     * Uses setClickable rather than setEnabled, so the views keep their enabled look while
     * ignoring taps.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hintOneButton.setClickable(false);
        hintTwoButton.setClickable(false);

        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);

        choiceOne.setClickable(false);
        choiceTwo.setClickable(false);
    }

    public final void finishRound() {
        disableButtons();
        // "fthw" is written as 2 only the first time this level is finished, while the saved
        // "ggg2" is still 0. Later replays leave it unchanged.
        if (timerStarted == 0) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor1 = prefs.edit();
            firstHintWin = 2;
            editor1.putInt("fthw", firstHintWin);
            editor1.apply();
        }
        // Saved under "ggg2" so that the next onCreate loads 1, which suppresses the first-finish
        // write above.
        timerStarted = 1;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt("ggg2", timerStarted);
        editor1.apply();
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = prefs1.edit();
        // Saves the current hammer count, which already includes a decrement if the hammer path
        // got here.
        editor2.putInt("skp", hammerCount);
        editor2.apply();

        timer.start();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The wrapped context is handed to super, so every later resource and string lookup in
        // this activity goes through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    public final class ResultTimer extends CountDownTimer {

        public ResultTimer() {
            // Runs for 2000 ms with 1000 ms ticks. Only onFinish does anything, so this is simply
            // a 2-second delay before the end dialog.
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // not used here
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela2.this);

            // A solve without a hammer saves 0 under "edFs2" and shows dialog3; a hammer solve
            // saves 1 and shows the skip layout. hintUsed is only ever 0 or 1, so exactly one
            // branch runs.
            if (hintUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs2", skipFlag);
                editor.apply();
            }
            if (hintUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs2", skipFlag);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Cancelling is turned off so the player has to pick one of the two buttons. Back is
            // already ignored by onBackPressed.
            dialog.setCancelable(false);
            Button ok1 = dialog.findViewById(R.id.bale);
            Button stay = dialog.findViewById(R.id.naxer);
            dialog.show();
            // Both buttons call finish() on this activity after starting the next one, so it
            // doesn't stay on the back stack.
            ok1.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), Levela3.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            });
            stay.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            });
        }
    }
}
