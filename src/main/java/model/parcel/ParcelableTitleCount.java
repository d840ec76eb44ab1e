package model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/** Model object para sa pag-store ng title at count sa isang Parcelable na paraan. */
public final class ParcelableTitleCount extends BaseParcelable {
    /**
     * Parcels are read back through CREATOR, a TitleCountCreator built with argument 2.
     */
    public static final Parcelable.Creator<ParcelableTitleCount> CREATOR = new TitleCountCreator(2);

    public final String title;
    public final int count;

    public ParcelableTitleCount(String title, int count) {
        this.title = title;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to the last call, so both fields sit between these
        // two calls.
        int headerPosition = shared.AdsAndParcels.beginObject(dest, 20293);
        shared.AdsAndParcels.writeString(dest, 1, title);
        shared.AdsAndParcels.writeFieldHeader(dest, 2, 4);
        dest.writeInt(count);
        shared.AdsAndParcels.finishObject(dest, headerPosition);
    }
}
