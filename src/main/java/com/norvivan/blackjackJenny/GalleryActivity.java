/*
 * Shows a dealer's strip images in a scrolling gallery, with the selected one shown large in an
 * ImageSwitcher that fades between images, and lets the user set the selected image as wallpaper.
 * onCreate reads a ProfileDealer from the Intent extras and builds one drawable id per strip
 * level, swapping in the locked image for levels not yet reached. That one array is shared by the
 * adapter, the selection listener and the wallpaper button, so a gallery position always maps to
 * the same image. makeView supplies the switcher's child views, so setFactory must run before any
 * image is set.
 */
package com.norvivan.blackjackJenny;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;
import com.norvivan.blackjack.ProfileDealer;
import com.norvivan.db.BlackjackManager;
import com.norvivan.util.BJConstants;
import com.norvivan.util.ImageUtil;
import com.norvivan.util.SoundUtil;
import com.norvivan.util.UIUtil;

public class GalleryActivity extends Activity implements ViewSwitcher.ViewFactory {
	private static final String TAG = "GalleryActivity";
	private ImageSwitcher viewImage = null;
	private Gallery galImages = null;
	private Button btnSelectWallpaper;
	private Button btnBackFromGallery;
	private ProfileDealer profiledealer = null;
	private BlackjackManager bm = null;
	private Integer[] images = null;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		try{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.galleryactivity);
		}
		catch (Exception e){
			e.printStackTrace();
		}
		
		Bitmap tile= BitmapFactory.decodeResource(getResources(), R.drawable.back);
		UIUtil.tileBackground(findViewById(R.id.galleryactivitylayout),tile);
		bm = BlackjackManager.getInstance(this,"bjkikidata",4, 
				BJConstants.DATABASE_CREATE, BJConstants.INSERT_DEALERS);
		// The caller must put a ProfileDealer under ProfileDealer.TAG, as
		// MainMenuActivity.viewGallery does.
		profiledealer = (ProfileDealer) getIntent().getExtras().getSerializable(ProfileDealer.TAG);
		viewImage = (ImageSwitcher) findViewById(R.id.viewImage);
        viewImage.setFactory(this);
        viewImage.setInAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in));
        viewImage.setOutAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out));
        
        //add in the ad
 		AdManager.setInTestMode(false) ;
 		AdManager.setGender(AdManager.Gender.MALE);
 		AdView ad = (AdView)findViewById(R.id.ad);
 		ad.setVisibility(AdView.VISIBLE);
        
		galImages = (Gallery) findViewById(R.id.galImages);		
		// The array has one slot per strip level of the dealer, and gallery positions index it
		// directly.
		images = new Integer[profiledealer.getDealer().getStrip()];
		//levels above the highest reached are shown as locked
		for (int i =0; i < profiledealer.getDealer().getStrip();i++){
			// Example: with a highest level of 2 and a strip of 4, positions 0 and 1 get
			// "<img>_1_gal" and "<img>_2_gal", while positions 2 and 3 show the locked image.
			if (profiledealer.getHighestLevel() < (i+1)){
				images[i] =R.drawable.locked;
			}
			else{
				String name = profiledealer.getDealer().getImg() +"_" +(i+1);
				images[i] =  ImageUtil.getResourceIdByName(name +"_gal");
			}
		}
		// A fully transparent colour, so the tiled background shows through behind the gallery.
		galImages.setBackgroundColor(0x00000000);
		galImages.setAdapter(new ImageAdapter(this,this.images));
		
		galImages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		
				public void onItemSelected(AdapterView parent, View v, int position, long id) {
					// The large view follows the selection, using the same array the adapter draws
					// from.
					viewImage.setImageResource(images[position]);
				}
		
				public void onNothingSelected(AdapterView parent) {
				}
		
		});
		
		
		btnSelectWallpaper = (Button) findViewById(R.id.btnSelectWallpaper);
		btnSelectWallpaper.setOnClickListener(new Button.OnClickListener() { 
			public void onClick(View v) {
				SoundUtil.playClick(v.getContext());
				try{
				// If nothing is selected, the position is -1 and the array access throws. The
				// catch below handles this and shows the error alert.
				int index = galImages.getSelectedItemPosition();					
				ImageUtil.setResourceAsWallpaper(images[index], GalleryActivity.this);
				UIUtil.showAlert("Wallpaper","Your new wallpaper has been set.", GalleryActivity.this);
				}
				
				catch (Exception e){
					e.printStackTrace();
					UIUtil.showAlert("Error","Could not set wallpaper.", GalleryActivity.this);
				}
			   
			}
			});
		
		btnBackFromGallery = (Button) findViewById(R.id.btnBackFromGallery);
		btnBackFromGallery.setOnClickListener(new Button.OnClickListener() { 
			public void onClick(View v) {
				SoundUtil.playClick(v.getContext());
				finish();
			}
			});
	 }
	
	/**
	 * Called by the ImageSwitcher to create its child views. Each one fills its parent and scales
	 * the image to fit, keeping it centred.
	 */
	public View makeView() {
        ImageView i = new ImageView(this);
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        i.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
        return i;
    }
	
	/**
	 * Adapts the array of drawable ids to the gallery. getItem and getItemId both return the
	 * position itself, not the image id.
	 */
	private class ImageAdapter extends BaseAdapter {
		int mGalleryItemBackground;
		private Integer[] mImageIds = null;
		private Context mContext;
	    public ImageAdapter(Context c,Integer[] images) {
	        mContext = c;
	        mImageIds = images;
	    }

	    public int getCount() {
	        return mImageIds.length;
	    }

	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) {
	        ImageView i = new ImageView(mContext);

	        i.setImageResource(mImageIds[position]);
	        i.setAdjustViewBounds(true);
	        i.setLayoutParams(new Gallery.LayoutParams(
	               ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	        return i;
	    }
	    
	}
}
