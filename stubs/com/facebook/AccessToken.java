// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs): the token a
// login made current.
package com.facebook;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AccessToken {
	private static AccessToken currentAccessToken = null;
	private final String token;
	private final String userId;
	private final Set<String> permissions;
	private final long expiresMillis;

	public AccessToken(String token, String userId, Collection<String> permissions, long expiresMillis) {
		this.token = token;
		this.userId = userId;
		this.permissions = new HashSet<String>(permissions);
		this.expiresMillis = expiresMillis;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public Set<String> getPermissions() {
		return permissions;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() >= expiresMillis;
	}

	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	/**
	 * This stub only sets a static field; the real SDK also saves the token and broadcasts the
	 * change.
	 */
	public static void setCurrentAccessToken(AccessToken token) {
		currentAccessToken = token;
	}

	public static boolean isCurrentAccessTokenActive() {
		return currentAccessToken != null && !currentAccessToken.isExpired();
	}
}
