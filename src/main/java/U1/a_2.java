package U1;

import android.os.Parcelable;

/** Base of the app's parcelables: no file descriptors inside. */
public abstract class a_2 implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
