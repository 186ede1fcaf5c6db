/*
 * Runs one puzzle level where the player taps two number buttons that each step through a list of
 * values, and the level is solved when both show a set pair. A hammer item can finish the level
 * without solving it, and rewarded ads can grant hammers when none are left. Solving and the
 * hammer both go through completeLevel. completeLevel locks the controls, writes progress and the
 * hammer count to the default SharedPreferences, and starts WinTimer; two seconds later its dialog
 * leads on to Levela28 or back to MainActivity. The hint and video buttons are gated on an
 * interstitial and a rewarded ad whose loads start in onCreate. The ad fields, dialog, counters
 * and sound pool are shared state read by many listeners.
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

import java.util.ArrayList;

import app.ads.AdLoadCallback27;
import app.ads.AdLoadNullCallback10;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.NoOpCallback2;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Handles clicks for the two number buttons itself; every other button gets an anonymous listener
 * in onCreate.
 */
public class Levela27 extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener 
{
    /**
     * Holds whichever dialog was created last. Reward callbacks and close buttons dismiss through
     * this field, so they act on the most recent dialog, and WinTimer overwrites it when it
     * finishes.
     */
    public Dialog dialog;
    /**
     * Listeners null-check both ad fields before showing; the no-hammer dialog clears rewardedAd
     * once it shows that ad.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public com.google.android.gms.ads.rewarded.RewardedAd rewardedAd;

    /**
     * soundPrefs and settingsPrefs are both set to the default preferences in onCreate; "dang"
     * gates sounds and "activity_setting" gates vibration.
     */
    public SharedPreferences soundPrefs;
    /**
     * Only assigned inside WinTimer.onFinish, just before "edFs27" is written.
     */
    public SharedPreferences finishPrefs;
    public SharedPreferences settingsPrefs;


    public SoundPool soundPool;
    public int buttonSoundId;
    public int hammerSoundId;
    public int tileSoundId;

    public Button hammerButton,youtubeButton;
    public Button hintButton;
    public Button secondHintButton;
    public LinearLayout backgroundLayout;
    public Button homeButton;
    /**
     * Mirrors the "skp" preference: loaded in onCreate, written back in completeLevel and when a
     * reward is earned.
     */
    public int hammerCount;
    public TextView levelTitle,hintText;
     
    public WinTimer winTimer;

    public Vibrator vibrator;

    /**
     * Position in options of the next value each number button will show; a click displays
     * options.get(index) and then advances, so each index is one past the value on screen.
     */
    public int index1=0,index2=0;  
    public Button edit1Button,edit2Button;
    /**
     * Filled in onCreate with "0" through "21" and a final "0"; onClick wraps each index at 21, so
     * only "0" to "20" ever appear.
     */
    public ArrayList<String> options = new ArrayList();
    /**
     * Set to 1 only by the hammer path; WinTimer reads it to pick the finish dialog and the
     * "edFs27" value.
     */
    public int hammerUsed;

    public int skipFlag=0;
    /**
     * Loaded from "ggg27" in onCreate; 0 until the level is first completed.
     */
    public int  levelSolved = 0;
    public int levelNumber;

    public Boolean soundEnabled;
    public String videoUrl = "https://youtu.be/5imnqFyALAs?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";

    public final void checkSolved() {
        // Because onClick advances after displaying, this matches when the first button shows "13"
        // and the second "17": the click that sets "13" moves index1 from 13 to 14.
        if (index1 == 14 && index2 == 18) {

            this.soundEnabled = Boolean.valueOf(this.soundPrefs.getBoolean("dang", true));
            if (this.soundEnabled.booleanValue()) {
                this.soundPool.play(this.hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            // Vibrates for 400 ms when PrefsHelper reports "activity_setting" as true.
            if (PrefsHelper.getBoolean(this.settingsPrefs, "activity_setting", false)) {
                this.vibrator.vibrate(400);
            }
            // Fades the opened background in from transparent to opaque, with 1500 handed to the
            // helper for its timing.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            this.backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            this.backgroundLayout.startAnimation(fadeIn);
            completeLevel();
        }
    }

    /**
     * Disables clicks on every control, so no tap can call checkSolved or completeLevel again
     * while WinTimer runs; the activity is then left only through the timer's dialog.
     */
    public final void completeLevel() {
        this.homeButton.setClickable(false);
        this.hintButton.setClickable(false);
        this.secondHintButton.setClickable(false);
        this.youtubeButton.setClickable(false);
        this.hammerButton.setClickable(false);

        edit1Button.setClickable(false);
        edit2Button.setClickable(false);

        // Save level progress
        if (levelSolved == 0) {
            // "fthw" gets 27 only on the first completion, when "ggg27" was still 0, so replaying
            // this level keeps whatever value "fthw" already holds.
            this.levelNumber = 27;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", this.levelNumber);
            editor.apply();

        }
        // "ggg27" is set to 1 on every completion; onCreate reads it back into levelSolved.
        levelSolved = 1;
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor1.putInt("ggg27", levelSolved);
        editor1.apply();



        // save the hammer count at skp in shared preferences.
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // The hammer path decrements hammerCount before calling here, so the spent hammer is what
        // gets persisted.
        editor2.putInt("skp", hammerCount);
        editor2.apply();



        // Start win timer
        winTimer.start();

    }

    /**
     * Wires the layout, ad loading, preferences, sound pool and listeners. Clicks only arrive
     * after this returns, so every field the listeners read is already assigned.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.lev27);

    this.hintButton=(Button)findViewById(R.id.hint1);

    this.secondHintButton=(Button)findViewById(R.id.hint22);


    this.backgroundLayout=(LinearLayout)findViewById(R.id.qflaka);

    this.hammerButton=(Button)findViewById(R.id.hammer);

    this.homeButton=(Button)findViewById(R.id.hint);

    this.levelTitle=(TextView)findViewById(R.id.level_title2);
    this.hintText=(TextView)findViewById(R.id.hintText);

    this.youtubeButton=(Button)findViewById(R.id.youtube);

    // Stays disabled until the reward for the second hint enables it.
    this.youtubeButton.setEnabled(false);
    this.edit1Button=(Button)findViewById(R.id.ed1);
    this.edit2Button=(Button)findViewById(R.id.ed2);


    // Both number buttons route to this activity's onClick, which tells them apart by reference.
    this.edit1Button.setOnClickListener(this);
    this.edit2Button.setOnClickListener(this);

    // Indices 0 to 20 hold the values the number buttons cycle through; see onClick for the wrap.
    this.options.add("0");
    this.options.add("1");
    this.options.add("2");
    this.options.add("3");
    this.options.add("4");
    this.options.add("5");
    this.options.add("6");
    this.options.add("7");
    this.options.add("8");
    this.options.add("9");

    this.options.add("10");
    this.options.add("11");
    this.options.add("12");
    this.options.add("13");
    this.options.add("14");
    this.options.add("15");
    this.options.add("16");
    this.options.add("17");
    this.options.add("18");
    this.options.add("19");
    this.options.add("20");
    this.options.add("21");
    this.options.add("0");


    // Initialize the Mobile Ads SDK.
    MobileAds.initialize(this, new NoOpCallback2());

    // set up rewarded ad
    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
    AdRequest adRequest = adRequestBuilder.build();
    // One rewarded ad is requested here with the reward_hammer unit; both the hammer dialog and
    // the second-hint dialog show it.
    com.google.android.gms.ads.rewarded.RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadNullCallback10(this));



    // Create an ad request and load the interstitial ad.
    AdRequest.Builder adRequestBuilder1 = new AdRequest.Builder();
    AdRequest adRequest1 = adRequestBuilder1.build();
    // The interstitial load receives this activity through AdLoadCallback27; the hint and video
    // buttons show it only if interstitialAd is non-null at that moment.
    com.google.android.gms.ads.interstitial.InterstitialAd.load(this,getString(R.string.InterID), adRequest1,
        new AdLoadCallback27(this));




    this.soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

    this.settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

    this.vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);


    SharedPreferences sharedPreferencesLevel = PreferenceManager.getDefaultSharedPreferences(this);
    this.levelTitle.setText(R.string.le27);
    // Restored so completeLevel knows whether "fthw" was already written.
    levelSolved = sharedPreferencesLevel.getInt("ggg27", 0);


    // Created here because completeLevel starts it and onDestroy cancels it.
    winTimer = new WinTimer();
    // sound effect


    this.soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(this.hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

    // Only the hammer, button and tile sounds keep their IDs for later play calls.
    this.soundPool.load(this, R.raw.beep, 1);

    this.hammerSoundId = this.soundPool.load(this, R.raw.krdnaway_qfl, 1);
    this.buttonSoundId = this.soundPool.load(this, R.raw.woda, 1);
    this.soundPool.load(this, R.raw.metal_s, 1);

    this.tileSoundId = this.soundPool.load(this, R.raw.tum, 1);

    SharedPreferences shp = PreferenceManager.getDefaultSharedPreferences(this);
    // Defaults to 0 when "skp" has never been saved.
    this.hammerCount=shp.getInt("skp", 0);
    // hammer button text
    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), this.hammerCount, this.hammerButton);


    this.hammerButton.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {

        if (hammerCount >= 1) {

            hammerCount--;
            ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

            completeLevel();
        }else if (hammerCount <= 0) {


            dialog=new Dialog(getApplicationContext());
            dialog.setContentView(R.layout.dialog_skip);

            dialog.setCanceledOnTouchOutside(false);
            Button baleButton=dialog.findViewById(R.id.bale);
            Button naxerButton=dialog.findViewById(R.id.naxer);

            dialog.show();

            // get a hammer via rewarded video ad
            baleButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v) {
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run()
                                {


                    if (rewardedAd != null) {
                        Levela27 activityContext = Levela27.this;
                        rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem)
                            {
                                // Handle the reward.
                               
                                hammerCount=rewardItem.getAmount();
                                // save the earned hammer in SharedPreferences
                                SharedPreferences.Editor editor =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp", hammerCount);
                                editor.apply();
                                Toast.makeText(getApplicationContext(),"you get 1 Hammer",Toast.LENGTH_SHORT).show();
                            }
                        });
                    } 
                                else {
                        Toast.makeText(getApplicationContext(), "ad load failed, so you can't get the reward", Toast.LENGTH_SHORT).show();

                    }

                                }},1000);





                }

            });

            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    hammerCount++;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);


                }
            });

        }
    }
});

// Plays the button sound, opens MainActivity and finishes this activity without writing any
// progress.
this.homeButton.setOnClickListener(new View.OnClickListener() {
    public void onClick(View v) {
        Levela27.this.soundEnabled = Boolean.valueOf(Levela27.this.soundPrefs.getBoolean("dang", true));
        if (Levela27.this.soundEnabled.booleanValue()) {
            Levela27.this.soundPool.play(Levela27.this.buttonSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(intent);
        finish();

    }
});
// replaces the hammer listener set above
hammerButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) 
{

        // With at least one hammer, spends it and completes the level at once.
        if (hammerCount >= 1) {


            // play sound
            soundEnabled = soundPrefs.getBoolean("dang", true);
            if (soundEnabled) {
                soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
            }


            hammerCount--;

            ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

            completeLevel();
            backgroundLayout.setBackgroundResource(R.drawable.opened_qf);
            // Set after completeLevel has started WinTimer, but the timer reads it only in
            // onFinish two seconds later, so the skip dialog is still chosen.
            hammerUsed = 1;

        }else if (hammerCount <= 0) {




            // With no hammers, shows dialog_skip: "bale" plays the rewarded ad, "naxer" closes the
            // dialog.
            dialog=new Dialog(Levela27.this);
            dialog.setContentView(R.layout.dialog_skip);

            dialog.setCanceledOnTouchOutside(false);
            Button baleButton=dialog.findViewById(R.id.bale);
            Button naxerButton=dialog.findViewById(R.id.naxer);

            dialog.show();

            // get a hammer via rewarded video ad
            baleButton.setOnClickListener(new View.OnClickListener() 
{
                @Override
                public void onClick(View v) 
                   {

                    // This runnable fires 500 ms after the block below it has run. That block has
                    // already cleared rewardedAd after showing it, so the runnable finds an ad
                    // only if the field was set again in between.
                    new android.os.Handler().postDelayed(
                            new Runnable() {
                                public void run()
                                   {




                    if (rewardedAd != null) {
                        rewardedAd.show(Levela27.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem)
                                 {

                                // The count is replaced by the reward amount rather than added to
                                // it; for example, an amount of 1 with a count of 0 gives 1.
                                hammerCount=rewardItem.getAmount();

                                SharedPreferences.Editor editor =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp",hammerCount);
                                // The editor already holds "skp" and is passed to the helper
                                // together with the new count and the hammer button.
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                                dialog.dismiss();

                                Toast.makeText(getApplicationContext(),"you get 1 Hammer",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                                }},500);

                    // Moves the ad into a local and clears the field before showing it, so a
                    // second tap on "bale" finds null and cannot show the same ad again.
                    if (rewardedAd != null) {
                        com.google.android.gms.ads.rewarded.RewardedAd shownAd = rewardedAd;
                        rewardedAd = null;
                        shownAd.show(Levela27.this, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(RewardItem rewardItem)
                                 {

                                hammerCount=rewardItem.getAmount();

                                SharedPreferences.Editor editor =PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                editor.putInt("skp",hammerCount);
                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);

                                dialog.dismiss();

                                Toast.makeText(getApplicationContext(),"you get 1 Hammer",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }

            });

            naxerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) 
                {

                    dialog.dismiss();


                }
            });


        }

    }
});


// Plays the button sound, reveals the first hint at once, and 500 ms later shows the interstitial
// if one is loaded.
hintButton.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
    soundEnabled = soundPrefs.getBoolean("dang", true);

    if (soundEnabled) {
        soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
    }


        new android.os.Handler().postDelayed(
                new Runnable() 
                {
                    public void run() 
                 {
    
                   if (interstitialAd != null) {

                        interstitialAd.show(Levela27.this);
                        hintText.setVisibility(View.VISIBLE);
                        hintText.setText(R.string.l27a);
                        hintButton.setVisibility(View.GONE);
                        hintButton.setEnabled(false);
                        secondHintButton.setEnabled(true);
                        secondHintButton.setVisibility(View.VISIBLE);
    
                    } else {
                        Log.e("Ad pending", "");
                    }
    
    
                              }},500);
                              
                              
                              
                              
                              
        // The reveal runs at click time whether or not an ad is loaded; the hint button is swapped
        // for the second-hint button.
        hintText.setVisibility(View.VISIBLE);
        hintText.setText(R.string.l27a);
        hintButton.setVisibility(View.GONE);
        hintButton.setEnabled(false);
        secondHintButton.setEnabled(true);
        secondHintButton.setVisibility(View.VISIBLE);


}
});




this.secondHintButton.setOnClickListener(new View.OnClickListener()
{

public void onClick(View v) 
{

    // The second hint costs a rewarded ad, offered through dialog_skip_hint.
    dialog=new Dialog(Levela27.this);
    dialog.setContentView(R.layout.dialog_skip_hint);

    dialog.setCanceledOnTouchOutside(false);
    Button baleButton=dialog.findViewById(R.id.bale);
    Button naxerButton=dialog.findViewById(R.id.naxer);

    dialog.show();

    // unlock the second hint via rewarded video ad
    baleButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) 
        {
            // play sound 
            soundEnabled = soundPrefs.getBoolean("dang", true);

            if (soundEnabled) {
                soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
            }

        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() 
               {
                // The second hint and the video button unlock only when the reward is earned; if
                // no ad is loaded, a toast is all the player gets.
                if (rewardedAd != null) {
                    rewardedAd.show(Levela27.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem)
                        {
             
              hintText.setText(R.string.l27b);
                // Made unclickable so the reward flow cannot be started again once the hint is
                // shown.
                secondHintButton.setClickable(false);
                // youtube
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(getApplicationContext(),R.string.dugmay_youtube,Toast.LENGTH_SHORT).show();
                           
                            rewardItem.getAmount();

                            dialog.dismiss();

                        }
                    });
                }else{


                    Toast.makeText(getApplicationContext(),"Loading ad issue",Toast.LENGTH_SHORT).show();
                }

                 }},500);


        }

    });

    // Closes the dialog without changing any hint state.
    naxerButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) 
          {

            dialog.dismiss();


        }
    });

}
});





// Plays the button sound, then opens the video either at once or after the interstitial.
youtubeButton.setOnClickListener(new View.OnClickListener()
{
@Override
public void onClick(View v) 
  {
    // play sound
    soundEnabled = soundPrefs.getBoolean("dang", true);
    if (soundEnabled) {
        soundPool.play(buttonSoundId, 1, 1, 0, 0, 1);
    }


    new android.os.Handler().postDelayed(
            new Runnable() {
                public void run() 
                {
                    // If an interstitial is loaded when the delay ends, it is shown and the video
                    // is opened in the same step.
                    if (interstitialAd != null) {
                        interstitialAd.show(Levela27.this);
                                          Intent opennewwindow=new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        startActivity(opennewwindow);
                        Log.i("Video", "Video Playing....");
                        
                    } else {
                        Log.e("Ad pending", "");
                    }
                }},500);




  // With no interstitial at click time, the video opens immediately; if the field is still null
  // when the runnable fires, the runnable only logs.
  if (interstitialAd == null) {
  Intent opennewwindow=new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        startActivity(opennewwindow);
  }
      
    Log.i("Video", "Video Playing....");
    





    }
});




      }

/**
 * Cancels WinTimer so onFinish cannot build a dialog on a destroyed activity, then frees the sound
 * pool.
 */
@Override
protected void onDestroy()
{
    super.onDestroy();
    this.winTimer.cancel();
    if (this.soundPool != null) {
        this.soundPool.release();
    }
}

/**
 * Wraps the base context with LocaleWrapper before it is attached, so resources are read through
 * the wrapped context.
 */
@Override
public final void attachBaseContext(Context newBase)
{
super.attachBaseContext(LocaleWrapper.wrap(newBase));
}

/**
 * The empty body skips super, so the back key does nothing; the level is left only through the
 * home button or the finish dialog.
 */
@Override
public final void onBackPressed() 
{

    }

  /**
   * Plays the tile sound, then advances the tapped number button and checks whether the level is
   * solved.
   */
  @Override
    public void onClick(View view) {
        // tile sound
            this.soundEnabled = Boolean.valueOf(this.soundPrefs.getBoolean("dang", true));
        if (this.soundEnabled.booleanValue()) {
            this.soundPool.play(this.tileSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }

        if (view == this.edit1Button) {
            // Wrap example: a tap with index1 at 20 shows "20" and moves index1 to 21, which
            // resets it to 0, so the next tap shows "0".
            this.edit1Button.setText(this.options.get(this.index1++));
            if (this.index1 <= this.options.size()) {
                checkSolved();
                if (this.index1 >= 21) {
                    this.index1 = 0;
                    checkSolved();
                }
            }
        }
        if (view == this.edit2Button) {
            this.edit2Button.setText(this.options.get(this.index2++));
            if (this.index2 <= this.options.size()) {
                checkSolved();
                if (this.index2 >= 21) {
                    this.index2 = 0;
                    checkSolved();
                }
            }
        }
    }

    /**
     * Counts 2000 ms with 1000 ms ticks; onTick is empty, so only onFinish acts.
     */
    public final class WinTimer extends CountDownTimer {
        @Override // android.os.CountDownTimer
        public final void onTick(long millisUntilFinished) {
        }

        public WinTimer() {
            super(2000, 1000);
        }

        @Override // android.os.CountDownTimer
        public final void onFinish() {

            // Replaces the shared dialog field, so any earlier dialog is no longer reachable
            // through it.
            Levela27.this.dialog = new Dialog(Levela27.this);


            // 0 mean did not use skip level
            if (Levela27.this.hammerUsed == 0) {
                // A solved level shows dialog3 and stores 0 under "edFs27".
                Levela27.this.dialog.setContentView(R.layout.dialog3);
                Levela27.this.skipFlag = 0;

                Levela27.this.finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edquiqfroze = Levela27.this.finishPrefs.edit();
                edquiqfroze.putInt("edFs27", Levela27.this.skipFlag);
                edquiqfroze.apply();
            }
            // 1 mean use skip
            if (Levela27.this.hammerUsed == 1) {
                // A hammer finish shows dialog_levelskip and stores 1 under "edFs27".
                Levela27.this.dialog.setContentView(R.layout.dialog_levelskip);
                Levela27.this.skipFlag = 1;
                Levela27.this.finishPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edquiqfroze2 = Levela27.this.finishPrefs.edit();
                edquiqfroze2.putInt("edFs27", Levela27.this.skipFlag);
                edquiqfroze2.apply();
            }

            // Cannot be cancelled, so the player must pick one of its two buttons.
            Levela27.this.dialog.setCanceledOnTouchOutside(false);
            Levela27.this.dialog.setCancelable(false);
            Button launchButton = (Button) Levela27.this.dialog.findViewById(R.id.bale);
            Button shareButton = (Button) Levela27.this.dialog.findViewById(R.id.naxer);
            Levela27.this.dialog.show();
            // "bale" opens Levela28 and finishes this activity.
            launchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Levela27.this.getApplicationContext(), Levela28.class);
                    Levela27.this.startActivity(intent);
                    Levela27.this.finish();
                    Levela27.this.dialog.dismiss();
                }
            });
            // "naxer" returns to MainActivity and finishes this activity.
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Levela27.this.getApplicationContext(), MainActivity.class);
                    Levela27.this.startActivity(intent);
                    Levela27.this.finish();
                    Levela27.this.dialog.dismiss();
                }
            });
        }
    }

}
