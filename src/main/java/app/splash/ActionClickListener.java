/*
 * Routes a click to one of eight actions on a target passed in as a plain Object, chosen by the
 * action code fixed at construction. Each case casts the target to the type that case expects, so
 * a code paired with the wrong target fails with a ClassCastException only when the click happens.
 * Codes 0 to 6 are explicit, and every other value falls to the default case.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.daldelix.selfiewithntr.MyWork;
import com.daldelix.selfiewithntr.Select_Sticker;

import k.a1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick and never changes after construction.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ((Dialog) target).dismiss();
                return;
            case 1:
                ((MyWork) target).onBackPressed();
                return;
            case 2:
                ((Select_Sticker) target).onBackPressed();
                return;
            case 3:
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) target;
                // Flips b0 between 1 and 2 through L. Any other value leaves the target untouched.
                int selectorMode = picker.b0;
                if (selectorMode == 2) {
                    picker.L(1);
                    return;
                } else {
                    if (selectorMode == 1) {
                        picker.L(2);
                        return;
                    }
                    return;
                }
            case 4:
                e.d_2 controller = (e.d_2) target;
                controller.w.obtainMessage(1, controller.b).sendToTarget();
                return;
            case 5:
                ((i.b_2) target).a();
                return;
            case 6:
                Toolbar toolbar = (Toolbar) target;
                a1 presenter = toolbar.mExpandedMenuPresenter;
                // The presenter may be null, and so may its item. Either way the click does
                // nothing.
                j.n_2 item = presenter == null ? null : presenter.f;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            default:
                // Any code outside 0 to 6, not only 7, lands here. A is set to 2 before f.finish()
                // is called.
                z1.b_2 handler = (z1.b_2) target;
                handler.A = 2;
                handler.f.finish();
                return;
        }
    }
}
