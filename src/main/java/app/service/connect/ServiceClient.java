package app.service.connect;

import com.google.android.gms.common.ConnectionResult;

/** The listener types of a client of a bound service. */
public final class ServiceClient {
    public interface ConnectionEvents {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface ResultListener {
        void onResult(ConnectionResult result);
    }
}
