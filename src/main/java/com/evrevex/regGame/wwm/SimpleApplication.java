package com.evrevex.regGame.wwm;

import android.app.Application;

import com.scoreloop.client.android.core.model.Client;

public class SimpleApplication extends Application {
	/**
	 * Runs before any activity starts, so the client is ready when Settings first uses it.
	 */
	@Override
	public void onCreate() {
		// Initialise the Scoreloop client with the game secret
		Client.init(
            this, 
				"YOUR_GAME_SECRET",
            null );// no user detail observer
	}
}
