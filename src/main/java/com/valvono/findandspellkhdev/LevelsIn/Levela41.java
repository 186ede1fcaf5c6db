/*
 * Runs one word-spelling puzzle level: the player turns a wheel of seven letter tiles and presses
 * a check button. onItemSelected gives that button a different click listener for each tile,
 * chosen by the progress held in bulbCount, and applyChoice() clears that progress whenever it is
 * not 2 or 4. beginLevel(), which the hammer button calls, locks every control, writes the level's
 * preference keys and starts NextLevelTimer. That timer's onFinish shows a dialog that leads on to
 * Levela42 or back to MainActivity. The hints, the hammer refill and the video link sit behind
 * interstitial or rewarded ads, and each ad is shown only while its field is non-null.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.BulbClickListener;
import app.ads.BulbClickListener2;
import app.ads.LevelClickListener41;
import app.ads.LevelSoundClickListener;
import app.ads.ModeClickListener;
import app.ads.OpenQuestionClickListener;
import app.ads.ResetClickListener41;
import app.ads.ResetClickListener41B;
import app.ads.SoundPrefClickListener;
import app.ads.SoundToggleClickListener;
import app.ads.SoundToggleClickListener01;
import app.ads.SoundToggleClickListener02;
import app.ads.SoundToggleClickListener03;
import github.hellocsl.cursorwheel.CursorWheelLayout;

import app.ads.ViewAudioUtils;
import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.NoOpCallback1;
import app.ads.LoadedAdLoaderNine;
import app.ads.ShowableAdLoaderTwo;
import app.ads.SoundAnimationUtils;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import ui.LetterAdapter;
import ui.LetterItem;
import util.LocaleWrapper;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela41 extends AppCompatActivity implements CursorWheelLayout.OnMenuSelectedListener, View.OnClickListener {
    /**
     * Both fields are filled from the same default SharedPreferences in onCreate. "dang" holds the
     * sound switch and "skp" the hammer stock.
     */
    public SharedPreferences soundPrefs, appPrefs ;
    public Boolean soundEnabled;
    public TextView levelTitle;
    public TextView hintText;
    public Button hint1Button, hint2Button, menuButton, hammerButton, youtubeButton;

    public SoundPool soundPool;
    public int hammerSound, clickSound, hintSound ;
    public Vibrator vibrator;
    /**
     * hammerCount mirrors the "skp" key and solved mirrors "ggg41". hintUsed turns 1 only when a
     * hammer is spent, and it decides which end dialog onFinish shows.
     */
    public int hammerCount = 0, solved = 0, bulbCount, endFlag = 0, levelProgress, hintUsed;
    public Dialog dialog;
    public String videoUrl = "https://youtu.be/exampleVideo?list=examplePlaylist" ;

    public Button firstBulb, secondBulb, thirdBulb, actionButton;
    public CursorWheelLayout letterWheel;
    public ArrayList letterItems;

    public LinearLayout qflakaLayout;

 // Waits two seconds, then offers the next level or a return to the menu.
 public final class NextLevelTimer extends CountDownTimer {
     public NextLevelTimer() {
         // Runs for 2000 ms with a 1000 ms tick interval. onTick does nothing, so only onFinish
         // matters.
         super(2000, 1000);
     }

     public final void onTick(long j) {
     }

     public final void onFinish() {
         dialog = new Dialog(Levela41.this);

         // A level finished normally (hintUsed 0) gets dialog3 and stores 0 under "edFs41". A
         // level skipped with a hammer (hintUsed 1) gets dialog_levelskip and stores 1. The hammer
         // handler sets hintUsed = 1 right after beginLevel(), and that is still 2 s before this
         // runs.
         if (hintUsed == 0) {
             dialog.setContentView(R.layout.dialog3);

             endFlag = 0;
             levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
             SharedPreferences.Editor editor = levelPrefs.edit();
             editor.putInt("edFs41", endFlag);
             editor.apply();

         }

         if (hintUsed == 1) {
             dialog.setContentView(R.layout.dialog_levelskip);

             endFlag = 1;
             levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
             SharedPreferences.Editor editor = levelPrefs.edit();
             editor.putInt("edFs41", endFlag);
             editor.apply();

         }

         // The dialog cannot be dismissed by tapping outside it or by pressing back, so the player
         // has to choose one of its two buttons.
         dialog.setCanceledOnTouchOutside(false);
         dialog.setCancelable(false);
         // Both dialog layouts must contain the ids bale and naxer. Otherwise findViewById returns
         // null and setting a listener below throws.
         Button bt = (Button) dialog.findViewById(R.id.bale);
         Button finallevel = (Button) dialog.findViewById(R.id.naxer);
         dialog.show();
         bt.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
                 // The ad state is taken once, at tap time. With an ad, the ad and the move to
                 // Levela42 wait 500 ms. Without one, the move happens at once in the block below.
                 final boolean adLoaded = interstitialAd != null;
                 new Handler().postDelayed(new Runnable() {
                     @Override
                     public void run() {
                         if (adLoaded && interstitialAd != null) {
                             interstitialAd.show(Levela41.this);
                             Intent intent = new Intent(getApplicationContext(), Levela42.class);
                             startActivity(intent);
                             finish();
                             dialog.dismiss();
                         }
                     }
                 }, 500);
                 if (!adLoaded) {
                     Intent intent = new Intent(getApplicationContext(), Levela42.class);
                     startActivity(intent);
                     finish();
                     dialog.dismiss();
                 }
             }
         });
         // naxer leaves the level sequence and returns to the main menu, closing this activity.
         finallevel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                 startActivity(intent);
                 finish();
                 dialog.dismiss();
             }
         });
     }
 }

    public NextLevelTimer countdownTimer;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleWrapper.wrap, so strings and layouts follow whatever locale it applies.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
    /**
     * Stays null until NextLevelTimer.onFinish assigns it. onCreate reads preferences through a
     * local variable of the same name instead.
     */
    public SharedPreferences levelPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev41);

        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        qflakaLayout = (LinearLayout) findViewById(R.id.qflaka);

        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton = (Button) findViewById(R.id.hammer);
        // The video button starts out disabled. Only the reward granted through the second hint
        // enables it.
        youtubeButton.setEnabled(false);

        menuButton = (Button) findViewById(R.id.hint);

        actionButton = (Button) findViewById(R.id.but);
        firstBulb = (Button) findViewById(R.id.bot1);
        secondBulb = (Button) findViewById(R.id.bot2);
        thirdBulb = (Button) findViewById(R.id.bot3);

        // The loader callbacks are given this activity. Until an ad arrives, rewardedAd and
        // interstitialAd are null, and every show call below checks for that first.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest.Builder rewardRequestBuilder = new AdRequest.Builder();
        AdRequest RewardAdRequest = rewardRequestBuilder.build();
        com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), RewardAdRequest, new ShowableAdLoaderTwo(Levela41.this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.InterID), adRequest, new LoadedAdLoaderNine(Levela41.this));
        letterWheel = (CursorWheelLayout) findViewById(R.id.wheel_image);
        letterWheel.setOnMenuSelectedListener(this);

        // The list order sets the wheel positions: pos 0 in onItemSelected is let1 and pos 6 is
        // let7.
        letterItems = new ArrayList();
        letterItems.add(new LetterItem(R.drawable.let1));
        letterItems.add(new LetterItem(R.drawable.let2));
        letterItems.add(new LetterItem(R.drawable.let3));
        letterItems.add(new LetterItem(R.drawable.let4));
        letterItems.add(new LetterItem(R.drawable.let5));
        letterItems.add(new LetterItem(R.drawable.let6));
        letterItems.add(new LetterItem(R.drawable.let7));

        LetterAdapter adapter = new LetterAdapter(getBaseContext(), letterItems);
        letterWheel.setAdapter(adapter);

        youtubeButton.setEnabled(false);


        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        appPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        levelTitle.setText(R.string.le41);

        // A level already solved on an earlier visit reads 1 here. beginLevel() then skips
        // rewriting "fthw".
        solved = levelPrefs.getInt("ggg41", 0);
        countdownTimer = new NextLevelTimer();

        // The pool plays at most two sounds at once. Each load call returns a sample id, and play
        // uses that id later.
        int maxStreams = 2;
        soundPool = SoundAnimationUtils.createSoundPool(
                maxStreams,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION)
        );
        soundPool.load(this, R.raw.key_sound, 1);
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        hintSound = soundPool.load(this, R.raw.typing, 1);
        soundPool.load(this, R.raw.jk, 1);

        // The hammer stock is shared across levels through "skp", defaulting to 0, and the button
        // text is refreshed from it.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Plays the click only when "dang" is true, which is its default, then goes to
        // MainActivity and finishes this level without saving anything.
        menuButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        hammerButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Spending a hammer solves the level outright. For example, a stock of 3 drops to
                // 2, the button shows it, and beginLevel() writes 2 to "skp" before the timer
                // starts.
                if (hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(hammerSound, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    beginLevel();
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    hintUsed = 1;

                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela41.this);
                    dialog.setContentView(R.layout.dialog_skip);

                    dialog.setCanceledOnTouchOutside(false);
                    Button bt = (Button) dialog.findViewById(R.id.bale);
                    Button finallevel = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela41.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public final void onUserEarnedReward(RewardItem rewardItem) {
                                                // The count is replaced by the reward amount rather
                                                // than added to it. This branch only runs when the
                                                // count is 0 or below, so a reward of 1 leaves
                                                // exactly 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela41.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public final void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // The field is cleared as soon as the ad is shown. The runnable
                                // posted above checks rewardedAd again when it runs 500 ms later,
                                // finds null and shows nothing.
                                rewardedAd = null;
                            }
                        }
                    });

                    finallevel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // The first hint (l41a) appears and the second-hint button replaces this one immediately,
        // whether or not an ad is loaded. The interstitial follows after 500 ms only when one is
        // available.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela41.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l41a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l41a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);


            }
        });
        // The second hint costs a rewarded ad. On the reward it shows l41b, makes this button
        // unclickable and enables the video button. Without a loaded ad, the player just gets a
        // toast and the dialog stays open.
        hint2Button.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                dialog = new Dialog(Levela41.this);
                dialog.setContentView(R.layout.dialog_skip_hint);

                dialog.setCanceledOnTouchOutside(false);
                Button bt = (Button) dialog.findViewById(R.id.bale);
                Button finallevel = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(clickSound, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // rewardedAd is checked when the runnable runs, not when the
                                // button is tapped, so an ad that finishes loading within the 500
                                // ms still counts.
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela41.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public final void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l41b);
                                            hint2Button.setClickable(false);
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

                finallevel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Follows the same pattern as the next-level button: with an ad, the ad and the video
        // intent wait 500 ms; without one, the video opens at once. videoUrl goes to ACTION_VIEW
        // as it is.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(clickSound, 1, 1, 0, 0, 1);
                }

                final boolean adLoaded = interstitialAd != null;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adLoaded && interstitialAd != null) {
                            interstitialAd.show(Levela41.this);
                            Intent video = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                            startActivity(video);
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                if (!adLoaded) {
                    Intent video = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                    startActivity(video);
                    Log.i("Video", "Video Playing....");
                }
            }
        });
        // The three bulbs: tapping any of them puts them all out and starts the word again.
        firstBulb.setOnClickListener(new SoundToggleClickListener01(this));
        secondBulb.setOnClickListener(new SoundToggleClickListener02(this));
        thirdBulb.setOnClickListener(new SoundToggleClickListener03(this));
        // The check button tests the tile at the top of the wheel. onItemSelected gives it the
        // action of each tile the wheel turns to; tile 0 (let1) starts at the top and is wrong.
        actionButton.setOnClickListener(new SoundToggleClickListener(this));
    }

    /**
     * The wheel reports the tile now at the top (pos 0..6 = let1..let7), and the check button
     * (but) gets that tile's action. The word is tiles 1, 4 and 6 (let2, let5, let7) in that
     * order: the first lights bulb 1 (bulbCount 2), the second bulb 2 (bulbCount 4), and the
     * third bulb 3 and opens the lock. A right tile out of turn puts the bulbs out at once; any
     * other tile stores a wrong code in bulbCount, which applyChoice() turns into a fresh start.
     */
    @Override
    public void onItemSelected(CursorWheelLayout parent, View view, int pos) {
        // beginLevel() made the button unclickable: the level has ended, so the wheel does nothing.
        if (!actionButton.isClickable()) {
            return;
        }
        // Progress is normalised before the new listener is picked. For example, a wrong tile's
        // code in bulbCount becomes 0 and the bulbs go dark, so the checks below see 0. A
        // bulbCount of 2 passes through unchanged and lets pos 4 pick BulbClickListener2.
        applyChoice();
        if (pos == 1) {
            // The listener is chosen from bulbCount at the moment the wheel stops, not when the
            // button is later pressed. A change to bulbCount in between leaves the installed
            // listener as it was.
            actionButton.setOnClickListener(bulbCount == 0 ? new BulbClickListener(this) : new LevelSoundClickListener(this));
        } else if (pos == 4) {
            actionButton.setOnClickListener(bulbCount == 2 ? new BulbClickListener2(this) : new ResetClickListener41(this));
        } else if (pos == 6) {
            actionButton.setOnClickListener(bulbCount == 4 ? new OpenQuestionClickListener(this) : new ResetClickListener41B(this));
        } else if (pos == 0) {
            actionButton.setOnClickListener(new SoundToggleClickListener(this));
        } else if (pos == 2) {
            actionButton.setOnClickListener(new ModeClickListener(this));
        } else if (pos == 3) {
            actionButton.setOnClickListener(new LevelClickListener41(this));
        } else {
            // Covers pos 5 and any position beyond the seven tiles.
            actionButton.setOnClickListener(new SoundPrefClickListener(this));
        }
    }

    /**
     * Keeps the progress in bulbCount, 2 (first tile found) or 4 (second found). Any other value
     * is a wrong tile's code: the bulbs go out and the word starts again from 0.
     */
    public final void applyChoice() {
        // For example, bulbCount 4 is kept. Values of 0, 1, 3 or anything else reset it to 0 and
        // call resetBulbs().
        if (bulbCount != 2 && bulbCount != 4) {
            bulbCount = 0;
            resetBulbs();
        }
    }

    /**
     * This satisfies View.OnClickListener with an empty body. The buttons are wired to their own
     * listeners in onCreate.
     */
    public void onClick(View v) {
    }

    /**
     * Back is swallowed because super is not called. The only ways out are the menu button and the
     * dialog buttons.
     */
    @Override
    public final void onBackPressed() {
    }

    // Locks the controls, saves the level progress and starts the end-of-level timer.
    public final void beginLevel() {
        // Unclickable controls ignore taps. onItemSelected also checks actionButton.isClickable()
        // first, so the wheel stops installing listeners once this has run.
        menuButton.setClickable(false);

        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        letterWheel.setClickable(false);
        actionButton.setClickable(false);

        // "fthw" receives 41 only on the first solve of this level. "ggg41" is then set to 1, so
        // later visits load solved = 1 and skip this write.
        if (solved == 0) {
            levelProgress = 41;
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("fthw", levelProgress);
            editor.apply();
        }
        solved = 1;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ggg41", solved);
        editor.apply();
        SharedPreferences split = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor1 = split.edit();
        // Saves hammerCount as it stands, so a hammer just spent by the hammer button is persisted
        // here.
        editor1.putInt("skp", hammerCount);
        editor1.apply();

        // After 2 s, onFinish shows the end dialog. By then the hammer path has already set
        // hintUsed.
        countdownTimer.start();

    }

    public final void resetBulbs() {
        // Puts all three bulbs back to the off image. The bulb state itself lives only in
        // bulbCount, which applyChoice() clears alongside this call.
        firstBulb.setBackgroundResource(R.drawable.small_off_bulb);
        secondBulb.setBackgroundResource(R.drawable.small_off_bulb);
        thirdBulb.setBackgroundResource(R.drawable.small_off_bulb);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from building a Dialog for an activity that is
        // already gone. Releasing the pool frees its loaded samples.
        countdownTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

}
