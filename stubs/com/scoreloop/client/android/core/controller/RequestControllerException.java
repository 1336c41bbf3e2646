/*
 * Stand-in for the Scoreloop request failure, carrying the detail code of what was rejected.
 */
package com.scoreloop.client.android.core.controller;

public class RequestControllerException extends Exception {

	private final int detail;

	RequestControllerException(int detail) {
		this.detail = detail;
	}

	public boolean hasDetail(int detail) {
		return this.detail == detail;
	}
}
