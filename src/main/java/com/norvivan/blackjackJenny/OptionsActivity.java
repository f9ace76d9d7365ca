/*
 * Shows the settings screen, built from the entries in the optionsactivity XML resource.
 */
package com.norvivan.blackjackJenny;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class OptionsActivity extends PreferenceActivity {
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {

	 super.onCreate(savedInstanceState);

	 addPreferencesFromResource(R.xml.optionsactivity);
	 }
}
