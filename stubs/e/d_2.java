// Stand-in for an appcompat alert dialog controller internal (dialog b, handler w).
package e;

import android.content.DialogInterface;
import android.os.Handler;

public class d_2 {
    public DialogInterface b;
    public Handler w;
}
