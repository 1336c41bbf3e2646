/*
 * Stand-in for the Google AdMob banner size, which no reachable registry serves.
 */
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	/** The size in density-independent pixels. */
	final int width, height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
