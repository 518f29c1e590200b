/*
 * Client-side binder proxy: sendBundle writes the interface token, a non-null marker and the
 * Bundle into a parcel, sends transaction code 1 to the remote binder, and reads back an int
 * reply.
 */
package receiver;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReceiverServiceProxy implements ReceiverService {

  public IBinder remote;

  public ReceiverServiceProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return this.remote;
  }

  public final int sendBundle(Bundle params) throws RemoteException {
    Parcel _data = Parcel.obtain();
    Parcel _reply = Parcel.obtain();

    int value;
    try {
      _data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
      // The 1 marks that a Bundle follows, and the receiving side reads this flag before
      // unparceling.
      _data.writeInt(1);
      params.writeToParcel(_data, 0);
      // A false result from transact only touches the stub's constant, and the reply is still read
      // afterwards.
      if (!this.remote.transact(1, _data, _reply, 0)) {
        // Reading the stub's static field initializes the stub class.
        int transactionSend = ReceiverServiceStub.TRANSACTION_SEND;
      }

      // readException rethrows any exception the remote side wrote into the reply before the int
      // is read.
      _reply.readException();
      value = _reply.readInt();
    } finally {
      // Both parcels return to the pool in finally, including when transact or a read throws.
      _reply.recycle();
      _data.recycle();
    }

    return value;
  }
}
