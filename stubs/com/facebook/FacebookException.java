// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs): its error.
package com.facebook;

public class FacebookException extends RuntimeException {
	public FacebookException(String message) {
		super(message);
	}
}
