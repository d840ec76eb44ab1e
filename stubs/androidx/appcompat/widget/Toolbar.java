// Stand-in for appcompat's Toolbar (only its expanded menu presenter).
package androidx.appcompat.widget;

import k.a1;

public class Toolbar {
    public a1 mExpandedMenuPresenter;
}
