/*
 * Runs one puzzle level in which two digit pickers, each moved by its own button, must read 2 and
 * 5 to open a lock, or a hammer item opens it outright. Both routes end in startCountdown, which
 * locks the controls, stores progress and the hammer count in the default shared preferences, and
 * starts a two-second ResultTimer whose dialog leads on to Levela26 or back to MainActivity. Hints
 * come in two steps: the first shows text at once, and the second needs a rewarded ad, which also
 * enables the video button. Sounds play only while the "dang" setting is true.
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
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader25;
import app.ads.PickerHelper;
import app.ads.RewardedLoader25;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The activity is its own click listener for the two pass buttons and both pickers; every other
 * control gets an anonymous listener in onCreate.
 */
public class Levela25 extends AppCompatActivity implements View.OnClickListener{
	public SoundPool sp;
	public LinearLayout qf;
	public Button menuButton,hint2,youtube,pass3,pass2;
	public TextView level_title,hintText;
	public Boolean playSound;
	public int passSound;

	/**
	 * Last values read from the pickers. They start at 0, so the lock stays shut until both
	 * buttons have been used.
	 */
	public int nu1, nu2;
	public Dialog dialog;
	public NumberPicker nupick1, nupick2;

	public ResultTimer rt;
	public Vibrator vibrator;
	/**
	 * Set to 1 only by the hammer handler; ResultTimer reads it to pick between the normal result
	 * dialog and the level-skip dialog.
	 */
	public int usedHammer;
	public Button hint1,hammer;
	public int click,hammerSound;
	/**
	 * stage is 0 while unsolved and 1 once solved, and it is stored as "ggg25"; skipFlag mirrors
	 * usedHammer into "edFs25" when the timer ends.
	 */
	public int hammerCount, stage,flgfth, skipFlag = 0;
	public SharedPreferences settingsPreferences,prefForHammerCounts,prf1;
	public RewardedAd rewardedAd;
	public String link = "https://youtu.be/l1-ybPCiUdo?list=PL9aDNhBDO1KjldI8lJeZBYAe9H2y5zeCz";

	/**
	 * Makes every control unclickable first, so nothing else can be triggered during the two
	 * seconds before the result dialog.
	 */
	public final void startCountdown() {
		hint1.setClickable(false);
		hint2.setClickable(false);
		menuButton.setClickable(false);
		youtube.setClickable(false);
		hammer.setClickable(false);
		nupick1.setClickable(false);
		nupick2.setClickable(false);
		pass3.setClickable(false);
		pass2.setClickable(false);

		//stage 0==not solved
		//stage 1==solved but pass the level task to next one
		//backpressed,he button here not working
		if (stage==0){
			flgfth=25;
			SharedPreferences q = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor ed = q.edit();
			ed.putInt("fthw",flgfth);
			ed.apply();
		}

		stage=1;
		SharedPreferences a = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor ds = a.edit();
		ds.putInt("ggg25", stage);
		ds.apply();

		// Saves the current hammer count under "skp". A hammer spent on this level stays spent,
		// because onCreate reads the same key back.
		SharedPreferences sk = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor z = sk.edit();z.putInt("skp", hammerCount);z.apply();
		// The result dialog comes from ResultTimer.onFinish about 2000 ms from now, not from this
		// method.
		rt.start();
	}
	public InterstitialAd interstitialAd;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lev25);

		hint1=findViewById(R.id.hint1);hint2=findViewById(R.id.hint22);hammer=findViewById(R.id.hammer);qf=findViewById(R.id.qflaka);
		menuButton=findViewById(R.id.hint);level_title =findViewById(R.id.level_title2);
		hintText=findViewById(R.id.hintText);youtube=findViewById(R.id.youtube);youtube.setEnabled(false);
		level_title =findViewById(R.id.level_title2);
		hintText=findViewById(R.id.hintText);youtube=findViewById(R.id.youtube);
		menuButton=findViewById(R.id.hint);
		pass3=findViewById(R.id.btnPass3);
		pass2=findViewById(R.id.btnPass2);
		nupick1=findViewById(R.id.nu1);nupick2=findViewById(R.id.nu2);

		pass3.setOnClickListener(this);
		pass2.setOnClickListener(this);
		nupick1.setOnClickListener(this);
		nupick2.setOnClickListener(this);

		// Range 0 to 9, and the pickers are disabled, so only the pass buttons through
		// PickerHelper change their values.
		nupick1.setMaxValue(9);
		nupick1.setMinValue(0);
		nupick1.setFocusable(false);
		nupick1.setEnabled(false);

		nupick2.setMaxValue(9);
		nupick2.setMinValue(0);
		nupick2.setFocusable(false);
		nupick2.setEnabled(false);

		MobileAds.initialize(this, new NoOpCallback1());
		AdRequest adRequest = new AdRequest.Builder().build();
		// Both loaders get this activity; rewardedAd and interstitialAd stay null until assigned,
		// so every show call below checks for null first.
		RewardedAd.load(this, getString(R.string.reward_hammer),
				adRequest, new RewardedLoader25(this));
		AdRequest adRequest1 = new AdRequest.Builder().build();

		InterstitialAd.load(this,getString(R.string.InterID), adRequest1, new InterstitialLoader25(this));

		youtube.setEnabled(false);
		settingsPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		prefForHammerCounts = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);

		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		level_title.setText(R.string.le25);
		// A level never solved has no "ggg25" entry, so stage starts at 0.
		stage = prefs.getInt("ggg25", 0);

		rt = new ResultTimer();

		// A pool of two streams. Only hammerSound, click and passSound keep their load IDs; the
		// other two loads are never played here.
		sp = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
		sp.load(this, R.raw.key_sound, 1);
		hammerSound = sp.load(this, R.raw.krdnaway_qfl, 1);
		click =sp.load(this, R.raw.woda, 1);
		sp.load(this, R.raw.metal_s, 1);
		passSound = sp.load(this, R.raw.jk, 1);

		SharedPreferences q = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to 0 when "skp" was never written, which sends the first hammer press to the ad
		// dialog.
		hammerCount = q.getInt("skp", 0);
		ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammer);
		menuButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Read on every click, so a change to the sound setting applies without recreating
				// the activity.
				playSound = settingsPreferences.getBoolean("dang", true);
				if (playSound) {
					sp.play(click, 1, 1, 0, 0, 1);
				}
				Intent i = new Intent(getApplicationContext(), MainActivity.class);
				startActivity(i);
				finish();
			}});


		hammer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// With a hammer in stock: spend one, open the lock through startCountdown and mark
				// usedHammer. usedHammer is set after startCountdown, but the timer fires two
				// seconds later on the same thread, so onFinish still sees 1.
				if (hammerCount >= 1) {
					playSound = settingsPreferences.getBoolean("dang", true);
					if (playSound) {
						sp.play(hammerSound, 1, 1, 0, 0, 1);
					}
					hammerCount--;
					ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammer);
					startCountdown();
					qf.setBackgroundResource(R.drawable.opened_qf);
					usedHammer = 1;

				} else if (hammerCount<=0){
					dialog = new Dialog(Levela25.this);
					dialog.setContentView(R.layout.dialog_skip);
					dialog.setCanceledOnTouchOutside(false);

					Button bale = dialog.findViewById(R.id.bale);
					Button naxer = dialog.findViewById(R.id.naxer);
					dialog.show();
					bale.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// After 500 ms the ad shows if it has loaded; otherwise nothing
							// happens and the dialog stays open.
							new Handler().postDelayed(() -> {
								if (rewardedAd != null) {
									rewardedAd.show(Levela25.this, new OnUserEarnedRewardListener() {
										@Override
										public void onUserEarnedReward(RewardItem rewardItem) {
											// The count is replaced by the reward amount, not
											// added to it; this branch runs only at a count of 0
											// or less, so an amount of 1 gives exactly 1.
											hammerCount = rewardItem.getAmount();
											SharedPreferences c = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
											SharedPreferences.Editor s = c.edit();s.putInt("skp", hammerCount); UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammer, s);
											dialog.dismiss();
											Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
										}
									});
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
			}
		});




		hint1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				playSound = settingsPreferences.getBoolean("dang", true);
				if (playSound) {
					sp.play(click, 1, 1, 0, 0, 1);
				}
				// After 500 ms the interstitial shows if it has loaded, and the same view changes
				// are applied again; if it has not loaded, only a log entry is made.
				new Handler().postDelayed(() -> {
					if (interstitialAd != null) {
						interstitialAd.show(Levela25.this);
						hintText.setVisibility(View.VISIBLE);
						hintText.setText(R.string.l25a);
						hint1.setVisibility(View.GONE);
						hint1.setEnabled(false);
						hint2.setEnabled(true);
						hint2.setVisibility(View.VISIBLE);
					} else {
						Log.e("Ad pending", "");
					}
				}, 500);
				// The first hint is revealed right away, whether or not the ad ever shows, and
				// hint2 takes its place.
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(R.string.l25a);
				hint1.setVisibility(View.GONE);
				hint1.setEnabled(false);
				hint2.setEnabled(true);
				hint2.setVisibility(View.VISIBLE);
			}});

		hint2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The second hint goes through a confirmation dialog, and its text changes only
				// inside the reward callback.
				dialog = new Dialog(Levela25.this);
				dialog.setContentView(R.layout.dialog_skip_hint);
				dialog.setCanceledOnTouchOutside(false);

				Button bale = dialog.findViewById(R.id.bale);
				Button naxer = dialog.findViewById(R.id.naxer);
				dialog.show();
				bale.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						playSound = settingsPreferences.getBoolean("dang", true);
						if (playSound) {
							sp.play(click, 1, 1, 0, 0, 1);
						}
						new Handler().postDelayed(() -> {
							if (rewardedAd != null) {
								rewardedAd.show(Levela25.this, new OnUserEarnedRewardListener() {
									@Override
									public void onUserEarnedReward(RewardItem rewardItem) {
										hintText.setText(R.string.l25b);
										hint2.setClickable(false);

										// The video button was disabled in onCreate, so this
										// reward is the only place in this activity that enables
										// it.
										youtube.setEnabled(true);
										youtube.setBackgroundResource(R.drawable.youtube_click);
										Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
										rewardItem.getAmount();
										dialog.dismiss();
									}
								});
							} else {
								Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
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

			}});
		youtube.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				playSound = settingsPreferences.getBoolean("dang", true);
				if (playSound) {
					sp.play(click, 1, 1, 0, 0, 1);
				}
				// The browser intent below starts at once; the interstitial follows 500 ms later,
				// and only if one has loaded.
				new Handler().postDelayed(() -> {
					if (interstitialAd != null) {
						interstitialAd.show(Levela25.this);
						Log.i("Video", "Video Playing....");
					} else {
						Log.e("Ad pending", "");
					}
				}, 500);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
				Log.i("Video", "Video Playing....");
			}});


	}


	/**
	 * Runs 2000 ms with a 1000 ms tick that does nothing; only onFinish matters.
	 */
	public final class ResultTimer extends CountDownTimer {

		public ResultTimer() {
			super(2000, 1000);
		}

		@Override
		public final void onTick(long millisUntilFinished) {
		}

		@Override
		public final void onFinish() {
			dialog = new Dialog(Levela25.this);
			// usedHammer picks the layout and the "edFs25" value: 0 gives dialog3 and 0, 1 gives
			// dialog_levelskip and 1.
			if(usedHammer == 0) {
				dialog.setContentView(R.layout.dialog3);
				skipFlag = 0;
				prf1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor z = prf1.edit();
				z.putInt("edFs25", skipFlag);
				z.apply();
			}if(usedHammer == 1) {
				dialog.setContentView(R.layout.dialog_levelskip);
				skipFlag = 1;
				prf1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor z = prf1.edit();
				z.putInt("edFs25", skipFlag);
				z.apply();
			}
			// The dialog cannot be cancelled and back is ignored, so the player has to press one
			// of its two buttons.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			Button bale = dialog.findViewById(R.id.bale);
			Button naxer = dialog.findViewById(R.id.naxer);
			dialog.show();
			bale.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Moves on to the next level and finishes this one.
					Intent i = new Intent(getApplicationContext(), Levela26.class);
					startActivity(i);
					finish();
					dialog.dismiss();
				}
			});
			naxer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Returns to the main menu instead and finishes this one.
					Intent i = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(i);
					finish();
					dialog.dismiss();
				}
			});

		}
	}
	// the lock opens once the pickers read 2 and 5
	public final void checkSolution() {
		// Called after every picker step. Each button updates only its own variable, so the other
		// keeps its last value; for example, nu1 at 2 followed by pass2 bringing nu2 to 5 opens
		// the lock.
		if ((nu1 == 2) && (nu2 == 5)) {
			playSound = settingsPreferences.getBoolean("dang", true);
			if (playSound) {
				sp.play(hammerSound, 1, 1, 0, 0, 1);
			}
			// Vibrates for 400 ms only when "activity_setting" is true, with false as the default.
			if (PrefsHelper.getBoolean(prefForHammerCounts, "activity_setting", false)) {
				vibrator.vibrate(400);
			}
			// Fades the lock image from transparent to opaque; the 1500 is handed to
			// FadeAnimationHelper for the timing.
			AlphaAnimation alpha = new AlphaAnimation(0, 1.0f);
			FadeAnimationHelper.applyFadeTiming(alpha,1500);
			qf.setBackgroundResource(R.drawable.opened_qf);
			qf.startAnimation(alpha);
			startCountdown();}
	}

	@Override
	public void onClick(View arg0) {
		// The picker clicks also arrive here but match neither branch, so they do nothing.
		if (arg0 == pass3) {
			playSound = settingsPreferences.getBoolean("dang", true);
			if (playSound) {
				sp.play(passSound, 1, 1, 0, 0, 1);
			}
			PickerHelper.advance(nupick1, 1);
			nu1 = nupick1.getValue();
			nu1 = nupick1.getValue();
			checkSolution();

		}
		if (arg0 == pass2) {
			playSound = settingsPreferences.getBoolean("dang", true);
			if (playSound) {
				sp.play(passSound, 1, 1, 0, 0, 1);
			}
			PickerHelper.advance(nupick2, 1);
			nu2 = nupick2.getValue();
			nu2 = nupick2.getValue();
			checkSolution();

		}}
	/**
	 * With back disabled, the player leaves only through the menu button or the result dialog.
	 */
	@Override
	public final void onBackPressed()
	{
		//Nothing to happen
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops onFinish from building a dialog on a destroyed activity; the
		// sound pool is released after that.
		if (rt != null) {
			rt.cancel();
		}
		sp.release();
		super.onDestroy();
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// The context returned by LocaleWrapper.wrap becomes the base before any resource is
		// loaded, so strings and layouts resolve through it.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

}
