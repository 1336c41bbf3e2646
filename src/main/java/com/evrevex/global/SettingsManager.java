/*
 * Loads the sound and vibration switches from the "settingsSharePref" preferences once, when the
 * object is built; both default to on. Vibration becomes a length of 30 or 0 for callers to use.
 * onWin and onLose play a raw sound only when sound is on, and each player is released when its
 * sound ends.
 */
package com.evrevex.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.evrevex.regGame.wwm.R;

public class SettingsManager {

	private Context mContext;
	private boolean vibratorVal = true;
	
	public boolean soundVal = true;
	public int valueOfVibration = 0;

	public SettingsManager(Context context) {		
		
		this.mContext = context;
		
		SharedPreferences customSharedPreference = context.getSharedPreferences("settingsSharePref", Context.MODE_PRIVATE); 
		
		vibratorVal = customSharedPreference.getBoolean("vibrateSettings", true);
		soundVal = customSharedPreference.getBoolean("soundSettings", true);
		
		// Callers read valueOfVibration, not the boolean, so a switched-off vibration yields 0.
		if(vibratorVal){
			valueOfVibration = 30;
		}else{
			valueOfVibration = 0;
		}
	}

	public void onWin() {		
		MediaPlayer mp;
		if(soundVal){
			mp = MediaPlayer.create(mContext, R.raw.win);
			soundsOn(mp);
		}			
	}

	public void onLose() {										
		MediaPlayer mp;
		if(soundVal){
			mp = MediaPlayer.create(mContext, R.raw.lose);
			soundsOn(mp);
		}

	}
	
	/**
	 * Release is deferred to the completion listener so the player stays alive until playback
	 * finishes.
	 */
	private void soundsOn(MediaPlayer mp) {										
		mp.start();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {							
			@Override
			public void onCompletion(MediaPlayer mp) {					
				mp.release();					
			}
		});		
	}
}
