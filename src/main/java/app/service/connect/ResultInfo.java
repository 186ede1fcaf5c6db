/*
 * Holds six values set once in the constructor and writes them as one safe-parcel object. CREATOR
 * rebuilds the object, so any change to a field id or type in writeToParcel must be matched in
 * ResultInfoCreator.
 */
package app.service.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A result record: its config, two flags, granted and rejected ids and a count; fields 1 to 6 as ResultInfoCreator reads them. */
public final class ResultInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new ResultInfoCreator();

    public final ParcelableConfig config;
    public final boolean fresh;
    public final boolean valid;
    public final int[] grants;
    public final int count;
    public final int[] rejects;

    public ResultInfo(ParcelableConfig config, boolean fresh, boolean valid, int[] grants, int count, int[] rejects) {
        this.config = config;
        this.fresh = fresh;
        this.valid = valid;
        this.grants = grants;
        this.count = count;
        this.rejects = rejects;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Returns the position that finishObjectHeader later fills in with the object's total
        // length.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // The final false means a null config is left out entirely, so a reader finds no field 1.
        SafeParcelWriter.writeParcelable(dest, 1, config, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, fresh);
        SafeParcelWriter.writeBoolean(dest, 3, valid);
        // The arrays follow the same rule: a null grants or rejects is skipped, not written as an
        // empty array.
        SafeParcelWriter.writeIntArray(dest, 4, grants, false);
        SafeParcelWriter.writeInt(dest, 5, count);
        SafeParcelWriter.writeIntArray(dest, 6, rejects, false);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
