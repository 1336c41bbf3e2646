/*
 * Shows the leaderboard layout as this screen's content and does nothing more.
 */
package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.os.Bundle;

public class Multiplayer extends Activity{
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard);
	}	
}
