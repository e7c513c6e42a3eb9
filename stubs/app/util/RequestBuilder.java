// Stand-in for the mobile ads SDK, which cannot be had here: builds an app open ad request.
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
