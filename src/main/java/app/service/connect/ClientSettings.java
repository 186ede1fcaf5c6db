/*
 * Immutable record of what a client passes when it requests a service's interface: ids, account
 * data, a binder, scopes, extras, feature lists and flags. The constructor copies its fourteen
 * arguments into final fields with no checks, so the arrays and the Bundle stay shared with the
 * caller.
 */
package app.service.connect;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

/** The settings a client sends when it asks a service for its interface; ClientSettingsCreator parcels it. */
public final class ClientSettings {
    /**
     * Zero-length arrays for callers with no scopes or features to send; since they hold nothing,
     * one instance can be shared.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final Feature[] DEFAULT_FEATURES = new Feature[0];

    public final int versionCode;
    public final int serviceId;
    public final int sessionId;
    public final String accountName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final Feature[] features;
    public final Feature[] optionalFeatures;
    public final boolean requireAuth;
    public final int callingUid;
    public final boolean useAndroidId;
    public final String packageName;

    /**
     * Arguments map one to one onto the fields in declaration order, and null values are stored as
     * given.
     */
    public ClientSettings(int versionCode, int serviceId, int sessionId, String accountName, IBinder binder,
            Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] optionalFeatures,
            boolean requireAuth, int callingUid, boolean useAndroidId, String packageName) {
        this.versionCode = versionCode;
        this.serviceId = serviceId;
        this.sessionId = sessionId;
        this.accountName = accountName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.features = features;
        this.optionalFeatures = optionalFeatures;
        this.requireAuth = requireAuth;
        this.callingUid = callingUid;
        this.useAndroidId = useAndroidId;
        this.packageName = packageName;
    }
}
