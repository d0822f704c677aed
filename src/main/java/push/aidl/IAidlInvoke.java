/*
 * Declares the single binder call shared by AidlInvokeProxy and local implementations, taking a
 * data buffer and a callback.
 */
package push.aidl;

import android.os.IInterface;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public interface IAidlInvoke extends IInterface {

    public void invoke(DataBuffer dataBuffer
            , AidlCallback aidlCallback) throws RemoteException;
}
