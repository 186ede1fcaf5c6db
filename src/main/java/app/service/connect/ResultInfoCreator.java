package app.service.connect;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultInfoCreator implements Parcelable.Creator<ResultInfo> {

    public ResultInfoCreator() {}

    @Override
    public ResultInfo createFromParcel(Parcel parcel) {
        // Fields absent from the parcel keep their defaults: null, 0 and false.
        int end = n2.b_2.p(parcel);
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
                    config = n2.b_2.c(parcel, header, ParcelableConfig.CREATOR);
                    break;
                case 2:
                    fresh = n2.b_2.j(parcel, header);
                    break;
                case 3:
                    valid = n2.b_2.j(parcel, header);
                    break;
                case 4:
                    // A zero length gives null, not an empty array. The cursor then moves to
                    // position + length. For example, length 12 read at 40 resumes at 52.
                    length = n2.b_2.n(parcel, header);
                    position = parcel.dataPosition();
                    grants = length != 0 ? parcel.createIntArray() : null;
                    parcel.setDataPosition(position + length);
                    break;
                case 5:
                    count = n2.b_2.l(parcel, header);
                    break;
                case 6:
                    // This is the same length-guarded read as index 4.
                    length = n2.b_2.n(parcel, header);
                    position = parcel.dataPosition();
                    rejects = length != 0 ? parcel.createIntArray() : null;
                    parcel.setDataPosition(position + length);
                    break;
                default:
                    n2.b_2.o(parcel, header);
                    break;
            }
        }
        n2.b_2.i(parcel, end);
        // Arguments follow field index order 1 to 6.
        return new ResultInfo(config, fresh, valid, grants, count, rejects);
    }

    @Override
    public ResultInfo[] newArray(int size) {
        return new ResultInfo[size];
    }
}
