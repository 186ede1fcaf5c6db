/*
 * Rebuilds a ResultInfo from its safe-parcel form: field headers are read until the object's end,
 * each value is picked by its id from 1 to 6, and unknown ids are skipped.
 */
package app.service.connect;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultInfoCreator implements Parcelable.Creator<ResultInfo> {

    public ResultInfoCreator() {}

    @Override
    public ResultInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null for config and both arrays, zero for count and
        // false for both flags.
        ParcelableConfig config = null;
        int[] grants = null;
        int count = 0;
        int[] rejects = null;
        boolean fresh = false;
        boolean valid = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int length, position;
            switch ((char) header) {
                case 1:
                    config = SafeParcelReader.createParcelable(parcel, header, ParcelableConfig.CREATOR);
                    break;
                case 2:
                    fresh = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    valid = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    // Int arrays are read by hand: the header's size is the payload length in
                    // bytes, and a zero length yields null instead of an empty array.
                    length = SafeParcelReader.readSize(parcel, header);
                    position = parcel.dataPosition();
                    grants = length != 0 ? parcel.createIntArray() : null;
                    // Jumping to the start plus the declared length leaves the parcel at the next
                    // header whatever createIntArray consumed; for example, [7, 9] takes 12 bytes,
                    // a 4-byte count and then two ints.
                    parcel.setDataPosition(position + length);
                    break;
                case 5:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    length = SafeParcelReader.readSize(parcel, header);
                    position = parcel.dataPosition();
                    rejects = length != 0 ? parcel.createIntArray() : null;
                    parcel.setDataPosition(position + length);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field id order 1 to 6.
        return new ResultInfo(config, fresh, valid, grants, count, rejects);
    }

    @Override
    public ResultInfo[] newArray(int size) {
        return new ResultInfo[size];
    }
}
