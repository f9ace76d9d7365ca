/*
 * A form for creating a profile. A non-empty name from the text field is saved through the manager
 * with a starting balance, and the screen then finishes with result 101. The back button finishes
 * with result 0. Pressing Enter in the name field saves the profile just as the add button does.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvivan.blackjack.Profile;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.SoundUtil;
import com.norvivan.util.UIUtil;

public class NewProfileActivity extends Activity{
	private static final String TAG = "NewProfileActivity";
	private EditText txtEdit;
	private Button btnAddNewProfile;
	private Button btnBackToPickProfile;
	private BlackjackManager bm = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
					BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
			setContentView(R.layout.newprofileactivity);
			//get references to items on view
			txtEdit = (EditText) findViewById(R.id.txtAddName);
			btnAddNewProfile = (Button) findViewById(R.id.btnAddNewProfile);
			btnBackToPickProfile = (Button) findViewById(R.id.btnBackToPickProfile);
			
			//add handlers
			btnAddNewProfile.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					addProfileClick(v);				
				}
			});
			
			btnBackToPickProfile.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					back(v);				
				}
			});
			
			//add enter behavior
			txtEdit.setOnKeyListener(new View.OnKeyListener() {					
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					//if they hit enter save
					if ((keyCode ==  KeyEvent.KEYCODE_ENTER) 
			                && (event.getAction() == KeyEvent.ACTION_UP)) {
			                // Acting only on key up means one press of Enter saves once, not once
			                // on down and again on up.
			                addProfileClick(v);
			            }
			            // Returning false leaves the key event unconsumed, so the default handling
			            // still runs.
			            return false;						
					}
				});
			
	    }
	
	private void addProfileClick(View view){
		String name = txtEdit.getText().toString();
		// An empty name is rejected with an alert and the screen stays open.
		if (name.length() > 0){
			try{
				
				Profile profile = new Profile();
				profile.setName(name);
				// Every new profile starts with 1000.
				profile.setMoney(1000L);			
				bm.createProfile(profile);
				// Result 101 tells the caller a profile was created, while back returns 0.
				setResult(101);
				finish();
				
				
			}
			catch (Exception e){
				e.printStackTrace();
				// If saving fails, the screen stays open so the user can try again.
				UIUtil.showAlert("Error","Could not save profile.",this);
			}
		}
		else{
			UIUtil.showAlert("Error","you must have a profile name.",NewProfileActivity.this);
			
		}				

	}
	
	private void back(View view){
		setResult(0);
		finish();
}
}
