/*
 * Runs one word-puzzle level as an Android screen that is solved either by a hidden tap sequence
 * on two buttons or by spending a stored hammer. Both routes end in startLevel, which locks every
 * control, records progress in the default SharedPreferences and starts SkipDialogTimer. When that
 * timer finishes, its dialog leads to Levela16 or MainActivity. Hint buttons reveal text in two
 * stages, and the second stage sits behind a rewarded ad that also unlocks a video link. The ad
 * objects, the hammer count and the dialog are fields shared across the click listeners, and most
 * ad displays run 500 ms after the tap through a Handler.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackL0;
import app.ads.ShowableAdLoaderTen;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Activity for level 15; all its state lives in public fields that the anonymous listeners below
 * read and write.
 */
public class Levela15 extends AppCompatActivity {

    public TextView title;
    public TextView hintText;
    public SoundPool soundPool;
    public Button menuButton, hint1Button, hint2Button, hammerButton, pass2Button, pass3Button;
    public LinearLayout qflLayout;
    public Vibrator vibrator;
    public int clickSoundId, qflSoundId, keySoundId;
    public Dialog dialog;
    /**
     * skipState mirrors what onFinish writes to "edFs15": 0 when solved by taps, 1 when solved by
     * hammer. solved is 1 once the level has been completed and is loaded from "ggg15".
     */
    public int skipState = 0, solved = 0;
    public SharedPreferences prefs, soundPrefs, settingsPrefs;
    public int levelNumber;
    public InterstitialAd interstitialAd;
    /**
     * Both ad fields are null until an ad is available; every show path below checks for null
     * first and otherwise falls back or logs.
     */
    public RewardedAd rewardedAd;
    public Boolean soundOn;
    /**
     * hammers is the in-memory copy of the "skp" preference. clickState, tapCount and wrongCount
     * are the progress counters of the tap sequence handled by pass3Button and pass2Button.
     */
    public int hammers, clickState = 0, tapCount = 0, wrongCount = 0;
    public Button youtubeButton;
    public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";
    public SkipDialogTimer timer;
    /**
     * Set to 1 when the level is solved with a hammer; read in SkipDialogTimer.onFinish to choose
     * the closing dialog.
     */
    public int hammerUsed = 0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleWrapper.wrap returns before the activity
        // uses it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Back is swallowed. The screen can only be left through the menu button or the end-of-level
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        // Cancelling the timer stops onFinish from building a dialog after the screen is gone, and
        // the sound pool is released because its loaded sounds belong to this activity.
        timer.cancel();
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev15);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflLayout = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton = (Button) findViewById(R.id.hammer);
        menuButton = (Button) findViewById(R.id.hint);
        title = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // The video button stays disabled until the second hint has been paid for with a rewarded
        // ad.
        youtubeButton.setEnabled(false);

        pass3Button = (Button) findViewById(R.id.btnPass3);
        pass2Button = (Button) findViewById(R.id.btnPass2);


        // Ads are requested as soon as the screen opens so they can be loaded by the time a hint
        // or the closing dialog needs them; the loaders receive the activity itself.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest3 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest3, new ShowableAdLoaderTen(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest, new AdLoadCallbackL0(this));


        // Both fields refer to the same default preferences file. The sound flag "dang" is re-read
        // on each tap, so a change in settings applies without reopening the level.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences hammerSP = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammers persist under "skp" with a default of 0, so a first launch has no hammers and
        // the hammer button opens the reward dialog.
        hammers = hammerSP.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammers, hammerButton);

        title.setText(R.string.le15);

        // A stored 1 under "ggg15" means the level was finished before; startLevel uses this to
        // write "fthw" only on the first completion.
        solved = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg15", 0);

        // Created once here and started only from startLevel, so onFinish cannot run before the
        // level is solved.
        timer = new SkipDialogTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText,View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // clickSoundId plays on the two sequence buttons, qflSoundId when the level opens, and
        // keySoundId on menu and hint taps.
        clickSoundId = soundPool.load(this, R.raw.key_sound, 1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        keySoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);


        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sound is optional: with "dang" false the menu still navigates, just silently.
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }
                Intent intentHint = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intentHint);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer the level is solved immediately. For example, 3 hammers
                // become 2, and startLevel then saves 2 under "skp".
                if (hammers >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                    }
                    hammers--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammers, hammerButton);
                    startLevel();
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after startLevel, which is still in time because the timer reads this
                    // flag only in onFinish, two seconds later.
                    hammerUsed = 1;


                } else if (hammers <= 0) {

                    // With no hammers, a dialog that ignores outside touches offers a hammer for
                    // watching a rewarded ad.
                    dialog = new Dialog(Levela15.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);

                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The reward callback sets hammers to the reward amount rather
                                    // than adding to it, puts it in the editor, and hands the
                                    // editor to UiLogHelper along with the button.
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela15.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                hammers = rewardItem.getAmount();
                                                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor1.putInt("skp", hammers);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammers, hammerButton, editor1);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);


                            // The ad is shown right away here as well. Clearing the field
                            // afterwards means the runnable posted above finds it null 500 ms
                            // later, unless it has been assigned again in between.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela15.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammers = rewardItem.getAmount();
                                        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor1.putInt("skp", hammers);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammers, hammerButton, editor1);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }

                        }
                    });


                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining just closes the dialog; the hammer count stays at zero.
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }

                // The hint is revealed immediately below regardless of ads. The delayed block only
                // adds an interstitial when one has loaded, reapplying the same view changes;
                // otherwise it logs.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (interstitialAd != null) {
                            interstitialAd.show(Levela15.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l15a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                // Hint 1 gives way to hint 2: the first button is hidden and disabled, and the
                // second is shown and enabled, so each hint stage can be requested only once per
                // visit.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l15a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });


        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second hint needs a rewarded ad. The dialog's confirm button waits 500 ms
                // and then shows the ad, or shows a toast if none has loaded.
                dialog = new Dialog(Levela15.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);

                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);

                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                        }


                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela15.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only the reward callback reveals the second hint
                                            // text and unlocks the video button; closing the ad
                                            // without earning the reward leaves both unchanged.
                                            hintText.setText(R.string.l15b);
                                            hint2Button.setClickable(false);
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

                naxer.setOnClickListener(new View.OnClickListener() {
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
                    soundPool.play(keySoundId, 1, 1, 0, 0, 1);
                }

                // Ad availability is captured at tap time. Without an ad the video opens at once
                // below; with one, the posted block shows the interstitial after 500 ms and then
                // opens the link.
                final boolean adReady = interstitialAd != null;
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela15.this);
                            // ACTION_VIEW with videoUrl lets the system pick an app able to open
                            // the link.
                            Intent youtubeVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(youtubeVideoIntent);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);


                if (!adReady) {
                    Intent youtubeVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(youtubeVideoIntent);
                    Log.i("Video", "Video Playing....");
                }
            }
        });


        /**
         * Start Mechanism
         * */

        pass3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // The hidden sequence, traced from zero counters: pass3 arms clickState; pass2,
                // pass2 bring tapCount to 2; pass3, pass3 raise wrongCount to 2; a final pass2
                // solves. Taps on pass2 before the first pass3 do nothing because clickState is
                // still 0.
                if (clickState == 0) {
                    clickState = 1;
                }
                if (tapCount == 2) {
                    wrongCount++;
                }
                // Any pass3 tap when tapCount is not exactly 2 restarts the sequence but keeps it
                // armed. For example, three pass2 taps (tapCount 3) followed by pass3 reset all
                // counters.
                if (tapCount != 2) {
                    tapCount = 0;
                    clickState = 1;
                    wrongCount = 0;
                }
            }
        });

        pass2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // Counts only while armed; tapCount keeps rising past 2, which makes the next
                // pass3 tap a reset.
                if (clickState == 1) {
                    tapCount++;
                }
                // Once wrongCount is 2, any pass2 tap solves the level. startLevel then makes both
                // buttons unclickable, so this branch runs once.
                if (wrongCount == 2) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                    }

                    // Vibration is opt-in through "activity_setting", read with a false default,
                    // and lasts 400 ms.
                    boolean isVibrator = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
                    if (isVibrator) {
                        vibrator.vibrate(400);
                    }
                    // The opened background fades in from transparent to opaque over 1500 ms,
                    // timed by FadeAnimationHelper.
                    AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                    FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    qflLayout.startAnimation(fadeIn);
                    startLevel();
                }
            }
        });


        /**
         * Ends Mechanism
         * */

    }

    // Shows the end-of-level dialog two seconds after the level is solved.
    public final class SkipDialogTimer extends CountDownTimer {

        /**
         * Runs two seconds in total with one-second ticks; only the finish matters, since onTick
         * is empty.
         */
        public SkipDialogTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela15.this);
            // The closing layout and the "edFs15" value follow how the level was solved: 0 with
            // dialog3 for the tap sequence, 1 with dialog_levelskip after a hammer.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipState = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs15", skipState);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipState = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs15", skipState);
                editor.apply();
            }

            // The dialog cannot be cancelled by back or an outside touch, so the player must
            // choose the next level or the menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);

            dialog.show();

            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Follows the same pattern as the video button: without a loaded interstitial
                    // Levela16 opens at once; otherwise, after 500 ms, the ad is shown and the
                    // next level started.
                    final boolean adReady = interstitialAd != null;
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela15.this);
                                Intent lintent = new Intent(getApplicationContext(), Levela16.class);
                                startActivity(lintent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);



                    if (!adReady) {
                        Intent lintent = new Intent(getApplicationContext(), Levela16.class);
                        startActivity(lintent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });

            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returning to the menu finishes this activity; progress was already saved by
                    // startLevel.
                    Intent intentHint = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intentHint);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    // Locks the controls, stores the progress and starts the end-of-level timer.
    public final void startLevel() {

        // Locking every control stops further taps from solving the level again or using another
        // hammer while the timer runs.
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        pass3Button.setClickable(false);
        pass2Button.setClickable(false);


        // "fthw" receives 15 only on the first completion, so finishing this level again later
        // leaves it unchanged.
        if (solved == 0) {
            levelNumber = 15;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();
        }
        // The solved flag and the current hammer count are saved through separate editors, each
        // applied asynchronously.
        solved = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg15", solved);
        editor.apply();

        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("skp", hammers);
        editor2.apply();

        // The closing dialog appears when this timer finishes, two seconds from here.
        timer.start();

    }

}
