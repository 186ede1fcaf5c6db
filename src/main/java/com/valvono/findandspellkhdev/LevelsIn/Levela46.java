/*
 * Runs one puzzle level built from a grid of 25 toggle buttons, solved when exactly the eight
 * target cells are pressed, or skipped by spending a stored hammer. Every cell press goes through
 * onClick, which flips that cell's flag and background, adjusts two counters and then asks
 * onGridComplete whether the pattern is now exact. A win and a hammer both end in saveProgress,
 * which locks the controls, writes the completion keys and starts IntroTimer; two seconds later
 * its onFinish shows the dialog that moves on to Levela47 or back to MainActivity. Hints come in
 * two stages, the second gated by a rewarded ad that also unlocks the video button. Sound,
 * vibration, hammer count and level state all live in the default SharedPreferences.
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

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.RewardedLoader46;
import app.ads.LoadedAdLoaderTen;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is itself the click listener for all 25 grid cells, so the single onClick below
 * receives every cell press; the other buttons get their own anonymous listeners in onCreate.
 */
public class Levela46 extends AppCompatActivity implements View.OnClickListener {
    public TextView  finishLevel;
    public LinearLayout llrl, cardLayout;
    /**
     * dialogSkipFlag picks the end dialog in IntroTimer: 0 after a normal solve, 1 after a hammer.
     * levelSolvedFlag starts from the stored "ggg46" value and tells saveProgress whether this is
     * the first completion. checkSolved is the value written to "fthw", and dialogType is the
     * value written to "edFs46".
     */
    public int dialogType = 0,dialogSkipFlag,levelSolvedFlag=0,checkSolved;
    /**
     * gridCell1 to gridCell25 are the puzzle cells, and their numbers are the cell numbers used in
     * onClick. The view ids they bind to in onCreate do not all follow the same naming pattern, so
     * check that mapping before reordering cells.
     */
    public Button   menuButton, hint1Button, hint2Button, youtubeButton, hammerButton, gridCell1, gridCell2, gridCell3, gridCell4, gridCell5, gridCell6, gridCell7, gridCell8, gridCell9, gridCell10, gridCell11, gridCell12, gridCell13, gridCell14, gridCell15, gridCell16, gridCell17, gridCell18, gridCell19, gridCell20, gridCell21, gridCell22, gridCell23, gridCell24, gridCell25;
    public Dialog  dialog;
    public TextView hintText;
    /**
     * One pool serves every listener in the activity and is released in onDestroy, so no sound may
     * be played after that.
     */
    public SoundPool soundPool;
    /**
     * pressedCells counts every pressed cell, but pressedTargets counts only the eight target cells.
     * hammerCount mirrors the stored "skp" value.
     */
    public int clickSoundId, hammerSoundId, cellSoundId, hammerCount, pressedCells, pressedTargets;
    /**
     * Both ad fields start null, and each place in this class that shows one checks for null
     * first. With no ad loaded, that step is skipped or replaced by a log line or toast.
     */
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * All three point at the same default preferences store. settingsPrefs is read for the sound
     * switch "dang", settingPrefs for the vibration switch, and levelPrefs is only assigned inside
     * IntroTimer.
     */
    public SharedPreferences settingsPrefs, levelPrefs, settingPrefs;
    /**
     * These are boxed Booleans. Every cell flag starts false, so the unboxing in onClick never
     * meets null. soundEnabled is reassigned from preferences right before each read, so a change
     * in settings takes effect on the next click.
     */
    public Boolean soundEnabled, cell1Pressed = false, cell2Pressed = false, cell3Pressed = false, cell4Pressed = false, cell5Pressed = false, cell6Pressed = false, cell7Pressed = false, cell8Pressed = false, cell9Pressed = false, cell10Pressed = false, cell11Pressed = false, cell12Pressed = false, cell13Pressed = false, cell14Pressed = false, cell15Pressed = false, cell16Pressed = false, cell17Pressed = false, cell18Pressed = false, cell19Pressed = false, cell20Pressed = false, cell21Pressed = false, cell22Pressed = false, cell23Pressed = false, cell24Pressed = false, cell25Pressed = false;
    /**
     * Created in onCreate but not started there; only saveProgress starts it, and onDestroy
     * cancels it.
     */
    public IntroTimer introTimer;
    /**
     * Opened with an ACTION_VIEW intent by the video button, once the second hint has enabled that
     * button.
     */
    public String videoUrl = "https://youtu.be/exampleVideo?list=examplePlaylist";
    public Vibrator vibrator;
    /**
     * Tapping fd hides it and shows fd2 with the dire drawable; tapping cardLayout swaps the two
     * back.
     */
    public ImageView fd, fd2;

    /**
     * Binds the views, starts loading the ads, loads the sounds, reads the saved level state and
     * hammer count, and finally wires every button.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise every lookup below
        // returns null.
        setContentView(R.layout.lev46);
        hint1Button = findViewById(R.id.hint1); hint2Button = findViewById(R.id.hint22);
        llrl = findViewById(R.id.qflaka); finishLevel = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText); youtubeButton = findViewById(R.id.youtube);
        // The video button starts disabled and is enabled only inside the second hint's reward
        // callback.
        hammerButton = findViewById(R.id.hammer); youtubeButton.setEnabled(false);
        menuButton = findViewById(R.id.hint); cardLayout = findViewById(R.id.l2);
        fd = findViewById(R.id.folded); fd2 = findViewById(R.id.folded2);
        // The field numbers run 1 to 25 in order even though the first ids are ed1, ed2 and btnso3
        // rather than btn1 to btn3.
        gridCell1 = findViewById(R.id.ed1); gridCell2 = findViewById(R.id.ed2); gridCell3 = findViewById(R.id.btnso3); gridCell4 = findViewById(R.id.btn4); gridCell5 = findViewById(R.id.btn5); gridCell6 = findViewById(R.id.btn6); gridCell7 = findViewById(R.id.btn7); gridCell8 = findViewById(R.id.btn8); gridCell9 = findViewById(R.id.btn9); gridCell10 = findViewById(R.id.btn10); gridCell11 = findViewById(R.id.btn11); gridCell12 = findViewById(R.id.btn12); gridCell13 = findViewById(R.id.btn13); gridCell14 = findViewById(R.id.btn14); gridCell15 = findViewById(R.id.btn15); gridCell16 = findViewById(R.id.btn16); gridCell17 = findViewById(R.id.btn17); gridCell18 = findViewById(R.id.btn18); gridCell19 = findViewById(R.id.btn19); gridCell20 = findViewById(R.id.btn20); gridCell21 = findViewById(R.id.btn21); gridCell22 = findViewById(R.id.btn22); gridCell23 = findViewById(R.id.btn23); gridCell24 = findViewById(R.id.btn24); gridCell25 = findViewById(R.id.btn25);

        // Every cell shares the activity's onClick, which tells cells apart by comparing the
        // clicked view against each field.
        gridCell1.setOnClickListener(this); gridCell2.setOnClickListener(this); gridCell3.setOnClickListener(this); gridCell4.setOnClickListener(this);
        gridCell5.setOnClickListener(this); gridCell6.setOnClickListener(this); gridCell7.setOnClickListener(this); gridCell8.setOnClickListener(this); gridCell9.setOnClickListener(this); gridCell10.setOnClickListener(this); gridCell11.setOnClickListener(this);
        gridCell12.setOnClickListener(this); gridCell13.setOnClickListener(this); gridCell14.setOnClickListener(this); gridCell15.setOnClickListener(this); gridCell16.setOnClickListener(this); gridCell17.setOnClickListener(this); gridCell18.setOnClickListener(this); gridCell19.setOnClickListener(this); gridCell20.setOnClickListener(this); gridCell21.setOnClickListener(this); gridCell22.setOnClickListener(this); gridCell23.setOnClickListener(this); gridCell24.setOnClickListener(this); gridCell25.setOnClickListener(this);
        // The SDK is initialised before any of the three ad loads below; the completion callback
        // does nothing.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Requests the rewarded ad used by both the hammer dialog and the second hint. The result
        // goes to RewardedLoader46, which is given this activity, and rewardedAd stays null until
        // something assigns it.
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer),
                adRequest2, new RewardedLoader46(this));

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // Requests the interstitial shown by the first hint, the video button and the end dialog.
        // Its result goes to LoadedAdLoaderTen, which is also handed this activity.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.InterID), adRequest1,

                new LoadedAdLoaderTen(this));

        // The banner loads independently of the two full-screen ads and does not affect any game
        // logic.
        AdView adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
        // fd and fd2 work as a two-sided card: this side reveals fd2 with the dire image.
        fd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fd.setVisibility(View.INVISIBLE);
                fd2.setVisibility(View.VISIBLE);
                fd2.setImageResource(R.drawable.dire);
            }
        });
        // Tapping the surrounding layout folds the card back by restoring fd and hiding fd2.
        cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fd.setVisibility(View.VISIBLE);
                fd2.setVisibility(View.INVISIBLE);
            }
        });
        // settingsPrefs and settingPrefs reference the same store; they are kept apart only by
        // which switch each one reads.
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Used only on a win, and only when the vibration preference is on.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        finishLevel.setText(R.string.le46);
        // This is 1 when the level was solved on an earlier visit. saveProgress treats 0 as a
        // first completion and writes "fthw" only then.
        levelSolvedFlag = prefs.getInt("ggg46",0);
        // The timer is created here so that saveProgress and onDestroy can both reach it.
        introTimer = new IntroTimer();
        AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
        // hammerSoundId is played by the hammer and on a win, clickSoundId by the menu, hints and
        // video button, and cellSoundId by every grid press. SoundPool loads are asynchronous, so
        // a press made right after launch can play nothing.
        soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        cellSoundId = soundPool.load(this, R.raw.jk, 1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The hammer count defaults to 0 on a first run. It is kept in this field and written back
        // under "skp" by saveProgress and by the reward handlers.
        hammerCount = preferences.getInt("skp", 0);
        // The hammer button's label shows the current count; the same call follows every change to
        // hammerCount.
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
        // Leaves for MainActivity and calls finish(), so this level is removed from the back stack
        // and any pressed cells are lost.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);

                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();

            }
        });

        // With at least one hammer, this spends one and solves the level outright. With none, it
        // opens a dialog that offers a rewarded ad to earn hammers.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (hammerCount >= 1) {
                    soundEnabled = settingsPrefs.getBoolean("dang", true);

                    if (soundEnabled) {
                        soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
                    }
                    // The count must be decremented before saveProgress, because saveProgress
                    // writes hammerCount to "skp". For example, with 3 stored, both the label and
                    // "skp" end at 2.
                    hammerCount--;

                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    // This locks all controls, records the level as solved and starts the 2-second
                    // IntroTimer.
                    saveProgress();

                    // This is set after saveProgress has started the timer, and that still works.
                    // onFinish runs 2000 ms later on the same thread, after this listener has
                    // returned, so it sees 1 and picks the skip dialog.
                    dialogSkipFlag=1;
                    // Shows the opened background, the same image a real win sets.
                    llrl.setBackgroundResource(R.drawable.opened_qf);


                } else if (hammerCount<=0){
                    // custom dialog
                    dialog=new Dialog(Levela46.this);
                    // The dialog asks whether to watch an ad for a hammer; bale and naxer are its
                    // two buttons.
                    dialog.setContentView(R.layout.dialog_skip);
                    // Tapping outside does not close the dialog, so it stays until one of its
                    // buttons is used.
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button nawxer = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();

                    bale.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Handler handler = new Handler();

                            handler.postDelayed(new Runnable() {

                                @Override

                                public void run() {

                                    if (rewardedAd != null) {

                                        rewardedAd.show(Levela46.this, new OnUserEarnedRewardListener() {

                                            @Override

                                            public void onUserEarnedReward(RewardItem rewardItem) {

                                                // Handle the reward.
                                                hammerCount=rewardItem.getAmount();

                                                // On reward, hammerCount becomes the reward amount
                                                // and is put under "skp". The label is refreshed
                                                // through UiLogHelper, which receives the editor
                                                // holding that change.
                                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = preferences.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                // The dialog closes only once a reward arrives; if
                                                // the ad is closed early, it stays open.
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(),"you get 1 Hammer",Toast.LENGTH_SHORT).show();

                                            }

                                        });

                                    }
                                }

                            }, 500);

                            if (rewardedAd != null) {

                                rewardedAd.show(Levela46.this, new OnUserEarnedRewardListener() {

                                    @Override

                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        // Handle the reward.
                                        hammerCount=rewardItem.getAmount();

                                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(),"you get 1 Hammer",Toast.LENGTH_SHORT).show();

                                    }

                                });
                                rewardedAd = null;

                            }

                        }

                    });
                    // Declining just closes the dialog; the count stays at zero and the level
                    // stays playable.
                    nawxer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                }
            }
        });

        // Shows the first hint text, hides this button and reveals the second hint button at once.
        // After 500 ms the interstitial is shown if one is loaded, and the same hint state is
        // applied again.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled = settingsPrefs.getBoolean("dang", true);

                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                final Handler handler = new Handler();

                handler.postDelayed(new Runnable() {

                    @Override

                    public void run() {

                        if (interstitialAd != null) {

                            interstitialAd.show(Levela46.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l46a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        } else {

                            // Without a loaded interstitial, the first hint is still shown by the
                            // lines below; only the ad is skipped.
                            Log.e("Ad pending", "");

                        }
                    }

                }, 500);
                // Hide hint1 button, show hint2 button, and display first part of hint

                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l46a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // The second hint is gated behind a rewarded ad. Its text and the video button unlock only
        // inside onUserEarnedReward, so an ad closed before the reward leaves both locked.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Show custom dialog with skip confirmation

                dialog=new Dialog(Levela46.this);
                // This uses a different layout from the hammer dialog but looks up the same bale
                // and naxer button ids.
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button nawxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                // Set dialog positive button click listener
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = settingsPrefs.getBoolean("dang", true);

                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        final Handler handler = new Handler();
                        // The 500 ms delay lets the click sound start before the full-screen ad
                        // covers the screen.
                        handler.postDelayed(new Runnable() {

                            @Override

                            public void run() {
                                if (rewardedAd != null) {

                                    rewardedAd.show(Levela46.this, new OnUserEarnedRewardListener() {

                                        @Override

                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // Show second part of hint and enable youtube button
                                            hintText.setText(R.string.l46b);
                                            // Making the button unclickable keeps the second hint
                                            // from being bought again after it has been revealed.
                                            hint2Button.setClickable(false);
                                            // Until this runs, the video button stays in the
                                            // disabled state set in onCreate.
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(
                                                    getApplicationContext(), R.string.dugmay_youtube,
                                                    Toast.LENGTH_SHORT
                                            ).show();
                                            rewardItem.getAmount();

                                            dialog.dismiss();
                                        }

                                    });

                                } else {

                                    // With no rewarded ad loaded at run time, the user only sees a
                                    // toast. The dialog stays open, so the positive button can be
                                    // tried again.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();

                                }
                            }

                        }, 500);


                    }
                });

                // Declining closes the dialog; the second hint button stays active for a later
                // try.
                nawxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // This button only becomes usable after the second hint's reward. It plays the click
        // sound, then opens the video either after the interstitial or straight away.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Play sound if enabled, then play ad and open YouTube video
                soundEnabled = settingsPrefs.getBoolean("dang", true);

                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                final Handler handler = new Handler();
                // After the delay, the interstitial is checked again. If present, the ad is shown
                // and the video intent started in the same step.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela46.this);
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                // Without a loaded interstitial the video opens immediately; otherwise the
                // delayed branch above opens it after the ad.
                if (interstitialAd == null) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                    Log.i("Video", "Video Playing....");
                }
            }
        });
    }
    /**
     * The base context is wrapped by LocaleWrapper before the activity uses it, so resources are
     * resolved through the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * Uses setClickable(false) and leaves the enabled state alone, so the buttons keep their look.
     * With the menu locked and onBackPressed empty, the end dialog's two buttons become the only
     * way out of a solved level.
     */
    public final void disableControls() {
        // Disable all buttons and interactions when level is solved
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        gridCell1.setClickable(false); gridCell2.setClickable(false); gridCell3.setClickable(false); gridCell4.setClickable(false); gridCell5.setClickable(false); gridCell6.setClickable(false); gridCell7.setClickable(false); gridCell8.setClickable(false); gridCell9.setClickable(false); gridCell10.setClickable(false); gridCell11.setClickable(false); gridCell12.setClickable(false); gridCell13.setClickable(false); gridCell14.setClickable(false); gridCell15.setClickable(false); gridCell16.setClickable(false); gridCell17.setClickable(false); gridCell18.setClickable(false); gridCell19.setClickable(false); gridCell20.setClickable(false); gridCell21.setClickable(false); gridCell22.setClickable(false); gridCell23.setClickable(false); gridCell24.setClickable(false); gridCell25.setClickable(false);
        fd2.setVisibility(View.INVISIBLE);
        fd.setVisibility(View.VISIBLE);
    }
    /**
     * The body is empty, so the system back button does nothing. Leaving goes through the menu
     * button or the end dialog.
     */
    @Override
    public final void onBackPressed(){
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from building and showing a dialog for an activity
        // that is being destroyed.
        introTimer.cancel();
        // After release the pool cannot play, which is safe only because the activity's listeners
        // stop with it.
        soundPool.release();
    }
    /**
     * Called by both the win path and the hammer. It locks the controls, records the completion,
     * stores the hammer count and then starts the end-dialog timer.
     */
    public final void saveProgress() {
        // Disable controls and save completion state
        disableControls();
        // Only the first completion writes "fthw". For example, on a first solve "ggg46" was 0, so
        // "fthw" becomes 46 and "ggg46" becomes 1. On a replay "ggg46" is read as 1 in onCreate
        // and "fthw" is left as it was.
        if (levelSolvedFlag==0){
            // Save first completion progress
            checkSolved=46;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("fthw", checkSolved);
            editor.apply();
        }
        levelSolvedFlag = 1;

        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor2 = preferences2.edit();
        // This is written on every completion, so it stays 1 even when the block above was
        // skipped.
        editor2.putInt("ggg46", levelSolvedFlag);
        editor2.apply();
        SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor3 = preferences3.edit();
        // On a win hammerCount is unchanged from the stored value; after a hammer it is the
        // already decremented value.
        editor3.putInt("skp", hammerCount);
        editor3.apply();

        // Start the timer to show completion dialog
        introTimer.start();
    }
    /**
     * Each cell toggles between pressed and released, and every press plays the cell sound when
     * "dang" is on. Pressing cell 2 gives pressedCells 1 and pressedTargets 1; pressing it again
     * brings both back to 0. Every branch ends with onGridComplete, so the win check runs after
     * each single press.
     */
    @Override
    public void onClick(View v) {
        soundEnabled = settingsPrefs.getBoolean("dang", true);

        if (soundEnabled) {
            soundPool.play(cellSoundId, 1, 1, 0, 0, 1);
        }
        // Cell 1 is not a target cell, so it moves only pressedCells.
        if (v == gridCell1) {
            // The flag decides the direction: false means press, with the down image and an
            // increment; true means release, with the normal image and a decrement.
            if (!cell1Pressed) {
                cell1Pressed = true;
                gridCell1.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell1Pressed = false;
                gridCell1.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();

        }
        // Cells 2, 5, 8, 9, 22, 23, 24 and 25 are the targets. Only these also move pressedTargets.
        if (v == gridCell2) {
            // In target branches both counters move together, so releasing a target removes it
            // from both totals.
            if (!cell2Pressed) {
                cell2Pressed = true;
                gridCell2.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell2Pressed = false;
                gridCell2.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        if (v == gridCell3) {
            if (!cell3Pressed) {
                cell3Pressed = true;
                gridCell3.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell3Pressed = false;
                gridCell3.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell4) {
            if (!cell4Pressed) {
                cell4Pressed = true;
                gridCell4.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell4Pressed = false;
                gridCell4.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell5) {

            if (!cell5Pressed) {
                cell5Pressed = true;
                gridCell5.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell5Pressed = false;
                gridCell5.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        if (v == gridCell6) {
            if (!cell6Pressed) {
                cell6Pressed = true;
                gridCell6.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell6Pressed = false;
                gridCell6.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell7) {
            if (!cell7Pressed) {
                cell7Pressed = true;
                gridCell7.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell7Pressed = false;
                gridCell7.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell8) {
            if (!cell8Pressed) {
                cell8Pressed = true;
                gridCell8.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell8Pressed = false;
                gridCell8.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }

        // Cell 9 is the last target in the upper group; cells 10 to 21 below are all non-targets.
        if (v == gridCell9) {
            if (!cell9Pressed) {
                cell9Pressed = true;
                gridCell9.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell9Pressed = false;
                gridCell9.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        if (v == gridCell10) {
            if (!cell10Pressed) {
                cell10Pressed = true;
                gridCell10.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell10Pressed = false;
                gridCell10.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell11) {
            if (!cell11Pressed) {
                cell11Pressed = true;
                gridCell11.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell11Pressed = false;
                gridCell11.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell12) {

            if (!cell12Pressed) {
                cell12Pressed = true;
                gridCell12.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell12Pressed = false;
                gridCell12.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell13) {

            if (!cell13Pressed) {
                cell13Pressed = true;
                gridCell13.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell13Pressed = false;
                gridCell13.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell14) {

            if (!cell14Pressed) {
                cell14Pressed = true;
                gridCell14.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell14Pressed = false;
                gridCell14.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell15) {
            if (!cell15Pressed) {
                cell15Pressed = true;
                gridCell15.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell15Pressed = false;
                gridCell15.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell16) {
            if (!cell16Pressed) {
                cell16Pressed = true;
                gridCell16.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell16Pressed = false;
                gridCell16.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell17) {
            if (!cell17Pressed) {
                cell17Pressed = true;
                gridCell17.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell17Pressed = false;
                gridCell17.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell18) {
            if (!cell18Pressed) {
                cell18Pressed = true;
                gridCell18.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell18Pressed = false;
                gridCell18.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell19) {

            if (!cell19Pressed) {
                cell19Pressed = true;
                gridCell19.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell19Pressed = false;
                gridCell19.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell20) {
            if (!cell20Pressed) {
                cell20Pressed = true;
                gridCell20.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell20Pressed = false;
                gridCell20.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        if (v == gridCell21) {
            if (!cell21Pressed) {
                cell21Pressed = true;
                gridCell21.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
            } else {
                cell21Pressed = false;
                gridCell21.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
            }            onGridComplete();
        }
        // Cells 22 to 25 are all targets, and each of their branches matches cell 2's pattern.
        if (v == gridCell22) {

            if (!cell22Pressed) {
                cell22Pressed = true;
                gridCell22.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell22Pressed = false;
                gridCell22.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        if (v == gridCell23) {
            if (!cell23Pressed) {
                cell23Pressed = true;
                gridCell23.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell23Pressed = false;
                gridCell23.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        if (v == gridCell24) {
            if (!cell24Pressed) {
                cell24Pressed = true;
                gridCell24.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell24Pressed = false;
                gridCell24.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
        // Pressing the last of the eight targets with no other cell down brings both counters to 8
        // here, so the onGridComplete call below ends the level.
        if (v == gridCell25) {

            if (!cell25Pressed) {
                cell25Pressed = true;
                gridCell25.setBackgroundResource(R.drawable.pass_down_but);
                pressedCells++;
                pressedTargets++;
            } else {
                cell25Pressed = false;
                gridCell25.setBackgroundResource(R.drawable.btn_pass);
                pressedCells--;
                pressedTargets--;
            }            onGridComplete();
        }
    }
    /**
     * A trace: pressing cells 2, 5, 8, 9, 22, 23, 24 and 25 reaches 8 and 8 and wins. Pressing
     * cell 1 as well gives 9 and 8, which does not win; releasing cell 1 returns to 8 and 8 and
     * wins on that click. Seven targets plus cell 3 gives 8 and 7, which does not win.
     */
    public final void onGridComplete() {
        // Solved when exactly the eight target cells are pressed and no others
        int amount = 8;
        // pressedTargets can never exceed 8, so pressedCells equal to 8 at that point means no
        // non-target cell is pressed.
        if (pressedCells == amount && pressedTargets == amount) {
            // WIN
            // Notify by sound and vibration, then show success dialog after delay
            // Check if sound should be enabled and play sound if true
            soundEnabled = settingsPrefs.getBoolean("dang", true);
            // A win reuses hammerSoundId, the same sound the hammer plays.
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is off unless "activity_setting" is stored as true; the vibration lasts
            // 400 ms.
            if(PrefsHelper.getBoolean(settingPrefs,"activity_setting",false)) {
                // Check if vibration is enabled and vibrate if true
                vibrator.vibrate(400);
            }
            AlphaAnimation animation;
            // Fades the layout in from fully transparent to fully opaque.
            animation = new AlphaAnimation(0, 1);
            // The fade runs for 1500 ms and finishes before the 2000 ms timer started below shows
            // the end dialog.
            FadeAnimationHelper.applyFadeTiming(animation, 1500);
            llrl.setBackgroundResource(R.drawable.opened_qf);
            llrl.startAnimation(animation);
            // This starts IntroTimer with dialogSkipFlag still 0, so the normal completion dialog
            // is chosen.
            saveProgress();
            disableControls();
            fd.setVisibility(View.VISIBLE);
            // Resource id 0 clears fd2's image.
            fd2.setImageResource(0);
        }
    }
    // Custom Dialog when Complete Level
    public final class IntroTimer extends CountDownTimer {

        /**
         * Runs 2000 ms in total with 1000 ms ticks. onTick is empty, so the timer only acts as a
         * 2-second delay before onFinish.
         */
        public IntroTimer() {

            super(2000, 1000);

        }

        @Override
        public final void onTick(final long millisUntilFinished) {
        }

        /**
         * Builds the end dialog from dialogSkipFlag and stores the matching dialogType under
         * "edFs46". After a win or a hammer it is the only remaining way out of the level.
         */
        @Override
        public final void onFinish() {
            dialog=new Dialog(Levela46.this);
            // Level solved normally
            if (dialogSkipFlag==0){
                // Create the level completion dialog
                dialog.setContentView(R.layout.dialog3);
                // A normal solve stores 0 under "edFs46".
                dialogType = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs46", dialogType);
                editor.apply();
            }
            // Dialog for skipped level
            if (dialogSkipFlag==1){

                dialog.setContentView(R.layout.dialog_levelskip);
                // A hammer skip stores 1 under the same key, replacing any earlier value.
                dialogType = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = levelPrefs.edit();
                editor.putInt("edFs46", dialogType);
                editor.apply();
            }

            dialog.setCanceledOnTouchOutside(false);
            // Back and outside taps cannot dismiss this dialog, so one of its two buttons must be
            // chosen.
            dialog.setCancelable(false);
            Button bachbw = (Button) dialog.findViewById(R.id.bale);
            Button ne2 = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            // Shows the interstitial if one is loaded, then moves on to Levela47.
            bachbw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An interstitial, when one is loaded, shows before moving on to Levela47.
                    if (interstitialAd != null) {

                        interstitialAd.show(Levela46.this);
                    }
                        // finish() drops this level from the back stack, so it is not returned to
                        // once Levela47 opens.
                        Intent intent = new Intent(getApplicationContext(), Levela47.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();

                }
            });
            // Set click listener for the "No" button
            ne2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes this level; the completion was already
                    // saved by saveProgress.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }}
