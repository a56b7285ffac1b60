/*
 * Static helpers used by the game side for device facts, the app version, vibration, the
 * clipboard, opening links and a hidden storage folder. Every method that touches mContext needs
 * AppActivity.onCreate to have stored the activity first.
 */
package com.games.khush.rummy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Base64;
import android.util.Log;

import java.io.File;

public class Helper {
	private static  Vibrator vibrator;
	public static AppActivity mContext;
	public static String getHidePath(){
		// The folder name is the Base64 of the package name without line breaks. It is placed as a
		// dot-prefixed, hidden directory at the root of external storage, and an absent folder
		// yields "" rather than a path.
		String encodedString = Base64.encodeToString(mContext.getPackageName().getBytes(), Base64.NO_WRAP);
		String fusionStr = Environment.getExternalStorageDirectory() + "/." + encodedString + "/";
		File newfile = new File(fusionStr);
		if (!newfile.exists()){
	
			return "";
		}
		
		return newfile.getAbsolutePath();
	}
	public static String getHidePathLastTime(String fileName){
		String encodedString = Base64.encodeToString(mContext.getPackageName().getBytes(), Base64.NO_WRAP);
		String fusionStr = Environment.getExternalStorageDirectory() + "/." + encodedString + "/" + fileName;
		File newfile = new File(fusionStr);
		String updateDate = "0";
		if (!newfile.exists()){
	
			return updateDate;
		}
		else
		{
			// lastModified is in milliseconds, so dropping the last three digits gives whole
			// seconds; for example, 5123 becomes "5". A missing file yields "0".
			updateDate = "" + newfile.lastModified();
			updateDate = updateDate.substring(0, updateDate.length() - 3);
			return updateDate;
		}
	}
	public static void exitApp(){
		// finish closes the activity, then System.exit(0) ends the whole process.
		mContext.finish();
		System.exit(0);
	}

	public static void openURL(String url){
		System.out.println(url);
	    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    try {
	    	mContext.startActivity(intent);
		} catch (Exception e) {

		}                       
	}
	
	public static void toOpenWebPage(final String jsonStr, int handler) {
		
		// The new activity is started on the UI thread, and the JSON text reaches WebViewActivity
		// as the "paramStr" extra.
		mContext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent();  
	            intent.setClass(mContext, WebViewActivity.class);   
	            //创建Bundle对象  
	            Bundle bundle = new Bundle();   
	            //往Bundle里装东西  
	            bundle.putString("paramStr", jsonStr);    
	            intent.putExtras(bundle);   
	            mContext.startActivity(intent);				
			}
		});
	}

	public static String getModel() {
		return Build.MODEL;
	}
	public static String getBrand() {
		return Build.BRAND;
	}
	public static String getSystemVersion() {
		// Joins the release name and the API level with "&", for example "10&29".
		return Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT;
	}
	public static String getSystemInfo() {
		// Format is brand:model:release&level.
		return  Build.BRAND + ":" + Build.MODEL + ":" + Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT;
	}
	public static String getAppVersionName() {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo info;
		// Stays "" if the package lookup throws.
		String versionNumber = "";
		try {
			info = pm.getPackageInfo(mContext.getPackageName(), 0);
			versionNumber = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionNumber;
	}
	
	public static void shock() {
		vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);  
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);  
		Log.i("cocos2d-x", "ShockBegin");
	}
	
	public static boolean copyToPasteboard(String str)
	{
		return AppActivity.clipSetString(str);
	}
	public static String getPasteboardString()
	{
		return mContext.clipGetString();
	}
	public static boolean getIsDebug()
	{
		return false;
	}
}
