/*
 * Hosts the cocos2d-x game and acts as the shared Android context. onCreate stores the activity in
 * its own static field and in the static fields of Helper and AppsFlyerSdk, and later static calls
 * rely on those fields. Activity results and permission results go first to the framework and then
 * to SdkManager. The clipboard methods share one ClipboardManager that onCreate obtains.
 */
package com.games.khush.rummy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.games.khush.rummy.sdk.AppsFlyerSdk;
import com.games.khush.rummy.sdk.SdkManager;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity{
	static AppActivity instance;
	private static ClipboardManager myClipboard;
	private static ClipData myClip;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When the activity is not the root of its task, onCreate stops here. The theme, SDK setup
		// and static fields are then left unset, or as an earlier instance set them.
		if (!isTaskRoot()) {
			return;
		}
		
		setTheme(R.style.AppActivity);
		
		SdkManager.getInstance().init(this);
        
        Helper.mContext = this;
        AppsFlyerSdk.mContext = this;
        instance = this;
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
	}
	
	public static void changeOrientationToLandscape()
	{
		instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
	public static void changeOrientationToPortrait()
	{
		instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		SdkManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	/**
	 * Returns true whether or not the copy succeeded, because any exception from building or
	 * setting the clip is swallowed.
	 */
	public static boolean clipSetString(String str)
	{
		try {
			myClip = ClipData.newPlainText("text", str);
			myClipboard.setPrimaryClip(myClip);
		} catch (Exception e) {
			
		}
		
		return true;
	}
	public String clipGetString()
	{
		// Falls back to "" when the clipboard is empty, when its first item has no text, or when
		// any call throws.
		String str = "";
		try {
			ClipData clip = myClipboard.getPrimaryClip();
        	if (clip == null) {
        		return "";
        	}
            ClipData.Item item = clip.getItemAt(0);
            str = item.getText().toString();
		} catch (Exception e) {
		}
		return str;
	}
}
