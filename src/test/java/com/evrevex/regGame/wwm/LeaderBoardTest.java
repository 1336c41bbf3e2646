/*
 * Opens the leaderboard from the main menu and checks the submit message and the listed rows. The
 * Scoreloop request classes used here post their answers to the main looper, and the frames that
 * fromMenu runs deliver them.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.scoreloop.client.android.core.model.Session;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LeaderBoardTest extends GameTest {

	@Test
	public void savedPointsAreSubmittedThenListed() {
		// The row shows the login of the current session's user.
		Session.getCurrentSession().getUser().setLogin("Ann");
		// 107 saved points become the submitted score, listed as 107.0.
		prefs("PointsSharedPrefs").edit().putInt("Points", 107).commit();
		LeaderBoard board = fromMenu(R.id.mainMenuLeaderBoard);
		assertEquals("Score has been submitted", message());

		ListView list = (ListView) board.findViewById(R.id.leaderboard_list);
		// Only the one submitted score exists, so the list has one row, ranked 1.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("1). Ann 107.0", text(row, R.id.leaderBoardListCount) + text(row, R.id.leaderBoardListName)
				+ " " + text(row, R.id.leaderBoardListScore));
	}

	@Test
	public void withoutAConnectionTheLoadErrorIsShown() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the load must fail, and the dialog shows the connection error.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fromMenu(R.id.mainMenuLeaderBoard);
		assertEquals("Leaderboard loading Error, Check Connection", message());
	}
}
