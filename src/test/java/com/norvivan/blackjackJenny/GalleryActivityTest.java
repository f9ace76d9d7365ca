package com.norvivan.blackjackJenny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.widget.*;

import com.norvivan.blackjack.ProfileDealer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

public class GalleryActivityTest extends AppTest {
	private static final int L = R.drawable.locked;

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void newProfileSeesLockedLevelsAndSetsWallpaper() {
		GalleryActivity gallery = gallery(new ProfileDealer(), L, L, L, L, L);
		gallery.findViewById(R.id.btnSelectWallpaper).performClick();
		assertEquals("Your new wallpaper has been set.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertEquals(L, ((WallpaperShadow) Shadow.extract(WallpaperManager.getInstance(gallery))).resource);
		gallery.findViewById(R.id.btnBackFromGallery).performClick();
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void levelsAboveTheHighestReachedAreLocked() {
		ProfileDealer reached = new ProfileDealer();
		reached.setHighestLevel(2);
		gallery(reached, R.drawable.dealer_1_gal, R.drawable.dealer_2_gal, L, L, L);
	}

	//opens the gallery from the menu for a new profile with this state stored, if it has a level
	static GalleryActivity gallery(ProfileDealer stored, int... images) {
		stored.setProfile(newProfile(1000));
		stored.setDealer(db().getDealers()[0]);
		if (stored.getHighestLevel() > 0) {
			db().saveProfileDealer(stored);
		}
		MainMenuActivity menu = menu(stored.getProfile());
		menu.findViewById(R.id.btnGallery).performClick();
		GalleryActivity gallery = next(menu, GalleryActivity.class);
		Gallery levels = gallery.findViewById(R.id.galImages);
		assertEquals(images.length, levels.getCount());
		for (int i = 0; i < images.length; i++) {
			ImageView level = (ImageView) levels.getAdapter().getView(i, null, levels);
			assertEquals(images[i], shadowOf(level.getDrawable()).getCreatedFromResId());
		}
		return gallery;
	}
}
