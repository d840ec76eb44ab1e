/*
 * Receives the media scanner's completion callback and, for every type, ignores the path and uri
 * it is given.
 */
package app.splash;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int type;


    public MediaScanCompletedListener(int type) {
        this.type = type;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {

        switch (this.type) {
            case 0:

                break;
            default:

                break;
        }
    }
}
