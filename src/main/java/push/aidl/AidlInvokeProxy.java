/*
 * Client side of a one-method binder interface. invoke packs an optional DataBuffer and an
 * optional callback binder into a parcel and sends it to the remote object. The parcel starts with
 * the same interface descriptor AidlInvokeStub looks up. When the remote reports the call
 * unhandled, the process-wide defaultImpl, if set, receives the same arguments.
 */
package push.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import cn.asus.push.DataBuffer;

public final class AidlInvokeProxy implements IAidlInvoke {
    public static IAidlInvoke defaultImpl;
    public IBinder remote;

    public AidlInvokeProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void invoke(DataBuffer dataBuffer, AidlCallback aidlCallback2)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");
            if (dataBuffer != null) {
                // The 1 or 0 marker tells the receiving side whether a DataBuffer follows, since a
                // null buffer cannot write itself into the parcel.
                _data.writeInt(1);
                dataBuffer.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeStrongBinder(aidlCallback2 != null
                    ? aidlCallback2.asBinder() : null);
            // one-way call; falls back to the default implementation if the remote did not handle it
            if (this.remote.transact(2, _data
                    , null, 1)
                    || AidlInvokeStub.getDefaultImpl() == null) {
                return;
            }
            AidlInvokeStub.getDefaultImpl().invoke(dataBuffer, aidlCallback2);
        } finally {
            // The finally block returns the parcel to the pool on every path, including the early
            // return and a thrown RemoteException.
            _data.recycle();
        }
    }
}
