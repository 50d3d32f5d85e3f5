// Stand-in for the mobile ads SDK: nothing loads or shows.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

/** The ads settings manager as splash_activity drives it. */
public class jj5 {
    static final jj5 instance = new jj5();
    public final Object a = new Object(), e = new Object();
    public boolean c, d;
    public final Settings f = new Settings();
    public final je2 g = new je2();

    public static jj5 b() { return instance; }

    public void a(Context context) throws RemoteException {}

    public void d(Context context) {}

    public static class Settings {
        public void D0(ti5 listener) throws RemoteException {}

        public void m2(jh4 listener) throws RemoteException {}

        public void C2(rs5 configuration) throws RemoteException {}
    }
}
