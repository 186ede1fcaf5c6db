/*
 * Runs one spelling level in which fifteen letter tiles can be dragged onto five slots, and only
 * tiles 1–5 dropped on their own slots 1–5 count. Each correct drop raises solvedCount, and
 * checkCompletion finishes the level once it reaches targetCount. The hammer button can instead
 * finish the level at once by spending a stored hammer. In both cases completeLevel saves progress
 * to the default SharedPreferences and starts LevelSkipTimer, whose onFinish two seconds later
 * shows a dialog that leads to Levela48 or MainActivity. The hint, video-unlock and YouTube
 * buttons form a chain tied to rewarded and interstitial ads, and every show is null-checked
 * first.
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
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.ButtonTextWriter;
import app.ads.InterstitialLoader47;
import app.ads.PiRewardedLoader;
import app.ads.UiLogHelper;

public class Levela47 extends AppCompatActivity {
    public TextView answerText1, answerText2, answerText3, answerText4, answerText5;

    public LinearLayout successFrame;
    public Button homeButton, videoUnlockButton, hintButton, youtubeButton, hammerButton;
    public TextView levelTitleView, hintTextView;
    public LinearLayout dropTarget1,dropTarget2,dropTarget3,dropTarget4,dropTarget5;
    /**
     * Both ad fields are checked for null before every show below; within this class the only
     * assignment is rewardAd = null after a show.
     */
    public RewardedAd rewardAd;
    public InterstitialAd interstitialAd;
    /**
     * Started by completeLevel; its onFinish shows the end-of-level dialog two seconds later, and
     * it is cancelled in onDestroy.
     */
    public LevelSkipTimer finishTimer;
    public Dialog dialog;
    public Vibrator vibrator;
    public SoundPool soundPool;
    public SharedPreferences soundPrefs, levelPrefs, settingsPrefs;
    /**
     * Re-read from the "dang" key (default true) right before each sound plays, so changing the
     * setting takes effect without recreating the activity.
     */
    public Boolean soundEnabled;
    /**
     * Hammers the player holds, loaded from and saved back to the "skp" key; spending one finishes
     * the level without spelling it.
     */
    public int hammerCount;
    /**
     * Set to 1 when the hammer finished the level; LevelSkipTimer reads it to choose the skip
     * dialog and the stored skip mode.
     */
    public int hammerUsed;
    //sound
    public int winSoundId,clickSoundId,dropSoundId;
    /**
     * levelCompleted mirrors the "ggg47" flag (0 not yet completed, 1 completed); savedLevel is
     * the level number written to "fthw" on the first completion.
     */
    public int savedLevel, levelCompleted;
    public String videoUrl = "https://youtu.be/t4eQaPpWxGg?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz"; // YouTube video link

    /**
     * Each of the five tile/slot pairs can add to this only once, because a placed tile never
     * matches a slot again, so it reaches targetCount exactly when all five are placed.
     */
    public int solvedCount = 0;
    public int targetCount = 5; // Total number of drag-and-drop tasks needed
    /**
     * 0 for a normal finish, 1 for a hammer finish; LevelSkipTimer writes it to "edFs47".
     */
    public int skipMode=0;
    /**
     * Fifteen draggable tiles; only the first five have a matching slot in the drop listener.
     */
    public TextView letterTile1, letterTile2, letterTile3, letterTile4, letterTile5,
            letterTile6, letterTile7, letterTile8, letterTile9, letterTile10,
            letterTile11, letterTile12, letterTile13, letterTile14, letterTile15;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev47); // Set your layout XML
        dropTarget1 = findViewById(R.id.target1);
        dropTarget2 = findViewById(R.id.target2);
        dropTarget3 = findViewById(R.id.target3);

        dropTarget4 = findViewById(R.id.target4);
        dropTarget5 = findViewById(R.id.target5);

        answerText1 = findViewById(R.id.test1);
        answerText2 = findViewById(R.id.test2);
        answerText3 = findViewById(R.id.test3);
        answerText4 = findViewById(R.id.test4);
        answerText5 = findViewById(R.id.test5);
        letterTile1 = findViewById(R.id.txt1);
        letterTile2 = findViewById(R.id.txt2);
        letterTile3 = findViewById(R.id.txt3);
        letterTile4 = findViewById(R.id.txt4);
        letterTile5 = findViewById(R.id.txt5);
        letterTile6 = findViewById(R.id.txt6);
        letterTile7 = findViewById(R.id.txt7);
        letterTile8 = findViewById(R.id.txt8);
        letterTile9 = findViewById(R.id.txt9);
        letterTile10 = findViewById(R.id.txt10);
        letterTile11 = findViewById(R.id.txt11);
        letterTile12 = findViewById(R.id.txt12);
        letterTile13 = findViewById(R.id.txt13);
        letterTile14 = findViewById(R.id.txt14);
        letterTile15 = findViewById(R.id.txt15);

        hintButton = findViewById(R.id.hint1);
        videoUnlockButton = findViewById(R.id.hint22);
        successFrame = findViewById(R.id.qflaka);
        levelTitleView = findViewById(R.id.level_title2);
        hintTextView = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);

        // Stays disabled until the rewarded video offered by the video-unlock dialog has been
        // watched.
        youtubeButton.setEnabled(false);
        homeButton = findViewById(R.id.hint);
        // The completion listener is empty, and the ad loads below are issued at once without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each loader receives this activity; the loaded ads are what the hammer, hint,
        // video-unlock and YouTube buttons show.
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new PiRewardedLoader(this));

        AdRequest adRequest2 = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new InterstitialLoader47(this));

        // soundPrefs and settingsPrefs both refer to the default preferences file and differ only
        // in the keys read through them.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences levelPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Completion flag for this level, 0 when the key was never written; completeLevel uses it
        // to decide whether "fthw" is written.
        levelCompleted= levelPrefs.getInt("ggg47",0);
        levelTitleView.setText(R.string.le47);
        finishTimer=new LevelSkipTimer();

        letterTile1.setVisibility(View.VISIBLE);
        letterTile2.setVisibility(View.VISIBLE);
        letterTile3.setVisibility(View.VISIBLE);
        letterTile4.setVisibility(View.VISIBLE);
        letterTile5.setVisibility(View.VISIBLE);

        dropTarget1.setVisibility(View.VISIBLE);
        dropTarget2.setVisibility(View.VISIBLE);
        dropTarget3.setVisibility(View.VISIBLE);
        dropTarget4.setVisibility(View.VISIBLE);
        dropTarget5.setVisibility(View.VISIBLE);


        // Tiles 1–5 spell c-r-a-s-h in slot order, and only they are accepted by the drop
        // listener; tiles 6–15 have no slot.
        letterTile1.setText("c");
        letterTile2.setText("r");
        letterTile3.setText("a");
        letterTile4.setText("s");
        letterTile5.setText("h");
        letterTile6.setText("g");
        letterTile7.setText("o");
        letterTile8.setText("p");
        letterTile9.setText("n");
        letterTile10.setText("j");
        letterTile11.setText("k");
        letterTile12.setText("m");
        letterTile13.setText("d");
        letterTile14.setText("x");
        letterTile15.setText("o");

        // Each answer label starts empty and is hidden once its slot receives the correct tile.
        answerText1.setText("");
        answerText2.setText("");
        answerText3.setText("");
        answerText4.setText("");
        answerText5.setText("");

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        SoundPool.Builder poolBuilder = new SoundPool.Builder();
        // At most two samples sound at once, so the win sound can overlap a click; a third request
        // takes one of the two streams.
        soundPool = poolBuilder
                .setMaxStreams(2)
                .setAudioAttributes(audioAttributes)
                .build();
        soundPool.load(this, R.raw.metal_s, 1);
        winSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSoundId = soundPool.load(this, R.raw.woda, 1);
        dropSoundId = soundPool.load(this, R.raw.box_fall, 1);
        soundPool.load(this, R.raw.box_fall, 1);
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(this);

        // The hammer count carries across levels under "skp", and is 0 if it was never saved.
        hammerCount = preferenceManager.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        // Goes to MainActivity and finishes this activity, so back navigation does not return to
        // the level.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundEnabled=soundPrefs.getBoolean("dang",true);
                if (soundEnabled ) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: with 2 hammers, a tap plays the win sound and lowers the count to 1,
                // and completeLevel saves 1 under "skp" before the timer starts.
                if (hammerCount >= 1) {
                    soundEnabled=soundPrefs.getBoolean("dang",true);
                    if (soundEnabled ) {
                        soundPool.play(winSoundId, 1, 1, 0, 0, 1);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                    completeLevel();
                    successFrame.setBackgroundResource(R.drawable.opened_qf);
                    // Setting this after completeLevel still takes effect, because LevelSkipTimer
                    // reads it only when it finishes two seconds later on the same main thread.
                    hammerUsed=1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela47.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button baleButton = (Button) dialog.findViewById(R.id.bale);
                    Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                    dialog.show();
                    baleButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardAd != null) {
                                        rewardAd.show(Levela47.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem rewardItem) {
                                                // This is reachable only after a tap made with a
                                                // count of 0 or less, so the count is simply set to
                                                // the reward amount; the editor holding it goes to
                                                // UiLogHelper together with the hammer button.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences sharedPref57 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = sharedPref57.edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardAd != null) {
                                rewardAd.show(Levela47.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences sharedPref57 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = sharedPref57.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);

                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                rewardAd = null;
                            }
                        }
                    });
                    // Closing the dialog leaves the hammer count unchanged.
                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
        // Shows the first hint text at once, then swaps the hint button for the video-unlock
        // button; after 500 ms an interstitial is shown if one is loaded, so the hint itself never
        // waits on the ad.
        hintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled=soundPrefs.getBoolean("dang",true);
                if (soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the ad depends on this check; the same UI changes already ran
                        // unconditionally below, so repeating them here changes nothing visible.
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela47.this);
                            hintTextView.setVisibility(View.VISIBLE);
                            hintTextView.setText(R.string.l47a);
                            hintButton.setVisibility(View.GONE);
                            hintButton.setEnabled(false);
                            videoUnlockButton.setEnabled(true);
                            videoUnlockButton.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintTextView.setVisibility(View.VISIBLE);
                hintTextView.setText(R.string.l47a);
                hintButton.setVisibility(View.GONE);
                hintButton.setEnabled(false);
                videoUnlockButton.setEnabled(true);
                videoUnlockButton.setVisibility(View.VISIBLE);
            }
        });

        // Second step of the hint chain: watching a rewarded video replaces the hint with the
        // second text and enables the YouTube button.
        videoUnlockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela47.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button baleButton = (Button) dialog.findViewById(R.id.bale);
                Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                baleButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // With no rewarded ad loaded, only a toast appears and the dialog
                                // stays open, so the user can tap again.
                                if (rewardAd != null) {
                                    rewardAd.show(Levela47.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintTextView.setText(R.string.l47b);
                                            // setClickable(false) leaves the button visible and
                                            // enabled but makes it ignore further taps.
                                            videoUnlockButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            int rewardAmount = rewardItem.getAmount();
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
                naxerButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Opens the level's video link in whatever app handles ACTION_VIEW straight away, and
        // after 500 ms shows an interstitial if one is loaded.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled=soundPrefs.getBoolean("dang",true);
                if ( soundEnabled) {
                    soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela47.this);
                            Log.i("Video", "Video Playing....");

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                startActivity(intent1);
                Log.i("Video", "Video Playing....");
            }
        });
        // The listener class has no fields, so one instance is shared by all fifteen tiles.
        LevelDragTouchListener dragTouchListener = new LevelDragTouchListener();

        // Shared by all five slots: a drop counts only when the tile's id pairs with the slot's
        // id, from txt1 with target1 through txt5 with target5.
        View.OnDragListener dragListener = new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                // The tile view that LevelDragTouchListener passed as the last argument to
                // DragHelper.startDrag.
                View draggedView = (View) event.getLocalState();
                // A drop onto the slot that already holds the tile is ignored, so a placed tile
                // cannot be counted twice.
                if (action == DragEvent.ACTION_DROP && draggedView.getParent() != v) {
                    if (draggedView.getId() == R.id.txt1 & v.getId() == R.id.target1) {
                        // The cast holds because a tile reaching this branch still sits in its
                        // starting RelativeLayout; once placed, its parent is its slot, which the
                        // parent check or the id pairing filters out.
                        ViewGroup owner = (RelativeLayout) draggedView.getParent();
                        owner.removeView(draggedView);
                        LinearLayout targetLayout = (LinearLayout) v;
                        answerText1.setVisibility(View.GONE);
                        dropTarget1.setBackgroundResource(R.drawable.button_background);
                        // The tile must be detached first, because addView throws
                        // IllegalStateException for a view that already has a parent.
                        targetLayout.addView(draggedView);
                        solvedCount++;
                        // Example: after four correct placements, solvedCount goes from 4 to 5 and
                        // checkCompletion finishes the level.
                        checkCompletion();
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(dropSoundId, 1, 1, 0, 0, 1);
                        }
                    }
                    if (draggedView.getId() == R.id.txt2 & v.getId() == R.id.target2) {
                        ViewGroup owner = (RelativeLayout) draggedView.getParent();
                        owner.removeView(draggedView);
                        LinearLayout targetLayout = (LinearLayout) v;
                        answerText2.setVisibility(View.GONE);
                        dropTarget2.setBackgroundResource(R.drawable.button_background);
                        targetLayout.addView(draggedView);
                        solvedCount++;
                        checkCompletion();
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                    }
                    if (draggedView.getId() == R.id.txt3 & v.getId() == R.id.target3) {
                        ViewGroup owner = (RelativeLayout) draggedView.getParent();
                        owner.removeView(draggedView);
                        LinearLayout targetLayout = (LinearLayout) v;
                        answerText3.setVisibility(View.GONE);
                        dropTarget3.setBackgroundResource(R.drawable.button_background);
                        targetLayout.addView(draggedView);
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        solvedCount++;
                        checkCompletion();
                    }
                    if (draggedView.getId() == R.id.txt4 & v.getId() == R.id.target4) {
                        ViewGroup owner = (RelativeLayout) draggedView.getParent();
                        owner.removeView(draggedView);
                        LinearLayout targetLayout = (LinearLayout) v;
                        answerText4.setVisibility(View.GONE);
                        dropTarget4.setBackgroundResource(R.drawable.button_background);
                        targetLayout.addView(draggedView);
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        solvedCount++;
                        checkCompletion();
                    }
                    if (draggedView.getId() == R.id.txt5 & v.getId() == R.id.target5) {
                        ViewGroup owner = (RelativeLayout) draggedView.getParent();
                        owner.removeView(draggedView);
                        LinearLayout targetLayout = (LinearLayout) v;
                        answerText5.setVisibility(View.GONE);
                        dropTarget5.setBackgroundResource(R.drawable.button_background);
                        targetLayout.addView(draggedView);
                        soundEnabled=soundPrefs.getBoolean("dang",true);
                        if (soundEnabled) {
                            soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
                        }
                        solvedCount++;
                        checkCompletion();
                    }
                    else {
                        draggedView.setVisibility(View.VISIBLE);
                    }
                }
                if (action == DragEvent.ACTION_DRAG_ENDED) {
                    // The drag is over, wherever the tile fell: show it again (a tile dropped
                    // outside every slot would otherwise stay hidden).
                    draggedView.setVisibility(View.VISIBLE);
                }
                // Returning true for every event, ACTION_DRAG_STARTED included, keeps each slot
                // receiving the rest of the drag, such as ACTION_DROP and ACTION_DRAG_ENDED.
                return true;
            }
        };
        dropTarget1.setOnDragListener(dragListener);
        dropTarget2.setOnDragListener(dragListener);
        dropTarget3.setOnDragListener(dragListener);
        dropTarget4.setOnDragListener(dragListener);
        dropTarget5.setOnDragListener(dragListener);
        letterTile1.setOnTouchListener(dragTouchListener);
        letterTile2.setOnTouchListener(dragTouchListener);
        letterTile3.setOnTouchListener(dragTouchListener);
        letterTile4.setOnTouchListener(dragTouchListener);
        letterTile5.setOnTouchListener(dragTouchListener);
        letterTile6.setOnTouchListener(dragTouchListener);
        letterTile7.setOnTouchListener(dragTouchListener);
        letterTile8.setOnTouchListener(dragTouchListener);
        letterTile9.setOnTouchListener(dragTouchListener);
        letterTile10.setOnTouchListener(dragTouchListener);
        letterTile11.setOnTouchListener(dragTouchListener);
        letterTile12.setOnTouchListener(dragTouchListener);
        letterTile13.setOnTouchListener(dragTouchListener);
        letterTile14.setOnTouchListener(dragTouchListener);
        letterTile15.setOnTouchListener(dragTouchListener);
    }
    /**
     * Called after every correct placement; it acts only when solvedCount equals targetCount,
     * which with five slots means on the fifth.
     */
    public void checkCompletion() {
        // Check if all letter tiles have been dropped onto answer fields, indicating completion
        if (solvedCount == targetCount) {
            completeLevel();
            disableControls();
            disableDragging();
            successFrame.setBackgroundResource(R.drawable.opened_qf);
            soundEnabled=soundPrefs.getBoolean("dang",true);
            if (soundEnabled) {
                soundPool.play(winSoundId, 1, 1, 0, 0, 1);
            }
            // Vibration is opt-in, since "activity_setting" defaults to false; when on, it is a
            // single 100 ms pulse.
            boolean vibrationEnabled = PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false);
            if (vibrationEnabled) {
                vibrator.vibrate(100);
            }
        }
    }
    /**
     * Only the buttons' clickability changes; their listeners stay attached. disableDragging also
     * detaches the tile touch listeners.
     */
    public void disableControls() {
        homeButton.setClickable(false);
        hintButton.setClickable(false);
        videoUnlockButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        disableDragging(); // Disable drag-and-drop
    }
    /**
     * Shared by the hammer finish and the normal finish: locks the controls, records progress,
     * saves the hammer count and starts the two-second timer that shows the end dialog.
     */
    public void completeLevel() {
        disableControls();
        // Example: on the first completion levelCompleted is 0, so "fthw" becomes 47; replaying a
        // finished level reads 1 from "ggg47" and leaves "fthw" as it was.
        if (levelCompleted == 0) {
            savedLevel = 47;
            SharedPreferences levelPref= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor levelEditor=levelPref.edit();
            levelEditor.putInt("fthw",savedLevel);
            levelEditor.apply();
        }
        levelCompleted=1;
        SharedPreferences completePref=PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor completeEdit=completePref.edit();
        completeEdit.putInt("ggg47",levelCompleted);
        completeEdit.apply();

        SharedPreferences sharedPrefsA2= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorX2=sharedPrefsA2.edit();
        // Saving here persists a decrement the hammer button made just before calling this method.
        editorX2.putInt("skp",hammerCount);
        editorX2.apply();

        finishTimer.start();
    }
    /**
     * Used as a one-shot two-second delay: 2000 ms in total, ticking every 1000 ms, with onTick
     * doing nothing.
     */
    public class LevelSkipTimer extends CountDownTimer {
        public LevelSkipTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
        /**
         * Runs on the main thread when the countdown ends; the dialog layout and the stored skip
         * mode both follow hammerUsed (0 normal, 1 hammer).
         */
        public void onFinish() {
            dialog = new Dialog(Levela47.this);

            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipMode=0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs47", skipMode);
                levelEditor.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipMode=1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor levelEditor = levelPrefs.edit();
                levelEditor.putInt("edFs47", skipMode);
                levelEditor.apply();
            }
            // With both cancel paths off, the dialog closes only through one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button baleButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();
            baleButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Moves on to the next level and finishes this one, so back navigation does
                    // not return to it.
                    Intent intent = new Intent(getApplicationContext(), Levela48.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxerButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Clearing clickability alone does not stop drags, which begin in LevelDragTouchListener on
     * ACTION_DOWN; removing the touch listeners at the end is what prevents new ones.
     */
    public void disableDragging() {
        dropTarget1.setClickable(false);
        dropTarget2.setClickable(false);
        dropTarget3.setClickable(false);
        dropTarget5.setClickable(false);

        answerText1.setClickable(false);
        answerText2.setClickable(false);
        answerText3.setClickable(false);
        answerText4.setClickable(false);
        answerText5.setClickable(false);


        letterTile1.setClickable(false);
        letterTile2.setClickable(false);
        letterTile3.setClickable(false);
        letterTile4.setClickable(false);
        letterTile5.setClickable(false);
        letterTile6.setClickable(false);
        letterTile7.setClickable(false);
        letterTile8.setClickable(false);
        letterTile9.setClickable(false);
        letterTile10.setClickable(false);
        letterTile11.setClickable(false);
        letterTile12.setClickable(false);
        letterTile13.setClickable(false);
        letterTile14.setClickable(false);
        letterTile15.setClickable(false);
        for (TextView tile : new TextView[]{letterTile1, letterTile2, letterTile3, letterTile4, letterTile5,
                letterTile6, letterTile7, letterTile8, letterTile9, letterTile10,
                letterTile11, letterTile12, letterTile13, letterTile14, letterTile15}) {
            tile.setOnTouchListener(null);
        }

    }
    @Override
    public void onBackPressed() {
        // Do nothing to disable the back press
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from building a dialog for an activity that is already gone,
        // and releasing the pool frees its loaded samples.
        finishTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
        }
    }

}
