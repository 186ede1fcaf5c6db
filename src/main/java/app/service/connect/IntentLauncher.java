package app.service.connect;

import android.content.Intent;

public final class IntentLauncher extends PendingAction {

    public final Intent intent;

    public IntentLauncher(Intent intent, l2.g_2 holder) {
        this.intent = intent;
    }

    /**
     * When intent is null, launch returns without doing anything.
     */
    @Override
    public void launch() {
        Intent toStart = this.intent;
        if (toStart != null) {
            throw null;
        }
    }
}
