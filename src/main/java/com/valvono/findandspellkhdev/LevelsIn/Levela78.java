/*
 * Runs one swap-puzzle level in which six numbered buttons are rearranged by tapping two images;
 * each tap cycles the numbers and backgrounds of four buttons, and checkSolved ends the level when
 * they read 1,4,2,5,3,6. Solving and spending a hammer both go through completeLevel, which locks
 * input, stores progress in default shared preferences and starts ResultTimer; when the timer
 * finishes it shows a dialog offering the next level or the menu. The hint, second-hint, hammer
 * and video buttons are gated by interstitial and rewarded ads that onCreate starts loading. The
 * sound pool and preference objects set up in onCreate are shared by every click handler.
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

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.NoOpCallback1;
import app.ads.ButtonNumberReader;
import app.ads.ButtonTextWriter;
import app.ads.FadeAnimationHelper;
import app.ads.LoadedAdLoaderFour;
import app.ads.AdLoadCallbackKe;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;
import app.ads.ViewAudioUtils;

/**
 * Implements View.OnClickListener only for the two image views; every other button gets its own
 * anonymous listener in onCreate.
 */
public class Levela78 extends AppCompatActivity implements View.OnClickListener {

	/**
	 * The dialog to show the message.
	 */
	public Dialog dialog;
	/**
	 * The dialog state saved for this level.
	 */
	public int currentState = 0;
	
	/**
	 * Both stay null until their load callbacks fill them, and every show site checks for null
	 * first; the hammer dialog clears rewardedAd right after showing it.
	 */
	public RewardedAd rewardedAd;
	public InterstitialAd interstitialAd;
	
	/**
	 * The button to show the hint.
	 */
	public Button hintButton;

	/**
	 * The button to show video player.
	 */
	public Button youtubeButton;
	
	/**
	 * The button to unlock the second hint.
	 */
	public Button hintTxtButton1;
	
	/**
	 * The hammer button that skips the level.
	 */
	public Button skipButton;

	/**
	 * The image view to click.
	 */
	public ImageView imageClick1;

	/**
	 * The image view to click.
	 */
	public ImageView imageClick2;

	/**
	 * The layout showing the lock.
	 */
	public LinearLayout opened;
	
	/**
	 * The button to go back to the main menu.
	 */
	public Button backButton;
		
	/**
	 * View with hint
	 */
	public TextView hintTextView;
	
	/**
	 * First image button
	 */
	public Button imgg1;
	/**
	 * Second image button
	 */
	public Button imgg2;
	/**
	 * Third image button
	 */
	public Button imgg3;
	/**
	 * Fourth image button
	 */
	public Button imgg4;
	/**
	 * Fifth image button
	 */
	public Button imgg5;
	/**
	 * Sixth image button
	 */
	public Button imgg6;
	
	/**
	 * Address opened with an ACTION_VIEW intent by the video button, which stays disabled until
	 * the second-hint reward is earned.
	 */
	public String youtubeURL = "https://youtube.com/shorts/VJn29aft6eI";

	/**
	 * 1 when the level was skipped with a hammer.
	 */
	public int state;
	
	/**
	 * The shared preferences to maintain sound setting.
	 */
	public SharedPreferences soundPrefs;

	/**
	 * The result timer object.
	 */
	public ResultTimer resultTimer;

	/**
	 * A flag to store the sound setting.
	 */
	public Boolean soundOn;

	/**
	 * The shared preferences holding the vibration setting.
	 */
	public SharedPreferences settingPrefs;
	
	/**
	 * The preferences used to save the dialog state.
	 */
	public SharedPreferences preferencesEdit;

	/**
	 * Whether this level has been completed before.
	 */
	public int completeLevel = 0;

	/**
	 * The level number.
	 */
	public int levelNo;
	
	/**
	 * The hammer count.
	 */
	public int key_count;
	
	/**
	 * The level title view.
	 */
	public TextView level_title;

	/**
	 * The vibrator used when the level is solved.
	 */
	public Vibrator vibrationEffect;
	
	/**
	 * The numbers on the image buttons before a swap.
	 */
	public int t1ClickNo,t2ClickNo,t3ClickNo,t4ClickNo,t5ClickNo,t6ClickNo;

	/**
	 * The backgrounds of the image buttons before a swap.
	 */
	public Drawable shape1,shape2,shape3,shape4,shape5,shape6;

	/**
	 * Numbers read from the first five buttons by checkSolved; the sixth is held in a local
	 * variable there.
	 */
	public int t1n,t2n,t3n,t4n,t5n;
	
	/**
	 * Sound ids loaded into the sound pool.
	 */
	public int sound_button1, key_button_sound, sound_swap;
	/**
	 * Built in onCreate and released in onDestroy; each play call passes one of the ids above at
	 * full volume, priority 0, no loop and normal rate.
	 */
	public SoundPool mSoundPool;
	
	/**
	 * Binds views, starts ad loading, reads settings and the hammer count, and wires every button
	 * listener; the video button starts disabled so it can be used only after the second-hint
	 * reward.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.lev78);
		hintButton= (Button) findViewById(R.id.hint1);
		hintTxtButton1 = (Button) findViewById(R.id.hint22);
		opened= (LinearLayout) findViewById(R.id.qflaka);
		level_title= (TextView) findViewById(R.id.level_title2);
		hintTextView= (TextView) findViewById(R.id.hintText);
		youtubeButton= (Button) findViewById(R.id.youtube);
		skipButton= (Button) findViewById(R.id.hammer);
		youtubeButton.setEnabled(false);
		backButton= (Button) findViewById(R.id.hint);
		imgg1= (Button) findViewById(R.id.imgg1);
		imgg2= (Button) findViewById(R.id.imgg2);
		imgg3= (Button) findViewById(R.id.imgg3);
		imgg4= (Button) findViewById(R.id.imgg4);
		imgg5= (Button) findViewById(R.id.imgg5);
		imgg6= (Button) findViewById(R.id.imgg6);
		imageClick1= (ImageView) findViewById(R.id.r_chap1);
		imageClick2= (ImageView) findViewById(R.id.r_rast1);

		imageClick1.setOnClickListener(this);
		imageClick2.setOnClickListener(this);

			// Initializes the Mobile Ads SDK before the two load requests below, each built from a
			// fresh default AdRequest and an ad unit id held in string resources.
			MobileAds.initialize(this, new NoOpCallback1());

					//load rewarded ad	
					AdRequest.Builder builder = new AdRequest.Builder();
			        AdRequest adRequest = builder.build();
			        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadCallbackKe(this));
			        
					//load interstitial ad	
					AdRequest.Builder builder2 = new AdRequest.Builder();
			        AdRequest adRequest2 = builder2.build();
			        InterstitialAd.load(this, getString(R.string.InterID), adRequest2, new LoadedAdLoaderFour(this));            

		 		//get setting for key and other off on 
		   		 soundPrefs= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		   		 // Both names refer to the same default preference store; the sound flag "dang" is
		   		 // re-read on every click, so a changed setting applies without reopening the
		   		 // level.
		   		 settingPrefs= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		   		vibrationEffect = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

				SharedPreferences preferencesLevel = PreferenceManager.getDefaultSharedPreferences(this);
				level_title.setText(R.string.le78);

				// ggg78 is 1 once this level has been completed; completeLevel uses it to write
				// the progress key fthw only on the first completion.
				completeLevel = preferencesLevel.getInt("ggg78", 0);

				// timer that shows the result dialog
				resultTimer = new ResultTimer();
			
				 // ------------Sounds---------------------------------------------
				mSoundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintTextView, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
				// SoundPool loading is asynchronous, so a tap right after the level opens may play
				// nothing; play uses the ids returned by these load calls.
				mSoundPool.load(this, R.raw.key_sound, 1);
				sound_button1 = mSoundPool.load(this, R.raw.krdnaway_qfl, 1);
				key_button_sound = mSoundPool.load(this, R.raw.woda, 1);
				mSoundPool.load(this, R.raw.metal_s, 1);
				sound_swap = mSoundPool.load(this, R.raw.jk, 1);

			//----------------------------------------end Sound ---------
				
			key_count= PreferenceManager.getDefaultSharedPreferences(this).getInt("skp",0);  //for key number
			// skp holds the hammer count, default 0, and is shown as the skip button's text.
			ButtonTextWriter.appendAndSetText(new StringBuilder(""), key_count, skipButton);
			
			// Plays the click sound when "dang" is on (default true), then opens the main menu and
			// finishes this level.
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					soundOn= soundPrefs.getBoolean("dang",true);
					if(soundOn){
						mSoundPool.play(key_button_sound, 1.0f, 1.0f, 0, 0, 1.0f);}
					Intent intent = new Intent(getApplicationContext(), MainActivity.class);
					startActivity(intent);
					finish();
				}
			});
			
			// With one or more hammers, spends one and completes the level at once; with none,
			// offers a rewarded ad in a dialog. The lowered count is saved under skp inside
			// completeLevel.
			skipButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(key_count >= 1) {
						soundOn= soundPrefs.getBoolean("dang",true);
						if(soundOn){
							mSoundPool.play(sound_button1, 1.0f, 1.0f, 0, 0, 1.0f);}
						key_count = key_count - 1;
						ButtonTextWriter.appendAndSetText(new StringBuilder(""), key_count, skipButton);
						completeLevel();
						opened.setBackgroundResource(R.drawable.opened_qf);
						// Set after completeLevel has started ResultTimer, which is early enough
						// because onFinish runs two seconds later on the main thread and reads
						// state to pick the skipped-level dialog.
						state = 1;

					}
					else if (key_count <=0){
						// Stored in the shared dialog field, which the hint dialog and ResultTimer
						// also reuse.
						dialog = new Dialog(Levela78.this);
						dialog.setContentView(R.layout.dialog_skip);
						dialog.setCanceledOnTouchOutside(false);
						
						//get button ID
						Button btnShow= (Button) dialog.findViewById(R.id.bale);
						Button btnClose= (Button) dialog.findViewById(R.id.naxer);
						dialog.show();

						btnShow.setOnClickListener(new View.OnClickListener() {
					        public void onClick(View v) {
					            //Reward ads
					            Handler handler = new Handler();
					            // After 500 ms the rewarded ad is shown if it is still loaded; on
					            // reward the count is written under skp, the button label is
					            // refreshed and the dialog closes.
					            handler.postDelayed(new Runnable(){
					                public void run(){
					        			if (rewardedAd != null) {
					        				rewardedAd.show(Levela78.this, new OnUserEarnedRewardListener() {
					        						@Override
					        						public void onUserEarnedReward(RewardItem rewardItem) {
					        							// key_count is set to the reward amount; with a
					        							// reward of 1 and a count of 0, both the label and
					        							// skp become 1.
					        							key_count= rewardItem.getAmount();
					        							SharedPreferences keyNumber = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					        							SharedPreferences.Editor editor = keyNumber.edit();  //edit text to save data
					        							editor.putInt("skp", key_count);
					        						    UiLogHelper.updateCounterButton(new StringBuilder(""), key_count, skipButton, editor);
					    						        dialog.dismiss();
					    				       			Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
					        						}
					        					});	
					        			}
					                }
					    		}, 500);

            					// Also shown at once if loaded; rewardedAd is then set to null, so
            					// the delayed runnable above finds it null when it runs.
            					if (rewardedAd != null) {
            						rewardedAd.show(Levela78.this, new OnUserEarnedRewardListener() {
            								@Override
            								public void onUserEarnedReward(RewardItem rewardItem) {
            									key_count= rewardItem.getAmount();
            									SharedPreferences keyNumber = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                								 SharedPreferences.Editor editor = keyNumber.edit();  //edit text to save data
                								 editor.putInt("skp", key_count);
            							         UiLogHelper.updateCounterButton(new StringBuilder(""), key_count, skipButton, editor);
            							         dialog.dismiss();
            					       			Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
            								}
            							});	
            						rewardedAd = null;
            					}
					        }
					    });
					
						btnClose.setOnClickListener(new View.OnClickListener() {
					        public void onClick(View v) {
					            dialog.dismiss();
					        }
					    });
					}
					
				}
			});
		
			//------------hint button 1
			hintButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					soundOn= soundPrefs.getBoolean("dang",true);
					if(soundOn){
						mSoundPool.play(key_button_sound, 1.0f, 1.0f, 0, 0, 1.0f);}

					//Interstitial ads
			        Handler handler = new Handler();
			        // The interstitial is shown 500 ms later only if it has loaded, otherwise an
			        // error is logged; in either case the steps below reveal the hint without
			        // waiting for the ad.
			        handler.postDelayed(new Runnable(){
			            public void run(){
						if (interstitialAd != null) {
							interstitialAd.show(Levela78.this);
					    	hintTextView.setVisibility(View.VISIBLE); 
					    	hintTextView.setText(R.string.l78a); 
					    	hintButton.setVisibility(View.GONE); 
					    	hintButton.setEnabled(false); 
					    	hintTxtButton1.setEnabled(true); 
					    	hintTxtButton1.setVisibility(View.VISIBLE);
					    	
						 } else {
			                   Log.e("Ad pending", "");
			              }
			            }
						}, 500);

					//perform action	    	
			    	hintTextView.setVisibility(View.VISIBLE); 
			    	hintTextView.setText(R.string.l78a); 
			    	hintButton.setVisibility(View.GONE); 
			    	hintButton.setEnabled(false); 
					// Reveals the first hint l78a, retires this button and exposes the second-hint
					// button, so the second hint can only be requested after the first.
					hintTxtButton1.setEnabled(true); 
			    	hintTxtButton1.setVisibility(View.VISIBLE);
				}
			});
			//------------start of hint button 2
			hintTxtButton1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reuses the shared dialog field; confirming requests a rewarded ad 500 ms
					// later, and only a completed reward reveals the second hint l78b and unlocks
					// the video button.
					dialog = new Dialog(Levela78.this); 
	                dialog.setContentView(R.layout.dialog_skip_hint);
	                dialog.setCanceledOnTouchOutside(false);
	                
	                //get button ID
	                Button btnShow= (Button) dialog.findViewById(R.id.bale);
	                Button btnClose= (Button) dialog.findViewById(R.id.naxer);

	                dialog.show();
	                btnShow.setOnClickListener(new View.OnClickListener() {
	    		        public void onClick(View v) {
	    					soundOn= soundPrefs.getBoolean("dang",true);
	    					if(soundOn){
	    						mSoundPool.play(key_button_sound, 1.0f, 1.0f, 0, 0, 1.0f);}
	    					//Reward ads
				            Handler handler = new Handler();
				            handler.postDelayed(new Runnable(){
				                public void run(){
					        			if (rewardedAd != null) {
					        				rewardedAd.show(Levela78.this, new OnUserEarnedRewardListener() {
						        				@Override
						        				public void onUserEarnedReward(RewardItem rewardItem) {

						    					hintTextView.setText(R.string.l78b);
							                    // setClickable(false) stops further taps on the
							                    // second-hint button while it stays visible.
							                    hintTxtButton1.setClickable(false);
							    				youtubeButton.setEnabled(true);
							    				youtubeButton.setBackgroundResource(R.drawable.youtube_click);
							    				Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
					        					rewardItem.getAmount();
					    				        dialog.dismiss();

						    					}
					        				});	
					        			}
						    			else{
						    				// Shown when no rewarded ad is loaded; the dialog
						    				// stays open, so the user may retry or close it.
						    				Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
						    			}
				            		}
								}, 500);
	    		        }
	    		    });
	                btnClose.setOnClickListener(new View.OnClickListener() {
	        		        public void onClick(View v) {
	        		        	dialog.dismiss();
	        		        }
	        		    });
				}
			});
			//------------start of my video player button
			youtubeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
	            public void onClick(View v) {
	                // Plays the sound, schedules an interstitial for 500 ms later if one has
	                // loaded, and opens the video address at once with an ACTION_VIEW intent,
	                // letting the system choose the app.
	                String url = youtubeURL;
					soundOn= soundPrefs.getBoolean("dang",true);
					if(soundOn){
						mSoundPool.play(key_button_sound, 1.0f, 1.0f, 0, 0, 1.0f);}

					//Interstitial ads
			        Handler handler = new Handler();
			        handler.postDelayed(new Runnable(){
			            public void run(){
						if (interstitialAd != null) {
							interstitialAd.show(Levela78.this);
				            Log.i("Video", "Video Playing....");
					 } else {
		                   Log.e("Ad pending", "");
		              }
		            }
					}, 500);
					
					//perform action
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
			        Log.i("Video", "Video Playing....");
	            }
	        });

		}

		/**
		 * Checks whether the image buttons are in the solved order.
		 */
		public final void checkSolved()
		{
			//1,4,2,5,3,6
			t1n= ButtonNumberReader.parseButtonNumber(imgg1);
			t2n= ButtonNumberReader.parseButtonNumber(imgg2);
			t3n= ButtonNumberReader.parseButtonNumber(imgg3);
			t4n= ButtonNumberReader.parseButtonNumber(imgg4);
			t5n= ButtonNumberReader.parseButtonNumber(imgg5);
			int t6n= ButtonNumberReader.parseButtonNumber(imgg6);

			// Target order across imgg1 to imgg6 is 1,4,2,5,3,6. For example, starting from
			// 1,2,3,4,5,6, one tap on the first image gives 3,1,4,2,5,6, which does not pass.
			if (t1n == 1 && t2n == 4&& t3n == 2&& t4n == 5&& t5n == 3&& t6n == 6)
	        {
				//results
				soundOn =  soundPrefs.getBoolean("dang", true);
				if(soundOn) {
					mSoundPool.play(sound_button1, 1.0f, 1.0f, 0, 0, 1.0f);
				}
				// Vibration is off unless activity_setting is true; when it is on, the device
				// vibrates for 400 ms.
				boolean vibration = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);
				if(vibration) {
					vibrationEffect.vibrate(400);
				}

   				// Fades the lock layout in over 1500 ms after switching it to the opened image;
   				// the two-second result timer started by completeLevel outlasts the fade.
   				AlphaAnimation fadeIn=new AlphaAnimation(0.0f , 1.0f ) ;
   		        FadeAnimationHelper.applyFadeTiming(fadeIn, 1500L); 
   		        opened.setBackgroundResource(R.drawable.opened_qf);
   		        opened.startAnimation(fadeIn);
   				completeLevel();
   				diableInput();

	        }
		}
			
		/**
		 * Handles only the two image views. Each tap snapshots all six numbers and backgrounds
		 * before writing any of them, because each move reads old values from buttons it also
		 * overwrites.
		 */
		@Override
		public void onClick(View v) {
			//Sound of button 1 and 2
			soundOn= soundPrefs.getBoolean("dang",true);
			if(soundOn){
				mSoundPool.play(sound_swap, 1.0f, 1.0f, 0, 0, 1.0f);}
			//get current arrangement of image button in text view

			/**
			 * click image view 1
			 */
			if (v == imageClick1)
			{
				t1ClickNo= ButtonNumberReader.parseButtonNumber(imgg1);
				t2ClickNo= ButtonNumberReader.parseButtonNumber(imgg2);
				t3ClickNo= ButtonNumberReader.parseButtonNumber(imgg3);
				t4ClickNo= ButtonNumberReader.parseButtonNumber(imgg4);
				t5ClickNo= ButtonNumberReader.parseButtonNumber(imgg5);
				t6ClickNo= ButtonNumberReader.parseButtonNumber(imgg6);

				shape1 = imgg1.getBackground();
				shape2 = imgg2.getBackground();
				shape3 = imgg3.getBackground();
				shape4 = imgg4.getBackground();
				shape5 = imgg5.getBackground();
				shape6 = imgg6.getBackground();


				// Cycle over the first four buttons: 3 goes to 1, 1 to 2, 4 to 3 and 2 to 4, so
				// the numbers 1,2,3,4,5,6 become 3,1,4,2,5,6; buttons 5 and 6 are untouched.
				imgg1.setBackground(shape3);
				imgg2.setBackground(shape1);
				imgg3.setBackground(shape4);
				imgg4.setBackground(shape2);

				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t3ClickNo, imgg1);
				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t1ClickNo, imgg2);
				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t4ClickNo, imgg3);
				imgg4.setText(new StringBuilder("").append(t2ClickNo).toString());

				// Checked after every tap; a solving tap locks input, so later taps on the images
				// do nothing.
				checkSolved();
			}

			/**
			 * click image view 2
			 */
			if (v == imageClick2)
			{
				t1ClickNo= ButtonNumberReader.parseButtonNumber(imgg1);
				t2ClickNo= ButtonNumberReader.parseButtonNumber(imgg2);
				t3ClickNo= ButtonNumberReader.parseButtonNumber(imgg3);
				t4ClickNo= ButtonNumberReader.parseButtonNumber(imgg4);
				t5ClickNo= ButtonNumberReader.parseButtonNumber(imgg5);
				t6ClickNo= ButtonNumberReader.parseButtonNumber(imgg6);

				shape1 = imgg1.getBackground();
				shape2 = imgg2.getBackground();
				shape3 = imgg3.getBackground();
				shape4 = imgg4.getBackground();
				shape5 = imgg5.getBackground();
				shape6 = imgg6.getBackground();


				// Cycle over buttons 3 to 6: 3 goes to 5, 5 to 6, 6 to 4 and 4 to 3, so
				// 1,2,3,4,5,6 becomes 1,2,4,6,3,5; buttons 1 and 2 are untouched.
				imgg5.setBackground(shape3);
				imgg6.setBackground(shape5);
				imgg4.setBackground(shape6);
				imgg3.setBackground(shape4);

				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t3ClickNo, imgg5);
				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t5ClickNo, imgg6);
				ButtonTextWriter.appendAndSetText(new StringBuilder(""), t6ClickNo, imgg4);
				imgg3.setText(new StringBuilder("").append(t4ClickNo).toString());

				checkSolved();
			}
		}

		/**
		 * Makes every level button and both image views unclickable, so nothing can change the
		 * board or spend a hammer once the level ends; the result dialog's own buttons are not
		 * affected.
		 */
		public final void diableInput()
	    {
			backButton.setClickable(false);
			hintButton.setClickable(false);
			hintTxtButton1.setClickable(false);
			youtubeButton.setClickable(false);
			skipButton.setClickable(false);
			imgg1.setClickable(false);
			imgg2.setClickable(false);
			imgg3.setClickable(false);
			imgg4.setClickable(false);
			imgg5.setClickable(false);
			imgg6.setClickable(false);
			imageClick1.setClickable(false);
			imageClick2.setClickable(false);
	    }
	      
		/**
		 * The back key does nothing here, so the level is left only through the back button or the
		 * result dialog.
		 */
		@Override
		public final void onBackPressed(){
			
            }
		
		/*
		 * Marks the level as completed and starts the result timer.
		 */
		public final void completeLevel()
		{
			// Runs after both a solve and a hammer skip. fthw gets 78 only while ggg78 is still 0,
			// so replaying a finished level does not rewrite it; ggg78 then becomes 1, and saving
			// the current hammer count persists a hammer just spent.
			diableInput();
	    	// Code to mark the level as completed
	        if (completeLevel == 0)
	        {
				levelNo=78;
				SharedPreferences preferencesEdit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				SharedPreferences.Editor editor = preferencesEdit.edit();  //edit text to save data
				editor.putInt("fthw", levelNo);
				editor.apply();
	        }
			completeLevel=1;
			SharedPreferences prefCompleteLevel = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = prefCompleteLevel.edit();  //edit text to save data
			editor.putInt("ggg78", completeLevel); //saving value of key value pair
			editor.apply();
			
			// save key number		
			SharedPreferences keyNumber = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
   			 SharedPreferences.Editor editor2 = keyNumber.edit();  //edit text to save data
   			 editor2.putInt("skp", key_count);
   			 editor2.apply();
  
			// Started last, so the result dialog appears two seconds after all preferences have
			// been written.
			resultTimer.start();
	    	
	    }
		
		/**
		 * A timer class for showing the dialog with the result of the level.
		 *
		 */
		public final class ResultTimer extends CountDownTimer
		{
			/**
			 * Runs for 2000 ms with 1000 ms ticks; only onFinish does any work.
			 */
			public ResultTimer()
			{
				// Call the super constructor with the specified time
				super(2000, 1000);
			}

			@Override
			public final void onFinish() {
				// Picks the completion dialog when state is 0 and the skipped-level dialog when
				// state is 1, and stores that choice under edFs78.
				dialog = new Dialog(Levela78.this);
				if(state ==0)
				{
					dialog.setContentView(R.layout.dialog3);
					//define current dialog state
					currentState=0;

	                preferencesEdit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = preferencesEdit.edit();  //edit text to save data
	                editor.putInt("edFs78", currentState); //saving value of in key value pair 0 or 1
	                editor.apply();
				}
				
	            if(state ==1)
				{
					dialog.setContentView(R.layout.dialog_levelskip);
					//define current dialog state
					currentState=1;
					
					preferencesEdit = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
					SharedPreferences.Editor editor = preferencesEdit.edit();  //edit text to save data
	                editor.putInt("edFs78", currentState); //saving value of in key value pair 0 or 1
	                editor.apply();
				}
				
				// Neither an outside tap nor the back key dismisses it, so the user must choose
				// the next level or the menu.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				
				//get button ID
				Button btnShow= (Button) dialog.findViewById(R.id.bale);
				Button btnClose= (Button) dialog.findViewById(R.id.naxer);
				dialog.show();
				
				btnShow.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
						// Moves on to Levela79 and finishes this level, so it is not left on the
						// back stack.
						Intent intent = new Intent(getApplicationContext(), Levela79.class);
						startActivity(intent);
						finish();
			        	dialog.dismiss();
			        }
			    });
				btnClose.setOnClickListener(new View.OnClickListener() {
			        public void onClick(View v) {
						Intent intent = new Intent(getApplicationContext(), MainActivity.class);
						startActivity(intent);
						finish();
			        	dialog.dismiss();
			        }
			    });
			}

			/**
			 * Nothing happens per tick; only the end of the countdown matters.
			 */
			@Override
			public final void onTick(long millisUntilFinished) {
			}

		}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling keeps onFinish from building a dialog on a destroyed activity; the sound pool
		// is then released to free its resources.
		resultTimer.cancel();
		if (mSoundPool != null) {
			mSoundPool.release();
		}
	}

	@Override
	public final void attachBaseContext(Context newBase) {
		// Passes the incoming context through LocaleWrapper before handing it to the superclass,
		// so resource lookups for this activity go through the wrapped context.
		Context context = LocaleWrapper.wrap(newBase);
		super.attachBaseContext(context);
	}

}
