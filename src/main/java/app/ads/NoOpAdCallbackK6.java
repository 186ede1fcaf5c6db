package app.ads;

/**
 * Invoking onAction has no effect; callers get a callback without side effects.
 */
public final class NoOpAdCallbackK6 implements adcallback.ActionCallback {
    @Override
    public final void onAction() {
    }
}
