/*
 * Points(25, 100) gives 107: 25 seconds × 0.3 = 7.5, plus 100 is 107.5, truncated.
 */
package com.evrevex.global;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PointsTest {

	@Test
	public void remainingSecondsCountThreeTenthsAndTheSumIsTruncated() {
		assertEquals(Integer.valueOf(107), new Points(25, 100).totalPts);
	}
}
