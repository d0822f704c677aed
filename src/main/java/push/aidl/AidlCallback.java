package push.aidl;

import android.os.IInterface;

/**
 * The push service's callback binder that IAidlInvoke.invoke hands over.
 */
public interface AidlCallback extends IInterface {
}
