/*
 * Sets up AppsFlyer attribution in the application's onCreate and sends named events for the game.
 * onCreate registers a listener that only logs conversion and attribution data, then starts
 * tracking. The two static report methods send events through the activity that
 * AppActivity.onCreate stores in mContext, so they depend on that having run.
 */
package com.games.khush.rummy.sdk;

import android.app.Application;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerTrackingRequestListener;
import com.games.khush.rummy.AppActivity;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerSdk extends Application {
	public static AppActivity mContext;
	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
	private static final String LOG_TAG = "LOG_TAG";
    @Override
    public void onCreate() {
        super.onCreate();

        // Each callback only writes to the debug log; conversion and attribution data are neither
        // stored nor passed on.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                for (String attrName : conversionData.keySet() )
                    Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d(LOG_TAG, "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            	Log.d(LOG_TAG, "error onAttributionFailure : " +  errorMessage);
            }
        };

        /*
        The API enables you to get the conversion data for each install.
        */
        
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        // Tracking starts only after init has supplied the key and the listener.
        AppsFlyerLib.getInstance().startTracking(this);
    }
    
    /**
     * Sends an "af_login" event whose single value "mid" holds the given float, boxed as a Float.
     * The request outcome is only logged.
     */
    public static void appsFlyer_login(float mid){
    	Map<String, Object> eventValue = new HashMap<String, Object>();
    	
    	eventValue.put("mid",mid);

    	AppsFlyerLib.getInstance().trackEvent(mContext, "af_login", eventValue, new AppsFlyerTrackingRequestListener() {
    		@Override
    		public void onTrackingRequestSuccess() {
    			Log.d("AppsFlyer_5.4.3", "onTrackingRequestSuccess");
    		}
    		@Override
    		public void onTrackingRequestFailure(String error) {
    			Log.d("AppsFlyer_5.4.3", "onTrackingRequestFailure: " + error);
    		}
    	});
    }
    
     /**
      * The event name comes from the caller, and the whole payload is one "json" entry holding the
      * given string without parsing it.
      */
     public static void appsFlyer_Report(String name, String json){
    	Map<String, Object> eventValue = new HashMap<String, Object>();
    	
    	eventValue.put("json",json);

    	AppsFlyerLib.getInstance().trackEvent(mContext, name, eventValue, new AppsFlyerTrackingRequestListener() {
    		@Override
    		public void onTrackingRequestSuccess() {
    			Log.d("AppsFlyer_5.4.3", "onTrackingRequestSuccess");
    		}
    		@Override
    		public void onTrackingRequestFailure(String error) {
    			Log.d("AppsFlyer_5.4.3", "onTrackingRequestFailure: " + error);
    		}
    	});
    }

}
