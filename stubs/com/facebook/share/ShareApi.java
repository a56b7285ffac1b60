// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs): a direct
// share needs Facebook's server, which is not here, so it always answers with an error.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;

public class ShareApi {
	public static void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
		callback.onError(new FacebookException("no server to post to"));
	}
}
