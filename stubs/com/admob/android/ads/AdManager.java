package com.admob.android.ads;

/**
 * Stand-in for the AdMob SDK's AdManager: the ad service is not rebuilt here, so the settings
 * that the app passes are taken and no ads are served.
 */
public class AdManager {
	public enum Gender { MALE, FEMALE }

	public static void setInTestMode(boolean testMode) {
	}

	public static void setGender(Gender gender) {
	}
}
