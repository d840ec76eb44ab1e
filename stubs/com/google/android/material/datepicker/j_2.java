// Stand-in for a material date picker internal (selector mode b0, L switches mode).
package com.google.android.material.datepicker;

public class j_2 {
    public int b0;

    public void L(int mode) {
        b0 = mode;
    }
}
