/*
 * Stand-in for the Scoreloop session: the current user, and what the stand-in server keeps in
 * memory for this process.
 */
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class Session {

	static Session currentSession;

	private final User user = new User();
	/** Every score submitted in this session: the stand-in server's leaderboard. */
	public final List<Score> scores = new ArrayList<Score>();
	/** The last login the stand-in server accepted; null until one is. */
	public String acceptedLogin;

	public static Session getCurrentSession() {
		return currentSession;
	}

	public User getUser() {
		return user;
	}
}
