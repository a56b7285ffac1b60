/*
 * Robolectric tests that fully launch AppActivity before each test, then check its startup wiring
 * and Helper's static calls: orientation, clipboard, a hidden external folder, device info,
 * vibration, opening links and opening WebViewActivity. AppActivity, Helper and AppsFlyerSdk keep
 * the launched activity in static fields. A second launch that is not task root must leave those
 * fields pointing at the first activity.
 */
package com.games.khush.rummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Base64;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.games.khush.rummy.sdk.AppsFlyerSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startSetsUpTheGame() {
		// Robolectric builds the manifest's application class, so this checks that the class is
		// AppsFlyerSdk.
		assertTrue(RuntimeEnvironment.getApplication() instanceof AppsFlyerSdk);
		// The AppsFlyerLib stub reports conversion data as failed inside startTracking, so that
		// failure is expected as the first LOG_TAG message.
		assertTrue(ShadowLog.getLogsForTag("LOG_TAG").get(0).msg.startsWith("error getting conversion data"));
		assertEquals(R.style.AppActivity, activity.getThemeResId());
		assertSame(activity, AppActivity.instance);
		assertSame(activity, Helper.mContext);
		assertSame(activity, AppsFlyerSdk.mContext);
	}

	@Test
	public void launchThatIsNotTaskRootReturnsEarly() {
		ActivityController<AppActivity> second = Robolectric.buildActivity(AppActivity.class);
		// This is set before create() so that onCreate sees a task it is not root of. The asserts
		// then show onCreate returned before it replaced the statics.
		shadowOf(second.get()).setIsTaskRoot(false);
		second.create();
		assertSame(activity, AppActivity.instance);
		assertSame(activity, Helper.mContext);
	}

	@Test
	public void orientationChanges() {
		AppActivity.changeOrientationToPortrait();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		AppActivity.changeOrientationToLandscape();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
	}

	@Test
	public void clipboardRoundTrips() {
		// An empty clipboard reads as the empty string, not as null.
		assertEquals("", Helper.getPasteboardString());
		assertTrue(Helper.copyToPasteboard("room 42"));
		assertEquals("room 42", Helper.getPasteboardString());
	}

	@Test
	public void hiddenFolderAndFileTime() {
		// Before the folder exists, the path reads as "" and a file's time reads as "0".
		assertEquals("", Helper.getHidePath());
		assertEquals("0", Helper.getHidePathLastTime("save"));
		// The folder name is a dot plus the package name in Base64, with no line wrapping.
		String name = "." + Base64.encodeToString(activity.getPackageName().getBytes(), Base64.NO_WRAP);
		File folder = new File(Environment.getExternalStorageDirectory(), name);
		File file = new File(folder, "save");
		// 1234567890000 ms is set here and read back as "1234567890", so the time comes back in
		// whole seconds.
		assertTrue(folder.mkdirs() && file.mkdir() && file.setLastModified(1234567890000L));
		assertEquals(folder.getAbsolutePath(), Helper.getHidePath());
		assertEquals("1234567890", Helper.getHidePathLastTime("save"));
	}

	@Test
	public void deviceInfo() {
		// The expected form is brand:model:release&sdkLevel.
		assertEquals(Build.BRAND + ":" + Build.MODEL + ":" + Build.VERSION.RELEASE + "&" + Build.VERSION.SDK_INT,
				Helper.getSystemInfo());
		assertEquals("1.0", Helper.getAppVersionName());
		assertFalse(Helper.getIsDebug());
	}

	@Test
	public void shockVibrates200ms() {
		Helper.shock();
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(200, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void openURLStartsViewOrNothing() {
		Helper.openURL("https://example.com/");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
		// With activity checks on, starting an intent that nothing resolves throws. The next line
		// passing therefore shows that openURL handles that case itself.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Helper.openURL("nothing://opens-this");
	}

	@Test
	public void webPageShowsTheJsonUrl() {
		String json = "{\"url\":\"https://example.com/news\"}";
		Helper.toOpenWebPage(json, 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// The JSON reaches WebViewActivity unchanged under "paramStr".
		assertEquals(json, intent.getStringExtra("paramStr"));
		WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// WebViewActivity's only view is the WebView it set as its content.
		WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
	}
}
