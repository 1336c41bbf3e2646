/*
 * Stand-in for the Scoreloop user controller. The stand-in server accepts a login of at least
 * three letters and digits.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

/**
 * Judges the login on the device and makes no server call, while the real controller sends the
 * user to the Scoreloop server.
 */
public class UserController extends RequestController {

	private static final int DETAIL_LOGIN_INVALID = 1;
	private static final int DETAIL_LOGIN_TOO_SHORT = 2;

	private User user = Session.getCurrentSession().getUser();

	public UserController(RequestControllerObserver observer) {
		super(observer);
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public void loadUser() {
		user = Session.getCurrentSession().getUser();
		answer(null);
	}

	public void submitUser() {
		String login = user.getLogin();
		RequestControllerException rejection = null;
		if (login.length() < 3) {
			rejection = new RequestControllerException(DETAIL_LOGIN_TOO_SHORT);
		} else if (!login.matches("[A-Za-z0-9]+")) {
			rejection = new RequestControllerException(DETAIL_LOGIN_INVALID);
		}
		answer(rejection);
	}
}
