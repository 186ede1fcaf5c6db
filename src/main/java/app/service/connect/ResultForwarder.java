/*
 * Adapts ServiceClient.ResultListener to an OnConnectionFailedListener, so the delegate receives
 * every reported result through onConnectionFailed, whatever that result contains.
 */
package app.service.connect;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

/**
 * Hands each result unchanged to the delegate's onConnectionFailed.
 */
public final class ResultForwarder implements ServiceClient.ResultListener {

    public final OnConnectionFailedListener delegate;

    public ResultForwarder(OnConnectionFailedListener callback) {
        this.delegate = callback;
    }

    @Override
    public void onResult(ConnectionResult result) {
        this.delegate.onConnectionFailed(result);
    }
}
