package shared;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Hands the picked picture and the working bitmap from one screen to the next.
 */
public final class BitmapHolder {
    public static Uri imageUri;
    public static Bitmap bitmap;
}
