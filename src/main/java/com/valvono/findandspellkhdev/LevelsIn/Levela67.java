/*
 * Runs one puzzle screen. Three tappable icons each cycle through five images, and when their
 * indices reach the winning combination the level is marked solved in the default
 * SharedPreferences. After a two-second ResultTimer, a dialog then offers the next level or the
 * main menu. A hammer counter stored under "skp" skips the puzzle by calling finishLevel directly,
 * and an empty counter offers a rewarded ad to refill it. Two hint buttons reveal text in order;
 * the second sits behind a rewarded ad that also unlocks a video button. onCreate must run first,
 * since it binds every view, sound ID, preference handle and the timer that the handlers use.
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
import android.view.View.OnClickListener;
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.NoOpCallback1;
import app.ads.Levela67AdLoader;
import app.ads.Levela67RewardLoader;
import app.ads.FadeAnimationHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Implements OnClickListener itself so the three icon views share the single onClick at the end of
 * the class, while every other button gets an anonymous listener.
 */
public class Levela67 extends AppCompatActivity implements OnClickListener {

  /**
   * Both ad fields start null and this class only reads them, apart from clearing rewardedAd after
   * one show. For that reason every show path tests them for null first and either falls back or
   * logs.
   */
  public RewardedAd rewardedAd;
  public InterstitialAd interstitialAd;

  public LinearLayout backgroundLayout;

  public Dialog dialog;
  public Button menuButton;
  public Button firstHintButton, secondHintButton;
  public SharedPreferences settingsPrefs, vibrationPrefs, levelPrefs;
  /**
   * Re-read from the "dang" key, default true, right before each sound plays, so a settings change
   * takes effect on the next tap.
   */
  public Boolean soundOn;
  public TextView levelTitle;
  public SoundPool soundPool;
  public Vibrator vibrator;
  /**
   * Set to 67 only inside finishLevel, just before it is written under the "fthw" key.
   */
  public int levelNumber;
  public int openSoundId, clickSoundId, beepSoundId;
  public int hammerCount; //skipees free
  public ResultTimer resultTimer;
  /**
   * Loaded from "ggg67" in onCreate. A value of 0 means this level hasn't been recorded as solved,
   * and finishLevel uses that to write "fthw" only on the first finish.
   */
  public int solvedState =0;//sho updated not solved
  /**
   * Set to 1 only by the hammer path; ResultTimer.onFinish reads it to choose the skip dialog over
   * the normal one.
   */
  public int hammerUsed;
  public int skipState=0;
  public TextView hintTextView;
  public Button youtubeButton, hammerButton;
  /**
   * Opened with ACTION_VIEW by the video button, which stays disabled until the second hint's
   * reward enables it.
   */
  public String videoUrl="https://youtu.be/tfLtUjNJn2U";
  public ImageView iconView1, iconView2, iconView3;
  /**
   * These initial values are overwritten in onCreate with 3, 1 and 2, the real starting position
   * of each icon.
   */
  public int slot1Index=4, slot2Index=2, slot3Index=1;


  @Override
  public final void attachBaseContext(Context base) {
    // Runs before onCreate, so the activity is attached to whatever context LocaleWrapper.wrap
    // returns instead of the raw base.
    super.attachBaseContext(LocaleWrapper.wrap(base));
  }

  @Override
  public final void onBackPressed() {
    // Back navigation is disabled on this screen.
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling keeps a pending onFinish from building a dialog after the activity is gone. The
    // sound pool is released to free its loaded samples.
    resultTimer.cancel();
    if (soundPool != null) {
      soundPool.release();
      soundPool = null;
    }
  }

  /**
   * Shared end of both the solved path and the hammer path. It disables every control so no
   * further tap can trigger it again, records the result, saves the current hammer count and
   * starts the two-second timer whose onFinish shows the result dialog. Callers must change
   * hammerCount before calling, as the hammer path does, or the old count is saved.
   */
  public final void finishLevel() {

    menuButton.setClickable(false);
    firstHintButton.setClickable(false);
    secondHintButton.setClickable(false);
    youtubeButton.setClickable(false);
    hammerButton.setClickable(false);
    iconView1.setClickable(false);
    iconView2.setClickable(false);
    iconView3.setClickable(false);


    // Guarded by the value loaded from "ggg67", so finishing an already solved level again doesn't
    // rewrite "fthw".
    if (solvedState==0) {
      levelNumber=67;
    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
    editor2.putInt("fthw", levelNumber);
    editor2.apply();
    }

   // Written as 1 on every finish, hammer skips included.
   solvedState = 1;
   SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
    editor.putInt("ggg67",solvedState);
    editor.apply();

    SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
    editor1.putInt("skp", hammerCount);
    editor1.apply();

    resultTimer.start();
  }

  /**
   * Called after every icon tap. The winning state is slot indices 2, 4 and 1, which the image
   * table in onClick shows as iq1, iq2 and iq3 from left to right. From the start of 3, 1, 2 this
   * takes four taps on the first icon (3, 4, 0, 1, 2), three on the second (1, 2, 3, 4) and four
   * on the third (2, 3, 4, 0, 1).
   */
  public final void checkSolution() {
    if (slot1Index==2 && slot2Index==4 && slot3Index==1){
      soundOn = settingsPrefs.getBoolean("dang", true);

      if (soundOn) {
        // The arguments are full left and right volume, priority 0, no loop and normal playback
        // rate.
        soundPool.play(openSoundId, 1, 1, 0, 0, 1);
      }

      // Vibration is opt-in: the "activity_setting" key defaults to false, and when it is set the
      // phone vibrates for 400 ms.
      boolean vibrate = PrefsHelper.getBoolean(vibrationPrefs, "activity_setting", false);
      if (vibrate) {
        vibrator.vibrate(400);
      }

      // The background switches to the opened image and fades in from transparent before
      // finishLevel locks the controls.
      final AlphaAnimation alpha0 = new AlphaAnimation(0, 1);
      FadeAnimationHelper.applyFadeTiming(alpha0, 1500L);
      backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
      backgroundLayout.startAnimation(alpha0);
      finishLevel();

    }
  }

  /** Called when the activity is first created. */
  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.lev67);

    // add views to variables
    firstHintButton = findViewById(R.id.hint1);
    secondHintButton = findViewById(R.id.hint22);
    backgroundLayout = findViewById(R.id.qflaka);
    levelTitle = findViewById(R.id.level_title2);
    hintTextView = findViewById(R.id.hintText);
    youtubeButton = findViewById(R.id.youtube);
    hammerButton = findViewById(R.id.hammer);
    // Disabled here and enabled only inside the second hint's reward callback.
    youtubeButton.setEnabled(false);
    menuButton = findViewById(R.id.hint);
    iconView1 = findViewById(R.id.iq1);
    iconView2 = findViewById(R.id.iq2);
    iconView3 = findViewById(R.id.iq3);
    // All three icons route to this activity's onClick, which tells them apart by reference.
    iconView1.setOnClickListener(this);
    iconView2.setOnClickListener(this);
    iconView3.setOnClickListener(this);

    slot1Index = 3; // Set start value for iconView1
    slot2Index = 1; // Set start value for iconView2
    slot3Index = 2; // Set start value for iconView3


    // Requests one rewarded ad and one interstitial, each with its own AdRequest, plus a banner in
    // adView; the two loaders receive this activity.
    MobileAds.initialize(this, new NoOpCallback1());
    AdRequest.Builder builder = new AdRequest.Builder();
    AdRequest adRequest = builder.build(); // Create an ad request from the builder

    RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new Levela67RewardLoader(this)); // Load a new rewarded ad


    AdRequest.Builder builder2 = new AdRequest.Builder();
    AdRequest adRequest2 = builder2.build();

    InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new Levela67AdLoader(this));

    AdView adView = findViewById(R.id.adView);
    AdRequest.Builder adRequest3 = new AdRequest.Builder();
    adView.loadAd(adRequest3.build());


    // Both handles point at the same default preferences file, so they differ only in which keys
    // are read through them.
    settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    vibrationPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    levelTitle.setText(R.string.le67); //diyare levela kt tede bnusy

    // A missing key yields 0, which is the not-yet-solved state.
    solvedState= prefs.getInt("ggg67", 0);
    // Created here, before any handler can reach finishLevel (which starts it) and before
    // onDestroy cancels it.
    resultTimer=new ResultTimer();


    AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
    // The attributes mark every sample as assistance sonification. The hint view and INVISIBLE are
    // passed to ViewAudioUtils alongside them.
    soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);


    soundPool.load(this, R.raw.key_sound, 1);

    // Only the IDs returned by load can be passed to play later, so the open, click and beep IDs
    // are kept in fields.
    openSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

    clickSoundId = soundPool.load(this, R.raw.woda, 1);
    soundPool.load(this, R.raw.metal_s, 1);

    beepSoundId = soundPool.load(this, R.raw.beep, 1);



    SharedPreferences hammer = PreferenceManager.getDefaultSharedPreferences(this);
    // A missing key yields 0 hammers, so the first hammer tap on a fresh install opens the refill
    // dialog.
    hammerCount = hammer.getInt("skp", 0);
    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);



    // Returns to the main menu and finishes this screen without saving any progress.
    menuButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {


        soundOn = settingsPrefs.getBoolean("dang", true);
        if (soundOn) {
          soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        Intent gc = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(gc);
        finish();
      }
    });

    hammerButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // With at least one hammer, the count is decremented before finishLevel so the reduced
        // value is what gets saved under "skp". The timer fires 2 s later, well after hammerUsed
        // is set below, so onFinish picks the skip dialog.
        if (hammerCount >= 1) {
          soundOn = settingsPrefs.getBoolean("dang", true);
          if (soundOn) {
            soundPool.play(openSoundId, 1, 1, 0, 0, 1);
          }
          hammerCount--;

          ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

          finishLevel();
          backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
          hammerUsed=1;
        }
        else if (hammerCount<=0){
          dialog = new Dialog(Levela67.this);
          dialog.setContentView(R.layout.dialog_skip);
          dialog.setCanceledOnTouchOutside(false);
          (dialog.findViewById(R.id.bale)).setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  if (rewardedAd != null) { // Check if the ad is loaded and ready to be shown
                    rewardedAd.show(Levela67.this, new OnUserEarnedRewardListener() {
                      @Override
                      public void onUserEarnedReward(RewardItem rewardItem) {

                        // The count is replaced by the reward amount rather than added to it. The
                        // editor holding that value is handed to UiLogHelper together with the
                        // hammer button.
                        hammerCount= rewardItem.getAmount();

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putInt("skp", hammerCount);

                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                        dialog.dismiss();

                        Context context = getApplicationContext();
                        CharSequence text = "you get 1 Hammer";
                        int duration = Toast.LENGTH_SHORT;
                        Toast toast = Toast.makeText(context, text, duration);
                        toast.show();

                      }
                    });
                  }
                }
              }, 500);

              // Shows the rewarded ad at once as well as through the delayed run above.
              if (rewardedAd != null) {
                rewardedAd.show(Levela67.this, new OnUserEarnedRewardListener() {
                  @Override
                  public void onUserEarnedReward(RewardItem rewardItem) {

                    hammerCount= rewardItem.getAmount();

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editor.putInt("skp", hammerCount);

                    UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                    dialog.dismiss();

                    Context context = getApplicationContext();
                    CharSequence text = "you get 1 Hammer";
                    int duration = Toast.LENGTH_SHORT;
                    Toast toast = Toast.makeText(context, text, duration);
                    toast.show();

                  }
                });
                // Clearing the field after the show means any later null test, including the
                // delayed run if it hasn't fired yet, sees no ad.
                rewardedAd = null;
              }

            }
          });

          // Naxer bitkne
          (dialog.findViewById(R.id.naxer)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              dialog.dismiss();
            }
          });

          dialog.show();

        }
      }
    });

    // The hint is revealed straight away below whether or not an interstitial is loaded. The
    // delayed run shows the ad if one is ready 500 ms later and repeats the same view changes,
    // which leaves the same state.
    firstHintButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        soundOn = settingsPrefs.getBoolean("dang", true);
        if (soundOn) {
          soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        new Handler().postDelayed(new Runnable() {
         @Override
                  public void run() {
                           if (interstitialAd != null) {
                                      interstitialAd.show(Levela67.this);
                                      //ya adeke bu
                                      hintTextView.setVisibility(View.VISIBLE);
                                      hintTextView.setText(R.string.l67a);
                                      firstHintButton.setVisibility(View.GONE);
                                      firstHintButton.setEnabled(false);
                                      secondHintButton.setEnabled(true);
                                      secondHintButton.setVisibility(View.VISIBLE);
                         }
                         else {
                                         Log.e("Ad pending", "");
                           }
                     }
                 }, 500);



        //ads legel pere honeren gerdnege naw if
        hintTextView.setVisibility(View.VISIBLE);
        // Swaps the first hint button for the second one, so the hints can only be taken in order.
        hintTextView.setText(R.string.l67a);
        firstHintButton.setVisibility(View.GONE);
        firstHintButton.setEnabled(false);
        secondHintButton.setEnabled(true);
        secondHintButton.setVisibility(View.VISIBLE);


      }
    });

    // The second hint costs a rewarded ad and is confirmed through a dialog built on each tap.
    secondHintButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        dialog = new Dialog(Levela67.this);
        dialog.setContentView(R.layout.dialog_skip_hint);
        dialog.setCanceledOnTouchOutside(false);
        (dialog.findViewById(R.id.bale)).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            soundOn = settingsPrefs.getBoolean("dang", true);
            if (soundOn) {
              soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
            }

            // Defer showing the ad
            new Handler().postDelayed(new Runnable() {

              @Override
              public void run() {


                // The field is tested when the run fires, 500 ms after the tap, not at tap time.
                if (rewardedAd != null) { // Check if the ad is loaded and ready to be shown
                  rewardedAd.show(Levela67.this, new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {

                      // Runs only on an earned reward. It shows the second hint text, stops this
                      // button from being clicked again and unlocks the video button with its
                      // clickable background.
                      hintTextView.setText(R.string.l67b);
                      secondHintButton.setClickable(false);
                      youtubeButton.setEnabled(true);
                      youtubeButton.setBackgroundResource(R.drawable.youtube_click);

                      Context context = getApplicationContext();
                      int duration = Toast.LENGTH_SHORT;
                      Toast toast = Toast.makeText(context, R.string.dugmay_youtube, duration);
                      toast.show();

                      rewardItem.getAmount();

                      dialog.dismiss();

                    }
                  });
                } else {
                  // Without a loaded ad the dialog stays open, so the player can try again.
                  Context context = getApplicationContext();
                  CharSequence text = "Loading ad issue";
                  int duration = Toast.LENGTH_SHORT;
                  Toast toast = Toast.makeText(context, text, duration);
                  toast.show();

                }
              }
            }, 500);


          }
        }); // bale bton ends

        // Naxer bitkne
        (dialog.findViewById(R.id.naxer)).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });

        dialog.show();

      }
    });

    // Plays the click sound, then opens the video, showing an interstitial first when one is
    // ready.
    youtubeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        soundOn = settingsPrefs.getBoolean("dang", true);
        if (soundOn) {
          soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        }

        // Ads
        new Handler().postDelayed(new Runnable() {

          @Override
          public void run() {

            if (interstitialAd != null) { // Check if the ad is loaded and ready to be shown
              interstitialAd.show(Levela67.this);
              //ya adeke bu
              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
              Log.i("Video", "Video Playing....");
            }
            else {
              Log.e("Ad pending", "");
            }
          }
        }, 500);


        //  ads kar nakat
        if (interstitialAd == null) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
          Log.i("Video", "Video Playing....");
        }


      }
    });




  }

  // Start Class for timer
  public final class ResultTimer extends CountDownTimer {

    /**
     * Counts down 2000 ms with 1000 ms ticks. Since onTick is empty, it acts as a single
     * two-second delay between finishing the level and showing the result dialog.
     */
    public ResultTimer() {
      super(2000, 1000); //2000,1000 parenewe dwary levela jiha
    }

    @Override
    public final void onFinish() {
      // The layout depends on hammerUsed: 0 gives dialog3 and writes 0 under "edFs67", while 1
      // gives dialog_levelskip and writes 1. That key therefore records whether this level was
      // skipped.
      dialog = new Dialog(Levela67.this);

      if (hammerUsed==0) {
        dialog.setContentView(R.layout.dialog3);

        skipState=0;
        levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = levelPrefs.edit();
        editor.putInt("edFs67",skipState);
        editor.apply();

      }
      if (hammerUsed==1) {
        dialog.setContentView(R.layout.dialog_levelskip);

        skipState=1;
        levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = levelPrefs.edit();
        editor.putInt("edFs67",skipState);
        editor.apply();

      }

      // Neither a touch outside nor the back key closes it, so the player has to choose the next
      // level or the menu.
      dialog.setCanceledOnTouchOutside(false);
      dialog.setCancelable(false);
      // Proyeka bal
      (dialog.findViewById(R.id.bale)).setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          Intent ge=null;
          // Both branches go to Levela68; the interstitial is shown first only when one is loaded.
          if (interstitialAd != null) { // Check if the ad is loaded and ready to be shown
            interstitialAd.show(Levela67.this);
            ge=new Intent(getApplicationContext(), Levela68.class);
          }
          else {
            ge=new Intent(getApplicationContext(), Levela68.class);
          }
          startActivity(ge);
          finish();
          dialog.dismiss();
        }
      });

      // Naxer bitkne
      (dialog.findViewById(R.id.naxer)).setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          // Leaves for the main menu and finishes this activity so it isn't kept on the back
          // stack.
          Intent gc=new Intent(getApplicationContext(), MainActivity.class);
          startActivity(gc);
          finish();
          dialog.dismiss();
        }
      });


      dialog.show();
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }
  }
  // End process, Timer

  @Override
  public void onClick(View v) {
    // Shared by the three icons. It plays the beep, advances the tapped icon's index through 0 to
    // 4 and wraps past 4 back to 0, then sets the matching image and tests for the solution. For
    // example, the first icon at 4 becomes 5, wraps to 0 and shows iq5.
    soundOn = settingsPrefs.getBoolean("dang", true);
    if (soundOn) {
      soundPool.play(beepSoundId, 1, 1, 0, 0, 1);
    }
    if (v == iconView1) {
      slot1Index++;

      if (slot1Index > 4) {
        slot1Index = 0;
      }

      // Index-to-image table: 0 is iq5, 1 is iq3, 2 is iq1, 3 is iq4 and 4 is iq2. The same table
      // serves all three icons, so reaching the winning indices is the same as showing the winning
      // images.
      if (slot1Index == 0)  iconView1.setImageResource(R.drawable.iq5);
      if (slot1Index == 1) iconView1.setImageResource(R.drawable.iq3);
      if (slot1Index == 2) iconView1.setImageResource(R.drawable.iq1);
      if (slot1Index == 3) iconView1.setImageResource(R.drawable.iq4);
      if (slot1Index == 4) iconView1.setImageResource(R.drawable.iq2);

      checkSolution();
    }

    if (v == iconView2) {
      slot2Index++;
      if (slot2Index > 4) {
        slot2Index = 0;
      }
      // The second icon cycles through the same five states in the same order as the first.
      if (slot2Index == 0)  iconView2.setImageResource(R.drawable.iq5);
      if (slot2Index == 1) iconView2.setImageResource(R.drawable.iq3);
      if (slot2Index == 2) iconView2.setImageResource(R.drawable.iq1);
      if (slot2Index == 3) iconView2.setImageResource(R.drawable.iq4);
      if (slot2Index == 4) iconView2.setImageResource(R.drawable.iq2);

      checkSolution();
    }

    if (v == iconView3) {
      slot3Index++;
      if (slot3Index > 4) {
        slot3Index = 0;
      }
      // The third icon uses the same cycle, and checkSolution runs after each of its taps.
      if (slot3Index == 0)  iconView3.setImageResource(R.drawable.iq5);
      if (slot3Index == 1) iconView3.setImageResource(R.drawable.iq3);
      if (slot3Index == 2) iconView3.setImageResource(R.drawable.iq1);
      if (slot3Index == 3) iconView3.setImageResource(R.drawable.iq4);
      if (slot3Index == 4) iconView3.setImageResource(R.drawable.iq2);

      checkSolution();
    }
  }


}
