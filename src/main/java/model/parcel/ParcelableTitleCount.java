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
        int headerPosition = com.bumptech.glide.d_2.W(dest, 20293);
        com.bumptech.glide.d_2.R(dest, 1, title);
        com.bumptech.glide.d_2.a0(dest, 2, 4);
        dest.writeInt(count);
        com.bumptech.glide.d_2.Y(dest, headerPosition);
    }
}
