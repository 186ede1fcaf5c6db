/*
 * Runs one drag-and-spell level: five letter views are dragged into six slots, and each drop into
 * an empty slot records where that letter landed and calls checkWin. When checkWin finds the
 * required placement, or when a hammer is spent, onLevelComplete locks the screen, saves progress
 * to the default SharedPreferences and starts ResultTimer. ResultTimer's onFinish shows an end
 * dialog that leads to Levela88 or MainActivity. Two hint buttons and a video button are tied to
 * interstitial or rewarded ads, and a rewarded ad can also refill the hammer count. Sounds play
 * only while the "dang" preference is true, and a win vibrates only while "activity_setting" is
 * true.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.ClipDescription;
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
import android.view.DragEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.AdLoadCallbackKg;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader87;
import app.ads.NoOpListenerG;
import app.ads.SoundAnimationUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * State lives in public fields that the anonymous listeners, the drag listener and ResultTimer
 * read and write, so onCreate must assign the views and preferences before any listener fires.
 */
public class Levela87 extends AppCompatActivity implements OnClickListener {
    /**
     * Container whose background switches to the opened_qf drawable on a win or a hammer use; on a
     * win checkWin also fades it in.
     */
    public LinearLayout qfLayout;
    public TextView titleText;
    /**
     * Hidden in onCreate; the first hint button shows it with l87a, and the second hint's reward
     * replaces that text with l87b.
     */
    public TextView hintTextView2;
    /**
     * 0 when the level ends by a correct placement, 1 when the hammer ended it; ResultTimer saves
     * it under "edFs87".
     */
    public int dialogKind = 0;
    public Button hintButton1;
    public Button hintButton2;
    /**
     * Opened with an ACTION_VIEW intent from youtubeButton, which stays disabled until the second
     * hint's reward arrives.
     */
    public String videoUrl = "https://youtube.com/shorts/EXAMPLE87";
    public Button youtubeButton;
    /**
     * One field shared by the hammer, hint and end dialogs; each new Dialog replaces it, so a
     * reward callback's dismiss() closes whichever dialog the field holds when the reward arrives.
     */
    public Dialog dialog;
    /**
     * Read again from "dang" (default true) before each sound, so a changed setting applies
     * without restarting the activity.
     */
    public Boolean soundOn;
    /**
     * 0 until the level has been finished once, then 1; loaded from and saved under "ggg87".
     */
    public int levelDone = 0;
    /**
     * Released in onDestroy, so no sound can be played after that point.
     */
    public SoundPool soundPool;
    /**
     * Sample ids returned by soundPool.load; each play() call uses volume 1 on both channels,
     * priority 0, no looping and normal rate.
     */
    public int winSound;
    public int clickSound;
    public int dangSound;
    /**
     * Set to 87 and saved under "fthw" only on the first completion.
     */
    public int completedLevel;
    /**
     * Vibrates for 400 ms on a win when "activity_setting" is true.
     */
    public Vibrator vibrator1;

    @Override
    public final void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the layout inflated there reads its resources
        // through the context returned by LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    public Button homeButton;
    public SharedPreferences prefs;
    /**
     * Same default store as prefs; prefs supplies "dang", while this one supplies
     * "activity_setting".
     */
    public SharedPreferences settingsPref;
    /**
     * Started by onLevelComplete and cancelled in onDestroy, so onFinish does not build a dialog
     * after the activity is gone.
     */
    public ResultTimer timer;
    /**
     * Spends one stored hammer to finish the level, or offers a rewarded ad when none is left.
     */
    public Button hammerButton;
    /**
     * Hammer count kept under "skp"; unlike "ggg87" and "edFs87", that key has no level number in
     * it.
     */
    public int hammerUsableCounter;
    /**
     * Set to 1 only by the hammer path; ResultTimer uses the dialog_levelskip layout when it is 1
     * and dialog3 when it is 0.
     */
    public int hammerUsed;
    /**
     * Assigned only in ResultTimer.onFinish, where it stores dialogKind.
     */
    public SharedPreferences levelPrefs;
    //To load Ads
    public InterstitialAd mInterstitialAd;
    /**
     * Neither ad field is loaded in this activity (mRewardedAd is only cleared here), so every
     * show below is guarded by a null check.
     */
    public RewardedAd mRewardedAd;
    /**
     * Six drop targets; a drop adds the letter only while the slot has no child view.
     */
    public LinearLayout northSlot1;
    public LinearLayout northSlot2;
    public LinearLayout northSlot3;
    public LinearLayout northSlot4;
    public LinearLayout northSlot5;
    public LinearLayout northSlot6;
    /**
     * Five draggable letters; the drop handler tells them apart by the view ids txtts1 to txtts5.
     */
    public TextView answerText1;
    public TextView answerText2;
    public TextView answerText3;
    public TextView answerText4;
    public TextView answerText5;

    /**
     * Flags that checkWin reads; each drop into an empty slot rewrites only the dragged letter's
     * flag. The "= 1" belongs to text5Slot alone, so text1Slot to text4Slot start at 0 and
     * text5Slot starts at 1.
     */
    public int text1Slot, text2Slot, text3Slot, text4Slot, text5Slot = 1;
    /**
     * Required by OnClickListener; onCreate gives each button its own anonymous listener and never
     * passes the activity itself, and the body is empty.
     */
    @Override
    public void onClick(View view) {

    }

    /**
     * With an empty body, Back does nothing, so the player leaves this screen through the home
     * button or the end dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a CountDownTimer that was never started has no effect, so this works whether
        // or not the level was finished.
        timer.cancel();
        soundPool.release();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev87);
        northSlot1 = findViewById(R.id.north1);
        northSlot2 = findViewById(R.id.north2);
        northSlot3 = findViewById(R.id.north3);
        northSlot4 = findViewById(R.id.north4);
        northSlot5 = findViewById(R.id.north5);
        northSlot6 = findViewById(R.id.north6);

        answerText1 = findViewById(R.id.txtts1);
        answerText2 = findViewById(R.id.txtts2);
        answerText3 = findViewById(R.id.txtts3);
        answerText4 = findViewById(R.id.txtts4);
        answerText5 = findViewById(R.id.txtts5);

        // touchDragListener and dragElementListener are field initializers, so they already exist
        // here even though they are declared further down.
        answerText1.setOnTouchListener(touchDragListener);
        answerText2.setOnTouchListener(touchDragListener);
        answerText3.setOnTouchListener(touchDragListener);
        answerText4.setOnTouchListener(touchDragListener);
        answerText5.setOnTouchListener(touchDragListener);

        // All six slots share one drag listener, which identifies the slot by comparing the view
        // reference against each northSlot field.
        northSlot1.setOnDragListener(dragElementListener);
        northSlot2.setOnDragListener(dragElementListener);
        northSlot3.setOnDragListener(dragElementListener);
        northSlot4.setOnDragListener(dragElementListener);
        northSlot5.setOnDragListener(dragElementListener);
        northSlot6.setOnDragListener(dragElementListener);
        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        titleText = findViewById(R.id.level_title2);
        hintTextView2 = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video stays locked until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);
        homeButton = findViewById(R.id.hint);
        hintTextView2.setVisibility(View.INVISIBLE);
        //admob
        MobileAds.initialize(this, new NoOpListenerG());



        //admob Rewarded Video Ads
        AdRequest adRequest7 = new AdRequest.Builder().build();
        // Each button that shows an ad checks the matching field for null when it is about to
        // show, so the buttons work before any load completes.
        RewardedAd.load(this,getString(R.string.reward_hammer), adRequest7, new AdLoadCallbackKg(this));

        //admob Interstitial Ads
        AdRequest adRequest8 = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.InterID), adRequest8, new InterstitialLoader87(this));


        //admobbanner
        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adReques = new AdRequest.Builder().build();
        mAdView.loadAd(adReques);
        prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator1 = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);
        // Level Done?
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg87", 0);
        titleText.setText(R.string.le87);
        // Created now but started only by onLevelComplete.
        timer = new ResultTimer();
        AudioAttributes audioAttrib = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttrib);
        soundPool.load(this, R.raw.metal_s, 1);
        // winSound also plays when a hammer is used, clickSound plays on button presses, and
        // dangSound plays on every drop.
        winSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.box_fall, 1);
        dangSound = soundPool.load(this, R.raw.metal_s, 1);
        //button init and it's counters
        hammerUsableCounter = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        // Passes the current count and the hammer button to ButtonTextWriter, and this is repeated
        // after every change to the count.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerUsableCounter, hammerButton);

        homeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundOn = prefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1f, 1f, 0, 0, 1);

                }
                // finish() follows startActivity, so this level is taken off the back stack while
                // MainActivity opens.
                Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(myIntent);

                finish();
            }
        });
        hammerButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // With at least one hammer the level is finished outright; otherwise a dialog
                // offers a rewarded ad for more.
                if (hammerUsableCounter >= 1) {
                    soundOn = prefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(winSound, 1f, 1f, 0, 0, 1);

                    }
                    // Decremented before onLevelComplete so that method stores the reduced count
                    // under "skp"; for example, 2 becomes 1 and 1 is saved.
                    hammerUsableCounter -= 1;

                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerUsableCounter, hammerButton);

                    onLevelComplete();
                    qfLayout.setBackgroundResource(R.drawable.opened_qf);
                    // Assigned after onLevelComplete has started the timer; this still works
                    // because onFinish reads hammerUsed only two seconds later.
                    hammerUsed = 1;
                } else if (hammerUsableCounter <= 0) {
                    dialog = new Dialog(Levela87.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    // Touching outside does not close it; only the no button or a reward dismisses
                    // it.
                    dialog.setCanceledOnTouchOutside(false);
                    Button yes = dialog.findViewById(R.id.bale);
                    Button no = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    yes.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Both this delayed runnable and the immediate block below try to show
                            // the rewarded ad. The immediate block sets mRewardedAd to null right
                            // after show(), so 500 ms later the runnable finds null unless the
                            // field has been set again meanwhile.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
//                            REWARD VIDEO ADS Trigger
                                    if (mRewardedAd != null) {

                                        mRewardedAd.show(Levela87.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                //Give hammer
                                                hammerUsableCounter = rewardItem.getAmount();
                                                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                                                preferencesEditor.putInt("skp", hammerUsableCounter);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerUsableCounter, hammerButton, preferencesEditor);
                                                dialog.dismiss();
                                                Toast.makeText(
                                                        getApplicationContext(),
                                                        "you get 1 Hammer",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            //                    REWAARD VIDEO ADD Trigger
                            if (mRewardedAd != null) {

                                mRewardedAd.show(Levela87.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        //Give hammer
                                        hammerUsableCounter = rewardItem.getAmount();
                                        // The line above replaces the count with the reward amount
                                        // instead of adding to it: with 0 hammers and an amount of
                                        // 1, the count becomes 1. The editor holding "skp" is then
                                        // passed to UiLogHelper.updateCounterButton along with the
                                        // count and the button.
                                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
                                        preferencesEditor.putInt("skp", hammerUsableCounter);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerUsableCounter, hammerButton, preferencesEditor);
                                        dialog.dismiss();
                                        Toast.makeText(
                                                getApplicationContext(),
                                                "you get 1 Hammer",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Set to null right after show(), so later null checks on this
                                // screen treat the ad as gone.
                                mRewardedAd = null;
                            }
                        }
                    });

                    no.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        hintButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                soundOn = prefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1f, 1f, 0, 0, 1);

                }
                //Admob Intrestial Ad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Levela87.this);

                            // Repeats the hint reveal that the click handler already performed
                            // below; applying the same text and visibility a second time leaves
                            // the screen unchanged.
                            hintTextView2.setVisibility(View.VISIBLE);
                            hintTextView2.setText(R.string.l87a);
                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // The hint appears right away, before the delayed runnable runs, so it does not
                // depend on an interstitial being loaded.
                hintTextView2.setVisibility(View.VISIBLE);
                hintTextView2.setText(R.string.l87a);
                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);
                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);
            }
        });
        hintButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reassigns the shared dialog field, so the reward callback below dismisses this
                // dialog unless another one replaced it first.
                dialog = new Dialog(Levela87.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button yes = dialog.findViewById(R.id.bale);
                Button no = dialog.findViewById(R.id.naxer);
                dialog.show();
                yes.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundOn = prefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSound, 1f, 1f, 0, 0, 1);

                        }
                        // Here the rewarded ad is shown only from the delayed runnable, and
                        // mRewardedAd is not set to null afterwards.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
//                            REWAARD VIDEO ADD Trigger
                                if (mRewardedAd != null) {

                                    mRewardedAd.show(Levela87.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward unlocks the video: l87b replaces the
                                            // first hint, the second hint button stops taking
                                            // taps, and youtubeButton is enabled with a new
                                            // background.
                                            hintTextView2.setText(R.string.l87b);
                                            hintButton2.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),
                                                            R.string.dugmay_youtube,
                                                            Toast.LENGTH_SHORT)
                                                    .show();
                                            rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // When no ad is loaded the dialog stays open, so the player
                                    // can press yes again or choose no.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }, 500);
                    }

                });
                no.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        youtubeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                soundOn = prefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1f, 1f, 0, 0, 1);

                }
                //Admob Intrestial Ad
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Levela87.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Without a loaded ad the video opens immediately; otherwise the runnable opens it.
                if (mInterstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }

    /**
     * Ends the level whether by a correct placement or a hammer. Turning off clickability and
     * removing the letters' touch listeners stops new taps and drags during the two seconds before
     * ResultTimer's dialog appears.
     */
    public final void onLevelComplete() {
        homeButton.setClickable(false);
        hintButton1.setClickable(false);
        hintButton2.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        answerText1.setClickable(false);
        answerText2.setClickable(false);
        answerText3.setClickable(false);
        answerText4.setClickable(false);
        answerText5.setClickable(false);
        for (TextView answerText : new TextView[]{answerText1, answerText2, answerText3, answerText4, answerText5}) {
            answerText.setOnTouchListener(null);
        }
        // Only the first completion writes 87 under "fthw"; a replay, where levelDone was loaded
        // as 1, leaves that key alone.
        if (levelDone == 0) {
            int fs = 87;
            completedLevel = fs;
            SharedPreferences.Editor levelEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            levelEditor.putInt("fthw", completedLevel);
            levelEditor.apply();
        }
        levelDone = 1;
        // Marks the level done both in memory and under "ggg87".
        SharedPreferences.Editor doneEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        doneEditor.putInt("ggg87", levelDone);
        doneEditor.apply();
        // The hammer count is saved here too, which is how the hammer path's decrement reaches
        // storage.
        SharedPreferences.Editor hammerEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        hammerEditor.putInt("skp", hammerUsableCounter);
        hammerEditor.apply();
        // Starts the two-second countdown whose onFinish shows the end dialog.
        timer.start();
    }

    public final void checkWin() {
        // A win needs text1Slot and text4Slot both at 1 and the other three flags at 0. Starting
        // from 0,0,0,0,1: letter 4 dropped in slot 1 makes validate 1; letter 1 dropped in slot 3
        // makes it 2, but text5Slot is still 1; dropping letter 5 into any empty slot other than
        // slot 5 clears it, and that drop's checkWin wins.
        int validate = text1Slot + text4Slot;
        // The non-short-circuit & evaluates all four comparisons, but they are plain int tests, so
        // the result is the same as with &&.
        if (validate == 2 & text2Slot == 0 & text3Slot == 0 & text5Slot == 0) {
            soundOn = prefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(winSound, 1f, 1f, 0, 0, 1);

            }
            // Vibration is opt-in: "activity_setting" defaults to false.
            if (PrefsHelper.getBoolean(settingsPref, "activity_setting", false)) {
                vibrator1.vibrate(400);
            }

            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
            qfLayout.setBackgroundResource(R.drawable.opened_qf);
            qfLayout.startAnimation(fadeIn);
            // onLevelComplete runs last, after the background and fade-in are set.
            onLevelComplete();

        }
    }

    public TouchDragListener touchDragListener = new TouchDragListener();

    //Drag listener
    public View.OnDragListener dragElementListener = new View.OnDragListener() {

        // v is the slot receiving the event. Returning true for ACTION_DRAG_STARTED keeps the slot
        // receiving the rest of this drag's events, including ACTION_DROP.
        @Override
        public boolean onDrag(View v, DragEvent event) {
            final int action = event.getAction();

            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    event.getClipDescription()
                            .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    v.invalidate();
                    return true;
                case DragEvent.ACTION_DRAG_ENTERED:
                    v.invalidate();
                    return true;
                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    v.invalidate();
                    return true;
                case DragEvent.ACTION_DROP:
                    // The drop sound plays for every drop, including one refused because the slot
                    // is occupied.
                    soundOn = prefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(dangSound, 1f, 1f, 0, 0, 1);

                    }
                    event.getClipData().getItemAt(0);

                    v.invalidate();
                    // The local state is the dragged letter passed in by TouchDragListener; its
                    // parent is either its starting container or the slot it was dropped into
                    // last.
                    View view = (View) event.getLocalState();
                    ViewGroup owner = (ViewGroup) view.getParent();
                    LinearLayout northSlot = (LinearLayout) v;

                    int numberOfChild = northSlot.getChildCount(); // number of childs

                    // Removing the letter from owner empties any slot it previously held, so that
                    // slot can take another letter. VISIBLE undoes the hiding done when the drag
                    // started.
                    if (numberOfChild == 0) {
                        owner.removeView(view);
                        northSlot.addView(view);
                        view.setVisibility(View.VISIBLE);
                    }
                    if (numberOfChild > 1) {
                        owner.cancelDragAndDrop();
                    }
                    // An occupied slot keeps its letter: the drop still returns true, but no flag
                    // changes and checkWin is not called.
                    if (numberOfChild != 0) {
                        return true;
                    }
                    // Each letter scores 1 only in its target slot and 0 in any other slot
                    int text1 = view.getId() == R.id.txtts1 & v == northSlot1 ? 1 : 0;
                    int text2 = view.getId() == R.id.txtts2 & v == northSlot1 ? 1 : 0;
                    int text3 = view.getId() == R.id.txtts3 & v == northSlot1 ? 1 : 0;
                    int text4 = view.getId() == R.id.txtts4 & v == northSlot1 ? 1 : 0;
                    int text5 = view.getId() == R.id.txtts5 & v == northSlot1 ? 1 : 0;
                    // The dragged view matches exactly one id and v is exactly one slot, so across
                    // the six blocks at most one flag is written and checkWin runs at most once
                    // per drop.
                    if (text1 != 0) {
                        text1Slot = 0;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 0;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 0;
                        checkWin();
                    }
                    if (text4 != 0) {
                        // Slot 1 sets letter 4's flag to 1 and clears the flag of any other letter
                        // dropped there.
                        text4Slot = 1;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 0;
                        checkWin();
                    }
                    // Slot 2 clears the flag of whichever letter lands in it. A flag changes only
                    // when that same letter is dropped into an empty slot; dragging a letter out
                    // of a slot does not reset anything.
                    text1 = view.getId() == R.id.txtts1 & v == northSlot2 ? 1 : 0;
                    text2 = view.getId() == R.id.txtts2 & v == northSlot2 ? 1 : 0;
                    text3 = view.getId() == R.id.txtts3 & v == northSlot2 ? 1 : 0;
                    text4 = view.getId() == R.id.txtts4 & v == northSlot2 ? 1 : 0;
                    text5 = view.getId() == R.id.txtts5 & v == northSlot2 ? 1 : 0;
                    if (text1 != 0) {
                        text1Slot = 0;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 0;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 0;
                        checkWin();
                    }
                    if (text4 != 0) {
                        text4Slot = 0;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 0;
                        checkWin();
                    }
                    text1 = view.getId() == R.id.txtts1 & v == northSlot3 ? 1 : 0;
                    text2 = view.getId() == R.id.txtts2 & v == northSlot3 ? 1 : 0;
                    text3 = view.getId() == R.id.txtts3 & v == northSlot3 ? 1 : 0;
                    text4 = view.getId() == R.id.txtts4 & v == northSlot3 ? 1 : 0;
                    text5 = view.getId() == R.id.txtts5 & v == northSlot3 ? 1 : 0;
                    if (text1 != 0) {
                        // Slot 3 sets letter 1's flag to 1 and clears the flag of any other letter
                        // dropped there.
                        text1Slot = 1;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 0;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 0;
                        checkWin();
                    }
                    if (text4 != 0) {
                        text4Slot = 0;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 0;
                        checkWin();
                    }
                    // Slot 4 clears the flag of whichever letter lands in it.
                    text1 = view.getId() == R.id.txtts1 & v == northSlot4 ? 1 : 0;
                    text2 = view.getId() == R.id.txtts2 & v == northSlot4 ? 1 : 0;
                    text3 = view.getId() == R.id.txtts3 & v == northSlot4 ? 1 : 0;
                    text4 = view.getId() == R.id.txtts4 & v == northSlot4 ? 1 : 0;
                    text5 = view.getId() == R.id.txtts5 & v == northSlot4 ? 1 : 0;
                    if (text1 != 0) {
                        text1Slot = 0;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 0;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 0;
                        checkWin();
                    }
                    if (text4 != 0) {
                        text4Slot = 0;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 0;
                        checkWin();
                    }
                    // Slot 5 sets the flags of letters 2, 3 and 5 to 1, and any one of those
                    // blocks a win; letters 1 and 4 dropped here get their flags cleared.
                    text1 = view.getId() == R.id.txtts1 & v == northSlot5 ? 1 : 0;
                    text2 = view.getId() == R.id.txtts2 & v == northSlot5 ? 1 : 0;
                    text3 = view.getId() == R.id.txtts3 & v == northSlot5 ? 1 : 0;
                    text4 = view.getId() == R.id.txtts4 & v == northSlot5 ? 1 : 0;
                    text5 = view.getId() == R.id.txtts5 & v == northSlot5 ? 1 : 0;
                    if (text1 != 0) {
                        text1Slot = 0;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 1;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 1;
                        checkWin();
                    }
                    if (text4 != 0) {
                        text4Slot = 0;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 1;
                        checkWin();
                    }
                    // Slot 6 clears the flag of whichever letter lands in it.
                    text1 = view.getId() == R.id.txtts1 & v == northSlot6 ? 1 : 0;
                    text2 = view.getId() == R.id.txtts2 & v == northSlot6 ? 1 : 0;
                    text3 = view.getId() == R.id.txtts3 & v == northSlot6 ? 1 : 0;
                    text4 = view.getId() == R.id.txtts4 & v == northSlot6 ? 1 : 0;
                    text5 = view.getId() == R.id.txtts5 & v == northSlot6 ? 1 : 0;
                    if (text1 != 0) {
                        text1Slot = 0;
                        checkWin();
                    }
                    if (text2 != 0) {
                        text2Slot = 0;
                        checkWin();
                    }
                    if (text3 != 0) {
                        text3Slot = 0;
                        checkWin();
                    }
                    if (text4 != 0) {
                        text4Slot = 0;
                        checkWin();
                    }
                    if (text5 != 0) {
                        text5Slot = 0;
                        checkWin();
                    }
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Delays the end dialog by 2000 ms; the 1000 ms tick does nothing.
     */
    public final class ResultTimer extends CountDownTimer {
        public ResultTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // You dont use this one
        }

        @Override
        public final void onFinish() {
            // Reassigns the shared dialog field, replacing any hint or hammer dialog it held.
            dialog = new Dialog(Levela87.this);
            // hammerUsed is only ever 0 or 1, so exactly one of the two branches picks the layout
            // and stores dialogKind.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                dialogKind = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs87", dialogKind);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogKind = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs87", dialogKind);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // Neither a touch outside nor Back closes this dialog, so the player must choose the
            // next level or home.
            dialog.setCancelable(false);
            // Both layouts must contain the bale and naxer buttons, or the listener calls below
            // throw on a null button.
            Button yes = dialog.findViewById(R.id.bale);
            Button no = dialog.findViewById(R.id.naxer);
            dialog.show();
            yes.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens Levela88 and finishes this level; dismiss() then closes the dialog
                    // window.
                    Intent myIntent = new Intent(getApplicationContext(), Levela88.class);
                    startActivity(myIntent);
                    finish();
                    dialog.dismiss();
                }
            });
            no.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes this level, the same way the home
                    // button does.
                    Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(myIntent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
}
