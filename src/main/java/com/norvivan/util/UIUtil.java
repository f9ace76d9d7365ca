/*
 * Static view helpers. tileBackground repeats a bitmap on both axes as a view's background,
 * showAlert opens a dialog whose single OK button only dismisses it, and showHelp shows the help
 * string through showAlert.
 */
package com.norvivan.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.norvivan.blackjackJenny.R;

public class UIUtil {
	public static void tileBackground(View view, Bitmap tile){
		BitmapDrawable background = new BitmapDrawable(view.getResources(), tile);
		background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		view.setBackground(background);
	}
	
	public static void showAlert(String title, String message, Context context){
		new AlertDialog.Builder(context)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton("OK", null)
			.show();
	}
	
	public static void showHelp(Context context){
		showAlert("Help", context.getString(R.string.help), context);
	}
}
