/*
 * Mobile Ads initialization listener that ignores the status it receives and does nothing.
 */
package app.ads;

public final class EmptyAdListener01 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {

    }
}
