/*
 * Runs one puzzle level built from two combination locks that share four tap buttons, with a
 * rotating switch (invertorView, tracked in invertState) choosing which lock the taps drive. In
 * state 1 each tap cycles a spinner image and calls checkFirstLock. In state 0 each tap advances a
 * disabled NumberPicker and calls checkSecondLock. Solving the picker lock enables the open
 * button, whose click, like spending a hammer, calls finishLevel. finishLevel locks the screen,
 * saves progress to default SharedPreferences and starts LevelEndTimer, which offers the next
 * level or the main screen. Hints, the hammer refill and the video button are gated by
 * interstitial and rewarded ads that this code treats as not ready while their fields are null.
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
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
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

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader60;
import app.ads.NoOpCallback1;
import app.ads.PickerHelper;
import app.ads.InterstitialLoader60;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;


public class Levela60 extends AppCompatActivity implements View.OnClickListener {

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Saved under "edFs60" when the end dialog appears: 0 if the level was solved, 1 if a hammer
     * was spent.
     */
    public int levelSkipFlag = 0;
    /**
     * Loaded from "ggg60" in onCreate and set to 1 by finishLevel, so "fthw" is written only on
     * the first completion.
     */
    public int levelFinished = 0;
    public int lastFinishedLevel;
    public SharedPreferences prefs;
    public boolean soundOn;
    /**
     * Loaded from "skp" and shown on hammerButton. A hammer click decrements it, a reward replaces
     * it with the reward amount, and finishLevel writes it back to "skp".
     */
    public int hammerCount;
    public SoundPool soundPool;
    /**
     * Sound ids returned by soundPool.load in onCreate. Playing an id before its sample has
     * finished loading produces no sound.
     */
    public int qflSoundId;
    public int wodaSoundId;
    public int rotateSoundId;
    public int tapSoundId;
    public String videoUrl = "https://youtu.be/2ePL1GOd2I0";
    public SharedPreferences soundPrefs;
    public SharedPreferences settingPrefs;
    public Vibrator vibrator;
    public FoldedPaperTimer paperTimer;
    public HintFadeTimer hintTimer;
    public LevelEndTimer levelEndTimer;
    /**
     * Shared by every dialog in this activity. Each new dialog overwrites the reference, so the
     * dismiss calls act on whichever dialog was created last.
     */
    public Dialog dialog;
    public NumberPicker firstPicker;
    public NumberPicker secondPicker;
    public NumberPicker thirdPicker;
    public NumberPicker fourthPicker;
    public ImageView spinner1;
    public ImageView spinner2;
    public ImageView spinner3;
    public ImageView spinner4;
    /**
     * Spinner positions, each kept in 0..3 and shown as br1..br4. checkFirstLock compares them
     * with 3, 2, 0, 1.
     */
    public int spinIndex1 = 0;
    public int spinIndex2 = 0;
    public int spinIndex3 = 0;
    public int spinIndex4 = 0;
    /**
     * Copies of the picker values, refreshed after every advance and compared by checkSecondLock
     * with 6, 0, 5, 3. They start at 0, matching the pickers' minimum.
     */
    public int pickerValue1;
    public int pickerValue2;
    public int pickerValue3;
    public int pickerValue4;
    public Button spinButton1;
    public Button spinButton2;
    public Button spinButton3;
    public Button spinButton4;
    public ImageView invertorView;
    public Button openButton;
    public Button overlayButton1;
    public Button overlayButton2;
    public Button foldedButton;
    public ImageView foldedImage;
    /**
     * Either 0 (taps drive the pickers, switch at -45 degrees) or 1 (taps drive the spinners,
     * switch at 45 degrees). It starts at 0 to match the rotation set in onCreate.
     */
    public int invertState;
    /**
     * Set to 1 only by the hammer path. LevelEndTimer reads it two seconds later to choose which
     * end dialog to show.
     */
    public int hammerUsed;
    public Button backButton;
    public Button youtubeButton;
    public Button hammerButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public LinearLayout lockLayout;
    public TextView levelTitle;
    public TextView hintText;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Hands the base context through util.LocaleWrapper.wrap before the superclass attaches
        // it, so the activity resolves its resources from the wrapped context.
        super.attachBaseContext(util.LocaleWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev60);
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        lockLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Stays disabled until the reward from the second hint turns it on.
        youtubeButton.setEnabled(false);
        backButton = findViewById(R.id.hint);
        invertorView = findViewById(R.id.invertor);
        openButton = findViewById(R.id.btnOpen);
        overlayButton1 = findViewById(R.id.btnover1);
        overlayButton2 = findViewById(R.id.btnover2);
        foldedButton = findViewById(R.id.folded);
        foldedImage = findViewById(R.id.folded2);

        firstPicker = findViewById(R.id.nu1);
        secondPicker = findViewById(R.id.nu2);
        thirdPicker = findViewById(R.id.nu3);
        fourthPicker = findViewById(R.id.nu4);
        spinner1 = findViewById(R.id.spin1);
        spinner2 = findViewById(R.id.spin2);
        spinner3 = findViewById(R.id.spin3);
        spinner4 = findViewById(R.id.spin4);
        spinButton1 = findViewById(R.id.pp1);
        spinButton2 = findViewById(R.id.pp2);
        spinButton3 = findViewById(R.id.pp3);
        spinButton4 = findViewById(R.id.pp4);
        spinButton1.setOnClickListener(this);
        spinButton2.setOnClickListener(this);
        spinButton3.setOnClickListener(this);
        spinButton4.setOnClickListener(this);
        invertorView.setOnClickListener(this);
        // Each picker is limited to 0..9 and disabled, so the user cannot scroll it. Only the spin
        // buttons change it, through PickerHelper.advance.
        firstPicker.setMaxValue(9);
        firstPicker.setMinValue(0);
        firstPicker.setFocusable(false);
        firstPicker.setEnabled(false);

        secondPicker.setMaxValue(9);
        secondPicker.setMinValue(0);
        secondPicker.setFocusable(false);
        secondPicker.setEnabled(false);

        thirdPicker.setMaxValue(9);
        thirdPicker.setMinValue(0);
        thirdPicker.setFocusable(false);
        thirdPicker.setEnabled(false);

        fourthPicker.setMaxValue(9);
        fourthPicker.setMinValue(0);
        fourthPicker.setFocusable(false);
        fourthPicker.setEnabled(false);

        // The overlay buttons only cover the locks. They are animated and moved aside when a lock
        // is solved.
        overlayButton1.setClickable(false);
        overlayButton2.setClickable(false);
        openButton.setSelected(false);
        foldedButton.setClickable(false);
        // Matches the initial invertState of 0.
        invertorView.setRotation(-45.0f);
        // Mobile Ads is initialized before the rewarded, interstitial and banner requests below
        // are made.
        MobileAds.initialize(this, new NoOpCallback1());
        //---------------------------------------Rewarded Ads
        AdRequest adRequest2 = new AdRequest.Builder().build();

        // RewardedLoader60 receives this activity. The hammer refill and second-hint flows show an
        // ad only while rewardedAd is non-null.
        RewardedAd.load(this, this.getString(R.string.reward_hammer), adRequest2, new RewardedLoader60(this));
        //-------------------------------------------------Interstitial Ads
        AdRequest adRequest3 = new AdRequest.Builder().build();

        // InterstitialLoader60 receives this activity. The hint, video and next-level flows check
        // interstitialAd for null before showing it.
        InterstitialAd.load(this, this.getString(R.string.InterID), adRequest3, new InterstitialLoader60(this));
        //--------------------BannerAds
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest4);
        // Both timers must exist before a lock can be solved, because checkFirstLock and
        // checkSecondLock start them.
        hintTimer = new HintFadeTimer();
        paperTimer = new FoldedPaperTimer();
        // Swaps the folded paper for the unfolded image. The listener on foldedImage below swaps
        // them back, and FoldedPaperTimer and finishLevel also restore the folded state.
        foldedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    foldedImage.setVisibility(View.VISIBLE);
                    foldedButton.setVisibility(View.INVISIBLE);
                    foldedImage.setBackgroundResource(R.drawable.flags);

            }
        });


        foldedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    foldedImage.setVisibility(View.INVISIBLE);
                    foldedButton.setBackgroundResource(R.drawable.folded_paper);
                    foldedButton.setVisibility(View.VISIBLE);

            }
        });
        // soundPrefs, settingPrefs, vibrator and soundPool are assigned further down in onCreate.
        // That is still before any click can be delivered, so this listener can use them.
        openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(qflSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
               // Vibration happens only when the "activity_setting" preference is true. It
               // defaults to off.
               if(settingPrefs.getBoolean("activity_setting", false)) {
                    vibrator.vibrate(400);
                }


                // Fades the lock background from transparent to opaque while it switches to the
                // opened image. finishLevel then locks the other controls.
                AlphaAnimation btnAnimation = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(btnAnimation, 1500L);
                lockLayout.setBackgroundResource(R.drawable.opened_qf);
                lockLayout.startAnimation(btnAnimation);
                finishLevel();

            }
        });
        // Both fields point at the same default preferences. Sound is read from "dang" (default
        // on) and vibration from "activity_setting".
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le60);
        // A missing "ggg60" reads as 0, meaning the level has not been finished before.
        levelFinished = prefs1.getInt("ggg60",0);
        levelEndTimer = new LevelEndTimer();
        //-----------------------
        soundPool = SoundAnimationUtils.createSoundPool(
                2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION)
        );
        soundPool.load(this,R.raw.key_sound,1);
        // The id of key_sound is not kept. Only these four ids are passed to play.
        qflSoundId = soundPool.load(this,R.raw.krdnaway_qfl,1);
        wodaSoundId = soundPool.load(this,R.raw.woda,1);
        rotateSoundId = soundPool.load(this,R.raw.rotation_button,1);
        tapSoundId = soundPool.load(this,R.raw.jk,1);

        //----------------
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing "skp" reads as 0, so a new player sees 0 hammers and gets the refill dialog on
        // the first hammer press.
        hammerCount = prefs.getInt("skp",0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Because onBackPressed is empty, this button is the player's way out before finishing.
        // finish() keeps this level off the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent intent= new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // A hammer press skips the puzzle. With at least one hammer, it spends one and finishes
        // the level. With none, it opens a dialog offering a rewarded ad.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(qflSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    // Decrementing before finishLevel makes finishLevel save the reduced count.
                    // For example, 2 hammers become 1 stored under "skp".
                    hammerCount--;
                    // Show the new hammer count
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                    lockLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Set after finishLevel has started the timer. The timer only reads hammerUsed
                    // when it finishes two seconds later, so it still sees 1.
                    hammerUsed = 1;
                }
                else if (hammerCount <= 0){
                    // The dialog cannot be closed by touching outside it. The player has to choose
                    // yes or no.
                    dialog = new Dialog(Levela60.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button na = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable(){
                                public void run(){
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela60.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {

                                                // The count is replaced by the reward amount rather
                                                // than added to it. This path is only reached at 0
                                                // hammers, so a reward of 1 leaves 1. UiLogHelper
                                                // receives the editor holding "skp" together with
                                                // the button to update.
                                                hammerCount = item.getAmount();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor edit = prefs.edit();
                                                edit.putInt("skp",hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                                dialog.dismiss();

                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer",Toast.LENGTH_SHORT).show();

                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela60.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {

                                        hammerCount = item.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor edit = prefs.edit();
                                        edit.putInt("skp",hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, edit);
                                        dialog.dismiss();

                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer",Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Clearing the field makes later null checks treat this ad as
                                // already used.
                                rewardedAd = null;
                            }
                        }
                    });
                    na.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // Plays the sound, shows hint l60a and swaps in the second hint button immediately. After
        // 500 ms it shows the interstitial if one is loaded, repeating the same view changes;
        // otherwise it only logs.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                new Handler().postDelayed(new Runnable(){
                    public void run(){
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela60.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l60a);
                            firstHintButton.setVisibility(View.GONE);
                            firstHintButton.setEnabled(false);
                            secondHintButton.setEnabled(true);
                            secondHintButton.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l60a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });
        // Asks for confirmation before showing a rewarded ad. Only a completed reward reveals hint
        // l60b and enables the video button. With no ad loaded, a toast appears and the dialog
        // stays open.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new Dialog(Levela60.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button na = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                        new Handler().postDelayed(new Runnable(){
                            public void run(){
                                if (rewardedAd != null) {

                                    rewardedAd.show(Levela60.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            // Making the second hint unclickable keeps a second
                                            // reward flow from starting for a hint that is already
                                            // shown.
                                            hintText.setText(R.string.l60b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),R.string.dugmay_youtube,Toast.LENGTH_SHORT).show();
                                            item.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                }else {
                                    Toast.makeText(getApplicationContext(),"Loading ad issue",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);

                    }
                });
                na.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // The ad's readiness is captured at click time. If an ad is ready, the video opens only
        // after the interstitial is shown 500 ms later. If not, the video opens at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                final boolean adReady = interstitialAd != null;
                new Handler().postDelayed(new Runnable(){
                    public void run(){
                        if (adReady && interstitialAd != null) {
                            interstitialAd.show(Levela60.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);

                if (!adReady) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });

    }

    /**
     * Each spin button runs the spinner branch when invertState is 1 and the picker branch when it
     * is 0. The two tests are separate ifs. When checkFirstLock resets invertState to 0, the same
     * tap therefore also advances that column's picker.
     */
    @Override
    public void onClick(View v) {
    if (v == spinButton1) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (invertState == 1) {
            // Cycles 0→1→2→3→0. For example, index 3 becomes 4, wraps to 0, and shows br1.
            spinIndex1++;
            if (spinIndex1 > 3) {
                spinIndex1 = 0;
            }
            if (spinIndex1 == 0) {
                spinner1.setImageResource(R.drawable.br1);
            }
            if (spinIndex1 == 1) {
                spinner1.setImageResource(R.drawable.br2);
            }
            if (spinIndex1 == 2) {
                spinner1.setImageResource(R.drawable.br3);
            }
            if (spinIndex1 == 3) {
                spinner1.setImageResource(R.drawable.br4);
            }
            checkFirstLock();
        }
        if (invertState == 0) {
            // The picker is advanced by the helper with step 1 and then read back. The stored copy
            // therefore always matches what the picker shows.
            PickerHelper.advance(firstPicker,1);
            pickerValue1 = firstPicker.getValue();
            checkSecondLock();
        }
    }
    if (v == spinButton2) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (invertState == 1) {
            spinIndex2++;
            if (spinIndex2 > 3) {
                spinIndex2 = 0;
            }
            if (spinIndex2 == 0) {
                spinner2.setImageResource(R.drawable.br1);
            }
            if (spinIndex2 == 1) {
                spinner2.setImageResource(R.drawable.br2);
            }
            if (spinIndex2 == 2) {
                spinner2.setImageResource(R.drawable.br3);
            }
            if (spinIndex2 == 3) {
                spinner2.setImageResource(R.drawable.br4);
            }
            checkFirstLock();
        }
        if (invertState == 0) {
            PickerHelper.advance(secondPicker,1);
            pickerValue2 = secondPicker.getValue();
            checkSecondLock();
        }
    }
    if (v == spinButton3) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (invertState == 1) {
            spinIndex3++;
            if (spinIndex3 > 3) {
                spinIndex3 = 0;
            }
            if (spinIndex3 == 0) {
                spinner3.setImageResource(R.drawable.br1);
            }
            if (spinIndex3 == 1) {
                spinner3.setImageResource(R.drawable.br2);
            }
            if (spinIndex3 == 2) {
                spinner3.setImageResource(R.drawable.br3);
            }
            if (spinIndex3 == 3) {
                spinner3.setImageResource(R.drawable.br4);
            }
            checkFirstLock();
        }
        if (invertState == 0) {
            PickerHelper.advance(thirdPicker,1);
            pickerValue3 = thirdPicker.getValue();
            checkSecondLock();
        }
    }
    if (v == spinButton4) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tapSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (invertState == 1) {
            spinIndex4++;
            if (spinIndex4 > 3) {
                spinIndex4 = 0;
            }
            if (spinIndex4 == 0) {
                spinner4.setImageResource(R.drawable.br1);
            }
            if (spinIndex4 == 1) {
                spinner4.setImageResource(R.drawable.br2);
            }
            if (spinIndex4 == 2) {
                spinner4.setImageResource(R.drawable.br3);
            }
            if (spinIndex4 == 3) {
                spinner4.setImageResource(R.drawable.br4);
            }
            checkFirstLock();
        }
        if (invertState == 0) {
            PickerHelper.advance(fourthPicker,1);
            pickerValue4 = fourthPicker.getValue();
            checkSecondLock();
        }
    }


    if (v==invertorView) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(rotateSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        // Toggles between 0 and 1: 0 becomes 1 and turns to 45 degrees, and 1 becomes 2, wraps to
        // 0 and turns back to -45 degrees. checkFirstLock disables the switch once the spinners
        // are solved.
        invertState++;
        if (invertState > 1) {
            invertState = 0;
        }
        if (invertState == 1) {
            invertorView.setRotation(45.0f);
        }
        if (invertState == 0) {
            invertorView.setRotation(-45.0f);
        }
    }
    }

    /**
     * Shared end of the open-button and hammer paths. It blocks further moves and hints, refolds
     * the paper, saves progress and the hammer count, then starts the two-second timer that shows
     * the end dialog.
     */
    public final void finishLevel() {
        backButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        spinButton1.setClickable(false);
        spinButton2.setClickable(false);
        spinButton3.setClickable(false);
        spinButton4.setClickable(false);
        foldedImage.setVisibility(View.INVISIBLE);
        foldedButton.setVisibility(View.VISIBLE);
        // Only store the reached level the first time this level is finished
        if (levelFinished == 0) {
            lastFinishedLevel = 60;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            edit.putInt("fthw", lastFinishedLevel);
            edit.apply();
        }
        // Written on every completion, so the next visit loads levelFinished as 1.
        levelFinished = 1;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit.putInt("ggg60", levelFinished);
        edit.apply();
        SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        edit2.putInt("skp", hammerCount);
        edit2.apply();
        levelEndTimer.start();
    }

    /**
     * Matches when the spinners show br4, br3, br1, br2. It starts the transa animation and
     * HintFadeTimer for overlayButton2, then forces picker mode and disables the switch so the
     * spinners stay solved.
     */
    public final void checkFirstLock() {
        if (spinIndex1 == 3 && spinIndex2 == 2 && spinIndex3 == 0 && spinIndex4 == 1) {
                foldedButton.setEnabled(true);

            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transa);
                overlayButton2.startAnimation(anim);
                hintTimer.start();
                invertState = 0;
                invertorView.setRotation(-45f);
                invertorView.setEnabled(false);

        }
    }
    /**
     * Matches the picker code 6-0-5-3. It enables the open button with its pass background and
     * starts the transb animation and FoldedPaperTimer for overlayButton1. The switch is set
     * upright at 0 degrees while invertState returns to 0.
     */
    public final void checkSecondLock() {
        if (pickerValue1 == 6 && pickerValue2 == 0 && pickerValue3 == 5 && pickerValue4 == 3) {
                    openButton.setBackgroundResource(R.drawable.btn_pass);
            openButton.setEnabled(true);



            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.transb);
                overlayButton1.startAnimation(anim);
                paperTimer.start();
                invertState = 0;
                invertorView.setRotation(0f);


        }
    }

    /**
     * Fires once, 2000 ms after checkSecondLock starts it. Ticks are ignored.
     */
    public final class FoldedPaperTimer extends CountDownTimer {
        public FoldedPaperTimer() {
            super(2000, 1000);
        }


        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            // Moves overlayButton1 off to x = -200 and puts the paper back in its folded state.
            overlayButton1.setX(-200f);
            foldedImage.setVisibility(View.INVISIBLE);
            foldedButton.setBackgroundResource(R.drawable.folded_paper);
            foldedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires once, 2000 ms after checkFirstLock starts it. It only moves overlayButton2 off to x =
     * -200.
     */
    public final class HintFadeTimer extends CountDownTimer {
        public HintFadeTimer() {
            super(2000, 1000);
        }


        @Override
        public final void onTick(long millisUntilFinished) {
        }

        @Override
        public final void onFinish() {
            overlayButton2.setX(-200f);

        }
    }
    //---------------------------CountDownTimer
    public final class LevelEndTimer extends CountDownTimer {
        /**
         * Fires once, 2000 ms after finishLevel. Its onFinish builds the end dialog.
         */
        public LevelEndTimer() {
            super(2000, 1000);
        }


        @Override
        public final void onTick(long millisUntilFinished) {
        }

        /**
         * Chooses dialog3 for a solved level or dialog_levelskip for a hammer skip, and saves the
         * matching flag under "edFs60". Exactly one branch runs, because hammerUsed is only ever 0
         * or 1.
         */
        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela60.this);
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs60", levelSkipFlag);
                edit.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("edFs60", levelSkipFlag);
                edit.apply();

            }

            dialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch closes this dialog. The player must choose the
            // next level or the main screen.
            dialog.setCancelable(false);
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button na = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            //----------------------------------Yes
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same pattern as the video button. A ready ad is shown after 500 ms before
                    // moving on to Levela61; with no ad, the activity moves on at once.
                    final boolean adReady = interstitialAd != null;
                    new Handler().postDelayed(new Runnable(){
                        public void run(){
                            if (adReady && interstitialAd != null) {
                                interstitialAd.show(Levela60.this);
                                Intent intent = new Intent(getApplicationContext(), Levela61.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (!adReady) {
                        Intent intent = new Intent(getApplicationContext(), Levela61.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            //--------------------------------No
            na.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes this level, so back does not return to
                    // the solved puzzle.
                    Intent intent= new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Cancelling levelEndTimer stops its onFinish from building a dialog after the activity is
     * gone. Releasing the pool frees the loaded sounds.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        levelEndTimer.cancel();
        soundPool.release();
    }

    /**
     * Left empty so the system back action does nothing. The activity is left only through
     * backButton or the end dialog.
     */
    @Override
    public final void onBackPressed() {
    }
}
