package com.norvivan.blackjackJenny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.preference.*;
import android.widget.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainMenuActivityTest extends AppTest {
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
}
