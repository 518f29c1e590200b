/*
 * One remote call: sendBundle passes a Bundle across the binder, and throws RemoteException when
 * the call to the remote process fails.
 */
package receiver;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the remote event receiver service: sends one bundle of events and returns the
 * service's result code.
 */
public interface ReceiverService extends IInterface {
    int sendBundle(Bundle params) throws RemoteException;
}
