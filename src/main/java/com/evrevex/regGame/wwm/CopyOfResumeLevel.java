package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.evrevex.global.PADatabaseAdapter;
import com.evrevex.global.Points;
import com.evrevex.global.SettingsManager;

import java.util.ArrayList;
import java.util.Random;

public class CopyOfResumeLevel extends Activity {
	private int levelStage, levelId, score;
	private PADatabaseAdapter mDbHelper;
	private String[] levelPuzzleAnswer;
	private String[] levelPuzzleString;
	private int nextLevel = 0;
	private TextView puzzleText = null, levelNameView = null;
	private SettingsManager setManager;
	private Vibrator vibe = null;
	private static int vibValue;
	private TextView levelStageView;
	private TextView counter = null, puzzleAnswer = null, totalScore = null;
	private MyCount counterTime;
	private Integer timeCount;
	private String nextPuzzleName;
	private Activity context;
	private String[] values = new String[120];
	private TextView[][] textViewsAll = new TextView[12][10];
	int column, row, style;
	private String word;
	private int count = 1;
	int screenWidth, screenHeight;
	protected boolean notCreated = true;
	private ArrayList<Integer> id = new ArrayList<Integer>();
	private ArrayList<String> val = new ArrayList<String>();
	private RelativeLayout headerLayout = null;
	private RelativeLayout puzzleLayout = null;
	private RelativeLayout wordsLayout;
	private int checkPress;
	private int counterOfLevel;

	
	/*
	 * Stops the count down timer and shows the pause dialog.
	 */
	private void pause() {
		counterTime.cancel();
		displayAlert();
	}

	/*
	 * The back key pauses the game; while paused, a key press starts the
	 * count down timer again from the remaining time.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// count is 0 only while the pause dialog is up; displayAlert sets it and both resume paths
		// set it back to 1.
		if (count != 0) {

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				pause();
				return true;
			}

		} else {

			// While paused, any key resumes from the whole seconds saved by the last tick, e.g. 83
			// 700 ms left was stored as 83 and restarts at 83 000 ms.
			counterTime = new MyCount(timeCount * 1000, 1000);
			counterTime.start();
			count = 1;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		counterTime.cancel();
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);

		// sets score to zero
		score = 0;

		// getting value from settings
		setManager = new SettingsManager(this);
		vibValue = setManager.valueOfVibration;

		vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		headerLayout = (RelativeLayout) findViewById(R.id.levelFirstLayout);
		puzzleLayout = (RelativeLayout) findViewById(R.id.puzzleRelativeLayout);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();

		context = this;

		// setting counter with digital likes font
		counter = (TextView) findViewById(R.id.levelCounter);
		Typeface font1 = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
		counter.setTypeface(font1);

		// values to put on wordsLayout
		Random r = new Random();
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		// One random letter per grid cell; CreateLevel later writes the answer over some of them.
		for (int xx = 0; xx < 120; xx++) {

			char x = alphabet.charAt(r.nextInt(alphabet.length()));
			values[xx] = Character.toString(x);

		}

		// level name and stage associated with this level
		levelNameView = (TextView) findViewById(R.id.levelName);
		levelStageView = (TextView) findViewById(R.id.levelStage);
		font1 = Typeface.createFromAsset(getAssets(), "AnkeCall.ttf");
		levelStageView.setTypeface(font1);

		// getting the resources like puzzle text and etc. and setting them
		getPuzzleResources();

		// set total score
		totalScore = (TextView) findViewById(R.id.levelScore);
		// score now holds the stored "Points" loaded by getPuzzleResources, replacing the zero set
		// above.
		totalScore.setText("Score: " + score);
		totalScore.setTypeface(font1);

		// if score is >= 500 then asks the user whether to spend 500 points
		// on more time
		if (score >= 500) {
			displayAlertAddTime();
		}

		// choosing one of the five puzzles at random
		int puzz = r.nextInt(5);
		// nextInt(5) gives 0..4, so both puzzle arrays need at least five entries; the same index
		// pairs the question with its answer.
		word = levelPuzzleAnswer[puzz];

		// initialising wordsLayout
		wordsLayout = (RelativeLayout) findViewById(R.id.wordsRelativeLayout);

		puzzleAnswer = (TextView) findViewById(R.id.levelWordCheck);
		puzzleText = (TextView) findViewById(R.id.puzzleText);

		// setting puzzle text
		puzzleText.setText(levelPuzzleString[puzz]);

		// calculate height of wordsLayout depending on the puzzle text and
		// puzzleLayout
		ViewTreeObserver observer = wordsLayout.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {

				// The listener is never removed, so this runs on every layout pass; notCreated
				// keeps the grid from being built twice. Building waits for layout because view
				// heights are zero before it.
				if (notCreated) {
					CreateLevel();
					notCreated = false;
				} else {

					Rect rect = getRawCoordinatesRect(headerLayout);

					// calculating the height of the layout by subtracting
					// puzzleLayout, wordsLayout and rect.top
					screenHeight = getWindowManager().getDefaultDisplay().getHeight()
							- puzzleLayout.getHeight() - rect.top
							- wordsLayout.getHeight();

					LayoutParams params = new LayoutParams(
							LayoutParams.FILL_PARENT, screenHeight);

					headerLayout.setLayoutParams(params);

				}
			}
		});

		SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs",
				Context.MODE_PRIVATE);
		// Without a stored "Time" the countdown starts at 240 000 ms, i.e. 4:00.
		int time = customSharedPreference.getInt("Time", 240 * 1000);
		// timer starts from the saved time
		counterTime = new MyCount(time, 1000);
		counterTime.start();

	}

	/*
	 * Shows the pause dialog. Asks a user whether to end the game or to
	 * continue.
	 */
	public void displayAlert() {

		// With count at 0, onFinish ignores an expiry and the next key press in onKeyDown resumes
		// the timer.
		count = 0;

		Builder builder = new Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Do you want to End the Game?");
		builder.setTitle("Paused");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Ends game
						finish();

					}
				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Resumes from timeCount, the whole seconds left at the last tick.
						counterTime = new MyCount(timeCount * 1000, 1000);
						counterTime.start();
						count = 1;

					}

				}
		);

		AlertDialog alert = builder.create();
		alert.show();

	}

	/*
	 * Display an alert box when the time has run out. Asks a user his choice
	 * to restart or not.
	 */
	public void displayAlertForRestart(final Context nContext) {

		// increasing the lost count
		setManager.onLose();

		Builder builder = new Builder(nContext);
		builder.setCancelable(false);
		builder.setMessage("Do you want to Restart?");
		builder.setTitle("Game Over");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Ends this game and starts it again
						finish();

						// Level and stage are unchanged by a loss, so the new instance replays the
						// same stage with a freshly drawn puzzle and grid.
						Intent myIntent = new Intent(nContext,
								CopyOfResumeLevel.class);
						startActivity(myIntent);

					}

				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();
						finish();

					}

				}
		);

		AlertDialog alert = builder.create();
		alert.show();

	}

	/*
	 * Display an alert box when user solved the puzzle, naming the next level
	 * or asking to try the next meaning, then starts the next puzzle.
	 */
	public void displayAlertSuccess() {

		String title = "";
		String message = "";

		// nextLevel is the database flag. A value of 1 means this stage ends the level.
		if (nextLevel == 1) {

			mDbHelper.open();
			// Stage 1 of the following level is read only for its name.
			mDbHelper.getLevelPuzzleString(levelId + 1, 1);
			nextPuzzleName = mDbHelper.levelName;
			mDbHelper.close();

			title = "Congragulations";
			message = "Next Level is " + nextPuzzleName;
		} else {
			message = "Now try next meaning";
			title = "Great Job";
		}

		Builder builder = new Builder(this);
		builder.setCancelable(true);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setInverseBackgroundForced(true);
		builder.setNeutralButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Ends this puzzle and starts the next one
						finish();

						// The new instance reads the level and stage that winLevel committed
						// before showing this dialog.
						Intent myIntent = new Intent(context,
								CopyOfResumeLevel.class);
						startActivity(myIntent);

					}

				}
		);

		AlertDialog alert = builder.create();
		alert.show();

	}

	/*
	 * this is called when user gets to win a level, the next level and stage
	 * and the points are saved; if the next level is 16 the game ends by
	 * showing EndGame.
	 */
	private void winLevel() {

		// Stops the timer
		counterTime.cancel();

		SharedPreferences customSharedPreference = getSharedPreferences(
				"levelNameSharedPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = customSharedPreference.edit();
		// This local stays 0 unless a level is left, so the end check below fires only on leaving
		// level 15: levelId 15 with the flag at 1 gives 16.
		int newLevelId = 0;
		if (nextLevel == 1) {

			editor.putInt("levelId", levelId + 1);
			editor.putInt("levelStage", 1);

			newLevelId = levelId + 1;
		} else {
			editor.putInt("levelId", levelId);
			editor.putInt("levelStage", levelStage + 1);
		}
		editor.commit();
		editor.clear();

		// Add score to current score
		Points points = new Points(timeCount, score);
		customSharedPreference = getSharedPreferences("PointsSharedPrefs",
				Context.MODE_PRIVATE);
		editor = customSharedPreference.edit();
		editor.putInt("Points", points.totalPts);
		editor.commit();

		setManager.onWin();

		// If next level is 16 then game has finished else go to next
		// level
		if (newLevelId == 16) {

			// To say that all levels has been completed once.
			editor = getSharedPreferences("EndGameSharedPrefs",
					Context.MODE_PRIVATE).edit();
			editor.putBoolean("EndGame", true);
			editor.commit();

			displayAlertEndGame();

		} else {
			displayAlertSuccess();
		}

	}

	/*
	 * Display an alert box when user completed all levels, resets the level
	 * and stage and opens EndGame.
	 */
	public void displayAlertEndGame() {

		Builder builder = new Builder(this);
		builder.setCancelable(true);
		builder.setMessage("You have completed all the levels");
		builder.setTitle("Congragulations");
		builder.setInverseBackgroundForced(true);
		builder.setNeutralButton("Congratz",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						// Stops the timer
						counterTime.cancel();

						// Progress returns to level 1, stage 1; the EndGame flag written in
						// winLevel stays true.
						SharedPreferences customSharedPreference = getSharedPreferences(
								"levelNameSharedPrefs", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = customSharedPreference
								.edit();
						editor.putInt("levelStage", 1);
						editor.putInt("levelId", 1);
						editor.commit();
						editor.clear();

						finish();

						Intent myIntent = new Intent(context, EndGame.class);
						startActivity(myIntent);
					}

				}
		);

		AlertDialog alert = builder.create();
		alert.show();

	}

	/*
	 * this is called every time on start, this gets all the resources for
	 * level, like points, stage and etc.
	 */
	private void getPuzzleResources() {

		SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs",
				Context.MODE_PRIVATE);
		score = customSharedPreference.getInt("Points", 0);

		customSharedPreference = getSharedPreferences("levelNameSharedPrefs",
				Context.MODE_PRIVATE);
		levelStage = customSharedPreference.getInt("levelStage", 1);
		levelId = customSharedPreference.getInt("levelId", 1);

		mDbHelper = new PADatabaseAdapter(this);
		mDbHelper.open();

		// Fills levelName, levelPuzzleAnswer, levelPuzzleString and nextLevel on the adapter, all
		// read below before close().
		mDbHelper.getLevelPuzzleString(levelId, levelStage);
		levelNameView.setText("Level " + levelId);

		levelStageView.setText(mDbHelper.levelName);

		levelPuzzleAnswer = mDbHelper.levelPuzzleAnswer;
		levelPuzzleString = mDbHelper.levelPuzzleString;

		nextLevel = mDbHelper.nextLevel;

		mDbHelper.close();

	}

	/*
	 * Display an alert box asking a user if he wishes to spend 500 points for
	 * more time
	 */
	public void displayAlertAddTime() {

		Builder builder = new Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Do you want to Increase your count down by 1 min by spending 500 points?");
		builder.setTitle("Bonus");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

						SharedPreferences customSharedPreference = getSharedPreferences(
								"PointsSharedPrefs", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = customSharedPreference
								.edit();
						editor.putInt("Points", score - 500);
						editor.commit();
						editor.clear();

						customSharedPreference = getSharedPreferences(
								"PointsSharedPrefs", Context.MODE_PRIVATE);
						score = customSharedPreference.getInt("Points", 1);
						totalScore.setText("Score: "
								+ score);

						// The running countdown goes on with one minute more.
						counterTime.cancel();
						counterTime = new MyCount((timeCount + 60) * 1000, 1000);
						counterTime.start();

					}

				});

		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.dismiss();

					}

				}
		);

		AlertDialog alert = builder.create();
		alert.show();

	}

	/*
	 * this is called to create dynamic puzzle for the level, it creates 120
	 * textviews in a 10x12 grid and adds them on wordsLayout.
	 * 
	 * Then it picks random positions and directions until the answer fits
	 * inside the grid, and writes the answer there.
	 * 
	 * It also assign an onTouch listener to each of these TextView which
	 * defines a user interaction.
	 */
	private void CreateLevel() {

		// screenHeight still holds the full display height from onCreate. Cells are screenWidth /
		// 10 by screenHeight / 12, e.g. a 480 px width gives 48 px wide cells.
		Rect rect = getRawCoordinatesRect(headerLayout);
		// calculating the height of the layout by subtracting headerLayout,
		// puzzleLayout and rect.top

		screenHeight = screenHeight - headerLayout.getHeight()
				- puzzleLayout.getHeight() - rect.top;

		int x = 0, y = 0;

		for (int i = 0; i < 120; i++) {

			final TextView tv = new TextView(this);
			tv.setText(values[i]);
			Drawable d = getResources().getDrawable(
					R.drawable.level_small_corners);
			tv.setClickable(true);
			tv.setOnTouchListener(MyOnTouchListener);
			// Ids run 1..120 in row-major order, id = line * 10 + position + 1. The layout rules,
			// the placement bounds and the touch adjacency test all rely on this.
			tv.setId(i + 1);
			tv.setTextSize(18f);
			tv.setBackgroundDrawable(d);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER);

			// for constant height and width textviews all over the screen
			LayoutParams params = new LayoutParams(screenWidth / 10,
					screenHeight / 12);

			// Cell i (id i + 1) sits below id i - 9, the cell ten places earlier; the first ten
			// cells have nothing above.
			if (i > 9) {

				params.addRule(RelativeLayout.BELOW, i - 9);

			}

			// Every cell but the first of a line is right of id i, its predecessor; e.g. i = 23 is
			// below id 14 and right of id 23.
			if ((i > 0) && (i % 10 != 0)) {

				params.addRule(RelativeLayout.RIGHT_OF, i);

			}

			// x and y track i % 10 and i / 10; the first index of textViewsAll is the line
			// (0..11), the second the position in it (0..9).
			if (x == 10) {
				x = 0;

				y++;
			}

			textViewsAll[y][x] = tv;
			x++;
			wordsLayout.addView(tv, params);
		}
		// counterOfLevel becomes 1 once the answer has been placed
		
		Random r = new Random();
		// Each branch needs word.length() <= 10 at most (style 3 with row 1); a longer answer
		// never fits and this loop does not end.
		while (counterOfLevel != 1) {

			// style: 1 for right, 2 is left, 3 is down, 4 is up
			style = r.nextInt(4) + 1;
			// column is drawn from 1..9 and row from 1..11; row picks the line of textViewsAll
			// and column the position in it.
			column = r.nextInt(9) + 1;
			row = r.nextInt(11) + 1;
			// starting textview for row and column
			int startingViewId = column + row * 10;

			// column + row * 10 is one below the id of textViewsAll[row][column]. Style 1 fits
			// when column + length <= 10: with row 2 and a 4-letter word, column + 24 <= 30 (id
			// of textViewsAll[2][9]), so column <= 6 and the last letter lands at position
			// column + 3 <= 9.
			if (style == 1) {

				// ending textview for row and column
				int endingViewId = startingViewId + word.length();

				// if word has appropirate place for writing
				if ((textViewsAll[row][0].getId() <= startingViewId)
						&& (textViewsAll[row][9].getId() >= endingViewId)) {
					for (int i = 0; i < word.length(); i++) {
						
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row][column + i].setText(str);

						counterOfLevel = 1;
					}

				}
			} else if (style == 2) {

				// ending textview for row and column
				int endingViewId = startingViewId - word.length();

				// if word has appropirate place for writing
				if ((textViewsAll[row][0].getId() <= endingViewId)
						&& (textViewsAll[row][9].getId() >= startingViewId)) {

					// The check reduces to column - length >= 1, so the leftmost letter, at
					// column - length + 1, is at position 2 or more.
					for (int i = 0; i < word.length(); i++) {
						
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row][column - i].setText(str);

						counterOfLevel = 1;
					}

				}

			} else if (style == 3) {

				// the row just past the word
				int rowBound = row + word.length();

				// word has appropirate place for writing
				if (rowBound < 12) {
					// Keeps the last line used, row + length - 1, within the 12 lines.
					for (int i = 0; i < word.length(); i++) {
						
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row + i][column].setText(str);

					}
					counterOfLevel = 1;
				}

			} else if (style == 4) {

				// the row just past the word
				int rowBound = row - word.length();
				// if word has appropirate place for writing
				if (rowBound >= 0) {
					// Keeps the top line used, row - length + 1, at 1 or more.
					for (int i = 0; i < word.length(); i++) {
						String str = String.valueOf(word.charAt(i));
						textViewsAll[row - i][column].setText(str);

					}

					counterOfLevel = 1;
				}

			}

		}

	}

	// called because the actual coordinates of question relative layout would
	// return wrong value since it is inside relative layout
	private Rect getRawCoordinatesRect(View view) {

		final int[] xy = new int[2];
		view.getLocationOnScreen(xy);
		final Rect rect = new Rect();
		rect.left = xy[0];
		// getLocationOnScreen gives screen coordinates, so top includes whatever sits above the
		// window content, such as the status bar.
		rect.top = xy[1];
		rect.right = rect.left + view.getWidth();
		rect.bottom = rect.top + view.getHeight();

		return rect;
	}

	public class MyCount extends CountDownTimer {

		/**
		 * context is assigned in onCreate before any MyCount is built, so this never holds its
		 * initial null.
		 */
		Context mContext = context;

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {

			// only when the game is not paused
			
			if (count == 1) {

				displayAlertForRestart(mContext);
				
				
			}
		}

		public void onTick(long millisUntilFinished) {
			// Integer division drops the fraction: 83 700 ms shows and stores 83 s.
			timeCount = (int) (millisUntilFinished / 1000);
			final int mins = timeCount / 60;
			
			final int secs = timeCount % 60;
			
			// Seconds are zero-padded: 125 s shows as "2:05".
			counter.setText(mins + ":" + (secs < 10 ? "0" : "") + secs);

		}
	}

	/*
	 * this is used to control user interaction with screen, while touching the
	 * screen what should happen if he touches in different directions.
	 * 
	 * it gives feed back by vibrator moving the mobile
	 */
	OnTouchListener MyOnTouchListener = new OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {

			final Drawable d = getResources().getDrawable(
					R.drawable.level_color_small_corners);

			// ACTION_MASK strips the pointer index so multi-touch downs still match ACTION_DOWN.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// for vibration
				vibe.vibrate(vibValue);
				// a is the number of cells already selected.
				int a = id.size();

				// if size is zero then no previous word was selected
				if (a == 0) {

					id.add(v.getId());
					final TextView vv = (TextView) v;
					val.add(vv.getText().toString());
					vv.setBackgroundDrawable(d);
					String str = "";
					for (int i = 0; i < val.size(); i++) {
						str += val.get(i);
					}
					// Checked even on the first tap so a one-letter answer wins at once.
					if (str.equals(word)) {

						puzzleAnswer.setText(str);
						winLevel();

					}

				}

				else if (a == 1) {
					// The second tap must be an orthogonal neighbour by id (+-1 in the same line, or
					// +-10); tapping the same cell again fails this and clears the selection.
					final int cmp = v.getId();
					final int last = id.get(a - 1);

					// to prevent the user to make a selection that looks
					// unrealiable
					if ((cmp == last + 1 && last % 10 != 0) || (cmp == last - 1 && last % 10 != 1)
							|| (cmp == last + 10) || (cmp == last - 10)) {

						// if user gets the next move right:
						// as in we get the pattern of his move
						if (cmp == last + 1) {
							// checkPress records the direction fixed by the second tap: 1 right, 2
							// left, 3 down, 4 up, matching id steps +1, -1, +10, -10.
							checkPress = 1;
						}

						else if (cmp == last - 1) {
							checkPress = 2;
						}

						else if (cmp == last + 10) {
							checkPress = 3;
						}

						else if (cmp == last - 10) {
							checkPress = 4;
						}

						String str = "";
						id.add(v.getId());
						final TextView vv = (TextView) v;
						val.add(vv.getText().toString());
						vv.setBackgroundDrawable(d);
						for (int i = 0; i < val.size(); i++) {
							str += val.get(i);
						}

						if (str.equals(word)) {

							puzzleAnswer.setText(str);
							winLevel();

						}

					} else {

						// A tap off the line unhighlights every selected cell by id and empties
						// both lists; the tap itself is not kept, so the next tap starts a new
						// word.
						Drawable d2 = getResources().getDrawable(
								R.drawable.level_small_corners);
						for (int i = 0; i < id.size(); i++) {

							TextView xI = (TextView) findViewById(id.get(i));

							xI.setBackgroundDrawable(d2);

						}
						val.clear();
						id.clear();

					}

				}

				// when size is > one then we have to consider the move by the
				// user
				// as in is he intended to go vertically or horizontally.
				else {

					final int cmp = v.getId();
					final int last = id.get(a - 1);

					// checkPress is always set by the two-cell branch before it is read here; each
					// further tap must repeat the same id step.
					if (checkPress == 1) {
						// if order is right
						if (cmp == last + 1 && last % 10 != 0) {
							String str = "";
							id.add(v.getId());
							final TextView vv = (TextView) v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for (int i = 0; i < val.size(); i++) {
								str += val.get(i);
							}

							if (str.equals(word)) {

								puzzleAnswer.setText(str);
								winLevel();

							}

						} else {

							Drawable d2 = getResources().getDrawable(
									R.drawable.level_small_corners);
							for (int i = 0; i < id.size(); i++) {

								TextView xI = (TextView) findViewById(id
										.get(i));

								xI.setBackgroundDrawable(d2);

							}
							val.clear();
							id.clear();

						}

					}

					// else if it is left
					else if (checkPress == 2) {
						if (cmp == last - 1 && last % 10 != 1) {

							String str = "";
							id.add(v.getId());
							final TextView vv = (TextView) v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for (int i = 0; i < val.size(); i++) {
								str += val.get(i);
							}

							if (str.equals(word)) {

								puzzleAnswer.setText(str);
								winLevel();

							}

						} else {

							Drawable d2 = getResources().getDrawable(
									R.drawable.level_small_corners);
							for (int i = 0; i < id.size(); i++) {

								final TextView xI = (TextView) findViewById(id
										.get(i));

								xI.setBackgroundDrawable(d2);

							}

							val.clear();
							id.clear();

						}

					}

					else if (checkPress == 3) {
						if (cmp == last + 10) {

							String str = "";
							id.add(v.getId());
							final TextView vv = (TextView) v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for (int i = 0; i < val.size(); i++) {
								str += val.get(i);
							}

							if (str.equals(word)) {

								puzzleAnswer.setText(str);
								winLevel();

							}

						} else {

							final Drawable d2 = getResources().getDrawable(
									R.drawable.level_small_corners);
							for (int i = 0; i < id.size(); i++) {

								TextView xI = (TextView) findViewById(id
										.get(i));

								xI.setBackgroundDrawable(d2);

							}

							val.clear();
							id.clear();

						}

					}

					else if (checkPress == 4) {

						if (cmp == last - 10) {
							String str = "";
							id.add(v.getId());
							final TextView vv = (TextView) v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for (int i = 0; i < val.size(); i++) {
								str += val.get(i);
							}

							if (str.equals(word)) {

								puzzleAnswer.setText(str);
								winLevel();

							}

						} else {

							final Drawable d2 = getResources().getDrawable(
									R.drawable.level_small_corners);
							for (int i = 0; i < id.size(); i++) {

								final TextView xI = (TextView) findViewById(id
										.get(i));

								xI.setBackgroundDrawable(d2);

							}

							val.clear();
							id.clear();

						}

					} else {

						Drawable d2 = getResources().getDrawable(
								R.drawable.level_small_corners);
						for (int i = 0; i < id.size(); i++) {

							TextView xI = (TextView) findViewById(id.get(i));

							xI.setBackgroundDrawable(d2);

						}
						val.clear();
						id.clear();

					}
				}

				break;

			default:

				break;

			}
			// Returning false lets the TextView's own touch handling run; only ACTION_DOWN changes
			// the selection, so each letter is a separate tap.
			return false;
		}
	};

}
