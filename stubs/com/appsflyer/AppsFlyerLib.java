// Stand-in for the AppsFlyer SDK, an attribution service served only as an AAR. With no
// attribution server here, it keeps the dev key and listener, logs each tracked event and answers
// its listener: success once tracking has started, failure before.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
	private static final String TAG = "AppsFlyerLib";
	private static final AppsFlyerLib instance = new AppsFlyerLib();
	private String devKey;
	private AppsFlyerConversionListener conversionListener;
	private boolean tracking = false;

	public static AppsFlyerLib getInstance() {
		return instance;
	}

	public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
		devKey = key;
		conversionListener = listener;
		return this;
	}

	public void startTracking(Application application) {
		tracking = true;
		Log.i(TAG, "startTracking " + devKey);
		// This stub always reports conversion data as failed, whereas the real SDK asks its server
		// and reports success or failure from the answer.
		conversionListener.onConversionDataFail("no attribution server");
	}

	public void trackEvent(Context context, String name, Map<String, Object> values,
			AppsFlyerTrackingRequestListener listener) {
		Log.i(TAG, "trackEvent " + name + " " + values);
		if (tracking) {
			listener.onTrackingRequestSuccess();
		} else {
			listener.onTrackingRequestFailure("tracking not started");
		}
	}
}
