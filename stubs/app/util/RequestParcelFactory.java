// Stand-in for the mobile ads SDK, which cannot be had here: turns a request into what a manager loads.
package app.util;

import android.content.Context;

import adinternal.RequestData;

public final class RequestParcelFactory {
    public static final RequestParcelFactory INSTANCE = new RequestParcelFactory();

    public RequestData create(Context context, AdRequestData request) {
        return new RequestData(request.testDeviceIds);
    }
}
