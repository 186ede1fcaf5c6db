/*
 * Robolectric tests for the connect package. The first test follows a ServiceConnectionGroup
 * through a bind, a disconnect and a refused bind. Two more check that ClientSettings and
 * RequestBundle read back field by field after a parcel round trip. The last checks that the
 * forwarders and IntentLauncher pass on exactly what they receive. The recorder proxies append
 * every call to the shared calls list, which the tests filter or compare in full.
 */
package app.service.connect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private final List<String> calls = new ArrayList<>();

    /** An implementation of an interface that records each call as "method args". */
    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + " " + Arrays.toString(args));
            // The proxy returns false for boolean methods and null for the rest, which is enough
            // for the void callbacks recorded here.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void groupFansConnectionEventsOutAndTracksItsState() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName(app, "app.service.connect.Remote");
        IBinder binder = new Binder();
        // The Robolectric shadow makes bindService to this component succeed and deliver this
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(service, binder);
        ConnectionManager manager = new ConnectionManager(app, Looper.getMainLooper(), 5000);
        ServiceConnectionGroup group = new ServiceConnectionGroup(manager, new ConnectionRequest(service));
        ServiceConnection first = recorder(ServiceConnection.class);
        ServiceConnection second = recorder(ServiceConnection.class);
        group.connections.put("first", first);
        group.connections.put("second", second);
        // Two connections are registered before binding, so every connect and disconnect event
        // below should reach both.
        assertEquals(2, group.state);

        // The executor posts to the main looper, so the bind stays at state 3 until the looper is
        // idled.
        group.bind("test", new Handler(Looper.getMainLooper())::post);
        assertEquals(3, group.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, group.state);
        assertSame(binder, group.binder);
        assertEquals(2, calls.stream().filter(c -> c.startsWith("onServiceConnected")).count());

        // Both connections are told, the binder is dropped and the state goes back to 2, the same
        // as before the first bind.
        group.onServiceDisconnected(service);
        assertEquals(2, group.state);
        assertNull(group.binder);
        assertEquals(2, calls.stream().filter(c -> c.startsWith("onServiceDisconnected")).count());

        shadowOf(app).declareComponentUnbindable(service);
        // Once the component is declared unbindable, bindService fails; with Runnable::run the
        // work runs inline, and bound stays false with the state unchanged at 2.
        group.bind("test", Runnable::run);
        assertFalse(group.bound);
        assertEquals(2, group.state);
    }

    @Test
    public void clientSettingsReadBackEqualAndUnknownFieldsAreSkipped() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Scope[] scopes = {new Scope("https://example.invalid/scope")};
        Feature[] features = {new Feature("f", 3L)};
        Account account = new Account("kid", "type");
        // Positional arguments, matched by the asserts below: versionCode 6, serviceId 1,
        // sessionId 7, accountName, an unasserted null, scopes, extras, account, features,
        // optionalFeatures, requireAuth, callingUid 42, useAndroidId and packageName.
        ClientSettings settings = new ClientSettings(6, 1, 7, "kid", null, scopes, extras, account,
                features, features, true, 42, true, "com.valvono.findandspellkhdev");
        Parcel parcel = Parcel.obtain();
        ClientSettingsCreator.writeSettings(settings, parcel, 0);
        // The parcel must be rewound before reading, or the creator would start at the end of the
        // written data.
        parcel.setDataPosition(0);
        ClientSettings read = new ClientSettingsCreator().createFromParcel(parcel);
        assertEquals(6, read.versionCode);
        assertEquals(1, read.serviceId);
        assertEquals(7, read.sessionId);
        assertEquals("kid", read.accountName);
        assertArrayEquals(scopes, read.scopes);
        assertEquals("v", read.extras.getString("k"));
        assertEquals(account, read.account);
        assertArrayEquals(features, read.features);
        assertArrayEquals(features, read.optionalFeatures);
        assertEquals(true, read.requireAuth);
        assertEquals(42, read.callingUid);
        assertEquals(true, read.useAndroidId);
        assertEquals("com.valvono.findandspellkhdev", read.packageName);

        Parcel unknown = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(unknown);
        // Field id 99 is unknown to the reader and must be skipped; field 2 carries the 8 that has
        // to come back as serviceId.
        SafeParcelWriter.writeInt(unknown, 99, 5);
        SafeParcelWriter.writeInt(unknown, 2, 8);
        SafeParcelWriter.finishObjectHeader(unknown, header);
        unknown.setDataPosition(0);
        assertEquals(8, new ClientSettingsCreator().createFromParcel(unknown).serviceId);
    }

    @Test
    public void requestBundleWithItsResultReadsBackEqual() {
        Bundle extras = new Bundle();
        extras.putInt("n", 4);
        Feature[] features = {new Feature("g", 1L)};
        // Matched by the asserts: fresh true, valid false, grants {1, 2}, count 3, rejects {9}.
        ResultInfo result = new ResultInfo(new ParcelableConfig(), true, false, new int[] {1, 2}, 3, new int[] {9});
        Parcel parcel = Parcel.obtain();
        new RequestBundle(extras, features, 5, result).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        RequestBundle read = RequestBundle.CREATOR.createFromParcel(parcel);
        assertEquals(4, read.extras.getInt("n"));
        assertArrayEquals(features, read.features);
        assertEquals(5, read.flags);
        assertEquals(true, read.result.fresh);
        assertEquals(false, read.result.valid);
        assertArrayEquals(new int[] {1, 2}, read.result.grants);
        assertEquals(3, read.result.count);
        assertArrayEquals(new int[] {9}, read.result.rejects);
    }

    @Test
    public void forwardersAndLaunchersHandOnWhatTheyGet() {
        ConnectionEventsForwarder events = new ConnectionEventsForwarder(recorder(ConnectionCallbacks.class));
        events.onConnected();
        events.onConnectionSuspended(3);
        ConnectionResult result = new ConnectionResult(ConnectionResult.NETWORK_ERROR);
        new ResultForwarder(recorder(OnConnectionFailedListener.class)).onResult(result);
        Intent intent = new Intent("resolve");
        new IntentLauncher(intent, recorder(LifecycleFragment.class)).launch();
        new IntentLauncher(null, recorder(LifecycleFragment.class)).launch();
        // The full list is compared, so the launcher built with a null intent must make no call on
        // its fragment, and the intent launcher must ask for request code 2.
        assertEquals(Arrays.asList("onConnected [null]", "onConnectionSuspended [3]",
                "onConnectionFailed [" + result + "]", "startActivityForResult [" + intent + ", 2]"), calls);
    }
}
