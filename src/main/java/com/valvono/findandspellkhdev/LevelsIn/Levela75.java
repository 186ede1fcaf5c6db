/*
 * Runs one number-swap puzzle level in which nine tiles hold the digits 1 to 9, and tapping two
 * tiles one after the other exchanges their numbers. After every tap, onClick rereads all tiles,
 * recomputes three overlapping four-tile sums and calls onPuzzleSolved once each sum equals 20. A
 * hammer, spent here or earned through a rewarded ad, completes the level without solving it. Both
 * routes end in completeLevel, which saves progress to the default SharedPreferences, disables
 * input and starts FinishTimer; the dialog it opens leads on to Levela76 or back to MainActivity.
 * onCreate wires up the hints, the video button and ad loading, and every sound plays only while
 * the "dang" preference is true.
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

import androidx.activity.e_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.AdLoadLogCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpListenerD2;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;
import app.ads.ButtonNumberReader;
import app.ads.ZetaRewardedLoader;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own View.OnClickListener, so all nine tiles share onClick, while every other
 * button gets an anonymous listener in onCreate. Click handlers, Handler posts made from them and
 * FinishTimer callbacks all run on the main thread, so the public fields below are read and
 * written from that thread.
 */
public class Levela75 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to 75 only on the first completion of this level, when it is written under "fthw";
     * otherwise it stays 0.
     */
    public int savedLevel;
    /**
     * 0 when the level ended by solving the sums, 1 when a hammer ended it; FinishTimer stores it
     * under "edFs75".
     */
    public int finishState=0;
    /**
     * Loaded from "ggg75" in onCreate. 0 means the level was never completed before, and only in
     * that case does completeLevel write "fthw". Completion sets it to 1 and saves it.
     */
    public int levelDone=0;
    public TextView levelTitle;
    public LinearLayout qflLayout;
    /**
     * Created in onCreate and released in onDestroy. Every play call is guarded only by the "dang"
     * preference.
     */
    public SoundPool soundPool;
    /**
     * Played on a solve and when a hammer is spent.
     */
    public int winSoundId;
    /**
     * Played by the menu, first hint, second hint confirm and video buttons.
     */
    public int backgroundChangeSoundId;
    /**
     * Played on every tile tap, including the first half of a swap.
     */
    public int beepSoundId;

    /**
     * Created in onCreate but not started; completeLevel starts it and onDestroy cancels it.
     */
    public FinishTimer finishTimer;
    /**
     * Holds the vibrator system service, used only in onPuzzleSolved when "activity_setting" is
     * on.
     */
    public Vibrator v;
    public TextView hintView;
    /**
     * levelPrefs is assigned in FinishTimer for the "edFs75" write, activityPrefs supplies the
     * vibration flag and settingsPrefs the "dang" sound flag. All three point at the default
     * SharedPreferences.
     */
    public SharedPreferences levelPrefs;
    public SharedPreferences activityPrefs;
    public SharedPreferences settingsPrefs;
    /**
     * Reread from "dang" (default true) at each sound-playing action, so a settings change applies
     * on the next tap without recreating the activity.
     */
    public Boolean soundEnabled;

    /**
     * menuButton returns to MainActivity, hint1Button and hint2Button reveal the two hints in
     * turn, youtubeButton opens the video once the second hint is earned, and hammerButton spends
     * or earns hammers.
     */
    public Button menuButton, hint1Button, hint2Button, youtubeButton, hammerButton;
    /**
     * The number of hammers the player holds. It is loaded from "skp", saved back there and shown
     * as the hammerButton text.
     */
    public int hammerCount=0;

    /**
     * Shared by the hammer, second-hint and finish dialogs. Each new dialog replaces the
     * reference, so a later dismiss call closes whichever dialog was created last.
     */
    public Dialog dialog;
    /**
     * Read by the first hint, video and finish-dialog handlers, each of which skips showing it
     * when it is null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Every show is guarded by a null check. While it is null, the second hint flow shows a toast
     * and the hammer dialog's confirm button does nothing.
     */
    public RewardedAd rewardedAd;

    /**
     * Opened with an ACTION_VIEW intent by the video button.
     */
    public String videoUrl="https://youtube.com/shorts/lfQTHlMTpVQ";

    /**
     * The tile text is the only store of the current numbers. The tileValue fields are refreshed
     * from it after each tap.
     */
    public TextView tile1,tile2,tile3,tile4,tile5,tile6, tile7,tile8,tile9;
    /**
     * One flag per tile; 1 means the tile was tapped and is waiting for a partner. Between taps at
     * most one flag is 1, because the tap that finds a waiting partner clears both flags involved.
     */
    public int tileSelected1=0;
    public int tileSelected2=0;
    public int tileSelected3=0;
    public int tileSelected4=0;
    public int tileSelected5=0;
    public int tileSelected6=0;
    public int tileSelected7=0;
    public int tileSelected8=0;
    public int tileSelected9=0;
    /**
     * Each view shows one of the three sums that must all reach 20.
     */
    public TextView sumView1, sumView2, sumView3;
    /**
     * heldValue holds the number of the tile just tapped and swapValue the number of its waiting
     * partner; both are scratch values for a single swap.
     */
    public int heldValue, swapValue;
    /**
     * tileValue9 is not a field but a local in onCreate and onClick. checkSum1 covers tiles 1, 2,
     * 4 and 6, checkSum2 covers 1, 3, 5 and 9, and checkSum3 covers 6, 7, 8 and 9, so tiles 1, 6
     * and 9 each count in two sums.
     */
    public int tileValue1,tileValue2,tileValue3,tileValue4,tileValue5,  tileValue6, tileValue7,tileValue8,checkSum1,checkSum2,checkSum3;
    /**
     * 0 until a hammer is spent, then 1. FinishTimer reads it to choose between the solved dialog
     * and the skipped dialog.
     */
    public int doneFlag=0;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The activity runs on the context returned by LocaleWrapper.wrap, so resource lookups
        // such as the level title and hint strings go through that context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Binds the views, sets the starting numbers and sums, starts ad loading, reads saved progress
     * and the hammer count, prepares sounds and the finish timer, and attaches every button
     * listener. Tile listeners are attached before settingsPrefs and finishTimer are assigned,
     * which works because clicks are delivered only after onCreate returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev75);
        hint1Button=findViewById(R.id.hint1);
        hint2Button=findViewById(R.id.hint22);
        qflLayout = findViewById(R.id.qflaka);
        levelTitle=findViewById(R.id.level_title2);
        hintView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the rewarded second hint enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);
        tile1 = findViewById(R.id.tx1);
        tile2 = findViewById(R.id.tx2);
        tile3 = findViewById(R.id.tx3);
        tile4 = findViewById(R.id.tx4);
        tile5 = findViewById(R.id.tx5);
        tile6 = findViewById(R.id.tx6);
        tile7 = findViewById(R.id.tx7);
        tile8 = findViewById(R.id.tx8);
        tile9 = findViewById(R.id.tx9);
        sumView1 = findViewById(R.id.koo1);
        sumView2 = findViewById(R.id.koo2);
        sumView3 = findViewById(R.id.koo3);
        // Every tile goes to the shared onClick, which tells them apart by comparing the view with
        // each tile field.
        tile1.setOnClickListener(this);
        tile2.setOnClickListener(this);
        tile3.setOnClickListener(this);
        tile4.setOnClickListener(this);
        tile5.setOnClickListener(this);
        tile6.setOnClickListener(this);
        tile7.setOnClickListener(this);
        tile8.setOnClickListener(this);
        tile9.setOnClickListener(this);
        // The starting layout has one of each digit from 1 to 9. If each tile reads back as its
        // digit, the sums start at 23 (9+8+1+5), 22 (9+6+4+3) and 17 (5+7+2+3), so the level is
        // never solved on entry.
        tile1.setText("9");tile2.setText("8");tile3.setText("6");tile4.setText("1");
        tile5.setText("4");tile6.setText("5");tile7.setText("7");tile8.setText("2");tile9.setText("3");
        sumView1.setSelected(false);
        sumView2.setSelected(false);
        sumView3.setSelected(false);

        // Values are read back from the tile text rather than from the literals above, the same
        // way onClick reads them after every tap.
        tileValue1 = ButtonNumberReader.parseButtonNumber(tile1);
        tileValue2 = ButtonNumberReader.parseButtonNumber(tile2);
        tileValue3 = ButtonNumberReader.parseButtonNumber(tile3);
        tileValue4 = ButtonNumberReader.parseButtonNumber(tile4);
        tileValue5 = ButtonNumberReader.parseButtonNumber(tile5);
        tileValue6 = ButtonNumberReader.parseButtonNumber(tile6);
        tileValue7 = ButtonNumberReader.parseButtonNumber(tile7);
        tileValue8 = ButtonNumberReader.parseButtonNumber(tile8);
        // Tile 9 is read into a local because no tileValue9 field exists.
        int tileValue9 = ButtonNumberReader.parseButtonNumber(tile9);

        // Initialize sums
        checkSum1 = tileValue1 + tileValue2 + tileValue4 + tileValue6;
        // The goal is 20 for every sum. The nine numbers total 45 and tiles 1, 6 and 9 each count
        // twice, so three sums of 20 (60 in all) need tiles 1, 6 and 9 to add up to 15.
        checkSum2 = tileValue1 + tileValue3 + tileValue5 + tileValue9;
        checkSum3 = tileValue6 + tileValue7 + tileValue8 + tileValue9;
        // The sums are shown before any tap. checkSum3 is set with setText directly, the first two
        // through e_2.c.
        e_2.c(e_2.a(""), checkSum1, sumView1);
        e_2.c(e_2.a(""), checkSum2, sumView2);
        sumView3.setText(e_2.a("").append(checkSum3).toString());

        // Ad SDK start-up is requested before the rewarded, interstitial and banner loads below;
        // its completion goes to NoOpListenerD2.
        MobileAds.initialize(
                this,
                new NoOpListenerD2()
        );

        // reward ads
        AdRequest rewardAdRequest = new AdRequest.Builder().build();
        // The ad unit comes from the reward_hammer string. This class only clears rewardedAd
        // after showing it; it stays null until set from outside.
        RewardedAd.load(
                this,
                getString(R.string.reward_hammer),
                rewardAdRequest,
                new ZetaRewardedLoader(this)
        );

        // Insretial Ads
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        // The load result goes to AdLoadLogCallback1, which receives this activity. The handlers
        // below show interstitialAd only while it is non-null.
        InterstitialAd.load(
                this,
                getString(R.string.InterID),
                interstitialAdRequest,
                new AdLoadLogCallback1(this)
        );

        // Banner Ads
        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner loads with a plain request and no listener, so its result does not affect the
        // level.
        AdRequest adBannerRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adBannerRequest);

        // A second disable of the video button; it stays off until the second hint reward enables
        // it.
        youtubeButton.setEnabled(false);
        // Both fields take the same default SharedPreferences used for every key in this activity.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences saveActScore = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le75);
        // A missing "ggg75" reads as 0, meaning this level was never completed, which lets
        // completeLevel record "fthw" on the first finish.
        levelDone=saveActScore.getInt("ggg75", 0);

        // The timer must exist before any completion, because completeLevel calls start on it.
        finishTimer = new FinishTimer();

        // Keyboard sound
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // Five sounds are loaded but only three IDs are kept (win, background change, beep). The
        // key and metal sounds' IDs are discarded, so they cannot be played here.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        soundPool.load(this, R.raw.key_sound, 1);
        winSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        backgroundChangeSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        beepSoundId = soundPool.load(this, R.raw.beep, 1);

        SharedPreferences saveActScores = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer count saved under "skp", 0 when nothing has been stored yet.
        hammerCount = saveActScores.getInt("skp",0);
        // The current count becomes the hammerButton text at start.
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
        // This button leaves the level for MainActivity and finishes this
        // activity. It is one of only two ways out, because back is swallowed.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sound starts just before the activity switches, so whether it is heard
                // depends on the pool still being alive when it plays.
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(backgroundChangeSoundId, 1, 1, 0, 0, 1);
                }
                // MainActivity starts and this activity finishes, so onDestroy cancels the timer
                // and releases the sounds.
                Intent newLevel = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(newLevel);
                finish();
            }
        });

        // With at least one hammer, one is spent and the level ends at once. With none, a dialog
        // offers a rewarded ad to earn one.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with hammerCount 2, the win sound plays, the count drops to 1, the
                // button shows 1, completeLevel saves 1 under "skp", and doneFlag becomes 1.
                if (hammerCount >= 1) {
                    // Check if sound is enabled in settings
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(winSoundId, 1, 1, 0, 0, 1);
                    }
                    // The decrement comes before completeLevel because completeLevel writes
                    // hammerCount to "skp", so the spent hammer is what gets saved.
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // completeLevel disables every button, including this one, so a second hammer
                    // cannot be spent in the same visit.
                    completeLevel();
                    qflLayout.setBackgroundResource(R.drawable.opened_qf);
                    // doneFlag is set after completeLevel has started the timer. It is still in
                    // time because onFinish runs 2000 ms later on the same thread, and it then
                    // picks the level-skip dialog.
                    doneFlag = 1;
                } else if (hammerCount <= 0) {  // This will run if hammerCount is 0 or less
                    dialog = new Dialog(Levela75.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Outside taps do not close this dialog. Back still can, because setCancelable
                    // is not called here.
                    dialog.setCanceledOnTouchOutside(false);
                    Button skip = (Button) dialog.findViewById(R.id.bale);
                    Button no = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    // Skip button click event
                    skip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Two show attempts follow: one right away, which then sets rewardedAd
                            // to null, and one 500 ms later that runs only if rewardedAd is
                            // non-null by then.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    // By the time this runs, the immediate attempt below has
                                    // already cleared rewardedAd, so this show happens only if a
                                    // new ad was assigned in those 500 ms.
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela75.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is set to the reward amount rather than
                                                // added to it. This path runs only at zero hammers,
                                                // so an amount of 1 leaves the player with 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences saveActScores = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor_a = saveActScores.edit();
                                                editor_a.putInt("skp", hammerCount);
                                                // The editor holding the new "skp" value is passed
                                                // to UiLogHelper.updateCounterButton together with
                                                // the count and the button.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor_a);
                                                // This closes the current dialog, which is the
                                                // hammer offer unless another dialog has replaced
                                                // the field since.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(),"you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            // This immediate attempt runs before the delayed one above.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela75.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences saveActScores = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor_a = saveActScores.edit();
                                        editor_a.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor_a);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Clearing the reference means a second tap on the confirm button
                                // finds null and shows nothing until a new ad is assigned.
                                rewardedAd = null;
                            }

                        }

                    });

                    // Cancel button click event
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Closing the offer leaves hammerCount at zero, so the next hammer tap
                            // opens the offer again.
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // first hint button
        hint1Button.setOnClickListener(new View.OnClickListener() {
            // The first hint appears at once. 500 ms later the interstitial shows if one is
            // loaded, and the same view changes are applied again, which leaves the views as they
            // already are.
            @Override
            public void onClick(View view) {
                // Check if sound is enabled in settings
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(backgroundChangeSoundId, 1, 1, 0, 0, 1);
                }
                // The delay lets the sound start before any interstitial covers the screen.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Without a loaded interstitial nothing extra happens; the hint is already
                        // visible from the immediate step below.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela75.this);
                            hintView.setVisibility(View.VISIBLE);
                            hintView.setText(R.string.l75a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            // Only a log line is written; the player still gets the hint.
                            Log.e("Ad pending", "");
                        }
                        }
                    }, 500);
                // These run on every tap, with or without an ad, so the first hint never depends
                // on ad availability.
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(R.string.l75a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // second hint button
        hint2Button.setOnClickListener(new View.OnClickListener() {
            // The second hint needs a rewarded ad; a confirm dialog is shown first and the hint
            // appears only in the reward callback.
            @Override
            public void onClick(View view) {
                dialog = new Dialog(Levela75.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button skip = (Button) dialog.findViewById(R.id.bale);
                Button no = dialog.findViewById(R.id.naxer);
                dialog.show();
                // Skip button click event
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Check if sound is enabled in settings
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(backgroundChangeSoundId, 1, 1, 0, 0, 1);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                // This flow does not clear rewardedAd after showing it, unlike the
                                // hammer dialog.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela75.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Only an earned reward shows the second hint, stops
                                            // hint2Button taking clicks, enables the video button
                                            // with its clickable background and shows a toast.
                                            hintView.setText(R.string.l75b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube,
                                                    Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();
                                            // The dialog closes only on an earned reward. Closing
                                            // the ad without a reward leaves the confirm dialog
                                            // open.
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // With no ad the dialog stays open, so the player can retry or
                                    // cancel.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }
                });
                // Cancel button click event
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel leaves hint2Button active, so the offer can be opened again.
                        dialog.dismiss();
                    }
                });

            }
        });

        // YouTube button
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            // Opens the video, with an interstitial first when one is ready at the moment of the
            // tap.
            @Override
            public void onClick(View view) {
                // Check if sound is enabled in settings
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(backgroundChangeSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                // Readiness is captured at the tap, and it decides which of the two paths below
                // opens the video, so one tap opens it through at most one path.
                final boolean adReady = interstitialAd != null;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // Both checks must pass. If the ad was present at the tap but is null 500
                        // ms later, neither branch opens the video on this tap.
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela75.this);
                            // The video intent starts right after the interstitial is asked to
                            // show.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The video opens immediately when no interstitial is ready.
                if (!adReady) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }

            }
        });
    }

    /**
     * Handles every tile tap as the first or second half of a swap. The tapped tile, if not
     * already waiting, stores its number in heldValue and raises its flag. Then the first other
     * tile found waiting gives its number to the tapped tile and takes heldValue, and both flags
     * drop. Afterwards all nine tiles are reread and the sums rechecked.
     */
    @Override
    public void onClick(View v) {
        // Check if sound is enabled in settings
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        // The beep plays on each tap, whether the tap starts a swap or completes one.
        if (soundEnabled) {
            soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
        }
        // Example: tap tile1 (9), then tile4 (1). The first tap sets heldValue to 9 and
        // tileSelected1 to 1, with no partner waiting. The second tap runs the tile4 branch:
        // heldValue becomes 1 and tileSelected4 becomes 1; tileSelected1 is 1, so tile4 gets 9,
        // tile1 gets 1, and both flags return to 0.
        if (v == tile1) {
            // Tapping a waiting tile again skips this step and finds no partner, so nothing swaps
            // and the tile keeps waiting.
            if (tileSelected1 == 0) {
                heldValue = ButtonNumberReader.parseButtonNumber(tile1);
                tileSelected1 = 1;
            }
            // The tapped tile's own flag is never tested as a partner, so a tile cannot swap with
            // itself.
            if (tileSelected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile2);
                tileSelected2 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile3);
                tileSelected3 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile4);
                tileSelected4 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile5);
                tileSelected5 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile6);
                tileSelected6 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile7);
                tileSelected7 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile8);
                tileSelected8 = 0;
                tileSelected1 = 0;
            }
            if (tileSelected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue, tile1);
                e_2.c(e_2.a(""), heldValue, tile9);
                tileSelected9 = 0;
                tileSelected1 = 0;
            }
        }
        // Same pattern for tile2, which counts only in checkSum1; swapping it with a tile outside
        // that sum changes checkSum1 and the partner's sums.
        if (v == tile2) {
            if (tileSelected2 == 0) {
                heldValue = ButtonNumberReader.parseButtonNumber(tile2);
                tileSelected2 = 1;
            }
            if (tileSelected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile1);
                tileSelected1 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile3);
                tileSelected3 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile4);
                tileSelected4 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile5);
                tileSelected5 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile6);
                tileSelected6 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile7);
                tileSelected7 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile8);
                tileSelected8 = 0;
                tileSelected2 = 0;
            }
            if (tileSelected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue, tile2);
                e_2.c(e_2.a(""), heldValue, tile9);
                tileSelected9 = 0;
                tileSelected2 = 0;
            }
        }
        // Tile3 counts only in checkSum2, so its moves shift that sum by the difference of the two
        // numbers swapped.
        if (v == tile3) {
            if (tileSelected3 == 0) {
                heldValue = ButtonNumberReader.parseButtonNumber(tile3);
                tileSelected3 = 1;
            }
            if (tileSelected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile1);
                tileSelected1 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile2);
                tileSelected2 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile4);
                tileSelected4 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile5);
                tileSelected5 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile6);
                tileSelected6 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile7);
                tileSelected7 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile8);
                tileSelected8 = 0;
                tileSelected3 = 0;
            }
            if (tileSelected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue, tile3);
                e_2.c(e_2.a(""), heldValue, tile9);
                tileSelected9 = 0;
                tileSelected3 = 0;
            }
        }
        // Tile4 belongs to checkSum1 only. The partner checks are separate ifs, but only one
        // partner can be waiting, so at most one swap runs.
        if (v == tile4) {
            if (tileSelected4 == 0) {
                heldValue = ButtonNumberReader.parseButtonNumber(tile4);
                tileSelected4 = 1;
            }
            if (tileSelected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile1);
                tileSelected1 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile2);
                tileSelected2 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile3);
                tileSelected3 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected5 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile5);
                tileSelected5 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile6);
                tileSelected6 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile7);
                tileSelected7 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile8);
                tileSelected8 = 0;
                tileSelected4 = 0;
            }
            if (tileSelected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue, tile4);
                e_2.c(e_2.a(""), heldValue, tile9);
                tileSelected9 = 0;
                tileSelected4 = 0;
            }
        }
        // Tile5 belongs to checkSum2 only; swapping it with tile3 leaves every sum unchanged,
        // since both sit in the same single sum.
        if (v == tile5) {
            if (tileSelected5 == 0) {
                heldValue = ButtonNumberReader.parseButtonNumber(tile5);
                tileSelected5 = 1;
            }
            if (tileSelected1 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile1);
                tileSelected1 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected2 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile2);
                tileSelected2 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected3 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile3);
                tileSelected3 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected4 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile4);
                tileSelected4 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected6 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile6);
                tileSelected6 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected7 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile7);
                tileSelected7 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected8 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile8);
                tileSelected8 = 0;
                tileSelected5 = 0;
            }
            if (tileSelected9 == 1) {
                swapValue = ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue, tile5);
                e_2.c(e_2.a(""), heldValue, tile9);
                tileSelected9 = 0;
                tileSelected5 = 0;
            }
        }
        // Tile6 counts in both checkSum1 and checkSum3, so a swap here can move two sums at once.
        if (v == tile6) {
            if(tileSelected6==0){
                heldValue=ButtonNumberReader.parseButtonNumber(tile6);
                tileSelected6=1;
            }
            if(tileSelected1==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile1);
                tileSelected1=0;
                tileSelected6=0;
            }
            if(tileSelected2==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile2);
                tileSelected2=0;
                tileSelected6=0;
            }
            if(tileSelected3==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile3);
                tileSelected3=0;
                tileSelected6=0;
            }
            if(tileSelected4==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile4);
                tileSelected4=0;
                tileSelected6=0;
            }
            if(tileSelected5==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile5);
                tileSelected5=0;
                tileSelected6=0;
            }
            if(tileSelected7==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile7);
                tileSelected7=0;
                tileSelected6=0;
            }
            if(tileSelected8==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile8);
                tileSelected8=0;
                tileSelected6=0;
            }
            if(tileSelected9==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue,tile6);
                e_2.c(e_2.a(""), heldValue,tile9);
                tileSelected9=0;
                tileSelected6=0;
            }
        }
        // Tile7 counts only in checkSum3, so a swap with tile8 leaves all three sums unchanged.
        if (v == tile7) {
            if(tileSelected7==0){
                heldValue=ButtonNumberReader.parseButtonNumber(tile7);
                tileSelected7=1;
            }
            if(tileSelected1==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile1);
                tileSelected1=0;
                tileSelected7=0;
            }
            if(tileSelected2==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile2);
                tileSelected2=0;
                tileSelected7=0;
            }
            if(tileSelected3==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile3);
                tileSelected3=0;
                tileSelected7=0;
            }

            // The partner checks run in index order with tile7's own flag skipped.
            if(tileSelected4==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile4);
                tileSelected4=0;
                tileSelected7=0;
            }
            if(tileSelected5==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile5);
                tileSelected5=0;
                tileSelected7=0;
            }
            if(tileSelected6==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile6);
                tileSelected6=0;
                tileSelected7=0;
            }
            if(tileSelected8==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile8);
                tileSelected8=0;
                tileSelected7=0;
            }
            if(tileSelected9==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue,tile7);
                e_2.c(e_2.a(""), heldValue,tile9);
                tileSelected9=0;
                tileSelected7=0;
            }
        }
        // Tile8 counts only in checkSum3, like tile7.
        if (v == tile8) {
            if(tileSelected8==0){
                heldValue=ButtonNumberReader.parseButtonNumber(tile8);
                tileSelected8=1;
            }
            if(tileSelected1==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile1);
                tileSelected1=0;
                tileSelected8=0;
            }
            if(tileSelected2==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile2);
                tileSelected2=0;
                tileSelected8=0;
            }
            if(tileSelected3==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile3);
                tileSelected3=0;
                tileSelected8=0;
            }
            if(tileSelected4==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile4);
                tileSelected4=0;
                tileSelected8=0;
            }
            if(tileSelected5==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile5);
                tileSelected5=0;
                tileSelected8=0;
            }
            if(tileSelected6==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile6);
                tileSelected6=0;
                tileSelected8=0;
            }
            if(tileSelected7==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile7);
                tileSelected7=0;
                tileSelected8=0;
            }
            if(tileSelected9==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile9);
                e_2.c(e_2.a(""), swapValue,tile8);
                e_2.c(e_2.a(""), heldValue,tile9);
                tileSelected9=0;
                tileSelected8=0;
            }
        }
        // Tile9 counts in both checkSum2 and checkSum3, and together with tiles 1 and 6 it must
        // total 15 for a solution.
        if (v == tile9) {
            if(tileSelected9==0){
                heldValue=ButtonNumberReader.parseButtonNumber(tile9);
                tileSelected9=1;
            }
            if(tileSelected1==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile1);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile1);
                tileSelected1=0;
                tileSelected9=0;
            }
            if(tileSelected2==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile2);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile2);
                tileSelected2=0;
                tileSelected9=0;
            }
            if(tileSelected3==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile3);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile3);
                tileSelected3=0;
                tileSelected9=0;
            }
            if(tileSelected4==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile4);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile4);
                tileSelected4=0;
                tileSelected9=0;
            }
            if(tileSelected5==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile5);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile5);
                tileSelected5=0;
                tileSelected9=0;
            }
            if(tileSelected6==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile6);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile6);
                tileSelected6=0;
                tileSelected9=0;
            }
            if(tileSelected7==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile7);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile7);
                tileSelected7=0;
                tileSelected9=0;
            }
            if(tileSelected8==1){
                swapValue=ButtonNumberReader.parseButtonNumber(tile8);
                e_2.c(e_2.a(""), swapValue,tile9);
                e_2.c(e_2.a(""), heldValue,tile8);
                tileSelected8=0;
                tileSelected9=0;
            }
        }

        // Re-read tile values
        tileValue1 = ButtonNumberReader.parseButtonNumber(tile1);
        tileValue2 = ButtonNumberReader.parseButtonNumber(tile2);
        tileValue3 = ButtonNumberReader.parseButtonNumber(tile3);
        tileValue4 = ButtonNumberReader.parseButtonNumber(tile4);
        tileValue5 = ButtonNumberReader.parseButtonNumber(tile5);
        tileValue6 = ButtonNumberReader.parseButtonNumber(tile6);
        tileValue7 = ButtonNumberReader.parseButtonNumber(tile7);
        tileValue8 = ButtonNumberReader.parseButtonNumber(tile8);
        int tileValue9 = ButtonNumberReader.parseButtonNumber(tile9);

        // Actions sum
        checkSum1=tileValue1+tileValue2+tileValue4+tileValue6;
        // Example: after swapping tile1 and tile4 from the start, the sums are 1+8+9+5 = 23,
        // 1+6+4+3 = 14 and 17 unchanged.
        checkSum2=tileValue1+tileValue3+tileValue5+tileValue9;
        checkSum3=tileValue6+tileValue7+tileValue8+tileValue9;

        // Display sums
        e_2.c(e_2.a(""), checkSum1,sumView1);
        e_2.c(e_2.a(""), checkSum2,sumView2);
        e_2.c(e_2.a(""), checkSum3,sumView3);
        // All three must equal 20 together. Solving disables the tiles, so this branch runs once
        // per solve.
        if(checkSum1==20 && checkSum2==20 && checkSum3==20) {
            onPuzzleSolved();
        }
    }

    /**
     * Plays the win sound, vibrates when that option is on, fades the opened background in and
     * finishes the level.
     */
    public final void onPuzzleSolved() {
        // Check if sound is enabled in settings
        soundEnabled = settingsPrefs.getBoolean("dang", true);
        if (soundEnabled) {
            soundPool.play(winSoundId, 1, 1, 0, 0, 1);
        }
        // The vibration flag is read through PrefsHelper with a default of false, so it stays off
        // until the setting is stored.
        if (PrefsHelper.getBoolean(activityPrefs, "activity_setting", false)) {
            v.vibrate(400); // Adjust vibration time as necessary
        }
        // Animation
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // The fade runs from transparent to opaque, with 1500 passed to
        // FadeAnimationHelper.applyFadeTiming.
        FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
        // The background fades in here. The same background is set, without a fade, when a
        // hammer completes the level.
        qflLayout.setBackgroundResource(R.drawable.opened_qf);
        qflLayout.startAnimation(fadeIn);
        // completeLevel already calls disableAllButtons, so the call after it leaves the views
        // unchanged.
        completeLevel();
        disableAllButtons();
    }

    /**
     * Makes all 14 views (five buttons and nine tiles) unclickable. Because back is swallowed, the
     * finish dialog is then the only way to leave.
     */
    public final void disableAllButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        tile1.setClickable(false);
        tile2.setClickable(false);
        tile3.setClickable(false);
        tile4.setClickable(false);
        tile5.setClickable(false);
        tile6.setClickable(false);
        tile7.setClickable(false);
        tile8.setClickable(false);
        tile9.setClickable(false);
    }

    /**
     * Runs 2000 ms with 1000 ms ticks that do nothing. Only onFinish matters: the end dialog opens
     * 2 s after completion, after the 1500 ms fade has run.
     */
    public final class FinishTimer extends CountDownTimer {
        public FinishTimer() {
            super(2000, 1000);
        }
        @Override
        public final void onTick(long millisUntilFinished) {
        }
        @Override
        public final void onFinish() {
            // A new dialog replaces any earlier one in the shared field.
            dialog = new Dialog(Levela75.this);
            // doneFlag 0 means the sums were solved: the solved layout is shown and 0 is stored
            // under "edFs75".
            if(doneFlag==0) {
                dialog.setContentView(R.layout.dialog3);
                finishState=0;
                levelPrefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs75", finishState);
                editor.apply();
            }
            // doneFlag 1 means a hammer ended the level: the skip layout is shown and 1 is stored
            // under "edFs75".
            if(doneFlag==1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                finishState=1;
                levelPrefs= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs75", finishState);
                editor.apply();
            }
            // With both cancel options off and back swallowed, only the two dialog buttons can
            // move on.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button skip = (Button) dialog.findViewById(R.id.bale);
            Button no = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Skip button click event
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Handler handler = new Handler();
                    // The ad check happens once at the tap and decides whether the next level
                    // opens now or after the interstitial.
                    final boolean adReady = interstitialAd != null;
                    // After 500 ms, the interstitial is shown and the next level is opened,
                    // but only when an ad was present at the tap.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela75.this);
                                // Levela76 is the level that follows; this activity finishes, so
                                // back from there does not return here.
                                Intent newLevel = new Intent(getApplicationContext(), Levela76.class);
                                startActivity(newLevel);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    // When no ad is ready, the next level opens immediately and this activity
                    // finishes.
                    if (!adReady) {
                        Intent newLevel = new Intent(getApplicationContext(), Levela76.class);
                        startActivity(newLevel);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            // Cancel button click event
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining returns to MainActivity, with progress already saved by
                    // completeLevel.
                    Intent newLevel = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(newLevel);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Back is swallowed. The level can only be left through the menu button or the finish dialog.
     */
    @Override
    public final void onBackPressed()
    {
    }

    /**
     * The timer is cancelled so onFinish cannot build a dialog for a destroyed activity, and then
     * the sounds are released.
     */
    @Override
    protected void onDestroy() {
        finishTimer.cancel();
        soundPool.release();
        super.onDestroy();
    }
    /**
     * Disables input first, records "fthw" on a first completion, marks the level done under
     * "ggg75", saves the hammer count under "skp", and only then starts the finish timer. Example:
     * on a first play levelDone is 0, so "fthw" becomes 75; on a replay levelDone is 1 and "fthw"
     * is not touched.
     */
    public final void completeLevel() {
        disableAllButtons();
        if(levelDone==0){
            savedLevel=75;
            SharedPreferences shared_x = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor_x = shared_x.edit();
            editor_x.putInt("fthw", savedLevel);
            editor_x.apply();
        }
        // The level counts as done on either route, solved or skipped with a hammer.
        levelDone = 1;
        SharedPreferences saveActScore = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = saveActScore.edit();
        editor.putInt("ggg75", levelDone);
        editor.apply();
        SharedPreferences saveActScores = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor_a = saveActScores.edit();
        // The count is saved here so a hammer spent just before this call stays spent after a
        // restart.
        editor_a.putInt("skp", hammerCount);
        editor_a.apply();
        // The timer starts last, after all writes, so the end dialog appears 2000 ms from now.
        finishTimer.start();
    }
}
