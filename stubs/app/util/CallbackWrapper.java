// Stand-in for the mobile ads SDK, which cannot be had here: hands a loaded app open ad to the app's callback.
package app.util;

import openad.OpenAd;

public final class CallbackWrapper {
    private final OpenAd.LoadCallback callback;

    public CallbackWrapper(OpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onLoaded(OpenAd ad) {
        callback.onLoaded(ad);
    }
}
