/*
 * Turns a raw IBinder into an IAidlInvoke. A null binder gives null, and a binder whose local
 * interface for the descriptor is already an IAidlInvoke is returned directly. Any other binder is
 * wrapped in AidlInvokeProxy.
 */
package push.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AidlInvokeStub extends Binder implements IAidlInvoke {
    public static IAidlInvoke asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface q = binder.queryLocalInterface("cn.asus.push.IAIDLInvoke");
        if (q != null && (q instanceof IAidlInvoke)) {
            return (IAidlInvoke) q;
        }
        return new AidlInvokeProxy(binder);
    }

    public static IAidlInvoke getDefaultImpl() {
        return AidlInvokeProxy.defaultImpl;
    }
}
