/*
 * Bridges Facebook login and link sharing to Lua callbacks. init stores the activity and registers
 * a login callback and a share-dialog callback on one CallbackManager. Each callback reports a
 * JSON result to the Lua handler saved by logIn or share, then resets that handler to 0. Result
 * codes are 0 for success, 1 for cancel and 2 for error. Only one login and one share request are
 * tracked at a time, and a new request releases a still-pending older handler before replacing it.
 */
package com.games.khush.rummy.sdk;

import android.net.Uri;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.games.khush.rummy.AppActivity;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class FBSdk {
	
	/**
	 * Set by init; the share dialog and the login flow are both built from it.
	 */
	private AppActivity mActivity = null;
	private static FBSdk fbInstance = null;
	private static final String TAG = "FBSdk";
	/**
	 * Zero means no pending Lua callback. A positive value is held until a result is sent or a
	 * newer request releases it.
	 */
	private static int logInHandler = 0;
	private static int shareHandler = 0;
	
	private ShareDialog shareDialog = null;
	public  CallbackManager callbackManager	= null;
	/**
	 * Decided once in registerCallback; share tries the dialog only when this is true.
	 */
	private boolean canPresentShareDialog = false;
	private FacebookCallback<Sharer.Result> shareCallback = null;
	
	public static FBSdk getInstance()
	{
		if (fbInstance == null) {
			fbInstance = new FBSdk();
		}
		
		return fbInstance;
	}
	
	public void init(AppActivity activity)
	{
		mActivity = activity;
		try {
			// Exceptions from callback setup are printed and swallowed, so the dialog and
			// callbacks may stay unset.
			registerCallback();
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private void registerCallback(){
		
		// The manager is created only once, so a second init reuses it.
		if (callbackManager == null) {
			 callbackManager = CallbackManager.Factory.create();
		}
		canPresentShareDialog = ShareDialog.canShow(ShareLinkContent.class);

		LoginManager.getInstance().registerCallback(callbackManager,
				new FacebookCallback<LoginResult>() {
					@Override
					public void onSuccess(LoginResult loginResult) {
						AccessToken  token = loginResult.getAccessToken();
						// Only a present, unexpired token is reported, with result 0, the token
						// string and the user id.
						if (token != null && !token.isExpired()) {
							String tokenStr = token.getToken();
							String userId = token.getUserId();
							Log.i(TAG, "UserID:"+ userId);
							
							JsonObject jsonObj1 = new JsonObject();
							jsonObj1.addProperty("result", 0);
							jsonObj1.addProperty("token", tokenStr);
							jsonObj1.addProperty("userId", userId);							

							SdkManager.callbackLuaFunc(logInHandler, jsonObj1);
							logInHandler = 0;
						}
					}

					@Override
					public void onCancel() {
						Log.i(TAG, "Request canCel");
						JsonObject jsonObj1 = new JsonObject();
						jsonObj1.addProperty("result", 1);

						SdkManager.callbackLuaFunc(logInHandler, jsonObj1);
						logInHandler = 0;
						
					}

					@Override
					public void onError(FacebookException error) {
						String errorStr = error.getMessage();
						Log.i(TAG, "Request error" + errorStr);
						JsonObject jsonObj1 = new JsonObject();
						jsonObj1.addProperty("result", 2);
						jsonObj1.addProperty("error", errorStr);

						SdkManager.callbackLuaFunc(logInHandler, jsonObj1);
						logInHandler = 0;
					}
				});
		
		// The dialog is tied to mActivity, so init must receive the activity before share is
		// called.
		shareDialog = new ShareDialog(mActivity);
		shareCallback = new FacebookCallback<Sharer.Result>() {
			
			@Override
			public void onSuccess(Sharer.Result result) {
				JsonObject jsonObj1 = new JsonObject();
				// A success without a post id is still reported as result 2.
				if(result.getPostId() != null){
					jsonObj1.addProperty("result", 0);
				}else{
					jsonObj1.addProperty("result", 2);
				}

				SdkManager.callbackLuaFunc(shareHandler, jsonObj1);
				shareHandler = 0;
			}
			
			@Override
			public void onCancel() {
				JsonObject jsonObj1 = new JsonObject();
				jsonObj1.addProperty("result", 1);

				SdkManager.callbackLuaFunc(shareHandler, jsonObj1);
				shareHandler = 0;
			}
			
			@Override
			public void onError(FacebookException error) {
				String errorStr = error.getMessage();
				JsonObject jsonObj1 = new JsonObject();
				jsonObj1.addProperty("result", 2);
				jsonObj1.addProperty("error", errorStr);

				SdkManager.callbackLuaFunc(shareHandler, jsonObj1);
				shareHandler = 0;
			}
		};
		shareDialog.registerCallback(callbackManager, shareCallback);
	}
	
	static int luaFuncHandler = 0;
	static void logIn(int handler)
	{
		int oldHandler = logInHandler;
		// A positive old handler means an earlier login never got its answer. It is released so
		// that its Lua function reference is not kept.
		if(oldHandler > 0)
		{
			Cocos2dxLuaJavaBridge.releaseLuaFunction(oldHandler);
		}
		logInHandler = handler;
		AccessToken  token = AccessToken.getCurrentAccessToken();

		// A cached token that has not expired answers at once; otherwise the login flow runs.
		if (token != null && !token.isExpired()) {
			String tokenStr = token.getToken();
			String userId = token.getUserId();
			Log.i(TAG, "UserID:"+ userId);
			
			JsonObject jsonObj1 = new JsonObject();
			jsonObj1.addProperty("result", 0);
			jsonObj1.addProperty("token", tokenStr);
			jsonObj1.addProperty("userId", userId);

			SdkManager.callbackLuaFunc(logInHandler, jsonObj1);
			logInHandler = 0;
		}
		else{		
			// Asks only for the "email" read permission. The answer arrives through the login
			// callback registered in init, which uses the handler saved above.
			LoginManager.getInstance().logInWithReadPermissions(getInstance().mActivity, Arrays.asList("email"));
		}
	}
	
	static void logOut()
	{
		LoginManager.getInstance().logOut();
	}
	
	private static boolean hasPublishPermission() {
	    // True only when the current token is active and its permissions include
	    // "publish_actions".
	    return AccessToken.isCurrentAccessTokenActive()
	            && AccessToken.getCurrentAccessToken().getPermissions().contains("publish_actions");
	}
	
	public static void share(final int handler,final String quote,final String url)
	{
		int oldHandler = shareHandler;
		if(oldHandler > 0)
		{
			Cocos2dxLuaJavaBridge.releaseLuaFunction(oldHandler);
		}
		shareHandler = handler;
		Profile profile = Profile.getCurrentProfile();
		ShareLinkContent.Builder showDialogBuilder = new ShareLinkContent.Builder();
		// Empty quote or url strings are left out of the content rather than set as empty values.
		if(quote.length() > 0){
			showDialogBuilder.setQuote(quote);
		}
		if(url.length() > 0){
			showDialogBuilder.setContentUrl(Uri.parse(url));
		}
		ShareLinkContent showDialogContent =  showDialogBuilder.build();
		// Tries the native share dialog first. If that is unavailable, it posts directly with
		// ShareApi when a profile exists with publish permission. Otherwise it answers at once
		// with result 2 and error "noPermission".
		if(getInstance().canPresentShareDialog){
			getInstance().shareDialog.show(showDialogContent);
		}
		else if (profile != null && hasPublishPermission()) {
			ShareApi.share(showDialogContent, getInstance().shareCallback);
		} 
		else{
			JsonObject jsonObj1 = new JsonObject();
			jsonObj1.addProperty("result", 2);
			jsonObj1.addProperty("error", "noPermission");

			SdkManager.callbackLuaFunc(shareHandler, jsonObj1);
			shareHandler = 0;
		}
	}
}
