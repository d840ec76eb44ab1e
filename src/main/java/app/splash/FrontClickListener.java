/*
 * Handles two buttons of FrontScreen, chosen by type: type 0 opens MyWork, and any other type
 * opens the system picker for images in external storage. The picker is started with
 * galleryRequestCode, so the activity result for the pick carries that code.
 */
package app.splash;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.daldelix.selfiewithntr.FrontScreen;
import com.daldelix.selfiewithntr.MyWork;

public final class FrontClickListener implements View.OnClickListener {

    public final int type;

    public final FrontScreen screen;


    public FrontClickListener(FrontScreen frontScreen, int type) {
        this.type = type;
        this.screen = frontScreen;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:

                FrontScreen act = screen;
                act.startActivity(new Intent(act.getApplicationContext(), MyWork.class));

                break;
            default:
                FrontScreen act2 = screen;
                act2.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), act2.galleryRequestCode);
                break;
        }
    }
}
