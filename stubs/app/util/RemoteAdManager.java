// Stand-in for the mobile ads SDK, which cannot be had here: loads app open ads; every load succeeds,
// answered on the main looper.
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import adinternal.RequestData;
import openad.OpenAd;

public final class RemoteAdManager {
    private CallbackWrapper callback;

    public void setOptions(AdOptions options) throws RemoteException {
    }

    public void setCallback(CallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }

    public void loadAd(RequestData request) throws RemoteException {
        CallbackWrapper callback = this.callback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new OpenAd()));
    }
}
