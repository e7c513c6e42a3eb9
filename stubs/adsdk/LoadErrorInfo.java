// Stand-in for the mobile ads SDK, which cannot be had here: why an app open ad failed to load.
package adsdk;

public class LoadErrorInfo extends ErrorInfo {
    public LoadErrorInfo(int code, String message) {
        super(code, message);
    }
}
