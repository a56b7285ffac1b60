// Stand-in for the AppsFlyer SDK's conversion listener (the SDK is served only as an AAR).
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
	void onConversionDataSuccess(Map<String, Object> conversionData);

	void onConversionDataFail(String errorMessage);

	void onAppOpenAttribution(Map<String, String> conversionData);

	void onAttributionFailure(String errorMessage);
}
