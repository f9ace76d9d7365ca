/*
 * Fills a list from BlackjackManager.getProfiles and keeps the same array, so a tapped position
 * maps straight to its profile. The New button starts NewProfileActivity, and when that returns
 * the list is rebuilt from the database.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.norvivan.blackjack.Profile;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.SoundUtil;

/**
 * Lists the profiles. Tapping one finishes with result 100 and its id under "_id"; a profile made
 * in NewProfileActivity (result 101) reloads the list.
 */
public class PickProfileActivity extends Activity{
	private ListView lstProfiles;
	private Button btnNewProfile;
	private BlackjackManager bm = null;
	private Profile[] profiles = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
					BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
			setContentView(R.layout.pickprofileactivity);
			lstProfiles = (ListView) findViewById(R.id.lstProfiles);
			btnNewProfile = (Button) findViewById(R.id.btnNewProfile);
			
			lstProfiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					SoundUtil.playClick(v.getContext());
					Intent data = new Intent();
					// position indexes profiles because the adapter was built over that very
					// array.
					data.putExtra("_id", profiles[position].getId());
					setResult(100, data);
					finish();
				}
			});
			
			btnNewProfile.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					Intent i = new Intent(PickProfileActivity.this, NewProfileActivity.class);
					// Request code 101 is not checked on return; only the result code is.
					startActivityForResult(i,101);
				}
			});
			
			loadProfiles();
	    }
	
	private void loadProfiles(){
		// Replaces the array and the adapter together, which keeps positions in step after a
		// reload.
		profiles = bm.getProfiles();
		lstProfiles.setAdapter(new ArrayAdapter<Profile>(this, android.R.layout.simple_list_item_1, profiles));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as a cancelled creation, leaves the list as it is.
		if (resultCode == 101){
			loadProfiles();
		}
	}
}
