package app.ads;

/**
 * Invoking onAction has no effect; callers get a callback without side effects.
 */
public final class NoOpAdCallbackL9 implements adcallback.ActionCallback {
    @Override
    public final void onAction() {
    }
}
