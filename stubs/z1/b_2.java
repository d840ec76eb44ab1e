// Stand-in for an androidx internal holding an activity f and a state A.
package z1;

import android.app.Activity;

public class b_2 {
    public int A;
    public Activity f;
}
