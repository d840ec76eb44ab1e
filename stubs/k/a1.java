// Stand-in for appcompat's Toolbar expanded menu presenter internal (current item f).
package k;

import j.n_2;

public class a1 {
    public n_2 f;
}
