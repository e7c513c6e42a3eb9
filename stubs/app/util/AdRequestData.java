// Stand-in for the mobile ads SDK, which cannot be had here: an app open ad request.
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestData {
    public final List<String> testDeviceIds;

    public AdRequestData(RequestBuilder builder) {
        this.testDeviceIds = new ArrayList<>(builder.testDeviceIds);
    }
}
