/*
 * Runs one puzzle level in which three buttons act as dials that step through positions 0 to 7 on
 * each click, and the level is solved when all three reach their target positions at once. A
 * solve, or spending a hammer, saves progress to default shared preferences and starts a
 * two-second timer whose finish shows a dialog leading to Levela34 or back to MainActivity. Hints,
 * the video link and extra hammers are gated behind the rewardedAd and interstitialAd fields,
 * which are read when buttons are pressed and may be null. Every listener, the timer and the
 * helper methods share the activity's public fields rather than passing values around.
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

import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackL4;
import app.ads.NoOpCallback1;
import app.ads.RewardedLoader33;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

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
 * Fields are public and mutable because the anonymous listeners and the inner SkipTimer read and
 * write them directly.
 */
public class Levela33 extends AppCompatActivity implements View.OnClickListener{
    public SoundPool soundPool;
    public int beepSoundId;
    public Button hammerButton;
    /**
     * skipUsed is 0 for a dial solve and 1 for a hammer skip, and it selects the layout SkipTimer
     * shows. edFlag copies it into "edFs33". levelDone mirrors "ggg33".
     */
    public int skipUsed, edFlag = 0, levelDone = 0;
    public String videoUrl = "https://youtu.be/7DPTw8zFEpE?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    public RewardedAd rewardedAd;
    public Dialog dialog;
    public SkipTimer skipTimer;
    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;
    /**
     * Holds nine entries (indices 0 to 8), each a single space. The dial buttons take their text
     * from here by index, so index 8 must stay valid.
     */
    public ArrayList<String> letters = new ArrayList<String>();
    /**
     * hammerCount is persisted under "skp". savedMarker is the value written to "fthw" the first
     * time the level is completed.
     */
    public int hammerCount, savedMarker;
    public Vibrator vibrator;
    public LinearLayout flakaLayout;
    public TextView levelTitle, hintText;
    public Button menuButton, hint1Button, hint2Button, youtubeButton;
    public Button slot1Button, slot2Button, slot3Button;
    /**
     * These are the starting dial positions. Each dial needs exactly six clicks to reach its
     * target: 3→4→5→6→7→0→1, 5→6→7→0→1→2→3, and 8→0→1→2→3→4→5.
     */
    public int slot1Index = 3;
    public int slot2Index= 5;
    public int slot3Index = 8;
    public int clickSoundId;
    public int wrongSoundId;
    public SharedPreferences settingsS, settings;
    /**
     * This is re-read from "dang" (default true) before every sound, so a settings change takes
     * effect without restarting the level.
     */
    public Boolean soundOn;
@Override
public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lev33);
    hint1Button = findViewById(R.id.hint1);
    hint2Button = findViewById(R.id.hint22);
    flakaLayout = findViewById(R.id.qflaka);
    levelTitle = findViewById(R.id.level_title2);
    hintText = findViewById(R.id.hintText);
    hammerButton = findViewById(R.id.hammer);
    youtubeButton = findViewById(R.id.youtube);
    youtubeButton.setEnabled(false);
    menuButton = findViewById(R.id.hint);
    slot1Button = findViewById(R.id.ed1);
    slot2Button = findViewById(R.id.ed2);
    slot3Button = findViewById(R.id.btnn3);
    slot1Button.setOnClickListener(this);
    slot2Button.setOnClickListener(this);
    slot3Button.setOnClickListener(this);
    // Nine entries are needed because slot3Index starts at 8 and its first click calls
    // letters.get(8).
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    letters.add(" ");
    // Both ad loads receive this activity through their callbacks. Until they deliver, the ad
    // fields stay null and the ad-gated branches fall through.
    MobileAds.initialize(this, new NoOpCallback1());
    AdRequest adRequest = new AdRequest.Builder().build();
    RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new RewardedLoader33(this));
    AdRequest adRequest1 = new AdRequest.Builder().build();
    InterstitialAd.load(this, getString(R.string.InterID), adRequest1, new AdLoadCallbackL4(this));
    // Paints the starting positions before any click. slot3Index 8 maps to p2, the same image as
    // position 0.
    updateSlot1Background();
    updateSlot2Background();
    updateSlot3Background();
    settingsS = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
    settings = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
    vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    levelTitle.setText(R.string.le33);
    // Reads whether this level was already completed. onLevelCompleted uses it to write "fthw"
    // only once.
    levelDone = defaultPrefs.getInt("ggg33", 0);
    skipTimer = new SkipTimer();
    // The helper receives hintText and View.INVISIBLE together with the sonification usage and
    // content type used to build the pool.
    soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
    soundPool.load(this, R.raw.key_sound, 1);
    wrongSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
    clickSoundId = soundPool.load(this, R.raw.woda, 1);
    soundPool.load(this, R.raw.metal_s, 1);
    beepSoundId = soundPool.load(this, R.raw.beep, 1);
    SharedPreferences settings2 = PreferenceManager.getDefaultSharedPreferences(this);
    // The hammer count defaults to 0 when "skp" has never been saved, which sends the first hammer
    // press to the rewarded-ad dialog.
    hammerCount = settings2.getInt("skp", 0);
    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
    menuButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            soundOn = settingsS.getBoolean("dang", true);
            if(soundOn){
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            // finish() removes this level from the back stack, so MainActivity does not return
            // here.
            finish();
        }
    });

    hammerButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {
            // Spending a hammer solves the level without touching the dials.
            if (hammerCount >= 1) {
                soundOn = settingsS.getBoolean("dang", true);
                if (soundOn) {

                    soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
                }
                hammerCount--;
                ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                // onLevelCompleted stores the already-decremented count under "skp" and starts the
                // timer. skipUsed is set afterwards, but SkipTimer reads it only when it finishes
                // 2000 ms later, so it sees 1.
                onLevelCompleted();
                flakaLayout.setBackgroundResource(R.drawable.opened_qf);
                skipUsed = 1;
            } else if (hammerCount <= 0) {
                dialog = new Dialog(Levela33.this);
                dialog.setContentView(R.layout.dialog_skip);
                // With an empty hammer count, this dialog offers a rewarded ad in exchange for
                // hammers.
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Queues a second show attempt for 500 ms later. The immediate branch
                        // below nulls rewardedAd after showing, so when this runnable runs it
                        // normally finds null and does nothing.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela33.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The count is replaced by the reward amount, not
                                            // added to it.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                            editor.putInt("skp", hammerCount);
                                            // The editor holding "skp" is handed to the helper.
                                            // apply() is not called on it in this method.
                                            UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }, 500);
                        if (rewardedAd != null) {
                            rewardedAd.show(Levela33.this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    hammerCount = rewardItem.getAmount();
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                    editor.putInt("skp", hammerCount);
                                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                }
                            });
                            // Clearing the reference means a consumed ad is not shown again, by
                            // either the delayed runnable or a later press.
                            rewardedAd = null;
                        }
                    }

                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }
    });
    hint1Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            soundOn = settingsS.getBoolean("dang", true);
            if(soundOn){
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Shows the interstitial only if one has loaded. The hint UI changes below
                    // repeat the ones already made on click, so repeating them changes nothing.
                    if(interstitialAd != null){
                        interstitialAd.show(Levela33.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l33a);
                        hint1Button.setVisibility(View.GONE);
                        hint1Button.setEnabled(false);
                        hint2Button.setEnabled(true);
                        hint2Button.setVisibility(View.VISIBLE);
                    }else {
                        Log.e("Ad pending", "");
                    }
                }
            }, 500);
            // The first hint is revealed immediately, whether or not an ad is available. Hiding
            // hint1 and showing hint2 moves the player to the second, ad-rewarded hint.
            hintText.setVisibility(View.VISIBLE);
            hintText.setText(R.string.l33a);
            hint1Button.setVisibility(View.GONE);
            hint1Button.setEnabled(false);
            hint2Button.setEnabled(true);
            hint2Button.setVisibility(View.VISIBLE);
        }
    });
    hint2Button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog = new Dialog(Levela33.this);
            dialog.setContentView(R.layout.dialog_skip_hint);
            dialog.setCanceledOnTouchOutside(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    soundOn = settingsS.getBoolean("dang", true);
                    if(soundOn){
                        soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                    }
                    // After the 500 ms delay, the rewarded ad is shown if loaded. Otherwise the
                    // player sees a toast and the dialog stays open.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(rewardedAd != null){
                                rewardedAd.show(Levela33.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        // The reward swaps in the second hint text, blocks further
                                        // hint2 presses and unlocks the video button, which
                                        // started disabled in onCreate.
                                        hintText.setText(R.string.l33b);
                                        hint2Button.setClickable(false);
                                        youtubeButton.setEnabled(true);
                                        youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                        Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                        // The reward amount is read but not used here.
                                        rewardItem.getAmount();
                                        dialog.dismiss();
                                    }
                                });
                            }else{
                                Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 500);
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
    });
    youtubeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            soundOn = settingsS.getBoolean("dang", true);
            if(soundOn){
                soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }
            // Snapshots the ad state at click time. If no ad was loaded, the video opens
            // immediately. If one was loaded, the delayed runnable shows it and then opens the
            // video, provided the field is still non-null.
            final boolean adLoaded = interstitialAd != null;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(adLoaded && interstitialAd != null){
                        interstitialAd.show(Levela33.this);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                        Log.i("Video", "Video Playing....");
                    }else{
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
     * Called after every dial click. It compares all three indices at once, so the dials can be
     * turned in any order, and on a match it celebrates and locks the level.
     */
    public final void checkSolved() {
        // The lock opens once the three dials show 1, 3 and 5.
        if (slot1Index == 1 && slot2Index == 3 && slot3Index == 5) {
            soundOn = settingsS.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration depends on the "activity_setting" flag (default false), which is separate
            // from the sound flag "dang".
            if (PrefsHelper.getBoolean(settings, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
            // Fades the opened lock image in from fully transparent to opaque over 1500 ms.
            AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeInAnimation, 1500L);
            flakaLayout.setBackgroundResource(R.drawable.opened_qf);
            flakaLayout.startAnimation(fadeInAnimation);
            onLevelCompleted();
            disableButtons();
        }
    }

    /**
     * Blocks further input once the level ends. The control buttons are made non-clickable, while
     * the three dials are disabled outright.
     */
    public final void disableButtons() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        slot1Button.setEnabled(false);
        slot2Button.setEnabled(false);
        slot3Button.setEnabled(false);
    }

    /**
     * Maps positions 0 to 7 to images p2 to p9. Position 8 maps back to p2, and any other value
     * leaves the background unchanged.
     */
    public final void updateSlot1Background() {
        if (slot1Index == 0) {
            slot1Button.setBackgroundResource(R.drawable.p2);
        }
        if (slot1Index == 1) {
            slot1Button.setBackgroundResource(R.drawable.p3);
        }
        if (slot1Index == 2) {
            slot1Button.setBackgroundResource(R.drawable.p4);
        }
        if (slot1Index == 3) {
            slot1Button.setBackgroundResource(R.drawable.p5);
        }
        if (slot1Index == 4) {
            slot1Button.setBackgroundResource(R.drawable.p6);
        }
        if (slot1Index == 5) {
            slot1Button.setBackgroundResource(R.drawable.p7);
        }
        if (slot1Index == 6) {
            slot1Button.setBackgroundResource(R.drawable.p8);
        }
        if (slot1Index == 7) {
            slot1Button.setBackgroundResource(R.drawable.p9);
        }
        if (slot1Index == 8) {
            slot1Button.setBackgroundResource(R.drawable.p2);
        }
    }

    /**
     * Uses the same position-to-image mapping as the first dial.
     */
    public final void updateSlot2Background() {

        if (slot2Index == 0) {
            slot2Button.setBackgroundResource(R.drawable.p2);
        }
        if (slot2Index == 1) {
            slot2Button.setBackgroundResource(R.drawable.p3);
        }
        if (slot2Index == 2) {
            slot2Button.setBackgroundResource(R.drawable.p4);
        }
        if (slot2Index == 3) {
            slot2Button.setBackgroundResource(R.drawable.p5);
        }
        if (slot2Index == 4) {
            slot2Button.setBackgroundResource(R.drawable.p6);
        }
        if (slot2Index == 5) {
            slot2Button.setBackgroundResource(R.drawable.p7);
        }
        if (slot2Index == 6) {
            slot2Button.setBackgroundResource(R.drawable.p8);
        }
        if (slot2Index == 7) {
            slot2Button.setBackgroundResource(R.drawable.p9);
        }
        if (slot2Index == 8) {
            slot2Button.setBackgroundResource(R.drawable.p2);
        }
    }

    /**
     * Uses the same mapping again. The starting value 8 is the only case where position 8 is
     * displayed.
     */
    public final void updateSlot3Background() {

        if (slot3Index == 0) {
            slot3Button.setBackgroundResource(R.drawable.p2);
        }
        if (slot3Index == 1) {
            slot3Button.setBackgroundResource(R.drawable.p3);
        }
        if (slot3Index == 2) {
            slot3Button.setBackgroundResource(R.drawable.p4);
        }
        if (slot3Index == 3) {
            slot3Button.setBackgroundResource(R.drawable.p5);
        }
        if (slot3Index == 4) {
            slot3Button.setBackgroundResource(R.drawable.p6);
        }
        if (slot3Index == 5) {
            slot3Button.setBackgroundResource(R.drawable.p7);
        }
        if (slot3Index == 6) {
            slot3Button.setBackgroundResource(R.drawable.p8);
        }
        if (slot3Index == 7) {
            slot3Button.setBackgroundResource(R.drawable.p9);
        }
        if (slot3Index == 8) {
            slot3Button.setBackgroundResource(R.drawable.p2);
        }
    }

    /**
     * Shared end of a level, reached from both a dial solve and a hammer press. It saves progress
     * and starts the two-second timer that leads to the result dialog.
     */
    public final void onLevelCompleted() {
        disableButtons();
        // "fthw" is written only on the first completion, since levelDone was loaded from "ggg33"
        // and is set to 1 right after.
        if (levelDone == 0) {
            savedMarker = 33;
            SharedPreferences.Editor editor5 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor5.putInt("fthw", savedMarker);
            editor5.apply();
        }
        levelDone = 1;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("ggg33", levelDone);
        editor.apply();
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Persists the current hammer count, so a hammer spent just before this call is saved.
        editor2.putInt("skp", hammerCount);

        editor2.apply();
        // The result dialog appears only after SkipTimer's 2000 ms run finishes.
        skipTimer.start();
    }

    /**
     * Back is swallowed. The player leaves only through menuButton or the dialog buttons.
     */
    @Override
    public final void onBackPressed() {
        return;
    }
    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleWrapper.wrap.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building and showing a Dialog for an activity that is
        // already destroyed.
        skipTimer.cancel();
        soundPool.release();
    }
    /**
     * A one-shot delay: onTick ignores its ticks, and only onFinish does work.
     */
    public final class SkipTimer extends CountDownTimer{
        public SkipTimer(){
            // Runs for 2000 ms in total, with ticks every 1000 ms.
            super(2000, 1000);
        }
        @Override
        public void onTick(long l) {
        }
        @Override
        public void onFinish() {
            // Picks the dialog layout from skipUsed and saves the matching edFlag under "edFs33".
            // A new Dialog replaces any one held in the shared field.
            dialog = new Dialog(Levela33.this);
            if (skipUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFlag = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs33", edFlag);
                editor.apply();
            }
            if (skipUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFlag = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs33", edFlag);
                editor.apply();
            }
            dialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be dismissed by back or by an outside touch, so the player must
            // choose one of its two buttons.
            dialog.setCancelable(false);
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.dismiss();
                    // Follows the same snapshot pattern as the video button: with no loaded ad,
                    // Levela34 starts at once; otherwise the interstitial is shown first, after
                    // 500 ms.
                    final boolean adLoaded = interstitialAd != null;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(adLoaded && interstitialAd != null){
                                interstitialAd.show(Levela33.this);
                                Intent intent = new Intent(getApplicationContext(), Levela34.class);
                                startActivity(intent);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    if (!adLoaded) {
                        Intent intent = new Intent(getApplicationContext(), Levela34.class);
                        startActivity(intent);
                        finish();
                        dialog.dismiss();
                    }
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Returns to MainActivity and finishes this level, whichever layout was shown.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * Shared handler for the three dial buttons. Each click beeps, advances one dial, checks for a
     * solve, wraps the dial and repaints its image.
     */
    @Override
    public void onClick(View view) {
        soundOn = settingsS.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
        }

        if (view == slot1Button) {
            // The post-increment reads the old index, then advances it. For example, at 3 the
            // button shows letters.get(3) and the index becomes 4. The button text is always a
            // single space.
            slot1Button.setText(letters.get(slot1Index++));
            if (slot1Index <= letters.size()) {
                checkSolved();
                // Reaching 8 wraps the dial to 0. A click from 7 checks at 8, resets to 0 and
                // checks again, so after the first wrap the dial cycles through 0 to 7.
                if (slot1Index >= 8) {
                    slot1Index = 0;
                    checkSolved();
                }
            }
            updateSlot1Background();
        }
        if (view == slot2Button) {
            // The index before the click is at most 8, below the list size of 9, so this guard
            // always passes and letters.get stays in range.
            if (slot2Index <= letters.size()) {
                slot2Button.setText(letters.get(slot2Index++));
                checkSolved();
                if (slot2Index >= 8) {
                    slot2Index = 0;
                    checkSolved();
                }
            }
            updateSlot2Background();
        }
        if (view == slot3Button) {
            if (slot3Index <= letters.size()) {
                slot3Button.setText(letters.get(slot3Index++));
                checkSolved();
                // The third dial starts at 8, so its first click reads index 8, becomes 9 and
                // wraps straight to 0.
                if (slot3Index >= 8) {
                    slot3Index = 0;
                    checkSolved();
                }
            }
            updateSlot3Background();
        }
    }
}
