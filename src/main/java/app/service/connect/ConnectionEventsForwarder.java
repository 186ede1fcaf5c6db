/*
 * Adapts ServiceClient connection events to a ConnectionCallbacks delegate, passing suspension
 * causes through unchanged.
 */
package app.service.connect;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

public final class ConnectionEventsForwarder implements ServiceClient.ConnectionEvents {

    public final ConnectionCallbacks delegate;

    public ConnectionEventsForwarder(ConnectionCallbacks listener) {
        this.delegate = listener;
    }

    @Override
    public void onConnected() {
        // The delegate always receives null as its connection-hint argument.
        this.delegate.onConnected(null);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        this.delegate.onConnectionSuspended(cause);
    }
}
