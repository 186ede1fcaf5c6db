/*
 * Runs one puzzle level as an activity. Four tappable symbol views each cycle through five
 * operator symbols, and every tap checks whether the current combination is the solution. Solving
 * the puzzle, or spending a saved hammer, calls completeLevel. That method saves progress and the
 * hammer count to the default SharedPreferences and starts a two-second CompletionTimer, whose
 * finish offers the next level or the main menu. Rewarded ads refill hammers or unlock a second
 * hint and a video button, and interstitial ads are shown before the first hint, the video and the
 * next level, each through a Handler delayed by 500 ms.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.InterstitialLoadCallback04;
import app.ads.Levela53RewardLoader;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import androidx.activity.e_2;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity itself is the click listener only for the four symbol views; every other button
 * gets its own anonymous listener in onCreate.
 */
public class Levela53 extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Opened with an ACTION_VIEW intent by the video button, so whichever app handles the URI
     * plays it.
     */
    public String videoUrl ="https://youtube.com/shorts/EXAMPLE_VIDEO";
    public Dialog dialog;
    public Button menuButton, youtubeButton, hammerButton;
    public SoundPool soundPool;
    public int beepSoundId, winSoundId, waterSoundId;
    /**
     * hammerCount mirrors the "skp" preference; levelMarker is only ever set to 53, inside
     * completeLevel.
     */
    public int hammerCount,levelMarker;
    public Vibrator vibrator;
    public SharedPreferences vibrationPrefs, soundPrefs,editPrefs;

    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * Stays 0 unless a hammer was spent here, and CompletionTimer.onFinish reads it to pick which
     * completion dialog to show.
     */
    public int hammerUsed;
    /**
     * levelCompleted mirrors the "ggg53" preference, where 0 means this level has not been
     * completed before; levelSkipFlag records which completion dialog was shown.
     */
    public int levelSkipFlag = 0,levelCompleted=0;
    /**
     * Re-read from the "dang" preference before every sound, so a changed setting applies to the
     * next sound without a restart.
     */
    public Boolean  soundEnabled;
    public CompletionTimer completionTimer;

    // Puzzle
    public TextView symbolView1, symbolView2, symbolView3, symbolView4;
    /**
     * Each index selects a symbol from the cycle "=", "*", "/", "+", "-" (0 to 4) for its view.
     */
    public int symbolIndex1, symbolIndex2, symbolIndex3, symbolIndex4;
    public AlphaAnimation fadeAnimation;
    public TextView levelTitleView, hintTextView;
    public Button hintRevealButton, watchHintButton;
    public LinearLayout backgroundLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev53);

        // Puzzle inits
        symbolView1 = findViewById(R.id.text1);
        symbolView2 = findViewById(R.id.text2);
        symbolView3 = findViewById(R.id.text3);
        symbolView4 = findViewById(R.id.text4);


        symbolView1.setOnClickListener(this);
        symbolView2.setOnClickListener(this);
        symbolView3.setOnClickListener(this);
        symbolView4.setOnClickListener(this);


        // Starting indices decide how many taps reach the solution 2,0,4,1: view 1 needs 2 taps
        // (0→1→2), view 2 needs 4 (1→2→3→4→0), view 3 needs 2 (2→3→4) and view 4 needs 3
        // (3→4→0→1).
        symbolIndex1 = 0;
        symbolIndex2 = 1;
        symbolIndex3 = 2;
        symbolIndex4 = 3;


        hintRevealButton = findViewById(R.id.hint1);
        watchHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        // Fades from 20% to full opacity over 500 ms after a 1000 ms delay, and setFillAfter keeps
        // the final opacity once it ends.
        fadeAnimation = new AlphaAnimation(0.2f, 1.0f);
        fadeAnimation.setDuration(500);
        fadeAnimation.setStartOffset(1000);
        fadeAnimation.setFillAfter(true);
        levelTitleView = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);

        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // Stays disabled until a rewarded ad is watched for the second hint, which enables it.
        youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint);

        // INVISIBLE rather than GONE keeps the hint's space in the layout until the first hint is
        // revealed.
        hintTextView.setVisibility(View.INVISIBLE);


        //ads
        // Initialize MobileAds SDK
        MobileAds.initialize(this, new NoOpCallback1());

        //Loading Reward ADD
        AdRequest.Builder reward_wallB9 = new AdRequest.Builder();
        AdRequest rewardAdRequest = reward_wallB9.build();
        // Starts loading the rewarded ad; the result goes to Levela53RewardLoader, which receives
        // this activity. Every later use only null-checks the rewardedAd field.
        RewardedAd.load(this,getString(R.string.reward_hammer), rewardAdRequest, new Levela53RewardLoader(this));


        //ad interrestitalload
        AdRequest.Builder interAdBuilderB9 = new AdRequest.Builder();
        AdRequest adRequestB9 = interAdBuilderB9.build();
        // Starts loading the interstitial; the load callback also receives this activity, and the
        // hint, video and next-level buttons only null-check interstitialAd.
        InterstitialAd.load(this,
                getString(R.string.InterID),
                adRequestB9, new InterstitialLoadCallback04(this));



        // The banner is looked up as AdView and handled as BaseAdView, the type that declares
        // loadAd.
        BaseAdView adViewB9 = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adViewB9a = new AdRequest.Builder();
        AdRequest adRequestB9a = adViewB9a.build();
        adViewB9.loadAd(adRequestB9a);


        // Preferences
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Get saved data
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // Read once here; completeLevel relies on it to write the "fthw" marker only on a first
        // completion.
        levelCompleted = pref.getInt("ggg53", 0);


        levelTitleView.setText(R.string.le53);

        // Created once and started only by completeLevel; onDestroy cancels it.
        completionTimer = new CompletionTimer();

        // Initialize sounds
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);

        beepSoundId = soundPool.load(this, R.raw.beep, 1);
        winSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        // Only the beep, win and water sound ids are kept, and every play call below uses one of
        // these three.
        waterSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.box_fall, 1);
        soundPool.load(this, R.raw.box_fall, 1);


        // Restore hammer count
        SharedPreferences sharedPrefsB9 = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer count is shared by all levels through the "skp" key, and it is shown on
        // hammerButton through ButtonTextWriter, the same call used after a hammer is spent.
        hammerCount = sharedPrefsB9.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);



        // Navigation
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the water sound if enabled, then replaces this activity with MainActivity;
                // finish() removes the level from the back stack.
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);
                Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(homeIntent);
                finish();
            }
        });

        // Hammer button
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Spending a hammer skips the puzzle. The count is decremented before
                // completeLevel so that the reduced value is what completeLevel saves under "skp";
                // for example, 3 hammers become 2 on disk.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) soundPool.play(winSoundId, 1f, 1f, 0, 0, 1f);
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    // completeLevel runs before hammerUsed is set, but the timer it starts calls
                    // onFinish about 2 s later, after this handler has returned, so onFinish sees
                    // hammerUsed == 1 and shows the skip dialog.
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    hammerUsed=1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela53.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button ok = dialog.findViewById(R.id.bale);
                    Button close = dialog.findViewById(R.id.naxer);
                    dialog.show();
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Posts a second attempt to show the rewarded ad 500 ms later, on the
                            // main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela53.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem item) {
                                                // The reward amount replaces the count rather than
                                                // adding to it; since this branch only runs at zero
                                                // or below, an amount of 1 leaves exactly 1 hammer.
                                                hammerCount = item.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                // The editor already holding the new "skp" value is
                                                // handed to UiLogHelper.updateCounterButton together
                                                // with the button.
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }

                                }
                            }, 500);

                            // Runs at once on the click, before the posted runnable. It then
                            // clears rewardedAd, so when the runnable fires 500 ms later it finds
                            // the field null unless something has assigned it again in the
                            // meantime.
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela53.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        hammerCount = item.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardedAd = null;
                            }
                        }

                    });
                    // Closing the dialog leaves the hammer count at zero and the puzzle still
                    // playable.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // First hint
        hintRevealButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);


                //ads
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null)
                        {
                            interstitialAd.show(Levela53.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l53a);
                            hintRevealButton.setVisibility(View.GONE);
                            hintRevealButton.setEnabled(false);
                            watchHintButton.setEnabled(true);
                            watchHintButton.setVisibility(View.VISIBLE);

                        }
                        else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);


                // Applied at once regardless of ad state, so the first hint appears even when no
                // interstitial has loaded; hiding and disabling hintRevealButton means it works
                // only once.
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l53a);
                hintRevealButton.setVisibility(View.GONE);
                hintRevealButton.setEnabled(false);
                watchHintButton.setEnabled(true);
                watchHintButton.setVisibility(View.VISIBLE);
            }
        });

        // Second hint (watch ad)
        watchHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the shared dialog field, so a close button always dismisses the dialog
                // created most recently.
                dialog = new Dialog(Levela53.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button watch = dialog.findViewById(R.id.bale);
                Button maybeLater = dialog.findViewById(R.id.naxer);
                dialog.show();
                watch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela53.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem item) {
                                            // Earning the reward swaps in the second hint, makes
                                            // the hint button non-clickable and enables the video
                                            // button.
                                            hintTextView.setText(R.string.l53b);
                                            watchHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            item.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // Without a loaded rewarded ad the dialog stays open, so the
                                    // player can try again or press the second button to close it.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, 500);


                    }
                });
                maybeLater.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // Watch video
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) soundPool.play(waterSoundId, 1f, 1f, 0, 0, 1f);

                // When an interstitial is loaded, the runnable shows it and opens the video 500 ms
                // after the click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null)
                        {
                            interstitialAd.show(Levela53.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");

                        }
                        else {
                            Log.e("Ad pending","");
                        }
                    }
                }, 500);


                // With no interstitial loaded at click time, the video opens at once and the
                // posted runnable only logs.
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }


    // Solved when the symbols read "/", "=", "-", "*"
    public final void checkPuzzle() {
        // Matches the index combination directly rather than the displayed text.
        if (symbolIndex1 == 2 && symbolIndex2 == 0 && symbolIndex3 == 4 && symbolIndex4 == 1) {
            completeLevel();
            disableAllButtons();
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) soundPool.play(winSoundId, 1f, 1f, 0, 0, 1f);

            // Vibration is opt-in: the "activity_setting" value is read through PrefsHelper with a
            // default of false.
            if (PrefsHelper.getBoolean(vibrationPrefs, "activity_setting", false)) {
                vibrator.vibrate(100);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every symbol tap plays the beep when sound is enabled, before the symbol advances.
        soundEnabled = soundPrefs.getBoolean("dang", true);
        if (soundEnabled) soundPool.play(beepSoundId, 1f, 1f, 0, 0, 1f);

        // The index is incremented first and then mapped to text. Past 4 it wraps back to 0, so
        // tapping a view showing "-" (index 4) gives 5, which resets to 0 and shows "=".
        if (view == symbolView1) {
            symbolIndex1++;
            if (symbolIndex1 == 0) symbolView1.setText("=");
            if (symbolIndex1 == 1) symbolView1.setText("*");
            if (symbolIndex1 == 2) symbolView1.setText("/");
            if (symbolIndex1 == 3) symbolView1.setText("+");
            if (symbolIndex1 == 4) symbolView1.setText("-");
            if (symbolIndex1 > 4) {
                symbolIndex1 = 0;
                symbolView1.setText("=");
            }
            String rr = symbolView1.getText().toString();

            // The check runs after every tap, so the level completes on the exact tap that forms
            // 2,0,4,1.
            checkPuzzle();
        }

        if (view == symbolView2) {
            symbolIndex2++;
            if (symbolIndex2 == 0) symbolView2.setText("=");
            if (symbolIndex2 == 1) symbolView2.setText("*");
            if (symbolIndex2 == 2) symbolView2.setText("/");
            if (symbolIndex2 == 3) symbolView2.setText("+");
            if (symbolIndex2 == 4) symbolView2.setText("-");
            if (symbolIndex2 > 4) {
                symbolIndex2 = 0;
                symbolView2.setText("=");
            }
            String rr = symbolView2.getText().toString();

            checkPuzzle();
        }

        if (view == symbolView3) {
            symbolIndex3++;
            if (symbolIndex3 == 0) symbolView3.setText("=");
            if (symbolIndex3 == 1) symbolView3.setText("*");
            if (symbolIndex3 == 2) symbolView3.setText("/");
            if (symbolIndex3 == 3) symbolView3.setText("+");
            if (symbolIndex3 == 4) symbolView3.setText("-");
            if (symbolIndex3 > 4) {
                symbolIndex3 = 0;
                symbolView3.setText("=");
            }
            String rr = symbolView3.getText().toString();

            checkPuzzle();
        }


        if (view == symbolView4) {
            symbolIndex4++;
            if (symbolIndex4 == 0) symbolView4.setText("=");
            if (symbolIndex4 == 1) symbolView4.setText("*");
            if (symbolIndex4 == 2) symbolView4.setText("/");
            if (symbolIndex4 == 3) symbolView4.setText("+");
            if (symbolIndex4 == 4) symbolView4.setText("-");
            if (symbolIndex4 > 4) {
                symbolIndex4 = 0;
                symbolView4.setText("=");
            }
            String rr = symbolView4.getText().toString();
            checkPuzzle();
        }

    }

    /**
     * Uses setClickable(false), so the views keep their normal look but ignore taps; together with
     * the empty onBackPressed, the player can only leave through the completion dialog.
     */
    public final void disableAllButtons() {
        menuButton.setClickable(false);
        hintRevealButton.setClickable(false);
        watchHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        symbolView1.setClickable(false);
        symbolView2.setClickable(false);
        symbolView3.setClickable(false);
        symbolView4.setClickable(false);
    }

    public final void completeLevel() {
        disableAllButtons();
        // The "fthw" marker is written as 53 only on the first completion; when a replay starts
        // with "ggg53" already 1, it is left untouched.
        if(levelCompleted==0) {
            levelMarker = 53;
            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt("fthw", levelMarker).apply();
        }

        // Marks the level as done in memory and under "ggg53", so the next launch of this level
        // starts with levelCompleted == 1.
        levelCompleted=1;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor mEditor = mPrefs.edit();
        mEditor.putInt("ggg53", levelCompleted).apply();

        SharedPreferences manPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor mEditor2 = manPrefs.edit();
        // Saves the current hammer count, which is already decremented when this call comes from
        // the hammer button.
        mEditor2.putInt("skp", hammerCount).apply();

          // All saving happens before the timer starts, so the values are written even if the
          // player leaves before the dialog appears.
          completionTimer.start();

    }

    @Override
    public final void attachBaseContext(Context newBase){
        // The context returned by LocaleWrapper.wrap becomes this activity's base, so resource and
        // string lookups go through it.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Leaving the body empty ignores the back key, so the level is exited only through the menu
     * button or the completion dialog.
     */
    @Override
    public final void onBackPressed() {
        // Don't call the super method
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops a pending onFinish from building a dialog after the activity
        // is destroyed; releasing the SoundPool frees its loaded sounds.
        completionTimer.cancel();
        soundPool.release();
    }


    /**
     * Counts down 2000 ms with 1000 ms ticks; onTick does nothing, so the only effect is the
     * dialog built in onFinish.
     */
    public final class CompletionTimer extends CountDownTimer {
        public CompletionTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela53.this);
            // hammerUsed picks the layout: dialog3 after solving, dialog_levelskip after a hammer
            // skip. Either way, the matching 0 or 1 is stored under "edFs53".
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                levelSkipFlag = 0;
                editPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = editPrefs.edit();
                editor.putInt("edFs53", levelSkipFlag);
                editor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                levelSkipFlag = 1;
                editPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = editPrefs.edit();
                editor.putInt("edFs53", levelSkipFlag);
                editor.apply();
            }
            // Neither an outside touch nor back can close this dialog, so the player must choose
            // next level or home.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button next = dialog.findViewById(R.id.bale);
            Button home = dialog.findViewById(R.id.naxer);
            dialog.show();
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same pattern as the video button: with an interstitial loaded, the ad is
                    // shown and Levela54 starts 500 ms after the tap.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null)
                            {
                                interstitialAd.show(Levela53.this);
                                Intent next = new Intent(getApplicationContext(), Levela54.class);
                                startActivity(next);
                                finish();
                                dialog.dismiss();

                            }
                        }
                    }, 500);

                    // With no interstitial at tap time, Levela54 starts immediately; finish()
                    // keeps this level off the back stack.
                    if (interstitialAd == null) {
                        Intent next = new Intent(getApplicationContext(), Levela54.class);
                        startActivity(next);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns to MainActivity and finishes this level without showing an ad.
                    Intent home= new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(home);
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
