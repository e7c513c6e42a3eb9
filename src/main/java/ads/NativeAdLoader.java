/*
 * Sets up native ad loading for one template view. It creates a remote loader builder for the ad
 * unit, then registers a binder that fills the template, a listener that toggles visibility, and
 * the native ad options. Finally it wraps the built loader in the client that
 * AdManager.loadNativeAd calls. Each step catches RemoteException on its own and only logs it, so
 * the steps after a failure still run. If building fails, a client over a no-op fallback loader is
 * used instead, so adLoader is always set.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.View;

import adinternal.AdListenerWrapper;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdapterCreator;
import adinternal.ClientFactory;
import adinternal.ClientRegistry;
import adinternal.FallbackAdLoader;
import adinternal.NativeAdListenerWrapper;
import adinternal.NativeAdOptionsParcel;
import adinternal.NoOpLoaderStub;
import adinternal.RemoteAdLoaderBuilder;
import adinternal.RequestConverter;

import adsdk.AdLoaderClient;

import com.google.android.ads.nativetemplates.TemplateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.AdLog;

import nativead.NativeAdItem;

import templates.TemplateStyle;

import java.util.Objects;

public final class NativeAdLoader {
	/**
	 * A white background applied to the template by NativeAdCallbackBinder whenever an ad loads.
	 */
	public final TemplateStyle styles;
	/**
	 * The client used for load requests; it is assigned in both branches below, so it is never
	 * left null.
	 */
	public final AdLoaderClient adLoader;

	public NativeAdLoader(Context context, Function1<? super NativeAdItem, Unit> callback, TemplateView templateView, View fallbackView) {
		TemplateStyle styles = new TemplateStyle();
		styles.background = new ColorDrawable(Color.WHITE);
		this.styles = styles;
		ClientFactory provider = ClientRegistry.instance.clientFactory;
		AdapterCreator adapterCreator = new AdapterCreator();
		Objects.requireNonNull(provider);
		RemoteAdLoaderBuilder builder;
		builder = (RemoteAdLoaderBuilder) (new AdLoaderBuilderTask(provider, context, "YOUR_NATIVE_AD_UNIT_ID", adapterCreator)).run(context, false);
		// Passes this loader so the binder can read styles, which were assigned above before any
		// ad can arrive.
		NativeAdCallbackBinder binder = new NativeAdCallbackBinder(callback, templateView, this);
		try {
			builder.addNativeAdListener(new NativeAdListenerWrapper(binder));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to add google native ad listener", e);
		}
		// Receives load success and failure, which switch between the template and the fallback
		// view.
		NativeAdListener listener = new NativeAdListener(templateView, fallbackView);
		try {
			builder.setAdListener(new AdListenerWrapper(listener));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to set AdListener.", e);
		}
		try {
			builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, null, false, 0));
		} catch (RemoteException e) {
			AdLog.logWarning("Failed to specify native ad options", e);
		}
		AdLoaderClient loader;
		try {
			loader = new AdLoaderClient(context, builder.build(), RequestConverter.INSTANCE);
		} catch (RemoteException e) {
			AdLog.logError("Failed to build AdLoader.", e);
			// Replaces the failed build so that callers can still call load without checking for
			// null.
			NoOpLoaderStub fallback = new NoOpLoaderStub();
			loader = new AdLoaderClient(context, new FallbackAdLoader(fallback), RequestConverter.INSTANCE);
		}
		adLoader = loader;
		// The template stays hidden and the fallback shows until an ad loads.
		templateView.setVisibility(View.INVISIBLE);
		fallbackView.setVisibility(View.VISIBLE);
	}
}
