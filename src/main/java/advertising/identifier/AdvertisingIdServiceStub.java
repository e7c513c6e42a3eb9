package advertising.identifier;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder-backed base for implementing this service on the receiving side.
 */
public abstract class AdvertisingIdServiceStub extends Binder implements IAdvertisingIdService, IInterface
{
    public static final int DEFAULT_CODE = 0;

}
