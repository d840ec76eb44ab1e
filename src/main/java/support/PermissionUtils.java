/*
 * Passes permission checks and requests straight to the platform's Context and Activity calls.
 */
package support;

import android.app.Activity;
import android.content.Context;

/**
 * Runtime permission calls used by FrontScreen.
 */
public final class PermissionUtils {

    public static int checkPermission(Context context, String permission) {
        // Gives PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
