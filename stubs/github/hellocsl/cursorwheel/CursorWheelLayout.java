// Stand-in for the CursorWheelLayout library (no registry serves it): not the real library.
// A small working wheel: it shows the adapter's item views round a circle and, when one is
// tapped, turns it to the top and tells the listener which item is selected.
package github.hellocsl.cursorwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CursorWheelLayout extends ViewGroup {
    public interface OnMenuSelectedListener {
        void onItemSelected(CursorWheelLayout parent, View view, int pos);
    }

    public abstract static class CycleWheelAdapter {
        public abstract int getCount();

        public abstract View getView(View parent, int position);

        public abstract Object getItem(int position);
    }

    private OnMenuSelectedListener listener;
    private int count;
    private int selected;

    public CursorWheelLayout(Context context) {
        super(context);
    }

    public CursorWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
    }

    public void setAdapter(CycleWheelAdapter adapter) {
        removeAllViews();
        count = adapter.getCount();
        selected = 0;
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = adapter.getView(this, i);
            child.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    setSelection(position);
                }
            });
            addView(child);
        }
        requestLayout();
    }

    /** Turns the item at position to the top and tells the listener. */
    public void setSelection(int position) {
        selected = position;
        requestLayout();
        if (listener != null) {
            listener.onItemSelected(this, getChildAt(position), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int item = Math.min(w, h) / 4;
        int spec = MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY);
        measureChildren(spec, spec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2, cy = (b - t) / 2;
        double radius = Math.min(cx, cy) * 0.7;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            double angle = 2 * Math.PI * (i - selected) / count - Math.PI / 2;
            int x = cx + (int) (radius * Math.cos(angle)) - child.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - child.getMeasuredHeight() / 2;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }
}
