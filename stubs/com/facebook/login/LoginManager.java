// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs). The login
// screen is an activity started for a result; the result it gives (cancelled, OK with the extras
// "token", "userId" and optional "expiresMillis", else an error with the extra "error") comes back
// through CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
	public static final String ACTION_LOGIN = "com.facebook.stub.LOGIN";
	public static final int REQUEST_CODE = 0x4601;
	private static final LoginManager instance = new LoginManager();
	private Collection<String> permissions = new ArrayList<String>();

	public static LoginManager getInstance() {
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		callbackManager.registerHandler(REQUEST_CODE, (resultCode, data) -> {
			String token = data.getStringExtra("token");
			String userId = data.getStringExtra("userId");
			if (resultCode == Activity.RESULT_CANCELED) {
				callback.onCancel();
			} else if (resultCode == Activity.RESULT_OK && token != null && userId != null) {
				AccessToken accessToken = new AccessToken(token, userId, permissions,
						data.getLongExtra("expiresMillis", Long.MAX_VALUE));
				AccessToken.setCurrentAccessToken(accessToken);
				// An empty Profile is set at once here, whereas the real SDK fetches the user's
				// profile from Facebook after login.
				Profile.setCurrentProfile(new Profile());
				callback.onSuccess(new LoginResult(accessToken));
			} else {
				callback.onError(new FacebookException(data.getStringExtra("error")));
			}
		});
	}

	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		this.permissions = permissions;
		// This starts an activity for a stub action rather than the Facebook login screen or app.
		activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_CODE);
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}
}
