/*
 * Mobile Ads initialization-complete listener that ignores the reported status and does nothing.
 */
package app.ads;

public final class NoOpTaskG implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
   }
}
