package model.parcel;

import android.os.Parcelable;

/** Base of the app's parcelables: no file descriptors inside. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
