/*
 * Holds a service's component name and turns it into an explicit intent for binding.
 */
package app.service.connect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Names the service a ServiceConnectionGroup binds. */
public final class ConnectionRequest {
    public final ComponentName component;

    public ConnectionRequest(ComponentName component) {
        this.component = component;
    }

    /**
     * The intent carries only the component, with no action, data or extras, so it names exactly
     * that service.
     */
    public Intent buildIntent(Context context) {
        return new Intent().setComponent(component);
    }
}
