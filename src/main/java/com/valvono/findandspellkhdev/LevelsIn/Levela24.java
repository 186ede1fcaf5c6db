/*
 * Runs the level 24 screen. The player solves it by tapping an area eight times in quick
 * succession, which unlocks a pass button, or skips it by spending a hammer from a stored count,
 * and can earn more hammers through a rewarded ad. Hints come in two steps: the first may show an
 * interstitial ad, and the second needs a rewarded ad and then enables a video button. Both ways
 * of ending the level go through finishLevel. It locks the controls, writes progress to the
 * default shared preferences and starts ResultTimer, whose finish shows a dialog that leads to
 * Levela25 or MainActivity. levelSkipped decides which result dialog that is.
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
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader24;
import app.ads.ShowableAdLoaderOne;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela24 extends AppCompatActivity implements OnClickListener {

    public Button hint1Button;
    public Button hint2Button;
    public Button hammerButton;
    public Button menuButton;
    public Button youtubeButton;
    /**
     * 0 when the level is solved by tapping and 1 after a hammer is spent. ResultTimer reads it to
     * choose the result layout and the stored edFs24 value.
     */
    public int levelSkipped;
    /**
     * Holds the most recently built dialog. Reward callbacks dismiss whatever dialog this field
     * holds when they run.
     */
    public Dialog dialog;
    public TextView levelTitle,hintText;
    public LinearLayout backgroundLayout,tapLayout;
    public int hintSoundId, hammerSoundId;
    public SoundPool soundPool;
    public SharedPreferences soundPrefs,settingsPrefs;
    public Vibrator vibrator;
    public Boolean soundEnabled;
    /**
     * levelStarted mirrors the stored ggg24 key, where 0 means not yet finished. hammerCount
     * mirrors skp. skipFlag is the edFs24 value ResultTimer writes.
     */
    public int hammerCount,levelNumber,levelStarted = 0,skipFlag = 0;
    public SharedPreferences prefs;
    public ResultTimer resultTimer;
    public TapResetTimer tapResetTimer;
    /**
     * Taps counted toward the eight that unlock passButton. TapResetTimer sets it back to 0.
     */
    public int tapCount;
    public Button passButton;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardAd;
    /**
     * Link opened by the video button through an ACTION_VIEW intent.
     */
    public String videoUrl = "https://videos.example/watch?v=level24";

    /**
     * Left empty, so the back button does nothing here. The player leaves through the menu button
     * or through the buttons of the result dialog.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Common end point for the pass button and the hammer. It turns off clicks on every control so
     * the level cannot be ended a second time, saves progress, and starts resultTimer. The result
     * dialog then opens from ResultTimer.onFinish about two seconds later.
     */
    public void finishLevel(){
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        passButton.setClickable(false);
        tapLayout.setClickable(false);
        // levelStarted holds the stored ggg24 value read in onCreate, so fthw gets 24 only on the
        // first completion of this level. Replays leave fthw unchanged.
        if(levelStarted == 0){
            levelNumber = 24;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // Marks the level as done. onCreate reads this key back into levelStarted on the next
        // visit.
        levelStarted = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg24",levelStarted);
        editor.apply();
        // Persists the hammer count here, so a hammer spent just before this call stays spent
        // after the app restarts.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp",hammerCount);
        editor2.apply();
        resultTimer.start();
    }
    /**
     * Shared handler for tapLayout and passButton, both registered in onCreate. Every other button
     * has its own anonymous listener.
     */
    @Override
    public void onClick(View v) {
        // Eight taps, each before the reset timer runs out, unlock the pass button.
        if(v == tapLayout){

            // Each tap is counted 100 ms later on the main thread, and the reset timer restarts
            // with a fresh two-second window. For example, seven quick taps followed by a
            // three-second pause let onFinish zero the count, so eight more taps are needed.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    tapCount++;
                    tapResetTimer.start();
                    // Cancelling here only stops the count from being reset. Nothing else in this
                    // class disables the pass button once it is enabled.
                    if(tapCount == 8){
                        passButton.setBackgroundResource(R.drawable.btn_pass);
                        passButton.setEnabled(true);
                        tapResetTimer.cancel();
                    }
                }
            }, 100);
        }
        // Turning off clicks first stops a second press from replaying the sound and calling
        // finishLevel again.
        if(v == passButton){
            passButton.setClickable(false);
            // dang defaults to true and is read on every press, so switching sound off takes
            // effect without reopening the screen.
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration defaults to off; PrefsHelper is given false as the fallback.
            boolean vibrate = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
            if (vibrate) {
                vibrator.vibrate(400);
            }
            // Swaps in the opened_qf background and fades it from fully transparent to opaque,
            // with 1500 handed to FadeAnimationHelper for the timing.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeIn);
            // levelSkipped stays 0 on this path, so the result dialog is dialog3 and edFs24 is
            // stored as 0.
            finishLevel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ResultTimer.onFinish from building and showing a dialog after this activity is
        // gone, if the screen closes during the two-second wait.
        resultTimer.cancel();
        // The pool is released once and then nulled, so a repeated teardown does not release it
        // twice.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleWrapper.wrap(context));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev24);
        hint1Button =  findViewById(R.id.hint1);
        hint2Button =  findViewById(R.id.hint22);
        hammerButton = findViewById(R.id.hammer);
        backgroundLayout = findViewById(R.id.qflaka);
        menuButton =  findViewById(R.id.hint);
        levelTitle =  findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton =  findViewById(R.id.youtube);
        // The video button starts disabled. Only the reward callback of the second hint enables
        // it.
        youtubeButton.setEnabled(false);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        menuButton = findViewById(R.id.hint);

        passButton = findViewById(R.id.btnPass3);
        tapLayout = findViewById(R.id.ss);
        passButton.setOnClickListener(this);


        tapLayout.setOnClickListener(this);
        // Requests one rewarded ad and one interstitial ad, each loader receiving this activity.
        // rewardAd and interstitialAd are checked for null at every use, so a press before an ad
        // is present shows none.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest request = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer), request, new ShowableAdLoaderOne(this));
        request = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID),request, new InterstitialLoader24(this));
        BaseAdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Both fields, and every key read or written in this class, use the same default shared
        // preferences store.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le24);
        // Restores whether the level was finished before; finishLevel relies on this value when
        // deciding whether to write fthw.
        levelStarted = defaultPrefs.getInt("ggg24",0);
        resultTimer = new ResultTimer();
        tapResetTimer = new TapResetTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);
        // Of the five sounds loaded, only these two IDs are kept, and every play call in this
        // class uses one of them.
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        hintSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);
        // The saved hammer count defaults to 0 on a first run.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount >= 1 ) {
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                } else if (hammerCount <= 0 ) {
                    dialog = new Dialog(getApplicationContext());
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = dialog.findViewById(R.id.bale);
                    Button naxer = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela24.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                editor.apply();
                                                Toast.makeText(getApplicationContext(), "you get 1 " + "Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    } else
                                        Toast.makeText(getApplicationContext(), "ad load failed, so you can't get the reward", Toast.LENGTH_SHORT).show();
                                }
                            }, 1000);
                        }
                    });
                    naxer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            hammerCount++;
                            ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                        }
                    });

                }
            }
        });
        // Plays the hint sound, opens MainActivity and finishes this activity, which removes level
        // 24 from the back stack.
        menuButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }

        });
        hammerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With at least one hammer, the level is skipped at once instead of being solved
                // by tapping.
                if (hammerCount >= 1 ) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // finishLevel saves skp after the decrement, so the spent hammer is persisted.
                    // levelSkipped is set after that call but long before the two-second timer
                    // ends, so ResultTimer sees 1 and shows dialog_levelskip.
                    finishLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    levelSkipped = 1;

                } else if (hammerCount <= 0 ) {
                    // With no hammers left, offers a dialog whose first button shows a rewarded ad
                    // and whose second just closes it.
                    dialog = new Dialog(Levela24.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button watchAd = dialog.findViewById(R.id.bale);
                    Button cancel = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    watchAd.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            // The delayed block checks rewardAd again when it runs. The branch
                            // below nulls rewardAd right after showing it, so this delayed show
                            // happens only if rewardAd was null at the press and became non-null
                            // within 500 ms.
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela24.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // Replaces the count with the reward amount instead
                                                // of adding to it. This branch runs only when the
                                                // count is 0 or below, so a reward of 1 from a count
                                                // of 0 gives 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                // Puts the new count into skp and hands the editor,
                                                // the count and the hammer button to
                                                // UiLogHelper.updateCounterButton.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor );
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 " + "Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardAd != null) {
                                rewardAd.show(Levela24.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor );
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 " + "Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the field means a second press cannot show the same ad
                                // object again, and the delayed check above finds null.
                                rewardAd = null;
                            }
                        }
                    });
                    cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });
        // Shows the first hint at once. The delayed block adds the interstitial only when one is
        // present, and its view changes repeat those below, so the hint appears with or without
        // the ad.
        hint1Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela24.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l24a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else Log.e("Ad pending", "");
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l24a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        // The second hint costs a rewarded ad. Text l24b and the video button unlock only inside
        // onUserEarnedReward, not when the ad merely opens.
        hint2Button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog = new Dialog(Levela24.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardAd != null ) {
                                    rewardAd.show(Levela24.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l24b);
                                            // Turning off clicks on the second hint after
                                            // unlocking stops another reward dialog from opening
                                            // for a hint already shown.
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                            }
                        }, 500);
                    }
                });
                naxer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Opens videoUrl with ACTION_VIEW, so another app on the device handles the link. The link
        // opens at once below. The delayed block shows the interstitial only when that ad has
        // loaded.
        youtubeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela24.this);
                            Log.i("Video", "Video Playing....");
                        } else Log.e("Ad pending", "");
                    }
                }, 500);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent);
                Log.i("Video", "Video Playing....");
            }
        });
    }
    /**
     * Gives a two-second window after each tap. onTick is empty, so only onFinish has any effect.
     */
    public final class TapResetTimer extends CountDownTimer {
        public TapResetTimer() {
            super(2000, 1000);
        }
        @Override
        public void onTick(long m) {
        }
        @Override
        public void onFinish() {
            // Runs when two seconds pass without a restart, putting the tap count back to zero.
            tapCount = 0;
        }
    }
    /**
     * Waits two seconds between ending the level and showing the result, so the dialog appears
     * after the 1500 ms background fade has run.
     */
    public final class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }
        @Override
        public void onTick(long arg0) {
        }
        @Override
        public void onFinish() {
            dialog = new Dialog(Levela24.this);
            // The two checks are exclusive, since levelSkipped is only ever 0 or 1 here. Each sets
            // its own layout and stores the matching edFs24 value.
            if(levelSkipped == 0){
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs24", skipFlag);
                editor.apply();
            }
            if(levelSkipped == 1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs24", skipFlag);
                editor.apply();
            }
            // The dialog cannot be dismissed by touching outside it or by the back key, so the
            // player must choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button next = dialog.findViewById(R.id.bale);
            Button menu = dialog.findViewById(R.id.naxer);
            dialog.show();
            next.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Opens Levela25 and finishes this activity, so level 24 is not left on the
                    // back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela25.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            menu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Returns to MainActivity, also finishing this level's activity.
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
