package com.norvivan.util;

import android.content.Context;
import android.media.AudioManager;
import android.preference.PreferenceManager;

public class SoundUtil {
	//the system key click, while the "sound" option is on (the default)
	public static void playClick(Context context){
		if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound", true)){
			AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
		}
	}
}
