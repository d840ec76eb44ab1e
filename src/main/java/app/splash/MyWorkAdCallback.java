/*
 * Holds the list click listener and the tapped index. On dismissal it clears the shared
 * interstitial and starts loading a new one for the MyWork host. It then stores the index in the
 * static MyWork.currentPosition before starting MyworkShow; the Intent carries no extras, so the
 * position is passed only through that field.
 */
package app.splash;

import android.content.Intent;

import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.MyworkShow;

import adapi.FullScreenCallback;
import listeners.MyWorkItemClickListener;

// Opens the selected saved work once the interstitial is dismissed.
public final class MyWorkAdCallback extends FullScreenCallback {


    public final MyWorkItemClickListener owner;

    public final int index;


    public MyWorkAdCallback(MyWorkItemClickListener myWorkItemClickListener, int index) {
        this.owner = myWorkItemClickListener;
        this.index = index;
    }

    @Override
    public final void onAdDismissed() {
        shared.AdsAndParcels.interstitial = null;
        shared.AdsAndParcels.loadInterstitial((MyWork) this.owner.host);
        MyWork.currentPosition = this.index;
        ((MyWork) this.owner.host).startActivity(new Intent(((MyWork) this.owner.host)
                .getApplicationContext(), MyworkShow.class));
    }
}
