package app.service.connect;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ClientSettingsCreator implements Parcelable.Creator<ClientSettings> {

    public ClientSettingsCreator() {}

    /**
     * Each field is written under a fixed index that the case labels in createFromParcel must
     * repeat. Index 9 is unused on both sides.
     */
    public static void writeSettings(ClientSettings settings, Parcel dest, int flags) {
        // header is passed back to the closing call at the end, so every field write must stay
        // between those two calls.
        int header = d.d_2.s(dest, 20293);
        d.d_2.k(dest, 1, settings.versionCode);
        d.d_2.k(dest, 2, settings.serviceId);
        d.d_2.k(dest, 3, settings.sessionId);
        d.d_2.n(dest, 4, settings.accountName);
        d.d_2.j(dest, 5, settings.binder);
        d.d_2.q(dest, 6, settings.scopes, flags);
        d.d_2.h(dest, 7, settings.extras);
        d.d_2.m(dest, 8, settings.account, flags);
        // index 9 is skipped
        d.d_2.q(dest, 10, settings.features, flags);
        d.d_2.q(dest, 11, settings.optionalFeatures, flags);
        d.d_2.g(dest, 12, settings.requireAuth);
        d.d_2.k(dest, 13, settings.callingUid);
        d.d_2.g(dest, 14, settings.useAndroidId);
        d.d_2.n(dest, 15, settings.packageName);
        d.d_2.v(dest, header);
    }

    @Override
    public ClientSettings createFromParcel(Parcel parcel) {
        int end = n2.b_2.p(parcel);
        int version = 0;
        int serviceId = 0;
        // These defaults apply when a field is absent. Scopes and features fall back to the shared
        // defaults, and extras to a new empty Bundle.
        Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
        Bundle extras = new Bundle();
        j2.d_2[] features = ClientSettings.DEFAULT_FEATURES;
        // optionalFeatures starts as the same array reference as the default features, not a copy.
        j2.d_2[] optionalFeatures = features;
        String accountName = null;
        IBinder binder = null;
        Account account = null;
        String packageName = null;
        boolean requireAuth = false;
        int callingUid = 0;
        int sessionId = 0;
        boolean useAndroidId = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = n2.b_2.l(parcel, header);
                    break;
                case 2:
                    serviceId = n2.b_2.l(parcel, header);
                    break;
                case 3:
                    sessionId = n2.b_2.l(parcel, header);
                    break;
                case 4:
                    accountName = n2.b_2.d(parcel, header);
                    break;
                case 5:
                    binder = n2.b_2.k(parcel, header);
                    break;
                case 6:
                    scopes = n2.b_2.g(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = n2.b_2.a(parcel, header);
                    break;
                case 8:
                    account = n2.b_2.c(parcel, header, Account.CREATOR);
                    break;
                // There is no case 9, so a field with index 9 falls to default and is skipped.
                case 10:
                    features = n2.b_2.g(parcel, header, j2.d_2.CREATOR);
                    break;
                case 11:
                    optionalFeatures = n2.b_2.g(parcel, header, j2.d_2.CREATOR);
                    break;
                case 12:
                    requireAuth = n2.b_2.j(parcel, header);
                    break;
                case 13:
                    callingUid = n2.b_2.l(parcel, header);
                    break;
                case 14:
                    useAndroidId = n2.b_2.j(parcel, header);
                    break;
                case 15:
                    packageName = n2.b_2.d(parcel, header);
                    break;
                default:
                    n2.b_2.o(parcel, header);
                    break;
            }
        }
        n2.b_2.i(parcel, end);
        // Arguments follow field index order 1 to 15, leaving out 9.
        return new ClientSettings(version, serviceId, sessionId, accountName, binder, scopes, extras, account, features, optionalFeatures, requireAuth, callingUid, useAndroidId, packageName);
    }

    @Override
    public ClientSettings[] newArray(int size) {
        return new ClientSettings[size];
    }
}
