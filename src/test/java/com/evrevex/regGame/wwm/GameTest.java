package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrevex.global.PADatabaseAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app under Robolectric and plays it as a player would: taps, drags, keys and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/** Every player the app creates, in order. */
	protected final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void host() {
		// Frames come at a device's pace: Level_1 and CopyOfResumeLevel lay out again on every frame.
		ShadowChoreographer.setPaused(true);
		// The host's part: Robolectric plays no files, so each sound gets a minute-long media info.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/** Starts the app as Android does: the launcher, which goes on to the main menu. */
	protected Splash launch() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		idle(2500);
		return splash;
	}

	/** Starts the app, clicks a main-menu item and opens the screen it starts. */
	protected <T extends Activity> T fromMenu(int item) {
		MainMenu menu = next(launch());
		menu.findViewById(item).performClick();
		return next(menu);
	}

	/** Opens the activity that `from` started, with its intent. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		for (int frame = 0; frame < 5; frame++) {
			frame();
		}
		return activity;
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the next frame and what waits for it: a frame comes every 15 ms. */
	protected static void frame() {
		idle(20);
	}

	protected static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Saves the level and stage that ResumeLevel plays. */
	protected static void saveProgress(int levelId, int levelStage) {
		prefs("levelNameSharedPrefs").edit().putInt("levelId", levelId).putInt("levelStage", levelStage).commit();
	}

	protected static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String message() {
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	protected static void click(int button) {
		dialog().getButton(button).performClick();
		frame();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	protected static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The countdown in seconds, from its "m:s" text. */
	protected static int seconds(Activity activity) {
		String[] time = text(activity, R.id.levelCounter).split(":");
		return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
	}

	protected static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** The answer to the clue on screen, for the saved level and stage. */
	protected static String answer(Activity level) {
		SharedPreferences progress = prefs("levelNameSharedPrefs");
		PADatabaseAdapter db = new PADatabaseAdapter(level).open();
		db.getLevelPuzzleString(progress.getInt("levelId", 1), progress.getInt("levelStage", 1));
		db.close();
		int puzzle = Arrays.asList(db.levelPuzzleString).indexOf(text(level, R.id.puzzleText));
		return db.levelPuzzleAnswer[puzzle];
	}

	/** The grid's cells that spell the word in a straight line; cell ids are row * 10 + column + 1. */
	protected static List<TextView> findWord(Activity level, String word) {
		int[][] steps = {{0, 1}, {0, -1}, {1, 0}, {-1, 0}};
		for (int row = 0; row < 12; row++) {
			for (int column = 0; column < 10; column++) {
				for (int[] step : steps) {
					List<TextView> cells = new ArrayList<TextView>();
					for (int i = 0; i < word.length(); i++) {
						int r = row + i * step[0], c = column + i * step[1];
						if (r < 0 || r > 11 || c < 0 || c > 9) break;
						TextView cell = (TextView) level.findViewById(r * 10 + c + 1);
						if (!cell.getText().toString().equals(String.valueOf(word.charAt(i)))) break;
						cells.add(cell);
					}
					if (cells.size() == word.length()) return cells;
				}
			}
		}
		fail(word + " is not in the grid");
		return null;
	}

	protected static void touch(Activity activity, int action, View cell) {
		int[] at = new int[2];
		cell.getLocationOnScreen(at);
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				at[0] + cell.getWidth() / 2f, at[1] + cell.getHeight() / 2f, 0));
		frame();
	}

	/** Drags from the word's first letter to its last. */
	protected static void dragAcrossAnswer(Activity level) {
		List<TextView> cells = findWord(level, answer(level));
		touch(level, MotionEvent.ACTION_DOWN, cells.get(0));
		touch(level, MotionEvent.ACTION_MOVE, cells.get(cells.size() - 1));
	}

	/** Taps the word's letters one by one. */
	protected static void tapAnswer(Activity level) {
		for (TextView cell : findWord(level, answer(level))) {
			tap(level, cell);
		}
	}

	protected static void tap(Activity level, View cell) {
		touch(level, MotionEvent.ACTION_DOWN, cell);
		touch(level, MotionEvent.ACTION_UP, cell);
	}

	protected static void assertStarted(Class<?> expected, Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}
}
