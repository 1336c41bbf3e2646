/*
 * Stand-in for the Scoreloop score: a result made by the session's user.
 */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {

	private final Double result;
	private final User user = Session.getCurrentSession().getUser();

	public Score(Double result, Map<String, Object> context) {
		this.result = result;
	}

	public Double getResult() {
		return result;
	}

	public User getUser() {
		return user;
	}
}
