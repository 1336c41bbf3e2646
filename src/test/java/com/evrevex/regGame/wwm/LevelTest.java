package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;

/** Level: the first puzzle, played by dragging across the word, against the countdown. */
public class LevelTest extends GameTest {

	@Test
	public void draggingAcrossTheWordWinsThePuzzle() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		int left = seconds(level);

		dragAcrossAnswer(level);
		assertEquals("Great Job", shadowOf(dialog()).getTitle());
		assertEquals(2, prefs("levelNameSharedPrefs").getInt("levelStage", 0));
		assertEquals((int) (left * 0.3), prefs("PointsSharedPrefs").getInt("Points", -1));
		assertTrue("the win sound plays", players.get(0).isPlaying());

		click(AlertDialog.BUTTON_NEUTRAL);
		assertStarted(ResumeLevel.class, level);
	}

	@Test
	public void backPausesTheCountdownUntilTheAnswer() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		pressBack(level);
		assertEquals("Paused", shadowOf(dialog()).getTitle());
		int paused = seconds(level);
		idle(3000);
		assertEquals(paused, seconds(level));

		click(AlertDialog.BUTTON_NEGATIVE);
		idle(3000);
		assertTrue("No goes on counting", seconds(level) < paused);

		pressBack(level);
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(level.isFinishing());
		assertStarted(MainMenu.class, level);
	}

	@Test
	public void timeOutIsGameOverWithTheLoseSound() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		idle(241000);
		assertEquals("Game Over", shadowOf(dialog()).getTitle());
		assertTrue("the lose sound plays", players.get(0).isPlaying());

		click(AlertDialog.BUTTON_POSITIVE);
		assertStarted(Level.class, level);
	}
}
