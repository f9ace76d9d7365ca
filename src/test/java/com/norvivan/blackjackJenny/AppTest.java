/*
 * Base for the Robolectric tests. Its helpers drive the real activities and feed each started
 * activity's result back to its starter with receiveResult. menu builds a profile and can store
 * its state against the first dealer. It then plays PickProfileActivity's part by returning result
 * 100 with the new id. startGame, next and backToMenu then walk into a game and back out.
 */
package com.norvivan.blackjackJenny;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.norvivan.blackjack.Profile;
import com.norvivan.blackjack.ProfileDealer;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	@Before
	public void newDatabase() throws Exception {
		// Clearing the singleton makes the next getInstance build a new manager, so no test reuses
		// another test's helper.
		Field instance = BlackjackManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	static BlackjackManager db() {
		return BlackjackManager.getInstance(RuntimeEnvironment.getApplication(), "bjkikidata", 4,
				BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
	}

	static ActivityController<MainMenuActivity> launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norvivan.blackjackJenny");
		return Robolectric.buildActivity(MainMenuActivity.class, launcher).setup();
	}

	//the menu with a new profile picked, and its `state` against the dealer stored if given
	static MainMenuActivity menu(long money, ProfileDealer state) {
		Profile profile = new Profile();
		profile.setName("Ann");
		profile.setMoney(money);
		db().createProfile(profile);
		if (state != null) {
			state.setProfile(profile);
			// getDealers()[0] is the dealer from INSERT_DEALERS, the only one inserted.
			state.setDealer(db().getDealers()[0]);
			db().saveProfileDealer(state);
		}
		MainMenuActivity menu = launch().get();
		menu.findViewById(R.id.btnProfile).performClick();
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), 100,
				new Intent().putExtra("_id", profile.getId()));
		return menu;
	}

	//starts the activity that `from` started last
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// peek leaves the intent queued, so menu and backToMenu can still take it with
		// getNextStartedActivity.
		Intent intent = shadowOf(from).peekNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T startGame(MainMenuActivity menu, int item, Class<T> type) {
		menu.findViewById(R.id.btnPlay).performClick();
		// item picks the game from the dialog that Play opens; the tests pass 0 for PlayActivity.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		return next(menu, type);
	}

	static void backToMenu(MainMenuActivity menu, Activity game) {
		game.onBackPressed();
		// The game's own result code goes to the menu, with no data.
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), shadowOf(game).getResultCode(), null);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
