/*
 * Empty listener for ads SDK initialization: the completion status is received and ignored.
 */
package app.ads;

public final class NoOpCallback7 implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus status) {
    }
}
