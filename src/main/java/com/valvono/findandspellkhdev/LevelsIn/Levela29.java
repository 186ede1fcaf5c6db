/*
 * Runs one level of a letter puzzle as an Android activity: each tap on one of five picture
 * buttons moves that button to its next value, wrapping from 4 to 0, and the level is solved when
 * they read 0, 1, 2, 3, 4 in order. A solve, or spending a hammer, goes through completeLevel,
 * which locks the screen, stores progress in the default shared preferences and starts a
 * two-second FinishTimer whose dialog leads to level 30 or the main screen. Hints, the video link
 * and new hammers are tied to interstitial and rewarded ads, which the handlers only show when the
 * interstitialAd or rewardedAd field is non-null. The "dang" preference is read afresh before each
 * sound and turns every sound effect on or off.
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.ButtonTextWriter;
import app.ads.UiLogHelper;
import app.ads.AdLoadCallbackK3;
import app.ads.FadeAnimationHelper;
import app.ads.LoadedAdLoaderOne;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Serves as the click listener for the five picture buttons only; every other button gets its own
 * anonymous listener in onCreate.
 */
public class Levela29 extends AppCompatActivity implements View.OnClickListener {
	public Button menuButton,hint1Button,hint22Button,hammerButton, youtubeButton;
	public LinearLayout qflLayout;
	public Dialog dialog;
	public TextView hintText,levelTitle;
	public SharedPreferences defaultPrefs,settingsPrefs;
	/**
	 * Sound ids returned by SoundPool.load in onCreate: tapSoundId plays on picture-button taps,
	 * hammerSoundId on a solve or a hammer use, hintSoundId on the menu, hint and video buttons.
	 */
	public int tapSoundId,hammerSoundId,hintSoundId;
	/**
	 * skipState stays 0 unless the hammer button finishes the level, which sets it to 1;
	 * FinishTimer.onFinish picks its dialog by it. savedLevel is only written on the first solve.
	 */
	public int skipState,savedLevel ;
	public String videoUrl = "https://youtu.be/EXAMPLEVID?list=EXAMPLELIST";
	/**
	 * Created in onCreate, started by completeLevel and cancelled in onDestroy.
	 */
	public FinishTimer countdown;
	public SoundPool soundPool;
    public Vibrator vibrator;
	/**
	 * Re-read from the "dang" preference, default true, before each sound, so a changed setting
	 * applies without restarting the level.
	 */
	public Boolean soundOn;
	/**
	 * Both ad fields stay null until assigned; every handler that shows one checks for null first,
	 * and the hammer dialog sets rewardedAd back to null after showing it.
	 */
	public InterstitialAd interstitialAd;
	public RewardedAd rewardedAd;
	/**
	 * Mirrors the "skp" preference: loaded in onCreate, decremented by the hammer button, replaced
	 * by a reward amount, and written back by completeLevel.
	 */
	public int hammerCount;
	/**
	 * Mirrors "ggg29"; 0 means the level has never been solved, the only case in which
	 * completeLevel records 29 under "fthw".
	 */
	public int solved = 0;
	/**
	 * Stored under "edFs29" by FinishTimer: 0 after a solve, 1 after a hammer skip.
	 */
	public int editState = 0;


	// current letter index of each slot
	public int slot1 = 4, slot2 = 2, slot3 = 5, slot4 = 0, slot5 = 1;

	// our Picture Letter Buttons
	public Button edit1Button, edit2Button, letter3Button, letter4Button, letter5Button;
	/**
	 * Assigned only in FinishTimer.onFinish, where it is used to write "edFs29".
	 */
	public SharedPreferences prefs;

	// my Choices
		public ArrayList<String> letterChoices = new ArrayList<String>();


	/**
	 * Each tap plays the tap sound, then shows the entry at the slot's current index,
	 * post-increments it, checks the answer and, on reaching 5, wraps to 0 and checks again.
	 * Example: slot1 at 4 reads entry 4, becomes 5, fails the first check, wraps to 0 and is
	 * checked again, so button one's target 0 is caught by the second check.
	 */
	@Override
	public void onClick(View view) {
		//Picture buttons
		soundOn = defaultPrefs.getBoolean("dang",true);
		if(soundOn){
			soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
		}
		if (view == edit1Button){
			// letterChoices holds six entries, so any index a slot can hold at tap time (0 to 5)
			// is in range and this test passes.
			if (slot1 <= letterChoices.size()){
				edit1Button.setText (letterChoices.get(slot1++));
				checkAnswer ();

				if(slot1 >= 5){
					slot1 = 0;
					checkAnswer ();
				}
			}
			// Runs after any wrap, so the drawable matches the value that is stored, not the one
			// just read.
			updateSlot1Background ();
		}


		if (view == edit2Button){
			if (slot2 <= letterChoices.size() ){
				edit2Button.setText (letterChoices.get(slot2++));
				checkAnswer ();
				if(slot2 >= 5){
					slot2 = 0;
					updateSlot2Background ();
					checkAnswer ();
				}
			}
			updateSlot2Background ();
		}


		if (view == letter3Button){
			if (slot3 <= letterChoices.size() ){
				letter3Button.setText (letterChoices.get(slot3++));
				checkAnswer ();
				// letter3Button starts at 5, so its first tap reads entry 5, goes to 6 and wraps
				// to 0, the same end value as a tap from 4.
				if(slot3 >= 5){
					slot3 = 0;
					updateSlot3Background ();
					checkAnswer ();
				}
			}
			updateSlot3Background ();
		}
		if (view == letter4Button){
			if (slot4 <= letterChoices.size() ){
				letter4Button.setText (letterChoices.get(slot4++));
				checkAnswer ();
				if(slot4 >= 5){
					slot4 = 0;
					updateSlot4Background ();
					checkAnswer ();
				}
			}
			updateSlot4Background ();
		}
		if (view == letter5Button){
			if (slot5 <= letterChoices.size() ){
				letter5Button.setText (letterChoices.get(slot5++));
				checkAnswer ();
				if(slot5 >= 5){
					slot5 = 0;
					updateSlot5Background ();
					checkAnswer ();
				}
			}
			updateSlot5Background ();
		}

	}

	// For changing the picture buttons backround to make user friendlyer
	// one method for each of the 5 buttons
	public final void updateSlot1Background(){
		// Picks the drawable for the stored value; 0 and 5 share one drawable and a value outside
		// 0 to 5 leaves the background unchanged. The other four update methods repeat this
		// mapping for their own button and slot.
		if(slot1 == 0){
			edit1Button.setBackgroundResource(R.drawable.rmr1);
		}if(slot1 == 1){
			edit1Button.setBackgroundResource(R.drawable.ml2);
		}if(slot1 == 2){
			edit1Button.setBackgroundResource(R.drawable.mr3);
		}if(slot1 == 3){
			edit1Button.setBackgroundResource(R.drawable.mr4);
		}if(slot1 == 4){
			edit1Button.setBackgroundResource(R.drawable.ml5);
		}if(slot1 == 5){
			edit1Button.setBackgroundResource(R.drawable.rmr1); }
	}
	//Second slot
	public final void updateSlot2Background(){
		if(slot2 == 0){
			edit2Button.setBackgroundResource(R.drawable.rmr1);
		}if(slot2 == 1){
			edit2Button.setBackgroundResource(R.drawable.ml2);
		}if(slot2 == 2){
			edit2Button.setBackgroundResource(R.drawable.mr3);
		}if(slot2 == 3){
			edit2Button.setBackgroundResource(R.drawable.mr4);
		}if(slot2 == 4){
			edit2Button.setBackgroundResource(R.drawable.ml5);
		}if(slot2 == 5){
			edit2Button.setBackgroundResource(R.drawable.rmr1); }
	}
	//3
	public final void updateSlot3Background(){
		// The starting value 5 of this slot shows the same drawable as 0.
		if(slot3 == 0){
			letter3Button.setBackgroundResource(R.drawable.rmr1);
		}if(slot3 == 1){
			letter3Button.setBackgroundResource(R.drawable.ml2);
		}if(slot3 == 2){
			letter3Button.setBackgroundResource(R.drawable.mr3);
		}if(slot3 == 3){
			letter3Button.setBackgroundResource(R.drawable.mr4);
		}if(slot3 == 4){
			letter3Button.setBackgroundResource(R.drawable.ml5);
		}if(slot3 == 5){
			letter3Button.setBackgroundResource(R.drawable.rmr1); }
	}
	//4
	public final void updateSlot4Background(){
		if(slot4 == 0){
			letter4Button.setBackgroundResource(R.drawable.rmr1);
		}if(slot4 == 1){
			letter4Button.setBackgroundResource(R.drawable.ml2);
		}if(slot4 == 2){
			letter4Button.setBackgroundResource(R.drawable.mr3);
		}if(slot4 == 3){
			letter4Button.setBackgroundResource(R.drawable.mr4);
		}if(slot4 == 4){
			letter4Button.setBackgroundResource(R.drawable.ml5);
		}if(slot4 == 5){
			letter4Button.setBackgroundResource(R.drawable.rmr1); }
	}
	//5
	public final void updateSlot5Background(){
		if(slot5 == 0){
			letter5Button.setBackgroundResource(R.drawable.rmr1);
		}if(slot5 == 1){
			letter5Button.setBackgroundResource(R.drawable.ml2);
		}if(slot5 == 2){
			letter5Button.setBackgroundResource(R.drawable.mr3);
		}if(slot5 == 3){
			letter5Button.setBackgroundResource(R.drawable.mr4);
		}if(slot5 == 4){
			letter5Button.setBackgroundResource(R.drawable.ml5);
		}if(slot5 == 5){
			letter5Button.setBackgroundResource(R.drawable.rmr1); }
	}


	/**
	 * Called after every slot change and does nothing unless all five slots hold their targets; on
	 * a match the picture buttons are made unclickable so no later tap reaches onClick.
	 */
	public final void checkAnswer (){
		// Check if all is correct or not
		// the slots must read 0|1|2|3|4
		if (slot1 == 0 && slot2 == 1 && slot3 == 2 &&  slot4 == 3 && slot5 == 4){
			// solved: lock the picture buttons, play the sound and open the lock
			//all picturebuttons
			edit1Button.setClickable(false);
			edit2Button.setClickable(false);
			letter3Button.setClickable(false);
			letter4Button.setClickable(false);
			letter5Button.setClickable(false);
			soundOn = defaultPrefs.getBoolean("dang",true);
			if(soundOn){
				soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
			}
            // Vibration is opt-in: the "activity_setting" key is looked up with false as its
            // default.
            if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
                vibrator.vibrate(400);
            }
			// Swaps in the opened drawable and fades the lock layout from fully transparent to
			// opaque, with timing set by FadeAnimationHelper from 1500.
			AlphaAnimation fade = new AlphaAnimation(0, 1);
			FadeAnimationHelper.applyFadeTiming(fade, 1500);
			qflLayout.setBackgroundResource(R.drawable.opened_qf);
			qflLayout.startAnimation(fade);
			//Level completed
			completeLevel();
		}


	}


	/**
	 * The picture-button listeners are set before defaultPrefs and soundPool are assigned further
	 * down; this works because no tap can be delivered until onCreate returns.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lev29);


		// LAYOUT Elements
		//Hint Button

		hint1Button = (Button)findViewById(R.id.hint1);
		hint22Button = (Button)findViewById(R.id.hint22);
		qflLayout = (LinearLayout)findViewById(R.id.qflaka);
		hammerButton = (Button)findViewById(R.id.hammer);
		menuButton = (Button)findViewById(R.id.hint);
		levelTitle = (TextView)findViewById(R.id.level_title2);
		hintText = (TextView)findViewById(R.id.hintText);
		youtubeButton=(Button)findViewById(R.id.youtube);
		// The video button stays disabled until the second hint's rewarded ad grants its reward.
		youtubeButton.setEnabled(false);



		// our Picture Letter Buttons
		edit1Button = (Button)findViewById(R.id.ed1);
		edit2Button = (Button)findViewById(R.id.ed2);
		letter3Button = (Button)findViewById(R.id.btnl3);
		letter4Button = (Button)findViewById(R.id.btn4);
		letter5Button = (Button)findViewById(R.id.btn5);

		// Need Onclick for all buttons cause we want to use only that onClick() method
		edit1Button.setOnClickListener (this);
		edit2Button.setOnClickListener (this);
		letter3Button.setOnClickListener (this);
		letter4Button.setOnClickListener (this);
		letter5Button.setOnClickListener (this);



		// our letters for choices
		letterChoices.add("");
		letterChoices.add("");
		letterChoices.add("");
		letterChoices.add("");
		letterChoices.add("");
		letterChoices.add("");

		//Advertisements
		MobileAds.initialize(this, new NoOpCallback1());
		//load rewarded ad for hammer--------------------------------------------------------------
		AdLoadCallbackK3 adLoadCallbackK = new AdLoadCallbackK3(this);
		AdRequest.Builder adRequestHammer = new AdRequest.Builder();
		RewardedAd.load(this,
				getString(R.string.reward_hammer),
				adRequestHammer.build(),
				adLoadCallbackK
		);
		//end of rewarded hammer ad-------------------------------------------------------------------------
		//Loading interstitial ad----------------------------------------------------------------------------
		LoadedAdLoaderOne loadAdCallback = new LoadedAdLoaderOne(this);
		AdRequest.Builder adRequest1 = new AdRequest.Builder();
		InterstitialAd.load(this,
				getString(R.string.InterID),
				adRequest1.build(),
				loadAdCallback
		);
		//End of interstitial ad----------------------------------------------------------------------------------------
		updateSlot1Background();
		updateSlot2Background();
		updateSlot3Background();
		updateSlot4Background();
		updateSlot5Background();

		//settigns
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
			vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		//Pref of hammer count
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// A hammer count of 0 is assumed when "skp" was never written.
		hammerCount = sp.getInt("skp", 0);
		hammerButton.setText("" + hammerCount);
		//end hammer pref
		SharedPreferences prefGet = PreferenceManager.getDefaultSharedPreferences(this);
		levelTitle.setText(R.string.le29);
		// 0 when "ggg29" is absent, meaning the level has not been solved before.
		solved = prefGet.getInt("ggg29",0);

		countdown = new FinishTimer();

		//sound initialization
		AudioAttributes audioAttributes = ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION);
		soundPool = SoundAnimationUtils.createSoundPool(2, audioAttributes);
		// Only these three ids are kept; the two later loads are never played by this class.
		tapSoundId = soundPool.load(this, R.raw.beep, 1);
		hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
		hintSoundId = soundPool.load(this, R.raw.woda, 1);
		soundPool.load(this, R.raw.metal_s, 1);
		soundPool.load(this, R.raw.jk, 1);
		//menu button listener
		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = defaultPrefs.getBoolean("dang",true);
				if(soundOn){
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}
				// The menu button leaves for the main screen and closes this level, since the back
				// key is ignored.
				Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(myIntent);
				finish();

			}
		});

		//hammer button listener
		hammerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a hammer in stock the button spends one and finishes the level as a skip;
				// with none it offers a rewarded ad that sets a new count instead of finishing.
				if(hammerCount>=1){
					soundOn = defaultPrefs.getBoolean("dang",true);
					if(soundOn){
						soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
					}
					--hammerCount;

					ButtonTextWriter.appendAndSetText(new StringBuilder(), hammerCount, hammerButton);
					// skipState is set just after completeLevel starts the timer, which is early
					// enough because onFinish fires two seconds later on the same main thread.
					// completeLevel also writes the lowered count, e.g. 3 hammers become 2 under
					// "skp".
					completeLevel();
					qflLayout.setBackgroundResource(R.drawable.opened_qf);
					skipState = 1;
				}
				else if(hammerCount<=0){
					// Out of hammers: a non-dismissable-by-outside-touch dialog offers a rewarded
					// ad.
					dialog = new Dialog(Levela29.this);
					dialog.setContentView(R.layout.dialog_skip);
					dialog.setCanceledOnTouchOutside(false);
					Button yesBtn = (Button)dialog.findViewById(R.id.bale);
					Button noBtn = (Button)dialog.findViewById(R.id.naxer);
					dialog.show();
					/////Yes Button on dialog
					yesBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// Two show attempts follow: the immediate one below runs first and
							// sets rewardedAd to null, so this delayed one, 500 ms later, shows an
							// ad only if the field has been filled again in the meantime.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									if(rewardedAd!=null){
										rewardedAd.show(Levela29.this, new OnUserEarnedRewardListener() {
											@Override
											public void onUserEarnedReward(RewardItem rewardItem) {
												// The reward amount replaces the count rather than
												// adding to it; the editor holding the new "skp"
												// value is passed with the button to UiLogHelper.
												hammerCount = rewardItem.getAmount();
												SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
												SharedPreferences.Editor edit = sp.edit();
												edit.putInt("skp", hammerCount);
												UiLogHelper.updateCounterButton(new StringBuilder(), hammerCount, hammerButton, edit);
												// dismiss acts on whatever Dialog the shared field
												// holds when the reward arrives, which is this one
												// unless another dialog was opened since.
												dialog.dismiss();
												Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
											}
										});
									}
								}
							}, 500);

							//end
							if(rewardedAd!=null){
								rewardedAd.show(Levela29.this, new OnUserEarnedRewardListener() {
									@Override
									public void onUserEarnedReward(RewardItem rewardItem) {
										hammerCount = rewardItem.getAmount();
										SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
										SharedPreferences.Editor edit = sp.edit();
										edit.putInt("skp", hammerCount);
										UiLogHelper.updateCounterButton(new StringBuilder(), hammerCount, hammerButton, edit);

										dialog.dismiss();
										Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
									}
								});
								rewardedAd = null;

							}

						}
					});
					///////////////////////////////////
					/////No Button on dialog
					noBtn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					///////////////////////////////////
				}

			}
		});
		//end of hammer button listener
		//Ads listener
		////Hint 1
		hint1Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = defaultPrefs.getBoolean("dang",true);
				if(soundOn){
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}

				// The hint is revealed at once by the lines after this post; the delayed block,
				// when an interstitial is present, shows it and applies the same hint state again,
				// so the hint never waits on the ad.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(interstitialAd!=null){
							interstitialAd.show(Levela29.this);
							hintText.setVisibility(View.VISIBLE);
							hintText.setText(R.string.l29a);
							hint1Button.setVisibility(View.GONE);
							hint1Button.setEnabled(false);
							hint22Button.setEnabled(true);
							hint22Button.setVisibility(View.VISIBLE);

						}else{
							Log.e("Ad pending", "");
						}
					}
				}, 500);
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.l29a);
				hint1Button.setVisibility(View.GONE);
				hint1Button.setEnabled(false);
				hint22Button.setEnabled(true);
				hint22Button.setVisibility(View.VISIBLE);

			}
		});
		//Hint2
		hint22Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The second hint is granted only through a rewarded ad: on reward it shows the
				// second text, stops this button and unlocks the video button.
				dialog = new Dialog(Levela29.this);
				dialog.setContentView(R.layout.dialog_skip_hint);
				dialog.setCanceledOnTouchOutside(false);
				Button yesBtn = (Button)dialog.findViewById(R.id.bale);
				Button noBtn = (Button)dialog.findViewById(R.id.naxer);
				dialog.show();
				/////Yes Button on dialog
				yesBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundOn = defaultPrefs.getBoolean("dang",true);
						if(soundOn){
							soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
						}
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								// Unlike the hammer dialog, this path keeps rewardedAd set after
								// showing it, and with no ad it only shows a toast and leaves the
								// dialog open.
								if(rewardedAd!=null){
									rewardedAd.show(Levela29.this, new OnUserEarnedRewardListener() {
										@Override
										public void onUserEarnedReward(RewardItem rewardItem) {
											hintText.setText(R.string.l29b);
											hint22Button.setClickable(false);
											youtubeButton.setEnabled(true);
											youtubeButton.setBackgroundResource(R.drawable.youtube_click);
											Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
											rewardItem.getAmount();
											dialog.dismiss();
										}
									});

								}else {
									Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
								}
							}
						}, 500);


					}
				});
				///////////////////////////////////
				/////No Button on dialog
				noBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				///////////////////////////////////
			}
		});

		youtubeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = defaultPrefs.getBoolean("dang",true);
				if(soundOn){
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}

				// Captured at tap time so the immediate and delayed paths don't both open the
				// link; if the field turns null during the 500 ms wait, this tap opens nothing.
				final boolean adLoaded = interstitialAd != null;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if(adLoaded && interstitialAd!=null){
							interstitialAd.show(Levela29.this);
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
							Log.i("Video", "Video Playing....");

						}else{
							Log.e("Ad pending", "");
						}
					}
				}, 500);

				// The link opens right away unless an interstitial has loaded; then the delayed
				// block shows it after 500 ms and opens the link.
				if(!adLoaded){
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
					Log.i("Video", "Video Playing....");
				}
			}
		});
	}
	
	@Override
	public final void attachBaseContext(Context base) {
		// The base context is passed through LocaleWrapper.wrap before the activity attaches it,
		// so resources this activity resolves come from the wrapped context.
		super.attachBaseContext(LocaleWrapper.wrap(base));
	}


	//end of ads listener
//-----------------------------------------------------------------------------
	public final void completeLevel(){
		//Finised level
		//Stop Click
		menuButton.setClickable(false);
		// Shared end of a solve and a hammer skip: every control, the menu button included, is
		// made unclickable, and with back ignored the FinishTimer dialog becomes the only way out.
		// Example: solving again with "ggg29" already 1 leaves "fthw" as it was and only rewrites
		// "ggg29" and "skp".
		hint1Button.setClickable(false);
		hint22Button.setClickable(false);
		youtubeButton.setClickable(false);
		hammerButton.setClickable(false);
		//ed  picture Buttons
		edit1Button.setClickable(false);
		edit2Button.setClickable(false);
		letter3Button.setClickable(false);
		letter4Button.setClickable(false);
		letter5Button.setClickable(false);

		// Only the first completion of this level records 29 under "fthw"; solved was read from
		// "ggg29" in onCreate.
		if(solved == 0){
			savedLevel = 29;
			SharedPreferences ss = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = ss.edit();
			editor.putInt("fthw", savedLevel);
			editor.apply();
		}
		solved=1;
		SharedPreferences ss1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor1 = ss1.edit();
		editor1.putInt("ggg29", solved);
		editor1.apply();
		SharedPreferences ss2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor2 = ss2.edit();
		// Persists the current hammer count, which after a hammer skip is already one lower.
		editor2.putInt("skp", hammerCount);
		editor2.apply();


		// Starts the two-second countdown whose onFinish opens the result dialog.
		countdown.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onFinish from building a dialog for a destroyed activity; releasing
		// frees the sounds the pool loaded.
		countdown.cancel();
		if (soundPool != null) {
			soundPool.release();
		}
	}
	@Override
	public final void onBackPressed() {
		// The back key is ignored. The only ways out are the menu button and the result dialog.
		return;
	}
	/**
	 * Runs 2000 ms with ticks every 1000 ms; ticks do nothing, so the timer only delays the result
	 * dialog.
	 */
	public final class FinishTimer extends CountDownTimer {

		public FinishTimer() {
			super(2000, 1000);
		}

		@Override
		public final void onTick(long l) {

		}

		@Override
		public final void onFinish() {
			// Reuses the shared dialog field. skipState picks the layout and the value stored
			// under "edFs29": 0 for a solve, 1 for a hammer skip.
			dialog = new Dialog(Levela29.this);
			if(skipState == 0) {
				dialog.setContentView(R.layout.dialog3);
                editState = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putInt("edFs29", editState);
                editor2.apply();
			}
			if(skipState == 1) {
				dialog.setContentView(R.layout.dialog_levelskip);
                editState = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putInt("edFs29", editState);
                editor2.apply();
			}
			dialog.setCanceledOnTouchOutside(false);
			// The dialog can't be cancelled by back or an outside touch, so the player must pick
			// one of its two buttons.
			dialog.setCancelable(false);
			Button yesBtn = (Button)dialog.findViewById(R.id.bale);
			Button noBtn = (Button)dialog.findViewById(R.id.naxer);
			dialog.show();
			///Yes Button on dialog
			yesBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Yes moves on to level 30 and closes this one; the no button returns to the
					// main screen the same way.
					Intent myIntent = new Intent(getApplicationContext(), Levela30.class);
					startActivity(myIntent);
					finish();
					dialog.dismiss();
				}
			});
			///////////////////////////////////
			///No Button on dialog
			noBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(myIntent);
					finish();
					dialog.dismiss();
				}
			});
			///////////////////////////////////
		}
	}

}
