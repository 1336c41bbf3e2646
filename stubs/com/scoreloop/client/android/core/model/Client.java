/*
 * Stand-in for the Scoreloop client, whose leaderboard server can't be had here. init() opens a
 * new in-memory session, which plays the server's part for the life of the process.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;

public class Client {

	public static void init(Context context, String gameSecret, Object observer) {
		Session.currentSession = new Session(context);
	}
}
