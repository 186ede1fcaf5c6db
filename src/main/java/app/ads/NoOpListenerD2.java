/*
 * Mobile Ads initialization listener whose completion callback ignores the status and does
 * nothing.
 */
package app.ads;

public final class NoOpListenerD2 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {

    }
}
