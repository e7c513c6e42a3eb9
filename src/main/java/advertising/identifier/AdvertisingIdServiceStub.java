/*
 * Server side of the same interface. onTransact decodes the codes the proxy sends, calls the
 * subclass's implementation and writes the reply in the order the proxy reads it.
 */
package advertising.identifier;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdServiceStub extends Binder implements IAdvertisingIdService, IInterface
{
    public static final int DEFAULT_CODE = 0;

    /** Answers the proxy's codes 1, 2 and 6: no exception, then the result it reads. */
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes, including the framework's own, fall through to Binder's default handling.
        if (code != 1 && code != 2 && code != 6) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the request lacks the matching token, before any
        // implementation method runs.
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (code == 1) {
            String id = getAdvertisingId();
            reply.writeNoException();
            reply.writeString(id);
        } else {
            boolean result = code == 2 ? updateTrackingPreference(data.readInt() != 0) : isAdTrackingLimited();
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
        }
        return true;
    }

}
