package app.service.connect;

/**
 * Passes both connection events straight to the delegate, forwarding the suspension cause
 * unchanged.
 */
public final class ConnectionEventsForwarder implements ServiceClient.ConnectionEvents {

    public final l2.d_2 delegate;

    public ConnectionEventsForwarder(l2.d_2 listener) {
        this.delegate = listener;
    }

    @Override
    public void onConnected() {
        this.delegate.M();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        this.delegate.p(cause);
    }
}
