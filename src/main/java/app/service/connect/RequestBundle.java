package app.service.connect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestBundle extends n2.a_2 {

    public static final Parcelable.Creator<RequestBundle> CREATOR = new RequestBundleCreator();

    public Bundle extras;
    public j2.d_2[] features;
    public int flags;
    public ResultInfo result;

    public RequestBundle() {}

    public RequestBundle(Bundle extras, j2.d_2[] features, int flags, ResultInfo result) {
        this.extras = extras;
        this.features = features;
        this.flags = flags;
        this.result = result;
    }

    /**
     * Field indices 1 to 4 must match the case labels in RequestBundleCreator. The parameter flags
     * shadows the field: this.flags is written at index 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = d.d_2.s(dest, 20293);
        d.d_2.h(dest, 1, this.extras);
        d.d_2.q(dest, 2, this.features, flags);
        d.d_2.k(dest, 3, this.flags);
        d.d_2.m(dest, 4, this.result, flags);
        d.d_2.v(dest, header);
    }
}
