// Stand-in for the mobile ads SDK, which cannot be had here: hears a full screen ad show and close.
// The first three serve interstitial and rewarded ads, the last three app open ads.
package adsdk;

public abstract class FullScreenCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(ShowFailure failure) {
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(ErrorInfo error) {
    }
}
