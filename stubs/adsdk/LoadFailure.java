// Stand-in for the mobile ads SDK, which cannot be had here: why a load failed; code 2 is a network error.
package adsdk;

public class LoadFailure extends ErrorInfo {
    public LoadFailure(int code, String message) {
        super(code, message);
    }

    public String describe() {
        return "Code " + code + ": " + message;
    }
}
