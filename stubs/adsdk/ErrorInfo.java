// Stand-in for the mobile ads SDK, which cannot be had here: an error's code and message.
package adsdk;

public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
