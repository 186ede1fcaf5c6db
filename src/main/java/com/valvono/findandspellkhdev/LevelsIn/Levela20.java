/*
 * Runs one puzzle level: the player taps four answer views to cycle each through a shared list of
 * operator symbols until they read "-", "/", "/", "+" in order. A correct combination, or spending
 * a stored hammer, goes through lockLevelAndStart, which freezes the controls, saves progress and
 * the hammer count to default shared preferences, and starts a two-second CountdownSkipTimer. When
 * that timer finishes it shows an end dialog whose buttons lead to Levela21 or MainActivity. The
 * hint, hammer and video buttons depend on interstitial and rewarded ads held in two public
 * fields; several ad attempts are posted 500 ms later through a Handler. onCreate must run first,
 * since it binds every view, builds the sound pool and timer, and reads the saved state.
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

import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.RewardedLoader20;
import app.ads.NoOpActionSeven;
import app.ads.InterstitialLoader20;
import app.ads.SoundAnimationUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Also acts as the click listener for the four answer views, registered in onCreate; every other
 * button gets its own anonymous listener.
 */
public class Levela20 extends AppCompatActivity implements View.OnClickListener {

    /**
     * levelDone mirrors the "ggg20" preference (0 until solved, then 1), hammerCount mirrors
     * "skp", hammerUsed becomes 1 only when a hammer ends the level, and hammerCap is only ever
     * set to 20 and written to "fthw".
     */
    public int levelDone,hammerUsed,hammerCount,hammerCap;
    public Button hint1Button,hint2Button,menuButton,hammerButton,youtubeButton;
    public TextView answerView1, answerView2, answerView3, answerView4,levelTitle,hintText;
    /**
     * The four symbols cache the current text of answerView1 to answerView4; checkSolution
     * compares only these cached strings, so each must be refreshed after its view's text changes.
     */
    public String symbol1 ,symbol2 ,symbol3,symbol4,youtubeUrl = "https://video.example/watch?v=level20";
    /**
     * Filled in onCreate with five entries, "-", "/", "x", "+", "+"; the answer views cycle
     * through them by operatorIndex.
     */
    public ArrayList<String> operators = new ArrayList<String>();
    /**
     * Both preference fields, like settingsPrefs, end up pointing at the default shared
     * preferences, so every key in this class lives in one store.
     */
    public SharedPreferences levelPrefs,soundPrefs;
    public SharedPreferences settingsPrefs;
    public LinearLayout qfLayout;
    /**
     * operatorIndex is shared by all four answer views, so a tap on one view continues the cycle
     * from wherever the last tap on any view left it; skipState records how the level ended and is
     * written to "edFs20".
     */
    public int operatorIndex = 0,skipState = 0;
    public CountdownSkipTimer hintTimer;
    public Vibrator vibrator;
    public SoundPool soundPool;
    public int correctSoundId,clickSoundId,typeSoundId;
    /**
     * Boxed flag re-read from "dang" (default true) just before each sound, so a changed setting
     * takes effect without restarting the level.
     */
    public Boolean soundOn;
    /**
     * Holds whichever dialog was created most recently; every dismiss call in the listeners acts
     * on this field, not on the dialog that owns the button.
     */
    public Dialog dialog;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context passed up is the one returned by LocaleWrapper.wrap, so resources and
        // strings in this activity resolve through that wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // Back is swallowed. The player leaves only through the menu button or the end-of-level
        // dialog buttons.
        return;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // hintTimer is created in onCreate; cancelling it here keeps onFinish from building a
        // Dialog on a destroyed activity when the level was solved less than two seconds before
        // leaving.
        hintTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public final void checkSolution(){
        // Order matters: symbol1 "-", symbol2 "/", symbol3 "/", symbol4 "+". Any other
        // arrangement, including "x" in any slot, leaves the level open.
        if ((symbol1.equals("-") && symbol2.equals("/") && symbol4.equals("+") && symbol3.equals("/"))){
            qfLayout.setBackgroundResource(R.drawable.opened_qf);
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(correctSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in: it runs for 400 ms only when "activity_setting" is stored as
            // true; the default is false.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting",  false)) {
                vibrator.vibrate(400);
            }
            // Reached only on a full match; lockLevelAndStart then disables the controls and
            // starts the end-of-level countdown.
            lockLevelAndStart();
        }
    }

    /**
     * Shared end path for a correct answer and for the hammer button. It disables every
     * interactive view so no further taps can change state during the two-second wait, persists
     * progress, and starts hintTimer, whose onFinish shows the end dialog.
     */
    public final void lockLevelAndStart() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        answerView1.setClickable(false);
        answerView2.setClickable(false);
        answerView3.setClickable(false);
        answerView4.setClickable(false);
        // Checked before levelDone is overwritten, so "fthw" is written as 20 only on the first
        // completion of this level; replaying a solved level leaves it untouched.
        if (levelDone ==0) {
            hammerCap = 20;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", hammerCap);
            editor.apply();
        }
        levelDone = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg20", levelDone);
        editor.apply();

        // Saves the current hammerCount; when the hammer button calls this it has already
        // decremented the count, so for example 3 hammers become 2 on disk.
        SharedPreferences.Editor settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        settings.putInt("skp", hammerCount);
        settings.apply();


        hintTimer.start();
    }

    /**
     * Two-second one-shot timer with empty ticks; its onFinish shows the end dialog. It runs after
     * the caller of lockLevelAndStart returns, so hammerUsed, set by the hammer button after
     * lockLevelAndStart, is already 1 when this reads it.
     */
    public final class CountdownSkipTimer extends CountDownTimer {

        public CountdownSkipTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

        @Override
        public final void onFinish() {
            // hammerUsed selects both the layout and the value stored in "edFs20": 0 shows dialog3
            // and stores 0, and 1 shows dialog_levelskip and stores 1. Both layouts must provide
            // the bale and naxer buttons, since they are looked up unconditionally.
            dialog = new Dialog(Levela20.this);
            if(hammerUsed==0) {
                dialog.setContentView(R.layout.dialog3);
                skipState = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = levelPrefs.edit();
                edit.putInt("edFs20", skipState);
                edit.apply();
            }
            if(hammerUsed==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipState = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = levelPrefs.edit();
                edit.putInt("edFs20", skipState);
                edit.apply();
            }
            // Neither an outside touch nor Back can close this dialog, so the player must pick one
            // of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            final Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captured at tap time. With an ad ready, the delayed runnable shows it and
                    // then moves to Levela21; with none, the block below moves on at once and the
                    // runnable does nothing.
                    final boolean adReady = interstitialAd != null;
                    Handler ha = new Handler();
                    ha.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela20.this);
                                Intent intent = new Intent(getApplicationContext(), Levela21.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);

                    // Without a loaded interstitial, navigation to Levela21 happens immediately.
                    // Otherwise the runnable posted above shows it 500 ms later and then navigates.
                    if (!adReady) {
                        Intent intent = new Intent(getApplicationContext(), Levela21.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }

                }
            });

            // Abandons the level flow and returns to MainActivity; progress was already saved by
            // lockLevelAndStart.
            naxer.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Nothing in this class assigns these two ad fields; it only null-checks them before showing,
     * so every ad path also has to handle null.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev20);
        answerView1 = (TextView) findViewById(R.id.btna1);
        answerView2 = (TextView) findViewById(R.id.btna2);
        answerView3 = (TextView) findViewById(R.id.btna3);
        answerView4 = (TextView) findViewById(R.id.btna4);
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qfLayout = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton = (Button) findViewById(R.id.hammer);
        menuButton = (Button) findViewById(R.id.hint);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton =(Button)findViewById(R.id.youtube);
        // Stays disabled until the second hint's rewarded ad pays out, which enables it.
        youtubeButton.setEnabled(false);
        answerView1.setOnClickListener(this);
        answerView2.setOnClickListener(this);
        answerView3.setOnClickListener(this);
        answerView4.setOnClickListener(this);
        operators.add("-");
        operators.add("/");
        operators.add("x");
        operators.add("+");
        operators.add("+");
        // Starts two full-screen ad loads, a rewarded one for hammers and hints and an
        // interstitial, each handing this activity to its loader, plus a banner in adView.
        MobileAds.initialize(this, new NoOpActionSeven());
        AdRequest adRequest2= new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer),adRequest2, new RewardedLoader20(this));
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest, new InterstitialLoader20(this));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest3 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest3);
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = SoundAnimationUtils.createSoundPool(2,attributes);
        // Only correctSoundId, clickSoundId and typeSoundId are kept and played; play calls made
        // before a sample finishes loading produce no sound.
        soundPool.load(this, R.raw.key_sound, 1);
        correctSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        typeSoundId = soundPool.load(this, R.raw.typing, 1);
        levelTitle.setText(R.string.le20);
        // Seeds the cached symbols from the text the layout gives the answer views, so the first
        // checkSolution compares against that starting text.
        symbol1 = answerView1.getText().toString();
        symbol2 = answerView2.getText().toString();
        symbol3 = answerView3.getText().toString();
        symbol4 = answerView4.getText().toString();
        hintTimer = new CountdownSkipTimer();
        hintText.setVisibility(View.INVISIBLE);
        // Restores the saved level state and hammer stock; both default to 0 the first time the
        // level is played.
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg20", 0);
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);


      menuButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              soundOn = soundPrefs.getBoolean("dang", true);
              if (soundOn) {
                  soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
              }
              Intent intent = new Intent(getApplicationContext(), MainActivity.class);
              startActivity(intent);
              finish();
          }
      });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With at least one hammer, one is spent and the level ends as if solved. With
                // none, a dialog offers a rewarded ad instead. The else-if test is true for every
                // count below 1, so it acts as a plain else.
                if(hammerCount>=1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(correctSoundId, 1, 1, 0, 0, 1);
                    }
                    // Decremented before lockLevelAndStart so that the persisted "skp" value
                    // already reflects the spent hammer.
                    hammerCount = hammerCount-1;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    lockLevelAndStart();
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed = 1;
                } else if(hammerCount<=0){
                    dialog = new Dialog(Levela20.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    final Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When an ad is loaded at the tap, it is shown at once by the block
                            // below and the delayed runnable does nothing. When none is loaded,
                            // the runnable gives it 500 ms to arrive and shows it then.
                            final boolean shownNow = rewardedAd != null;
                            Handler ha = new Handler();
                            ha.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!shownNow && rewardedAd != null) {

                                        rewardedAd.show(Levela20.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The reward amount replaces the hammer count
                                                // instead of adding to it; after an empty stock, a
                                                // reward of 1 yields exactly 1 hammer.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer",Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }
                            }, 500);

                            if (rewardedAd != null) {

                                rewardedAd.show(Levela20.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });

                    naxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Handler ha = new Handler();
                ha.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela20.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l20a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);

                // These view changes run on the tap itself, so the first hint appears whether or
                // not an interstitial is loaded; the runnable repeats the same changes, which
                // leaves the same final state.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l20a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela20.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                final Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                // The rewarded ad is tried 500 ms after the tap. Without one, only a toast appears
                // and the dialog stays open, so the player can retry or close it with naxer.
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        Handler ha = new Handler();
                        ha.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela20.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Earning the reward reveals the second hint text,
                                            // stops further use of hint2Button and unlocks the
                                            // video button.
                                            hintText.setText(R.string.l20b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            int amount = rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    Toast.makeText(getApplicationContext(),"Loading ad issue",Toast.LENGTH_SHORT).show();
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
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                // Captured at tap time, like bale in the end dialog: with an ad ready, the
                // runnable shows it and then opens the video; with none, the block below opens it
                // at once.
                final boolean adReady = interstitialAd != null;
                Handler ha = new Handler();
                ha.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela20.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);

                // Without a loaded interstitial, the video opens immediately through ACTION_VIEW.
                // Otherwise the delayed runnable shows the interstitial and then opens the video.
                if (!adReady) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });


    }
    @Override
    public void onClick(View v) {
        // The typing sound plays on every tap, before the view is identified, even when the tap
        // completes the solution.
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(typeSoundId, 1, 1, 0, 0, 1);
        }
        if (v == answerView1) {
            // operatorIndex never exceeds 4 here, because it is reset as soon as it reaches 5.
            // Example: taps on answerView1 show "-", "/", "x", "+", "+" and then wrap to "-"
            // again. The index is shared, so tapping answerView2 after two taps on answerView1
            // shows "x", not "-".
            if (operatorIndex <= operators.size()) {
                answerView1.setText(operators.get(operatorIndex++));
            }
            // After the entry at index 4 is shown, the index becomes 5. It is reset to 0, and the
            // symbol is read and the solution checked before this tap returns.
            if(operatorIndex>4){
                operatorIndex=0;
                symbol1 = answerView1.getText().toString();
                checkSolution();
                return;
            }
            // The symbol is refreshed after every tap, and checkSolution runs each time, so the
            // level ends on whichever tap completes the match.
            symbol1 = answerView1.getText().toString();
            checkSolution();
        }
        if (v == answerView2) {
            if (operatorIndex <= operators.size()) {
                answerView2.setText(operators.get(operatorIndex++));
            }
            // Same wrap rule as answerView1: the tap that shows index 4 sets the index to 5, which
            // resets it to 0 before the symbol is read.
            if(operatorIndex>4){
                operatorIndex=0;
                symbol2 = answerView2.getText().toString();
                checkSolution();
                return;
            }
            symbol2 = answerView2.getText().toString();
            checkSolution();
        }
        if (v == answerView3) {
            if (operatorIndex <= operators.size()) {
                answerView3.setText(operators.get(operatorIndex++));
            }
            // Same shared-index wrap rule applies; symbol3 must end on "/" for the match, which is
            // index 1 of the cycle.
            if(operatorIndex>4){
                operatorIndex=0;
                symbol3 = answerView3.getText().toString();
                checkSolution();
                return;
            }
            symbol3 = answerView3.getText().toString();
            checkSolution();
        }
        if (v == answerView4) {
            if (operatorIndex <= operators.size()) {
                answerView4.setText(operators.get(operatorIndex++));
            }
            // Same shared-index wrap rule applies; symbol4 must end on "+", which appears at both
            // index 3 and index 4 of the cycle.
            if(operatorIndex>4){
                operatorIndex=0;
                symbol4 = answerView4.getText().toString();
                checkSolution();
                return;
            }
            symbol4 = answerView4.getText().toString();
            checkSolution();
        }
    }

}
