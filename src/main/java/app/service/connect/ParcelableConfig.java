/*
 * Parcelable with no fields of its own. Writing produces an empty object header, and reading
 * checks the header, skips every field found before its end and returns a new empty instance.
 */
package app.service.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The config a ResultInfo carries; written as an object with no fields, and read skipping any it does not know. */
public final class ParcelableConfig extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new Parcelable.Creator<ParcelableConfig>() {
        @Override
        public ParcelableConfig createFromParcel(Parcel parcel) {
            // Returns the position where this object's data ends, which bounds the loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                // The int read here is the field header, which skipUnknownField uses to jump past
                // that field's data.
                SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
            }
            // Throws if reading did not stop exactly at the end position.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ParcelableConfig();
        }

        @Override
        public ParcelableConfig[] newArray(int size) {
            return new ParcelableConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Beginning and finishing at once gives a header whose length covers zero bytes.
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
    }
}
