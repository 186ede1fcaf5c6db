/*
 * Pending action that starts its stored intent from the given activity for a result, using a
 * request code the constructor fixes at 2.
 */
package app.service.connect;

import android.app.Activity;
import android.content.Intent;

public final class ActivityIntentLauncher extends PendingAction {

    public final Activity activity;
    public final Intent intent;
    public final int requestCode;

    public ActivityIntentLauncher(Activity activity, Intent intent) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = 2;
    }

    @Override
    public void launch() {
        Intent toStart = this.intent;
        // A null intent makes launch a no-op.
        if (toStart != null) {
            this.activity.startActivityForResult(toStart, this.requestCode);
        }
    }
}
