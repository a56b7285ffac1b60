/*
 * Builds a bare WebView as the whole screen and loads the "url" string from the JSON in the
 * "paramStr" extra; a missing extra, JSON that is not an object, or an absent "url" throws in
 * onCreate.
 */
package com.games.khush.rummy;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.google.gson.JsonParser;

/**
 * Shows the page of the "url" in the JSON that Helper.toOpenWebPage puts under "paramStr".
 */
public class WebViewActivity extends Activity {
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		String paramStr = getIntent().getStringExtra("paramStr");
		webView.loadUrl(JsonParser.parseString(paramStr).getAsJsonObject().get("url").getAsString());
	}
}
