package tasks;

import com.valvono.findandspellkhdev.MainActivity;

/**
 * MainActivity's posted task: scrolls the level list back to the position saved when the user
 * last left it (MainActivity.scrollX / scrollY, read from the prefs "x" / "y").
 */
public final class ActivityRunnable implements Runnable {
    private final MainActivity activity;

    /** mode: MainActivity passes 1, the only mode; the scroll does not depend on it. */
    public ActivityRunnable(MainActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(activity.scrollX, activity.scrollY);
    }
}
