// Stand-in for the Facebook SDK (a sign-in and sharing service, served only as AARs): the profile
// of the user a login made current.
package com.facebook;

public class Profile {
	private static Profile currentProfile = null;

	public static Profile getCurrentProfile() {
		return currentProfile;
	}

	public static void setCurrentProfile(Profile profile) {
		currentProfile = profile;
	}
}
