/*
 * Runs one puzzle level. Five dial buttons each cycle through four positions, and when all match
 * the target combination checkSolution plays the opening effects and calls finishLevel. After the
 * first layout pass the picture in puzzleImage is cut into sixteen draggable jigsaw pieces; each
 * snaps to its home spot, and once all are placed solvedImage replaces the picture. Hint, video
 * and hammer buttons share one SoundPool, the default SharedPreferences and the ad references, and
 * a hammer in stock skips the level through the same finishLevel. finishLevel locks every button,
 * stores progress and the hammer count, then starts a two-second LevelTimer whose dialog leads on
 * to Levela69 or back to MainActivity; skipMode, which must be set before the timer ends, picks
 * that dialog's layout.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

import app.ads.AdLoadCallback11;
import app.ads.UiLogHelper;
import app.ads.ButtonTextWriter;
import app.ads.EmptyAdListener01;
import app.ads.FadeAnimationHelper;
import app.ads.InterstitialLoader68;
import app.ads.SoundAnimationUtils;
import app.ads.ViewAudioUtils;

import com.google.android.gms.ads.MobileAds;
import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import util.LocaleWrapper;
import util.PrefsHelper;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Levela68 extends AppCompatActivity implements View.OnClickListener {
    public static final int levelOffset;

    /**
     * Both ad references start null, and every show call checks for null first; the load callbacks
     * created in onCreate are given this activity.
     */
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public Button firstHintButton;
    public Button secondHintButton;
    public Button youtubeButton;
    public Button homeButton;
    public Button hammerButton;
    public LinearLayout frameLayout;
    public Dialog dialog;
    /**
     * Re-read from the "dang" preference, defaulting to true, before each sound plays, so a change
     * in settings applies on the next click.
     */
    public Boolean soundOn;
    public int clickSound;
    public int tickSound;
    public int hammerSound;
    public Vibrator vibrator;
    public SharedPreferences settingPrefs;
    public SharedPreferences soundPrefs;
    public TextView hintText;
    public TextView levelTitle;
    public SharedPreferences levelPrefs;
    public SoundPool soundPool;
    /**
     * Loaded from and saved to the "skp" preference; the hammer button spends one to skip the
     * level, and an earned reward sets it to the reward amount.
     */
    public int hammerCount;
    public int completedLevel;
    /**
     * Written to "edFs68" when the end dialog opens: 0 after a solve, 1 after a hammer skip.
     */
    public int skipFlag = 0;
    /**
     * Mirrors the "ggg68" preference. While it is 0, finishLevel also records 68 under "fthw", so
     * replaying a solved level leaves that key alone.
     */
    public int solvedFlag = 0;
    /**
     * 0 by default; the hammer button sets it to 1, and LevelTimer.onFinish reads it to choose the
     * dialog layout.
     */
    public int skipMode;
    /**
     * Opened through an ACTION_VIEW intent by the YouTube button, which stays disabled until the
     * second hint's reward is earned.
     */
    public String videoUrl = "https://youtu.be/5g583Ni66oo";

    static {
        levelOffset = 0;
    }

    public ImageView puzzleImage;
    public ImageView solvedImage;
    public RelativeLayout boardLayout;
    /**
     * Holds the sixteen cut pieces in shuffled order. It stays null until the post-layout runnable
     * in onCreate assigns it, which happens before any piece is added to the board.
     */
    public ArrayList<PuzzlePiece> pieces;
    public Button spinButton1, spinButton2, spinButton3, spinButton4, spinButton5;
    /**
     * Each holds 0 to 3 and selects the background spin1 to spin4, always the state plus one;
     * onCreate seeds them at 1, 3, 0, 1, 3.
     */
    public int spin1State, spin2State, spin3State, spin4State, spin5State;
    /**
     * Both paints are rebuilt for every piece while cutting and serve only as scratch objects
     * there.
     */
    public Paint fillPaint;
    public Paint strokePaint;

    /**
     * Handles the five dial buttons. Each click plays the tick sound, moves that dial one step
     * forward with wrap-around, swaps its drawable and then tests the combination.
     */
    @Override
    public void onClick(View view) {
        soundOn = soundPrefs.getBoolean("dang", true);
        if (soundOn) {
            soundPool.play(tickSound, 1.f, 1.f, 0, 0, 1.f);
        }
        if (view == spinButton1) {
            spin1State++;
            // Example: a dial at 3 becomes 4, this check resets it to 0, and the next line shows
            // the spin1 drawable.
            if (spin1State > 3) spin1State = 0;
            if (spin1State == 0) spinButton1.setBackgroundResource(R.drawable.spin1);
            if (spin1State == 1) spinButton1.setBackgroundResource(R.drawable.spin2);
            if (spin1State == 2) spinButton1.setBackgroundResource(R.drawable.spin3);
            if (spin1State == 3) spinButton1.setBackgroundResource(R.drawable.spin4);
            checkSolution();
        }
        if (view == spinButton2) {
            spin2State++;
            if (spin2State > 3) spin2State = 0;
            if (spin2State == 0) spinButton2.setBackgroundResource(R.drawable.spin1);
            if (spin2State == 1) spinButton2.setBackgroundResource(R.drawable.spin2);
            if (spin2State == 2) spinButton2.setBackgroundResource(R.drawable.spin3);
            if (spin2State == 3) spinButton2.setBackgroundResource(R.drawable.spin4);
            checkSolution();
        }
        if (view == spinButton3) {
            spin3State++;
            if (spin3State > 3) spin3State = 0;
            if (spin3State == 0) spinButton3.setBackgroundResource(R.drawable.spin1);
            if (spin3State == 1) spinButton3.setBackgroundResource(R.drawable.spin2);
            if (spin3State == 2) spinButton3.setBackgroundResource(R.drawable.spin3);
            if (spin3State == 3) spinButton3.setBackgroundResource(R.drawable.spin4);
            checkSolution();
        }
        if (view == spinButton4) {
            spin4State++;
            if (spin4State > 3) spin4State = 0;
            if (spin4State == 0) spinButton4.setBackgroundResource(R.drawable.spin1);
            if (spin4State == 1) spinButton4.setBackgroundResource(R.drawable.spin2);
            if (spin4State == 2) spinButton4.setBackgroundResource(R.drawable.spin3);
            if (spin4State == 3) spinButton4.setBackgroundResource(R.drawable.spin4);
            checkSolution();
        }
        if (view == spinButton5) {
            spin5State++;
            if (spin5State > 3) spin5State = 0;
            if (spin5State == 0) spinButton5.setBackgroundResource(R.drawable.spin1);
            if (spin5State == 1) spinButton5.setBackgroundResource(R.drawable.spin2);
            if (spin5State == 2) spinButton5.setBackgroundResource(R.drawable.spin3);
            if (spin5State == 3) spinButton5.setBackgroundResource(R.drawable.spin4);
            checkSolution();
        }
    }

    // Opens the lock once all five dials are in the right position.
    public final void checkSolution() {
        // From the starting positions 1, 3, 0, 1, 3, reaching 3, 1, 2, 0, 2 takes at least 2, 2,
        // 2, 3 and 3 clicks, twelve in all, because a dial only ever moves forward.
        if (spin1State == 3 &&
                spin2State == 1 &&
                spin3State == 2 &&
                spin4State == 0 &&
                spin5State == 2) {
            soundOn = soundPrefs.getBoolean("dang", true);
            if (soundOn) {
                soundPool.play(hammerSound, 1.f, 1.f, 0, 0, 1.f);
            }
            // Vibration is opt-in: the "activity_setting" flag defaults to false, unlike the sound
            // flag.
            boolean item = PrefsHelper.getBoolean(settingPrefs, "activity_setting", false);
            if (item) {
                vibrator.vibrate(400);
            }
            // The opened-lock background fades in over 1500 ms. finishLevel runs at once, so the
            // buttons lock while the fade plays and the two-second timer starts alongside it.
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            FadeAnimationHelper.applyFadeTiming(fadeIn, 1500);
            frameLayout.setBackgroundResource(R.drawable.opened_qf);
            frameLayout.startAnimation(fadeIn);
            finishLevel();
        }
    }

    /**
     * An image view that also records the margins where it belongs and its bitmap size, which
     * includes the overlap strip kept for tabs.
     */
    public final class PuzzlePiece extends AppCompatImageView {
        /**
         * Target leftMargin and topMargin on the board, set when the piece is cut and compared on
         * every drop.
         */
        public int originX;
        public int originY;
        
        /**
         * Cleared once the piece snaps home; a locked piece ignores further drags and counts as
         * placed in the completion check.
         */
        public boolean movable;
        /**
         * Full bitmap size including the left and top overlap; used to keep scattered pieces
         * inside the board.
         */
        public int pieceWidth;
        public int pieceHeight;

        public PuzzlePiece(Context context) {
            super(context);
            this.movable = true;
        }

    }

    /**
     * One instance is shared by all pieces. downX and downY hold the grab offset of the current
     * gesture only, and each ACTION_DOWN rewrites them.
     */
    public final class PieceTouchListener implements View.OnTouchListener {
        public Levela68 activity;
        public float downX;
        public float downY;
        public PieceTouchListener() {
            this.activity = Levela68.this;
        }
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            final float x = event.getRawX();
            final float y = event.getRawY();
            // The snap tolerance is a tenth of the piece diagonal. A 60 by 80 piece has a diagonal
            // of 100, so a drop within 10 pixels on both axes snaps.
            double pieceDiagonal = Math.sqrt(Math.pow(view.getWidth(), 2) + Math.pow(view.getHeight(), 2));
            PuzzlePiece piece = (PuzzlePiece) view;
            // Placed pieces still consume the event by returning true, so they stay where they
            // snapped.
            if (!piece.movable) return true;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The gap between the finger and the piece's top-left margin is kept, so the
                    // piece follows the finger rather than jumping its corner under it.
                    downX = x - layoutParams.leftMargin;
                    downY = y - layoutParams.topMargin;
                    // Raising the piece keeps it drawn above the others while it is dragged.
                    piece.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE:
                    layoutParams.leftMargin = (int) (x - downX);
                    layoutParams.rightMargin = (int) -(x - downX);
                    layoutParams.topMargin = (int) (y - downY);
                    layoutParams.bottomMargin = (int) -(y - downY);
                    view.setLayoutParams(layoutParams);
                    break;
                case MotionEvent.ACTION_UP:
                    // Distances are measured in margin space, the same space in which originX and
                    // originY were computed.
                    int offsetX = Math.abs(piece.originX - layoutParams.leftMargin);
                    int offsetY = Math.abs(piece.originY - layoutParams.topMargin);
                    // Snap the piece into place when dropped close enough to its origin
                    if (offsetX <= pieceDiagonal / 10 && offsetY <= pieceDiagonal / 10) {
                        layoutParams.leftMargin = piece.originX;
                        layoutParams.topMargin = piece.originY;
                        piece.setLayoutParams(layoutParams);
                        piece.movable = false;
                        // Re-adding the piece at index 0 draws it first, behind every loose piece,
                        // so it cannot cover one being dragged.
                        ViewGroup viewGroup = (ViewGroup) piece.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeView(piece);
                            viewGroup.addView(piece, 0);
                        }
                      Levela68 theAct = activity;
                        // allFull stays true only if no piece is still movable; the loop stops at
                        // the first loose one it finds.
                        boolean allFull = true;
                        Iterator<PuzzlePiece> it = theAct.pieces.iterator();
                        while (it.hasNext()) {
                            PuzzlePiece next = it.next();
                            // Each visited piece re-applies zero alpha and the background
                            // resource, so after the first snap the original picture no longer
                            // shows beneath the pieces.
                            theAct.puzzleImage.setImageAlpha(0);
                            theAct.puzzleImage.setImageResource(R.drawable.puzzle_bg);
                            if (next.movable) {
                                allFull = false;
                                break;
                            }
                        }
                        // When every piece is placed, the assembled picture gives way to
                        // solvedImage.
                        if (allFull) {
                            theAct.puzzleImage.setVisibility(View.INVISIBLE);
                            theAct.solvedImage.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * Binds views, seeds the dials, requests both ads and schedules the jigsaw cut, then sets up
     * sounds, counters and the button handlers. The timer is created here, before any path can
     * reach finishLevel.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lev68);
        firstHintButton = findViewById(R.id.hint1);
        secondHintButton = findViewById(R.id.hint22);
        frameLayout = findViewById(R.id.qflaka);
        levelTitle = findViewById(R.id.level_title2);
        hintText = findViewById(R.id.hintText);
        youtubeButton = findViewById(R.id.youtube);
        hammerButton = findViewById(R.id.hammer);
        youtubeButton.setEnabled(false);
        homeButton = findViewById(R.id.hint);
        puzzleImage = findViewById(R.id.imageView88);
        solvedImage = findViewById(R.id.imageView44);
        boardLayout = findViewById(R.id.rLayout);
        spinButton1 = findViewById(R.id.btnSp1);
        spinButton2 = findViewById(R.id.btnSp2);
        spinButton3 = findViewById(R.id.btnSp3);
        spinButton4 = findViewById(R.id.btnSp4);
        spinButton5 = findViewById(R.id.btnSp5);
        spinButton1.setOnClickListener(this);
        spinButton2.setOnClickListener(this);
        spinButton3.setOnClickListener(this);
        spinButton4.setOnClickListener(this);
        spinButton5.setOnClickListener(this);
        // These are the starting dial positions. checkSolution compares against 3, 1, 2, 0, 2, so
        // the level never starts solved.
        spin1State = 1;
        spin2State = 3;
        spin3State = 0;
        spin4State = 1;
        spin5State = 3;
        // MobileAds is initialised before the rewarded and interstitial loads, and each load gets
        // its own fresh AdRequest.
        MobileAds.initialize(this, new EmptyAdListener01());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        RewardedAd.load(this, getString(R.string.reward_hammer), adRequest, new AdLoadCallback11(this));
        AdRequest.Builder interstitialRequestBuilder = new AdRequest.Builder();
        AdRequest interstitialRequest = interstitialRequestBuilder.build();
        InterstitialAd.load(this, getString(R.string.InterID), interstitialRequest, new InterstitialLoader68(this));
        // Cuts the image into a 4x4 grid of jigsaw pieces and scatters them along the bottom of the board
        puzzleImage.post(new Runnable() {
            @Override
            public void run() {
                ImageView puzzleImageView = (ImageView) findViewById(R.id.imageView88);
                ArrayList<PuzzlePiece> pieces = new ArrayList<>(16);
                Bitmap bitmap = ((BitmapDrawable) puzzleImageView.getDrawable()).getBitmap();
                // left, top, width and height of the image as drawn inside the view
                int[] imageBounds = new int[4];
                if (puzzleImageView.getDrawable() != null) {
                    float[] matrixValues = new float[9];
                    // Entries 0 and 4 of the 3x3 image matrix are its x and y scale factors.
                    puzzleImageView.getImageMatrix().getValues(matrixValues);
                    float scaleX = matrixValues[0];
                    float scaleY = matrixValues[4];
                    Drawable drawable = puzzleImageView.getDrawable();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    // Example: a 400 by 300 drawable drawn at scale 2 fills 800 by 600. Centred in
                    // a 1000 by 600 view, that gives left 100 and top 0.
                    int scaledWidth = Math.round(intrinsicWidth * scaleX);
                    int scaledHeight = Math.round(intrinsicHeight * scaleY);
                    imageBounds[2] = scaledWidth;
                    imageBounds[3] = scaledHeight;
                    int viewWidth = puzzleImageView.getWidth();
                    int top = (puzzleImageView.getHeight() - scaledHeight) / 2;
                    int left = (viewWidth - scaledWidth) / 2;
                    imageBounds[0] = left;
                    imageBounds[1] = top;
                }
                int x = imageBounds[0];
                int y = imageBounds[1];
                int width = imageBounds[2];
                int height = imageBounds[3];
                PuzzlePiece piece;
                // The crop trims |x| from the left and right and |y| from the top and bottom of
                // the scaled image. With width 800 and x 100, it keeps 600 pixels starting at
                // column 100.
                int croppedWidth = width - 2 * Math.abs(x);
                int pieceHeight = height - 2 * Math.abs(y);
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                Bitmap puzzleHoleBitmap = Bitmap.createBitmap(createScaledBitmap, Math.abs(x), Math.abs(y), croppedWidth, pieceHeight);
                // Each cell is a quarter of the cropped size, so a 600 by 600 crop gives 150 by
                // 150 cells. Integer division leaves any remainder pixels on the right and bottom
                // uncut.
                int puzzleHoleWidth = croppedWidth / 4;
                int puzzleHoleHeight = pieceHeight / 4;
                int originY = 0;
                for (int curY = 0; curY < 4; curY++) {
                    int originX = 0;
                    for (int curX = 0; curX < 4; curX++) {
                        // Pieces past the first column or row also take a strip of the neighbour
                        // to the left (a quarter cell) or above (a third of a cell), which leaves
                        // room for tabs on those sides. With 150-pixel cells, those strips are 37
                        // and 50 pixels.
                        int offsetX = curX > 0 ? puzzleHoleWidth / 4 : 0;
                        int offsetY = curY > 0 ? puzzleHoleHeight / 3 : 0;
                        Bitmap pieceBitmap = Bitmap.createBitmap(puzzleHoleBitmap, originX - offsetX, originY - offsetY, offsetX + puzzleHoleWidth, offsetY + puzzleHoleHeight);
                        piece = new PuzzlePiece(getApplicationContext());
                        piece.setImageBitmap(pieceBitmap);
                        // The home margins are the bitmap's origin in the cropped image plus the
                        // image view's own left and top in its parent.
                        piece.originX = puzzleImageView.getLeft() + (originX - offsetX);
                        piece.originY = puzzleImageView.getTop() + (originY - offsetY);
                        piece.pieceWidth = offsetX + puzzleHoleWidth;
                        piece.pieceHeight = offsetY + puzzleHoleHeight;

                        Bitmap newOverlay = Bitmap.createBitmap(piece.pieceWidth, piece.pieceHeight, Bitmap.Config.ARGB_8888);

                        // With 150-pixel cells the tab depth is 37. A top tab then pulls toward
                        // offsetY minus 37, which is 13 and inside the 50-pixel strip; a left tab
                        // pulls toward offsetX minus 37, which is 0.
                        int cornerRadius = puzzleHoleHeight / 4;
                        Canvas canvas = new Canvas(newOverlay);
                        Path path = new Path();
                        // The outline starts at the cell's top-left corner, past the overlap
                        // strip, and runs along the top, right, bottom and then left edges.
                        path.moveTo(offsetX, offsetY);
                        // Outer edges (top row, last column, bottom row, first column) stay
                        // straight. Inner top and left edges bulge outward into the overlap strip,
                        // and inner right and bottom edges curve inward by the same depth over
                        // their middle third, so each notch faces a neighbour's tab.
                        if (curY == 0) {
                            path.lineTo(pieceBitmap.getWidth(), offsetY);
                        } else {
                            path.lineTo(offsetX + (pieceBitmap.getWidth() - offsetX) / 3, offsetY);
                            path.cubicTo(offsetX + (pieceBitmap.getWidth() - offsetX) / 6, offsetY - cornerRadius, offsetX + (pieceBitmap.getWidth() - offsetX) / 6 * 5, offsetY - cornerRadius, offsetX + (pieceBitmap.getWidth() - offsetX) / 3 * 2, offsetY);
                            path.lineTo(pieceBitmap.getWidth(), offsetY);
                        }
                        if (curX == 3) {
                            path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                        } else {
                            path.lineTo(pieceBitmap.getWidth(), offsetY + (pieceBitmap.getHeight() - offsetY) / 3);
                            path.cubicTo(pieceBitmap.getWidth() - cornerRadius, offsetY + (pieceBitmap.getHeight() - offsetY) / 6, pieceBitmap.getWidth() - cornerRadius, offsetY + (pieceBitmap.getHeight() - offsetY) / 6 * 5, pieceBitmap.getWidth(), offsetY + (pieceBitmap.getHeight() - offsetY) / 3 * 2);
                            path.lineTo(pieceBitmap.getWidth(), pieceBitmap.getHeight());
                        }
                        if (curY == 3) {
                            path.lineTo(offsetX, pieceBitmap.getHeight());
                        } else {
                            path.lineTo(offsetX + (pieceBitmap.getWidth() - offsetX) / 3 * 2, pieceBitmap.getHeight());
                            path.cubicTo(offsetX + (pieceBitmap.getWidth() - offsetX) / 6 * 5, pieceBitmap.getHeight() - cornerRadius, offsetX + (pieceBitmap.getWidth() - offsetX) / 6, pieceBitmap.getHeight() - cornerRadius, offsetX + (pieceBitmap.getWidth() - offsetX) / 3, pieceBitmap.getHeight());
                            path.lineTo(offsetX, pieceBitmap.getHeight());
                        }
                        if (curX == 0) {
                            path.close();
                        } else {
                            path.lineTo(offsetX, offsetY + (pieceBitmap.getHeight() - offsetY) / 3 * 2);
                            path.cubicTo(offsetX - cornerRadius, offsetY + (pieceBitmap.getHeight() - offsetY) / 6 * 5, offsetX - cornerRadius, offsetY + (pieceBitmap.getHeight() - offsetY) / 6, offsetX, offsetY + (pieceBitmap.getHeight() - offsetY) / 3);
                            path.close();
                        }
                        // The black fill marks the piece shape. SRC_IN then draws the cut bitmap
                        // only where that fill is, so everything outside the outline stays
                        // transparent.
                        fillPaint = new Paint();
                        fillPaint.setColor(Color.BLACK);
                        fillPaint.setStyle(Paint.Style.FILL);
                        canvas.drawPath(path, fillPaint);
                        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(pieceBitmap, 0, 0, fillPaint);
                        // Two outlines follow: an 8-pixel half-transparent white stroke, then a
                        // 3-pixel half-transparent black one on top, giving a light rim with a
                        // dark edge line.
                        strokePaint = new Paint();
                        strokePaint.setColor(0x80ffffff);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setStrokeWidth(8);
                        canvas.drawPath(path, strokePaint);
                        strokePaint = new Paint();
                        strokePaint.setColor(0x80000000);
                        strokePaint.setStyle(Paint.Style.STROKE);
                        strokePaint.setStrokeWidth(3);
                        canvas.drawPath(path, strokePaint);
                        // The masked overlay replaces the rectangular bitmap set earlier on this
                        // piece.
                        piece.setImageBitmap(newOverlay);
                        pieces.add(piece);
                        // originX advances by whole cells, so the overlap is borrowed from the
                        // neighbour's cell and never added to the step.
                        originX += puzzleHoleWidth;
                    }
                    originY += puzzleHoleHeight;
                }
                Levela68.this.pieces = pieces;
                PieceTouchListener pieceTouchListener = new PieceTouchListener();
                // Shuffling changes the order in which pieces are added, and therefore which
                // pieces are drawn on top.
                Collections.shuffle(Levela68.this.pieces);
                Iterator<PuzzlePiece> it = Levela68.this.pieces.iterator();
                while (it.hasNext()) {
                    PuzzlePiece shuffledPiece = it.next();
                    shuffledPiece.setOnTouchListener(pieceTouchListener);
                    Levela68.this.boardLayout.addView(shuffledPiece);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shuffledPiece.getLayoutParams();
                    // Random.nextInt needs a positive bound, so the board must be wider than every
                    // piece. Each piece lands at a random x and sits flush with the bottom edge.
                    layoutParams.leftMargin = new Random().nextInt(Levela68.this.boardLayout.getWidth() - shuffledPiece.pieceWidth);
                    layoutParams.topMargin = Levela68.this.boardLayout.getHeight() - shuffledPiece.pieceHeight;
                    shuffledPiece.setLayoutParams(layoutParams);
                }
            }
        });

        // Both fields refer to the same default preferences: "dang" controls sound and
        // "activity_setting" controls vibration.
        soundPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        settingPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        levelTitle.setText(R.string.le68);
        // Non-zero when this level was finished before; finishLevel uses it to decide whether to
        // record the level under "fthw".
        solvedFlag = sharedPrefs.getInt("ggg68", 0);
        timer = new LevelTimer();
        soundPool = SoundAnimationUtils.createSoundPool(2, ViewAudioUtils.showAndBuildAudioAttributes(hintText, View.INVISIBLE, AudioAttributes.USAGE_ASSISTANCE_SONIFICATION, AudioAttributes.CONTENT_TYPE_SONIFICATION));
        // Load ids are kept for the three sounds played here: tick for the dials, the lock sound
        // for opening and hammer use, and the click for the other buttons.
        tickSound = soundPool.load(this, R.raw.tick, 1);
        hammerSound = soundPool.load(this, R.raw.krdnaway_qfl, 1);
        clickSound = soundPool.load(this, R.raw.woda, 1);
        soundPool.load(this, R.raw.metal_s, 1);
        soundPool.load(this, R.raw.jk, 1);
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Hammers carried over from earlier levels; 0 when the key has never been written.
        hammerCount = sharedPrefs.getInt("skp", 0);
        ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);

        // Home leaves the level without recording progress, starting MainActivity and finishing
        // this activity.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1.f, 1.f, 0, 0, 1.f);
                }
Intent postureIntent = new Intent(getApplicationContext(), MainActivity.class);
startActivity(postureIntent);
finish();


            }
        });

        hammerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // With a hammer in stock, the level is skipped at once. One hammer is spent, the
                // button text is refreshed, and finishLevel saves the new count under "skp".
                if (hammerCount >= 1) {
                    soundOn = soundPrefs.getBoolean("dang", true);
                    if (soundOn) {
                        soundPool.play(hammerSound, 1.f, 1.f, 0, 0, 1.f);
                    }
                    hammerCount--;
                    ButtonTextWriter.appendAndSetText(androidx.activity.e_2.a(""), hammerCount, hammerButton);
                    finishLevel();
                    frameLayout.setBackgroundResource(R.drawable.opened_qf);
// skipMode is set after finishLevel but well before the timer's two seconds pass, so the skip
// dialog layout is still the one chosen.
skipMode = 1;

                } else if (hammerCount <= 0) {
                    // With no hammers left, a dialog offers a rewarded ad; the other button only
                    // closes it.
                    dialog = new Dialog(Levela68.this);
                    dialog.setContentView(R.layout.dialog_skip);
                    dialog.setCanceledOnTouchOutside(false);
                    Button bale = (Button) dialog.findViewById(R.id.bale);
                    Button naxer = (Button) dialog.findViewById(R.id.naxer);

                    dialog.show();
                    bale.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View baleView) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (rewardedAd != null) {
                                        rewardedAd.show(Levela68.this, new OnUserEarnedRewardListener() {
                                            @Override
                                            public void onUserEarnedReward(RewardItem reward) {
                                                // The count is set to the reward amount rather than
                                                // increased; this branch only runs when the count is
                                                // zero or below.
                                                hammerCount = reward.getAmount();
                                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                                editor.putInt("skp", hammerCount);
                                                UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                                dialog.dismiss();
                                                Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                }
                            }, 500);
                            if (rewardedAd != null) {
                                rewardedAd.show(Levela68.this, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem reward) {
                                        hammerCount = reward.getAmount();
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                                        editor.putInt("skp", hammerCount);
                                        UiLogHelper.updateCounterButton(androidx.activity.e_2.a(""), hammerCount, hammerButton, editor);
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "you get 1 Hammer", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // A RewardedAd can be shown only once, so the reference is cleared
                                // after the show call.
                                rewardedAd = null;
                            }
                        }
                    });

                    naxer.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View naxerView) {
                            dialog.dismiss();
                        }
                    });


                }
            }
        });

        // The first hint reveals text l68a and swaps the first hint button for the second. These
        // changes are applied right away, and again after 500 ms if an interstitial is loaded.
        firstHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1.f, 1.f, 0, 0, 1.f);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela68.this);
                            hintText.setVisibility(View.VISIBLE);
                            hintText.setText(R.string.l68a);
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
                hintText.setText(R.string.l68a);
                firstHintButton.setVisibility(View.GONE);
                firstHintButton.setEnabled(false);
                secondHintButton.setEnabled(true);
                secondHintButton.setVisibility(View.VISIBLE);


            }
        });

        // The second hint needs a rewarded ad. Only the reward callback changes the hint to l68b
        // and unlocks the YouTube button; with no ad loaded, a toast reports it.
        secondHintButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog = new Dialog(Levela68.this);
                dialog.setContentView(R.layout.dialog_skip_hint);
                dialog.setCanceledOnTouchOutside(false);
                Button bale = (Button) dialog.findViewById(R.id.bale);
                Button naxer = (Button) dialog.findViewById(R.id.naxer);
                dialog.show();
                
                bale.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View baleView) {
                        soundOn = soundPrefs.getBoolean("dang", true);
                        if (soundOn) {
                            soundPool.play(clickSound, 1.f, 1.f, 0, 0, 1.f);
                        }
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (rewardedAd != null) {
                                    rewardedAd.show(Levela68.this, new OnUserEarnedRewardListener() {
                                        @Override
                                        public void onUserEarnedReward(RewardItem reward) {

                                            hintText.setText(R.string.l68b);
                                            secondHintButton.setClickable(false);
                                            youtubeButton.setEnabled(true);
                                            youtubeButton.setBackgroundResource(R.drawable.youtube_click);
                                            Toast.makeText(getApplicationContext(), R.string.dugmay_youtube, Toast.LENGTH_SHORT).show();
                                            reward.getAmount();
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
                    public void onClick(View naxerView) {
                        dialog.dismiss();
                    }
                });
                
            }
        });

        // The video intent starts straight away, and a loaded interstitial is shown 500 ms later.
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                soundOn = soundPrefs.getBoolean("dang", true);
                if (soundOn) {
                    soundPool.play(clickSound, 1.f, 1.f, 0, 0, 1.f);
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (interstitialAd != null) {
                            interstitialAd.show(Levela68.this);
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
     * Ends the level after both a solve and a hammer skip. All ten buttons stop taking clicks, so
     * neither the dials nor the hammer can call this method again before the dialog.
     */
    public final void finishLevel() {
        homeButton.setClickable(false);
        firstHintButton.setClickable(false);
        secondHintButton.setClickable(false);
        youtubeButton.setClickable(false);
        hammerButton.setClickable(false);
        spinButton1.setClickable(false);
        spinButton2.setClickable(false);
        spinButton3.setClickable(false);
        spinButton4.setClickable(false);
        spinButton5.setClickable(false);
        // Only the first completion records 68 under "fthw"; replays keep whatever that key
        // already holds.
        if (solvedFlag == 0) {
            completedLevel = 68;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putInt("fthw", completedLevel);
            editor.apply();
        }
        // "ggg68" is set to 1 whether the level was solved or skipped with a hammer.
        solvedFlag = 1;
        SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor2.putInt("ggg68", solvedFlag);
        editor2.apply();

        // Saving the hammer count here persists the hammer the button just spent.
        SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor3.putInt("skp", hammerCount);
        editor3.apply();
        // The end dialog waits for the timer, giving the opening animation two seconds.
        timer.start();
    }

    /**
     * A two-second countdown whose one-second ticks do nothing; only onFinish acts.
     */
    public final class LevelTimer extends CountDownTimer {
        public LevelTimer() {
            super(2000, 1000);
        }

        public void onTick(long millisUntilFinished) {

        }

        public void onFinish() {
            dialog = new Dialog(Levela68.this);

            // skipMode picks the dialog: dialog3 after a solve, dialog_levelskip after a hammer
            // skip. The matching flag is stored under "edFs68".
            if (skipMode == 0){
                dialog.setContentView(R.layout.dialog3);
                skipFlag = 0;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor preEditor = levelPrefs.edit();
                preEditor.putInt("edFs68", skipFlag);
                preEditor.apply(); }

            if (skipMode == 1){
                dialog.setContentView(R.layout.dialog_levelskip);
                skipFlag = 1;
                levelPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                SharedPreferences.Editor preEditor = levelPrefs.edit();
                preEditor.putInt("edFs68", skipFlag);
                preEditor.apply(); }

            // The dialog cannot be dismissed by an outside tap or by back, so one of its two
            // buttons must be used.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Button bale = (Button) dialog.findViewById(R.id.bale);
            Button naxer = (Button) dialog.findViewById(R.id.naxer);
            dialog.show();

            // Continuing opens Levela69 and finishes this activity; a loaded interstitial is shown
            // 500 ms later.
            bale.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (interstitialAd != null) {
                                interstitialAd.show(Levela68.this);
                            }
                        }
                    }, 500);

                    Intent intents = new Intent(getApplicationContext(), Levela69.class);
                    startActivity(intents);
                    finish();
                    dialog.dismiss();


                }
            });

            // The other button returns to MainActivity and finishes this activity.
            naxer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Cancelling the timer keeps the end dialog from being built after the activity is destroyed,
     * and the sound pool's resources are released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        soundPool.release();
    }

    /**
     * Back presses are swallowed, so the home button and the end dialog are the ways out of this
     * screen.
     */
    @Override
    public final void onBackPressed() {

    }

/**
 * Assigned in onCreate; started by finishLevel and cancelled in onDestroy.
 */
public Levela68.LevelTimer timer;

/**
 * The base context is wrapped by LocaleWrapper before the activity is attached to it.
 */
@Override
public final void attachBaseContext(Context base) {
super.attachBaseContext(LocaleWrapper.wrap(base));
}
}
