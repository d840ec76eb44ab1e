// Stand-in for an appcompat alert dialog controller internal (dialog b, button f, handler w).
package e;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class d_2 {
    public DialogInterface b;
    public Button f;
    public Handler w;
}
