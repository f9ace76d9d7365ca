/*
 * The main menu. It keeps the chosen profile, the first dealer from the manager and the link
 * between them, and the button handlers share that state. Play and Gallery refuse to act until a
 * profile is loaded. A profile is loaded by id, either from the saved instance state or from the
 * extras PickProfileActivity returns. After a game activity finishes, the profile and its dealer
 * link are read again from the database so that the money shown stays current.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.norvivan.blackjack.Dealer;
import com.norvivan.blackjack.Profile;
import com.norvivan.blackjack.ProfileDealer;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.ImageUtil;
import com.norvivan.util.SoundUtil;
import com.norvivan.util.UIUtil;

public class MainMenuActivity extends Activity{
	private static final String TAG = "MainMenuActivity";
	private Button btnPlay;
	private Button btnProfile;
	private Button btnOptions;
	private Button btnHelp;
	private Button btnGallery;
	private LinearLayout layoutTitle;
	private TextView txtResult;
	private Profile profile=null;
	private BlackjackManager bm = null;
	private Dealer dealer = null;
	private ProfileDealer profiledealer = null;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.mainmenuactivity);
			Bitmap tile= BitmapFactory.decodeResource(getResources(), R.drawable.back);
			UIUtil.tileBackground(findViewById(R.id.mainactivitylayout),tile);			
			bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
					BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
			// Only the first dealer is ever used, for both games and for the gallery.
			dealer = bm.getDealers()[0];
			//get references to items on view
			btnPlay = (Button) findViewById(R.id.btnPlay);
			btnProfile = (Button) findViewById(R.id.btnProfile);
			btnOptions = (Button) findViewById(R.id.btnOptions);
			btnHelp = (Button) findViewById(R.id.btnHelp);
			btnGallery= (Button) findViewById(R.id.btnGallery);
			layoutTitle =(LinearLayout) findViewById(R.id.MainSplash);			
			txtResult = (TextView) findViewById(R.id.txtResult);
			
			//add in the ad
			AdManager.setInTestMode(false) ;
			AdManager.setGender(AdManager.Gender.MALE);
			AdView ad = (AdView)findViewById(R.id.ad);
			ad.setVisibility(AdView.VISIBLE);
			
			//add handlers
			btnPlay.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					// Without a loaded profile there is nothing to pass to the game, so the menu
					// only shows a prompt.
					if (profile == null){
					      txtResult.setText("You must select a profile first");	
					      
						}
					else{
					  startGame();				
					}
				}
			});	
			
			btnProfile.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					//select a profile or create a new one in the result of your activity
					pickProfile();				
				}
			});	
			
			btnOptions.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					Intent i = new Intent(MainMenuActivity.this, OptionsActivity.class);
					startActivity(i);			
				}
			});	
			
			btnHelp.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());					
					UIUtil.showHelp(v.getContext());
				}
			});	
			
			btnGallery.setOnClickListener(new Button.OnClickListener() { 
				public void onClick(View v) {
					SoundUtil.playClick(v.getContext());
					if (profile == null){
					      txtResult.setText("You must select a profile first");	
					      
						}
					else{
					  viewGallery();				
					}						
				}
			});	
			
			layoutTitle.addView(ImageUtil.getImageView(R.drawable.splash, this));
			// This runs after the views and handlers are set up, because loadProfile writes to
			// txtResult. On a first launch the bundle is null and no profile is loaded.
			this.loadProfile(savedInstanceState);
	    }
	 @Override
	    protected void onSaveInstanceState(Bundle outState) {
	    	 super.onSaveInstanceState(outState);
	         // Save UI state changes to the savedInstanceState.
	         // This bundle will be passed to onCreate if the process is
	         // killed and restarted.
	         if (this.profile != null){
	        	 // Only the id is saved. loadProfile reads it back under the same "_id" key and
	        	 // reloads the full profile from the database.
	        	 outState.putSerializable("_id", this.profile.getId());
	         }	         
	 }
	 
	 /**
	  * Offers a choice of game in a dialog. Both choices pass the same three extras and use
	  * request code 103, which sends their return through the refresh branch of onActivityResult.
	  */
	 private void startGame(){
			try{
			AlertDialog.Builder dlgGame = new AlertDialog.Builder(this);
			String[] games = new String[]{"Blackjack", "Video Poker"};
			dlgGame.setItems(games, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			   // Index 0 matches "Blackjack" in the games array, and any other index opens video
			   // poker.
			   if (which == 0){
				   //play blackjack with dealer selected
				   Intent i = new Intent(MainMenuActivity.this, PlayActivity.class);
					Bundle bundle = new Bundle();
					
					//add the profile and dealer to the request
					bundle.putSerializable("profile",profile);			
					bundle.putSerializable("dealer",dealer);
					bundle.putSerializable(ProfileDealer.TAG,profiledealer);
					i.putExtras(bundle);
					startActivityForResult(i,103);
				
			   }
			   else{
				   //play video poker
				   Intent i = new Intent(MainMenuActivity.this, VideoPokerActivity.class);
					Bundle bundle = new Bundle();
					
					//add the profile and dealer to the request
					bundle.putSerializable("profile",profile);			
					bundle.putSerializable("dealer",dealer);
					bundle.putSerializable(ProfileDealer.TAG,profiledealer);
					i.putExtras(bundle);
					startActivityForResult(i,103);
				   
			   }
			   
			  }
			});

			dlgGame.setTitle("Select Game");
			dlgGame.show();
			}
			
			catch (Exception e){
				e.printStackTrace();				
			}
		}
	 
	 private void viewGallery(){
		try{
		// If no link is loaded, a temporary one is built with strip 1. Its highest level stays 0,
		// so every gallery position shows as locked, since 0 < i + 1 for all i.
		ProfileDealer temp = profiledealer;
		if (profiledealer == null){
			temp = new ProfileDealer();
			temp.setProfile(profile);
			temp.setDealer(dealer);
			temp.setDealerStrip(1);
		}
		Intent i = new Intent(this, GalleryActivity.class);
		Bundle bundle = new Bundle();
		
		//add the profile and dealer to the request
		bundle.putSerializable(ProfileDealer.TAG,temp);
		i.putExtras(bundle);
		startActivity(i);
		}
		catch (Exception e){
		 e.printStackTrace();
		}
	 }
	 
	 public void pickProfile(){
		Intent i = new Intent(this, PickProfileActivity.class);
		// Request code 100 is the one onActivityResult checks to treat the result as a profile
		// choice.
		startActivityForResult(i,100);			
	
	}
	
	/**
	 * load the profile whose id is stored in the bundle
	 * @param bundle
	 */
	private void loadProfile(Bundle bundle){
		if (bundle != null){
			Long id = (Long) bundle.get("_id");
			if (id != null){
				// If no profile row matches the id, profile becomes null, and Play and Gallery ask
				// for a profile again.
				this.profile = bm.getProfile(id);
				if (this.profile != null){
					this.profiledealer = this.bm.getProfileDealer(this.profile,this.dealer);			
					updateProfileText();
				}
			}
									
		}
	}
	
	private void updateProfileText(){
		txtResult.setText("Profile: " + profile.getName() + " with $" + profile.getMoney());
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A profile choice counts only when the result code is also 100 and data is present.
		// loadProfile then reads "_id" from its extras.
		if (requestCode == 100){
			if (resultCode == 100 && data != null){
				this.loadProfile(data.getExtras());  
			}
		}
		else{
			//if the profile was selected refresh the profile and load it.
			if (this.profile != null){
				bm.refreshProfile(profile);
				this.profiledealer = this.bm.getProfileDealer(this.profile,this.dealer);			
				updateProfileText();
			}
			
		}
	}
	
	 
}
