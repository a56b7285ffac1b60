// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs). The share
// dialog is an activity started for a result carrying the quote and URL; the result it gives (OK
// with an optional extra "postId", cancelled, else an error with the extra "error") comes back
// through CallbackManager.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
	public static final String ACTION_SHARE = "com.facebook.stub.SHARE";
	public static final int REQUEST_CODE = 0x4602;
	private final Activity activity;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	/** A link share can always be shown. */
	public static boolean canShow(Class<?> contentType) {
		// contentType is ignored here; the real ShareDialog answers by whether the Facebook app or
		// a web fallback can show that content type.
		return true;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		callbackManager.registerHandler(REQUEST_CODE, (resultCode, data) -> {
			if (resultCode == Activity.RESULT_OK) {
				callback.onSuccess(new Sharer.Result(data.getStringExtra("postId")));
			} else if (resultCode == Activity.RESULT_CANCELED) {
				callback.onCancel();
			} else {
				callback.onError(new FacebookException(data.getStringExtra("error")));
			}
		});
	}

	public void show(ShareLinkContent content) {
		Intent intent = new Intent(ACTION_SHARE);
		intent.putExtra("quote", content.getQuote());
		intent.putExtra("url", content.getContentUrl());
		activity.startActivityForResult(intent, REQUEST_CODE);
	}
}
