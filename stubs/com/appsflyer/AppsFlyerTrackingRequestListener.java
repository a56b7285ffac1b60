// Stand-in for the AppsFlyer SDK's event listener (the SDK is served only as an AAR).
package com.appsflyer;

public interface AppsFlyerTrackingRequestListener {
	void onTrackingRequestSuccess();

	void onTrackingRequestFailure(String error);
}
