/*
 * Relays one binding's callbacks to every ServiceConnection stored in connections for a single
 * ConnectionRequest: bind arms a delayed handler message, and the connect and disconnect callbacks
 * cancel it and record the binder and component name under the manager's lock. state starts at 2,
 * bind sets 3, a connection sets 1, and a disconnect, a dead binding or an unsuccessful bind
 * returns it to 2.
 */
package app.service.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.common.stats.ConnectionTracker;

public final class ServiceConnectionGroup implements ServiceConnection, ServiceConnectionCallbacks {

    public IBinder binder;
    public boolean bound;
    /**
     * Only the values are used, each receiving every connect and disconnect event.
     */
    public final HashMap connections;
    public ComponentName componentName;
    public int state;
    public final ConnectionManager owner;
    public final ConnectionRequest key;

    public ServiceConnectionGroup(ConnectionManager mgr, ConnectionRequest request) {
        this.owner = mgr;
        this.key = request;
        this.connections = new HashMap();
        this.state = 2;
    }

    public void bind(String tag, Executor executor) {
        this.state = 3;
        // Saved so the finally block restores the caller's policy even if binding throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and later the relaxed policy lasts only for this bind call.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionManager manager = this.owner;
            ConnectionTracker tracker = manager.tracker;
            Context context = manager.context;
            // bound keeps the boolean from tracker.zza; only true arms the delayed message.
            if (this.bound = tracker.zza(context, tag, this.key.buildIntent(context), this, 4225, executor)) {
                // schedule the bind timeout for this request
                Message message = this.owner.handler.obtainMessage(1, this.key);
                // Both service callbacks remove messages with what 1 and this key, so a connection
                // before bindTimeoutMillis cancels the pending message.
                this.owner.handler.sendMessageDelayed(message, this.owner.bindTimeoutMillis);
            } else {
                this.state = 2;
                try {
                    ConnectionManager failedManager = this.owner;
                    // An IllegalArgumentException from unbinding is ignored, so the unsuccessful
                    // bind ends with state back at 2.
                    failedManager.tracker.unbindService(failedManager.context, this);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binderService) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            this.binder = binderService;
            this.componentName = name;
            for (android.content.ServiceConnection conn : (Collection<ServiceConnection>) this.connections.values()) {
                conn.onServiceConnected(name, binderService);
            }
            // Set only after every connection has been notified, so their callbacks still see the
            // previous state.
            this.state = 1;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (this.owner.lock) {
            this.owner.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = name;
            for (android.content.ServiceConnection conn : (Collection<ServiceConnection>) this.connections.values()) {
                conn.onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is handled exactly like a disconnect: binder cleared, connections
        // notified and state back to 2.
        onServiceDisconnected(name);
    }
}
