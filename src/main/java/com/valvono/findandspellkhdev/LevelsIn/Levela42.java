/*
 * Runs one puzzle level in which the player rotates a view in 30-degree steps until it sits at 180
 * degrees, which reveals a drop zone and turns the image's horizontal sliding into a real
 * drag-and-drop. Once the image is dropped into the zone, a long press on the fingerprint view
 * opens the lock and calls completeLevel; a stored hammer count offers a shortcut to the same
 * call, and rewarded ads can refill it. completeLevel saves progress and hammers to the default
 * SharedPreferences and starts DialogTimer, whose finish offers the next level or the main menu.
 * Two hints unlock in order, the first with an interstitial and the second behind a rewarded ad
 * that enables the video button. The flags isFlipped, isPlaced, hammerUsed and completed are the
 * shared state that lets the separate listeners cooperate.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.ClipData;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.AdLoadLogCallback4;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpListener6;
import app.ads.SoundAnimationUtils;
import app.ads.TauRewardedLoader;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Levela42 extends AppCompatActivity implements View.OnClickListener{
    /**
     * skipFlag is written under "edFs42" by DialogTimer: 0 after a normal finish, 1 when the
     * hammer was used; levelNumber is only set, to 42, inside completeLevel.
     */
    public int skipFlag, levelNumber;
    /**
     * Mirrors the "ggg42" preference; while it is 0, completeLevel also records 42 under "fthw",
     * so replaying a finished level does not write that key again.
     */
    public int completed=0;
    public Button menuButton, youtubeButton;
    public TextView hintText, levelTitle;
    public ViewGroup container;
    public ImageView dragImage, smallBulb, fingerPrint, rotateView, slotImage;
    public RelativeLayout dropZone;
    public LinearLayout hintLayout, qflakaLayout;
    /**
     * The sound fields hold ids returned by SoundPool.load; dragOffset is the distance from the
     * finger to the image's left margin at touch-down; hammerCount mirrors "skp"; hammerUsed
     * becomes 1 only when the hammer finishes the level and picks DialogTimer's dialog.
     */
    public int wodaSound, qflSound, jkSound, scanSound, errorSound, dragOffset, hammerCount,hammerUsed;
    public Button hammerButton, hint1Button, hint2Button;
    /**
     * Target of the ACTION_VIEW intent sent by the video button, which is enabled only after the
     * second hint is earned.
     */
    public String youtubeUrl ="https://youtu.be/7XNCYbtOKp4?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
    /**
     * angle is the rotate view's position in degrees, kept in 0..330 after each click; isFlipped
     * is 1 only while angle equals 180; isPlaced becomes 1 once the image is dropped into the zone
     * and gates the fingerprint handlers.
     */
    public int angle,isFlipped=0, isPlaced=0;
    public SharedPreferences soundPrefs, settingPrefs, levelPrefs;
    public SoundPool soundPool;
    public Dialog dialog;
    public Vibrator vibrator;
    /**
     * Re-read from the "dang" preference before each sound, so a changed sound setting applies
     * without recreating the activity.
     */
    public Boolean soundEnabled;
    /**
     * Every use of these ads checks for null first; while null, the hint and video handlers take a
     * fallback path, log or show a toast.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public BulbTimer bulbTimer;
    public DialogTimer dialogTimer;

    /**
     * Finds the views, starts ad loading, restores hammers and completion from preferences, loads
     * sounds, and wires every listener; all game state changes afterwards happen inside these
     * listeners and the two timers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.lev42);

     /*****Buttons*******/
        hint1Button = findViewById(R.id.hint1);
        hint2Button = findViewById(R.id.hint22);
        qflakaLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        hammerButton= findViewById(R.id.hammer);
        // Stays disabled until the rewarded second hint calls setEnabled(true) on it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        youtubeButton = (Button) findViewById(R.id.youtube);
        menuButton = (Button) findViewById(R.id.hint);
        container = (ViewGroup) findViewById(R.id.re);
        dragImage =(ImageView)container.findViewById(R.id.img1);
        hintLayout = findViewById(R.id.lll);
        RelativeLayout relativeLayout= findViewById(R.id.re);
        smallBulb =findViewById(R.id.smallBulb);
        fingerPrint= findViewById(R.id.fingerPrint1);
        rotateView = findViewById(R.id.rot);
        dropZone= findViewById(R.id.rr2);
        slotImage = findViewById(R.id.img2);

        // Initializes the ads SDK, then requests a rewarded ad for hammers, an interstitial for
        // hints and video, and a banner; the load callbacks receive this activity.
        MobileAds.initialize(this, new NoOpListener6());
        AdRequest adRequestReward = new AdRequest.Builder().build();
        RewardedAd.load(this,
                getString(R.string.reward_hammer),
                adRequestReward, new TauRewardedLoader(this));

        AdRequest adRequest=new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.InterID),adRequest, new AdLoadLogCallback4(this));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView.loadAd(adRequest1);

        bulbTimer = new BulbTimer();

        // Both fields point at the same default preferences file: "dang" controls sounds and
        // "activity_setting" controls vibration.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        SharedPreferences levelNumber = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le42);

        // Restored here so completeLevel can tell a first win (0) from a replay (1).
        completed = levelNumber.getInt("ggg42",0);
        dialogTimer = new DialogTimer();


/**SOUND**/
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        soundPool.load(this, R.raw.key_sound, 1);

        qflSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSound = soundPool.load(this, R.raw.woda, 1);
        scanSound = soundPool.load(this, R.raw.scan, 1);
        errorSound = soundPool.load(this, R.raw.error, 1);
        jkSound = soundPool.load(this, R.raw.jk, 1);

        /**HammerTool**/

        SharedPreferences hammerPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammers persist across levels under "skp"; 0 when never saved.
        hammerCount = hammerPrefs.getInt("skp",0);

        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


        /**HomeImage**/
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSound, 1, 1, 0, 0, 1);
                }
                  Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                  startActivity(intent);
                  finish();
            }
        });

        /*** Hammer button ***/
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(hammerCount >= 1) {
                    soundEnabled = soundPrefs.getBoolean("dang",true);
                    if(soundEnabled){
                        soundPool.play(qflSound,1,1,0,0,1);
                    }

                        // Decremented before completeLevel because completeLevel saves hammerCount
                        // under "skp"; e.g. 3 hammers leaves 2 stored.
                        hammerCount--;
                        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                        completeLevel();
                        qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                        // Set after completeLevel, which is fine because DialogTimer only reads it
                        // 2 seconds later to choose the skip dialog.
                        hammerUsed = 1;

                }
                else if(hammerCount <= 0){
                    // The dialog cannot be dismissed by touching outside it; the player must
                    // choose one of its two buttons.
                    dialog = new Dialog(Levela42.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button baletButton = (Button)dialog.findViewById(R.id.bale);
                    Button naxerButton= (Button)dialog.findViewById(R.id.naxer);
                    dialog.show();
                    /** Rewarded Ad For "Baly" **/

                    baletButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela42.this, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                                                // The count is replaced by the reward amount, not
                                                // added to it; this branch is only reached with zero
                                                // hammers, so an amount of 1 leaves exactly 1.
                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor editor = prefs.edit();
                                                // Writes the new count under "skp" so it survives
                                                // leaving this level.
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                            }
                                        });

                                    }
                                }

                            },500);

                            if (rewardedAd != null) {
                                rewardedAd.show(Levela42.this, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                                        hammerCount = rewardItem.getAmount();
                                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();

                                    }
                                });
                                // Cleared after showing because a rewarded ad object can be shown
                                // only once; no replacement is requested here.
                                rewardedAd = null;
                            }

                        }


                    });
                    // Declining only closes the dialog; hammers and level state are unchanged.
                    naxerButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        /*** 1st Hint/Baly hint ***/
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled= soundPrefs.getBoolean("dang",true);
                if(soundEnabled){
                    soundPool.play(wodaSound,1,1,0,0,1);
                }



                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela42.this);

                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l42a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);

                        } else {
                            Log.e("Ad pending","");
                        }
                    }
                },500);

                // These lines run immediately on click, so the first hint appears whether or not
                // an interstitial has loaded.
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l42a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });
        /*** 2nd Hint/Yotube hint ***/
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new Dialog(Levela42.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button baletButton = (Button)dialog.findViewById(R.id.bale);
                Button naxerButton= (Button)dialog.findViewById(R.id.naxer);
                dialog.show();
                /** Rewarded Ad For "Baly" **/

                baletButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        soundEnabled = soundPrefs.getBoolean("dang", true);
                        if (soundEnabled) {
                            soundPool.play(wodaSound, 1, 1, 0, 0, 1);

                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela42.this, new com.google.android.gms.ads.OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {

                                            // Everything in this callback depends on the user
                                            // finishing the ad; closing it early leaves the hint
                                            // hidden and the dialog open.
                                            hintText.setText(R.string.l42b);
                                            hint2Button.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(),R.string.dugmay_youtube,Toast.LENGTH_SHORT).show();
                                            rewardItem.getAmount();

                                            dialog.dismiss();
                                        }
                                    });
                                } else {
                                    // With no rewarded ad available the dialog stays open and only
                                    // a toast appears, so the player can try again later.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }, 500);
                    }


                });
                naxerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // If an interstitial is loaded, it is shown after 500 ms together with the video intent;
        // if none is loaded at click time, the video opens right away.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if (soundEnabled) {
                    soundPool.play(wodaSound, 1, 1, 0, 0, 1);
                }

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // This method will be executed once the timer is over

                                if (interstitialAd != null) {
                                    interstitialAd.show(Levela42.this);
                                    Levela42.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Levela42.this.youtubeUrl)));
                                    Log.i("Video", "Video Playing....");
                                } else {
                                    Log.e("Ad pending", "");
                                }
                            }
                        },
                        500);

                if (interstitialAd == null) {
                    Levela42.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Levela42.this.youtubeUrl)));
                    Log.i("Video", "Video Playing....");
                }

            }
        });

        // Each click rotates the view another 30 degrees; reaching exactly 180 shows the drop zone
        // and enables drag mode, and any other angle hides the zone again.
        rotateView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v){

                soundEnabled= soundPrefs.getBoolean("dang", true);

                if(soundEnabled){
                    soundPool.play(jkSound,1,1,0,0,1);
                }
                // Arguments are evaluated left to right, so the start is the old angle and the end
                // assigns the new one; e.g. 150 animates 150 to 180 and stores 180.
                RotateAnimation image = new RotateAnimation(angle, angle = angle+30, rotateView.getWidth() / 2,
                        rotateView.getHeight() / 2);

                SoundAnimationUtils.applyAnimationSettings(image, 0, true);
                rotateView.startAnimation(image);

                // Keeps angle in 0..330; e.g. 330 animates to 360, which wraps to 0 here, so the
                // next click starts a fresh turn from 0.
                angle %= 360;

                // Only the exact value 180 counts, so the player must stop on the sixth click of a
                // turn; the seventh moves to 210 and disables dragging again.
                if(angle == 180) {
                    isFlipped = 1;
                    dropZone.setVisibility(View.VISIBLE);
                }else{
                    isFlipped = 0;
                    dropZone.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Restores the angle saved in onSaveInstanceState so the next rotation continues from it
        // after the activity is recreated.
        if (savedInstanceState != null) {
            angle = savedInstanceState.getInt("ANGLE");
        }

        // Replaces the layout's params with 350x350 pixels and zero margins, the baseline that the
        // sliding code below changes.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(350,350);
        dragImage.setLayoutParams(layoutParams);

        // Before the flip, the image only slides horizontally under the finger; after the flip,
        // any touch starts a platform drag that the drop zone's listener handles.
        dragImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (isFlipped != 1){
                    final int x = (int) event.getRawX();
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view
                                    .getLayoutParams();
                            // Remembers where the finger grabbed the image; e.g. rawX 500 on an
                            // image with leftMargin 100 gives an offset of 400.
                            dragOffset = x - params.leftMargin;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view
                                    .getLayoutParams();
                            // Keeps the same grab point under the finger; with offset 400, moving
                            // to rawX 650 sets leftMargin 250 and rightMargin -250.
                            layoutParams.leftMargin = x - dragOffset;
                            layoutParams.rightMargin = -x + dragOffset;
                            view.setLayoutParams(layoutParams);
                            view.setVisibility(View.VISIBLE);

                            break;

                        default:
                            break;
                    }

                    container.invalidate();
                }
                if(isFlipped == 1){
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                    // The image view is passed as local state, which the drop zone reads back
                    // through getLocalState.
                    view.startDrag(data, shadowBuilder, view, 1);
                }
                // Returning true keeps this listener receiving the rest of the gesture, including
                // the MOVE events the sliding needs.
                return true;
            }
        });

        // A short tap after placement counts as a failed scan: the bulb turns red, the error sound
        // plays, and bulbTimer turns the bulb off after one second; before placement nothing
        // visible happens.
        fingerPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);

                if(isPlaced == 1){


                    smallBulb.setBackgroundResource(R.drawable.small_red_bulb);
                    bulbTimer.start();

                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(errorSound, 1, 1, 0, 0, 1);
                    }

                }
            }
        });

        // A long press is the correct scan: the scan sound always plays, and once the image is
        // placed the bulb turns green, the lock fades open and the level completes.
        fingerPrint.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                soundEnabled = soundPrefs.getBoolean("dang", true);
                if(soundEnabled) {
                    soundPool.play(scanSound, 1, 1, 0, 0, 1);
                }
                if(isPlaced == 1) {

                    smallBulb.setBackgroundResource(R.drawable.small_green_bulb);
                    // Disabling the view stops further clicks and long clicks, so the level cannot
                    // be completed twice this way.
                    fingerPrint.setEnabled(false);

                    soundEnabled = soundPrefs.getBoolean("dang", true);
                    if (soundEnabled) {
                        soundPool.play(qflSound, 1, 1, 0, 0, 1);
                    }

                    // Vibrates for 400 ms only when the "activity_setting" preference is true; it
                    // defaults to false.
                    if(PrefsHelper.getBoolean(settingPrefs,"activity_setting",false)){
                        vibrator.vibrate(400);
                    }


                    AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                    FadeAnimationHelper.applyFadeTiming(animation, 1500);
                    qflakaLayout.setBackgroundResource(R.drawable.opened_qf);
                    qflakaLayout.startAnimation(animation);
                    completeLevel();
                }
                // Returning true consumes the long press, so the plain click handler does not also
                // fire and turn the bulb red.
                return true;
            }
        });
        /** OnDrag listener for dropZone **/

        dropZone.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {
                if(isFlipped == 1) {
                    int action = event.getAction();
                    // This is the view passed to startDrag, i.e. the draggable image.
                    View draggedImage = (View) event.getLocalState();
                    switch (action) {
                        case DragEvent.ACTION_DROP:
                            boolean matchDraggedImage = (draggedImage.getId() == (R.id.img1));
                            boolean matchDropZone = (view.getId() == (R.id.rr2));
                            // Only the expected image over the expected zone counts; any other
                            // drop just makes the dragged view visible again.
                            if (matchDraggedImage & matchDropZone) {
                                // The image must be removed from its old parent first, because
                                // addView throws when a view already has a parent.
                                RelativeLayout owner = (RelativeLayout) draggedImage.getParent();
                                owner.removeView(draggedImage);
                                RelativeLayout drop = (RelativeLayout) view;
                                slotImage.setImageResource(R.drawable.alama);
                                drop.addView(draggedImage);
                                drop.setVisibility(View.GONE);
                                dragImage.setEnabled(false);
                                hintLayout.setVisibility(View.GONE);

                                // From here a fingerprint tap or long press has an effect.
                                isPlaced = 1;


                                soundEnabled = soundPrefs.getBoolean("dang",true);
                                if(soundEnabled){
                                    soundPool.play(errorSound,1,1,0,0,1);
                                }

                            } else {
                                draggedImage.setVisibility(View.VISIBLE);
                            }
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            draggedImage.setVisibility(View.VISIBLE);
                            break;
                        // Hides the original image while its shadow is dragged; ACTION_DRAG_ENDED
                        // shows it again whatever the outcome.
                        case DragEvent.ACTION_DRAG_STARTED:
                            draggedImage.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Saves only the rotation angle; the other flags start again from their field defaults when
     * the activity is recreated.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("ANGLE", angle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * One-second timer whose ticks do nothing; its finish returns the bulb to the off image,
     * ending the red flash started by a short tap.
     */
    public final class BulbTimer extends CountDownTimer {
        public BulbTimer() {
            super(1000, 500);
        }

        @Override
        public final void onTick(long l) {

        }

        @Override
        public final void onFinish() {
            smallBulb.setBackgroundResource(R.drawable.small_off_bulb);

        }
    }


    /**
     * Started by completeLevel; after 2 seconds it shows the end-of-level dialog and records
     * whether the hammer was used.
     */
    public final class DialogTimer extends CountDownTimer {
        public DialogTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onTick(long l) {

        }

        @Override
        public final void onFinish() {
            dialog = new Dialog(Levela42.this);
            // hammerUsed picks the dialog layout: 0 gives the normal completion dialog, 1 the skip
            // dialog, and the same value is stored under "edFs42".
            if (hammerUsed == 0) {
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;

                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor3 = levelPrefs.edit();
                editor3.putInt("edFs42", skipFlag);
                editor3.apply();
            }
            if (hammerUsed == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;

                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor3 = levelPrefs.edit();
                editor3.putInt("edFs42", skipFlag);
                editor3.apply();
            }
            // The dialog cannot be cancelled by touching outside or pressing back, so the player
            // must choose the next level or the menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button baletButton = (Button) dialog.findViewById(R.id.bale);
            Button naxerButton = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            baletButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Continues to Levela43 and finishes this activity so it is not left on the
                    // back stack.
                    Intent intent = new Intent(getApplicationContext(), Levela43.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });

            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns to MainActivity and finishes this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }


    /**
     * Shared end point for the hammer and fingerprint paths: it records the first win, locks every
     * way of finishing again, starts DialogTimer and saves hammers and completion.
     */
    public final void completeLevel(){
        // Only the first win writes 42 under "fthw"; replays leave it untouched.
        if(completed == 0){
            levelNumber=42;
            SharedPreferences levelNumberPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editorx2 = levelNumberPrefs.edit();
            editorx2.putInt("fthw", levelNumber);
            editorx2.apply();

        }
        completed = 1;
        // Disabling the hammer and the fingerprint and removing the touch listener prevent a
        // second completion call while the end dialog is pending.
        hammerButton.setEnabled(false);
        dragImage.setOnTouchListener(null);
        fingerPrint.setEnabled(false);
            dialogTimer.start();
        /** Saving Game hammer Number disturbing on **/
        SharedPreferences hammerx = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorx3 = hammerx.edit();
        // Saves the current hammer count here so a hammer spent just before this call is already
        // stored.
        editorx3.putInt("skp", hammerCount);
        editorx3.apply();
        /** Saving Game levelNumber disturbing on **/
        SharedPreferences nx = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editorx = nx.edit();
        // Stores 1 under "ggg42", so a later visit to this level sees it as already completed.
        editorx.putInt("ggg42", completed);
        editorx.apply();
    }

    /**
     * Back presses are ignored, so the level is left only through the menu button or the end
     * dialog.
     */
    @Override
    public final void onBackPressed(){

    }

    /**
     * Cancels DialogTimer so it cannot build a dialog after the activity is gone, then releases
     * the SoundPool and nulls the field.
     */
    @Override
    protected void onDestroy() {
        dialogTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }

    /**
     * Passes the base context through LocaleWrapper.wrap before the activity uses it, so resources
     * loaded later come from the wrapped context.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

}
