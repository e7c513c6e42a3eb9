// Stand-in for the mobile ads SDK, which cannot be had here: prepares a request for a loader.
package adinternal;

import android.content.Context;

public final class RequestConverter {
    public static final RequestConverter INSTANCE = new RequestConverter();

    // The stand-in's loaders run in this process, so the request goes to them as it is.
    public RequestData convert(Context context, RequestData data) {
        return data;
    }
}
