/*
 * Runs level 11 of a tap-order puzzle: nine bulb buttons must be pressed in one fixed order, and a
 * wrong press resets them all. Solving it, or spending a hammer to skip it, goes through
 * finishLevel, which locks the screen, stores progress in the default shared preferences and
 * starts a two-second FinishTimer. That timer's dialog leads on to Levela12 or back to
 * MainActivity. Hint, hammer and video buttons are paired with rewarded and interstitial ads; this
 * class reads those ad fields but never assigns them, except for clearing rewardedAd. Every sound
 * is gated by the "dang" preference, which is read fresh on each press.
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

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader11;
import app.ads.InterstitialLoader11;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The nine bulbs are handled by this activity's own onClick, and every other button gets its own
 * anonymous listener in onCreate. The ad fields start null, so each show is guarded by a null
 * check.
 */
public class Levela11 extends AppCompatActivity implements View.OnClickListener {
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public LinearLayout qfLayout;
    /**
     * These hold sound IDs returned by soundPool.load in onCreate. Loading is asynchronous, so a
     * press made before a sample has finished loading may play nothing.
     */
    public int chimeSoundId;
    public int clickSoundId;
    public int successSoundId;
    public SoundPool soundPool;
    public Button hintButton,hintButton2,youtubeButton,menuButton,hammerButton;
    public SharedPreferences prefs,soundPrefs,vibratePrefs;
    /**
     * levelDone mirrors the "ggg11" key and is 1 once the level is solved. hammerCount mirrors
     * "skp". skipUsed becomes 1 only after a hammer is spent, and it picks which finish dialog
     * appears. editFlag copies that choice into "edFs11", and savedLevel is what gets written to
     * "fthw".
     */
    public int savedLevel,levelDone,skipUsed,hammerCount,editFlag;
    public Boolean soundOn;
    /**
     * This is the position in the required order, from 0 to 9. For steps 0 through 8 the next
     * correct bulb is 6, 8, 3, 1, 7, 4, 2, 9, 5, and 9 means solved.
     */
    public int bulbStep = 0;
    public Button bulb1,bulb2,bulb3,bulb4,bulb5,bulb6,bulb7,bulb8,bulb9;
    public TextView hintText,titleView;
    public Vibrator v;
    public Dialog dialog;
    public FinishTimer finishTimer;
    /**
     * The video button opens this with ACTION_VIEW, once the rewarded second hint has unlocked it.
     */
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";

    /**
     * Delays the end-of-level dialog, so it appears two seconds after finishLevel runs, by which
     * time the 1500 ms fade on a solve has played out.
     */
    public final class FinishTimer extends CountDownTimer {

        public FinishTimer() {
            // Counts down 2000 ms with a 1000 ms tick interval; onTick does nothing and only
            // onFinish does any work.
            super(2000, 1000);
        }
        @Override
        public final void onTick(long millisUntilFinished) {
        }
        @Override
        public final void onFinish() {
            // A new Dialog replaces the shared dialog field, which the hammer and hint dialogs
            // also use.
            dialog = new Dialog(Levela11.this);
            // skipUsed is read when the timer fires, not when it starts. The hammer handler calls
            // finishLevel before it sets skipUsed to 1, yet the skip layout still appears, because
            // onFinish runs two seconds later. In both branches editFlag records which layout was
            // used, under "edFs11".
            if (skipUsed == 0){
                dialog.setContentView(R.layout.dialog3);
                editFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs11", editFlag);
                editor.apply();
            }
            if (skipUsed == 1){
                dialog.setContentView(R.layout.dialog_levelskip);
                editFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs11", editFlag);
                editor.apply();
            }
            // Neither an outside touch nor the back key can close it, so the player must pick one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Both layouts must provide buttons with the ids bale and naxer. Here bale continues
            // to Levela12 and naxer returns to MainActivity.
            Button btnAccept=(Button) dialog.findViewById(R.id.bale);
            Button btnCancel=(Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            btnAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Levela12.class);
                    startActivity(intent);
                    // Finishing removes this level from the back stack, so leaving the next screen
                    // does not reopen it.
                    finish();
                    dialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev11);

        hintButton=(Button) findViewById(R.id.hint1);
        hintButton2=(Button) findViewById(R.id.hint22);
        qfLayout = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton=(Button) findViewById(R.id.hammer);
        titleView = (TextView) findViewById(R.id.level_title2);
        hintText=(TextView)findViewById(R.id.hintText);
        youtubeButton=(Button) findViewById(R.id.youtube);
        // The video button stays disabled until the reward for the second hint enables it.
        youtubeButton.setEnabled(false);
        menuButton=(Button) findViewById(R.id.hint);

        bulb1=(Button)findViewById(R.id.ed1);
        bulb2=(Button)findViewById(R.id.ed2);
        bulb3=(Button)findViewById(R.id.btns3);
        bulb4=(Button)findViewById(R.id.btn4);
        bulb5=(Button)findViewById(R.id.btn5);
        bulb6=(Button)findViewById(R.id.btn6);
        bulb7=(Button)findViewById(R.id.btn7);
        bulb8=(Button)findViewById(R.id.btn8);
        bulb9=(Button)findViewById(R.id.btn9);

        // All nine bulbs share this activity's onClick, which tells them apart by comparing the
        // clicked view with each field.
        bulb1.setOnClickListener(this);
        bulb2.setOnClickListener(this);
        bulb3.setOnClickListener(this);
        bulb4.setOnClickListener(this);
        bulb5.setOnClickListener(this);
        bulb6.setOnClickListener(this);
        bulb7.setOnClickListener(this);
        bulb8.setOnClickListener(this);
        bulb9.setOnClickListener(this);

        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder adRequestBuilderr = new AdRequest.Builder();
        AdRequest adRequestt = adRequestBuilderr.build();                // For hammer ads
        // Two separate requests are made. The rewarded ad serves both the hammer refill and the
        // second hint, while the interstitial accompanies the first hint and the video button.
        // Each loader is handed this activity.
        RewardedAd.load(this,getString(R.string.reward_hammer), adRequestt, new RewardedLoader11(this));
        AdRequest.Builder adRequestßuilder = new AdRequest.Builder();
        AdRequest adRequest2 = adRequestßuilder.build(); // For interstitial AD
        InterstitialAd.load(this,getString(R.string.InterID), adRequest2, new InterstitialLoader11(this));
        //For sound and vibration
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Both preference handles refer to the same default preferences: sound uses the "dang" key
        // and vibration uses the "activity_setting" key.
        vibratePrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        //for skip button counter
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp",0);
        // hammerCount comes from "skp", with 0 when the key is absent. The hammer button label is
        // rebuilt from it here and after each change.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount,hammerButton);

        titleView.setText(R.string.le11);
        // "ggg11" stays 0 until this level is first finished, and finishLevel uses it to decide
        // whether to write "fthw".
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg11", 0);
        // The timer is created once here, started only from finishLevel and cancelled in
        // onDestroy.
        finishTimer = new FinishTimer();
// For Sound. Playing is in the bulb buttons
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(
                hintText,
                View.INVISIBLE,
                AudioAttributes.USAGE_ASSISTANCE_SONIFICATION,
                AudioAttributes.CONTENT_TYPE_SONIFICATION
                ) ;
        // Five samples are loaded, but only the IDs for krdnaway_qfl, woda and chime are kept.
        // successSoundId plays on a solve or a hammer use, clickSoundId on menu, hint and video
        // presses, and chimeSoundId on every bulb press.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        soundPool.load(this, R.raw.key_sound, 1);
        successSoundId=soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        chimeSoundId = soundPool.load(this, R.raw.chime, 1);
        // Plays the click only when "dang" is true, then replaces this screen with MainActivity.
        menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        hammerButton.setOnClickListener(new View.OnClickListener() {
                @Override
            public void onClick(View view) {
                    // A stored hammer skips the level at once: the count drops by one, the label
                    // is refreshed, and finishLevel saves the new count under "skp". With no
                    // hammers left, a dialog offers a rewarded ad instead.
                    if(hammerCount>=1){
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(successSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                        }
                        hammerCount--;
                        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount,hammerButton);
                        finishLevel();
                        qfLayout.setBackgroundResource(R.drawable.opened_qf);
                        skipUsed = 1;
                    }else if (hammerCount<=0) {
                        // The shared dialog field is reused here. Its cancel button only dismisses
                        // it and leaves the level as it was.
                        dialog = new Dialog(Levela11.this);
                        dialog.setContentView(R.layout.dialog_skip);
                        dialog.setCanceledOnTouchOutside(false);
                        Button rek_dayk = (Button) dialog.findViewById(R.id.bale);
                        Button poxin = (Button) dialog.findViewById(R.id.naxer);
                        dialog.show();
                        rek_dayk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The ad is also shown immediately below, and rewardedAd is
                                // cleared right after that. This delayed run, 500 ms later,
                                // therefore shows an ad only if rewardedAd has been assigned again
                                // in the meantime.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedAd != null) {
                                            rewardedAd.show(Levela11.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    // This handles the reward the same way as the
                                                    // immediate show below.
                                                    hammerCount = rewardItem.getAmount();
                                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                    editor.putInt("skp", hammerCount);
                                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                    dialog.dismiss();
                                                    Toast toast = Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT);
                                                    toast.show();
                                                }
                                            });
                                        }
                                    }
                                }, 500);

                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela11.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward amount replaces the count rather than
                                            // adding to it. This path is reached only when the
                                            // count is 0 or less, so for example 0 hammers plus a
                                            // reward of 1 becomes 1. The editor goes to
                                            // UiLogHelper together with the new count.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                            editor.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                            dialog.dismiss();
                                            Toast toast = Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT);
                                            toast.show();

                                        }
                                    });
                                    // Cleared after one show, so the next press with no hammers
                                    // finds null and does nothing until the field is set again.
                                    rewardedAd = null;
                                }
                            }
                        });
                        poxin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            });
        // The first hint is free: its text is revealed and the button is swapped for hintButton2
        // straight away. The interstitial, if one is loaded, follows 500 ms later.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When no interstitial is loaded, the hint has already been shown by the
                        // lines after this block, so only a log entry is made.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela11.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l11a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        }else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l11a);
            hintButton.setVisibility(View.GONE);
            hintButton.setEnabled(false);
            hintButton2.setEnabled(true);
            hintButton2.setVisibility(View.VISIBLE);
            }
        });
        // The second hint requires a rewarded ad. Only onUserEarnedReward reveals l11b and unlocks
        // the video button, so closing the ad early gives nothing.
        hintButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela11.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button btnAccept = (Button) dialog.findViewById(R.id.bale);
                Button btnCancel = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela11.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l11b);
                                            // hintButton2 stays visible but stops responding, so
                                            // the reward cannot be claimed a second time on this
                                            // screen.
                                            hintButton2.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast toast = Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT);
                                            toast.show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                     // With no rewarded ad loaded, the dialog stays open, so the
                                     // player can try again or cancel.
                                     Toast toast = Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT);
                                     toast.show();
                                }
                            }
                        }, 500);
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela11.this);
                        }else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The video opens at once, while the interstitial is queued 500 ms later and shows
                // on this activity only if it is loaded.
                Intent goToYoutube = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(goToYoutube);
                android.util.Log.i("Video", "Video Playing....");
            }
        });
    }
    /**
     * Ends the level whether it was solved or skipped. It makes every control unclickable so no
     * further press changes state, saves progress and the hammer count, and starts the timer that
     * opens the next-step dialog.
     */
    public final void finishLevel() {
        menuButton.setClickable(false);
        hintButton.setClickable(false);
        hintButton2.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        bulb1.setClickable(false);
        bulb2.setClickable(false);
        bulb3.setClickable(false);
        bulb4.setClickable(false);
        bulb5.setClickable(false);
        bulb6.setClickable(false);
        bulb7.setClickable(false);
        bulb8.setClickable(false);
        bulb9.setClickable(false);
        // Remember this level as reached the first time it is solved
        if (levelDone == 0) {
            // Only the first completion writes 11 under "fthw"; replaying an already finished
            // level leaves that key untouched.
            savedLevel = 11;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", savedLevel);
            editor.apply();
        }
        // From here on "ggg11" is 1, so later visits skip the write above.
        levelDone = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg11", levelDone);
        editor.apply();
        SharedPreferences.Editor editor0 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // The count saved here already includes any decrement made by the hammer handler.
        editor0.putInt("skp", hammerCount);
        editor0.apply();
        // The dialog appears two seconds later, through FinishTimer.onFinish.
        finishTimer.start();
    }

    /**
     * Every bulb press chimes first. Each bulb accepts exactly one step value and advances
     * bulbStep by one; at any other value, all bulbs are repainted and bulbStep goes back to 0.
     * For example, after bulbs 6 and 8 (step 2), pressing bulb 1 instead of bulb 3 resets the
     * sequence, which must then start again from bulb 6.
     */
    @Override
    public void onClick(View v) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(chimeSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
        }

        if (v == bulb1) {
            if (bulbStep ==3) {
                // small_red_bulb marks a bulb already pressed in the right order, and
                // large_of_bulb is the unlit look restored on a reset.
                bulb1.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 4;
            } else {
                bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb2) {
            if (bulbStep == 6) {
                bulb2.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 7;
            } else {
                bulb2.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb3) {
            if (bulbStep == 2) {
                bulb3.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 3;
            } else {
                bulb3.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb4) {
            if (bulbStep == 5) {
                bulb4.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 6;
            } else {
                bulb4.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb5) {
            // Step 8 means the eight earlier presses were all correct, so this press solves the
            // level. It plays the success sound, gives an optional 400 ms vibration, fades in the
            // opened background and calls finishLevel.
            if (bulbStep ==8){
                bulb5.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 9;
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(successSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                // Vibration happens only when "activity_setting" is true; its default is false.
                if (PrefsHelper.getBoolean(vibratePrefs,"activity_setting", false)) {
                    this.v.vibrate(400);
                }
                // Fade animation
                AlphaAnimation aniFade = new AlphaAnimation(0.0f, 1.0f);
                // Animates qfLayout from alpha 0 to 1 after its opened background is set, with
                // 1500 passed to FadeAnimationHelper as the timing.
                FadeAnimationHelper.applyFadeTiming(aniFade, 1500);
                qfLayout.setBackgroundResource(R.drawable.opened_qf);
                qfLayout.startAnimation(aniFade);
                finishLevel();
                // finishLevel has already made the bulbs unclickable, and these calls also switch
                // them to the disabled state.
                bulb1.setEnabled(false);
                bulb2.setEnabled(false);
                bulb3.setEnabled(false);
                bulb4.setEnabled(false);
                bulb5.setEnabled(false);
                bulb6.setEnabled(false);
                bulb7.setEnabled(false);
                bulb8.setEnabled(false);
                bulb9.setEnabled(false);
            }else {
                bulb5.setBackgroundResource(R.drawable.large_of_bulb);

                resetBulbs();
            }
        }
        if (v == bulb6) {
            // bulb6 is the only bulb accepted at step 0, so every correct sequence starts with it.
            if (bulbStep == 0) {
                bulb6.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 1;
            } else {
                bulb6.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb7) {
            if (bulbStep == 4) {
                bulb7.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 5;
            } else {
                bulb7.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb8) {
            if (bulbStep == 1) {
                bulb8.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 2;
            } else {
                bulb8.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
        if (v == bulb9) {
            if (bulbStep == 7) {
                bulb9.setBackgroundResource(R.drawable.small_red_bulb);
                bulbStep = 8;
            } else {
                bulb9.setBackgroundResource(R.drawable.large_of_bulb);
                resetBulbs();
            }
        }
    }
    /**
     * Returns every bulb to the unlit look and the sequence to step 0. The wrong-press branch of
     * each bulb calls it.
     */
    public final void resetBulbs() {
        bulb1.setBackgroundResource(R.drawable.large_of_bulb);
        bulb2.setBackgroundResource(R.drawable.large_of_bulb);
        bulb3.setBackgroundResource(R.drawable.large_of_bulb);
        bulb4.setBackgroundResource(R.drawable.large_of_bulb);
        bulb5.setBackgroundResource(R.drawable.large_of_bulb);
        bulb6.setBackgroundResource(R.drawable.large_of_bulb);
        bulb7.setBackgroundResource(R.drawable.large_of_bulb);
        bulb8.setBackgroundResource(R.drawable.large_of_bulb);
        bulb9.setBackgroundResource(R.drawable.large_of_bulb);
        bulbStep = 0;
    }
    /**
     * The screen can be left only through the menu button or the finish dialog, and each of these
     * starts its target activity explicitly.
     */
    @Override
    public final void onBackPressed() {
        // Back button is disabled on this screen
    }
    @Override
    protected void onDestroy() {
        // Cancelling the timer first stops onFinish from building a dialog for an activity that is
        // being destroyed; the sound pool is released afterwards.
        finishTimer.cancel();
        super.onDestroy();
        soundPool.release();
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the activity attaches it, so resources such as the
        // level strings resolve through the context from LocaleWrapper.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
