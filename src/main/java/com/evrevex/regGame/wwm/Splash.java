package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.evrevex.global.PADatabaseAdapter;

/**
 * The launcher: shows the splash, creates the level database on the first start, then opens the
 * main menu.
 */
public class Splash extends Activity {

	private static final int SPLASH_MILLIS = 2000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		new PADatabaseAdapter(this).createDatabase();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				finish();
				startActivity(new Intent(Splash.this, MainMenu.class));
			}
		}, SPLASH_MILLIS);
	}
}
