/*
 * Ignores the initialization status the ads SDK hands over when setup completes.
 */
package app.ads;

public final class NoOpAdCallbackKUnderscore implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
