/*
 * Stand-in for the base of the Scoreloop request controllers. Each request is answered on the
 * main thread after the call has returned, as a server's answer would be.
 */
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Looper;

public abstract class RequestController {

	private final RequestControllerObserver observer;

	RequestController(RequestControllerObserver observer) {
		this.observer = observer;
	}

	/** Posts the answer to the observer: success when failure is null. */
	void answer(final Exception failure) {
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
