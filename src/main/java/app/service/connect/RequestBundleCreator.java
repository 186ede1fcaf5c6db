/*
 * Rebuilds a RequestBundle from its safe-parcel form by reading field headers until the object's
 * end, assigning each value by field id 1 to 4 and skipping any other id.
 */
package app.service.connect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestBundleCreator implements Parcelable.Creator<RequestBundle> {

    public RequestBundleCreator() {}

    @Override
    public RequestBundle createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel, such as nulls the writer omitted, stay null or zero in
        // the result.
        Bundle extras = null;
        Feature[] features = null;
        int flags = 0;
        ResultInfo result = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id.
            switch ((char) header) {
                case 1:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    result = SafeParcelReader.createParcelable(parcel, header, ResultInfo.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if the loop did not finish exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RequestBundle(extras, features, flags, result);
    }

    @Override
    public RequestBundle[] newArray(int size) {
        return new RequestBundle[size];
    }
}
