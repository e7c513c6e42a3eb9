// Stand-in for the mobile ads SDK, which cannot be had here: creates an app open ad manager.
package app.util;

import android.content.Context;

public final class CreateAdManagerTask {
    public CreateAdManagerTask(AdManagerBroker broker, Context context, AdSizeSpec size, String adUnitId,
            AdapterCreator adapters) {
    }

    public Object execute(Context context, boolean remote) {
        return new RemoteAdManager();
    }
}
