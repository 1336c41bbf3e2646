/*
 * Tests MainMenu. Resume is shown only with saved progress, and every fifth start asks for a
 * rating, counted in feedbackValue. New Game asks first only when progress is saved, and Resume
 * starts the saved level or EndGame. The tests also cover the instructions and multiplayer dialogs
 * and the score reset.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MainMenuTest extends GameTest {

	/**
	 * Builds MainMenu directly, without the splash, so each call counts as one start for the
	 * rating count.
	 */
	private MainMenu menu() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	@Test
	public void resumeIsShownOnlyWithSavedProgress() {
		MainMenu menu = next(launch());
		assertEquals(View.GONE, menu.findViewById(R.id.mainMenuResumeGame).getVisibility());

		saveProgress(1, 2);
		// A menu created after the progress is saved must show Resume.
		assertEquals(View.VISIBLE, menu().findViewById(R.id.mainMenuResumeGame).getVisibility());
	}

	@Test
	public void everyFifthStartAsksForARating() {
		// Starts one to four show no dialog. The fifth shows Rate and leaves the stored count at
		// 1.
		for (int start = 1; start < 5; start++) {
			menu();
			assertNull(dialog());
		}
		MainMenu menu = menu();
		assertEquals("Rate", shadowOf(dialog()).getTitle());
		assertEquals(1, prefs("feedbackValue").getInt("feedback", 0));

		click(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(menu).getNextStartedActivity();
		// The positive button opens the store page of the app's package through a market URI.
		assertEquals("market://details?id=com.evrevex.regGame.wwm", store.getDataString());
	}

	@Test
	public void feedbackWithoutAStoreAppKeepsTheMenu() {
		// checkActivities(true) makes starting an intent that nothing handles throw, as on a
		// device without a store app. A stored count of 5 makes this start ask, and the menu must
		// stay open afterwards.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		prefs("feedbackValue").edit().putInt("feedback", 5).commit();
		MainMenu menu = menu();
		click(AlertDialog.BUTTON_POSITIVE);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void newGameStartsAtOnceWithNothingSaved() {
		MainMenu menu = next(launch());
		menu.findViewById(R.id.mainMenuNewGame).performClick();
		// With nothing saved there is no dialog: the menu finishes and Level starts.
		assertTrue(menu.isFinishing());
		assertStarted(Level.class, menu);
	}

	@Test
	public void newGameAsksFirstWhenProgressIsSaved() {
		saveProgress(4, 1);
		MainMenu menu = next(launch());
		menu.findViewById(R.id.mainMenuNewGame).performClick();
		assertEquals("Do you want to Start a New Game?", message());
		// Until the question is answered, no activity is started.
		assertNull(shadowOf(menu).getNextStartedActivity());

		click(AlertDialog.BUTTON_POSITIVE);
		assertStarted(Level.class, menu);
	}

	@Test
	public void resumeOpensTheSavedLevelOrTheEndOfTheGame() {
		// Resume starts ResumeLevel for saved progress. Once EndGame is set, it starts EndGame
		// instead.
		saveProgress(3, 2);
		MainMenu menu = menu();
		menu.findViewById(R.id.mainMenuResumeGame).performClick();
		assertStarted(ResumeLevel.class, menu);

		prefs("EndGameSharedPrefs").edit().putBoolean("EndGame", true).commit();
		menu = menu();
		menu.findViewById(R.id.mainMenuResumeGame).performClick();
		assertStarted(EndGame.class, menu);
	}

	@Test
	public void instructionsAndMultiplayerDialogs() {
		MainMenu menu = menu();
		menu.findViewById(R.id.mainMenuInstructions).performClick();
		assertEquals("Instructions", shadowOf(dialog()).getTitle());
		// The Instructions dialog carries a custom view holding textView2.
		assertTrue(shadowOf(dialog()).getView().findViewById(R.id.textView2) != null);
		click(AlertDialog.BUTTON_NEUTRAL);

		menu.findViewById(R.id.mainMenuMultiPlayer).performClick();
		assertEquals("Multiplayer is not avaliable yet", message());
	}

	@Test
	public void resetScoreZeroesThePoints() {
		prefs("PointsSharedPrefs").edit().putInt("Points", 620).commit();
		MainMenu menu = menu();
		// The reset alert is opened by calling its method directly with the menu as context. Its
		// positive button turns 620 points into 0.
		menu.displayAlertForResetScore(menu);
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, prefs("PointsSharedPrefs").getInt("Points", -1));
	}
}
