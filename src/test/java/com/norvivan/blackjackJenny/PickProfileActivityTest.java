package com.norvivan.blackjackJenny;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.*;

import com.norvivan.blackjack.ProfileDealer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class PickProfileActivityTest extends AppTest {
	@Test
	public void createPickAndRestoreAProfile() {
		ActivityController<MainMenuActivity> controller = launch();
		MainMenuActivity menu = controller.get();
		menu.findViewById(R.id.btnProfile).performClick();
		PickProfileActivity pick = next(menu, PickProfileActivity.class);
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
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), shadowOf(pick).getResultCode(),
				shadowOf(pick).getResultIntent());
		assertEquals("Profile: Bob with $1000", text(menu, R.id.txtResult));
		controller.recreate();
		assertEquals("Profile: Bob with $1000", text(controller.get(), R.id.txtResult));
	}

	@Test
	public void databaseRules() {
		assertNull(db().getProfile(9L));
		ProfileDealer profiledealer = new ProfileDealer();
		profiledealer.setProfile(newProfile(1000));
		profiledealer.setDealer(db().getDealers()[0]);
		assertNull(db().getProfileDealer(profiledealer.getProfile(), profiledealer.getDealer()));
		db().saveProfileDealer(profiledealer);
		profiledealer.setDealerMoney(200);
		db().saveProfileDealer(profiledealer);
		assertEquals(200, db().getProfileDealer(profiledealer.getProfile(), profiledealer.getDealer()).getDealerMoney());
	}
}
