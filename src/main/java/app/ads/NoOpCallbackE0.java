/*
 * Initialization-complete listener with an empty body; the InitializationStatus passed in goes
 * unread.
 */
package app.ads;

public final class NoOpCallbackE0 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
