/*
 * Stand-in for the Scoreloop user: a login, which is also the name shown on the leaderboard.
 */
package com.scoreloop.client.android.core.model;

public class User {

	private String login;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getDisplayName() {
		return login;
	}
}
