/*
 * Feeds a CursorWheelLayout with one image per LetterItem. The wheel gets the count from the list
 * size and a view from getView for each position. getView builds a new ImageView from that item's
 * drawableRes on every call, and getItem returns the LetterItem itself. The list is kept as
 * passed, not copied.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

import github.hellocsl.cursorwheel.CursorWheelLayout;

/** Gives the letter wheel one image view per letter. */
public final class LetterAdapter extends CursorWheelLayout.CycleWheelAdapter {
    private final Context context;
    private final List<LetterItem> items;

    public LetterAdapter(Context context, List<LetterItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(View parent, int position) {
        ImageView view = new ImageView(context);
        view.setImageResource(items.get(position).drawableRes);
        return view;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
}
