package app.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;

import com.daldelix.selfiewithntr.FrontScreen;

import java.io.File;

/**
 * Type 0 opens this app's store page. Any other value takes a camera picture into temp.jpg.
 */
public final class FrontScreenClickListener implements View.OnClickListener {

    public final int type;

    public final FrontScreen screen;


    public FrontScreenClickListener(FrontScreen frontScreen, int i) {
        this.type = i;
        this.screen = frontScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                FrontScreen act = screen;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + act.getPackageName())));
                break;
            default:
                FrontScreen act2 = screen;
                // The file URI is handed to the camera app, so file URI exposure is not enforced.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                builder.detectFileUriExposure();

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                // The picture comes back to FrontScreen's activity result under cameraRequestCode.
                act2.startActivityForResult(intent, act2.cameraRequestCode);
                break;
        }
    }
}
