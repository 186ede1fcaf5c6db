/*
 * Runs one picture-jigsaw level. After layout, it cuts the image drawn in mainImage into a 3x3
 * grid of knobbed pieces, scatters them along the bottom of layout and lets the player drag them.
 * A piece dropped close enough to its home snaps there and locks. When all nine are locked, or
 * when a hammer is spent, startIntro saves progress to the default SharedPreferences and starts
 * IntroTimer, whose dialog leads to Levela46 or MainActivity. Hint buttons reveal two hint texts
 * and then enable a video button, with interstitial and rewarded ads shown around these steps when
 * loaded.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import util.LocaleWrapper;
import util.PrefsHelper;

import app.ads.FadeAnimationHelper;
import app.ads.AdLoadCallbackK7;
import app.ads.LoadedAdLoaderTwo;
import app.ads.NoOpCallback1;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The pieces list is assigned only inside the runnable posted to mainImage in onCreate, and the
 * touch listener and startIntro both read it from there.
 */
public class Levela45 extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    public ImageView solvedImage;
    public LinearLayout ftrj;
    public int levelNumber;
    /**
     * Loaded from "ggg45" in onCreate and set to 1 by startIntro, so it records whether this level
     * has been finished before.
     */
    public int levelSolvedFlag = 0;
    public TextView levelTitle;
    public ImageView mainImage;
    public Dialog dialog;
    public int clickSoundId;
    public int cellSoundId;
    public int hammerSoundId;
    /**
     * Mirrors skipState when the end dialog is built (0 for dialog3, 1 for dialog_levelskip) and
     * is saved under "edFs45".
     */
    public int dialogType = 0;
    /**
     * Stays 0 when the level is finished by dragging pieces and is set to 1 when a hammer finishes
     * it; IntroTimer.onFinish reads it.
     */
    public int skipState;
    /**
     * Loaded from "skp", lowered by one per hammer use, replaced by the reward amount after a
     * rewarded ad, and written back to "skp" by startIntro and the reward callbacks.
     */
    public int hammerCount;
    /**
     * Re-read from "dang" (default true) before each sound, so a change to that preference applies
     * on the next click.
     */
    public Boolean soundEnabled;
    public SharedPreferences levelPrefs;
    /**
     * ss and ssx are both the default preferences; ss is read for "dang" and ssx for
     * "activity_setting".
     */
    public SharedPreferences ss;
    public SharedPreferences ssx;
    public Button menuButton;
    public Button hint1Button, youtubeButton, hint2Button, hammerButton;
    public RelativeLayout layout;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public TextView hintText;
    public Vibrator vibratType;
    /**
     * Opened through an ACTION_VIEW intent by youtubeButton's handler.
     */
    public String videoUrl = "https://youtube.com/shorts/6Z75uI23e1w";
    /**
     * Created in onCreate with two streams and released in onDestroy.
     */
    public SoundPool sped;

    /**
     * Disabling every button and image and removing the piece touch listeners blocks all input
     * during the two seconds before the end dialog appears, so the level cannot be finished twice
     * or left half-saved.
     */
    public final void startIntro() {
        menuButton.setClickable(false);
        hint1Button.setClickable(false);
        hint2Button.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        mainImage.setClickable(false);
        solvedImage.setClickable(false);
        for (PieceView piece : pieces) {
            piece.setOnTouchListener(null);
        }

        // levelSolvedFlag still holds the value read from "ggg45" here, so "fthw" gets 45 only the
        // first time this level is finished; a replay leaves "fthw" unchanged.
        if (levelSolvedFlag == 0) {
            levelNumber = 45;
            SharedPreferences pref1 =
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor ediot1 = pref1.edit();
            ediot1.putInt("fthw", levelNumber);
            ediot1.apply();
        }
        levelSolvedFlag = 1;
        SharedPreferences pref1 =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor econ = pref1.edit();
        econ.putInt("ggg45", levelSolvedFlag);
        econ.apply();


        SharedPreferences pref4 =
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor ecin = pref4.edit();
        // The hammer handler only lowers the field, so this write is what makes a spent hammer
        // persist.
        ecin.putInt("skp", hammerCount);
        ecin.apply();


        // onFinish fires after 2000 ms and builds the end dialog.
        introTimer.start();
    }

    /** Called when the activity is first created. */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev45);

        hammerButton = (Button) findViewById(R.id.hammer);
        hint1Button = (Button) findViewById(R.id.hint1);
        hint2Button = (Button) findViewById(R.id.hint22);
        levelTitle = (TextView) findViewById(R.id.level_title2);
        hintText = (TextView) findViewById(R.id.hintText);
        layout = (RelativeLayout) findViewById(R.id.layout);
        ftrj = (LinearLayout) findViewById(R.id.qflaka);
        youtubeButton = (Button) findViewById(R.id.youtube);
        // Stays disabled until hint2Button's handler enables it.
        youtubeButton.setEnabled(false);
        menuButton = (Button) findViewById(R.id.hint);
        // we needed drawable for cutting pieces.
        mainImage = (ImageView) findViewById(R.id.imageView);
        solvedImage = (ImageView) findViewById(R.id.imageView2);

        // rewardedAd and interstitialAd are null-checked before every show below, so an ad that is
        // not loaded is skipped or logged.
        MobileAds.initialize(this, new NoOpCallback1());
        AdRequest adReq = new AdRequest.Builder().build();
        RewardedAd.load(
                this, getString(R.string.reward_hammer), adReq, new AdLoadCallbackK7(this));

        AdRequest adReqw = new AdRequest.Builder().build();
        InterstitialAd.load(
                this, getString(R.string.InterID), adReqw, new LoadedAdLoaderTwo(this));

        // Posting defers the cutting until mainImage has been laid out, so getWidth, getHeight and
        // getImageMatrix report real values instead of zeros.
        mainImage.post(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = (ImageView) findViewById(R.id.imageView);
                @SuppressWarnings("unchecked")
                ArrayList<PieceView> pieces = new ArrayList<PieceView>(9);
                // The cast requires the image's drawable to be a BitmapDrawable.
                Bitmap mainSrcBmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

                // position and size of the drawn image inside the view
                int[] xy = new int[4];
                if (imageView != null) {
                    if (imageView.getDrawable() != null) {
                        float[] matrix = new float[9];
                        imageView.getImageMatrix().getValues(matrix);
                        float scaleX = matrix[Matrix.MSCALE_X];
                        float scaleY = matrix[Matrix.MSCALE_Y];
                        final Drawable d = imageView.getDrawable();
                        final int origW = d.getIntrinsicWidth();
                        final int origH = d.getIntrinsicHeight();
                        // Example: a 600x600 drawable at scale 1.5 is drawn 900x900; in a 1000x800
                        // view that gives left = 50 and top = -50.
                        int actW = Math.round(origW * scaleX);
                        int actH = Math.round(origH * scaleY);
                        xy[2] = actW;
                        xy[3] = actH;
                        int imgViewW = imageView.getWidth();
                        int imgViewH = imageView.getHeight();
                        int top = (int) (imgViewH - actH) / 2;
                        int left = (int) (imgViewW - actW) / 2;
                        xy[0] = left;
                        xy[1] = top;
                    }
                }
                int widthh = xy[0];
                int heightt = xy[1];
                int widthhttt = xy[2];
                int heighttgh = xy[3];
                // A negative offset means the drawn image overflows the view on that axis, so
                // twice the overflow is removed to keep only the visible part. Continuing the
                // example, the height becomes 900 - 2*50 = 800 and the width stays 900.
                widthhttt = widthhttt - Math.abs(Math.min(widthh, 0)) * 2;
                heighttgh = heighttgh - Math.abs(Math.min(heightt, 0)) * 2;
                // The source is first scaled to its drawn size so piece pixels match screen
                // pixels.
                Bitmap src = Bitmap.createScaledBitmap(mainSrcBmp, xy[2], xy[3],
                        true);

                // The crop starts at the overflow amount on each axis; in the example that is (0,
                // 50) with size 900x800, which is exactly what the view shows.
                mainSrcBmp = Bitmap.createBitmap(src, Math.abs(Math.min(widthh, 0)),
                        Math.abs(Math.min(heightt, 0)), widthhttt, heighttgh);

                // Integer division drops the remainder: 800 / 3 = 266 leaves 2 bottom rows of
                // pixels unused.
                int pieceWidth = mainSrcBmp.getWidth() / 3;
                int pieceHeight = mainSrcBmp.getHeight() / 3;

                // create each bitmap piece and add it to resulting layout
                for (int i = 0; i < 3; i++) {

                    for (int j = 0; j < 3; j++) {
                        int x = j * pieceWidth;
                        int y = i * pieceHeight;
                        // this bitmap will hold our final puzzle piece image
                        Bitmap puzzlePiece;
                        int pieceWidth2 = pieceWidth;
                        int pieceHeight2 = pieceHeight;
                        int m2 = 0;
                        int m3 = 0;
                        // Pieces past the first column reach left by a quarter width, and pieces
                        // past the first row reach up by a third height, to hold the knobs that
                        // stick into the neighbouring cell. Example with 300x266 cells at j = 1, i
                        // = 1: x = 300 - 75 = 225, y = 266 - 88 = 178, and the piece is 375x354.
                        if (j > 0) {
                            m2 = (int) (pieceWidth2 / 4);
                            x = x - m2;
                        }
                        if (i > 0) {
                            m3 = (int) (pieceHeight2 / 3);
                            y = y - m3;
                        }
                        // The extensions reach only left and up, and the last column ends at 600 -
                        // 75 + 375 = 900 in the example, so the region never leaves the cropped
                        // bitmap.
                        puzzlePiece = Bitmap.createBitmap(mainSrcBmp, x, y,
                                pieceWidth2 + m2, pieceHeight2 + m3);

                        // this piece will help us store our puzzle image
                        // piece
                        PieceView piece = new PieceView(getApplicationContext());
                        piece.setImageBitmap(puzzlePiece);
                        // The home position is in the parent's coordinates: the offset inside the
                        // cropped bitmap plus the drawn image's offset and the main image's
                        // position. Drops are compared to it
                        // as margins, so this lines up only while the main image sits directly in
                        // the layout the pieces are added to.
                        piece.homeX = (x + Math.max(widthh, 0) + (mainImage.getLeft()));
                        piece.homeY = (y + Math.max(heightt, 0) + (mainImage.getTop()));
                        // These sizes are used to place the piece at the bottom of the layout; the
                        // touch listener computes its snap distance from the view's own size.
                        piece.pieceWidth = pieceWidth2 + m2;
                        piece.pieceHeight = pieceHeight2 + m3;


                        int w = pieceWidth2 + m2;
                        int h = pieceHeight2 + m3;
                        // A new transparent bitmap of the same size receives the shaped piece.
                        Bitmap bitmap = Bitmap.createBitmap(w, h,
                                Bitmap.Config.ARGB_8888);
                        // Knob depth comes from the shorter side. A top knob stays inside its
                        // strip because tabSize is at most pieceHeight/4, less than pieceHeight/3.
                        // A left knob reaches x = tabWidth - tabSize, which stays at or above 0
                        // because tabSize is at most pieceWidth/4.
                        int tabSize = (int) (Math.min(pieceWidth, pieceHeight) / 4);

                        // The cell proper starts at (tabWidth, tabHeight) inside the piece bitmap.
                        // The strips to its left and above stay transparent except where a knob is
                        // drawn into them.
                        final int tabWidth = m2;
                        final int tabHeight = m3;

                        Bitmap temp_bitmap = puzzlePiece;
                        Bitmap result = bitmap;

                        Canvas canvas = new Canvas(result);
                        // outline of the piece, with tabs on the inner edges
                        Path path = new Path();
                        // The outline runs clockwise: top edge, right edge, bottom edge, then left
                        // edge back to the start.
                        path.moveTo(tabWidth, tabHeight);

                        // The first row has a flat top. Other rows bulge tabSize upward between
                        // 1/3 and 2/3 of the cell width. In the example, (375 - 75) / 3 = 100
                        // gives a knob from x = 175 to x = 275, with control points at y = 88 - 66
                        // = 22.
                        if ((i == 0)) {
                            path.lineTo(temp_bitmap.getWidth(), tabHeight);
                        } else {
                            path.lineTo(tabWidth
                                    + (int) (((temp_bitmap.getWidth() - tabWidth) / 3)), tabHeight);

                            path.cubicTo(
                                    tabWidth + (int) (((temp_bitmap.getWidth() - tabWidth) / 6)),
                                    tabHeight - tabSize,
                                    tabWidth + (int) (((temp_bitmap.getWidth() - tabWidth) / 6 * 5)),
                                    tabHeight - tabSize,
                                    (int) (tabWidth + ((temp_bitmap.getWidth() - tabWidth) / 3 * 2)),
                                    tabHeight);

                            path.lineTo(temp_bitmap.getWidth(), tabHeight);
                        }
                        // The last column has a flat right edge. Others get a notch pushed tabSize
                        // inward over the same vertical thirds that the next column's left knob
                        // uses, so the socket and knob line up.
                        if ((j == 2)) {
                            path.lineTo(temp_bitmap.getWidth(),
                                    temp_bitmap.getHeight());
                        } else {
                            path.lineTo(temp_bitmap.getWidth(),
                                    tabHeight
                                            + (int) (((temp_bitmap.getHeight() - tabHeight) / 3)));
                            path.cubicTo(
                                    temp_bitmap.getWidth() - tabSize,
                                    (int) (tabHeight + (((temp_bitmap.getHeight() - tabHeight) / 6))),
                                    temp_bitmap.getWidth() - tabSize,
                                    (int) (tabHeight + (((temp_bitmap.getHeight() - tabHeight) / 6 * 5))),
                                    temp_bitmap.getWidth(),
                                    (int) (tabHeight + (((temp_bitmap.getHeight() - tabHeight) / 3 * 2))));
                            path.lineTo(temp_bitmap.getWidth(),
                                    temp_bitmap.getHeight());
                        }

                        // The last row has a flat bottom. Others get an inward notch of depth
                        // tabSize, drawn right to left over the same horizontal thirds as the top
                        // knob of the piece below in the same column.
                        if (i == 2) {
                            path.lineTo(tabWidth, temp_bitmap.getHeight());
                        } else {
                            path.lineTo(
                                    tabWidth
                                            + (int) (((temp_bitmap.getWidth() - tabWidth) / 3 * 2)),
                                    temp_bitmap.getHeight());
                            path.cubicTo(
                                    tabWidth + (int) (((temp_bitmap.getWidth() - tabWidth) / 6 * 5)),
                                    temp_bitmap.getHeight() - tabSize,
                                    tabWidth + (int) (((temp_bitmap.getWidth() - tabWidth) / 6)),
                                    temp_bitmap.getHeight() - tabSize, tabWidth
                                            + (int) (((temp_bitmap.getWidth() - tabWidth) / 3)),
                                    temp_bitmap.getHeight());

                            path.lineTo(tabWidth, temp_bitmap.getHeight());
                        }

                        // The first column has a straight left edge. Others get a knob reaching
                        // tabSize into the left strip, drawn bottom to top.
                        if ((j == 0)) {
                            path.close();
                        } else {
                            path.lineTo(tabWidth,
                                    tabHeight
                                            + (int) (((temp_bitmap.getHeight() - tabHeight) / 3 * 2)));
                            path.cubicTo(
                                    tabWidth - tabSize,
                                    tabHeight
                                            + (int) (((temp_bitmap.getHeight() - tabHeight) / 6 * 5)),
                                    tabWidth - tabSize,
                                    (tabHeight + (int) (((temp_bitmap.getHeight() - tabHeight) / 6))),
                                    tabWidth,
                                    (tabHeight + (int) (((temp_bitmap.getHeight() - tabHeight) / 3))));
                            path.close();

                        }

                        // The path is filled opaque first. SRC_IN then keeps the piece's pixels
                        // only where that fill is, so everything outside the outline stays
                        // transparent.
                        Paint paintt = new Paint();
                        paintt.setColor(0xFF000000);
                        paintt.setStyle(Paint.Style.FILL);

                        canvas.drawPath(path, paintt);
                        paintt.setXfermode(new PorterDuffXfermode(
                                PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(temp_bitmap, 0, 0, paintt);

                        // build the inside shadow
                        Paint b = new Paint();
                        b.setColor(0x80FFFFFF);
                        b.setStyle(Paint.Style.STROKE);
                        b.setStrokeWidth(8);
                        canvas.drawPath(path, b);
                        Paint dd = new Paint();
                        dd.setColor(0x80000000);
                        dd.setStyle(Paint.Style.STROKE);
                        dd.setStrokeWidth(3);
                        canvas.drawPath(path, dd);

                        // This replaces the unshaped rectangle set earlier with the cut-out piece.
                        piece.setImageBitmap(bitmap);

                        // save the piece in our piece list, so we can
                        // manipulate it
                        pieces.add(piece);
                    }

                }

                // The list is published only after all nine pieces are built.
                Levela45.this.pieces = pieces;
                // wait for layout to be inflated in order to get width &
                // height, so we can shuffle pieces
                PieceTouchListener onTouchListener = new PieceTouchListener();
                // Shuffling changes the order in which pieces are added, and so which piece is
                // drawn on top of which.
                Collections.shuffle(Levela45.this.pieces);
                for (PieceView piece : Levela45.this.pieces) {
                    piece.setOnTouchListener(onTouchListener);
                    Levela45.this.layout.addView(piece);
                    // randomize position, on the bottom of the screen
                    RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) piece
                            .getLayoutParams();
                    // The left margin is random in [0, layout width - piece width), and the top
                    // margin puts the piece's bottom edge on the layout's bottom edge. nextInt
                    // needs a positive bound, so the layout must be wider than the piece.
                    lParams.leftMargin = new Random()
                            .nextInt(Levela45.this.layout.getWidth()
                                    - piece.pieceWidth);
                    lParams.topMargin = Levela45.this.layout.getHeight()
                            - piece.pieceHeight;
                    piece.setLayoutParams(lParams);
                }

            }
        });

        ss = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext());
        ssx = PreferenceManager
                .getDefaultSharedPreferences(getBaseContext());
        vibratType = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences pref =
                PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le45);
        // Read before any startIntro call, so startIntro can tell a first finish from a replay.
        levelSolvedFlag = pref.getInt("ggg45", 0);

        // Created here because startIntro and onDestroy both use it.
        introTimer = new Levela45.IntroTimer();

        // hintText and View.INVISIBLE are passed in along with the sonification usage and content
        // type used for the pool's audio attributes.
        sped = SoundAnimationUtils.createSoundPool(2,
                ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));

        // Only three of the five load ids are kept. hammerSoundId plays on hint2, clickSoundId on
        // a hammer use and on completion, and cellSoundId on menu, hint1 and video clicks.
        hammerSoundId = sped.load(this, R.raw.key_sound, 1);
        clickSoundId = sped.load(this, R.raw.krdnaway_qfl, 1);
        cellSoundId = sped.load(this, R.raw.woda, 1);
        sped.load(this, R.raw.metal_s, 1);
        sped.load(this, R.raw.jk, 1);

        SharedPreferences pref3 =
                PreferenceManager.getDefaultSharedPreferences(Levela45.this);
        // Defaults to 0 hammers when "skp" has never been written.
        hammerCount = pref3.getInt("skp", 0);
        hammerButton.setText("" + hammerCount);

        // Returns to MainActivity and finishes, so this level is rebuilt from scratch on the next
        // visit.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                soundEnabled = ss.getBoolean("dang", true);
                if (soundEnabled) {
                    sped.play(cellSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                Intent i = new Intent(getApplicationContext(),
                        MainActivity.class);
                startActivity(i);

                finish();
            }
        });

        // Setting skipState after startIntro is safe because it is read only when the timer
        // finishes 2000 ms later.
        hammerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (hammerCount >= 1) {

                    soundEnabled = ss.getBoolean(
                            "dang", true);
                    if (soundEnabled) {
                        sped.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    hammerCount = hammerCount - 1;
                    hammerButton.setText("" + hammerCount);
                    startIntro();
                    ftrj.setBackgroundResource(R.drawable.opened_qf);
                    skipState = 1;
                } else if (hammerCount <= 0) {
                    dialog = new Dialog(Levela45.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog
                            .findViewById(R.id.naxer);

                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The runnable runs on the main thread after this handler returns. If
                            // the ad was shown right away, rewardedAd has been set to null by
                            // then, so the delayed show does not fire after an immediate one.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd
                                                .show(Levela45.this, new OnUserEarnedRewardListener() {
                                                    @Override
                                                    public void onUserEarnedReward(
                                                            final RewardItem rewardItem) {

                                                        // The reward amount replaces the count rather than
                                                        // adding to it; since this dialog opens only at zero
                                                        // or fewer hammers, the count becomes the amount.
                                                        hammerCount = rewardItem.getAmount();

                                                        SharedPreferences pref5 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                        SharedPreferences.Editor eco = pref5.edit();

                                                        eco.putInt("skp", hammerCount);

                                                        hammerButton.setText("" + hammerCount);
                                                        eco.apply();

                                                        dialog.dismiss();
                                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }
                                }
                            }, 500);


                            if (rewardedAd != null) {
                                rewardedAd
                                        .show(Levela45.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(
                                                    final RewardItem rewardItem) {

                                                hammerCount = rewardItem.getAmount();
                                                SharedPreferences pref5 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                                                SharedPreferences.Editor eco = pref5.edit();

                                                eco.putInt("skp", hammerCount);
                                                hammerButton.setText("" + hammerCount);
                                                eco.apply();

                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                // Clearing the reference keeps the same ad object from being shown
                                // again.
                                rewardedAd = null;
                            }
                        }
                    });
                    naxer.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                        }
                    });
                }
            }
        });

        // The hint text and the button swap are applied at once. The delayed runnable shows the
        // interstitial if one is loaded and repeats the same changes, which has no further effect.
        // Without an ad it only logs.
        hint1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = ss.getBoolean(
                        "dang", true);
                if (soundEnabled) {
                    sped.play(cellSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela45.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l45a);
                            hint1Button.setVisibility(View.GONE);
                            hint1Button.setEnabled(false);
                            hint2Button.setEnabled(true);
                            hint2Button.setVisibility(View.VISIBLE);
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(R.string.l45a);
                hint1Button.setVisibility(View.GONE);
                hint1Button.setEnabled(false);
                hint2Button.setEnabled(true);
                hint2Button.setVisibility(View.VISIBLE);
            }
        });

        // The second hint disables itself and enables the video button, which was disabled in
        // onCreate.
        hint2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundEnabled = ss.getBoolean(
                        "dang", true);
                if (soundEnabled) {
                    sped.play(hammerSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }

                hintText.setText(R.string.l45b);
                hint2Button.setClickable(false);
                youtubeButton.setEnabled(true);
                youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                Toast.makeText(
                        getApplicationContext(),
                        R.string.dugmay_youtube,
                        Toast.LENGTH_SHORT).show();
            }
        });
        // With an interstitial loaded at click time, the ad and the video open together after 500
        // ms. If the reference became null during that wait, only a log line is written and the
        // video does not open. Without an ad, the video opens at once.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                soundEnabled = ss.getBoolean(
                        "dang", true);
                if (soundEnabled) {
                    sped.play(cellSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                }
                if (interstitialAd != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela45.this);
                            startActivity(new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(videoUrl)));
                            Log.i("Video", "Video Playing....");
                        } else {
                            Log.e("Ad pending", "");
                        }
                    }
                }, 500);
                } else {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(videoUrl)));
                Log.i("Video", "Video Playing....");
                }

            }
        });
    }

    @Override
    public final void attachBaseContext(android.content.Context newBase) {
        // The base context is passed through LocaleWrapper.wrap before the activity uses it for
        // resources.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * The back button does nothing, so the level is left only through the menu button or the end
     * dialog.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from building a dialog after the activity is
        // destroyed.
        introTimer.cancel();
        if (sped != null) {
            sped.release();
        }
        super.onDestroy();
    }

    public IntroTimer introTimer;

    /**
     * Every button has its own listener, so this activity-level handler is never the one doing
     * work.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * homeX and homeY are the layout margins at which the piece sits in place. movable turns false
     * once the piece has snapped there.
     */
    public final class PieceView extends AppCompatImageView {
        public int homeX, homeY, pieceWidth, pieceHeight;
        public boolean movable = true;

        public PieceView(Context context) {
            super(context);
        }

    }

    /**
     * One instance serves all pieces. dX and dY hold the finger-to-margin offset from ACTION_DOWN
     * for the moves that follow.
     */
    public final class PieceTouchListener implements View.OnTouchListener {
        public float dX, dY;
        public Levela45 activity = Levela45.this;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {

            final float X = event.getRawX();
            final float Y = event.getRawY();
            RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            // The snap distance is a tenth of the piece's diagonal: for a 375x354 piece,
            // sqrt(140625 + 125316) is about 515.7, so the threshold is 51.
            int diagonalSqr = (int) (Math.pow(view.getWidth(), 2) + Math
                    .pow(view.getHeight(), 2));
            int threshold = (int) (Math.sqrt(diagonalSqr) / 10d);
            PieceView piece = (PieceView) view;
            // A locked piece still consumes the event, so it cannot be picked up again.
            if (!piece.movable)
                return true;

            switch (event.getAction() & MotionEvent.ACTION_MASK) {

                case MotionEvent.ACTION_DOWN:

                    dX = X - lParams.leftMargin;
                    dY = Y - lParams.topMargin;
                    piece.bringToFront();
                    break;

                case MotionEvent.ACTION_MOVE:

                    lParams.leftMargin = (int) (X - dX);
                    // Negative right and bottom margins keep the piece from being squeezed when it
                    // is dragged toward the layout's right or bottom edge.
                    lParams.rightMargin = -(lParams.leftMargin);
                    lParams.topMargin = (int) (Y - dY);
                    lParams.bottomMargin = -(lParams.topMargin);
                    view.setLayoutParams(lParams);

                    break;

                case MotionEvent.ACTION_UP:

                    // Both axes must be within the threshold. With home (300, 178), a drop at
                    // (340, 200) gives diffs of 40 and 22, so the piece snaps; a drop at (360,
                    // 200) does not.
                    int xDiff = Math.abs(piece.homeX - lParams.leftMargin);
                    int yDiff = Math.abs(piece.homeY - lParams.topMargin);
                    if (xDiff <= threshold && yDiff <= threshold) {
                        lParams.leftMargin = piece.homeX;
                        lParams.topMargin = piece.homeY;
                        piece.setLayoutParams(lParams);
                        piece.movable = false;

                        ViewGroup parent = (ViewGroup) piece.getParent();
                        int count = parent.getChildCount();

                        // Re-adding at index 0 puts the locked piece beneath the other children,
                        // so loose pieces are drawn over it.
                        parent.removeView(piece);
                        parent.addView(piece, 0);

                        if (count == 0)
                            parent.cancelDragAndDrop();

                        // The first pass of the loop sets mainImage's alpha to 0 and swaps its
                        // resource, so after any snap only the pieces show the picture. The loop
                        // stops at the first piece that can still move.
                        boolean isFinished = true;
                        for (PieceView p : activity.pieces) {
                            activity.mainImage.setImageAlpha(0);
                            activity.mainImage
                                    .setImageResource(R.drawable.al_alamat);
                            if (p.movable) {
                                isFinished = false;
                                break;
                            }
                        }
                        // Once all nine pieces are locked, the solved image replaces mainImage. A
                        // sound plays if "dang" is true, a 400 ms vibration runs only if
                        // "activity_setting" is true (default false), and ftrj fades in with 1500L
                        // passed as the fade timing. skipState is still 0 here, so the dialog3
                        // layout follows.
                        if (isFinished) {
                            activity.mainImage.setVisibility(View.INVISIBLE);
                            activity.solvedImage.setVisibility(View.VISIBLE);

                            soundEnabled = ss.getBoolean(
                                    "dang", true);
                            if (soundEnabled) {
                                sped.play(clickSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                            if (PrefsHelper.getBoolean(ssx, "activity_setting", false)) {
                                vibratType.vibrate(400);
                            }

                            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                            FadeAnimationHelper.applyFadeTiming(fade, 1500L);
                            ftrj.setBackgroundResource(R.drawable.opened_qf);
                            ftrj.startAnimation(fade);

                            startIntro();
                        }
                    }

                    break;
            }

            return true;
        }
    }

    public ArrayList<PieceView> pieces;

    /**
     * Counts down 2000 ms with a 1000 ms tick that does nothing. Only onFinish acts, building the
     * end dialog.
     */
    public final class IntroTimer extends CountDownTimer {

        public IntroTimer() {
            super(2000, 1000);
        }

        @Override
        public final void onFinish() {

            dialog = new Dialog(Levela45.this);
            // skipState selects the layout: 0 for dialog3, 1 for dialog_levelskip. The choice is
            // also stored under "edFs45".
            if (skipState == 0) {

                dialog.setContentView(R.layout.dialog3);
                dialogType = 0;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = levelPrefs.edit();
                edit.putInt("edFs45", dialogType);
                edit.apply();
            }
            if (skipState == 1) {
                dialog.setContentView(R.layout.dialog_levelskip);
                dialogType = 1;
                levelPrefs = PreferenceManager
                        .getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor edit = levelPrefs.edit();
                edit.putInt("edFs45", dialogType);
                edit.apply();
            }

            // The dialog cannot be cancelled, so the player must pick one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            // Both layouts are expected to contain buttons with the ids bale and naxer.
            Button suray = (Button) dialog.findViewById(R.id.bale);
            Button nashExit = (Button) dialog
                    .findViewById(R.id.naxer);

            dialog.show();
            suray.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    // With an interstitial loaded, the next level opens 500 ms later right after
                    // the ad is shown. If the reference became null during that wait, nothing
                    // happens and the dialog stays open.
                    if (interstitialAd != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela45.this);
                                Intent i = new Intent(getApplicationContext(),
                                        Levela46.class);
                                startActivity(i);
                                finish();
                                dialog.dismiss();
                            }
                        }
                    }, 500);
                    } else {

                    Intent i = new Intent(getApplicationContext(),
                            Levela46.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();
                    }
                }
            });
            // Returns to MainActivity and finishes this level.
            nashExit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(getApplicationContext(),
                            MainActivity.class);
                    startActivity(i);
                    finish();
                    dialog.dismiss();

                }
            });
        }

        @Override
        public final void onTick(long millisUntilFinished) {

        }

    }

}
