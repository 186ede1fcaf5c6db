/*
 * Runs one four-digit lock level. Four buttons step four number pickers, and the level is solved
 * when the pickers read 3, 4, 6, 3; a hammer from a stored count can skip it instead. Both paths
 * go through finishLevel, which locks the controls, saves progress to the default shared
 * preferences and starts a two-second LevelEndTimer. When that timer finishes, a dialog leads on
 * to Levela38 or to MainActivity. Hints unlock in order (first hint, rewarded second hint, then a
 * video link), and every ad show call first checks its ad field for null.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import app.ads.ButtonTextWriter;
import app.ads.NoOpCallback1;
import app.ads.InterstitialLoadCallback03;
import app.ads.Levela37RewardLoader;
import app.ads.PickerHelper;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela37 extends AppCompatActivity {
	/**
	 * menuButton, the hammer and hint buttons, youtubeButton and the four pass buttons are all
	 * bound in onCreate, and finishLevel makes every one of them unclickable.
	 */
	public Button menuButton, hammerButton,hint1Button,hint2Button;

	public Button youtubeButton, passButton1, passButton2, passButton3, passButton4;
	public TextView levelTitle,hintTextView;
	public NumberPicker digitPicker1, digitPicker2, digitPicker3, digitPicker4;
	/**
	 * Each digit field starts at 0 and changes only in its own pass button handler. hammerUsed
	 * stays 0 unless the hammer skip sets it to 1.
	 */
	public int hammerCount, digit1, digit2, digit3, digit4,hammerUsed;;

	/**
	 * skipFlag only mirrors hammerUsed into the "edFs37" key. levelSolved is loaded from "ggg37"
	 * in onCreate, so on a replay it is already 1.
	 */
	public int skipFlag = 0;public int levelSolved = 0; public int levelNumber;

	/**
	 * Both ad fields start null, and the ads are loaded asynchronously in onCreate. Each handler
	 * that shows an ad checks the field first.
	 */
	public RewardedAd rewardedAd;
	public InterstitialAd interstitialAd;

	/**
	 * Holds whichever dialog was created last. The reward listeners dismiss through this field, so
	 * they close the dialog that is current when the reward arrives.
	 */
	public Dialog dialog;
	public LevelEndTimer countdownTimer;
	public SoundPool soundPool;
	public int hammerSoundId, hintSoundId, passSoundId;
	public Boolean soundEnabled;
	public LinearLayout boardLayout;
	public Vibrator vibrator;public SharedPreferences settingPrefs;

	public SharedPreferences soundPrefs;
	public SharedPreferences levelPrefs;

	/**
	 * Opened with an ACTION_VIEW intent by the youtube button handler.
	 */
	public String videoUrl = "https://youtu.be/VIDEO_ID?list=PLAYLIST_ID";

	/**
	 * Called both when the answer matches and when a hammer is used. It must run only once per
	 * visit, which is why it starts by disabling clicks on every control, including the pickers.
	 */
	public final void finishLevel() {

		menuButton.setClickable(false);
		hint1Button.setClickable(false);
		hint2Button.setClickable(false);
		youtubeButton.setClickable(false);
		hammerButton.setClickable(false);
		passButton1.setClickable(false);
		digitPicker1.setClickable(false);
		passButton2.setClickable(false);
		digitPicker2.setClickable(false);
		passButton3.setClickable(false);
		digitPicker3.setClickable(false);
		passButton4.setClickable(false);
		digitPicker4.setClickable(false);

		// Runs only on the first solve. If onCreate read 1 from "ggg37", replaying the level
		// leaves "fthw" untouched.
		if (levelSolved==0)
		{
			levelNumber=37;
				SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
				SharedPreferences.Editor editor = preferences.edit();
				editor.putInt("fthw", levelNumber);
				editor.apply();

		}

		// Set only after the check above, because that check needs the value from before this
		// solve.
		levelSolved=1;
		SharedPreferences hintpreferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor hintEditor = hintpreferences.edit();
		hintEditor.putInt("ggg37", levelSolved);
		hintEditor.apply();

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor editor = preferences.edit();
		// Saves the current hammer count. After a hammer skip it already holds the decremented
		// value, so the spent hammer is kept.
		editor.putInt("skp", hammerCount);
		editor.apply();

		// The dialog comes from the timer's onFinish, so it appears about two seconds after this
		// call.
		countdownTimer.start();
	}

	/**
	 * Called after every pass button press. Nothing happens unless all four digits match at once.
	 * For example, 3, 4, 6, 2 fails on the last digit; pressing pass button 4 until its picker
	 * reads 3 then solves the level.
	 */
	public final void checkAnswer() {

		// check password
		if (digit1 == 3 && digit2 == 4 && digit3 == 6 && digit4 == 3)
		{
			soundEnabled = soundPrefs.getBoolean("dang", true);
			if (soundEnabled)
			{
				soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
			}
			if (PrefsHelper.getBoolean(settingPrefs, "activity_setting",false)) {
				vibrator.vibrate(400);
			}
			// These are disabled here for the solve path; finishLevel then disables the rest.
			passButton1.setClickable(false);
			passButton2.setClickable(false);
			passButton3.setClickable(false);
			passButton4.setClickable(false);
			boardLayout.setBackgroundResource(R.drawable.opened_qf);

			finishLevel();
		} // solved end
	}

	/**
	 * Counts 2000 ms in 1000 ms ticks and does nothing on a tick. Only onFinish matters.
	 */
	public final class LevelEndTimer extends CountDownTimer {
		public LevelEndTimer() {
			super(2000, 1000);
		}

		@Override
		public final void onTick(long millisUntilFinished) {
		}

		@Override
		public final void onFinish() {
			dialog = new Dialog(Levela37.this);

			// hammerUsed is set by the hammer handler right after it calls finishLevel. The
			// two-second delay means it is already 1 here after a skip. The layout shown and the
			// "edFs37" value both follow it.
			if(hammerUsed==0)
			{
				dialog.setContentView(R.layout.dialog3);
				skipFlag=0;
				levelPrefs = PreferenceManager.getDefaultSharedPreferences(Levela37.this.getApplicationContext());
				SharedPreferences.Editor levelEd= levelPrefs.edit();
				levelEd.putInt("edFs37", skipFlag);
				levelEd.apply();
			}
			if(hammerUsed==1)
			{
				dialog.setContentView(R.layout.dialog_levelskip);
				skipFlag=1;
				levelPrefs = PreferenceManager.getDefaultSharedPreferences(Levela37.this.getApplicationContext());
				SharedPreferences.Editor levelEd= levelPrefs.edit();
				levelEd.putInt("edFs37", skipFlag);
				levelEd.apply();
			}
			// The dialog cannot be dismissed by touching outside or by canceling, so the player
			// must choose one of its two buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			Button baleButton = dialog.findViewById(R.id.bale);
			Button naxerButton = dialog.findViewById(R.id.naxer);

			dialog.show();

			baleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					// The delayed run shows the interstitial and moves to Levela38 if an ad has
					// loaded within 500 ms. If no ad is loaded at the time of the click, the block
					// below cancels that run and moves on at once.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							if (interstitialAd != null)
							{
								interstitialAd.show(Levela37.this);

								Intent intent = new Intent(getApplicationContext(), Levela38.class);
								startActivity(intent);
								finish();
								dialog.dismiss();
							}
						}
					}, 500);

					if (interstitialAd == null) {
						handler.removeCallbacksAndMessages(null);
						Intent intent = new Intent(getApplicationContext(), Levela38.class);
						startActivity(intent);
						finish();
						dialog.dismiss();
					}

				}
			});

			// Leaves the level for the main screen without going on to the next level.
			naxerButton.setOnClickListener(new View.OnClickListener() {
				@Override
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
	 * With an empty body, the back button does nothing, so the level can only be left through its
	 * buttons.
	 */
	@Override
	public final void onBackPressed() {
		// Disable the back button
	}

	@Override
	protected final void onDestroy() {
		super.onDestroy();
		// Cancelled so that onFinish cannot build a dialog for an activity that is already
		// destroyed.
		countdownTimer.cancel();
		// Released once and set to null so that a repeat release is skipped.
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Every resource this activity reads resolves through the context returned by
		// LocaleWrapper.wrap.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lev37);

		hint1Button = findViewById(R.id.hint1); // hint button
		hint2Button = findViewById(R.id.hint22); // hint button
		boardLayout = findViewById(R.id.qflaka); // board/screen of ques_lay
		levelTitle = findViewById(R.id.level_title2);// Level stage title
		hintTextView = findViewById(R.id.hintText);
		youtubeButton = findViewById(R.id.youtube);// video hint
		hammerButton = findViewById(R.id.hammer); // hammer skip button
		// The video hint stays disabled until the second hint's reward turns it on.
		youtubeButton.setEnabled(false); //turning off hint before actual use
		menuButton = findViewById(R.id.hint); // menu button
		passButton1 = findViewById(R.id.btnPassy1); //password button1
		passButton2 = findViewById(R.id.btnPassy2); //password button2
		passButton3 = findViewById(R.id.btnPassy3); //password button3
		passButton4 = findViewById(R.id.btnPassy4); //password button4
		digitPicker1 = findViewById(R.id.nu1); // Lock number picker digit1
		digitPicker2 = findViewById(R.id.nu2);// Lock number picker digit2
		digitPicker3 = findViewById(R.id.nu3);// Lock number picker digit3
		digitPicker4 = findViewById(R.id.nu4);// Lock number picker digit4

		ImageView hintImageView = findViewById(R.id.img1);


		/* Ad initializing*/

		MobileAds.initialize(this, new NoOpCallback1());
		// Initialize the Mobile Ads SDK.

		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest request = builder.build();
		//reward loading
		RewardedAd.load(this, getString(R.string.reward_hammer), request, new Levela37RewardLoader(this));
		//interstitial ad

		AdRequest.Builder builder0 = new AdRequest.Builder();
		AdRequest request0 = builder0.build();
		InterstitialAd.load(this, getString(R.string.InterID), request0,new InterstitialLoadCallback03(this));


		soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


		levelTitle.setText(R.string.le37);
		// whether this level was already solved
		SharedPreferences levelpreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A nonzero value here means the level was solved before. finishLevel checks it so that
		// "fthw" is written only the first time.
		levelSolved= levelpreferences.getInt("ggg37", 0);

		// Created before any click handler is set, because finishLevel and onDestroy both use it.
		countdownTimer = new LevelEndTimer();
		soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
		soundPool.load(this, R.raw.key_sound, 1);
		// Only the ids for the hammer, hint and pass sounds are kept for playback. The other loads
		// keep no id.
		hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
		hintSoundId = soundPool.load(this, R.raw.woda, 1);
		soundPool.load(this, R.raw.metal_s, 1);
		passSoundId = soundPool.load(this, R.raw.jk, 1);


		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The hammer count persists across levels in "skp". finishLevel writes it back after a
		// skip.
		hammerCount = preferences.getInt("skp", 0);
		ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}
				// This button leaves the level for MainActivity.
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		// Skip button
		hammerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With at least one hammer, the level is finished at once. With none, a dialog
				// offers a rewarded ad.
				if(hammerCount>=1)
				{
					soundEnabled = soundPrefs.getBoolean("dang", true);
					if (soundEnabled)
					{
						soundPool.play(hammerSoundId, 1, 1, 0, 0, 1);
					}

					hammerCount--;
					ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

					finishLevel();

					boardLayout.setBackgroundResource(R.drawable.opened_qf);

					// Must be set before the two-second timer finishes, because onFinish reads it
					// to choose the skip dialog.
					hammerUsed =1;

				}
				else if (hammerCount<=0)
				{
					dialog = new Dialog(Levela37.this);
					dialog.setContentView(R.layout.dialog_skip);
					dialog.setCanceledOnTouchOutside(false);

					Button baleButton = dialog.findViewById(R.id.bale);
					Button naxerButton = dialog.findViewById(R.id.naxer);

					dialog.show();

					baleButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							// If the ad is loaded when the button is pressed, the block below
							// cancels this delayed run and shows the ad at once. Otherwise the run
							// checks again 500 ms later.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								public void run() {
									if (rewardedAd != null) {
										rewardedAd.show(Levela37.this, new OnUserEarnedRewardListener() {
											@Override
											public final void onUserEarnedReward(RewardItem rewardItem) {

												// The count is replaced by rewardItem.getAmount(), not added
												// to.
												hammerCount = rewardItem.getAmount();
												SharedPreferences hammerPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
												SharedPreferences.Editor hammerEditor = hammerPreferences.edit();
												hammerEditor.putInt("skp", hammerCount);
												UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela37.this.hammerCount, Levela37.this.hammerButton, hammerEditor);
												dialog.dismiss();

												Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
											}
										});

									}
								}
							}, 500);

							if (rewardedAd != null) {
								handler.removeCallbacksAndMessages(null);
								rewardedAd.show(Levela37.this, new OnUserEarnedRewardListener() {
									@Override
									public final void onUserEarnedReward(RewardItem rewardItem) {

										hammerCount = rewardItem.getAmount();
										SharedPreferences hammerPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
										SharedPreferences.Editor hammerEditor = hammerPreferences.edit();
										hammerEditor.putInt("skp", hammerCount);
										UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), Levela37.this.hammerCount, Levela37.this.hammerButton, hammerEditor);
										dialog.dismiss();

										Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
									}
								});

							}
						}
					});


					naxerButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							dialog.dismiss();
						}
					});

				}

			}
		});

		// hint1 button
		hint1Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}

				// The hint is revealed immediately below, whether or not an ad exists. The delayed
				// run repeats the same view changes after showing an interstitial, or only logs if
				// none has loaded.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (interstitialAd != null) {
							interstitialAd.show(Levela37.this);
							hintTextView.setVisibility(View.VISIBLE);
							hintTextView.setText(R.string.l37a);
							// Hiding the first hint and enabling the second means the second hint
							// can only come after the first.
							hint1Button.setVisibility(View.GONE);
							hint1Button.setEnabled(false);
							hint2Button.setEnabled(true);
							hint2Button.setVisibility(View.VISIBLE);
						}
						else {
							Log.e("Ad pending", "");
						}
					}
				}, 500);

				hintTextView.setVisibility(View.VISIBLE);
				hintTextView.setText(R.string.l37a);
				hint1Button.setVisibility(View.GONE);
				hint1Button.setEnabled(false);
				hint2Button.setEnabled(true);
				hint2Button.setVisibility(View.VISIBLE);

			}
		});
		// end hint1 button
		// hint2

		hint2Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog = new Dialog(Levela37.this);
				dialog.setContentView(R.layout.dialog_skip_hint);
				dialog.setCanceledOnTouchOutside(false);

				Button baleButton = dialog.findViewById(R.id.bale);
				Button naxerButton = dialog.findViewById(R.id.naxer);

				dialog.show();

				baleButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundEnabled = soundPrefs.getBoolean("dang", true);
						if (soundEnabled)
						{
							soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
						}
						//reward
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							public void run() {
								if (rewardedAd != null) {
									// Only a completed reward unlocks the second hint text and the
									// video button. Closing the ad early leaves both as they were.
									rewardedAd.show(Levela37.this, new OnUserEarnedRewardListener() {
										@Override
										public final void onUserEarnedReward(RewardItem rewardItem) {
											hintTextView.setText(R.string.l37b);
											// Makes the second hint a one-time unlock for this
											// visit.
											hint2Button.setClickable(false);
											youtubeButton.setEnabled(true);
											youtubeButton.setBackgroundResource(R.drawable.youtube_click);
											Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

											rewardItem.getAmount();
											dialog.dismiss();
										}
									});
								} else {
									// The reward ad is not ready yet.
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
		// end hint2

		youtubeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}

				// Follows the same pattern as the level-end dialog: with an interstitial loaded,
				// the video opens after it 500 ms later; without one, the run is cancelled and the
				// video opens now.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						if (interstitialAd != null) {
							interstitialAd.show(Levela37.this);
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
							Log.i("Video", "Video Playing....");
						} else {
							Log.e("Ad pending", "");
						}
					}
				}, 500);

				if (interstitialAd == null) {
					handler.removeCallbacksAndMessages(null);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
					Log.i("Video", "Video Playing....");
				}
			}
		});
		// end youtube hint button

		digitPicker1.setMaxValue(9);
		digitPicker1.setMinValue(0);
		digitPicker1.setFocusable(false);
		digitPicker1.setEnabled(false);

		digitPicker2.setMaxValue(9);
		digitPicker2.setMinValue(0);
		digitPicker2.setFocusable(false);
		digitPicker2.setEnabled(false);

		digitPicker3.setMaxValue(9);
		digitPicker3.setMinValue(0);
		digitPicker3.setFocusable(false);
		digitPicker3.setEnabled(false);

		digitPicker4.setMaxValue(9);
		digitPicker4.setMinValue(0);
		digitPicker4.setFocusable(false);
		digitPicker4.setEnabled(false);


		passButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(passSoundId, 1, 1, 0, 0, 1);
				}

				// The digit field is read back from the picker after this call, so checkAnswer
				// compares whatever value PickerHelper.advance left in it.
				PickerHelper.advance(digitPicker1, 1);

				digit1 = digitPicker1.getValue();
				digit1 = digitPicker1.getValue();
				checkAnswer();
			}
		});

		passButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(passSoundId, 1, 1, 0, 0, 1);
				}

				// This follows the same steps as pass button 1, but for the second digit.
				PickerHelper.advance(digitPicker2, 1);

				digit2 = digitPicker2.getValue();
				digit2 = digitPicker2.getValue();

				checkAnswer();
			}
		});

		passButton3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(passSoundId, 1, 1, 0, 0, 1);
				}

				// This follows the same steps as pass button 1, but for the third digit.
				PickerHelper.advance(digitPicker3, 1);

				digit3 = digitPicker3.getValue();
				digit3 = digitPicker3.getValue();

				checkAnswer();
			}
		});

		passButton4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				soundEnabled = soundPrefs.getBoolean("dang", true);
				if (soundEnabled)
				{
					soundPool.play(passSoundId, 1, 1, 0, 0, 1);
				}

				// This follows the same steps as pass button 1, but for the fourth digit.
				PickerHelper.advance(digitPicker4, 1);

				digit4 = digitPicker4.getValue();
				digit4 = digitPicker4.getValue();

				checkAnswer();
			}
		});
	}
}
