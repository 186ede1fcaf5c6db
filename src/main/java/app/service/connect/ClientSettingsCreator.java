/*
 * Converts ClientSettings to and from the safe-parcel format: writeSettings emits each field under
 * a numeric id, and createFromParcel walks the field headers, picks each value by that id and
 * builds a new ClientSettings. Both methods must agree on every id, so adding or renumbering a
 * field on one side needs the same change on the other.
 */
package app.service.connect;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ClientSettingsCreator implements Parcelable.Creator<ClientSettings> {

    public ClientSettingsCreator() {}

    public static void writeSettings(ClientSettings settings, Parcel dest, int flags) {
        // The returned start position goes to finishObjectHeader, which fills in the object's
        // length; every field write must fall between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, settings.versionCode);
        SafeParcelWriter.writeInt(dest, 2, settings.serviceId);
        SafeParcelWriter.writeInt(dest, 3, settings.sessionId);
        // Passing false omits a null value from the parcel, so on reading the default from
        // createFromParcel applies instead; for example, null scopes come back as DEFAULT_SCOPES
        // and null extras as an empty Bundle.
        SafeParcelWriter.writeString(dest, 4, settings.accountName, false);
        SafeParcelWriter.writeIBinder(dest, 5, settings.binder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, settings.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, settings.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, settings.account, flags, false);
        // index 9 is skipped
        SafeParcelWriter.writeTypedArray(dest, 10, settings.features, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, settings.optionalFeatures, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, settings.requireAuth);
        SafeParcelWriter.writeInt(dest, 13, settings.callingUid);
        SafeParcelWriter.writeBoolean(dest, 14, settings.useAndroidId);
        SafeParcelWriter.writeString(dest, 15, settings.packageName, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    @Override
    public ClientSettings createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        int serviceId = 0;
        // Defaults for fields absent from the parcel: scopes and both feature arrays get the
        // ClientSettings defaults and extras gets an empty Bundle, while the rest stay null, zero
        // or false.
        Scope[] scopes = ClientSettings.DEFAULT_SCOPES;
        Bundle extras = new Bundle();
        Feature[] features = ClientSettings.DEFAULT_FEATURES;
        // Captured before the loop, so reading field 10 does not change it; without field 11,
        // optionalFeatures keeps the default even when features was read.
        Feature[] optionalFeatures = features;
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
            // The cast keeps the header's low 16 bits, which hold the field id; for example, an
            // int header of 0x00040003 (size 4, id 3) selects sessionId.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    sessionId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    optionalFeatures = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    requireAuth = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    callingUid = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    useAndroidId = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids with no case, 9 included, are skipped by their encoded size, so an
                    // unknown field does not derail parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 to 15, without 9.
        return new ClientSettings(version, serviceId, sessionId, accountName, binder, scopes, extras, account, features, optionalFeatures, requireAuth, callingUid, useAndroidId, packageName);
    }

    @Override
    public ClientSettings[] newArray(int size) {
        return new ClientSettings[size];
    }
}
