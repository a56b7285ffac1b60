/*
 * Robolectric tests of the Facebook login and share flows and of AppsFlyer tracking, checked
 * through the log lines the stubs write. The Lua bridge stub logs "call id json" and "release id",
 * and AppsFlyerLib logs each tracked event. Each test launches AppActivity and clears the Facebook
 * token, starts a login or share, then answers the stub screen through the activity's result path.
 */
package com.games.khush.rummy.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.games.khush.rummy.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {
	/**
	 * This intent has no "expiresMillis", so the login stub makes a token that never expires.
	 */
	private static final Intent LOGGED_IN = new Intent().putExtra("token", "tok").putExtra("userId", "42");
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// The current token is a static, so a token left by an earlier test would make logIn
		// answer at once.
		FBSdk.logOut();
	}

	private static String log(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/** Answers the screen started last for a result, as the user would. */
	private Intent answer(int resultCode, Intent data) {
		ShadowActivity shadow = shadowOf(activity);
		Intent request = shadow.getNextStartedActivityForResult().intent;
		shadow.receiveResult(request, resultCode, data);
		return request;
	}

	@Test
	public void logInAnswersFromTheLoginScreen() {
		FBSdk.logIn(6);
		FBSdk.logIn(7);
		answer(Activity.RESULT_CANCELED, null);
		FBSdk.logIn(8);
		answer(Activity.RESULT_FIRST_USER, new Intent().putExtra("error", "denied"));
		FBSdk.logIn(9);
		answer(Activity.RESULT_OK, LOGGED_IN);
		// Starting login 7 while 6 is waiting releases 6 without an answer. After that, a cancel
		// gives result 1, an error gives 2 with its text, and OK gives 0 with the token and
		// userId.
		assertTrue(log("Cocos2dxLuaJavaBridge").endsWith("release 6\ncall 7 {\"result\":1}\nrelease 7\n"
				+ "call 8 {\"result\":2,\"error\":\"denied\"}\nrelease 8\n"
				+ "call 9 {\"result\":0,\"token\":\"tok\",\"userId\":\"42\"}\nrelease 9\n"));
	}

	@Test
	public void cachedTokenAnswersAtOnceUntilLogOutOrExpiry() {
		FBSdk.logIn(1);
		answer(Activity.RESULT_OK, LOGGED_IN);
		FBSdk.logIn(2);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(log("Cocos2dxLuaJavaBridge").endsWith("call 2 {\"result\":0,\"token\":\"tok\",\"userId\":\"42\"}\nrelease 2\n"));
		FBSdk.logOut();
		FBSdk.logIn(3);
		answer(Activity.RESULT_CANCELED, null);
		assertTrue(log("Cocos2dxLuaJavaBridge").endsWith("call 3 {\"result\":1}\nrelease 3\n"));
		FBSdk.logIn(4);
		// An expiresMillis of 1 is long past, so this token counts as expired. logIn(5) therefore
		// opens the login screen again instead of answering from the cache.
		answer(Activity.RESULT_OK, new Intent(LOGGED_IN).putExtra("expiresMillis", 1L));
		FBSdk.logIn(5);
		answer(Activity.RESULT_OK, LOGGED_IN);
		assertTrue(log("Cocos2dxLuaJavaBridge").endsWith("release 4\ncall 5 {\"result\":0,\"token\":\"tok\",\"userId\":\"42\"}\nrelease 5\n"));
	}

	@Test
	public void shareAnswersFromTheDialog() {
		FBSdk.share(4, "join me", "https://example.com/table");
		Intent request = answer(Activity.RESULT_OK, new Intent().putExtra("postId", "p1"));
		assertEquals("join me", request.getStringExtra("quote"));
		assertEquals(Uri.parse("https://example.com/table"), request.getParcelableExtra("url"));
		// An OK with no postId is expected to reach Lua as result 2, unlike the OK with "p1",
		// which gives 0.
		FBSdk.share(5, "", "");
		answer(Activity.RESULT_OK, null);
		FBSdk.share(6, "", "");
		answer(Activity.RESULT_CANCELED, null);
		// Handler 0 is never called or released, so the log ends with handler 6.
		FBSdk.share(0, "", "");
		answer(Activity.RESULT_CANCELED, null);
		assertTrue(log("Cocos2dxLuaJavaBridge").endsWith("call 4 {\"result\":0}\nrelease 4\n"
				+ "call 5 {\"result\":2}\nrelease 5\ncall 6 {\"result\":1}\nrelease 6\n"));
	}

	@Test
	public void appsFlyerEventsAreTracked() {
		// 16777217 is 2^24+1, which a float can't hold, so it is logged as 1.6777216E7; the id
		// passes through a float.
		AppsFlyerSdk.appsFlyer_login(16777217);
		AppsFlyerSdk.appsFlyer_Report("level_up", "{\"lv\":3}");
		assertEquals("startTracking YOUR_APPSFLYER_DEV_KEY\ntrackEvent af_login {mid=1.6777216E7}\n"
				+ "trackEvent level_up {json={\"lv\":3}}\n", log("AppsFlyerLib"));
		// Both events are answered as successful because startTracking ran first.
		assertEquals("onTrackingRequestSuccess\nonTrackingRequestSuccess\n", log("AppsFlyer_5.4.3"));
	}
}
