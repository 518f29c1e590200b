/*
 * The binder-side end of ResultReceiver. It registers itself as the local IResultReceiver for the
 * interface descriptor, so readers in the same process get it directly. It turns incoming
 * transactions into onReceiveResult calls on the wrapped receiver, and send takes the in-process
 * path with no parcel.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int INIT_MARKER;

    public final ResultReceiver receiver;

    static {
        INIT_MARKER = 0;
    }

    public ResultReceiverStub(ResultReceiver receiver) {
        super();
        this.receiver = receiver;
        // attachInterface is what lets queryLocalInterface in ResultReceiver return this stub for
        // the same descriptor.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code == 1) {
            // A parcel with a different descriptor is rejected here, before any data is read.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            int resultCode = data.readInt();
            // The parcel holds the result code, then a flag int; a nonzero flag means a Bundle
            // follows, and zero gives a null bundle.
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            receiver.onReceiveResult(resultCode, resultData);
            handled = true;
        } else if (code != 1598968902) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            reply.writeString("android.support.v4.os.IResultReceiver");
            handled = true;
        }
        return handled;
    }

    @Override // android.support.v4.os.IResultReceiver
    public final void send(int resultCode, Bundle resultData) {
        receiver.onReceiveResult(resultCode, resultData);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
