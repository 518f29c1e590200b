/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method gets a Parcel from p(),
 * writes a context handle, the module name and a version or flag, then sends it through a() under
 * its own transaction code (2, 4, 8 or 7). It reads the returned strong binder and wraps it back
 * into a handle via d7.b_2.p. The write order in each method must match the remote side's reading
 * order exactly.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderV1Proxy extends i7.a_2 {
    public DynamiteLoaderV1Proxy(IBinder binder) {
        // This descriptor must equal the one the remote service declares, or the service rejects
        // the transaction.
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    public final d7.a_2 createModuleContext(d7.a_2 context, String name, int version) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = a(2, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read from it, because reading a
        // recycled Parcel is invalid.
        reply.recycle();
        return result;
    }

    public final d7.a_2 createModuleContextRemote(d7.a_2 context, String name, int version) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        data.writeInt(version);
        Parcel reply = a(4, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final d7.a_2 createModuleContextWithLocal(d7.a_2 context, String name, int version, d7.a_2 context2) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        data.writeInt(version);
        // The second context goes after the version, making this a different wire layout from
        // codes 2 and 4.
        i7.c_2.c(data, context2);
        Parcel reply = a(8, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final d7.a_2 createModuleContextWithDeadline(d7.a_2 context, String name, boolean flag, long timeout) throws RemoteException {
        Parcel data = p();
        i7.c_2.c(data, context);
        data.writeString(name);
        // Parcels carry booleans here as int 1 or 0.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(timeout);
        Parcel reply = a(7, data);
        d7.a_2 result = d7.b_2.p(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
