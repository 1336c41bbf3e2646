/*
 * Runs one timed word-search round on a 12 by 10 grid of letters. onCreate resets the stored stage
 * and points, loads clue and answer arrays through PADatabaseAdapter, picks one pair at random and
 * starts a countdown. A layout listener then builds the grid, hides the answer in it, and records
 * each cell's screen rectangle. A touch listener on the grid turns a drag into a straight run of
 * cells and calls winLevel once the run spells the answer. The timer, the pause dialog and the key
 * handler share count and timeCount to pause and resume the countdown.
 */
package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.evrevex.global.PADatabaseAdapter;
import com.evrevex.global.Points;
import com.evrevex.global.SettingsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Level extends Activity {
	private TextView puzzleText = null;
	private RelativeLayout wordsLayout = null;
	private RelativeLayout headerLayout = null;
	private TextView levelNameView = null;
	private Vibrator vibe = null;
	/**
	 * Whole seconds left, written on each tick; used to restart the timer after a pause and passed
	 * to Points on a win.
	 */
	private Integer timeCount;
	private TextView counter = null;
	/**
	 * The answer hidden in the grid, compared with touchedString after every letter added by a
	 * drag.
	 */
	private String word;
	private TextView puzzleAnswer = null;
	private TextView totalScore = null;
	private int score;
	private SettingsManager setManager;

	private PADatabaseAdapter mDbHelper;
	/**
	 * Read back from levelNameSharedPrefs in getPuzzleResources right after being written there,
	 * so it is 1 at start.
	 */
	private int levelStage;
	private int levelId;

	/**
	 * Parallel arrays from the adapter: the same index pairs a clue with its answer.
	 */
	private String[] levelPuzzleString;
	private String[] levelPuzzleAnswer;

	private Activity context;
	/**
	 * Display size in pixels; w / 10 is the cell width, and CreateLevel reduces h to the grid
	 * height before dividing it by 12.
	 */
	int w;
	int h;

	/**
	 * Vibration length passed to Vibrator.vibrate(long), which takes milliseconds; taken from the
	 * settings on each onCreate.
	 */
	private static int vibValue;
	private AdView adView;

	private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Stops the current countdown so its onFinish cannot open the restart dialog after the
		// activity is gone.
		counterTime.cancel();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// count is 0 only while the pause dialog is up. While paused, any key restarts the
		// countdown from the saved whole seconds; while running, Back pauses and stays here.
		if (count != 0) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				pause();
				return true;
			}
		} else {
			counterTime = new MyCount(timeCount * 1000, 1000);
			counterTime.start();
			count = 1;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void pause() {
		// Cancelling freezes timeCount at the last whole second; displayAlert then sets count to
		// 0, the paused state that onKeyDown and onFinish check.
		counterTime.cancel();
		displayAlert();

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);
		score = 0;
		setManager = new SettingsManager(this);
		// Read before the touch listener exists, because every ACTION_DOWN vibrates for this long.
		vibValue = setManager.valueOfVibration;

		headerLayout = (RelativeLayout) findViewById(R.id.levelFirstLayout);

		puzzleLayout = (RelativeLayout) findViewById(R.id.puzzleRelativeLayout);

		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.googleAdLayout2);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		w = getWindowManager().getDefaultDisplay().getWidth();
		h = getWindowManager().getDefaultDisplay().getHeight();
		// Kept so MyCount and the dialog listeners can build Intents; inside those anonymous
		// classes, this is not the activity.
		context = this;
		counter = (TextView) this.findViewById(R.id.levelCounter);
		Typeface font1 = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
		counter.setTypeface(font1);
		counter.setTextSize(20);
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		Random r = new Random();

		// One random capital letter for each of the 120 cells, made before the grid exists;
		// CreateLevel reads them by cell index.
		for (int xx = 0; xx < 120; xx++) {
			char x = alphabet.charAt(r.nextInt(alphabet.length()));
			values[xx] = Character.toString(x);
		}

		// Each gesture goes DOWN, MOVE, UP: DOWN starts a run on the touched cell, MOVE extends it
		// in a straight line, and UP throws the run away. touchedTextViews, val and touchedString
		// always grow and clear together.
		MyOnTouchListener = new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// d marks a selected cell and dd restores an unselected one.
				Drawable d = getResources().getDrawable(
						R.drawable.level_color_small_corners);
				Drawable dd = getResources().getDrawable(
						R.drawable.level_small_corners);
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					vibe.vibrate(vibValue);
					// The press point becomes the anchor from which the direction of the next MOVE
					// is measured.
					x1 = event.getRawX();
					y1 = event.getRawY();

					// for initial check and set
					TextView vv1 = handleCell(v, event);
					// handleCell returns null when the press misses every recorded rect, as before
					// the second layout pass fills cells; the run then stays empty and MOVE adds
					// nothing.
					if (vv1 == null) {
						break;
					}
					vv1.setBackgroundDrawable(d);
					touchedTextViews.add(vv1);
					val.add(vv1.getText().toString());

					touchedString += vv1.getText().toString();
					break;

				case MotionEvent.ACTION_UP:
					// Every cell of the run gets its plain background back and all three records
					// reset, so each drag starts fresh.
					for (int y = 0; y < touchedTextViews.size(); y++) {
						TextView vv = touchedTextViews.get(y);
						vv.setBackgroundDrawable(dd);
					}
					touchedString = "";
					touchedTextViews.clear();
					val.clear();
					break;

				case MotionEvent.ACTION_MOVE:
					x2 = event.getRawX();
					y2 = event.getRawY();
					// The larger of the two offsets from the anchor picks the direction. From
					// (100, 200) to (130, 210), xDiff is 30 and yDiff is 10, so the run grows to
					// the right.
					float xDiff = x2 - x1;
					float yDiff = y2 - y1;
					// Set to 1 when the cell under the finger is already in the run, so nothing is
					// added while the finger stays on selected cells.
					int check = 0;
					TextView vv = handleCell(v, event);
					// A non-empty run means DOWN hit a cell; otherwise there is no last cell to
					// grow from.
					if (vv != null && !touchedTextViews.isEmpty()) {
						for (int k = 0; k < touchedTextViews.size(); k++) {
							int tViewId = touchedTextViews.get(k).getId();
							int vID = vv.getId();
							if (tViewId == vID) {
								check = 1;
							}
						}
						if (check == 0) {
							
							TextView lastCell = touchedTextViews
									.get(touchedTextViews.size() - 1);
							int previousId = lastCell.getId();
							Rect rect = getRawCoordinatesRect(lastCell);
							if (Math.abs(xDiff) > Math.abs(yDiff)) {
								if (xDiff > 0) {
									// Adds the cell to the right of the last one until the last
									// cell's right edge reaches the finger, so a fast drag that
									// skipped cells still fills them in, one letter at a time.
									while (rect.right < x2) {
										int xId = 0;
										int yId = 0;
										// break leaves only the inner loop. Ids are unique, so no
										// later cell matches and xId/yId keep the found
										// position.
										for (int y = 0; y < 12; y++) {
											for (int x = 0; x < 10; x++) {
												if (textViewsAll[y][x].getId() == previousId) {
													xId = x + 1;
													yId = y;
													break;
												}
											}
										}
										TextView matched = textViewsAll[yId][xId];
										matched.setBackgroundDrawable(d);
										touchedTextViews.add(matched);
										val.add(matched.getText().toString());
										touchedString += matched.getText()
												.toString();
										// Checked after every added letter, so the word is matched
										// the moment the run spells it, even in the middle of a
										// long fast move.
										if (touchedString.equals(word)) {
											wordsLayout.setEnabled(false);
											puzzleAnswer.setText(touchedString);
											winLevel();
										}
										// The newly added cell becomes the one the next step grows
										// from and whose edge is tested against the finger.
										lastCell = touchedTextViews
												.get(touchedTextViews.size() - 1);
										previousId = lastCell.getId();
										rect = getRawCoordinatesRect(lastCell);

									}
								} else {
									// Same as the rightward case, mirrored: step one column left
									// until the last cell's left edge is at or left of the finger.
									while (rect.left > x2) {
										int xId = 0;
										int yId = 0;
										for (int y = 0; y < 12; y++) {
											for (int x = 0; x < 10; x++) {
												if (textViewsAll[y][x].getId() == previousId) {
													xId = x - 1;
													yId = y;
													break;
												}
											}
										}
										TextView matched = textViewsAll[yId][xId];
										matched.setBackgroundDrawable(d);
										touchedTextViews.add(matched);
										val.add(matched.getText().toString());
										touchedString += matched.getText()
												.toString();
										if (touchedString.equals(word)) {
											wordsLayout.setEnabled(false);
											puzzleAnswer.setText(touchedString);
											winLevel();
										}
										lastCell = touchedTextViews
												.get(touchedTextViews.size() - 1);
										previousId = lastCell.getId();
										rect = getRawCoordinatesRect(lastCell);

									}
								}
							} else if (yDiff > 0) {
								while (rect.bottom <= y2) {
									int xId = 0;
									int yId = 0;
									for (int y = 0; y < 12; y++) {
										for (int x = 0; x < 10; x++) {
											if (textViewsAll[y][x].getId() == previousId) {
												xId = x;
												yId = y + 1;
												break;
											}
										}
									}
									TextView matched = textViewsAll[yId][xId];
									matched.setBackgroundDrawable(d);
									touchedTextViews.add(matched);
									val.add(matched.getText().toString());
									touchedString += matched.getText().toString();
									if (touchedString.equals(word)) {
										wordsLayout.setEnabled(false);
										puzzleAnswer.setText(touchedString);
										winLevel();
									}
									lastCell = touchedTextViews.get(touchedTextViews.size() - 1);
									previousId = lastCell.getId();
									rect = getRawCoordinatesRect(lastCell);

								}
							} else {
								// Upward: step one row up until the last cell's top edge is at or
								// above the finger.
								while (rect.top > y2) {
									int xId = 0;
									int yId = 0;
									for (int y = 0; y < 12; y++) {
										for (int x = 0; x < 10; x++) {
											if (textViewsAll[y][x].getId() == previousId) {
												xId = x;
												yId = y - 1;
												break;
											}
										}
									}
									TextView matched = textViewsAll[yId][xId];
									matched.setBackgroundDrawable(d);
									touchedTextViews.add(matched);
									val.add(matched.getText().toString());
									touchedString += matched.getText().toString();
									if (touchedString.equals(word)) {
										wordsLayout.setEnabled(false);
										puzzleAnswer.setText(touchedString);
										winLevel();
									}
									lastCell = touchedTextViews.get(touchedTextViews.size() - 1);
									previousId = lastCell.getId();
									rect = getRawCoordinatesRect(lastCell);

								}
							}
							// The anchor moves only when a new cell was reached, so later
							// directions are measured from the latest growth point, not from the
							// original press.
							x1 = event.getRawX();
							y1 = event.getRawY();
						}
					}
					break;
				}
				// Returning false lets the clickable layout's own onTouchEvent consume
				// ACTION_DOWN, which is what keeps MOVE and UP events arriving here.
				return false;
			}
		};
		levelNameView = (TextView) findViewById(R.id.levelName);
		levelStageView = (TextView) findViewById(R.id.levelStage);
		font1 = Typeface.createFromAsset(getAssets(), "AnkeCall.ttf");
		levelStageView.setTypeface(font1);
		// Must come after levelNameView and levelStageView are found, because it sets their text;
		// it also fills score and both puzzle arrays.
		getPuzzleResources();
		totalScore = (TextView) findViewById(R.id.levelScore);
		totalScore.setText(new StringBuilder().append("Score : ")
				.append(score));
		totalScore.setTypeface(font1);
		// score was just read back from PointsSharedPrefs; the add-time offer appears only at 500
		// or more.
		if (score >= 500) {
			displayAlertAddTime();
		}

		// An index from 0 to 4 into both arrays, so the clue shown and the answer hidden come from
		// the same pair; the arrays need at least five entries.
		int puzz = r.nextInt(5);
		word = levelPuzzleAnswer[puzz];
		wordsLayout = (RelativeLayout) findViewById(R.id.wordsRelativeLayout);
		// Being clickable makes the layout's own touch handling claim the gesture, so the listener
		// keeps getting events after DOWN.
		wordsLayout.setClickable(true);
		wordsLayout.setFocusable(true);
		wordsLayout.setFocusableInTouchMode(true);
		wordsLayout.setOnTouchListener(MyOnTouchListener);
		puzzleAnswer = (TextView) findViewById(R.id.levelWordCheck);
		puzzleText = (TextView) findViewById(R.id.puzzleText);
		puzzleText.setText(levelPuzzleString[puzz]);
		wordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {

						// Runs twice. The first pass builds the grid. The new cells only have
						// screen positions after the next layout pass, so the second pass records
						// each cell's screen rect in cells for hit testing and sizes headerLayout.
						// The two flags make each step happen once.
						if (notCreated) {

							CreateLevel();
							notCreated = false;
						} else if (hasCoordinatesPopulated == false) {
							for (int y = 0; y < 12; y++) {
								for (int x = 0; x < 10; x++) {
									TextView vv = textViewsAll[y][x];
									Rect rect = getRawCoordinatesRect(vv);
									cells.put(vv, rect);
								}
							}
							Rect ownRect = getRawCoordinatesRect(headerLayout);
							// The remaining height after the puzzle area, the grid and the top
							// offset becomes the fixed height of headerLayout.
							h = getWindowManager().getDefaultDisplay()
									.getHeight()- puzzleLayout.getHeight()
									- ownRect.top
									- wordsLayout.getHeight();
							RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.FILL_PARENT, h);
							headerLayout.setLayoutParams(layoutParams);
							hasCoordinatesPopulated = true;

						}
					}
				});
		// getPuzzleResources has just stored 240000 here, so the countdown starts at 4:00.
		int time = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE)
				.getInt("Time", 240000);
		counterTime = new MyCount(time, 1000);
		counterTime.start();

	}

	/**
	 * Builds a screen-space rect from getLocationOnScreen and the current size, which matches the
	 * raw screen coordinates of MotionEvent.getRawX and getRawY. Before layout the size is 0, so
	 * the rect is empty.
	 */
	private Rect getRawCoordinatesRect(View view) {
		int[] loc = { 0, 0 };
		view.getLocationOnScreen(loc);
		Rect rect = new Rect();
		rect.left = loc[0];
		rect.top = loc[1];
		rect.right = rect.left + view.getWidth();
		rect.bottom = rect.top + view.getHeight();
		return rect;
	}

	public class MyCount extends CountDownTimer {
		/**
		 * Copies the activity reference held in context when the timer is created.
		 */
		Context mContext = context;

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Shows Game Over only when count is 1, the running state; a timer that ends while the
			// pause dialog is up does nothing.
			if (count == 1) {
				displayAlertForRestart(mContext);
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Whole seconds are kept so a resume can restart from timeCount * 1000, dropping any
			// part second. For example, 125500 ms shows as "2:05".
			Level.this.timeCount = (int) (millisUntilFinished / 1000);
			int min = Level.this.timeCount / 60;
			int sec = Level.this.timeCount % 60;
			counter.setText(new StringBuilder().append(min).append(":")
					.append(sec < 10 ? "0" : "").append(sec));

		}
	}

	/**
	 * Layout-pass flags: the first pass builds the grid, the second records rects, and after that
	 * the listener does nothing.
	 */
	protected boolean notCreated = true;
	protected boolean hasCoordinatesPopulated;
	/**
	 * Maps each grid cell to its screen rect; handleCell searches it for hit tests.
	 */
	protected Map<View, Rect> cells = new HashMap<View, Rect>();
	/**
	 * The cells of the current run in the order they were selected; the last one is the one the
	 * run grows from.
	 */
	protected ArrayList<TextView> touchedTextViews = new ArrayList<TextView>();
	private String touchedString = "";
	/**
	 * Set to 1 by CreateLevel once the answer has been placed, which ends its placement loop.
	 */
	private int counterOfLevel = 0;
	/**
	 * 1 while the countdown runs and 0 while the pause dialog is up.
	 */
	private int count = 1;
	/**
	 * Replaced by a new MyCount on each resume, so cancel calls always reach the timer that is
	 * running.
	 */
	private MyCount counterTime;

	private TextView levelStageView;

	public void displayAlert() {
		count = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Do you want to End the Game?");
		builder.setTitle("Paused");
		builder.setInverseBackgroundForced(true);
		// This later call overrides the earlier true, so only the buttons close the dialog.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
				Intent myIntent = new Intent(context, MainMenu.class);
				startActivity(myIntent);
			}

		});
		// Resumes from timeCount whole seconds; count returns to 1 so Back can pause again.
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				counterTime = new MyCount(timeCount * 1000, 1000);
				counterTime.start();
				count = 1;
			}

		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Linear search for the cell rect holding the raw touch point, truncated to whole pixels.
	 * Rect.contains treats right and bottom edges as outside, so neighbouring cells never both
	 * match.
	 */
	private TextView handleCell(View v, MotionEvent e) {
		TextView vv = null;

		int x = (int) e.getRawX();
		int y = (int) e.getRawY();

		for (Map.Entry<View, Rect> entry : cells.entrySet()) {
			View view = entry.getKey();
			Rect rect = entry.getValue();

			if (rect.contains(x, y)) {
				vv = (TextView) view;
				break;
			}
		}

		return vv;

	}

	/**
	 * Indexed [row][column]; cell [r][c] has id r * 10 + c + 1, which the drag lookups and the
	 * answer placement rely on.
	 */
	private TextView[][] textViewsAll = new TextView[12][10];
	/**
	 * The letters of the current run in order, kept in step with touchedTextViews.
	 */
	private ArrayList<String> val = new ArrayList<String>();
	/**
	 * x1 and y1 are the anchor; x2 and y2 are the latest MOVE point.
	 */
	private float x1 = 0;
	private float x2 = 0;
	private float y1 = 0;
	private float y2 = 0;
	/**
	 * Random placement choice in CreateLevel: style 1 to 4 picks right, left, down or up.
	 */
	int style;
	int row;
	int column;
	private String[] values = new String[120];
	private RelativeLayout puzzleLayout;
	View.OnTouchListener MyOnTouchListener;

	public void displayAlertForRestart(final Context nContext) {
		// Records the loss before asking; Yes starts a fresh Level, which resets the stored state
		// and draws a new puzzle, and No just closes this one.
		setManager.onLose();
		AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
		builder.setCancelable(false);
		builder.setMessage("Do you want to Restart?");
		builder.setTitle("Game Over");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
				Intent myIntent = new Intent(nContext, Level.class);
				startActivity(myIntent);
			}

		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}

		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Ok closes this screen and opens ResumeLevel.
	 */
	public void displayAlertSuccess() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Now try Next meaning");
		builder.setTitle("Great Job");
		builder.setInverseBackgroundForced(true);
		builder.setNeutralButton(
				"Ok", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
						Intent myIntent = new Intent(context, ResumeLevel.class);
						startActivity(myIntent);
					}

				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void winLevel() {
		// Cancelled first so the countdown cannot reach onFinish and show Game Over after the win.
		counterTime.cancel();
		SharedPreferences customSharedPreference = getSharedPreferences(
				"levelNameSharedPrefs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		editor.putInt("levelId", levelId);
		editor.putInt("levelStage", 2);
		editor.commit();
		editor.clear();
		// Points are computed from the seconds left and the current score, and only totalPts is
		// stored.
		Points points = new Points(timeCount, score);
		editor = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE).edit();
		editor.putInt("Points", points.totalPts);
		editor.commit();
		setManager.onWin();
		displayAlertSuccess();

	}

	/**
	 * Writes fresh values first (EndGame false, Time 240000, Points 0, stage 1, level 1) and then
	 * reads them back, so every new Level starts at level 1, stage 1 with score 0. It then loads
	 * the puzzle data and fills the two header labels.
	 */
	private void getPuzzleResources() {
		SharedPreferences customSharedPreference = getSharedPreferences(
				"EndGameSharedPrefs", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = customSharedPreference.edit();
		editor1.putBoolean("EndGame", false);
		editor1.commit();
		editor1.clear();
		editor1 = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE)
				.edit();
		editor1.putInt("Time", 240000);
		editor1.commit();
		editor1.clear();
		editor1 = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE)
				.edit();
		editor1.putInt("Points", 0);
		editor1.commit();
		editor1.clear();
		score = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE)
				.getInt("Points", 0);

		editor1 = getSharedPreferences("levelNameSharedPrefs", MODE_PRIVATE)
				.edit();

		editor1.putInt("levelStage", 1);
		editor1.putInt("levelId", 1);
		editor1.commit();
		editor1.clear();

		customSharedPreference = getSharedPreferences("levelNameSharedPrefs",
				Activity.MODE_PRIVATE);
		levelStage = customSharedPreference.getInt("levelStage", 1);
		levelId = customSharedPreference.getInt("levelId", 1);
		mDbHelper = new PADatabaseAdapter(this);
		mDbHelper.open();
		// After this call the adapter's levelName, levelPuzzleAnswer and levelPuzzleString fields
		// are read, and they must be copied before close.
		mDbHelper.getLevelPuzzleString(levelId, levelStage);
		levelNameView.setText(new StringBuilder().append("Level ")
				.append(levelId));
		levelStageView.setText(mDbHelper.levelName);
		levelPuzzleAnswer = mDbHelper.levelPuzzleAnswer;
		levelPuzzleString = mDbHelper.levelPuzzleString;
		mDbHelper.close();
	}

	public void displayAlertPause() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Game Paused");
		builder.setTitle("Alert");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);

		builder.setNeutralButton(
				"Resume", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Calls the activity's onResume directly; counterTime is not restarted
						// here.
						onResume();
					}

				});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public void displayAlertAddTime() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Game Paused");
		builder.setTitle("Alert");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton(
				"Yes", new DialogInterface.OnClickListener() {

					// Yes takes 500 off the score, stores it and reads it back. For example, 650
					// becomes 150 and the label shows "Score: 150".
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						SharedPreferences customSharedPreference = getSharedPreferences(
								"PointsSharedPrefs", Activity.MODE_PRIVATE);
						SharedPreferences.Editor editor1 = customSharedPreference
								.edit();
						editor1.putInt("Points", score - 500);
						editor1.commit();
						editor1.clear();
						customSharedPreference = getSharedPreferences(
								"PointsSharedPrefs", Activity.MODE_PRIVATE);

						score = customSharedPreference.getInt("Points", 1);

						totalScore.setText(new StringBuilder().append(
								"Score: ").append(
								score));

					}

				});

		builder.setNegativeButton(
				"No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	private void CreateLevel() {
		// Turns h into the grid height. With a display of 800, a header of 100, a puzzle area of
		// 150 and a top offset of 25, h is 525, so each cell is 525 / 12 = 43 pixels tall.
		Rect ownRect = getRawCoordinatesRect(headerLayout);
		h = h - headerLayout.getHeight() - puzzleLayout.getHeight()
				- ownRect.top;

		int i = 0;
		int j = 0;
		// Cell i gets id i + 1 at row i / 10, column i % 10. BELOW id i - 9 ties it under the cell
		// directly above, and RIGHT_OF id i ties it after its left neighbour. For i = 23, id 24
		// sits below id 14 and right of id 23.
		for (i = 0; i < 120; i++) {
			TextView tv = new TextView(this);
			tv.setText(values[i]);
			tv.setId(i + 1);
			tv.setTextSize(17);
			tv.setTypeface(null, Typeface.BOLD);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					w / 10, h / 12);
			if (i > 9) {
				params.addRule(RelativeLayout.BELOW, i - 9);
			}
			if (i > 0) {
				if (i % 10 != 0)
					params.addRule(RelativeLayout.RIGHT_OF, i);
			}
			// j repeats 0 to 9, so it always equals i % 10.
			if (j == 10) {
				j = 0;
			}
			textViewsAll[i / 10][j] = tv;
			j++;
			wordsLayout.addView(tv, params);
		}
		// hide the answer word in the grid in a random direction
		Random r = new Random();
		// Draws positions until one placement fits. Setting counterOfLevel to 1 ends the loop.
		// Here row indexes the grid row (1 to 11) and column the cell within it (1 to 9).
		while (counterOfLevel != 1) {
			style = r.nextInt(4) + 1;
			column = r.nextInt(10 - 1) + 1;
			row = r.nextInt(12 - 1) + 1;
			if (style == 1) {
				// Left to right along that grid row, starting at column. With column=3, row=2
				// and a 4-letter word, endingViewId is 27 and the limit is id 30, so letters go to
				// [2][3] through [2][6]. A 7-letter word gives 30 and still fits; 8 letters give
				// 31 and are rejected.
				int endingViewId = (column + row * 10) + word.length();

				if (textViewsAll[row][0].getId() <= (column + row * 10)
						&& textViewsAll[row][9].getId() >= endingViewId) {
					for (i = 0; i < word.length(); i++) {
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row][column + i].setText(str);
						counterOfLevel = 1;
					}
				} else {
					continue;
				}
			} else if (style == 2) {
				// Right to left from column. With column=3, row=2 and a 2-letter word,
				// endingViewId is 21, which equals the row's first id, so letters go to [2][3] and
				// [2][2].
				int endingViewId = (column + row * 10) - word.length();
				if (textViewsAll[row][0].getId() <= endingViewId
						&& textViewsAll[row][9].getId() >= (column + row * 10)) {
					for (i = 0; i < word.length(); i++) {
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row][column - i].setText(str);
						counterOfLevel = 1;
					}
				} else {
					continue;
				}
			} else if (style == 3) {

				// Downward from that grid row. For example, row=5 with a 6-letter word gives
				// 11 < 12, so rows 5 to 10 are used.
				if ((row + word.length()) < 12) {
					for (i = 0; i < word.length(); i++) {
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row + i][column].setText(str);
					}
					counterOfLevel = 1;
				} else {
					continue;
				}
			} else if (style == 4) {
				// Upward from that grid row. For example, row 6 with a 4-letter word gives 2, so
				// rows 6, 5, 4 and 3 are used. A word that does not fit leaves counterOfLevel at
				// 0, so the loop draws again.
				if ((row - word.length()) >= 0) {
					for (i = 0; i < word.length(); i++) {
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row - i][column].setText(str);
					}
					counterOfLevel = 1;
				}
			}
		}
	}
}
