// Stand-in for the mobile ads SDK, which cannot be had here: an ad request.
package adsdk;

import java.util.Collections;

import adinternal.RequestData;

public final class AdRequestInfo {
    public final RequestData requestData;

    public AdRequestInfo(Builder builder) {
        this.requestData = new RequestData(Collections.emptyList());
    }

    public static final class Builder {
    }
}
