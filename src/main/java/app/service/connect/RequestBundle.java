/*
 * Safe-parcelable holder of a Bundle, a Feature array, an int and a ResultInfo, written under
 * field ids 1 to 4; RequestBundleCreator reads the same ids back when the parcel is unpacked.
 */
package app.service.connect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RequestBundle extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RequestBundle> CREATOR = new RequestBundleCreator();

    public Bundle extras;
    public Feature[] features;
    public int flags;
    public ResultInfo result;

    /**
     * Leaves every field null or zero.
     */
    public RequestBundle() {}

    public RequestBundle(Bundle extras, Feature[] features, int flags, ResultInfo result) {
        this.extras = extras;
        this.features = features;
        this.flags = flags;
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBundle(dest, 1, this.extras, false);
        // The method's flags parameter shadows the field: here and for field 4 the parcel-write
        // flags are passed on, while field 3 writes this.flags.
        SafeParcelWriter.writeTypedArray(dest, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.flags);
        SafeParcelWriter.writeParcelable(dest, 4, this.result, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
