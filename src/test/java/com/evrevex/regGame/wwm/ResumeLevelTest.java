/*
 * Resumes saved progress from the main menu. The tests check what a win stores and says at a
 * stage, at a level's end and at the last level, and how the bonus offer spends points.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.evrevex.global.PADatabaseAdapter;

import org.junit.Test;

/** ResumeLevel: the saved level and stage, the way on through the levels, and the bonus minute. */
public class ResumeLevelTest extends GameTest {

	/**
	 * Progress is saved first so the menu shows Resume and ResumeLevel plays that level and stage.
	 */
	private ResumeLevel resume(int levelId, int levelStage) {
		saveProgress(levelId, levelStage);
		return fromMenu(R.id.mainMenuResumeGame);
	}

	@Test
	public void winningAStageMovesToTheNextStage() {
		// A win on stage 1 of level 3 keeps level 3, saves stage 2 and goes on in ResumeLevel.
		ResumeLevel level = resume(3, 1);
		dragAcrossAnswer(level);
		assertEquals("Now try next meaning", message());
		assertEquals(3, prefs("levelNameSharedPrefs").getInt("levelId", 0));
		assertEquals(2, prefs("levelNameSharedPrefs").getInt("levelStage", 0));

		click(AlertDialog.BUTTON_NEUTRAL);
		assertStarted(ResumeLevel.class, level);
	}

	@Test
	public void winningALevelsLastStageNamesTheNextLevel() {
		// Stage 2 is a level's last, so a win saves level 4, stage 1. The message names level 4 by
		// the levelName that the database gives for it.
		ResumeLevel level = resume(3, 2);
		dragAcrossAnswer(level);
		assertEquals(4, prefs("levelNameSharedPrefs").getInt("levelId", 0));
		assertEquals(1, prefs("levelNameSharedPrefs").getInt("levelStage", 0));

		PADatabaseAdapter db = new PADatabaseAdapter(level).open();
		db.getLevelPuzzleString(4, 1);
		db.close();
		assertEquals("Next Level is " + db.levelName, message());
	}

	@Test
	public void winningLevelFifteenFinishesTheGame() {
		// Level 15 is the last. A win sets EndGame, and closing the message resets levelId to 1
		// and opens EndGame.
		ResumeLevel level = resume(15, 2);
		dragAcrossAnswer(level);
		assertEquals("You have completed all the levels", message());
		assertTrue(prefs("EndGameSharedPrefs").getBoolean("EndGame", false));

		click(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(1, prefs("levelNameSharedPrefs").getInt("levelId", 0));
		EndGame end = next(level);
		assertTrue(end.findViewById(R.id.gameOver).isShown());
	}

	@Test
	public void fiveHundredPointsBuyABonusMinute() {
		// 620 points bring the Bonus offer. Declining keeps the points and the time; accepting
		// takes 500, leaving 120, and adds 60 s.
		prefs("PointsSharedPrefs").edit().putInt("Points", 620).commit();
		ResumeLevel level = resume(2, 1);
		assertEquals("Bonus", shadowOf(dialog()).getTitle());
		int before = seconds(level);
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(620, prefs("PointsSharedPrefs").getInt("Points", 0));
		assertEquals(before, seconds(level));

		// resume() goes through the launcher again, so a new ResumeLevel makes the offer once
		// more.
		level = resume(2, 1);
		before = seconds(level);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Score: 120", text(level, R.id.levelScore));
		assertEquals(120, prefs("PointsSharedPrefs").getInt("Points", 0));
		// A delta of 1 allows for a second that ticks while the dialog closes.
		assertEquals(before + 60, seconds(level), 1);
	}
}
