package app.ads;

import callback.ActionCallback;

/**
 * ActionCallback that does nothing when onAction is called.
 */
public final class NoOpListenerD implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
