package app.service.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.stats.ConnectionTracker;

/** What a ServiceConnectionGroup binds through: the tracker, a handler for the bind timeout, a lock. */
public final class ConnectionManager {
    public final ConnectionTracker tracker;
    public final Context context;
    public final Handler handler;
    public final long bindTimeoutMillis;
    public final Object lock = new Object();

    public ConnectionManager(Context context, Looper looper, long bindTimeoutMillis) {
        this.tracker = ConnectionTracker.getInstance();
        this.context = context;
        this.handler = new Handler(looper);
        this.bindTimeoutMillis = bindTimeoutMillis;
    }
}
