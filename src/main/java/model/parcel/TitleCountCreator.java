package model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what shared.AdsAndParcels writes. Type 2 builds a ParcelableTitleCount: field 1 the
 * title (null when absent), field 2 the count; fields of other ids are skipped.
 */
public final class TitleCountCreator implements Parcelable.Creator {

    public final int type;

    public TitleCountCreator(int type) {
        this.type = type;
    }

    // The length follows the header int when its upper half is 0xffff, else it is that upper half.
    private static int size(Parcel parcel, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? parcel.readInt() : header >>> 16;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = size(parcel, parcel.readInt());
        end += parcel.dataPosition();
        String title = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int fieldEnd = size(parcel, header);
            fieldEnd += parcel.dataPosition();
            switch (header & 0xffff) {
                case 1:
                    title = parcel.readString();
                    break;
                case 2:
                    count = parcel.readInt();
                    break;
                default:
                    break;
            }
            parcel.setDataPosition(fieldEnd);
        }
        parcel.setDataPosition(end);
        return new ParcelableTitleCount(title, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableTitleCount[size];
    }
}
