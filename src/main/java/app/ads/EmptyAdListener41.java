/*
 * Ads SDK initialization listener whose completion callback ignores the reported status and does
 * nothing.
 */
package app.ads;

public final class EmptyAdListener41 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
