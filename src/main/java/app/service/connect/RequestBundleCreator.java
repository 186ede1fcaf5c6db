package app.service.connect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestBundleCreator implements Parcelable.Creator<RequestBundle> {

    public RequestBundleCreator() {}

    @Override
    public RequestBundle createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep these defaults: null, null, 0, null.
        int end = n2.b_2.p(parcel);
        Bundle extras = null;
        j2.d_2[] features = null;
        int flags = 0;
        ResultInfo result = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, and the cases match those bits
            // as the field index.
            switch ((char) header) {
                case 1:
                    extras = n2.b_2.a(parcel, header);
                    break;
                case 2:
                    features = n2.b_2.g(parcel, header, j2.d_2.CREATOR);
                    break;
                case 3:
                    flags = n2.b_2.l(parcel, header);
                    break;
                case 4:
                    result = n2.b_2.c(parcel, header, ResultInfo.CREATOR);
                    break;
                default:
                    // Unknown indices are skipped, so a parcel carrying extra fields still parses.
                    n2.b_2.o(parcel, header);
                    break;
            }
        }
        n2.b_2.i(parcel, end);
        return new RequestBundle(extras, features, flags, result);
    }

    @Override
    public RequestBundle[] newArray(int size) {
        return new RequestBundle[size];
    }
}
