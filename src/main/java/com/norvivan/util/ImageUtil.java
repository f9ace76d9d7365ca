/*
 * Static helpers for drawables: building an ImageView from a resource id, finding a drawable id by
 * its field name through reflection on R.drawable, and setting a resource as the wallpaper.
 */
package com.norvivan.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.widget.ImageView;

import com.norvivan.blackjackJenny.R;

import java.io.IOException;

public class ImageUtil {
	public static ImageView getImageView(int resId, Context context){
		ImageView image = new ImageView(context);
		image.setImageResource(resId);
		return image;
	}
	
	//the R.drawable id of this name, 0 when there is none
	public static int getResourceIdByName(String name){
		try{
			// Any failure, not only a missing field, gives 0.
			return R.drawable.class.getField(name).getInt(null);
		}
		catch (Exception e){
			return 0;
		}
	}
	
	public static void setResourceAsWallpaper(int resId, Context context) throws IOException{
		WallpaperManager.getInstance(context).setResource(resId);
	}
}
