// Stand-in for the mobile ads SDK, which cannot be had here: the loader used when none could be built.
package adinternal;

import android.os.RemoteException;

public final class FallbackAdLoader implements RemoteAdLoaderBuilder.Loader {
    private final RemoteAdLoaderBuilder.Loader loader;

    public FallbackAdLoader(RemoteAdLoaderBuilder.Loader loader) {
        this.loader = loader;
    }

    @Override
    public void loadAd(RequestData request) throws RemoteException {
        loader.loadAd(request);
    }
}
