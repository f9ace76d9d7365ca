/*
 * Drives the main menu through each of its paths. Play and Gallery are refused without a profile,
 * options turn the sound off, help is shown, profiles are created and picked, and the gallery
 * shows locked and unlocked levels and has a wallpaper button. Gallery checks compare each level
 * view's drawable resource with an expected list that depends on the profile's stored highest
 * level.
 */
package com.norvivan.blackjackJenny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.preference.*;
import android.widget.*;

import com.norvivan.blackjack.ProfileDealer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuActivityTest extends AppTest {
	/**
	 * The drawable that every locked level is expected to show.
	 */
	private static final int L = R.drawable.locked;

	//Robolectric's own WallpaperManager shadow names SDK 36 classes and fails on SDK 35
	@Implements(WallpaperManager.class)
	public static class WallpaperShadow {
		int resource;

		@Implementation
		protected int setResource(int resid, int which) {
			// Records the id so the test can read it back through Shadow.extract.
			resource = resid;
			return 1;
		}
	}

	@Test
	public void menuOpensAndNeedsAProfile() {
		MainMenuActivity menu = launch().get();
		BitmapDrawable background = (BitmapDrawable) menu.findViewById(R.id.mainactivitylayout).getBackground();
		assertEquals(Shader.TileMode.REPEAT, background.getTileModeX());
		assertEquals(1, ((LinearLayout) menu.findViewById(R.id.MainSplash)).getChildCount());
		for (int button : new int[]{R.id.btnPlay, R.id.btnGallery}) {
			((TextView) menu.findViewById(R.id.txtResult)).setText("");
			menu.findViewById(button).performClick();
			assertEquals("You must select a profile first", text(menu, R.id.txtResult));
		}
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void optionsTurnTheSoundOff() {
		MainMenuActivity menu = launch().get();
		menu.findViewById(R.id.btnOptions).performClick();
		OptionsActivity options = next(menu, OptionsActivity.class);
		assertTrue(((CheckBoxPreference) options.findPreference("sound")).isChecked());
		ListView list = options.getListView();
		// Clicking the first preference row toggles sound, which starts out on.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(options).getBoolean("sound", true));
	}

	@Test
	public void helpShowsTheRules() {
		MainMenuActivity menu = launch().get();
		menu.findViewById(R.id.btnHelp).performClick();
		ShadowAlertDialog help = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Help", help.getTitle());
		assertEquals(menu.getString(R.string.help), help.getMessage());
	}

	@Test
	@Config(shadows = WallpaperShadow.class)
	public void newProfileSeesLockedLevelsAndSetsWallpaper() {
		// With no stored state, all five expected levels are locked.
		GalleryActivity gallery = gallery(null, L, L, L, L, L);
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
		// Highest level 2 unlocks levels 1 and 2 only.
		gallery(reached, R.drawable.dealer_1_gal, R.drawable.dealer_2_gal, L, L, L);
	}

	static GalleryActivity gallery(ProfileDealer state, int... images) {
		MainMenuActivity menu = menu(1000, state);
		menu.findViewById(R.id.btnGallery).performClick();
		GalleryActivity gallery = next(menu, GalleryActivity.class);
		Gallery levels = gallery.findViewById(R.id.galImages);
		// One gallery item per expected image, in level order.
		assertEquals(images.length, levels.getCount());
		for (int i = 0; i < images.length; i++) {
			ImageView level = (ImageView) levels.getAdapter().getView(i, null, levels);
			assertEquals(images[i], shadowOf(level.getDrawable()).getCreatedFromResId());
		}
		return gallery;
	}

	@Test
	public void createPickAndRestoreAProfile() {
		ActivityController<MainMenuActivity> controller = launch();
		MainMenuActivity menu = controller.get();
		menu.findViewById(R.id.btnProfile).performClick();
		PickProfileActivity pick = next(menu, PickProfileActivity.class);
		// An empty name is tried first and must be refused with an alert, which leaves two stored
		// profiles.
		for (String name : new String[]{"", "Ann", "Bob"}) {
			pick.findViewById(R.id.btnNewProfile).performClick();
			NewProfileActivity create = next(pick, NewProfileActivity.class);
			((EditText) create.findViewById(R.id.txtAddName)).setText(name);
			create.findViewById(R.id.btnAddNewProfile).performClick();
			shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), shadowOf(create).getResultCode(), null);
		}
		assertEquals("you must have a profile name.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ListView list = pick.findViewById(R.id.lstProfiles);
		assertEquals(2, list.getCount());
		// Position 1 is Bob, the second profile by _id.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), shadowOf(pick).getResultCode(),
				shadowOf(pick).getResultIntent());
		assertEquals("Profile: Bob with $1000", text(menu, R.id.txtResult));
		// After recreation the menu must still show the picked profile.
		controller.recreate();
		assertEquals("Profile: Bob with $1000", text(controller.get(), R.id.txtResult));
		// Id 9 was never created, so the lookup finds nothing.
		assertNull(db().getProfile(9L));
	}
}
