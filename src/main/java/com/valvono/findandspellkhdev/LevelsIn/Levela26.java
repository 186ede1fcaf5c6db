/*
 * Runs one puzzle level in which nine bulb buttons each switch a fixed group of bulbs between lit
 * and unlit, and the level is solved once all nine are lit. Every click that lights a bulb calls
 * onPuzzleSolved, which checks all nine flags; solving, or spending a hammer, goes through
 * markLevelCompleted, which saves progress to the default SharedPreferences and starts
 * SolvedTimer. SolvedTimer's onFinish then shows a level-end dialog that leads to Levela27 or
 * MainActivity. Hints, the video link and hammer refills are tied to rewarded and interstitial
 * ads, each checked for null and mostly shown after a 500 ms delay. State shared across the
 * callbacks includes hammerCount, hammerUsed, the reused dialog field and the preference keys
 * "skp", "ggg26", "fthw" and "edFs26".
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.BetaInterstitialLoader;
import app.ads.BetaRewardedLoader;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * The activity is itself the click listener for the nine bulbs, so onClick below handles only bulb
 * taps; every other button gets its own anonymous listener in onCreate.
 */
public class Levela26 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Boxed Boolean that each handler re-reads from the "dang" preference (default true) right
     * before playing a sound, so a change to that setting applies without restarting the level.
     */
    public Boolean soundEnabled;
    public SoundPool soundPool;
    /**
     * Sound IDs returned by SoundPool.load in onCreate; play takes these IDs, so they must be
     * assigned before any handler fires.
     */
    public int hammerSound,hintSound,bulbSound;
    /**
     * Each use of rewardAd and interstitialAd checks for null first; the loaders created in
     * onCreate are handed this activity, and the hammer dialog sets rewardAd back to null after
     * showing it.
     */
    public RewardedAd rewardAd;
    public InterstitialAd interstitialAd;
    /**
     * 0 while the level is being played normally and set to 1 once a hammer is spent;
     * SolvedTimer.onFinish reads it to pick the end dialog and the value stored under "edFs26".
     */
    public int hammerUsed;
    /**
     * In-memory copy of the "skp" preference; markLevelCompleted and the reward callbacks write it
     * back to that key.
     */
    public int hammerCount;
    /**
     * settingsPrefs and activitySettingPrefs both come from the default SharedPreferences, so they
     * read the same store under different keys ("dang" for sound, "activity_setting" for
     * vibration).
     */
    public SharedPreferences activitySettingPrefs;
    public Vibrator vibrator;
    public SharedPreferences settingsPrefs;
    /**
     * One field shared by the hammer dialog, the second-hint dialog and the level-end dialog; each
     * new dialog replaces the previous reference, and the reward callbacks dismiss whatever the
     * field holds when the reward arrives.
     */
    public Dialog dialog;
    /**
     * Written to "edFs26" as 0 for a normal solve and 1 for a hammer skip.
     */
    public int skipState = 0;
    public LinearLayout qfLayout;
    public TextView levelTitle, hintText;
    public Button menuButton,youtubeButton,hint1Button,hint2Button,hammerButton;
    public Button bulb1,bulb2,bulb3,bulb4,bulb5,bulb6,bulb7,bulb8,bulb9;

    public SharedPreferences prefs;
    /**
     * Mirrors the "ggg26" preference: 0 until this level has been completed once, then 1.
     */
    public int levelDone = 0;
    /**
     * Created in onCreate, started only by markLevelCompleted and cancelled in onDestroy.
     */
    public SolvedTimer timer;
    /**
     * Only assigned, as 26, on a first completion, when it is written under "fthw".
     */
    public int levelNumber;
    public String videoUrl = "https://youtu.be/1mq3YGTM6Lk?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * One lit/unlit flag per bulb, all false when the activity starts; onClick flips them and
     * onPuzzleSolved requires all nine to be true.
     */
    public boolean bulbOn1,bulbOn2,bulbOn3,bulbOn4,bulbOn5,bulbOn6,bulbOn7,bulbOn8,bulbOn9;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or the lookups return
        // null.
        setContentView(R.layout.lev26);


        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qfLayout = findViewById(R.id.qflaka);
        hammerButton = findViewById(R.id.hammer);
        menuButton = findViewById(R.id.hint);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        // Stays disabled until the second hint's rewarded ad pays out, the only place in this
        // class that enables it.
        youtubeButton.setEnabled(false);

        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        menuButton = findViewById(R.id.hint);
        bulb1 = findViewById(R.id.ed1);
        bulb2 = findViewById(R.id.ed2);
        bulb3 = findViewById(R.id.ed3);
        bulb4 = findViewById(R.id.ed4);
        bulb5 = findViewById(R.id.ed5);
        bulb6 = findViewById(R.id.ed6);
        bulb7 = findViewById(R.id.ed7);
        bulb8 = findViewById(R.id.ed8);
        bulb9 = findViewById(R.id.ed9);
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


        // Rewarded ad
        MobileAds.initialize(this, new NoOpCallback1());
        // Requests a rewarded ad under the R.string.reward_hammer unit; both the hammer refill and
        // the second hint depend on it.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new BetaRewardedLoader(Levela26.this));
        // Interstitial ad
        AdRequest.Builder adRequestBuilde = new AdRequest.Builder();
        AdRequest adRequest1 = adRequestBuilde.build();
        // Requests an interstitial used by the first hint, the video button and the move to the
        // next level.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest1, new BetaInterstitialLoader(Levela26.this));

        ////banner ad
        BaseAdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
        AdRequest adRequests = adRequestBuilder1.build();
        // The banner loads on its own and nothing else in the class refers to it.
        mAdView.loadAd(adRequests);
        // Default SharedPreferences is the single store for every key this level reads or writes.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        activitySettingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        SharedPreferences ggg = PreferenceManager.getDefaultSharedPreferences(this);


        levelTitle.setText(R.string.le26);

        // With 0 here, the first completion also writes "fthw"; when the level was already
        // completed, "fthw" is left unchanged.
        levelDone = ggg.getInt("ggg26", 0);

        // Building the timer here keeps the non-null timer that onDestroy cancels unconditionally.
        timer = new SolvedTimer();

            // A pool created from a helper with 2 and attributes built for sonification; hintText
            // and View.INVISIBLE are passed to the helper along with those attribute values.
            soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
            soundPool.load(this, R.raw.key_sound, 1);
            hammerSound= soundPool.load(this, R.raw.krdnaway_qfl, 1);
            hintSound= soundPool.load(this, R.raw.woda, 1);
            soundPool.load(this, R.raw.metal_s, 1);
            // Of the five loads only three IDs are kept: hammerSound (hammer and solve), hintSound
            // (menu, hints, video) and bulbSound (every bulb tap).
            bulbSound= soundPool.load(this, R.raw.chime, 1);

            // Defaults to 0 when "skp" has never been written, so on a fresh install the first
            // hammer tap opens the rewarded-ad dialog.
            hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
            ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

            // Hint button returns to the main screen
            menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sound is played before the activity switch, with finish() then closing
                    // this level so returning from MainActivity does not land here.
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hintSound, 1, 1, 0, 0, 1f);
                    }
                    Intent nextIntent = new Intent(Levela26.this.getApplicationContext(), MainActivity.class);
                    Levela26.this.startActivity(nextIntent);
                    Levela26.this.finish();
                }
            });

            // Hammer: skips the level, or offers a rewarded ad when no hammer is left
            hammerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch is chosen on the value read here; the positive branch then
                    // decrements the field itself.
                    int hammerCoin = hammerCount;

                    if (hammerCoin >= 1) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(hammerSound, 1, 1, 0, 0, 1f);
                        }
                        // The decrement is persisted when markLevelCompleted writes "skp"; for
                        // example, with "skp" at 3 the button shows 2 and 2 is stored.
                        hammerCount--;
                        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

                        // markLevelCompleted runs before hammerUsed becomes 1, which still works
                        // because SolvedTimer.onFinish fires 2000 ms later on the same thread and
                        // by then reads 1.
                        markLevelCompleted();
                        qfLayout.setBackgroundResource(R.drawable.opened_qf);
                        hammerUsed = 1;

                    } else if (hammerCoin <= 0) {
                        // Overwrites the shared dialog field; the reward callback below dismisses
                        // it through that field.
                        dialog = new Dialog(Levela26.this);
                        dialog.setContentView(R.layout.dialog_skip);
                        dialog.setCanceledOnTouchOutside(false);
                        //buttons
                        final Button agree = (Button) dialog.findViewById(R.id.bale);
                        Button disagree = (Button) dialog.findViewById(R.id.naxer);
                        dialog.show();


                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delayed block and the immediate block below both test
                                // rewardAd; the immediate one clears it after showing, so at 500
                                // ms the delayed check finds null unless rewardAd has been
                                // assigned again in the meantime.
                                Handler mTimer1 = new Handler();
                                mTimer1.postDelayed(new Runnable() {
                                    public void run() {
                                        if (rewardAd != null) {
                                            rewardAd.show(Levela26.this, new OnUserEarnedRewardListener() {
                                                @Override
                                                public void onUserEarnedReward(RewardItem mi) {
                                                    // The count is replaced by the reward amount, not
                                                    // added to it, so an amount of 1 leaves exactly one
                                                    // hammer.
                                                    hammerCount = mi.getAmount();
                                                    SharedPreferences prefcoin = PreferenceManager.getDefaultSharedPreferences(Levela26.this.getApplicationContext());
                                                    SharedPreferences.Editor editoredit = prefcoin.edit();
                                                    editoredit.putInt("skp", hammerCount);
                                                    // The editor already holding the new "skp" value is
                                                    // handed to UiLogHelper.updateCounterButton together
                                                    // with the button and count.
                                                    UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editoredit);
                                                    dialog.dismiss();
                                                    Toast.makeText(Levela26.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }
                                }, 500);
                                // Immediate attempt; when rewardAd is null nothing happens and the
                                // dialog stays open.
                                if (rewardAd != null) {
                                    rewardAd.show(Levela26.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem mi) {
                                            hammerCount = mi.getAmount();
                                            SharedPreferences prefcoin = PreferenceManager.getDefaultSharedPreferences(Levela26.this.getApplicationContext());
                                            SharedPreferences.Editor editoredit = prefcoin.edit();
                                            editoredit.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editoredit);
                                            dialog.dismiss();
                                            Toast.makeText(Levela26.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Cleared so the same rewarded ad object is not shown again
                                    // from here.
                                    rewardAd = null;


                                }
                            }
                        });
                        disagree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing without watching leaves hammerCount at 0, so the next
                                // hammer tap opens this dialog again.
                                dialog.dismiss();
                            }
                        });

                    }


                }
            });
            ///hint 1
            hint1Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plays the hint sound straight away, before any ad is shown.
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hintSound, 1, 1, 0, 0, 1f);
                    }
                    // After 500 ms the interstitial is shown if one is loaded; the hint UI changes
                    // inside the block match the immediate ones below, so running them twice has
                    // no further effect.
                    Handler mTimer3 = new Handler();
                    mTimer3.postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela26.this);
                                //setText in Textview
                                hintText.setVisibility(View.VISIBLE);
                                hintText.setText(R.string.l26a);
                                //Visibility Control
                                hint1Button.setVisibility(View.GONE);
                                hint1Button.setEnabled(false);
                                hint2Button.setEnabled(true);
                                hint2Button.setVisibility(View.VISIBLE);
                            } else {
                                // With no interstitial only a log entry is made; the hint has
                                // already been revealed by the lines below.
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500);
                    //setText in Textview
                    hintText.setVisibility(View.VISIBLE);
                    // The first hint is revealed at once regardless of ad state, and the button
                    // swap makes the second hint reachable only after the first.
                    hintText.setText(R.string.l26a);
                    //Visibility Control
                    hint1Button.setVisibility(View.GONE);
                    hint1Button.setEnabled(false);
                    hint2Button.setEnabled(true);
                    hint2Button.setVisibility(View.VISIBLE);


                }
            });








            //hint 2:
            hint2Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Replaces the shared dialog field with the second-hint confirmation dialog.
                    dialog = new Dialog(Levela26.this);
                    dialog.setContentView(R.layout.dialog_skip_hint);
                    dialog.setCanceledOnTouchOutside(false);
                    //buttons
                    final Button agree = (Button) dialog.findViewById(R.id.bale);
                    Button disagree = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sound plays on every press of agree, including retries after a
                            // failed ad.
                            soundEnabled = settingsPrefs.getBoolean("dang", true);
                            if (soundEnabled) {
                                soundPool.play(hintSound, 1, 1, 0, 0, 1f);
                            }
                            // The rewarded ad is attempted 500 ms after the press; the second hint
                            // is only revealed inside its reward callback.
                            Handler mTimer6 = new Handler();
                            mTimer6.postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela26.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem mi) {
                                                // Swaps the hint text for the second hint and turns
                                                // the video button on, so the video is reachable
                                                // only through this reward.
                                                hintText.setText(R.string.l26b);
                                                // setClickable(false) keeps the button visible but
                                                // stops it from opening the dialog again.
                                                hint2Button.setClickable(false);
                                                youtubeButton.setEnabled(true);
                                                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                                Toast.makeText(Levela26.this.getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                                mi.getAmount();
                                                dialog.dismiss();
                                            }
                                        });
                                    } else {
                                        // The dialog stays open in this case, so agree can be
                                        // pressed again once an ad is available.
                                        Toast.makeText(Levela26.this.getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, 500);
                        }
                    });
                    disagree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            });
            //Youtube Video Link Open
            youtubeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same "dang" check as the other buttons before the hint sound.
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hintSound, 1, 1, 0, 0, 1f);
                    }
                    // The video opens at once when no interstitial is loaded. Otherwise the delayed
                    // block opens it after 500 ms, together with the interstitial.
                    final boolean adLoaded = interstitialAd != null;
                    Handler mTimer5 = new Handler();
                    mTimer5.postDelayed(new Runnable() {
                        public void run() {
                            // Checking both the snapshot and the current value means the block
                            // acts only when an ad was present at click time and is still present
                            // 500 ms later.
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela26.this);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                                Log.i("Video", "Video Playing....");
                            } else {
                                Log.e("Ad pending", "");
                            }
                        }
                    }, 500);

                    if (!adLoaded) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    }
                }
            });

        }
        /**
         * Called after each bulb is lit; it does nothing unless all nine flags are true, then
         * plays the win effects and records completion.
         */
        public final void onPuzzleSolved() {

            // Because onClick calls this after each single bulb is lit, the check sees the state
            // partway through a click, before that click's later toggles are applied.
            if (bulbOn1 && bulbOn2 && bulbOn3 && bulbOn4 && bulbOn5 && bulbOn6 && bulbOn7 && bulbOn8 && bulbOn9) {
                bulbOn1 = true;
                bulbOn2 = true;
                bulbOn3 = true;
                bulbOn4 = true;
                bulbOn5 = true;
                bulbOn6 = true;
                bulbOn7 = true;
                bulbOn8 = true;
                bulbOn9 = true;
                // Paints every bulb blue so the finished board looks fully lit.
                bulb1.setBackgroundResource(R.drawable.blue_bulb);
                bulb2.setBackgroundResource(R.drawable.blue_bulb);
                bulb3.setBackgroundResource(R.drawable.blue_bulb);
                bulb4.setBackgroundResource(R.drawable.blue_bulb);
                bulb5.setBackgroundResource(R.drawable.blue_bulb);
                bulb6.setBackgroundResource(R.drawable.blue_bulb);
                bulb7.setBackgroundResource(R.drawable.blue_bulb);
                bulb8.setBackgroundResource(R.drawable.blue_bulb);
                bulb9.setBackgroundResource(R.drawable.blue_bulb);


                // sound
                soundEnabled = settingsPrefs.getBoolean("dang",true);
                // The hammer sound doubles as the solve sound.
                if (soundEnabled){
                    soundPool.play(hammerSound, 1,1,0,0,1f);
                }
                //  vibrator
                boolean vbr = PrefsHelper.getBoolean(activitySettingPrefs, "activity_setting", false);
                // Vibration is off unless "activity_setting" has been stored as true.
                if(vbr){
                    // Vibrates for 400 ms.
                    vibrator.vibrate(400);
                }
//for animation
                AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
                // The fade goes from alpha 0 to 1, with 1500 passed to the helper as the timing.
                FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
                qfLayout.setBackgroundResource(R.drawable.opened_qf);
                qfLayout.startAnimation(fadeIn);
                // markLevelCompleted calls disableButtons itself, so the call after it repeats the
                // same lockout.
                markLevelCompleted();
                disableButtons();
            }
        }


        /**
         * Uses setClickable(false) rather than setEnabled, so views keep their look but ignore
         * taps; nothing in the class turns them back on, and the level-end dialog's buttons are
         * the way out.
         */
        public final void disableButtons() {
            menuButton.setClickable(false);
            hint1Button.setClickable(false);
            hint2Button.setClickable(false);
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

        }
        /**
         * Shared finish path for a normal solve and a hammer skip: it locks the screen, saves
         * progress and the hammer count, then starts the 2000 ms timer that shows the end dialog.
         */
        public final void markLevelCompleted() {
            disableButtons();
            // first completion records level 26 as reached
            if (this.levelDone == 0) {
                // Example: on a replay where "ggg26" is already 1, this block is skipped and
                // "fthw" keeps its stored value.
                levelNumber = 26;    //level 26
                SharedPreferences.Editor slevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                slevel.putInt("fthw", levelNumber);
                slevel.apply();
            }


            // Set after the check above, so "fthw" is written only once per fresh completion.
            levelDone = 1;   //level 26
            SharedPreferences.Editor editor26 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor26.putInt("ggg26", levelDone);
            editor26.apply();

            // hammer count
            SharedPreferences.Editor coineditor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            // Saves the possibly decremented count so a spent hammer stays spent after the app
            // restarts.
            coineditor3.putInt("skp", hammerCount);
            coineditor3.apply();
            // Starting the timer is the last step, so the end dialog appears 2000 ms after
            // progress has been saved.
            timer.start();



        }
   /**
    * The only ways out are the menu button and the buttons of the level-end dialog.
    */
   @Override
   public final void onBackPressed() {
       // Do nothing to disable the back button
   }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from building a dialog on an activity that is being destroyed.
        timer.cancel();
        if (soundPool != null) {
            // Releasing the pool frees its loaded sounds; the field is nulled so the released pool
            // is not kept.
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }



    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so resources looked up later,
        // such as the strings in onCreate, resolve through the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    /**
     * Each bulb flips a fixed group: 1 flips 1,4,9; 2 flips 2,7,1,8; 3 flips 3,4,1; 4 flips 4,8; 5
     * flips 1,9; 6 flips 5,6,2; 7 flips 5,3,9; 8 flips 2,1,8; 9 flips 6,4. For example, from all
     * unlit, bulb1 lights 1, 4 and 9, and then bulb4 turns 4 off and lights 8, leaving 1, 8 and 9
     * lit.
     */
    @Override
    public void onClick(View v)
    {   soundEnabled = settingsPrefs.getBoolean("dang", true);
        // The chime plays on every bulb tap, before the toggles.
        if (soundEnabled) {
            soundPool.play(bulbSound, 1, 1, 0, 0, 1f); }
        {
            if (v == bulb1) {
                if (!bulbOn1) {
                    bulbOn1 = true;
                    bulb1.setBackgroundResource(R.drawable.blue_bulb);
                    // Only switching a bulb on calls onPuzzleSolved; switching one off can never
                    // complete the puzzle, so no check is made there.
                    onPuzzleSolved();
                } else {
                    bulbOn1 = false;
                    bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn4) {
                    bulbOn4 = true;
                    bulb4.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn4 = false;
                    bulb4.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn9) {
                    bulbOn9 = true;
                    bulb9.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn9 = false;
                    bulb9.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Bulb 7 is flipped only by this button, so its state depends on how many times bulb2
            // has been tapped.
            if (v == bulb2) {
                if (!bulbOn2) {
                    bulbOn2 = true;
                    bulb2.setBackgroundResource(R.drawable.blue_bulb);

                    onPuzzleSolved();
                } else {
                    bulbOn2 = false;
                    bulb2.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn7) {
                    bulbOn7 = true;
                    bulb7.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn7 = false;
                    bulb7.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn1) {
                    bulbOn1 = true;
                    bulb1.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn1 = false;
                    bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn8) {
                    bulbOn8 = true;
                    bulb8.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn8 = false;
                    bulb8.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            if (v == bulb3) {
                if (!bulbOn3) {
                    bulbOn3 = true;
                    bulb3.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn3 = false;
                    bulb3.setBackgroundResource(R.drawable.large_of_bulb);
                }

                if (!bulbOn4) {
                    bulbOn4 = true;
                    bulb4.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn4 = false;
                    bulb4.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn1) {
                    bulbOn1 = true;
                    bulb1.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn1 = false;
                    bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Two-bulb group: 4 and 8.
            if (v == bulb4) {
                if (!bulbOn4) {
                    bulbOn4 = true;
                    bulb4.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn4 = false;
                    bulb4.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn8) {
                    bulbOn8 = true;
                    bulb8.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn8 = false;
                    bulb8.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Bulb 5 does not flip itself; its own light changes only through bulbs 6 and 7.
            if (v == bulb5) {
                if (!bulbOn1) {
                    bulbOn1 = true;
                    bulb1.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn1 = false;
                    bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                }

                if (!bulbOn9) {
                    bulbOn9 = true;
                    bulb9.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn9 = false;
                    bulb9.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Flips 5, 6 and 2 in that order, with a solve check after each one that turns on.
            if (v == bulb6) {
                if (!bulbOn5) {
                    bulbOn5 = true;
                    bulb5.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn5 = false;
                    bulb5.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn6) {
                    bulbOn6 = true;
                    bulb6.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn6 = false;
                    bulb6.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn2) {
                    bulbOn2 = true;
                    bulb2.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn2 = false;
                    bulb2.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Bulb 7 also leaves itself alone and flips 5, 3 and 9.
            if (v == bulb7) {
                if (!bulbOn5) {
                    bulbOn5 = true;
                    bulb5.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn5 = false;
                    bulb5.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn3) {
                    bulbOn3 = true;
                    bulb3.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn3 = false;
                    bulb3.setBackgroundResource(R.drawable.large_of_bulb);
                }

                if (!bulbOn9) {
                    bulbOn9 = true;
                    bulb9.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn9 = false;
                    bulb9.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Bulb 8 flips the same 2, 1 and 8 that bulb2 flips, but not 7.
            if (v == bulb8) {
                if (!bulbOn2) {
                    bulbOn2 = true;
                    bulb2.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn2 = false;
                    bulb2.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn1) {
                    bulbOn1 = true;
                    bulb1.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn1 = false;
                    bulb1.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn8) {
                    bulbOn8 = true;
                    bulb8.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn8 = false;
                    bulb8.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
            // Bulb 9 does not flip itself; bulb 9's own light is changed only by bulbs 1, 5 and 7.
            if (v == bulb9) {
                if (!bulbOn6) {
                    bulbOn6 = true;
                    bulb6.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn6 = false;
                    bulb6.setBackgroundResource(R.drawable.large_of_bulb);
                }
                if (!bulbOn4) {
                    bulbOn4 = true;
                    bulb4.setBackgroundResource(R.drawable.blue_bulb);
                    onPuzzleSolved();
                } else {
                    bulbOn4 = false;
                    bulb4.setBackgroundResource(R.drawable.large_of_bulb);
                }
            }
        }
    }
    // Shows the level-end dialog once the countdown after solving finishes
    public final class SolvedTimer extends CountDownTimer {
        /**
         * Total of 2000 ms with a 1000 ms tick interval; only the finish callback does any work.
         */
        public SolvedTimer() {
            super(2000, 1000);
        }

        /**
         * Ticks are ignored; the timer is used purely as a 2-second delay.
         */
        @Override
        public final void onTick(long millisUntilFinished) {
        }

        /**
         * Builds the end dialog from hammerUsed: 0 gives dialog3 and stores 0 under "edFs26", 1
         * gives dialog_levelskip and stores 1; no other value is ever assigned to hammerUsed.
         */
        @Override
        public final void onFinish() {
            Levela26.this.dialog = new Dialog(Levela26.this);
            /*#### level solved without the hammer ####*/
            if (hammerUsed == 0) {
                Levela26.this.dialog.setContentView(R.layout.dialog3);
                skipState = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor5 = prefs.edit();
                editor5.putInt("edFs26", skipState);
                editor5.apply();
            } /*#### level skipped with the hammer ####*/
            if (hammerUsed == 1) {
                Levela26.this.dialog.setContentView(R.layout.dialog_levelskip);
                skipState = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor6s = prefs.edit();
                editor6s.putInt("edFs26", skipState);
                editor6s.apply();
            }
            // With both cancel paths off and back disabled, the player must press one of the
            // dialog's two buttons.
            Levela26.this.dialog.setCanceledOnTouchOutside(false);
            Levela26.this.dialog.setCancelable(false);
            //buttons
            Button agree = (Button) Levela26.this.dialog.findViewById(R.id.bale);
            Button disagree = (Button) Levela26.this.dialog.findViewById(R.id.naxer);
            // The buttons are looked up before show(); they belong to whichever of the two layouts
            // was set, both using the ids bale and naxer.
            Levela26.this.dialog.show();

            /* next button opens the next level */
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves on to Levela27 at once when no interstitial is loaded. Otherwise the
                    // delayed block makes the move after 500 ms, together with the interstitial.
                    final boolean adLoaded = interstitialAd != null;
                    Handler mTimer1 = new Handler();
                    mTimer1.postDelayed(new Runnable() {
                        public void run() {
                            // Showing the interstitial and starting Levela27 happen in the same
                            // block, so the next level opens while the ad is being presented.
                            if (adLoaded && interstitialAd != null) {
                                interstitialAd.show(Levela26.this);
                                Intent nextIntent = new Intent(Levela26.this.getApplicationContext(), Levela27.class);
                                startActivity(nextIntent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (!adLoaded) {
                        Intent nextIntent = new Intent(Levela26.this.getApplicationContext(), Levela27.class);
                        startActivity(nextIntent);
                        finish();
                        Levela26.this.dialog.dismiss();
                    }
                }
            });
            /* exit button to go mainActivity */
            disagree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Exit goes to MainActivity and finishes this level, so it is not left behind
                    // in the back stack.
                    Intent gohome = new Intent(Levela26.this.getApplicationContext(), MainActivity.class);
                    startActivity(gohome);
                    finish();
                    Levela26.this.dialog.dismiss();
                }
            });
        }
    }
}
