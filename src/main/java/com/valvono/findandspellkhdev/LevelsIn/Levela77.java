/*
 * Runs one level screen of a letter puzzle. Sixteen image tiles can be swapped in pairs by tapping
 * two in turn, and four letter buttons each step through a shared 14-entry letter pool. Each
 * letter tap runs checkSolved, which compares the four per-button counters with a fixed target
 * and, on a match, gives success feedback and calls completeLevel. The hammer button reaches
 * completeLevel directly by spending a stored hammer. completeLevel locks every control, records
 * progress in the default SharedPreferences and starts LevelTimer, whose onFinish opens the dialog
 * that goes on to Levela78 or back to MainActivity, while the hint, hammer-refill, video and
 * next-level paths are gated by interstitial and rewarded ads through 500 ms delayed handlers.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader77;
import app.ads.AdLoadCallback05;
import app.ads.SoundAnimationUtils;
import app.ads.ButtonTextWriter;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

/**
 * This activity is the single click listener for the sixteen tiles and four letter buttons, while
 * the menu, hint, hammer and video buttons get their own anonymous listeners in onCreate. The
 * inner LevelTimer and all of these listeners share the public fields below.
 */
public class Levela77 extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Tile backgrounds are the only board state: a swap exchanges the Drawables of two of these
	 * views, and no field records which picture sits on which tile.
	 */
	public ImageView tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9, tile10, tile11, tile12, tile13, tile14, tile15, tile16;

	public Button menuButton, firstHintButton, secondHintButton, youtubeButton, hammerButton;
	public TextView hintText, titleText;
	public Button letterButton1, letterButton2, letterButton3, letterButton4;
	/**
	 * Each slotNSelected is 0 or 1 and marks tile N as the first pick of a pending swap; the tile
	 * logic in onClick keeps at most one of them at 1 between taps. completedLevel is only ever
	 * set to 77, just before it is saved under "fthw".
	 */
	public int slot1Selected, slot2Selected, slot3Selected, slot4Selected, slot5Selected, slot6Selected, slot7Selected, slot8Selected, slot9Selected, slot10Selected, slot11Selected, slot12Selected, slot13Selected, slot14Selected, slot15Selected, slot16Selected, completedLevel;
	public SoundPool soundPool;
	/**
	 * Sample ids returned by soundPool.load: tapSoundId for tiles, typingSoundId for letters,
	 * hintSoundId for menu and hint actions, and successSoundId for solving and spending a hammer.
	 */
	public int tapSoundId, successSoundId, hintSoundId, typingSoundId;
	public LinearLayout puzzleLayout;
	/**
	 * Both preference fields point at the same default preferences file; soundPrefs is read for
	 * "dang" and settingsPrefs for "activity_setting".
	 */
	public SharedPreferences soundPrefs;
	public SharedPreferences settingsPrefs;
	/**
	 * This boxed flag is reassigned from "dang" (default true) right before each use, so the if
	 * tests never unbox a stale or null value.
	 */
	public Boolean soundOn;
	public Vibrator vibrator;
	public LevelTimer levelTimer;
	/**
	 * This is 0 until the level has been completed once. onCreate loads it from "ggg77" and
	 * completeLevel sets it to 1, which stops "fthw" from being rewritten on replays.
	 */
	public int solved = 0;
	/**
	 * This is 0 for a normal finish and 1 for a hammer skip; LevelTimer.onFinish saves it under
	 * "edFs77".
	 */
	public int finishState = 0;
	public SharedPreferences levelPrefs;
	/**
	 * One field serves the skip, hint and finish dialogs. Each new dialog replaces the reference,
	 * so the reward callbacks dismiss whichever dialog was opened last.
	 */
	public Dialog dialog;
	/**
	 * No line in this file assigns a loaded ad to interstitialAd or rewardedAd; the load callbacks
	 * built in onCreate are handed the activity. Every use here treats null as "no ad available".
	 */
	public InterstitialAd interstitialAd;
	public RewardedAd rewardedAd;

	/**
	 * hammerCount mirrors the "skp" preference. hammerUsed becomes 1 once a hammer is spent, and
	 * LevelTimer then shows the skip layout instead of the normal finish layout.
	 */
	public int hammerCount, hammerUsed;

	/**
	 * This link is opened with ACTION_VIEW, so any installed app that handles it may take the
	 * intent.
	 */
	public String youtubeUrl = "https://youtu.be/jLwfQ4fh80k";

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below; without it every lookup
		// returns null and the listener setup throws.
		setContentView(R.layout.lev77);

		// Initialize hint buttons
		firstHintButton = findViewById(R.id.hint1);
		secondHintButton = findViewById(R.id.hint22);

		// Initialize puzzle layout
		puzzleLayout = findViewById(R.id.qflaka);
		// Initialize title and hint text views
		titleText = findViewById(R.id.level_title2);
		hintText = findViewById(R.id.hintText);

		// Initialize youtube and hammer buttons
		youtubeButton = findViewById(R.id.youtube);
		hammerButton = findViewById(R.id.hammer);
		// The video button stays disabled until the rewarded second hint enables it.
		youtubeButton.setEnabled(false);

		// Initialize menu button
		menuButton = findViewById(R.id.hint);

		// Initialize tiles
		tile1 = findViewById(R.id.mgmal1);
		tile2 = findViewById(R.id.mgmal2);
		tile3 = findViewById(R.id.mgmal3);
		tile4 = findViewById(R.id.mgmal4);
		tile5 = findViewById(R.id.mgmal5);
		tile6 = findViewById(R.id.mgmal6);
		tile7 = findViewById(R.id.mgmal7);
		tile8 = findViewById(R.id.mgmal8);
		tile9 = findViewById(R.id.mgmal9);
		tile10 = findViewById(R.id.mgmal10);
		tile11 = findViewById(R.id.mgmal11);
		tile12 = findViewById(R.id.mgmal12);
		tile13 = findViewById(R.id.mgmal13);
		tile14 = findViewById(R.id.mgmal14);
		tile15 = findViewById(R.id.mgmal15);
		tile16 = findViewById(R.id.mgmal16);

		// Set click listeners for tiles
		tile1.setOnClickListener(this);
		tile2.setOnClickListener(this);
		tile3.setOnClickListener(this);
		tile4.setOnClickListener(this);
		tile5.setOnClickListener(this);
		tile6.setOnClickListener(this);
		tile7.setOnClickListener(this);
		tile8.setOnClickListener(this);
		tile9.setOnClickListener(this);
		tile10.setOnClickListener(this);
		tile11.setOnClickListener(this);
		tile12.setOnClickListener(this);
		tile13.setOnClickListener(this);
		tile14.setOnClickListener(this);
		tile15.setOnClickListener(this);
		tile16.setOnClickListener(this);

		// Initialize letter buttons
		letterButton1 = findViewById(R.id.btnk1);
		letterButton2 = findViewById(R.id.btnk2);
		letterButton3 = findViewById(R.id.btnk3);
		letterButton4 = findViewById(R.id.btnk4);
		letterButton1.setOnClickListener(this);
		letterButton2.setOnClickListener(this);
		letterButton3.setOnClickListener(this);
		letterButton4.setOnClickListener(this);

		// Each button starts on "A" with its counter at 0. The first tap shows pool entry 0, which
		// is also "A", so only the second tap visibly changes the letter.
		letterButton1.setText("A");
		letterButton2.setText("A");
		letterButton3.setText("A");
		letterButton4.setText("A");

		// The order of letterPool fixes the counter values that checkSolved tests. Inserting,
		// removing or reordering entries changes which letters solve the level, and entries 5 and
		// 8 are both "S".
		letterPool.add("A");

		letterPool.add("X");
		letterPool.add("K");
		letterPool.add("L");
		letterPool.add("M");
		letterPool.add("S");
		letterPool.add("H");
		letterPool.add("D");
		letterPool.add("S");
		letterPool.add("E");
		letterPool.add("O");
		letterPool.add("N");
		letterPool.add("P");
		letterPool.add("F");

		// Initialize ads
		MobileAds.initialize(this, new NoOpCallback1());
		AdRequest adRequest1 = new AdRequest.Builder().build();
		// The load callback receives this activity; the ad fields stay null until something
		// outside this file fills them.
		RewardedAd.load(this, getString(R.string.reward_hammer), adRequest1, new AdLoadCallback05(this));
		AdRequest adRequest = new AdRequest.Builder().build();

		InterstitialAd.load(this, getString(R.string.InterID), adRequest,
				new InterstitialLoader77(this));
		// The banner is looked up as an AdView and only loadAd is called on it, so the BaseAdView
		// type is enough for the variable.
		BaseAdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest11 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest11);

		// Initialize SharedPreferences for sound and settings
		soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		settingsPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// Initialize Vibrator for haptic feedback
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Initialize SharedPreferences for level completion
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);

		titleText.setText(R.string.le77);
		// Reading "ggg77" here decides whether completeLevel treats this visit as a first
		// completion.
		solved = sp.getInt("ggg77", 0);

		// Initialize level timer
		levelTimer = new LevelTimer();

		// At most two sounds play at once. The audio attributes come from a helper that is also
		// given hintText and View.INVISIBLE together with the sonification usage and content type.
		soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
		tapSoundId = soundPool.load(this, R.raw.beep, 1);
		successSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
		hintSoundId = soundPool.load(this, R.raw.woda, 1);
		soundPool.load(this, R.raw.metal_s, 1);
		typingSoundId = soundPool.load(this, R.raw.typing, 1);


		// Initialize hammer button
		hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
		ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

		menuButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The sound flag is read again on every tap, so a change in settings applies
				// without recreating the screen.
				soundOn = soundPrefs.getBoolean("dang", true);
				if (soundOn) {
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}
				// menuButton leaves the level: it opens MainActivity and finishes this screen.
				// Since back presses are ignored, this and the finish dialog are the buttons here
				// that leave the level.
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(intent);
				finish();
			}
		});

		hammerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This is the spending path: with at least one hammer the level is completed
				// without solving. hammerUsed is set after completeLevel returns, but LevelTimer
				// reads it only in onFinish about 2000 ms later, so the skip layout is still
				// chosen.
				if (hammerCount >= 1) {
					soundOn = soundPrefs.getBoolean("dang", true);
					if (soundOn) {
						soundPool.play(successSoundId, 1, 1, 0, 0, 1);
					}
					// Decrementing before completeLevel matters because completeLevel writes
					// hammerCount to "skp". For example, 3 hammers become 2 both on the button and
					// in the preference.
					hammerCount--;
					ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
					completeLevel();
					puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
					hammerUsed = 1;

				} else if (hammerCount <= 0) {
					dialog = new Dialog(Levela77.this);
					dialog.setContentView(R.layout.dialog_skip);
					dialog.setCanceledOnTouchOutside(false);
					Button bale = dialog.findViewById(R.id.bale);
					Button naxer = dialog.findViewById(R.id.naxer);
					dialog.show();
					bale.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// This is a delayed second attempt. The immediate branch below shows
							// the ad and then sets rewardedAd to null, so this block shows an ad
							// only if rewardedAd is non-null again 500 ms later.
							new Handler().postDelayed(new Runnable() {
								public void run() {
									if (rewardedAd != null) {
										rewardedAd.show(Levela77.this, new OnUserEarnedRewardListener() {
											@Override
											public void onUserEarnedReward(RewardItem rewardItem) {
												// The count is replaced by the reward amount rather
												// than added to it; because this dialog only opens
												// at zero hammers, an amount of 1 yields a count of
												// 1.
												hammerCount = rewardItem.getAmount();
												SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
												SharedPreferences.Editor counter = sp.edit();
												// The new count is put into the editor, and
												// UiLogHelper receives both the editor and the
												// button; no apply or commit call appears in this
												// listener itself.
												counter.putInt("skp", hammerCount);
												UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, counter);
												dialog.dismiss();
												Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
											}
										});
									}
								}
							}, 500);

							// The ad is shown right away when one is present. With rewardedAd
							// null, neither this branch nor, barring a later load, the delayed
							// block shows anything, and the dialog stays open.
							if (rewardedAd != null) {
								rewardedAd.show(Levela77.this, new OnUserEarnedRewardListener() {
									@Override
									public void onUserEarnedReward(RewardItem rewardItem) {
										hammerCount = rewardItem.getAmount();
										SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
										SharedPreferences.Editor counter = sp.edit();
										counter.putInt("skp", hammerCount);
										UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, counter);
										dialog.dismiss();
										Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
									}
								});
								// Clearing the field after show stops later taps from presenting
								// the same rewarded ad object again.
								rewardedAd = null;
							}
						}
					});
					naxer.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Closing without watching leaves hammerCount at 0, so the next hammer
							// tap opens this dialog again.
							dialog.dismiss();
						}
					});
				}
			}
		});

		// Set up hint button click listeners
		firstHintButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = soundPrefs.getBoolean("dang", true);
				if (soundOn) {
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}
				// The view changes after this block run at once. This block repeats them after 500
				// ms, together with showing the ad, only when an interstitial exists; otherwise it
				// just logs, and the hint is already visible.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (interstitialAd != null) {
							interstitialAd.show(Levela77.this);
							hintText.setVisibility(View.VISIBLE);
							hintText.setText(R.string.l77a);
							// Hiding and disabling the first hint button makes it a one-time
							// action per screen, with the second hint button taking its place.
							firstHintButton.setVisibility(View.GONE);
							firstHintButton.setEnabled(false);
							secondHintButton.setEnabled(true);
							secondHintButton.setVisibility(View.VISIBLE);
						} else {
							Log.e("Ad pending", "");
						}
					}
				}, 500);

				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.l77a);
				firstHintButton.setVisibility(View.GONE);
				firstHintButton.setEnabled(false);
				secondHintButton.setEnabled(true);
				secondHintButton.setVisibility(View.VISIBLE);
			}
		});
		secondHintButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a fresh confirmation dialog; the rewarded ad is requested only
				// after "bale" is pressed inside it.
				dialog = new Dialog(Levela77.this);
				dialog.setContentView(R.layout.dialog_skip_hint);
				dialog.setCanceledOnTouchOutside(false);
				Button bale = dialog.findViewById(R.id.bale);
				Button naxer = dialog.findViewById(R.id.naxer);
				dialog.show();
				bale.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						soundOn = soundPrefs.getBoolean("dang", true);
						if (soundOn) {
							soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
						}
						new Handler().postDelayed(new Runnable() {
							public void run() {
								// If no rewarded ad is present after the 500 ms wait, a toast
								// reports it and the dialog stays open for another try or for
								// "naxer".
								if (rewardedAd != null) {
									rewardedAd.show(Levela77.this, new OnUserEarnedRewardListener() {
										@Override
										public void onUserEarnedReward(RewardItem rewardItem) {
											// Earning the reward shows the second hint text, stops
											// the second hint button from taking clicks and
											// unlocks the video button with its clickable
											// background.
											hintText.setText(R.string.l77b);
											secondHintButton.setClickable(false);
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
				naxer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});
		youtubeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundOn = soundPrefs.getBoolean("dang", true);
				if (soundOn) {
					soundPool.play(hintSoundId, 1, 1, 0, 0, 1);
				}
				// The ad state is captured at tap time so that the immediate branch and the
				// delayed block agree on who opens the link. With an ad at the tap only the
				// delayed block can open it; without one only the immediate branch does.
				final boolean adLoaded = interstitialAd != null;
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// The delayed block acts only when an interstitial was loaded at the tap.
						// Otherwise the link is opened below without waiting.
						if (adLoaded && interstitialAd != null) {
							// The link intent is fired right after show is called, without waiting
							// for the interstitial to be dismissed.
							interstitialAd.show(Levela77.this);
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)));
							Log.i("Video", "Video Playing....");
						} else {
							Log.e("Ad pending", "");
						}
					}
				}, 500);

				if (!adLoaded) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl))); // Open YouTube video
					Log.i("Video", "Video Playing....");
				}
			}
		});
	}

	/**
	 * There is no call to super, so the system back action never finishes this activity.
	 */
	@Override
	public final void onBackPressed() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending LevelTimer.onFinish from opening the finish dialog after the
		// screen is gone; release frees the samples loaded in onCreate.
		levelTimer.cancel();
		if (soundPool != null) {
			soundPool.release();
		}
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Resources for this screen are resolved through the context returned by
		// LocaleWrapper.wrap, so the strings set in onCreate follow that wrapper.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	/**
	 * Only the four letter counters are read, so the tile arrangement plays no part. A counter is
	 * one past the entry its button shows, because onClick increments after reading; counter 7
	 * means entry 6 ("H"), 10 means entry 9 ("E"), 5 means entry 4 ("M") and 12 means entry 11
	 * ("N").
	 */
	public final void checkSolved() {
		// The puzzle is solved when the four letter buttons show the pool entries at 7, 10, 5 and 12
		if (letterIndex1 == 7 && letterIndex2 == 10 && letterIndex3 == 5 && letterIndex4 == 12) {

			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(successSoundId, 1, 1, 0, 0, 1);
			}
			// PrefsHelper is asked for "activity_setting" with false as the fallback; a true
			// result vibrates for 400 ms.
			if (PrefsHelper.getBoolean(settingsPrefs, "activity_setting", false)) {
				vibrator.vibrate(400);
			}
			// The opened background is set before the 0-to-1 alpha fade starts, so the new picture
			// fades in over the 1500 ms passed to FadeAnimationHelper.
			AlphaAnimation animation = new AlphaAnimation(0f, 1f);
			FadeAnimationHelper.applyFadeTiming(animation, 1500L);
			puzzleLayout.setBackgroundResource(R.drawable.opened_qf);
			puzzleLayout.startAnimation(animation);
			completeLevel();
		}
	}

	/**
	 * This is the shared end of both the solve path and the hammer path. Locking every control
	 * first stops further taps from re-entering checkSolved or spending another hammer while the
	 * timer runs, and leaves the timer's dialog as the way off this screen.
	 */
	public final void completeLevel() {
		menuButton.setClickable(false);
		firstHintButton.setClickable(false);
		secondHintButton.setClickable(false);
		youtubeButton.setClickable(false);
		hammerButton.setClickable(false);
		tile1.setClickable(false);
		tile2.setClickable(false);
		tile3.setClickable(false);
		tile4.setClickable(false);
		tile5.setClickable(false);
		tile6.setClickable(false);
		tile7.setClickable(false);
		tile8.setClickable(false);
		tile9.setClickable(false);
		tile10.setClickable(false);
		tile11.setClickable(false);
		tile12.setClickable(false);
		tile13.setClickable(false);
		tile14.setClickable(false);
		tile15.setClickable(false);
		tile16.setClickable(false);
		letterButton1.setClickable(false);
		letterButton2.setClickable(false);
		letterButton3.setClickable(false);
		letterButton4.setClickable(false);
		// Only a first completion writes 77 to "fthw". If "ggg77" was already 1 from an earlier
		// visit, solved is 1 here and "fthw" keeps whatever value it had.
		if (solved == 0){
			completedLevel = 77;
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("fthw", completedLevel);
			editor.apply();
		}
		solved = 1;
		// These writes happen on every completion: "ggg77" becomes 1, and "skp" receives the
		// current hammer count, which on the hammer path is already decremented.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor1 = sp.edit();
		editor1.putInt("ggg77", solved);
		editor1.apply();
		SharedPreferences spppp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor2 = spppp.edit();
		editor2.putInt("skp", hammerCount);
		editor2.apply();
		// The timer starts last, so its dialog appears about 2000 ms after all preference writes
		// were queued.
		levelTimer.start();
	}

	/**
	 * Each counter is the pool index that the matching button will show on its next tap; after a
	 * tap it ranges from 1 to 14 before wrapping to 0. checkSolved compares these values, not the
	 * button text.
	 */
	public int letterIndex1 = 0;
	public int letterIndex2 = 0;

	public int letterIndex3 = 0;
	public int letterIndex4 = 0;
	/**
	 * The pool is filled once in onCreate with 14 entries, and the wrap value 14 in onClick
	 * depends on that size.
	 */
	public ArrayList<String> letterPool = new ArrayList<>();

	/**
	 * This holds the Drawable of the first tile picked for a swap. It is then overwritten with the
	 * second tile's Drawable just before the exchange, which is what lets the exchange use a
	 * single variable.
	 */
	public Drawable pickedBackground;

	/**
	 * Tapping tile A marks it and remembers its Drawable. Tapping tile B then remembers B's
	 * Drawable, finds A marked, gives B A's background and A the remembered one, and clears both
	 * flags. Since every swap clears both flags, at most one tile is marked between taps.
	 */
	@Override
	public void onClick(View v) {
		// The branches are separate if statements, but v equals at most one tile or letter button,
		// so at most one branch body runs per tap.
		if (v == tile1) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			// A second tap on an already marked tile skips this block, finds no other mark and
			// leaves the tile marked, so a pick cannot be cancelled by tapping it again.
			if (slot1Selected == 0) {
				pickedBackground = tile1.getBackground();
				slot1Selected = 1;
			}
			// Example: tile 5 was tapped earlier and tile 1 now. pickedBackground held tile 5's
			// picture, was replaced by tile 1's just above, and then tile 1 receives tile 5's
			// picture while tile 5 receives tile 1's; only the one marked tile's block can match.
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile1.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot1Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile1.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot1Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile1.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot1Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile1.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot1Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile1.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot1Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile1.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot1Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile1.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot1Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile1.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot1Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile1.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot1Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile1.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot1Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile1.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot1Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile1.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot1Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile1.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot1Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile1.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot1Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile1.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot1Selected = 0;
			}
			// The check runs after the tile tap even though only the letter counters affect its
			// result.
			checkSolved();
		}
		// This is the same exchange as the tile1 branch with tile2 as the tapped tile; the blocks
		// for the other fifteen tiles follow in ascending order, skipping tile2 itself.
		if (v == tile2) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}

			if (slot2Selected == 0) {
				pickedBackground = tile2.getBackground();
				slot2Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile2.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot2Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile2.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot2Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile2.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot2Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile2.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot2Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile2.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot2Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile2.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot2Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile2.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot2Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile2.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot2Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile2.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot2Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile2.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot2Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile2.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot2Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile2.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot2Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile2.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot2Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile2.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot2Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile2.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot2Selected = 0;
			}
			checkSolved();
		}
		if (v == tile3) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot3Selected == 0) {
				pickedBackground = tile3.getBackground();
				slot3Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile3.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot3Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile3.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot3Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile3.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot3Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile3.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot3Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile3.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot3Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile3.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot3Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile3.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot3Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile3.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot3Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile3.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot3Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile3.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot3Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile3.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot3Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile3.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot3Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile3.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot3Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile3.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot3Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile3.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot3Selected = 0;
			}
			checkSolved();
		}
		if (v == tile4) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot4Selected == 0) {
				pickedBackground = tile4.getBackground();
				slot4Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile4.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot4Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile4.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot4Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile4.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot4Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile4.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot4Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile4.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot4Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile4.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot4Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile4.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot4Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile4.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot4Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile4.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot4Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile4.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot4Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile4.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot4Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile4.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot4Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile4.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot4Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile4.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot4Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile4.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot4Selected = 0;
			}
			checkSolved();
		}
		if (v == tile5) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot5Selected == 0) {
				pickedBackground = tile5.getBackground();
				slot5Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile5.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot5Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile5.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot5Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile5.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot5Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile5.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot5Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile5.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot5Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile5.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot5Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile5.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot5Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile5.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot5Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile5.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot5Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile5.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot5Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile5.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot5Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile5.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot5Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile5.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot5Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile5.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot5Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile5.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot5Selected = 0;
			}
			checkSolved();
		}
		// As in every tile branch, the tap sound plays before any state changes, so tapping an
		// already marked tile still clicks even though nothing moves.
		if (v == tile6) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot6Selected == 0) {
				pickedBackground = tile6.getBackground();
				slot6Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile6.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot6Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile6.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot6Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile6.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot6Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile6.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot6Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile6.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot6Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile6.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot6Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile6.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot6Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile6.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot6Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile6.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot6Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile6.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot6Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile6.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot6Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile6.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot6Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile6.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot6Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile6.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot6Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile6.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot6Selected = 0;
			}
			checkSolved();
		}
		if (v == tile7) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot7Selected == 0) {
				pickedBackground = tile7.getBackground();
				slot7Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile7.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot7Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile7.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot7Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile7.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot7Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile7.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot7Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile7.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot7Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile7.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot7Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile7.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot7Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile7.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot7Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile7.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot7Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile7.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot7Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile7.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot7Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile7.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot7Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile7.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot7Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile7.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot7Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile7.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot7Selected = 0;
			}
			checkSolved();
		}
		if (v == tile8) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot8Selected == 0) {
				pickedBackground = tile8.getBackground();
				slot8Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile8.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot8Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile8.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot8Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile8.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot8Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile8.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot8Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile8.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot8Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile8.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot8Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile8.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot8Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile8.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot8Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile8.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot8Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile8.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot8Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile8.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot8Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile8.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot8Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile8.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot8Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile8.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot8Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile8.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot8Selected = 0;
			}
			checkSolved();
		}

		// Worked case for this branch: with tile 12 marked, tapping tile 9 re-picks
		// pickedBackground from tile 9, and the slot12Selected block below moves tile 12's picture
		// here and tile 9's picture there.
		if (v == tile9) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot9Selected == 0) {
				pickedBackground = tile9.getBackground();
				slot9Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile9.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot9Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile9.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot9Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile9.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot9Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile9.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot9Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile9.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot9Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile9.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot9Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile9.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot9Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile9.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot9Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile9.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot9Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile9.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot9Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile9.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot9Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile9.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot9Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile9.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot9Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile9.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot9Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile9.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot9Selected = 0;
			}
			checkSolved();
		}
		if (v == tile10) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot10Selected == 0) {
				pickedBackground = tile10.getBackground();
				slot10Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile10.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot10Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile10.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot10Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile10.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot10Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile10.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot10Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile10.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot10Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile10.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot10Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile10.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot10Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile10.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot10Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile10.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot10Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile10.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot10Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile10.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot10Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile10.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot10Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile10.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot10Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile10.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot10Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile10.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot10Selected = 0;
			}
			checkSolved();
		}
		if (v == tile11) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot11Selected == 0) {
				pickedBackground = tile11.getBackground();
				slot11Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile11.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot11Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile11.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot11Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile11.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot11Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile11.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot11Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile11.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot11Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile11.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot11Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile11.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot11Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile11.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot11Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile11.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot11Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile11.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot11Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile11.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot11Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile11.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot11Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile11.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot11Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile11.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot11Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile11.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot11Selected = 0;
			}
			checkSolved();
		}
		if (v == tile12) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot12Selected == 0) {
				pickedBackground = tile12.getBackground();
				slot12Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile12.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot12Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile12.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot12Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile12.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot12Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile12.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot12Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile12.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot12Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile12.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot12Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile12.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot12Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile12.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot12Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile12.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot12Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile12.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot12Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile12.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot12Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile12.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot12Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile12.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot12Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile12.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot12Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile12.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot12Selected = 0;
			}
			checkSolved();
		}
		if (v == tile13) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot13Selected == 0) {
				pickedBackground = tile13.getBackground();
				slot13Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile13.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot13Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile13.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot13Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile13.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot13Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile13.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot13Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile13.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot13Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile13.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot13Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile13.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot13Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile13.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot13Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile13.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot13Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile13.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot13Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile13.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot13Selected = 0;
			}
			if(slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile13.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot13Selected = 0;
			}
			if(slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile13.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot13Selected = 0;
			}

			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile13.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot13Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile13.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot13Selected = 0;
			}
			checkSolved();
		}
		if (v == tile14) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot14Selected == 0) {
				pickedBackground = tile14.getBackground();
				slot14Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile14.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot14Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile14.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot14Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile14.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot14Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile14.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot14Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile14.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot14Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile14.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot14Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile14.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot14Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile14.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot14Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile14.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot14Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile14.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot14Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile14.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot14Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile14.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot14Selected = 0;
			}

			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile14.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot14Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile14.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot14Selected = 0;
			}
			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile14.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot14Selected = 0;
			}
			checkSolved();
		}
		if (v == tile15) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot15Selected == 0) {
				pickedBackground = tile15.getBackground();
				slot15Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile15.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot15Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile15.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot15Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile15.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot15Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile15.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot15Selected = 0;
			}
			if (slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile15.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot15Selected = 0;
			}
			if (slot6Selected == 1) {
				Drawable tileBackground = tile6.getBackground();
				tile15.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot15Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile15.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot15Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile15.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot15Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile15.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot15Selected = 0;
			}
			if (slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile15.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot15Selected = 0;
			}
			if (slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile15.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot15Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile15.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot15Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile15.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot15Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile15.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot15Selected = 0;
			}

			if (slot16Selected == 1) {
				Drawable tileBackground = tile16.getBackground();
				tile15.setBackground(tileBackground);
				tile16.setBackground(pickedBackground);
				slot16Selected = 0;
				slot15Selected = 0;
			}
			checkSolved();
		}
		// This branch ends after the exchange without a solve check; solving depends on the letter
		// counters alone.
		if (v == tile16) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(tapSoundId, 1, 1, 0, 0, 1);
			}
			if (slot16Selected == 0) {
				pickedBackground = tile16.getBackground();
				slot16Selected = 1;
			}
			if (slot1Selected == 1) {
				Drawable tileBackground = tile1.getBackground();
				tile16.setBackground(tileBackground);
				tile1.setBackground(pickedBackground);
				slot1Selected = 0;
				slot16Selected = 0;
			}
			if (slot2Selected == 1) {
				Drawable tileBackground = tile2.getBackground();
				tile16.setBackground(tileBackground);
				tile2.setBackground(pickedBackground);
				slot2Selected = 0;
				slot16Selected = 0;
			}
			if (slot3Selected == 1) {
				Drawable tileBackground = tile3.getBackground();
				tile16.setBackground(tileBackground);
				tile3.setBackground(pickedBackground);
				slot3Selected = 0;
				slot16Selected = 0;
			}
			if (slot4Selected == 1) {
				Drawable tileBackground = tile4.getBackground();
				tile16.setBackground(tileBackground);
				tile4.setBackground(pickedBackground);
				slot4Selected = 0;
				slot16Selected = 0;
			}
			if(slot5Selected == 1) {
				Drawable tileBackground = tile5.getBackground();
				tile16.setBackground(tileBackground);
				tile5.setBackground(pickedBackground);
				slot5Selected = 0;
				slot16Selected = 0;
			}
			if (slot6Selected == 1){
				Drawable tileBackground = tile6.getBackground();
				tile16.setBackground(tileBackground);
				tile6.setBackground(pickedBackground);
				slot6Selected = 0;
				slot16Selected = 0;
			}
			if (slot7Selected == 1) {
				Drawable tileBackground = tile7.getBackground();
				tile16.setBackground(tileBackground);
				tile7.setBackground(pickedBackground);
				slot7Selected = 0;
				slot16Selected = 0;
			}
			if (slot8Selected == 1) {
				Drawable tileBackground = tile8.getBackground();
				tile16.setBackground(tileBackground);
				tile8.setBackground(pickedBackground);
				slot8Selected = 0;
				slot16Selected = 0;
			}
			if (slot9Selected == 1) {
				Drawable tileBackground = tile9.getBackground();
				tile16.setBackground(tileBackground);
				tile9.setBackground(pickedBackground);
				slot9Selected = 0;
				slot16Selected = 0;
			}
			if(slot10Selected == 1) {
				Drawable tileBackground = tile10.getBackground();
				tile16.setBackground(tileBackground);
				tile10.setBackground(pickedBackground);
				slot10Selected = 0;
				slot16Selected = 0;
			}
			if(slot11Selected == 1) {
				Drawable tileBackground = tile11.getBackground();
				tile16.setBackground(tileBackground);
				tile11.setBackground(pickedBackground);
				slot11Selected = 0;
				slot16Selected = 0;
			}
			if (slot12Selected == 1) {
				Drawable tileBackground = tile12.getBackground();
				tile16.setBackground(tileBackground);
				tile12.setBackground(pickedBackground);
				slot12Selected = 0;
				slot16Selected = 0;
			}
			if (slot13Selected == 1) {
				Drawable tileBackground = tile13.getBackground();
				tile16.setBackground(tileBackground);
				tile13.setBackground(pickedBackground);
				slot13Selected = 0;
				slot16Selected = 0;
			}
			if (slot14Selected == 1) {
				Drawable tileBackground = tile14.getBackground();
				tile16.setBackground(tileBackground);
				tile14.setBackground(pickedBackground);
				slot14Selected = 0;
				slot16Selected = 0;
			}
			if (slot15Selected == 1) {
				Drawable tileBackground = tile15.getBackground();
				tile16.setBackground(tileBackground);
				tile15.setBackground(pickedBackground);
				slot15Selected = 0;
				slot16Selected = 0;
			}
		}
		// The button shows the entry at the current counter and the counter then advances, for
		// example counter 6 shows "H" and becomes 7. With 14 entries the counter is at most 14 at
		// this point, so the size test always passes.
		if (v == letterButton1) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
			}
			letterButton1.setText(letterPool.get(letterIndex1++));
			if (letterIndex1 <= letterPool.size()) {
				checkSolved();
				// After the last entry ("F") the counter reaches 14 and is reset to 0, so the next
				// tap shows "A" again. Neither 14 nor 0 is a target value, so both checkSolved
				// calls around the reset leave the puzzle unsolved.
				if (letterIndex1 >= 14) {
					letterIndex1 = 0;
					checkSolved();
				}
			}
		}
		// Same cycling as letterButton1 with its own counter; its target in checkSolved is 10.
		if (v == letterButton2) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
			}
			letterButton2.setText(letterPool.get(letterIndex2++));
			if (letterIndex2 <= letterPool.size()) {
				checkSolved();
				if (letterIndex2 >= 14) {
					letterIndex2 = 0;
					checkSolved();
				}
			}
		}
		// Same cycling with its own counter; its target is 5.
		if (v == letterButton3) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
			}
			letterButton3.setText(letterPool.get(letterIndex3++));
			if (letterIndex3 <= letterPool.size()) {
				checkSolved();
				if (letterIndex3 >= 14) {
					letterIndex3 = 0;
					checkSolved();
				}
			}
		}
		// Same cycling with its own counter; its target is 12.
		if (v == letterButton4) {
			soundOn = soundPrefs.getBoolean("dang", true);
			if (soundOn) {
				soundPool.play(typingSoundId, 1, 1, 0, 0, 1);
			}
			letterButton4.setText(letterPool.get(letterIndex4++));
			if (letterIndex4 <= letterPool.size()) {
				checkSolved();
				if (letterIndex4 >= 14) {
					letterIndex4 = 0;
					checkSolved();
				}
			}
		}

	}
	/**
	 * A 2000 ms countdown with 1000 ms ticks that serves only as a delay: onTick does nothing and
	 * onFinish opens the end-of-level dialog.
	 */
	public final class LevelTimer extends CountDownTimer {
		public LevelTimer() {
			super(2000, 1000);
		}

		@Override
		public final void onTick(long millisUntilFinished) {
		}

		@Override
		public final void onFinish() {

			dialog = new Dialog(Levela77.this);
			// hammerUsed picks both the layout and the value saved under "edFs77": 0 with dialog3
			// after a real solve, 1 with dialog_levelskip after a hammer skip. Both layouts are
			// expected to contain the bale and naxer buttons looked up below.
			if (hammerUsed == 0) {
				dialog.setContentView(R.layout.dialog3);

				finishState = 0;
				levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = levelPrefs.edit();
				editor.putInt("edFs77", finishState);
				editor.apply();
			}
			if (hammerUsed == 1) {
				dialog.setContentView(R.layout.dialog_levelskip);

				finishState = 1;
				levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = levelPrefs.edit();
				editor.putInt("edFs77", finishState);
				editor.apply();
			}

			// With both cancel routes off and back presses ignored by the activity, the player has
			// to choose one of the two buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			Button bale = dialog.findViewById(R.id.bale);
			Button naxer = dialog.findViewById(R.id.naxer);

			dialog.show();
			bale.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This follows the same timing rule as the video button: an interstitial
					// present at the tap hands the move to Levela78 to the delayed block, with
					// show called just before the new activity starts.
					final boolean adLoaded = interstitialAd != null;
					new Handler().postDelayed(new Runnable() {
						public void run() {
							if (adLoaded && interstitialAd != null) {
								interstitialAd.show(Levela77.this);

								Intent intent = new Intent(getApplicationContext(), Levela78.class);
								startActivity(intent);
								// finish() removes this level from the back stack, so leaving
								// Levela78 does not return here.
								finish();
								dialog.dismiss();
							}
						}
					}, 500);


					// When no interstitial had loaded at the tap, Levela78 starts at once and this
					// screen finishes.
					if (!adLoaded) {
						Intent intent = new Intent(getApplicationContext(), Levela78.class);
						startActivity(intent);
						finish();
						dialog.dismiss();
					}
				}
			});
			naxer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This button returns to MainActivity and closes the level, whichever of the
					// two layouts was shown.
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(intent);
					finish();
					dialog.dismiss();
				}
			});
		}
	}
}
