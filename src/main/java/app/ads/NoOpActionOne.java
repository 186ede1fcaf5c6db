/*
 * Ad SDK initialization-complete listener that ignores the reported status; completion triggers
 * nothing.
 */
package app.ads;

public final class NoOpActionOne implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
        // no-op
    }
}
