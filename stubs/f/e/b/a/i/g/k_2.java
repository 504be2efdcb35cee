package f.e.b.a.i.g;

import android.os.RemoteException;

/** Stand-in for Google Maps' RuntimeRemoteException (obfuscated). */
public class k_2 extends RuntimeException {
    public k_2(RemoteException cause) {
        super(cause);
    }
}
