/*
 * Stand-in for the Scoreloop score controller: a submitted score is kept in the session.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {

	public ScoreController(RequestControllerObserver observer) {
		super(observer);
	}

	public void submitScore(Score score) {
		if (Session.getCurrentSession().isOnline()) {
			Session.getCurrentSession().scores.add(score);
		}
		answer(null);
	}
}
