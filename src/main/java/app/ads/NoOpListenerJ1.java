package app.ads;

import callback.ActionCallback;

/**
 * ActionCallback that does nothing when onAction is called.
 */
public final class NoOpListenerJ1 implements ActionCallback {
    @Override
    public final void onAction() {
    }
}
