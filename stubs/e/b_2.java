// Stand-in for an appcompat alert dialog internal (item click listener h, multi-choice flag i).
package e;

import android.content.DialogInterface;

public class b_2 {
    public DialogInterface.OnClickListener h;
    public boolean i;
}
