// Stand-in for the mobile ads SDK, which cannot be had here: its start, which reports to the listener on the main looper.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import initialization.InitListener;
import initialization.InitStatus;

public final class AdsSdk {
    private AdsSdk() {
    }

    public static void initialize(Context context, InitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitStatus()));
    }
}
