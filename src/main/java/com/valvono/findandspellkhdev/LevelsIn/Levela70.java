/*
 * Runs one puzzle level in which three draggable text cells are dropped into eight compass-named
 * layouts, and four images are tapped in a counted sequence. Each drop rewrites the dropped cell's
 * group flags and calls refreshResult, which changes the readouts when all three cells sit on one
 * group's spots. The tap sequence, or spending a stored hammer, calls lockLevel. lockLevel
 * disables the controls, saves progress to the default shared preferences and starts
 * CompletionTimer, whose dialog leads on to Levela71 or back to MainActivity. Hints, the hammer
 * refill and the video link are tied to rewarded or interstitial ads requested in onCreate.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.activity.e_2;

import app.ads.ButtonTextWriter;
import app.ads.EpsilonInterstitialLoader;
import app.ads.FadeAnimationHelper;
import app.ads.AdLoadNullCallback4;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.UiLogHelper;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewarded.RewardItem;

public class Levela70 extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three draggable cells; their ids text1, text2 and text3 decide which flag triple a drop
     * rewrites.
     */
    public TextView cellText1, cellText2, cellText3;
    /**
     * Drop targets are LinearLayouts so the drop handler can count their children and add the
     * dragged cell to them.
     */
    public LinearLayout northLayout, northWestLayout, northEastLayout;
    public LinearLayout westLayout, eastLayout;
    public LinearLayout southWestLayout, southEastLayout, southLayout;
    /**
     * Placement flags, each 0 or 1: the letter is the group and the digit the cell, so slotA2 = 1
     * means text2 sits on a group-A spot. refreshResult adds each group's three flags into
     * slotSumA/B/C, so a sum of 3 means every cell is placed for that group.
     */
    public int slotA1 = 0, slotA2 = 0, slotA3 = 0, slotB1 = 0, slotB2 = 0, slotB3 = 0, slotC1 = 0, slotC2 = 0, slotC3 = 0, slotSumA = 0, slotSumB = 0, slotSumC = 0;
    /**
     * Tap progress on pressImage1 to pressImage4 for the lock sequence; hammerCount mirrors the
     * "skp" preference and is what lockLevel writes back.
     */
    public int pressCount1 = 0, pressCount2 = 0, pressCount3 = 0, pressCount4 = 0 , hammerCount  ;
    public ImageView fingerImage1, fingerImage3;
    public TextView fingerText2, fingerText4;
    public ImageView pressImage1, pressImage2, pressImage3, pressImage4;
    public LinearLayout qflLayout;
    public Button menuButton, hintButton1, hintButton2, youtubeButton ,hammerButton;
    public TextView hintText, levelTitle;
    public CompletionTimer completionTimer;
    public SoundPool soundPool;
    /**
     * Ids returned by soundPool.load in onCreate and passed to play.
     */
    public int keySoundId, metalSoundId, qflSoundId, wodaSoundId ,scanSoundId;
    /**
     * Re-read from the "dang" preference, default true, right before each sound, so a change made
     * elsewhere applies on the next tap.
     */
    public Boolean soundOn;
    /**
     * Both fields point at the same default preferences; soundPrefs is read for "dang" and
     * settingPrefs for "activity_setting".
     */
    public SharedPreferences soundPrefs;
    public SharedPreferences settingPrefs;
    public Vibrator vibrator;
    /**
     * Never assigned in this class; the loaders in onCreate receive the activity, and each show
     * call checks for null first.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    /**
     * edFsValue is what CompletionTimer stores under "edFs70": 0 after the tap sequence, 1 after a
     * hammer skip. skipFlag starts at 0 and only the hammer button sets it to 1.
     */
    public int edFsValue = 0,skipFlag ;
    /**
     * Shared by every dialog here; each new dialog replaces the reference, so a dismiss call
     * targets the most recently created one.
     */
    public Dialog dialog;
    public SharedPreferences prefs;
    /**
     * Loaded from "ggg70"; it stays 0 until lockLevel first runs, which lets lockLevel write
     * "fthw" only on the first completion.
     */
    public int levelDone = 0;
    public int levelNumber;
    /**
     * Opened with ACTION_VIEW by the video button.
     */
    public String videoUrl = "https://youtu.be/aGnOz3Hjn-0";


    /**
     * Wraps the base context with LocaleWrapper before the activity attaches it, so this screen's
     * strings and resources resolve through the wrapped context.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every findViewById below searches this layout, so setContentView has to run first or the
        // lookups return null.
        setContentView(R.layout.lev70);

        northLayout = findViewById(R.id.north);
        northWestLayout = findViewById(R.id.northwest);
        northEastLayout = findViewById(R.id.northeast);
        westLayout = findViewById(R.id.west);
        eastLayout = findViewById(R.id.east);
        southLayout = findViewById(R.id.south);
        southEastLayout = findViewById(R.id.southeast);
        southWestLayout = findViewById(R.id.southwest);

        fingerImage1 = findViewById(R.id.fingertext1);
        fingerImage3 = findViewById(R.id.fingertext3);
        fingerText2 = findViewById(R.id.fingertext2);
        fingerText4 = findViewById(R.id.fingertext4);

        cellText1 = findViewById(R.id.text1);
        cellText2 = findViewById(R.id.text2);
        cellText3 = findViewById(R.id.text3);

        // Only the three cells start drags; all eight layouts share one drop listener, which tells
        // the targets apart by reference.
        cellText1.setOnTouchListener(dragTouchListener);
        cellText2.setOnTouchListener(dragTouchListener);
        cellText3.setOnTouchListener(dragTouchListener);

        northLayout.setOnDragListener(dragListener);
        northWestLayout.setOnDragListener(dragListener);
        northEastLayout.setOnDragListener(dragListener);
        westLayout.setOnDragListener(dragListener);
        eastLayout.setOnDragListener(dragListener);
        southLayout.setOnDragListener(dragListener);
        southEastLayout.setOnDragListener(dragListener);
        southWestLayout.setOnDragListener(dragListener);


        pressImage1 = findViewById(R.id.pres1);
        pressImage2 = findViewById(R.id.pres2);
        pressImage3 = findViewById(R.id.pres3);
        pressImage4 = findViewById(R.id.pres4);

        // The activity itself handles these four taps in onClick, which runs the counted lock
        // sequence.
        pressImage1.setOnClickListener(this);
        pressImage2.setOnClickListener(this);
        pressImage3.setOnClickListener(this);
        pressImage4.setOnClickListener(this);

        hintButton1 = findViewById(R.id.hint1);
        hintButton2 = findViewById(R.id.hint22);
        qflLayout = findViewById(R.id.qflaka);

        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        // The video button stays disabled until the second hint's rewarded ad pays out.
        youtubeButton.setEnabled(false);

        menuButton = findViewById(R.id.hint);
        hintText.setVisibility(View.INVISIBLE);
        // Resource id 0 clears the images, which is the same idle state that refreshResult
        // restores when no group is complete.
        fingerImage1.setImageResource(0);
        fingerImage3.setImageResource(0);

        // Initializes the Mobile Ads SDK before the ad requests below are built.
        MobileAds.initialize(Levela70.this, new NoOpCallback1());
        // Load ads
        AdRequest.Builder rewardPreloadBuilder = new AdRequest.Builder();
        AdRequest rewardPreloadRequest = rewardPreloadBuilder.build();
        // Requests the rewarded ad shared by the hammer refill and the second hint; the callback
        // object receives this activity.
        RewardedAd.load(Levela70.this, getString(R.string.reward_hammer),
                rewardPreloadRequest, new AdLoadNullCallback4(this) );

        AdRequest.Builder inter = new AdRequest.Builder();
        AdRequest InterRequest = inter.build();
        // Requests the interstitial that is shown after the first hint, the video button and the
        // next-level button.
        InterstitialAd.load(Levela70.this, getString(R.string.InterID), InterRequest, new EpsilonInterstitialLoader(this));

        //Ads
        BaseAdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        mAdView.loadAd(builder.build());
        //end Ads

        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 1 here means the level was finished on an earlier visit.
        levelDone = PreferenceManager.getDefaultSharedPreferences(this).getInt("ggg70", 0);
        levelTitle.setText(R.string.le70);
        // Created once but started only by lockLevel; onDestroy cancels it so its onFinish does
        // not run after the activity is gone.
        completionTimer = new CompletionTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build());
        keySoundId = soundPool.load(this, R.raw.key_sound, 1);
        qflSoundId = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        wodaSoundId = soundPool.load(this, R.raw.woda, 1);
        metalSoundId = soundPool.load(this, R.raw.metal_s, 1);
        scanSoundId = soundPool.load(this, R.raw.scan, 1);

        // Hammer stock kept across levels under "skp", default 0; the button text is built from
        // it.
        hammerCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);

        //menu button
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Plays the click only when sound is on, then replaces this level with the main
                // menu, because finish removes it from the back stack.
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
//hammer
        hammerButton.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // With a hammer in stock the level is skipped: one hammer is spent, lockLevel saves
            // the lowered count under "skp", and skipFlag is set afterwards. That order works
            // because CompletionTimer's onFinish runs two seconds later on the same thread, so it
            // already sees skipFlag 1 and shows the skip dialog. Example: 2 hammers become 1,
            // shown on the button and saved.
            if (hammerCount >= 1) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                }

                hammerCount = hammerCount - 1;
                 ButtonTextWriter.appendAndSetText(e_2.a(""), hammerCount, hammerButton);
                 lockLevel();
                qflLayout.setBackgroundResource(R.drawable.opened_qf);
                skipFlag = 1;

            }
            else if (hammerCount <= 0) {
                // With no hammers left, the player is offered a rewarded ad; outside taps cannot
                // close the dialog, so its two buttons end it.
                dialog = new Dialog(Levela70.this);
                dialog.setContentView(R.layout.dialog_skip);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);

                dialog.show();
                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The ad is shown 500 ms after the tap; with no rewarded ad the tap does
                        // nothing and the dialog stays open.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela70.this,new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            // The reward replaces the count rather than adding to
                                            // it, so a reward amount of 1 leaves exactly one
                                            // hammer. The editor, already holding the new "skp"
                                            // value, is handed to the helper that refreshes the
                                            // button.
                                            hammerCount = rewardItem.getAmount();
                                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                            editor.putInt("skp", hammerCount);
                                            UiLogHelper.updateCounterButton(e_2.a(""), hammerCount, hammerButton, editor);
                                            dialog.dismiss();
                                            Toast.makeText(Levela70.this.getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }, 500);
                    }

                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });



            }
        }
    });

        //hint 1
        hintButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }
                // The first hint is revealed straight away below, whether or not an ad is ready;
                // the delayed block shows the interstitial only when one is loaded, and sets the
                // same hint state again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela70.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l70a);
                            hintButton1.setVisibility(View.GONE);
                            hintButton1.setEnabled(false);
                            hintButton2.setEnabled(true);
                            hintButton2.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l70a);
                hintButton1.setVisibility(View.GONE);
                hintButton1.setEnabled(false);
                hintButton2.setEnabled(true);
                hintButton2.setVisibility(View.VISIBLE);
            }
        });

        //hint 2
        hintButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The second hint costs a rewarded ad; the reward swaps in the second hint text,
                // makes hintButton2 unclickable and enables the video button.
                dialog = new Dialog(Levela70.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = dialog.findViewById(R.id.bale);
                Button naxer = dialog.findViewById(R.id.naxer);
                dialog.show();

                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                        }

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela70.this,new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem rewardItem) {
                                            hintText.setText(R.string.l70b);
                                            hintButton2.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            int rewardAmount = rewardItem.getAmount();
                                            dialog.dismiss();
                                        }
                                    });
                                }else{
                                    // Without a loaded rewarded ad the dialog stays open and only
                                    // this toast appears.
                                    Toast.makeText(getApplicationContext(), "Loading ad issue", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }, 500);

                    }

                });
                naxer.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        });

        //youtube button
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(wodaSoundId, 1, 1, 0, 0, 1);
                }

                // The interstitial is posted 500 ms later, while the video intent below starts at
                // once without waiting for it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela70.this);

                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");

            }
        });
    }

    /**
     * All three cells share one DragStartListener instance, which keeps no state of its own.
     */
    public View.OnTouchListener dragTouchListener = new DragStartListener();
    public View.OnDragListener dragListener = new View.OnDragListener() {

        // Returning true for ACTION_DRAG_STARTED is what keeps a layout receiving the rest of the
        // drag, including ACTION_DROP; returning false there would leave that layout out.
        public boolean onDrag(View layoutview, DragEvent dragevent) {

            switch (dragevent.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED: {
                    if (dragevent.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    }
                    layoutview.invalidate();
                }
                return true;

                case DragEvent.ACTION_DRAG_ENTERED: {
                    layoutview.invalidate();
                }

                return true;

                case DragEvent.ACTION_DRAG_LOCATION:
                    return true;

                case DragEvent.ACTION_DRAG_EXITED:
                    layoutview.invalidate();
                    return true;

                case DragEvent.ACTION_DROP: {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(metalSoundId, 1, 1, 0, 0, 1);
                    }

                    ClipData.Item item = dragevent.getClipData().getItemAt(0);
                    layoutview.invalidate();

                    // The dragged cell comes back as the local state; its parent is read before
                    // any move, so owner is still the layout the cell came from.
                    View view = (View) dragevent.getLocalState();
                    ViewGroup owner = (ViewGroup) view.getParent();
                    LinearLayout container = (LinearLayout) layoutview;
                    int ChildCount = container.getChildCount();

                    // Worked cases: an empty target (count 0) takes the cell and shows it again. A
                    // target holding another cell (count 1, different owner) returns at the check
                    // below, without moving the cell or changing flags. Dropping a cell back on
                    // its own layout (count 1, owner equals container) falls through and rewrites
                    // that cell's flags.
                    if (ChildCount == 0) {
                        owner.removeView(view);
                        container.addView(view);
                        view.setVisibility(View.VISIBLE);
                    }
                    if (ChildCount > 1) {
                        owner.cancelDragAndDrop();
                    }
                    // When the cell moved, ChildCount still holds the pre-move 0, so scoring
                    // continues even though owner now differs from container.
                    if (ChildCount != 0 && owner != container) {
                        return true;
                    }

                    // Placement table: text1 in southEast gives A, in southWest gives B, and in
                    // west gives C. text2 in north gives both A and C, and in northWest gives B.
                    // text3 in southWest gives A, in east gives B, and in south gives C. Any other
                    // target clears that cell's flags. Every drop that places the cell rewrites all
                    // three of its flags, so an earlier placement never lingers.
                    if (view.getId() == R.id.text1 & layoutview == southEastLayout) {
                        slotA1 = 1;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == southWestLayout) {
                        slotA1 = 0;
                        slotB1 = 1;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == westLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 1;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == southLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == northLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == eastLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == northEastLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text1 & layoutview == northWestLayout) {
                        slotA1 = 0;
                        slotB1 = 0;
                        slotC1 = 0;
                        refreshResult();
                    }

                    if (view.getId() == R.id.text2 & layoutview == southEastLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == southWestLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == westLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == southLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    // text2 is the one cell that counts for two groups: moving it from north to
                    // northWest lowers slotSumA and slotSumC by one each and raises slotSumB by
                    // one.
                    if (view.getId() == R.id.text2 & layoutview == northLayout) {
                        slotA2 = 1;
                        slotB2 = 0;
                        slotC2 = 1;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == eastLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == northEastLayout) {
                        slotA2 = 0;
                        slotB2 = 0;
                        slotC2 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text2 & layoutview == northWestLayout) {
                        slotA2 = 0;
                        slotB2 = 1;
                        slotC2 = 0;
                        refreshResult();
                    }

                    if (view.getId() == R.id.text3 & layoutview == southEastLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == southWestLayout) {
                        slotA3 = 1;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == westLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == southLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 1;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == northLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == eastLayout) {
                        slotA3 = 0;
                        slotB3 = 1;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == northEastLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                    if (view.getId() == R.id.text3 & layoutview == northWestLayout) {
                        slotA3 = 0;
                        slotB3 = 0;
                        slotC3 = 0;
                        refreshResult();
                    }
                }

                // Every drop is reported as handled, including the early return above.
                return true;

                case DragEvent.ACTION_DRAG_ENDED:
                    return true;
                default:
                    break;
            }
            // Actions not listed above fall through to false.
            return false;
        }
    };


    /**
     * Adds up each group's flags and shows that group's readout when its sum is 3. Groups A, B and
     * C need text1 in three different layouts, so at most one sum can be 3 at a time. The
     * exclusive blocks further down therefore repeat the result of the first three, and the last
     * block resets both readouts when no group is complete. Example: text1 southEast, text2 north
     * and text3 southWest give A = 3, B = 0, C = 1, which shows the images with "= 100" and "=
     * 10".
     */
    public void refreshResult() {

        slotSumA = slotA1 + slotA2 + slotA3;
        slotSumB = slotB1 + slotB2 + slotB3;
        slotSumC = slotC1 + slotC2 + slotC3;

        if (slotSumA == 3) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(scanSoundId, 1, 1, 0, 0, 1);
            }

            fingerImage1.setImageResource(R.drawable.sad);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("= 100");
            fingerImage3.setImageResource(R.drawable.da);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("= 10");
        }
        // Group B needs text1 southWest, text2 northWest and text3 east.
        if (slotSumB == 3) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(scanSoundId, 1, 1, 0, 0, 1);
            }
            fingerImage1.setImageResource(R.drawable.hazar);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("= 1000");
            fingerImage3.setImageResource(R.drawable.yak);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("= 1");
        }
        // Group C needs text1 west, text2 north and text3 south; it clears both images and shows
        // bare numbers.
        if (slotSumC == 3) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(scanSoundId, 1, 1, 0, 0, 1);
            }
            fingerImage1.setImageResource(0);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("37");
            fingerImage3.setImageResource(0);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("24");
        }

        if (slotSumA == 3 && slotSumC != 3 && slotSumB != 3) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(scanSoundId, 1, 1, 0, 0, 1);
            }
            fingerImage1.setImageResource(R.drawable.sad);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("= 100");
            fingerImage3.setImageResource(R.drawable.da);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("= 10");
        }

        if (slotSumB == 3 && slotSumA != 3 && slotSumC != 3) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(scanSoundId, 1, 1, 0, 0, 1);
            }
            fingerImage1.setImageResource(R.drawable.hazar);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("= 1000");
            fingerImage3.setImageResource(R.drawable.yak);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("= 1");
        }

        if (slotSumC == 3 && slotSumA != 3 && slotSumB != 3) {
            fingerImage1.setImageResource(0);
            fingerText2.setTextColor(Color.parseColor("#211FEC"));
            fingerText2.setText("37");
            fingerImage3.setImageResource(0);
            fingerText4.setTextColor(Color.parseColor("#211FEC"));
            fingerText4.setText("24");
        }


        // No group complete: the images are cleared and both readouts go back to their idle text
        // and colour, so moving a cell off a solved arrangement undoes its display.
        if (slotSumA != 3 && slotSumB != 3 && slotSumC != 3) {
            fingerImage1.setImageResource(0);
            fingerText2.setTextColor(Color.parseColor("#4FFFFFFF"));
            fingerText4.setTextColor(Color.parseColor("#4FFFFFFF"));
            fingerText2.setText("8888");
            fingerImage3.setImageResource(0);
            fingerText4.setText("8888");
        }
    }

    // The lock opens after pressing the four images 3, 7, 2 and 4 times in order
    public void onClick(View view) {
        // The key sound plays on every tap, including taps that do not advance the sequence.
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(keySoundId, 1, 1, 0, 0, 1);
        }

        // Tapping the first image resets all later counters and counts up to a cap of 3, so extra
        // taps here never spoil the start.
        if (view == pressImage1) {
            pressCount2 = 0;
            pressCount3 = 0;
            pressCount4 = 0;
            pressCount1++;
            if (pressCount1 > 3) {
                pressCount1 = 3;
            }
        }

        // Taps on the second image count only after three first-image taps; an eighth tap takes
        // the count to 8, which wipes counts 1 and 2 and forces a restart from the first image.
        if (view == pressImage2) {
            pressCount3 = 0;
            pressCount4 = 0;
            if (pressCount1 == 3) {
                pressCount2++;
            }
            if (pressCount2 > 7) {
                pressCount2 = 0;
                pressCount1 = 0;
            }
        }

        // The third image counts only once the second count is exactly 7; a third tap here resets
        // counts 1 to 3. pressCount4 is not reset here, but it cannot grow unless pressCount3 is
        // 2.
        if (view == pressImage3) {
            if (pressCount2 == 7) {
                pressCount3++;
            }
            if (pressCount3 > 2) {
                pressCount3 = 0;
                pressCount2 = 0;
                pressCount1 = 0;
            }
        }

        // Full run: 3, 7, 2 and then 4 taps bring pressCount4 to 4 and open the lock; a fifth tap
        // makes it 5, so the unlock block runs once.
        if (view == pressImage4) {
            if (pressCount3 == 2) {
                pressCount4++;
            }
            if (pressCount4 == 4) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(qflSoundId, 1, 1, 0, 0, 1);
                }
                // Vibration is opt-in: it happens only when "activity_setting" is true, and it is
                // off by default.
                if (PrefsHelper.getBoolean(settingPrefs, "activity_setting", false)) {
                    vibrator.vibrate(400);
                }

                // Fades the opened lock in from fully transparent to fully opaque, with the timing
                // set by FadeAnimationHelper.
                AlphaAnimation an1 = new AlphaAnimation(0.0f, 1.0f);
                FadeAnimationHelper.applyFadeTiming(an1, 1500L);

                qflLayout.setBackgroundResource(R.drawable.opened_qf);
                qflLayout.startAnimation(an1);
                lockLevel();
            }
        }
    }

    /**
     * Left empty so the back key does nothing; the menu button and the completion dialog are the
     * ways out of this level.
     */
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending completion dialog, then frees the loaded sounds; soundPool is nulled
        // after release so it is not released twice.
        completionTimer.cancel();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }


    /**
     * Ends the level from either path, the tap sequence or the hammer: it makes the controls
     * unclickable, records progress, saves the hammer count and starts the CompletionTimer.
     */
    public void lockLevel() {

        menuButton.setClickable(false);
        hintButton1.setClickable(false);
        hintButton2.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        cellText1.setClickable(false);
        cellText2.setClickable(false);
        cellText3.setClickable(false);

        northLayout.setClickable(false);
        northWestLayout.setClickable(false);
        northEastLayout.setClickable(false);
        westLayout.setClickable(false);
        eastLayout.setClickable(false);
        southLayout.setClickable(false);
        southEastLayout.setClickable(false);
        southWestLayout.setClickable(false);

        pressImage1.setClickable(false);
        pressImage2.setClickable(false);
        pressImage3.setClickable(false);
        pressImage4.setClickable(false);
        // "fthw" is set to 70 only when this level had never been completed before.
        if (levelDone == 0) {
            levelNumber = 70;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", levelNumber);
            editor.apply();

        }
        // Stored so the next visit loads levelDone as 1 and skips the "fthw" write.
        levelDone = 1;
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        ed.putInt("ggg70", levelDone);
        ed.apply();

        // Persists a hammer spent by the hammer handler; on the tap path it writes back the
        // unchanged count.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putInt("skp", hammerCount);
        editor.apply();
        completionTimer.start();

    }
  /**
   * Counts down 2000 ms with 1000 ms ticks that do nothing, so only onFinish matters. As an inner
   * class it reads skipFlag and the ad fields, and replaces the shared dialog field.
   */
  public class CompletionTimer extends CountDownTimer {

        public CompletionTimer() {
            super(2000, 1000);
        }

        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // skipFlag picks the dialog: 0 (tap sequence) shows dialog3 and stores edFs70 = 0,
            // while 1 (hammer) shows dialog_levelskip and stores edFs70 = 1.
            dialog = new Dialog(Levela70.this);

            if (skipFlag == 0) {
                dialog.setContentView(R.layout.dialog3);
                edFsValue = 0;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs70", edFsValue);
                editor.apply();
            }
            if (skipFlag == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                edFsValue = 1;
                prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("edFs70", edFsValue);
                editor.apply();
            }
            // Neither the back key nor an outside tap closes this dialog, so the player must
            // choose between the next level and the menu.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = dialog.findViewById(R.id.bale);
            Button naxer = dialog.findViewById(R.id.naxer);
            dialog.show();
            bale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The interstitial is posted 500 ms later, while Levela71 is started and this
                    // activity finished at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela70.this);
                            }
                        }
                    }, 500);
                    Intent intent = new Intent(getApplicationContext(), Levela71.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
            naxer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes back to the main menu and finishes this level.
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

}
