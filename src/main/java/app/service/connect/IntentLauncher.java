/*
 * Pending action that starts its stored intent for a result through a LifecycleFragment, with
 * request code 2.
 */
package app.service.connect;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class IntentLauncher extends PendingAction {

    public final Intent intent;
    public final LifecycleFragment holder;

    public IntentLauncher(Intent intent, LifecycleFragment holder) {
        this.intent = intent;
        this.holder = holder;
    }

    @Override
    public void launch() {
        Intent toStart = this.intent;
        // When the intent is null, launch does nothing.
        if (toStart != null) {
            this.holder.startActivityForResult(toStart, 2);
        }
    }
}
