/*
 * Finger drawing surface: touch events build a Path that onDraw paints live over an off-screen
 * bitmap, and lifting the finger commits the path into that bitmap through bufferCanvas and
 * empties it. brushPaint is shared by the live preview and the commit, so colour, shader, width
 * and erase mode set through the setters apply to both. The bitmap and its canvas exist only after
 * onSizeChanged has run, so drawing and committing rely on the view having been measured first.
 */
package com.valvono.findandspellkhdev;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class ColoringView extends View {

    /**
     * Packed ARGB value whose top byte 0xFF means fully opaque; setColor replaces it only for
     * strings starting with "#".
     */
    public int strokeColor = 0xFF373837;

    /**
     * Holds only the stroke now under the finger; it is reset after each commit or cancel, so it
     * never carries old strokes.
     */
    public Path path;

    public Paint brushPaint;
    public Paint bitmapPaint;

    /**
     * Keeps every committed stroke; bufferCanvas draws into it and onDraw copies it to the screen
     * each frame.
     */
    public Bitmap bitmap;
    public Canvas bufferCanvas;

    public float brushSize;
    public float lastBrushSize;

    public ColoringView(Context c, AttributeSet attributesSet) {
        super(c, attributesSet);

        // Raw pixels at construction, while setBrushSize later stores a dp value converted to
        // pixels, so the two sources use different units.
        brushSize = 15;
        lastBrushSize = brushSize;

        path = new Path();

        brushPaint = new Paint();
        brushPaint.setColor(strokeColor);
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(brushSize);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);

        bitmapPaint = new Paint(Paint.DITHER_FLAG);
    }

    public float getBrushSize() {
        return brushSize;
    }

    public float getLastBrushSize() {
        return lastBrushSize;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Stored strokes go down first and the live path on top, so the current stroke shows
        // before it is committed.
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        canvas.drawPath(path, brushPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // A fresh bitmap on every size change; strokes drawn into the old one are not copied
        // across.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(bitmap);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        float touchX = event.getX();
        float touchY = event.getY();

        // Returning true for ACTION_DOWN makes the view receive the rest of the gesture; any other
        // action goes to default and returns false without a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // The final point is added before committing, so a quick tap still leaves a stroke
                // in the bitmap.
                path.lineTo(touchX, touchY);
                bufferCanvas.drawPath(path, brushPaint);
                path.reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Drops the unfinished stroke without drawing it into the bitmap.
                path.reset();
                break;
            default:
                return false;
        }

        invalidate();

        return true;
    }

    public void setBrushSize(float newSize) {
        // Converts dp to pixels with the screen density: 10 dp at density 2.0 gives a stroke width
        // of 20 px.
        brushSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                newSize, getResources().getDisplayMetrics());
        brushPaint.setStrokeWidth(brushSize);
    }

    public void setColor(String newColor) {

        invalidate();

        // A "#" prefix picks a solid colour parsed by Color.parseColor, such as "#FF0000";
        // clearing the shader makes that plain colour take effect.
        if (newColor.startsWith("#")) {
            strokeColor = Color.parseColor(newColor);
            brushPaint.setColor(strokeColor);
            brushPaint.setShader(null);
        } else {
            // Pattern brush from a drawable resource
            int resID = getResources().getIdentifier(newColor, "drawable", "com.kurdishkidss.learning");
            Bitmap b = BitmapFactory.decodeResource(getResources(), resID);
            // Tiles the pattern in both directions so it covers strokes of any length.
            BitmapShader shader = new BitmapShader(b, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // With a shader set, only the paint's alpha still applies, so opaque white lets the
            // pattern show at full strength.
            brushPaint.setColor(0xFFFFFFFF);
            brushPaint.setShader(shader);
        }
    }

    public void setErase(boolean isErase) {
        if (isErase) {
            // CLEAR turns every pixel the committed stroke covers transparent; null restores
            // normal painting.
            brushPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            brushPaint.setXfermode(null);
        }
    }

    public void setLastBrushSize(float lastSize) {
        lastBrushSize = lastSize;
    }
}
