/*
 * Runs one puzzle level built from fifteen tile views and four images. One button moves a cursor
 * across the tiles, a second toggles the tile under the cursor, and a third clears every tile.
 * Tapping an image turns it to its solved drawable only when the toggled tiles match that image's
 * pattern exactly. All game state lives in per-tile fields that onClick reads and writes. When all
 * four images are solved, or a hammer is spent, completeLevel locks the controls, stores progress
 * in the default SharedPreferences and starts CompletionTimer. Two seconds later the timer opens
 * the dialog that leads to Levela85 or MainActivity, and hint, video and next-level actions wait
 * 500 ms so an interstitial or rewarded ad can be shown first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.activity.e_2;

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader84;
import app.ads.NoOpListenerF2;
import app.ads.NuInterstitialLoader;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela84 extends AppCompatActivity implements View.OnClickListener {

    /**
     * nextTileButton moves the cursor, toggleTileButton flips the tile under it, and resetButton
     * clears all tiles; onClick tells the three apart by reference.
     */
    public Button nextTileButton;
    public Button toggleTileButton;
    public Button resetButton;
    public Button menuButton;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button hammerButton;
    public Button youtubeButton;

    /**
     * The fifteen tiles have no listeners of their own and only change background colour; their
     * on/off state is kept in the tileNState fields, not in the views.
     */
    public View tile1View;
    public View tile2View;
    public View tile3View;
    public View tile4View;
    public View tile5View;
    public View tile6View;
    public View tile7View;
    public View tile8View;
    public View tile9View;
    public View tile10View;
    public View tile11View;
    public View tile12View;
    public View tile13View;
    public View tile14View;
    public View tile15View;

    /**
     * Each image is its own click target, and onClick checks a different fifteen-tile pattern for
     * each one.
     */
    public ImageView puzzleImage1;
    public ImageView puzzleImage2;
    public ImageView puzzleImage3;
    public ImageView puzzleImage4;


    /**
     * Cursor position from 0 to 15, where 0 means no tile is highlighted. Only nextTileButton
     * advances it, and resetButton returns it to 0.
     */
    public int selectedTile;
    /**
     * Each tileNSelected flag is set and cleared together with the matching tileNState, and
     * toggleTileButton reads the flag to decide which way to flip.
     */
    public boolean tile1Selected;
    public boolean tile2Selected;
    public boolean tile3Selected;
    public boolean tile4Selected;
    public boolean tile5Selected;
    public boolean tile6Selected;
    public boolean tile7Selected;
    public boolean tile8Selected;
    public boolean tile9Selected;
    public boolean tile10Selected;
    public boolean tile11Selected;
    public boolean tile12Selected;
    public boolean tile13Selected;
    public boolean tile14Selected;
    public boolean tile15Selected;


    /**
     * A tile's state is 1 while it is toggled on and 0 otherwise; the image checks in onClick
     * compare only against 1.
     */
    public int tile1State;
    public int tile2State;
    public int tile3State;
    public int tile4State;
    public int tile5State;
    public int tile6State;
    public int tile7State;
    public int tile8State;
    public int tile9State;
    public int tile10State;
    public int tile11State;
    public int tile12State;
    public int tile13State;
    public int tile14State;
    public int tile15State;

    public LinearLayout backgroundLayout;
    public TextView levelTitle;
    public TextView hintText;

    /**
     * Set to 10 when the matching image is solved and never cleared here, not even by resetButton.
     * The player can therefore clear the tiles and build the next image's pattern without losing
     * earlier solves.
     */
    public int image1Solved;
    public int image2Solved;
    public int image3Solved;
    public int image4Solved;


    /**
     * Loaded from the "skp" preference, shown on hammerButton and lowered by one per use.
     * completeLevel writes the current value back to "skp".
     */
    public int hammerCount;
    /**
     * Re-read from the "dang" preference (default true) right before every sound, so a change to
     * the setting applies on the next tap.
     */
    public Boolean soundEnabled;
    public SoundPool soundPool;
    public int tileSoundId;
    public int tapSoundId;
    public int successSoundId;
    /**
     * Set to 1 only by the hammer path. CompletionTimer.onFinish reads it to choose the dialog
     * layout and the value stored under "edFs84".
     */
    public int hammerUsed;
    public Dialog dialog;
    /**
     * Created once in onCreate, started by completeLevel and cancelled in onDestroy.
     */
    public CompletionTimer completionTimer;
    public SharedPreferences activityPrefs;
    public SharedPreferences settingsPrefs;
    public Vibrator vibrator;
    public SharedPreferences levelPrefs;
    public int levelNumber;
    /**
     * Mirrors the "ggg84" preference. While it is 0, completeLevel also records 84 under "fthw";
     * once it is 1, a replay leaves "fthw" as it is.
     */
    public int levelCompletedFlag = 0;
    /**
     * Opened with ACTION_VIEW by youtubeButton, which stays disabled until the second hint's
     * reward is earned.
     */
    public String videoUrl = "https://youtu.be/UYvQtcPdjWs";
    /**
     * Every show is guarded by a null check; a null field means no ad can be shown yet.
     */
    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    /**
     * Holds the value written under "edFs84" in CompletionTimer.onFinish: 0 after a normal solve,
     * 1 after a hammer.
     */
    public int skipChoice = 0;




    /**
     * Binds all views, starts the three ad loads, reads the saved progress and hammer count, fills
     * the SoundPool and attaches a listener to each control. The tile buttons and images share
     * this activity's onClick, while the menu, hammer, hint and video buttons get their own
     * anonymous listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev84);

        //Buttons
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        backgroundLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // Only the second hint's reward callback enables this button.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);

        tile1View = findViewById(R.id.v1);
        tile2View = findViewById(R.id.v2);
        tile3View = findViewById(R.id.v3);
        tile4View = findViewById(R.id.v4);
        tile5View = findViewById(R.id.v5);
        tile6View = findViewById(R.id.v6);
        tile7View = findViewById(R.id.v7);
        tile8View = findViewById(R.id.v8);
        tile9View = findViewById(R.id.v9);
        tile10View = findViewById(R.id.v10);
        tile11View = findViewById(R.id.v11);
        tile12View = findViewById(R.id.v12);
        tile13View = findViewById(R.id.v13);
        tile14View = findViewById(R.id.v14);
        tile15View = findViewById(R.id.v15);

        nextTileButton = findViewById(R.id.b1);
        toggleTileButton = findViewById(R.id.b2);
        resetButton = findViewById(R.id.b3);

        puzzleImage1 = findViewById(R.id.imgv1);
        puzzleImage2 = findViewById(R.id.imgv2);
        puzzleImage3 = findViewById(R.id.imgv3);
        puzzleImage4 = findViewById(R.id.imgv4);


        nextTileButton.setOnClickListener(this);
        toggleTileButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        puzzleImage1.setOnClickListener(this);
        puzzleImage2.setOnClickListener(this);
        puzzleImage3.setOnClickListener(this);
        puzzleImage4.setOnClickListener(this);
        //END Buttons


        //ADVERTISING
        MobileAds.initialize(this, new NoOpListenerF2());

        // The rewarded ad serves two uses: the hammer dialog when no hammers are left, and the
        // second hint dialog.
        AdRequest adRequest0 = new AdRequest.Builder().build();
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest0, new RewardedLoader84(Levela84.this));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The interstitial is shown before the first hint, before the video and before moving on
        // to Levela85. Each of those paths checks the field for null first.
        InterstitialAd.load(this, getString(R.string.InterID), adRequest, new NuInterstitialLoader(this));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest1);
        //END ADVERTITING


        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // settingsPrefs, activityPrefs and the local activityPrefs below all refer to the default
        // shared preferences. The read of "ggg84" therefore sees the same data whichever one is
        // used.
        activityPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences activityPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        // You can set the level title
        levelTitle.setText(R.string.le84);


        // Defaults to 0 on a first play. A saved 1 means the level was already finished, which
        // stops completeLevel from writing "fthw" again.
        int savedLevelCompletedFlag = activityPrefs.getInt("ggg84", 0);
        levelCompletedFlag = savedLevelCompletedFlag;


        // This must exist before completeLevel can run, and onDestroy cancels it without a null
        // check, so onDestroy depends on onCreate having reached this line.
        completionTimer = new CompletionTimer();

        AudioAttributes build = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        SoundPool soundPool2 = SoundAnimationUtils.createSoundPool(2, build);
        this.soundPool = soundPool2;
        soundPool2.load(this, R.raw.key_sound, 1);
        // Only the IDs kept in successSoundId, tapSoundId and tileSoundId are passed to play
        // anywhere in this activity.
        this.successSoundId = this.soundPool.load(this, R.raw.krdnaway_qfl, 1);
        this.tapSoundId = this.soundPool.load(this, R.raw.woda, 1);
        this.soundPool.load(this, R.raw.metal_s, 1);
        this.tileSoundId = this.soundPool.load(this, R.raw.jk, 1);
        // The default of 0 sends the first hammer tap on a fresh install into the rewarded-ad
        // dialog.
        this.hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), this.hammerCount, this.hammerButton);


        // The back key does nothing, so this listener and the completion dialog's buttons are the
        // only ways out of the level. finish removes this activity after MainActivity is started.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // Chooses by the hammer count: below 1 it offers a rewarded ad, and at 1 or more it spends
        // a hammer and completes the level straight away.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hammerCount<1){
                    // The dialog is kept in the shared dialog field so the reward callbacks and
                    // the "naxer" button can dismiss it.
                    dialog = new Dialog(Levela84.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button btnBale = dialog.findViewById(R.id.bale);
                    Button btnNaxer = dialog.findViewById(R.id.naxer);
                    dialog.show();

                    btnBale.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (Levela84.this.rewardedAd != null) {
                                        Levela84.this.rewardedAd.show(Levela84.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is set to the reward amount rather than
                                                // added to it. The editor carrying the new "skp"
                                                // value is handed to UiLogHelper together with
                                                // hammerButton.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = prefs.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);


                            if (Levela84.this.rewardedAd != null) {

                                Levela84.this.rewardedAd.show(Levela84.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // After this, every null check on rewardedAd in this activity
                                // fails until another ad is assigned to the field.
                                Levela84.this.rewardedAd = null;
                            }
                        }
                    });
                    // "naxer" only closes the dialog, so the hammer count and level state are
                    // unchanged.
                    btnNaxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                } else if (hammerCount>=1){
                    // Spending path, for example with a count of 3. The count drops to 2 on the
                    // button, completeLevel stores 2 under "skp", locks the controls and starts
                    // the two-second timer.
                    soundEnabled = settingsPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(successSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
                    // This is set after completeLevel but long before the timer's onFinish runs,
                    // so onFinish still sees 1 and shows the level-skip dialog.
                    hammerUsed = 1;
                }
            }
        });


        // The first hint text is shown and the hint buttons are swapped at once, whether or not an
        // ad is ready.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                Runnable runnable;
                runnable = new Runnable() {
                    @Override
                    public void run() {

                            // When the interstitial is ready 500 ms later, it is shown and the
                            // same view changes are applied again with the same values, so the
                            // screen ends up the same as without the ad.
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela84.this);
                                hintText.setVisibility(View.VISIBLE);
                                hintText.setText(R.string.l84a);
                                firstHintButton.setVisibility(View.GONE);
                                firstHintButton.setEnabled(false);
                                secondHintButton.setEnabled(true);
                                secondHintButton.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("Ad pending", "");
                            }

                    }
                };
                // The 500 ms delay lets the tap sound start before the interstitial covers the
                // screen.
                handler.postDelayed(runnable, 500);

                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l84a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);
            }
        });

        // Opens a confirmation dialog. Agreeing to it shows a rewarded ad, and the second hint is
        // revealed only when the reward is earned.
        secondHintButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                dialog = new Dialog(Levela84.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button btnBale = dialog.findViewById(R.id.bale);
                Button btnNaxer = dialog.findViewById(R.id.naxer);
                dialog.show();

                btnBale.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // If no rewarded ad is loaded when the delay ends, only a toast
                                // appears and the dialog stays open, so the player can try again
                                // or press "naxer".
                                if (Levela84.this.rewardedAd != null) {
                                    Levela84.this.rewardedAd.show(Levela84.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public final void onUserEarnedReward(RewardItem rewardItem) {
                                            // Earning the reward swaps in the second hint, stops
                                            // further taps on the hint button and enables the
                                            // video button with its active background.
                                            hintText.setText(R.string.l84b);
                                            secondHintButton.setClickable(false);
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
                btnNaxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial's presence is captured at click time, so exactly one of the two
                // branches opens the video. Without an ad it opens at once; with one it opens 500
                // ms later, right after the ad is shown.
                final boolean adShownLater = interstitialAd != null;
                soundEnabled = settingsPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                Runnable runnable;
                runnable = new Runnable() {
                    @Override
                    public void run() {

                        if (adShownLater) {
                            interstitialAd.show(Levela84.this);
                            Intent intent0 = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(intent0);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }

                    }

                };
                handler.postDelayed(runnable, 500);

                if (!adShownLater) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(intent);
                    Log.i("Video", "Video Playing....");
                }

            }
        });


    }//end onCreate method




    /**
     * Shared handler for the three tile buttons and the four images. After the branch for the
     * clicked view has run, the final check tests whether all four images are solved, and that
     * check runs on every click.
     */
    @Override
    public void onClick(View v) {
        if (v == nextTileButton) {

            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
            }
            // Each press moves the cursor one step forward. For example, from 3 a press gives 4:
            // tile 4 turns to the sawzs colour and tile 3 falls back to rashykal unless it is
            // toggled on.
            selectedTile++;
            //---------------------------------------------------
            if (selectedTile == 1) {
                tile1View.setBackgroundResource(R.color.sawzs);
            }else{
                // Tiles that are toggled on keep the sawzs colour when the cursor moves past them,
                // so the cursor and the toggled tiles use the same colour.
                if (tile1State!=1) {
                    tile1View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 2) {
                tile2View.setBackgroundResource(R.color.sawzs);
            } else {
                if (tile2State != 1) {
                    tile2View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 3) {
                tile3View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile3State!=1) {
                    tile3View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 4) {
                tile4View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile4State!=1) {
                    tile4View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 5) {
                tile5View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile5State!=1) {
                    tile5View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 6) {
                tile6View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile6State!=1) {
                    tile6View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 7) {
                tile7View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile7State!=1) {
                    tile7View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 8) {
                tile8View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile8State!=1) {
                    tile8View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 9) {
                tile9View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile9State!=1) {
                    tile9View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 10) {
                tile10View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile10State!=1) {
                    tile10View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 11) {
                tile11View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile11State!=1) {
                    tile11View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 12) {
                tile12View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile12State!=1) {
                    tile12View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 13) {
                tile13View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile13State!=1) {
                    tile13View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 14) {
                tile14View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile14State!=1) {
                    tile14View.setBackgroundResource(R.color.rashykal);
                }
            }
            //---------------------------------------------------
            if (selectedTile == 15) {
                tile15View.setBackgroundResource(R.color.sawzs);
            }else{
                if (tile15State!=1) {
                    tile15View.setBackgroundResource(R.color.rashykal);
                }
            }
            // Start over after the last tile
            if (selectedTile > 15) {
                selectedTile = 0;
            }
            //---------------------------------------------------

        } else if (v == toggleTileButton) {

            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
            }
            // Only the tile under the cursor is flipped. With selectedTile at 0 the button plays
            // its sound and changes nothing.
            if (selectedTile == 1) {
                if (!tile1Selected) {
                    tile1State = 1;
                    tile1Selected = true;
                    tile1View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile1View.setBackgroundResource(R.color.rashykal);
                    tile1Selected = false;
                    tile1State = 0;
                }


            }
            if (selectedTile == 2) {
                if (!tile2Selected) {
                    tile2State = 1;
                    tile2Selected = true;
                    tile2View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile2View.setBackgroundResource(R.color.rashykal);
                    tile2Selected = false;
                    tile2State = 0;
                }


            }
            if (selectedTile == 3) {
                if (!tile3Selected) {
                    tile3State = 1;
                    tile3Selected = true;
                    tile3View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile3View.setBackgroundResource(R.color.rashykal);
                    tile3Selected = false;
                    tile3State = 0;
                }


            }
            if (selectedTile == 4) {
                if (!tile4Selected) {
                    tile4State = 1;
                    tile4Selected = true;
                    tile4View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile4View.setBackgroundResource(R.color.rashykal);
                    tile4Selected = false;
                    tile4State = 0;
                }


            }
            if (selectedTile == 5) {
                if (!tile5Selected) {
                    tile5State = 1;
                    tile5Selected = true;
                    tile5View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile5View.setBackgroundResource(R.color.rashykal);
                    tile5Selected = false;
                    tile5State = 0;
                }


            }
            if (selectedTile == 6) {
                if (!tile6Selected) {
                    tile6State = 1;
                    tile6Selected = true;
                    tile6View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile6View.setBackgroundResource(R.color.rashykal);
                    tile6Selected = false;
                    tile6State = 0;
                }


            }
            if (selectedTile == 7) {
                if (!tile7Selected) {
                    tile7State = 1;
                    tile7Selected = true;
                    tile7View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile7View.setBackgroundResource(R.color.rashykal);
                    tile7Selected = false;
                    tile7State = 0;
                }


            }
            if (selectedTile == 8) {
                if (!tile8Selected) {
                    tile8State = 1;
                    tile8Selected = true;
                    tile8View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile8View.setBackgroundResource(R.color.rashykal);
                    tile8Selected = false;
                    tile8State = 0;
                }


            }
            if (selectedTile == 9) {
                if (!tile9Selected) {
                    tile9State = 1;
                    tile9Selected = true;
                    tile9View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile9View.setBackgroundResource(R.color.rashykal);
                    tile9Selected = false;
                    tile9State = 0;
                }


            }
            if (selectedTile == 10) {
                if (!tile10Selected) {
                    tile10State = 1;
                    tile10Selected = true;
                    tile10View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile10View.setBackgroundResource(R.color.rashykal);
                    tile10Selected = false;
                    tile10State = 0;
                }


            }
            if (selectedTile == 11) {
                if (!tile11Selected) {
                    tile11State = 1;
                    tile11Selected = true;
                    tile11View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile11View.setBackgroundResource(R.color.rashykal);
                    tile11Selected = false;
                    tile11State = 0;
                }


            }
            if (selectedTile == 12) {
                if (!tile12Selected) {
                    tile12State = 1;
                    tile12Selected = true;
                    tile12View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile12View.setBackgroundResource(R.color.rashykal);
                    tile12Selected = false;
                    tile12State = 0;
                }


            }
            if (selectedTile == 13) {
                if (!tile13Selected) {
                    tile13State = 1;
                    tile13Selected = true;
                    tile13View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile13View.setBackgroundResource(R.color.rashykal);
                    tile13Selected = false;
                    tile13State = 0;
                }


            }
            if (selectedTile == 14) {
                if (!tile14Selected) {
                    tile14State = 1;
                    tile14Selected = true;
                    tile14View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile14View.setBackgroundResource(R.color.rashykal);
                    tile14Selected = false;
                    tile14State = 0;
                }


            }
            if (selectedTile == 15) {
                if (!tile15Selected) {
                    tile15State = 1;
                    tile15Selected = true;
                    tile15View.setBackgroundResource(R.color.sawzs);
                } else {
                    tile15View.setBackgroundResource(R.color.rashykal);
                    tile15Selected = false;
                    tile15State = 0;
                }


            }


        } else if (v == resetButton) {

            // Clears every tile's colour, flag and state and returns the cursor to 0. The
            // imageNSolved markers are left alone, so images already solved stay solved.
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tileSoundId, 1, 1, 0, 0, 1);
            }
            // Reset all tiles to the unselected state
            tile1View.setBackgroundResource(R.color.rashykal);
            tile2View.setBackgroundResource(R.color.rashykal);
            tile3View.setBackgroundResource(R.color.rashykal);
            tile4View.setBackgroundResource(R.color.rashykal);
            tile5View.setBackgroundResource(R.color.rashykal);
            tile6View.setBackgroundResource(R.color.rashykal);
            tile7View.setBackgroundResource(R.color.rashykal);
            tile8View.setBackgroundResource(R.color.rashykal);
            tile9View.setBackgroundResource(R.color.rashykal);
            tile10View.setBackgroundResource(R.color.rashykal);
            tile11View.setBackgroundResource(R.color.rashykal);
            tile12View.setBackgroundResource(R.color.rashykal);
            tile13View.setBackgroundResource(R.color.rashykal);
            tile14View.setBackgroundResource(R.color.rashykal);
            tile15View.setBackgroundResource(R.color.rashykal);
            tile1Selected = false;
            tile2Selected = false;
            tile3Selected = false;
            tile4Selected = false;
            tile5Selected = false;
            tile6Selected = false;
            tile7Selected = false;
            tile8Selected = false;
            tile9Selected = false;
            tile10Selected = false;
            tile11Selected = false;
            tile12Selected = false;
            tile13Selected = false;
            tile14Selected = false;
            tile15Selected = false;
            // With the cursor at 0, the next press of nextTileButton highlights tile 1.
            selectedTile = 0;
            tile1State=0;tile2State=0;tile3State=0;tile4State=0;tile5State=0;
            tile6State=0;tile7State=0;tile8State=0;tile9State=0;tile10State=0;

            tile11State=0;tile12State=0;tile13State=0;tile14State=0;tile15State=0;

        }
        //---------------------------------------------------
        //---------------------------------------------------

        //------------- Clicking on image work -----------------------

        if (v == puzzleImage1) {
            // The tap sound plays on every image tap, whether or not the pattern matches.
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
            }
            // Image 1 needs exactly tiles 1, 4, 5, 7, 9, 10, 11 and 12 on, with the other seven
            // off. Any extra toggled tile, such as tile 2, makes the tap do nothing.
            if ((tile1State==1) && (tile4State==1) && (tile5State==1) && (tile7State==1) && (tile9State==1) && (tile10State==1) && (tile11State==1) && (tile12State==1) &&
                    (tile2State!=1) && (tile3State!=1) && (tile6State!=1) && (tile8State!=1) && (tile13State!=1) && (tile14State!=1) && (tile15State!=1)){
                puzzleImage1.setImageResource(R.drawable.shh1);
                image1Solved = 10;

            }

        }
        if (v == puzzleImage2) {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
            }
            // Image 2 needs exactly tiles 2, 3, 5, 7, 8, 9, 10, 11, 12 and 13 on, with tiles 1, 4,
            // 6, 14 and 15 off.
            if ((tile2State==1) && (tile3State==1) && (tile5State==1) && (tile7State==1) && (tile8State==1) && (tile9State==1) && (tile10State==1) && (tile11State==1) && (tile12State==1) && (tile13State==1) &&
                    (tile1State!=1) && (tile4State!=1) && (tile6State!=1) && (tile14State!=1) && (tile15State!=1)){
                puzzleImage2.setImageResource(R.drawable.shh2);
                image2Solved = 10;

            }
        }
        if (v == puzzleImage3) {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
            }
            // Image 3 needs exactly tiles 1, 4 to 13 on, with tiles 2, 3, 14 and 15 off.
            if ((tile1State==1) && (tile4State==1) && (tile5State==1) && (tile6State==1) && (tile7State==1) && (tile8State==1) && (tile9State==1) && (tile10State==1) && (tile11State==1) && (tile12State==1) && (tile13State==1) &&
                        (tile2State!=1) && (tile3State!=1) && (tile14State!=1) && (tile15State!=1)){
                puzzleImage3.setImageResource(R.drawable.shh3);
                image3Solved = 10;

            }
        }
        if (v == puzzleImage4) {
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
            }
            // Image 4 needs exactly tiles 2, 4, 5, 7, 9, 11, 12, 13 and 14 on, with tiles 1, 3, 6,
            // 8, 10 and 15 off.
            if ((tile2State==1) && (tile4State==1) && (tile5State==1) && (tile7State==1) && (tile9State==1) && (tile11State==1) && (tile12State==1) && (tile13State==1) && (tile14State==1) &&
                    (tile1State!=1) && (tile3State!=1) && (tile6State!=1) && (tile8State!=1) && (tile10State!=1) && (tile15State!=1)){
                puzzleImage4.setImageResource(R.drawable.shh4);
                image4Solved = 10;

            }
        }
        // Becomes true on the click that solves the last remaining image, in any order of solving.
        if ((image1Solved==10) && (image2Solved==10) && (image3Solved==10) && (image4Solved==10)){
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(successSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is on only when the "activity_setting" preference is set; a missing key
            // counts as false.
            boolean isVibrateEnabled = PrefsHelper.getBoolean(activityPrefs, "activity_setting", false);
            if (isVibrateEnabled) {
                vibrator.vibrate(400);
            }

            // Create a fade-in animation
            AlphaAnimation fadeInAnimation1 = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation1, 1500L);

            // The same background is set by the hammer path, so both ways of finishing end on the
            // same screen.
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            backgroundLayout.startAnimation(fadeInAnimation1);
            completeLevel();
            // After this, no control that reaches onClick can be clicked, so this block cannot run
            // a second time for the same solve.
            disableAllButtons();

        }


    }//end onClick method




    /**
     * Turns off clicks on twelve controls: the menu, both hints, the video button, the hammer, the
     * three tile buttons and the four images. Dialog buttons are not affected, which is why the
     * completion dialog still works afterwards.
     */
    public final void disableAllButtons() {
        menuButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        nextTileButton.setClickable(false);
        toggleTileButton.setClickable(false);
        resetButton.setClickable(false);
        puzzleImage1.setClickable(false);
        puzzleImage2.setClickable(false);
        puzzleImage3.setClickable(false);
        puzzleImage4.setClickable(false);

    }

    /**
     * Reached from the all-solved check in onClick and from the hammer button. It locks the
     * controls, saves progress and starts the timer that opens the completion dialog.
     */
    public final void completeLevel() {
        disableAllButtons();

        // On a first completion, 84 is written under "fthw"; replaying a finished level skips
        // this.
        if (levelCompletedFlag == 0) {
            levelNumber = 84;
            SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor levelEditor = levelPrefs.edit();
            levelEditor.putInt("fthw", levelNumber);
            levelEditor.apply();
        }

        levelCompletedFlag = 1;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Once stored, a later onCreate for this level reads 1 from "ggg84" and does not write
        // "fthw" again.
        editor.putInt("ggg84", levelCompletedFlag);
        editor.apply();


        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = prefs1.edit();
        // The in-memory count is saved here, so a hammer spent on the hammer path is stored before
        // the dialog appears.
        editor1.putInt("skp", hammerCount);
        editor1.apply();

        // Starting a CountDownTimer that is already running restarts its countdown, so the dialog
        // appears two seconds after the latest call.
        completionTimer.start();

    }

    /**
     * Waits 2000 ms, with ticks every 1000 ms that do nothing, then shows the completion dialog.
     * The wait lets the success sound and the 1500 ms fade play before the dialog covers them.
     */
    public final class CompletionTimer extends CountDownTimer {
        public CompletionTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            // Nothing to do here
        }

        @Override
        public final void onFinish() {
            // The dialog is assigned to the shared dialog field, replacing any hammer or hint
            // dialog held there before.
            dialog = new Dialog(Levela84.this);
            // A normal solve uses the dialog3 layout and stores 0 under "edFs84"; a hammer solve
            // uses dialog_levelskip and stores 1. Both layouts must contain the "bale" and "naxer"
            // buttons looked up below.
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipChoice = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs84", skipChoice);
                levelEditor.apply();
            }
            if (hammerUsed==1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipChoice = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs84", skipChoice);
                levelEditor.apply();
            }
            // The dialog cannot be cancelled by an outside tap or the back key, so the player has
            // to choose one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button btnBale = dialog.findViewById(R.id.bale);
            Button btnNaxer = dialog.findViewById(R.id.naxer);
            dialog.show();

            btnBale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                        // Same capture pattern as the video button: without an interstitial
                        // Levela85 opens at once, and with one it opens 500 ms later, right after
                        // the ad is shown.
                        final boolean adShownLater = interstitialAd != null;

                        Handler handler = new Handler();
                        Runnable runnable;
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (adShownLater) {
                                    interstitialAd.show(Levela84.this);
                                    Intent intent0 = new Intent(getApplicationContext(), Levela85.class);
                                    startActivity(intent0);
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                        };
                        handler.postDelayed(runnable, 500);

                        if (!adShownLater) {
                            Intent intent = new Intent(getApplicationContext(), Levela85.class);
                            startActivity(intent);
                            finish();
                            dialog.dismiss();
                        }
                }
            });
            // Returns to MainActivity and finishes this level.
            btnNaxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    // Wrap the base context with the app's locale
    @Override
    public final void attachBaseContext(Context newBase) {
        // This runs before onCreate, so every string and layout loaded in this activity comes from
        // the wrapped context.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog on a destroyed activity, for example
        // when the menu button leaves during the two-second wait.
        completionTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

    /**
     * This is left empty so the back key does nothing. The level is left only through menuButton
     * or a dialog button.
     */
    @Override
    public final void onBackPressed() {
    }
}//end main class
