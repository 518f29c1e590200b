/*
 * Client-side Binder proxy for the IDynamiteLoaderV2 interface. Its two methods send the same
 * layout of context, name, version and second context, differing only in transaction code (2 or
 * 3). Each reply's binder is wrapped via d7.b_2.p before the reply is recycled.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV2Proxy extends i7.a_2 {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final d7.a_2 createModuleContextV2(d7.a_2 context, String name, int version, d7.a_2 context2) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        data.writeInt(version);
        i7.c_2.c(data, context2);
        // Code 2 here belongs to the V2 descriptor, so it is a separate call from code 2 in the V1
        // proxy.
        Parcel reply = a(2, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final d7.a_2 createModuleContextV2Local(d7.a_2 context, String name, int version, d7.a_2 context2) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        data.writeInt(version);
        i7.c_2.c(data, context2);
        Parcel reply = a(3, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
