package com.norvivan.blackjackJenny;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

//Robolectric's own WallpaperManager shadow names SDK 36 classes and fails on SDK 35
@Implements(WallpaperManager.class)
public class WallpaperShadow {
	int resource;

	@Implementation
	protected int setResource(int resid, int which) {
		resource = resid;
		return 1;
	}
}
