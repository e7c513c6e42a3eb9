// Stand-in for the mobile ads SDK, which cannot be had here: an ad request as the loaders take it.
package adinternal;

import java.util.List;

public final class RequestData {
    public final List<String> testDeviceIds;

    public RequestData(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
