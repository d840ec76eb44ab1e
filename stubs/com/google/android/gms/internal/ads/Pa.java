// Stand-in for an ads SDK internal remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Pa {
    void c() throws RemoteException;

    void q() throws RemoteException;
}
