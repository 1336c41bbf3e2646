/*
 * Stand-in for the base of the Scoreloop request controllers. Each request is answered on the
 * main thread after the call has returned, as a server's answer would be.
 */
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Session;

import java.io.IOException;

public abstract class RequestController {

	private final RequestControllerObserver observer;

	RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	/** Posts the answer to the observer: success when failure is null and the server is reached. */
	void answer(Exception rejection) {
		final Exception failure = Session.getCurrentSession().isOnline() ? rejection
				: new IOException("No network connection");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (failure == null) {
					observer.requestControllerDidReceiveResponse(RequestController.this);
				} else {
					observer.requestControllerDidFail(RequestController.this, failure);
				}
			}
		});
	}
}
