/*
 * Adds score to 0.3 times timeCount, truncated: 45 and 100 give 113.
 */
package com.evrevex.global;

public class Points {
	public Integer totalPts;
	
	public Points(Integer timeCount, Integer score) {
		
		this.totalPts = (int) (((timeCount*(0.3))+score));
		
	}

}
