// Stand-in for the mobile ads SDK, which cannot be had here: why a full screen ad failed to show.
package adsdk;

public class ShowFailure extends ErrorInfo {
    public ShowFailure(int code, String message) {
        super(code, message);
    }
}
