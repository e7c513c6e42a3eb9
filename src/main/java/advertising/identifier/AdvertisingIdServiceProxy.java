/*
 * Client side of a Binder interface. Each call builds a request stamped with the interface token
 * and sends it under a fixed code: 1 for the ID, 2 for the tracking preference, 6 for the limit
 * flag. It then reads one typed value from the reply. transactAndRead recycles the request, and
 * each caller recycles the reply after reading. The codes and the parcel layout must match the
 * stub's onTransact.
 */
package advertising.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements IAdvertisingIdService, IInterface {
    public final IBinder remote;

    public AdvertisingIdServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The token written first is the one the receiving side checks with enforceInterface, so it
     * must equal the stub's string exactly.
     */
    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    /**
     * Always recycles the request. The caller owns the returned reply and must recycle it. On a
     * runtime or remote failure the reply is recycled here before rethrowing.
     */
    public final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, parcel, reply, 0);
            // Throws any exception the remote side wrote before its result, so the result is read
            // only when the call succeeded.
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel reply = transactAndRead(1, createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean updateTrackingPreference(boolean preference) throws RemoteException {
        Parcel request = createRequestParcel();
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero reply int is read
        // back as true.
        request.writeInt(preference ? 1 : 0);
        Parcel reply = transactAndRead(2, request);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel reply = transactAndRead(6, createRequestParcel());
        boolean limited = reply.readInt() != 0;
        reply.recycle();
        return limited;
    }
}
