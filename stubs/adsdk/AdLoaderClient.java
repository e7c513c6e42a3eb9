// Stand-in for the mobile ads SDK, which cannot be had here: sends a request to a built native ad loader.
package adsdk;

import android.content.Context;
import android.os.RemoteException;

import adinternal.RemoteAdLoaderBuilder;
import adinternal.RequestConverter;
import logging.AdLog;

public final class AdLoaderClient {
    private final Context context;
    private final RemoteAdLoaderBuilder.Loader loader;
    private final RequestConverter converter;

    public AdLoaderClient(Context context, RemoteAdLoaderBuilder.Loader loader, RequestConverter converter) {
        this.context = context;
        this.loader = loader;
        this.converter = converter;
    }

    public void load(AdRequestInfo request) {
        try {
            loader.loadAd(converter.convert(context, request.requestData));
        } catch (RemoteException e) {
            AdLog.logError("Failed to load ad.", e);
        }
    }
}
