// Stand-in for the mobile ads SDK, which cannot be had here: creates the builder of a native ad loader.
package adinternal;

import android.content.Context;

public final class AdLoaderBuilderTask {
    private final String adUnitId;

    public AdLoaderBuilderTask(ClientFactory factory, Context context, String adUnitId, AdapterCreator adapters) {
        this.adUnitId = adUnitId;
    }

    public Object run(Context context, boolean remote) {
        return new RemoteAdLoaderBuilder(adUnitId);
    }
}
