/*
 * Runs level 58, a puzzle of five wheel images that each step through six colour states, 60
 * degrees per tap. The level is done when all wheels reach a fixed target combination, or when the
 * player spends a stored hammer to skip it. Either way, finishLevel locks every control, records
 * progress in the default SharedPreferences and starts a two-second LevelTimer. When the timer
 * ends, a dialog leads to Levela59 or back to MainActivity. Hints, the video button and extra
 * hammers depend on rewarded and interstitial ads whose fields stay null until loaded, and the
 * wheel angles survive recreation through the saved-instance Bundle.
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
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import app.ads.NoOpCallback1;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallback04;
import app.ads.Levela58AdLoader;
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

/**
 * One listener, this activity, serves all five wheels; every other button gets its own anonymous
 * listener inside onCreate.
 */
public class Levela58 extends AppCompatActivity implements OnClickListener {
	public TextView titleText, hintText;

	public ImageView mainImage;

	public InterstitialAd interstitialAd;
	public Button hint1Button;
	public Button hint2Button;

	/**
	 * Stored under "edFs58" when LevelTimer finishes: 0 for a solved level, 1 for a hammer skip.
	 */
	public int finishState = 0;
	public int clickSoundId, rotateSoundId, hammerSoundId;
	public LevelTimer levelTimer;
	public RewardedAd rewardedAd;

	public Vibrator vibrator;
	public Boolean soundOn;
	public LinearLayout zoomResetLayout, zoomLayout;
	/**
	 * Mirrors the "skp" preference; it is read in onCreate, lowered by a hammer use, replaced by a
	 * reward amount and written back in finishLevel.
	 */
	public int hammerCount;

	public Dialog dialog;
	public SoundPool soundPool;
	public SharedPreferences defaultPrefs, settingsPrefs, levelPrefs;
	public Button youtubeButton, hammerButton;
	public Button menuButton;
	public LinearLayout revealLayout;
	public int levelNumber;
	/**
	 * Loaded from "ggg58"; while it is 0, finishLevel also records 58 under "fthw", so that write
	 * happens only on the first completion.
	 */
	public int levelStarted = 0;

	public String youtubeUrl = "https://youtube.com/shorts/qtfZ304UC3w";
	/**
	 * Pairs the zoom-in and zoom-out handlers so the 1.5 scale step is added and removed at most
	 * once each.
	 */
	public boolean zoomed = false;

	/**
	 * Set to 1 only by the hammer path; LevelTimer.onFinish reads it to choose which finish dialog
	 * to show.
	 */
	public int hammerUsed;

	public ImageView wheel1Image, wheel2Image, wheel3Image, wheel4Image, wheel5Image;
	/**
	 * Angles are in degrees; after each tap they are reduced modulo 360, so they stay in {0, 60,
	 * ..., 300}.
	 */
	public int wheel1Angle = 0;
	public int wheel2Angle = 0;
	public int wheel3Angle = 0;
	public int wheel4Angle = 0;
	public int wheel5Angle = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lev58);

		hint1Button = findViewById(R.id.hint1);
		hint2Button = findViewById(R.id.hint22);
		revealLayout = findViewById(R.id.qflaka);
		titleText = findViewById(R.id.level_title2);
		hintText = findViewById(R.id.hintText);
		youtubeButton = findViewById(R.id.youtube);
		hammerButton = findViewById(R.id.hammer);
		youtubeButton.setEnabled(false);
		menuButton = findViewById(R.id.hint);
		mainImage = findViewById(R.id.img);
		zoomLayout = findViewById(R.id.lls);
		zoomResetLayout = findViewById(R.id.lls2);

		wheel1Image = findViewById(R.id.imgbot1);
		wheel2Image = findViewById(R.id.imgbot2);
		wheel3Image = findViewById(R.id.imgbot3);
		wheel4Image = findViewById(R.id.imgbot4);
		wheel5Image = findViewById(R.id.imgbot5);
		wheel1Image.setOnClickListener(this);
		wheel2Image.setOnClickListener(this);
		wheel3Image.setOnClickListener(this);
		wheel4Image.setOnClickListener(this);
		wheel5Image.setOnClickListener(this);

		wheel1Image.setRotation(0);
		wheel2Image.setRotation(0);
		wheel3Image.setRotation(0);
		wheel4Image.setRotation(0);
		wheel5Image.setRotation(0);

		wheel1Image.setBackgroundResource(R.drawable.rotatebtnoff);
		wheel2Image.setBackgroundResource(R.drawable.rotatebtnoff);
		wheel3Image.setBackgroundResource(R.drawable.rotatebtnoff);
		wheel4Image.setBackgroundResource(R.drawable.rotatebtnoff);
		wheel5Image.setBackgroundResource(R.drawable.rotatebtnoff);
		// On recreation, each wheel's angle is restored and angle / 60 picks its image, for
		// example 240 / 60 = 4 -> rotatebtn_zard, the same mapping onClick uses. Since the angles
		// are always reduced below 360, the index stays within 0..5, and a missing key reads as 0,
		// the off image.
		if (savedInstanceState != null) {
			int[] images = {R.drawable.rotatebtnoff, R.drawable.rotatebtn_shin, R.drawable.rotatebtn_sur,
					R.drawable.rotatebtn_sawz, R.drawable.rotatebtn_zard, R.drawable.rotatebtn_prtaqaly};
			ImageView[] wheels = {wheel1Image, wheel2Image, wheel3Image, wheel4Image, wheel5Image};
			wheel1Angle = savedInstanceState.getInt("ANGLE");
			wheel2Angle = savedInstanceState.getInt("ANGLE2");
			wheel3Angle = savedInstanceState.getInt("ANGLE3");
			wheel4Angle = savedInstanceState.getInt("ANGLE4");
			wheel5Angle = savedInstanceState.getInt("ANGLE5");
			int[] angles = {wheel1Angle, wheel2Angle, wheel3Angle, wheel4Angle, wheel5Angle};
			for (int i = 0; i < wheels.length; i++) {
				wheels[i].setImageResource(images[angles[i] / 60]);
				SoundAnimationUtils.holdRotation(wheels[i], angles[i]);
			}
		}

		// Both ad loads get this activity in their callbacks; rewardedAd and interstitialAd stay
		// null until something assigns them, and every show below checks for null first.
		MobileAds.initialize(this, new NoOpCallback1());
		AdRequest.Builder adRequestBuilder2 = new AdRequest.Builder();
		RewardedAd.load(this, getString(R.string.reward_hammer), adRequestBuilder2.build(),
				new AdLoadCallback04(this));

		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		InterstitialAd.load(this, getString(R.string.InterID), adRequestBuilder.build(),
				new Levela58AdLoader(this));
		youtubeButton.setEnabled(false);
		// Both fields point at the same default preferences, so "dang" and "activity_setting" come
		// from one store.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		titleText.setText(R.string.le58);
		levelStarted = preferences.getInt("ggg58", 0);

		levelTimer = new LevelTimer();

		// The pool allows two streams at once; only the ids kept in fields are ever played.
		soundPool = SoundAnimationUtils.createSoundPool(2,
				ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
		soundPool.load(this, R.raw.key_sound, 1);

		hammerSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);

		clickSoundId = soundPool.load(this, R.raw.woda, 1);
		soundPool.load(this, R.raw.metal_s, 1);

		rotateSoundId = soundPool.load(this, R.raw.rotate_color, 1);

		SharedPreferences hamPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);

		// No stored value means zero hammers, which sends a tap on the hammer button to the
		// reward-ad dialog.
		hammerCount = hamPrefs.getInt("skp", 0);
		ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

		// Leaves the level for MainActivity and finishes this activity, so the wheel state is not
		// kept.
		menuButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				soundOn = defaultPrefs.getBoolean("dang", true);
				if (soundOn == true) {

					soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
				}
				Intent toPlay = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(toPlay);
				finish();

			}

		});
		hammerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A hammer skip decrements the count first, so finishLevel persists the lowered
				// value to "skp". hammerUsed is set right after that; the two-second timer started
				// in finishLevel still sees 1 when it fires.
				if (hammerCount >= 1) {

					soundOn = defaultPrefs.getBoolean("dang", true);
					if (soundOn == true) {

						soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
					}
					hammerCount--;
					ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

					finishLevel();
					revealLayout.setBackgroundResource(R.drawable.opened_qf);
					hammerUsed = 1;

				} else if (hammerCount <= 0) {

					dialog = new Dialog(Levela58.this);
					dialog.setContentView(R.layout.dialog_skip);
					dialog.setCanceledOnTouchOutside(false);
					Button bale = dialog.findViewById(R.id.bale);
					Button naxer = dialog.findViewById(R.id.naxer);
					dialog.show();
					bale.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							// Two show attempts are made, one delayed by 500 ms and one at once.
							// The immediate branch below nulls the field before showing, so the
							// delayed runnable normally finds null and does nothing.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {

									if (rewardedAd != null) {
										rewardedAd.show(Levela58.this,
												new OnUserEarnedRewardListener() {
													@Override
													public void onUserEarnedReward(
															RewardItem rewardItem) {

														// The hammer count becomes the reward amount, not
														// the old count plus that amount; it is put under
														// "skp" and the editor is handed to UiLogHelper
														// together with the button.
														hammerCount = rewardItem.getAmount();
														SharedPreferences preferences = PreferenceManager
																.getDefaultSharedPreferences(
																		getApplicationContext());
														SharedPreferences.Editor editor = preferences
																.edit();

														editor.putInt("skp",
																hammerCount);
														UiLogHelper.updateCounterButton(e_2.a(""),
																hammerCount, hammerButton,
																editor);

														dialog.dismiss();
														Toast.makeText(getApplicationContext(),
																"you get 1 Hammer",
																Toast.LENGTH_SHORT).show();

													}
												});
									}

								}
							}, 500);

							// Copying to a local and clearing the field keeps this loaded ad from
							// being shown again from this activity.
							if (rewardedAd != null) {
								RewardedAd ad = rewardedAd;
								rewardedAd = null;
								ad.show(Levela58.this,
										new OnUserEarnedRewardListener() {
											@Override
											public void onUserEarnedReward(
													RewardItem rewardItem) {

												hammerCount = rewardItem.getAmount();
												SharedPreferences preferences = PreferenceManager
														.getDefaultSharedPreferences(
																getApplicationContext());
												SharedPreferences.Editor editor = preferences
														.edit();

												editor.putInt("skp", hammerCount);
												UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton,
														editor);

												dialog.dismiss();
												Toast.makeText(getApplicationContext(),
														"you get 1 Hammer",
														Toast.LENGTH_SHORT).show();

											}

										});
							}

						}
					});
					naxer.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

				}
			}

		});

		hint1Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				soundOn = defaultPrefs.getBoolean("dang", true);
				if (soundOn == true) {

					soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
				}

				// The hint text and the button swap happen at once below; the delayed runnable
				// shows an interstitial if one is loaded and repeats the same view changes, which
				// leaves the result unchanged.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (interstitialAd != null) {
							interstitialAd.show(Levela58.this);
							hintText.setVisibility(View.VISIBLE);
							hintText.setText(R.string.l58a);
							hint1Button.setVisibility(View.GONE);
							hint1Button.setEnabled(false);
							hint2Button.setEnabled(true);
							hint2Button.setVisibility(View.VISIBLE);

						} else {
							Log.e("Ad pending", "");

						}
					}
				}, 500);

				// The first hint replaces hint1 with hint2, so it can be requested only once per
				// screen.
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.l58a);
				hint1Button.setVisibility(View.GONE);
				hint1Button.setEnabled(false);
				hint2Button.setEnabled(true);
				hint2Button.setVisibility(View.VISIBLE);

			}
		});
		hint2Button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The second hint costs a rewarded ad. Only the reward callback reveals string
				// l58b and enables the video button; without a loaded ad a toast appears and
				// nothing unlocks.
				dialog = new Dialog(Levela58.this);
				dialog.setContentView(R.layout.dialog_skip_hint);
				dialog.setCanceledOnTouchOutside(false);
				Button bale = dialog.findViewById(R.id.bale);
				Button naxer = dialog.findViewById(R.id.naxer);
				dialog.show();
				bale.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						soundOn = defaultPrefs.getBoolean("dang", true);
						if (soundOn == true) {

							soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
						}
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {

								if (rewardedAd != null) {
									rewardedAd.show(Levela58.this,
											new OnUserEarnedRewardListener() {
												@Override
												public void onUserEarnedReward(
														RewardItem rewardItem) {

													hintText.setText(R.string.l58b);
													hint2Button.setClickable(false);
													youtubeButton.setEnabled(true);
													youtubeButton.setBackgroundResource(
															R.drawable.youtube_click);
													Toast.makeText(
															getApplicationContext(),
															R.string.dugmay_youtube,
															Toast.LENGTH_SHORT).show();
													// The reward amount is read but not used; any reward
													// unlocks the hint.
													rewardItem.getAmount();
													dialog.dismiss();
												}
											});
								} else {
									Toast.makeText(getApplicationContext(),
											"Loading ad issue",
											Toast.LENGTH_SHORT).show();
								}

							}
						}, 500);

					}
				});
				naxer.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});

			}
		});

		youtubeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = defaultPrefs.getBoolean("dang", true);
				if (soundOn == true) {

					soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f);
				}
				// Whether an ad was loaded is fixed at tap time. If one was loaded then but is
				// null 500 ms later, neither branch opens the video.
				final boolean openNow = interstitialAd == null;
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						if (!openNow && interstitialAd != null) {
							interstitialAd.show(Levela58.this);
							Intent videoPlay = new Intent(Intent.ACTION_VIEW,
									Uri.parse(youtubeUrl));
							startActivity(videoPlay);
							Log.i("Video", "Video Playing....");

						} else {
							Log.e("Ad pending", "");

						}
					}
				}, 500);

				// The video opens right away when no interstitial is loaded; otherwise it opens
				// after the ad.
				if (openNow) {
					Intent videoPlay = new Intent(Intent.ACTION_VIEW,
							Uri.parse(youtubeUrl));
					startActivity(videoPlay);
					Log.i("Video", "Video Playing....");
				}
			}
		});

		mainImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// A first tap raises the layout's scale by 1.5, from 1.0 to 2.5 if it starts at
				// 1.0, and lifts its elevation so it draws above its siblings.
				if (!zoomed) {
					float scaleX = zoomLayout.getScaleX();
					float scaleY = zoomLayout.getScaleY();

					zoomLayout.setScaleX(scaleX + 1.5f);
					zoomLayout.setScaleY(scaleY + 1.5f);
					zoomLayout.setElevation(50);

					zoomed = true;
				}
			}
		});

		// Subtracting the same 1.5 restores the scale the zoom started from; the flag stops
		// repeated taps from pushing the scale lower.
		zoomResetLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (zoomed) {
					float scaleX = zoomLayout.getScaleX();
					float scaleY = zoomLayout.getScaleY();

					zoomLayout.setScaleX(scaleX - 1.5f);
					zoomLayout.setScaleY(scaleY - 1.5f);
					zoomLayout.setElevation(-25);
					zoomed = false;
				}
			}
		});

		// end onCreate
	}

	/**
	 * Each wheel tap plays the rotate sound when "dang" is on, animates the wheel 60 degrees
	 * further, updates its image for the new angle and then checks for a solution. For example, a
	 * wheel at 300 animates from 300 to 360, its angle reduces to 0 and it shows the off image
	 * again.
	 */
	@Override
	public void onClick(View v) {

		soundOn = defaultPrefs.getBoolean("dang", true);
		if (soundOn == true) {

			soundPool.play(rotateSoundId, 1f, 1f, 0, 0, 1f);
		}

		if (v == wheel1Image) {

			// The second argument assigns the field inside the constructor call, so the animation
			// runs from the old angle to old + 60 and the field already holds the larger value
			// before it is reduced.
			RotateAnimation rotate = new RotateAnimation(wheel1Angle,
					(wheel1Angle = wheel1Angle + 60),
					wheel1Image.getWidth() / 2,
					wheel1Image.getHeight() / 2);

			SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
			wheel1Image.startAnimation(rotate);

			// The modulo runs inside the first condition, so every later comparison sees the
			// reduced angle; after that reduction the angle is never 360.
			if ((wheel1Angle %= 360) == 60) {
				wheel1Image.setImageResource(R.drawable.rotatebtn_shin);
			}
			if (wheel1Angle == 120) {
				wheel1Image.setImageResource(R.drawable.rotatebtn_sur);
			}
			if (wheel1Angle == 180) {
				wheel1Image.setImageResource(R.drawable.rotatebtn_sawz);
			}
			if (wheel1Angle == 240) {
				wheel1Image.setImageResource(R.drawable.rotatebtn_zard);
			}
			if (wheel1Angle == 300) {
				wheel1Image.setImageResource(R.drawable.rotatebtn_prtaqaly);
			}
			if (wheel1Angle == 0 || wheel1Angle == 360) {
				wheel1Image.setImageResource(R.drawable.rotatebtnoff);
			}

			checkSolved();
		}

		if (v == wheel2Image) {

			RotateAnimation rotate = new RotateAnimation(wheel2Angle,
					(wheel2Angle = wheel2Angle + 60),
					wheel2Image.getWidth() / 2,
					wheel2Image.getHeight() / 2);

			SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
			wheel2Image.startAnimation(rotate);

			if ((wheel2Angle %= 360) == 60) {
				wheel2Image.setImageResource(R.drawable.rotatebtn_shin);
			}
			if (wheel2Angle == 120) {
				wheel2Image.setImageResource(R.drawable.rotatebtn_sur);
			}
			if (wheel2Angle == 180) {
				wheel2Image.setImageResource(R.drawable.rotatebtn_sawz);
			}
			if (wheel2Angle == 240) {
				wheel2Image.setImageResource(R.drawable.rotatebtn_zard);
			}
			if (wheel2Angle == 300) {
				wheel2Image.setImageResource(R.drawable.rotatebtn_prtaqaly);
			}
			if (wheel2Angle == 0 || wheel2Angle == 360) {
				wheel2Image.setImageResource(R.drawable.rotatebtnoff);
			}

			checkSolved();
		}

		if (v == wheel3Image) {

			RotateAnimation rotate = new RotateAnimation(wheel3Angle,
					(wheel3Angle = wheel3Angle + 60),
					wheel3Image.getWidth() / 2,
					wheel3Image.getHeight() / 2);

			SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
			wheel3Image.startAnimation(rotate);

			if ((wheel3Angle %= 360) == 60) {
				wheel3Image.setImageResource(R.drawable.rotatebtn_shin);
			}
			if (wheel3Angle == 120) {
				wheel3Image.setImageResource(R.drawable.rotatebtn_sur);
			}
			if (wheel3Angle == 180) {
				wheel3Image.setImageResource(R.drawable.rotatebtn_sawz);
			}
			if (wheel3Angle == 240) {
				wheel3Image.setImageResource(R.drawable.rotatebtn_zard);
			}
			if (wheel3Angle == 300) {
				wheel3Image.setImageResource(R.drawable.rotatebtn_prtaqaly);
			}
			if (wheel3Angle == 0 || wheel3Angle == 360) {
				wheel3Image.setImageResource(R.drawable.rotatebtnoff);
			}

			checkSolved();
		}

		if (v == wheel4Image) {

			RotateAnimation rotate = new RotateAnimation(wheel4Angle,
					(wheel4Angle = wheel4Angle + 60),
					wheel4Image.getWidth() / 2,
					wheel4Image.getHeight() / 2);

			SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
			wheel4Image.startAnimation(rotate);

			if ((wheel4Angle %= 360) == 60) {
				wheel4Image.setImageResource(R.drawable.rotatebtn_shin);
			}
			if (wheel4Angle == 120) {
				wheel4Image.setImageResource(R.drawable.rotatebtn_sur);
			}
			if (wheel4Angle == 180) {
				wheel4Image.setImageResource(R.drawable.rotatebtn_sawz);
			}
			if (wheel4Angle == 240) {
				wheel4Image.setImageResource(R.drawable.rotatebtn_zard);
			}
			if (wheel4Angle == 300) {
				wheel4Image.setImageResource(R.drawable.rotatebtn_prtaqaly);
			}
			if (wheel4Angle == 0 || wheel4Angle == 360) {
				wheel4Image.setImageResource(R.drawable.rotatebtnoff);
			}

			checkSolved();
		}
		if (v == wheel5Image) {

			RotateAnimation rotate = new RotateAnimation(wheel5Angle,
					(wheel5Angle = wheel5Angle + 60),
					wheel5Image.getWidth() / 2,
					wheel5Image.getHeight() / 2);

			SoundAnimationUtils.applyAnimationSettings(rotate, 0, true);
			wheel5Image.startAnimation(rotate);

			if ((wheel5Angle %= 360) == 60) {
				wheel5Image.setImageResource(R.drawable.rotatebtn_shin);
			}
			if (wheel5Angle == 120) {
				wheel5Image.setImageResource(R.drawable.rotatebtn_sur);
			}
			if (wheel5Angle == 180) {
				wheel5Image.setImageResource(R.drawable.rotatebtn_sawz);
			}
			if (wheel5Angle == 240) {
				wheel5Image.setImageResource(R.drawable.rotatebtn_zard);
			}
			if (wheel5Angle == 300) {
				wheel5Image.setImageResource(R.drawable.rotatebtn_prtaqaly);
			}
			if (wheel5Angle == 0 || wheel5Angle == 360) {
				wheel5Image.setImageResource(R.drawable.rotatebtnoff);
				// Only wheel 5 also caps its maximum size when it returns to the off state.
				wheel5Image.setMaxHeight(30);
				wheel5Image.setMaxWidth(30);
			}

			checkSolved();
		}
	}

	// The level is solved once every wheel stops at its target angle.
	public final void checkSolved() {
		// Targets in images: wheel 1 rotatebtn_sawz, wheel 2 rotatebtn_zard, wheel 3
		// rotatebtn_shin, wheel 4 rotatebtn_sur, wheel 5 rotatebtn_prtaqaly. From all zeros, that
		// takes 3, 4, 1, 2 and 5 taps. Because finishLevel disables the wheels, this can succeed
		// only once per screen.
		if (wheel1Angle == 180 && wheel2Angle == 240 && wheel3Angle == 60 && wheel4Angle == 120 && wheel5Angle == 300) {

			soundOn = defaultPrefs.getBoolean("dang", true);
			if (soundOn == true) {

				soundPool.play(hammerSoundId, 1f, 1f, 0, 0, 1f);
			}

			// Vibration is opt-in; "activity_setting" defaults to false.
			if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false) == true) {
				vibrator.vibrate(400);
			}

			AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);

			// The opened background fades in, with 1500 passed as its timing, while finishLevel
			// starts the two-second countdown to the finish dialog.
			FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
			revealLayout.setBackgroundResource(R.drawable.opened_qf);
			revealLayout.startAnimation(fadeIn);
			finishLevel();

		}

	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Wraps the base context before anything is inflated, so string resources such as the
		// level title resolve through LocaleWrapper.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	/**
	 * Shared end point of the solved path and the hammer path. Disabling every control first stops
	 * a second completion or hammer use from restarting the timer.
	 */
	public final void finishLevel() {

		menuButton.setClickable(false);
		hint1Button.setClickable(false);
		hint2Button.setClickable(false);
		youtubeButton.setClickable(false);
		hammerButton.setClickable(false);
		mainImage.setClickable(false);

		wheel1Image.setClickable(false);
		wheel2Image.setClickable(false);
		wheel3Image.setClickable(false);
		wheel4Image.setClickable(false);
		wheel5Image.setClickable(false);

		// "fthw" gets 58 only while "ggg58" was still 0, so replaying an already finished level
		// does not write it again.
		if (levelStarted == 0) {
			levelNumber = 58;
			SharedPreferences levPrefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor levEditor = levPrefs.edit();
			levEditor.putInt("fthw", levelNumber);
			levEditor.apply();
		}
		levelStarted = 1;
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = preferences.edit();

		editor.putInt("ggg58", levelStarted);
		editor.apply();

		SharedPreferences preferences2 = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor2 = preferences2.edit();
		// Persists the hammer count here as well, which saves the value a hammer skip has just
		// lowered.
		editor2.putInt("skp", hammerCount);
		editor2.apply();
		// The finish dialog appears only after this timer runs out; onDestroy cancels it if the
		// activity goes away first.
		levelTimer.start();

	}

	/**
	 * Left empty, so the back key does nothing here; the player leaves through the menu button or
	 * the finish dialog.
	 */
	@Override
	public final void onBackPressed() {

	}

	/**
	 * Counts down 2000 ms in 1000 ms ticks; onTick does nothing, so the timer only delays
	 * onFinish.
	 */
	public final  class LevelTimer extends CountDownTimer {
		public LevelTimer() {
			super(2000, 1000);
		}

		@Override
		public final void onFinish() {

			dialog = new Dialog(Levela58.this);
			// The two blocks differ only in layout and in the value stored under "edFs58"; because
			// hammerUsed is 0 or 1, exactly one of them runs.
			if (hammerUsed == 0) {
				dialog.setContentView(R.layout.dialog3);
				finishState = 0;
				levelPrefs = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor levEditor = levelPrefs.edit();
				levEditor.putInt("edFs58", finishState);
				levEditor.apply();
			}
			if (hammerUsed == 1) {
				dialog.setContentView(R.layout.dialog_levelskip);
				finishState = 1;
				levelPrefs = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor levEditor = levelPrefs.edit();
				levEditor.putInt("edFs58", finishState);
				levEditor.apply();
			}
			// The dialog cannot be dismissed by a tap outside it or by back, so the player must
			// pick one of its two buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			Button bale = dialog.findViewById(R.id.bale);
			Button naxer = dialog.findViewById(R.id.naxer);
			dialog.show();
			bale.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent toPlay;
					// Both branches open Levela59 and finish this activity; a loaded interstitial
					// is shown first.
					if (interstitialAd != null) {
						interstitialAd.show(Levela58.this);

						toPlay = new Intent(getApplicationContext(), Levela59.class);
						startActivity(toPlay);
						finish();
						dialog.dismiss();
					} else {
						toPlay = new Intent(getApplicationContext(), Levela59.class);
						startActivity(toPlay);
						finish();
						dialog.dismiss();
					}
				}
			});
			naxer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returning to MainActivity also finishes this screen; the progress written in
					// finishLevel stays stored.
					Intent toPlay = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(toPlay);

					finish();
					dialog.dismiss();
				}
			});
		}

		@Override
		public final void onTick(long millisUntilFinished) {
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {

		// The keys must match the ones read in onCreate. Only the angles are saved; zoom, hint and
		// dialog state start over on recreation.
		outState.putInt("ANGLE", wheel1Angle);
		outState.putInt("ANGLE2", wheel2Angle);
		outState.putInt("ANGLE3", wheel3Angle);
		outState.putInt("ANGLE4", wheel4Angle);
		outState.putInt("ANGLE5", wheel5Angle);

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Cancelling first keeps onFinish from building a dialog for a destroyed activity; the
		// pool is released last because the handlers play through it.
		levelTimer.cancel();
		soundPool.release();
		super.onDestroy();
	}

}
