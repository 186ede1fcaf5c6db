/*
 * Runs one puzzle screen where two buttons each step through four background images. The level is
 * solved when the first button rests on position 1 and the second on position 3. Solving it, or
 * spending a stored hammer, locks every control, writes progress and the hammer count to the
 * default shared preferences, and starts a two-second timer whose finish opens a dialog leading to
 * the next level or to the main menu. Hints and hammers are tied to interstitial and rewarded ads
 * loaded in onCreate, and the public ad fields are read, and sometimes cleared, by the click
 * handlers.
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

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.LoadedAdLoaderEleven;
import app.ads.ShowableAdLoaderThree;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela10 extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Written under "edFs10" when the end timer finishes: 0 when the spins solved the level, 1
	 * when a hammer did.
	 */
	int failState = 0;
	public SharedPreferences levelPrefs;
	/**
	 * Opened with an ACTION_VIEW intent from the Yu button.
	 */
	String videoUrl = "https://youtu.be/Nzn3S-h26gc?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";
	@Override
	protected void attachBaseContext(Context newBase) {//set language wrapper
		// attachBaseContext runs before onCreate, so the layout and strings loaded there resolve
		// through the wrapped context.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	//4 spins
	ArrayList<String> symbolArray = new ArrayList<String>();//make an array of spins to add in it
	/**
	 * Both counts hold a position from 0 to 3, which updateButton1 and updateButton2 map to the
	 * spin1 to spin4 drawables.
	 */
	int spinCount2 = 0;
	int spinCount1 = 0;
	Button btnChange1, btnChange2;
	/**
	 * Set to 10 and stored under "fthw" only on the first pass of this level.
	 */
	int hintLimit ;

	TextView hintText;
	Button menuButton;
	Button hammer;
	LinearLayout levelboardlayout;
	Button Hint1,Hint1b2;

	//youtube
	private Button Yu;
	public RewardedAd rewardedAd;
	public InterstitialAd mInterstitialAd;



	/**
	 * Loaded from "skp" in onCreate, lowered by one per hammer use and replaced by the reward
	 * amount when an ad is watched.
	 */
	public int hammerNumber;
	/**
	 * Chooses which end dialog layout onFinish shows.
	 */
	int hammerUsed = 0;
	public void checkLevelCompletion() {
		// For example, one tap on the first button (0 to 1) and three taps on the second (0 to 3)
		// meet this test; a fourth tap on the second moves it to 4, fails the test, and is then
		// wrapped back to 0.
		if (spinCount1 == 1 && spinCount2 == 3) {
			// Disabling both buttons stops further taps from moving the counts off the solved
			// positions.
			btnChange1.setEnabled(false);
			btnChange2.setEnabled(false);

			// Re-read on each use, so a change to the sound setting applies without reopening the
			// screen.
			soundEnabled = mainSharedPreference.getBoolean("dang", true);
			if (soundEnabled) {
				sp.play(swooshloud, 1, 1, 0, 0, 1);
			}

			// Vibration uses its own key with a default of false, so it stays off until that
			// setting is stored as true.
			if (PrefsHelper.getBoolean(mainSharedPreference2,"activity_setting",false)) {
				v.vibrate(400);
			}
			// Fades the opened board image in from fully transparent to opaque over 1500 ms.
			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
			FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L);
			levelboardlayout.setBackgroundResource(R.drawable.opened_qf);
			levelboardlayout.startAnimation(fadeIn);

			buttonsenable_level_pass();
		}
	}

	/**
	 * Shared by the solve path and the hammer path: locks every control, records the level as
	 * passed, saves the hammer count and starts the end timer.
	 */
	public void buttonsenable_level_pass(){
		menuButton.setClickable(false);
		Hint1.setClickable(false);
		Hint1b2.setClickable(false);
		Yu.setClickable(false);
		hammer.setClickable(false);
		btnChange1.setClickable(false);
		btnChange2.setClickable(false);
		// levelCounter is loaded from "ggg10" and set to 1 below, so replaying a passed level does
		// not reset the hint limit.
		if (levelCounter == 0) {
			hintLimit=10;
			SharedPreferences.Editor hintEditor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
			hintEditor.putInt("fthw", hintLimit);
			hintEditor.apply();
		}
		levelCounter = 1;
		SharedPreferences.Editor editor10 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		editor10.putInt("ggg10", levelCounter);
		editor10.apply();
		SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		// Saving here makes a spent hammer persist; on the solve path the unchanged count is
		// written back.
		editor1.putInt("skp", hammerNumber);
		editor1.apply();
		miro.start();
	}

	//shared dialog
	Dialog d;
	int levelCounter ;

	Vibrator v;

	TextView levelTitle;
	//sound Pool
	SoundPool sp;
	int swooshloud,btnswoosh,hammerSound;




	SharedPreferences mainSharedPreference;
	SharedPreferences mainSharedPreference2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lev10);
		Hint1 = findViewById(R.id.hint1);
		Hint1b2 = findViewById(R.id.hint22);
		levelboardlayout = findViewById(R.id.qflaka);
		hammer = findViewById(R.id.hammer);

		levelTitle = findViewById(R.id.level_title2);
		hintText = findViewById(R.id.hintText);
		Yu = findViewById(R.id.youtube);
		// Stays disabled until the second hint's rewarded ad grants its reward.
		Yu.setEnabled(false);


		menuButton = findViewById(R.id.hint);

		//spins
		btnChange1  = findViewById(R.id.btnSpin1);
		btnChange2 = findViewById(R.id.btnSpin2);
		btnChange1.setOnClickListener(this);
		btnChange2.setOnClickListener(this);
		// One entry per spin position.
		symbolArray.add(" ");
		symbolArray.add(" ");
		symbolArray.add(" ");
		symbolArray.add(" ");

		// The SDK is initialised before the three ad loads below.
		MobileAds.initialize(this, new NoOpCallback1());
		AdRequest.Builder rewardBuilder = new AdRequest.Builder();
		AdRequest rewardRequest = rewardBuilder.build();
		// This single rewarded ad serves both the hammer dialog and the second hint.
		RewardedAd.load(this, getString(R.string.reward_hammer), rewardRequest, new ShowableAdLoaderThree(this));


		//hints

		AdRequest.Builder interBuilder = new AdRequest.Builder();
		AdRequest interRequest = interBuilder.build();
		InterstitialAd.load(this, getString(R.string.InterID), interRequest, new LoadedAdLoaderEleven(this));
		//
		BaseAdView bannerView = (AdView) findViewById(R.id.adView);
		AdRequest.Builder bannerBuilder = new AdRequest.Builder();
		AdRequest bannerRequest = bannerBuilder.build();
		bannerView.loadAd(bannerRequest);

		//spin backgrounds
		updateButton1();
		// Both counts start at 0, so both buttons begin on spin1.
		updateButton2();




		// Both fields point at the default shared preferences; the first is read for sound and the
		// second for vibration.
		mainSharedPreference = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		mainSharedPreference2 = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		v = (Vibrator) getSystemService(VIBRATOR_SERVICE);





		// Default 0 means a first run has no hammers, so a hammer tap opens the ad dialog.
		hammerNumber = PreferenceManager.getDefaultSharedPreferences(Levela10.this).getInt("skp", 0);
		ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerNumber, hammer);
		levelTitle.setText(R.string.le10);


		menuButton.setOnClickListener(view-> {

			soundEnabled = mainSharedPreference.getBoolean("dang", true);
			if (soundEnabled) {
				sp.play(btnswoosh, 1, 1, 0, 0, 1);
			}


			// finish() removes this level from the back stack after going to the main screen.
			Intent I = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(I);
			finish();
		});

		hammer.setOnClickListener(vie -> {
			// With two hammers, for example, a tap leaves one, passes the level without spinning
			// and sets hammerUsed so the skip dialog is shown at the end.
			if (hammerNumber >= 1) {
				soundEnabled = mainSharedPreference.getBoolean("dang", true);
				if (soundEnabled) {
					sp.play(swooshloud, 1, 1, 0, 0, 1);
				}
				hammerNumber = hammerNumber - 1;
				ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerNumber, hammer);
				buttonsenable_level_pass();
				levelboardlayout.setBackgroundResource(R.drawable.opened_qf);
				hammerUsed = 1;
			} else if (hammerNumber <= 0) {

				// With no hammers, a dialog offers a rewarded ad instead.
				d = new Dialog(Levela10.this);
				d.setContentView(R.layout.dialog_skip);
				d.setCanceledOnTouchOutside(false);

				Button ads = d.findViewById(R.id.bale);
				Button no = d.findViewById(R.id.naxer);

				d.show();

				// The ad is shown both right away and again from a runnable 500 ms later, each
				// reading rewardedAd at its own moment.
				ads.setOnClickListener(adsView -> {
					new Handler().postDelayed(() -> {
						RewardedAd delayedAd = rewardedAd;
						if (delayedAd != null) {
							delayedAd.show(Levela10.this, new OnUserEarnedRewardListener() {
								@Override
								public void onUserEarnedReward(RewardItem reward) {
									// This branch is reached only with a count of 0 or less, so
									// the new count is just the reward amount.
									hammerNumber = reward.getAmount();

									SharedPreferences.Editor editApp01 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
									editApp01.putInt("skp", hammerNumber);
									UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerNumber, hammer, editApp01);

									d.dismiss();
									Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}, 500);
					// Clearing the field before showing means the delayed runnable above, reading
					// it 500 ms later, finds null unless another ad has been stored meanwhile.
					RewardedAd shownAd = rewardedAd;
					if (shownAd != null) {
						rewardedAd = null;
						shownAd.show(Levela10.this, new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(RewardItem reward) {
								hammerNumber = reward.getAmount();
								SharedPreferences.Editor editApp02 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
								editApp02.putInt("skp", hammerNumber);
								UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerNumber, hammer, editApp02);
								d.dismiss();
								Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
							}
						});
					}

				});

				no.setOnClickListener(noView -> d.dismiss());

			}
		});



		// The first hint reveals the l10a text and swaps itself for the second hint button.
		Hint1.setOnClickListener(view -> {

			soundEnabled = mainSharedPreference.getBoolean("dang", true);
			if (soundEnabled) {
				sp.play(btnswoosh, 1, 1, 0, 0, 1);
			}
			new Handler().postDelayed(() -> {
				InterstitialAd interstitial = mInterstitialAd;
				if (interstitial != null) {
					interstitial.show(this);

					hintText.setVisibility(View.VISIBLE);
					hintText.setText(R.string.l10a);
					Hint1.setVisibility(View.GONE);
					Hint1.setEnabled(false);
					Hint1b2.setEnabled(true);
					Hint1b2.setVisibility(View.VISIBLE);
				} else {
					Log.e("Ad pending", "");
				}
			}, 500);


			// Clearing mInterstitialAd before showing means the delayed runnable above sees null
			// unless a new ad has been stored in the meantime.
			InterstitialAd interstitial = mInterstitialAd;
			if (interstitial != null) {
				mInterstitialAd = null;
				interstitial.show(this);
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.l10a);
				Hint1.setVisibility(View.GONE);
				Hint1.setEnabled(false);
				Hint1b2.setEnabled(true);
				Hint1b2.setVisibility(View.VISIBLE);
			}

			// The hint text and button swap happen whether or not an interstitial was available.
			hintText.setVisibility(View.VISIBLE);
			hintText.setText(R.string.l10a);
			Hint1.setVisibility(View.GONE);
			Hint1.setEnabled(false);
			Hint1b2.setEnabled(true);
			Hint1b2.setVisibility(View.VISIBLE);
		});

		// The second hint is granted only through a rewarded ad; its reward shows the l10b text
		// and enables the video button.
		Hint1b2.setOnClickListener(v5 -> {

			d = new Dialog(Levela10.this);
			d.setContentView(R.layout.dialog_skip_hint);
			d.setCanceledOnTouchOutside(false);

			Button yesBtnH = d.findViewById(R.id.bale);
			Button NoBtnKH = d.findViewById(R.id.naxer);

			d.show();
			yesBtnH.setOnClickListener(yesView -> {

				soundEnabled = mainSharedPreference.getBoolean("dang", true);
				if (soundEnabled) {
					sp.play(btnswoosh, 1, 1, 0, 0, 1);
				}

				// Unlike the hammer dialog, this path leaves rewardedAd set after showing it.
				new Handler().postDelayed(() -> {
					RewardedAd shownAd = rewardedAd;
					if (shownAd != null) {
						shownAd.show(Levela10.this, new OnUserEarnedRewardListener() {
							@Override
							public void onUserEarnedReward(RewardItem reward) {
								hintText.setText(R.string.l10b);
								Hint1b2.setClickable(false);
								Yu.setEnabled(true);
								Yu.setBackgroundResource(R.drawable.youtube_click);
								Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();

								reward.getAmount();
								d.dismiss();
							}
						});
					} else {
						Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
					}
				}, 500);
			});
			NoBtnKH.setOnClickListener(noView -> d.dismiss());
		});

		Yu.setOnClickListener(view1 -> {

			soundEnabled = mainSharedPreference.getBoolean("dang", true);
			if (soundEnabled) {
				sp.play(btnswoosh, 1, 1, 0, 0, 1);
			}
			// If an interstitial is present after 500 ms, it is shown and the video is opened.
			new Handler().postDelayed(() -> {
				if (mInterstitialAd != null) {
					mInterstitialAd.show(this);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
					Log.i("Video", "Video Playing....");
				} else {
					Log.e("Ad pending", "");
				}
			}, 500);
			// With no interstitial at tap time, the video opens at once.
			if (mInterstitialAd == null) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
				Log.i("Video", "Video Playing....");
			}
		});

		// Default 0 means this level has not been passed before.
		levelCounter = PreferenceManager.getDefaultSharedPreferences(Levela10.this).getInt("ggg10", 0);
		// Created here because buttonsenable_level_pass starts it and onDestroy cancels it.
		miro = new MyCounter1();

		sp=SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
		sp.load(this, R.raw.key_sound, 1);
		// Only the IDs returned by load can be passed to play; a sound played before its load
		// completes is not heard.
		swooshloud = sp.load(this, R.raw.krdnaway_qfl, 1);
		btnswoosh = sp.load(this, R.raw.woda, 1);
		sp.load(this, R.raw.metal_s, 1);
		hammerSound = sp.load(this, R.raw.tick, 1);

		btnChange1.getText().toString();
		btnChange2.getText().toString();
	}





	public Boolean soundEnabled;

	/**
	 * Values outside 0 to 3 leave the background unchanged.
	 */
	private void updateButton1() {
		if (spinCount1 == 0) {
			btnChange1.setBackgroundResource(R.drawable.spin1);
		}
		if (spinCount1 == 1) {
			btnChange1.setBackgroundResource(R.drawable.spin2);
		}
		if (spinCount1 == 2) {
			btnChange1.setBackgroundResource(R.drawable.spin3);
		}
		if (spinCount1 == 3) {
			btnChange1.setBackgroundResource(R.drawable.spin4);
		}
	}

	private void updateButton2() {
		if (spinCount2 == 0) {
			btnChange2.setBackgroundResource(R.drawable.spin1);
		}

		if (spinCount2 == 1) {
			btnChange2.setBackgroundResource(R.drawable.spin2);
		}
		if (spinCount2 == 2) {
			btnChange2.setBackgroundResource(R.drawable.spin3);
		}
		if (spinCount2== 3) {
			btnChange2.setBackgroundResource(R.drawable.spin4);
		}
	}

	//level end timer
	public final class MyCounter1 extends CountDownTimer {

		/**
		 * Runs for 2000 ms with 1000 ms ticks; onTick does nothing, so only the finish matters.
		 */
		public MyCounter1() {
			super(2000, 1000);
		}

		@Override
		public void onTick(long l) {


		}

		@Override
		public void onFinish() {

			// A new Dialog is assigned to the shared field d, replacing any earlier hint or hammer
			// dialog reference.
			d = new Dialog(Levela10.this);
			// Solved by spinning: layout dialog3 and failState 0.
			if (hammerUsed == 0) {//show a simple dialog
				d.setContentView(R.layout.dialog3);

				failState = 0;

				levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editPrefs1 = levelPrefs.edit();
				editPrefs1.putInt("edFs10", failState);
				editPrefs1.apply();
			}

			if (hammerUsed == 1) {//show avray girtu
				d.setContentView(R.layout.dialog_levelskip);

				failState = 1;

				levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editPrefs1 = levelPrefs.edit();
				editPrefs1.putInt("edFs10", failState);
				editPrefs1.apply();
			}

			// With both cancel flags off, the dialog is left only through its two buttons.
			d.setCanceledOnTouchOutside(false);
			d.setCancelable(false);
			Button yesBtn = d.findViewById(R.id.bale);
			Button NoBtn = d.findViewById(R.id.naxer);

			d.show();

			// Yes goes to the next level, Levela11, and finishes this screen.
			yesBtn.setOnClickListener(view -> {
				Intent I10 = new Intent(getApplicationContext(), Levela11.class);
				startActivity(I10);
				finish();
				d.dismiss();
			});

			NoBtn.setOnClickListener(view -> {
				Intent in3 = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(in3);
				finish();
				d.dismiss();
			});
		}
	}


	//spins to listen to the click and initiate
	@Override
	public void onClick(View V) {
		//play sound on button click

		soundEnabled = mainSharedPreference.getBoolean("dang", true);
		if (soundEnabled) {
			sp.play(hammerSound, 1, 1, 0, 0, 1);
		}
		//
		if (V==btnChange1) {
			// Trace: at count 3 the text comes from index 3, the count becomes 4, the completion
			// check fails, the count wraps to 0 and the button shows spin1 again.
			btnChange1.setText(symbolArray.get(spinCount1));
			spinCount1++;
			if (spinCount1 > symbolArray.size()) {
			}else {
				checkLevelCompletion();

				// Wrapping after the fourth tap keeps the next read of symbolArray in range.
				if (spinCount1 >= 4) {
					spinCount1 = 0;
					checkLevelCompletion();
				}
			}
			updateButton1();
		}

		if (V==btnChange2) {
			if (spinCount2 > symbolArray.size()) {
			}else {
				// Here the bounds test comes before the read, but the wrap to 0 below keeps the
				// count at 3 or less before each read.
				btnChange2.setText(symbolArray.get(spinCount2));

				spinCount2++;
				checkLevelCompletion();

				if (spinCount2 >= 4) {
					spinCount2 = 0;
					checkLevelCompletion();
				}
			}
			updateButton2();
		}

	}////on click finished


	/**
	 * Back is ignored, so the screen is left only through the menu button or the end dialog.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer keeps onFinish from opening a dialog for a destroyed activity;
		// releasing the pool frees its loaded sounds.
		miro.cancel();
		sp.release();
		super.onDestroy();
	}

	//level timer
	public MyCounter1 miro;

}
