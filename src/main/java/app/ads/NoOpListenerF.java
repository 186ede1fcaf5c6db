/*
 * Listener for the end of ads SDK initialization; its callback does nothing and ignores the
 * reported status.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;

public final class NoOpListenerF implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
