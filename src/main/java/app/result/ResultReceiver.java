/*
 * A Parcelable that carries a result callback across processes as a binder. Reading from a parcel
 * uses the local IResultReceiver when the binder lives in this process and a proxy otherwise.
 * Writing creates a ResultReceiverStub on first use, so later writes reuse the same binder.
 * Incoming results reach onReceiveResult, which is empty here, so they are dropped unless a
 * subclass overrides it.
 */
package app.result;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ResultReceiver implements Parcelable {
    public static final Parcelable.Creator<ResultReceiver> CREATOR = new Parcelable.Creator<ResultReceiver>() {
        @Override // android.os.Parcelable.Creator
        public ResultReceiver createFromParcel(Parcel parcel) {
            return new ResultReceiver(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ResultReceiver[] newArray(int size) {
            return new ResultReceiver[size];
        }
    };
    public IResultReceiver receiver;

    public ResultReceiver(Parcel parcel) {
        IBinder readStrongBinder = parcel.readStrongBinder();
        int stubMarker = ResultReceiverStub.INIT_MARKER;
        // With a null binder, receiver stays null, and a later writeToParcel creates a stub that
        // routes to this object.
        if (readStrongBinder == null) {
            this.receiver = null;
            return;
        }
        IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
        // A binder from this process with the matching descriptor returns its local object, so
        // calls avoid parceling; otherwise a proxy wraps the remote binder.
        if (queryLocalInterface != null && (queryLocalInterface instanceof IResultReceiver)) {
            this.receiver = (IResultReceiver) queryLocalInterface;
        } else {
            this.receiver = IResultReceiver.Stub.asInterface(readStrongBinder);
        }
    }

    /**
     * ResultReceiverStub calls this for each result it receives, whether the result comes through
     * a transaction or through send.
     */
    public void onReceiveResult(int resultCode, Bundle bundle) {
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The lock makes the lazy stub creation happen once even if two threads write at the same
        // time.
        synchronized (this) {
            if (this.receiver == null) {
                this.receiver = new ResultReceiverStub(this);
            }
            // For a stub, asBinder returns the stub itself; for a proxy read earlier, it returns
            // the remote binder, so the parcel keeps pointing at the original receiver.
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
