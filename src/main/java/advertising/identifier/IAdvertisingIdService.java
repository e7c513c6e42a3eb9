/*
 * Declares the three calls shared by the proxy and the stub; each may throw RemoteException when
 * it crosses processes.
 */
package advertising.identifier;

public interface IAdvertisingIdService extends android.os.IInterface
{
    public abstract java.lang.String getAdvertisingId() throws android.os.RemoteException;

    public abstract boolean isAdTrackingLimited() throws android.os.RemoteException;

    public abstract boolean updateTrackingPreference(boolean preference) throws android.os.RemoteException;

}
