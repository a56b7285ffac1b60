/*
 * Keeps one lazily made SdkManager that passes setup and activity results on to FBSdk's singleton.
 * It also gives SDK code one way to answer Lua: callbackLuaFunc turns a JsonObject into text,
 * calls the Lua handler with it and then releases that handler, so each handler id gets at most
 * one answer.
 */
package com.games.khush.rummy.sdk;

import android.content.Intent;

import com.games.khush.rummy.AppActivity;
import com.google.gson.JsonObject;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Sets up the SDKs and hands them the activity's results; answers go back to Lua as JSON text.
 */
public class SdkManager {
	private static SdkManager instance = null;

	public static SdkManager getInstance()
	{
		if (instance == null) {
			instance = new SdkManager();
		}
		return instance;
	}

	public void init(AppActivity activity)
	{
		FBSdk.getInstance().init(activity);
	}

	/**
	 * The Facebook login screen and share dialog answer here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		FBSdk.getInstance().callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * None of the SDKs asks for a permission at run time, so there is nothing to hand on.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
	}

	/**
	 * Calls Lua function handler with the JSON's text, then releases it; 0 means no function is
	 * pending, so nothing is called.
	 */
	public static void callbackLuaFunc(int handler, JsonObject json)
	{
		if (handler == 0) {
			return;
		}
		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, json.toString());
		// The handler is released right after the call, so a handler id must not be answered a
		// second time.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(handler);
	}
}
