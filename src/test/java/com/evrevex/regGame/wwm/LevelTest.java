/*
 * Each test starts from the launcher so the level database exists. The tests cover a win, pausing
 * with Back, a stray touch, and the countdown running out, both on an open screen and after the
 * screens are destroyed.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Level: the first puzzle, played by dragging across the word, against the countdown. */
public class LevelTest extends GameTest {

	@Test
	public void draggingAcrossTheWordWinsThePuzzle() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		// Seconds left before the win. The saved points are 30% of them, truncated by the int
		// cast; for example, 200 seconds left gives 60.
		int left = seconds(level);

		dragAcrossAnswer(level);
		assertEquals("Great Job", shadowOf(dialog()).getTitle());
		// A win on stage 1 saves stage 2 of the same level.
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
		// While the Paused dialog is up, 3 s of idle time must leave the countdown where it was.
		int paused = seconds(level);
		idle(3000);
		assertEquals(paused, seconds(level));

		// The negative button closes the dialog and lets the countdown resume.
		click(AlertDialog.BUTTON_NEGATIVE);
		idle(3000);
		assertTrue("No goes on counting", seconds(level) < paused);

		pressBack(level);
		// The positive button leaves the level: it finishes and starts the main menu.
		click(AlertDialog.BUTTON_POSITIVE);
		assertTrue(level.isFinishing());
		assertStarted(MainMenu.class, level);
	}

	@Test
	public void aTouchOffTheCellsSelectsNothing() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		View grid = level.findViewById(R.id.wordsRelativeLayout);
		View cell = level.findViewById(1);
		int[] at = new int[2];
		cell.getLocationOnScreen(at);
		// The gesture starts at 0,0, off every cell, and moves onto cell 1 near its corner. The
		// real drag afterwards must still win, so this gesture may leave no partial selection
		// behind.
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, at[0] + 1, at[1] + 1, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));

		dragAcrossAnswer(level);
		assertEquals("Great Job", shadowOf(dialog()).getTitle());
	}

	private static final List<Class<? extends Activity>> SCREENS =
			Arrays.asList(Level.class, Level_1.class, ResumeLevel.class, CopyOfResumeLevel.class);

	@Test
	public void backPausesEveryLevelScreenWithoutLeavingIt() {
		launch();
		for (Class<? extends Activity> screen : SCREENS) {
			// Each screen is opened without an intent and must run on the saved preferences alone.
			Activity level = open(screen, null);
			pressBack(level);
			assertEquals(screen.getSimpleName(), "Paused", shadowOf(dialog()).getTitle());
			assertFalse(screen.getSimpleName(), level.isFinishing());
		}
	}

	@Test
	public void aClosedLevelScreenLosesNothingWhenItsTimeRunsOut() {
		launch();
		for (Class<? extends Activity> screen : SCREENS) {
			// Each screen is created and destroyed at once. 241 s later, just past the countdown
			// as timeOutIsGameOver shows, no dialog and no sound may appear from a destroyed
			// screen.
			Robolectric.buildActivity(screen).setup().destroy();
		}
		idle(241000);
		assertEquals(null, dialog());
		assertTrue("no lose sound", players.isEmpty());
	}

	@Test
	public void timeOutIsGameOverWithTheLoseSound() {
		Level level = fromMenu(R.id.mainMenuNewGame);
		idle(241000);
		assertEquals("Game Over", shadowOf(dialog()).getTitle());
		// The first player created is the lose sound.
		assertTrue("the lose sound plays", players.get(0).isPlaying());

		click(AlertDialog.BUTTON_POSITIVE);
		assertStarted(Level.class, level);
	}
}
