/*
 * Stand-in for the Scoreloop session: the current user, and what the stand-in server keeps in
 * memory for this process. Like the real server, it can only be reached over a network connection.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class Session {

	static Session currentSession;

	private final User user = new User();
	/** Every score submitted in this session: the stand-in server's leaderboard. */
	public final List<Score> scores = new ArrayList<Score>();

	private final Context context;

	Session(Context context) {
		this.context = context;
	}

	public boolean isOnline() {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static Session getCurrentSession() {
		return currentSession;
	}

	public User getUser() {
		return user;
	}
}
