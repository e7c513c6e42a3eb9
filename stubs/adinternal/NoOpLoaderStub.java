// Stand-in for the mobile ads SDK, which cannot be had here: a loader that loads nothing.
package adinternal;

public final class NoOpLoaderStub implements RemoteAdLoaderBuilder.Loader {
    @Override
    public void loadAd(RequestData request) {
    }
}
