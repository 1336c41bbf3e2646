/*
 * launch() runs first so that Splash creates the level database the tap screens read. The screens
 * are then opened without an intent.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

/** Level_1 and CopyOfResumeLevel: the letters are tapped one by one in a straight line. */
public class TapModeTest extends GameTest {

	@Test
	public void tappingTheWordWinsAndATapOffTheLineStartsAgain() {
		launch();
		Level_1 level = open(Level_1.class, null);
		List<TextView> word = findWord(level, answer(level));
		int first = word.get(0).getId();
		tap(level, word.get(0));
		// Cell ids are row × 10 + column + 1, so 22 away is never in the first letter's row or
		// column. Choosing minus above 60 keeps the id inside the 120 cells. This tap must start
		// the word again, and the full word afterwards still wins.
		tap(level, level.findViewById(first > 60 ? first - 22 : first + 22));
		assertEquals(null, dialog());

		tapAnswer(level);
		assertEquals("Great Job", shadowOf(dialog()).getTitle());
		assertEquals(2, prefs("levelNameSharedPrefs").getInt("levelStage", 0));
	}

	@Test
	public void copyOfResumeLevelAdvancesAStage() {
		launch();
		saveProgress(5, 1);
		CopyOfResumeLevel level = open(CopyOfResumeLevel.class, null);
		tapAnswer(level);
		// A win on stage 1 of level 5 saves stage 2, and closing the message reopens
		// CopyOfResumeLevel.
		assertEquals("Now try next meaning", message());
		assertEquals(2, prefs("levelNameSharedPrefs").getInt("levelStage", 0));

		click(AlertDialog.BUTTON_NEUTRAL);
		assertStarted(CopyOfResumeLevel.class, level);
	}

	@Test
	public void copyOfResumeLevelSellsABonusMinute() {
		launch();
		// The points are set before the screen opens, so the Bonus offer is up at once. Its
		// positive button leaves 120 of 620 and adds about 60 s.
		prefs("PointsSharedPrefs").edit().putInt("Points", 620).commit();
		CopyOfResumeLevel level = open(CopyOfResumeLevel.class, null);
		int before = seconds(level);
		click(AlertDialog.BUTTON_POSITIVE);
		idle(1000);
		assertEquals(120, prefs("PointsSharedPrefs").getInt("Points", 0));
		assertEquals(before + 60, seconds(level), 1);
	}
}
