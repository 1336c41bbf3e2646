package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shown once the last level is won, and by Resume after that.
 */
public class EndGame extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end_game);
	}
}
