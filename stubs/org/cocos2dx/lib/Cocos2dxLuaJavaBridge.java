// Stand-in for the cocos2d-x engine's Lua-Java bridge: no Lua runs here, so it logs what each Lua
// function id receives and its release, for a run to read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, "call " + luaFunctionId + " " + value);
		return 0;
	}

	public static int releaseLuaFunction(int luaFunctionId) {
		Log.i(TAG, "release " + luaFunctionId);
		return 0;
	}
}
