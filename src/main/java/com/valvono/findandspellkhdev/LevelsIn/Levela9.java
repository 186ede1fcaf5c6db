/*
 * Runs one lock puzzle level with three tappable colour slots, a hammer that skips the puzzle,
 * ad-gated hints and a follow-up dialog. Each tap on a slot advances its counter through 0..6,
 * recolours the slot and calls checkCorrectResult, which opens the lock when the counters read 2,
 * 4 and 1. Solving and using a hammer both end in onLevelComplete, which saves progress to default
 * SharedPreferences and starts a two-second CoutDown. When the timer finishes it shows a dialog
 * that leads to Levela10 or back to MainActivity. The ad fields are only read here, and the load
 * callbacks receive this activity.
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLoadNullCallback5;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader9;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Handles the three slot taps itself through onClick and uses anonymous listeners for the other
 * buttons.
 */
public class Levela9 extends AppCompatActivity implements View.OnClickListener {
    public Button menuButton, hammerButton, youtubeButton, revealButton, videoHintButton, letterButton1, letterButton2, letterButton3;
    public TextView levelTitle, tvHint;
    public LinearLayout RootBtn;
    public CoutDown task;
    /**
     * Rebuilt in CoutDown.onFinish to write the "edFs9" flag.
     */
    public SharedPreferences levelPrefs;
    public Dialog dialog;
    public SharedPreferences ch1;
    /**
     * hammercount mirrors the "skp" preference, and flagStart mirrors "ggg9", where 0 means this
     * level was never completed. flagset is the value written to "fthw" on the first completion.
     */
    public int hammercount, flagStart, flagset;
    /**
     * Written to "edFs9" as 1 when the level was skipped with a hammer, and 0 otherwise.
     */
    public int skipFlag = 0;
    public SoundPool sp;
    /**
     * Sample ids returned by sp.load, so they are usable only after SoundPool finishes loading
     * them. tumsound holds R.raw.woda and woodensound holds R.raw.tum.
     */
    public int creaksound, woodensound, tumsound;
    public SharedPreferences soundPrefs;
    public Boolean SoundSet;
    public Vibrator vibrator;
    /**
     * Opened with ACTION_VIEW by youtubeButton, which stays disabled until a rewarded video hint
     * is earned.
     */
    public String youtubeLink = "https://youtu.be/exampleVideo?list=PLexamplePlaylist";
    /**
     * Set to 1 only by the hammer path, and chooses which completion dialog CoutDown shows.
     */
    public int flagDuga;
    public InterstitialAd mInterstitialAd;
    public RewardedAd mRewardedAd;
    /**
     * Eight single-space labels indexed by the slot counters, so a slot's label stays blank and
     * its colour is the only visible state.
     */
    public ArrayList<String> buttonTexts = new ArrayList<>();
    /**
     * Starting counters for the slots, with 0..6 valid as colours. Counted through onClick's wrap,
     * slot 1 needs six taps to reach 2 (3→4→5→6→0→1→2), slot 2 needs three to reach 4, and slot 3
     * needs three to reach 1 (5→6→0→1).
     */
    public int number1 = 3;
    public int number2 = 1;
    public int number3 = 5;

    // Opens the lock once all three slots show the right colours.
    public final void checkCorrectResult() {
        // The target 2/4/1 is checked on each tap, so the lock opens the moment the last slot
        // lands on its value.
        if (number1 == 2 && number2 == 4 && number3 == 1) {
            letterButton1.setEnabled(false);
            letterButton2.setEnabled(false);
            letterButton3.setEnabled(false);

            // The "dang" preference defaults to true, so sound plays unless the user has turned it
            // off, and it is reread on each play so setting changes take effect at once.
            SoundSet = soundPrefs.getBoolean("dang", true);
            if (SoundSet) {
                sp.play(creaksound, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in because "activity_setting" defaults to false.
            Boolean metal_sett = PrefsHelper.getBoolean(ch1, "activity_setting", false);
            if (metal_sett) {
                vibrator.vibrate(400);
            }
            // The new opened background fades in from fully transparent, and 1500 ms is passed to
            // the helper as the fade timing.
            Animation animation = new AlphaAnimation(0.00f, 1.00f);

            FadeAnimationHelper.applyFadeTiming(animation, 1500L);
            RootBtn.setBackgroundResource(R.drawable.opened_qf);
            RootBtn.startAnimation(animation);
            // onLevelComplete already disables the buttons and starts the dialog timer, and the
            // extra disableButtons call has no further effect.
            onLevelComplete();
            disableButtons();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev9);
        revealButton = (Button) findViewById(R.id.hint1);
        videoHintButton = (Button) findViewById(R.id.hint22);
        RootBtn = (LinearLayout) findViewById(R.id.qflaka);
        hammerButton = (Button) findViewById(R.id.hammer);
        levelTitle = (TextView) findViewById(R.id.level_title2);

        tvHint = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);

        letterButton1 = (Button) findViewById(R.id.ed1);
        letterButton2 = (Button) findViewById(R.id.ed2);
        letterButton3 = (Button) findViewById(R.id.btns3);

        letterButton1.setOnClickListener(this);
        letterButton2.setOnClickListener(this);
        letterButton3.setOnClickListener(this);

        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");
        this.buttonTexts.add(" ");

        // The ad SDK is initialised before either ad is requested, and its completion callback is
        // a no-op.
        MobileAds.initialize(this,new NoOpCallback1());

        AdRequest.Builder builder5 = new AdRequest.Builder();
        AdRequest request5 = builder5.build();
        // Both loads are asynchronous, so mRewardedAd and mInterstitialAd can still be null when a
        // button needs them, and each use checks for null.
        RewardedAd.load(Levela9.this, getString(R.string.reward_hammer),
                request5, new AdLoadNullCallback5(Levela9.this));


        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        InterstitialAd.load(Levela9.this, getString(R.string.InterID), request,
                new InterstitialLoader9(Levela9.this));

        // Paints the three slots from the starting counters 3, 1 and 5 before any tap.
        setSlot1Color();
        setSlot2Color();
        setSlot3Color();
        // soundPrefs, ch1 and the later preference reads all use the same default
        // SharedPreferences file under different keys.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences((getBaseContext()));
        ch1 = PreferenceManager.getDefaultSharedPreferences((getBaseContext()));
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences hammerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer stock is shared through "skp", and it starts at 0 when the key is absent.
        hammercount = hammerPrefs.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammercount, hammerButton);

        levelTitle.setText(R.string.le9);
        SharedPreferences sp11 = PreferenceManager.getDefaultSharedPreferences(this);
        // "ggg9" records whether this level was ever completed, and onLevelComplete uses it to
        // write "fthw" only the first time.
        flagStart = sp11.getInt("ggg9", 0);
        // The timer is created here but started only from onLevelComplete, and onDestroy cancels
        // it.
        task = new CoutDown();
        //paly sound
        AudioAttributes attr = ViewAudioUtils.showAndBuildAudioAttributes(tvHint, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // The ids of the key and metal samples are discarded, so only creak, tum and wooden sounds
        // can be played later.
        sp = SoundAnimationUtils.createSoundPool(2, attr);
        sp.load(this, R.raw.key_sound, 1);
        creaksound = sp.load(this, R.raw.krdnaway_qfl, 1);
        tumsound = sp.load(this, R.raw.woda, 1);
        sp.load(this, R.raw.metal_s, 1);
        woodensound = sp.load(this, R.raw.tum, 1);

        // Leaves for the main menu without saving anything, and finish() removes this level from
        // the back stack.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundSet = soundPrefs.getBoolean("dang", true);
                if (SoundSet) {
                    sp.play(tumsound, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive stock skips the puzzle at once, and at zero the user is offered a
                // rewarded ad for more hammers.
                if (hammercount >= 1) {
                    SoundSet = soundPrefs.getBoolean("dang", true);
                    if (SoundSet) {
                        sp.play(creaksound, 1, 1, 0, 0, 1);
                    }

                    // The decremented count is saved to "skp" by onLevelComplete on the next line,
                    // so a hammer is spent only once the level is marked complete.
                    hammercount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammercount, hammerButton);

                    onLevelComplete();
                    RootBtn.setBackgroundResource(R.drawable.opened_qf);
                    // Set after onLevelComplete, but CoutDown reads it two seconds later, so the
                    // dialog still shows the skip variant.
                    flagDuga = 1;
                } else {
                    if (hammercount <= 0) {
                        dialog = new Dialog(Levela9.this);
                        dialog.setContentView(R.layout.dialog_skip);
                        dialog.setCanceledOnTouchOutside(false);
                        Button yes = (Button) dialog.findViewById(R.id.bale);
                        Button no = (Button) dialog.findViewById(R.id.naxer);
                        dialog.show();
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // A rewarded ad may be shown from this delayed block and from the
                                // immediate call below. In the reward callback the stock is
                                // replaced by the reward amount rather than added to it, so two
                                // hammers owned before plus a reward of 1 leave 1.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mRewardedAd != null) {
                                            mRewardedAd.show(Levela9.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem rewardItem) {
                                                    hammercount = rewardItem.getAmount();
                                                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    // The editor is passed to UiLogHelper together with
                                                    // the new count, and the dialog is dismissed only
                                                    // after the reward arrives.
                                                    editor.putInt("skp", hammercount);
                                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammercount, hammerButton, editor);
                                                    dialog.dismiss();
                                                    Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                    }
                                }, 500);
                                if (mRewardedAd != null) {
                                    mRewardedAd.show(Levela9.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hammercount = rewardItem.getAmount();
                                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                            SharedPreferences.Editor editor = sp.edit();
                                            editor.putInt("skp", hammercount);


                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammercount, hammerButton, editor);
                                            dialog.dismiss();

                                            Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                        }
                                    });
                                    // Clearing the field after showing keeps this rewarded ad from
                                    // being shown again.
                                    mRewardedAd = null;
                                }
                            }

                        });


                        no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        // The hint text and the button swap happen immediately. The delayed block shows an
        // interstitial when one is loaded and repeats the same view changes, or logs otherwise.
        revealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundSet = soundPrefs.getBoolean("dang", true);
                if (SoundSet) {
                    sp.play(tumsound, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Levela9.this);
                            tvHint.setVisibility(View.VISIBLE);
                            tvHint.setText(R.string.l9a);
                            revealButton.setVisibility(View.GONE);
                            revealButton.setEnabled(false);
                            videoHintButton.setEnabled(true);
                            videoHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500);
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setText(R.string.l9a);
                revealButton.setVisibility(View.GONE);
                revealButton.setEnabled(false);
                videoHintButton.setEnabled(true);
                videoHintButton.setVisibility(View.VISIBLE);
            }
        });
        // Asks for confirmation before playing a rewarded ad, and earning it reveals the second
        // hint and unlocks the video button.
        videoHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(Levela9.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yes = (Button) dialog.findViewById(R.id.bale);
                Button no = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SoundSet = soundPrefs.getBoolean("dang", true);
                        if (SoundSet) {
                            sp.play(tumsound, 1, 1, 0, 0, 1);
                        }
                        // After 500 ms the ad is shown if it is loaded, and otherwise a toast
                        // reports the problem and leaves the dialog open. This path does not clear
                        // mRewardedAd.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRewardedAd != null) {
                                    mRewardedAd.show(Levela9.this, new OnUserEarnedRewardListener() {

                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // videoHintButton is made unclickable so the second
                                            // hint cannot be bought twice.
                                            tvHint.setText(R.string.l9b);
                                            videoHintButton.setClickable(false);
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
                no.setOnClickListener(new View.OnClickListener() {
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
                SoundSet = soundPrefs.getBoolean("dang", true);
                if (SoundSet) {
                    sp.play(tumsound, 1, 1, 0, 0, 1);
                }


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Levela9.this);
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }
                }, 500);
                // The video opens immediately. The delayed block only shows an interstitial, when
                // one is loaded.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink));
                startActivity(intent);
                Log.i("Video", "Video Playing....");
            }
        });
        letterButton1.getText().toString();
        letterButton2.getText().toString();
        letterButton3.getText().toString();

    }
    /**
     * Sets clickability on all eight buttons but leaves the enabled state alone, so the views keep
     * their normal look.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        revealButton.setClickable(false);
        videoHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        letterButton1.setClickable(false);
        letterButton2.setClickable(false);
        letterButton3.setClickable(false);
    }
    /**
     * Maps counter values 0..6 to one colour resource each, and any other value leaves the current
     * background unchanged. setSlot2Color and setSlot3Color use the same mapping for the other
     * slots.
     */
    public final void setSlot1Color() {
        if (number1 == 0)
            letterButton1.setBackgroundResource(R.color.how);
        if (number1 == 1)
            letterButton1.setBackgroundResource(R.color.prtaqaly_kal);
        if (number1 == 2)
            letterButton1.setBackgroundResource(R.color.sawz);
        if (number1 == 3)
            letterButton1.setBackgroundResource(R.color.prtaqaly_tox);
        if (number1 == 4)
            letterButton1.setBackgroundResource(R.color.mor);
        if (number1 == 5)
            letterButton1.setBackgroundResource(R.color.red);
        if (number1 == 6)
            letterButton1.setBackgroundResource(R.color.shin);
    }
    public final void setSlot2Color() {
        if (number2 == 0)
            letterButton2.setBackgroundResource(R.color.how);
        if (number2 == 1)
            letterButton2.setBackgroundResource(R.color.prtaqaly_kal);
        if (number2 == 2)
            letterButton2.setBackgroundResource(R.color.sawz);
        if (number2 == 3)
            letterButton2.setBackgroundResource(R.color.prtaqaly_tox);
        if (number2 == 4)
            letterButton2.setBackgroundResource(R.color.mor);
        if (number2 == 5)
            letterButton2.setBackgroundResource(R.color.red);
        if (number2 == 6)
            letterButton2.setBackgroundResource(R.color.shin);
    }
    public final void setSlot3Color() {
        if (number3 == 0)
            letterButton3.setBackgroundResource(R.color.how);
        if (number3 == 1)
            letterButton3.setBackgroundResource(R.color.prtaqaly_kal);
        if (number3 == 2)
            letterButton3.setBackgroundResource(R.color.sawz);
        if (number3 == 3)
            letterButton3.setBackgroundResource(R.color.prtaqaly_tox);
        if (number3 == 4)
            letterButton3.setBackgroundResource(R.color.mor);
        if (number3 == 5)
            letterButton3.setBackgroundResource(R.color.red);
        if (number3 == 6)
            letterButton3.setBackgroundResource(R.color.shin);
    }

    /**
     * The completion path shared by solving and by hammering, which records progress and then
     * schedules the result dialog.
     */
    public final void onLevelComplete() {
        disableButtons();
        // "fthw" is written as 9 only on the first completion, so replaying the level does not
        // rewrite it.
        if (flagStart == 0) {
            flagset = 9;
            SharedPreferences sp = PreferenceManager
                    .getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("fthw", flagset);
            editor.apply();
        }
        flagStart = 1;
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ggg9", flagStart);
        editor.apply();
        // Saving "skp" here keeps the hammer stock on disk in step with any hammer spent just
        // before.
        SharedPreferences sp1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = sp1.edit();
        editor1.putInt("skp", hammercount);
        editor1.apply();
        // The dialog appears two seconds later, after the opening animation.
        task.start();
    }

    /**
     * Wraps the base context with LocaleWrapper before the activity attaches, so resources loaded
     * later resolve through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    // Back navigation is disabled on this screen.
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from building a dialog on a destroyed activity, and
        // the SoundPool is released before the superclass teardown.
        task.cancel();
        sp.release();
        super.onDestroy();
    }

    /**
     * Only the three slot buttons are registered with this listener, and each tap plays the wooden
     * click before advancing its slot.
     */
    @Override
    public void onClick(View view) {
        SoundSet = soundPrefs.getBoolean("dang", true);
        if (SoundSet) {
            sp.play(woodensound, 1, 1, 0, 0, 1);
        }
        // The label is read at the current counter and the counter then moves up by one. A counter
        // reaching 7 wraps to 0, so slot 1 at 6 shows the label at index 6 and becomes 0.
        if (view == letterButton1) {
            this.letterButton1.setText(this.buttonTexts.get(this.number1++));
            if (this.number1 <= this.buttonTexts.size()) {
                checkCorrectResult();
                // checkCorrectResult runs again after the wrap so the check sees the reset value
                // and not 7.
                if (number1 >= 7) {
                    number1 = 0;
                    checkCorrectResult();
                }
            }
            setSlot1Color();
        }
        // Slots 2 and 3 follow the same advance-and-wrap cycle, with the size check done before
        // the label is read.
        if (view == letterButton2) {
            if (this.number2 <= this.buttonTexts.size()) {
                this.letterButton2.setText(this.buttonTexts.get(this.number2++));
                checkCorrectResult();
                if (number2 >= 7) {
                    number2 = 0;
                    checkCorrectResult();
                }
            }
            setSlot2Color();
        }
        if (view == letterButton3) {
            if (this.number3 <= this.buttonTexts.size()) {
                this.letterButton3.setText(this.buttonTexts.get(this.number3++));
                checkCorrectResult();
                if (number3 >= 7) {
                    number3 = 0;
                    checkCorrectResult();
                }
            }
            setSlot3Color();
        }
    }
    /**
     * A two-second one-shot timer that ignores its ticks and shows the completion dialog when it
     * finishes.
     */
    public final class CoutDown extends CountDownTimer {
        public CoutDown() {
            super(2000, 1000);
        }
        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela9.this);
            // flagDuga picks the layout, and 0 records a normal solve as 0 under "edFs9".
            if (flagDuga == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs9", skipFlag);
                editor.apply();
            }
            // A hammer skip stores 1 under "edFs9" and uses the level-skip layout.
            if (flagDuga == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs9", skipFlag);
                editor.apply();
            }
            // The dialog can't be dismissed by tapping outside or by pressing back, so the user
            // must pick one of its buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button yes = (Button) dialog.findViewById(R.id.bale);
            Button no = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity moves on to Levela10 at once, and an interstitial is shown half
                    // a second later only if one is loaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(Levela9.this);
                            }
                        }
                    }, 500);
                    Intent intent = new Intent(getApplicationContext(), Levela10.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            // Declining returns to MainActivity and finishes this level.
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();

                }
            });
        }


        @Override
        public final void onTick(long millisUntilFinished) {
        }

    }

}
