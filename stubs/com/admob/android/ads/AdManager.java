//Stand-in for the AdMob SDK's AdManager: the ad service is not rebuilt; it takes the settings.
package com.admob.android.ads;

public class AdManager {
	public enum Gender { MALE }

	public static void setInTestMode(boolean testMode) {
	}

	public static void setGender(Gender gender) {
	}
}
