/*
 * asInterface returns the local ReceiverService when the binder lives in this process and
 * otherwise wraps it in a ReceiverServiceProxy; the send transaction code is assigned in a static
 * initializer.
 */
package receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
  private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";
  public static final int TRANSACTION_SEND;

  static {
    TRANSACTION_SEND = 0;
  }

  public static ReceiverService asInterface(IBinder obj) {
    IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
    return ((iin instanceof ReceiverService)) ? (ReceiverService) iin : new ReceiverServiceProxy(obj);
  }
}
