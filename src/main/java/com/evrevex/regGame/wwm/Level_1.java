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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrevex.global.PADatabaseAdapter;
import com.evrevex.global.Points;
import com.evrevex.global.SettingsManager;

import java.util.ArrayList;
import java.util.Random;

/* Word search level: a 12x10 grid of letters with one hidden word.
 * Timer - Timer is updated every second and value inside it is equivalent to the time left in the level
 */

public class Level_1 extends Activity {

	//Value will be received from the settings manager
	private static int vibValue;
	/**
	 * counterOfLevel becomes 1 once the hidden word has been written into the grid, and
	 * CreateLevel keeps looping until then.
	 */
	private int counterOfLevel=0;
	/**
	 * count is 1 while the timer runs and 0 while the pause dialog is showing; onKeyDown and
	 * MyCount.onFinish branch on it.
	 */
	private int count=1;

	private TextView puzzleText=null;
	private RelativeLayout wordsLayout=null;
	private TextView levelNameView=null;
	private Vibrator vibe=null;
	private TextView counter=null;
	private TextView puzzleAnswer=null;
	private TextView totalScore=null;
	/**
	 * Holds one random letter per grid cell, in the same order in which CreateLevel builds the
	 * cells.
	 */
	private String[] values =new String[120];
	private SettingsManager setManager;
	public Level_1() {}
	private TextView levelStageView=null;
	private int levelId,levelStage,score;
	private String[] levelPuzzleAnswer,levelPuzzleString;
	private PADatabaseAdapter mDbHelper;
	private String word;
	int w,h;
	protected boolean notCreated=true;
	/**
	 * Holds the whole seconds left, as set by each tick. Resuming builds a new timer from this
	 * value, so 95 seconds becomes a fresh 95000 ms timer.
	 */
	private Integer timeCount;
	int row, column, style;
	/**
	 * Indexed as [y][x], with 12 rows of 10 cells; the cell at [y][x] carries the view id
	 * y*10+x+1.
	 */
	private TextView[][] textViewsAll= new TextView[12][10];
	/**
	 * The direction fixed by the second selected cell: 1 is right, 2 is left, 3 is down and 4 is
	 * up.
	 */
	private int checkPress;
	/**
	 * Ids of the selected cells in tap order; val keeps their letters at the same positions.
	 */
	private ArrayList<Integer> id=new ArrayList<Integer>();
	private ArrayList<String> val=new ArrayList<String>();
	private Activity context;
	private MyCount counterTime;
	private RelativeLayout headerLayout=null;
	private RelativeLayout puzzleLayout=null;
	private void pause(){
		counterTime.cancel();
		displayAlert();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// count is 0 only while the pause dialog is up, and in that state any key restarts the
		// timer.
		if(count!=0){
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			pause(); 
			return true;
		}
		}
		else{
			// The timer resumes from the last whole second seen by onTick.
			counterTime = new MyCount(timeCount*1000, 1000);
			counterTime.start();
			count=1;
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
		
		score=0;
		//SettingsManager Implementation
		//Called to get value of vibration from SettingsManager
		setManager=new SettingsManager(this);
		// This value is used as the vibration length for each touch.
		vibValue=setManager.valueOfVibration;
		headerLayout=(RelativeLayout)findViewById(R.id.levelFirstLayout);
		puzzleLayout=(RelativeLayout)findViewById(R.id.puzzleRelativeLayout);
		//Vibrator Implementation
		vibe=(Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		
		
		w=getWindowManager().getDefaultDisplay().getWidth();
		h=getWindowManager().getDefaultDisplay().getHeight();
		// This must be set before any MyCount is built, because MyCount copies it into mContext.
		context=this;
		//Timer
		counter=(TextView) findViewById(R.id.levelCounter);
		Typeface font1 = Typeface.createFromAsset(getAssets(), "digital-7.ttf");
		counter.setTypeface(font1);
		counter.setTextSize(20);
		
		//Setting an array with characters
		Random r=new Random();
		String alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		// All 120 cells get a random letter from A to Z; the hidden word overwrites some of them
		// later.
		for(int xx=0;xx<120;xx++)
		{
			char x = alphabet.charAt(r.nextInt(alphabet.length()));
			values[xx]=Character.toString(x);
		}
		////LEVELNAME AND STAGE
		levelNameView=(TextView)findViewById(R.id.levelName);
		// Both views are looked up before getPuzzleResources runs, because that method writes
		// their text.
		levelStageView=(TextView)findViewById(R.id.levelStage);
		font1 = Typeface.createFromAsset(getAssets(), "AnkeCall.ttf");
		levelStageView.setTypeface(font1);
		/*-------------------------
		 * Here getPuzzleResources sets level, stage and score, and reads the puzzle strings from the database
		 */
		getPuzzleResources();
		//printing score
		totalScore=(TextView)findViewById(R.id.levelScore);
		// score was read in getPuzzleResources, which first stores 0 points.
		totalScore.setText("Score : "+score);
		totalScore.setTypeface(font1);
		if(score>=500)
		{
			displayAlertAddTime();
		}
		//Taking a randam word from the puzzle String Array
		int puzz =r.nextInt(5);
		// nextInt(5) yields 0 to 4, so both database arrays need at least five entries. The same
		// index pairs the answer with the clue text shown below.
		word=levelPuzzleAnswer[puzz];
		wordsLayout=(RelativeLayout)findViewById(R.id.wordsRelativeLayout);
		
		puzzleAnswer=(TextView)findViewById(R.id.levelWordCheck);
		
		puzzleText=(TextView)findViewById(R.id.puzzleText);
		puzzleText.setText(levelPuzzleString[puzz]);
		
		SharedPreferences customSharedPreference = getSharedPreferences(
				"PointsSharedPrefs", Context.MODE_PRIVATE);
		// getPuzzleResources has just stored 240000 under this key, so the level starts with 4
		// minutes.
		int time = customSharedPreference.getInt("Time", 240000);
		counterTime = new MyCount(time, 1000);
		counterTime.start();
		
		
		// The grid is sized from measured heights, which exist only after layout, so it is built
		// from this listener. The listener stays registered and runs on every later layout pass.
		wordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(
		        new ViewTreeObserver.OnGlobalLayoutListener() {
		            @Override
		            public void onGlobalLayout() {
		                // Ensure you call it only once :
		                if(notCreated) {
		                	
		                	CreateLevel();
		                    notCreated=false;
		                }
		                else
		                {
		                	Rect rect = getRawCoordinatesRect(headerLayout);
		                 // Later passes set headerLayout to the screen height left after
		                 // puzzleLayout, wordsLayout and headerLayout's own top offset.
		                 h=getWindowManager().getDefaultDisplay().getHeight()-puzzleLayout.getHeight()-rect.top-wordsLayout.getHeight();
		                 RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h);
		                 headerLayout.setLayoutParams(params);
		                } 
		            }
		        });
				
			}
	
	//This alert is shown when the game is paused with the back key
	public void displayAlert(){
		// Setting count to 0 makes onFinish skip the Game Over dialog and lets onKeyDown resume
		// the timer.
		count=0;
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Do you want to End the Game?");
		builder.setTitle("Paused");
		builder.setInverseBackgroundForced(true);
		// This later call overrides the earlier setCancelable(true), so the dialog closes only
		// through its buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The timer restarts from the seconds left at the last tick.
				counterTime = new MyCount(timeCount*1000, 1000);
				counterTime.start();
				count=1;
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	//This alert is shown when user failed in the level
	public void displayAlertForRestart(final Context nContext) {
		// The loss is recorded as soon as the dialog is shown, whichever button is then pressed.
		setManager.onLose();
		AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
		builder.setCancelable(false);
		builder.setMessage("Do you want to Restart?");
		builder.setTitle("Game Over");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						//Restart the level
						finish();
						// Restarting finishes this instance and opens a new Level_1, so letters,
						// word and timer are all drawn again.
						Intent myIntent = new Intent(nContext,Level_1.class);
						startActivity(myIntent);
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
				
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	//This alert is displayed when a player succussfully cleared the current round
	public void displayAlertSuccess() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Now try Next meaning");
		builder.setTitle("Great Job");
		builder.setInverseBackgroundForced(true);
		builder.setNeutralButton("Ok",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//Send to next Level
				finish();
				Intent myIntent = new Intent(context, ResumeLevel.class);
				startActivity(myIntent);
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
		
	}
	
/*----------------------
 * winLevel is called when a player clears a level
 * level stage is set to 2 and the points are stored, then the success dialog is displayed
 */
	private void winLevel() {
		// The timer is stopped first so that onFinish cannot raise Game Over on top of the success
		// dialog.
		counterTime.cancel();
		SharedPreferences customSharedPreference = getSharedPreferences(
				"levelNameSharedPrefs", Context.MODE_PRIVATE);

		SharedPreferences.Editor myEditor = customSharedPreference.edit();

		myEditor.putInt("levelId", levelId);
		// Stage 2 is stored together with the current levelId.
		myEditor.putInt("levelStage", 2);
		myEditor.commit();
		myEditor.clear();
		
		// Points are derived from the seconds left and the current score.
		Points points=new Points(timeCount, score);
		//Sets the points in local sharedprefs
		myEditor = getSharedPreferences(
				"PointsSharedPrefs", Context.MODE_PRIVATE).edit();
		myEditor.putInt("Points", points.totalPts);
		myEditor.commit();
		

		setManager.onWin();
		//dialog box
		displayAlertSuccess();
	}
	/*-----------------------
	 * getPuzzleResources is implemented first to get values of current level and stage
	 */
	private void getPuzzleResources() {
		SharedPreferences customSharedPreference = getSharedPreferences(
				"EndGameSharedPrefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor myEditor = customSharedPreference.edit();
		myEditor.putBoolean("EndGame", false);
		myEditor.commit();
		myEditor.clear();
		
		//Setting time to default value of a level i.e. 4 min
		myEditor=getSharedPreferences("PointsSharedPrefs",MODE_PRIVATE).edit();		
		// Each start of this level stores these defaults (4 minutes, 0 points, level 1, stage 1)
		// before reading them back, so the values read below are always these.
		myEditor.putInt("Time", 240000);
		myEditor.commit();
		myEditor.clear();
			
		//Setting default value of points to be zero
		myEditor=getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE).edit();		
		myEditor.putInt("Points", 0);
		myEditor.commit();
		myEditor.clear();
		customSharedPreference = getSharedPreferences(
						"PointsSharedPrefs", Context.MODE_PRIVATE);
		score = customSharedPreference.getInt("Points", 0);
		
		//setting default value for level and stage
		myEditor = getSharedPreferences("levelNameSharedPrefs",Context.MODE_PRIVATE).edit();
		myEditor.putInt("levelStage",1);
		myEditor.putInt("levelId", 1);
		myEditor.commit();
		myEditor.clear();
		customSharedPreference= getSharedPreferences("levelNameSharedPrefs", Context.MODE_PRIVATE);
		//Getting values stored in sharedPreference as they have been set to default first time
		levelStage= customSharedPreference.getInt("levelStage", 1);
		levelId=customSharedPreference.getInt("levelId",1);
		
		//database
		mDbHelper= new PADatabaseAdapter(this);
		mDbHelper.open();
		
		// This fills levelName, levelPuzzleAnswer and levelPuzzleString on the adapter; they are
		// copied out below before close.
		mDbHelper.getLevelPuzzleString(levelId,levelStage);
		//before calling this we need to initialize the values of levelId and stage using sharedPreferences
		levelNameView.setText("Level "+levelId);
		levelStageView.setText(mDbHelper.levelName);
		
		levelPuzzleAnswer= mDbHelper.levelPuzzleAnswer;
		levelPuzzleString=mDbHelper.levelPuzzleString;
		mDbHelper.close();
		
	}
	/*----------------------
	 * this simply displays a dialog box showing that Game is Paused,
	 * here alert is used
	 * only one option to be given i.e. Resume
	 */
	public void displayAlertPause() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Game Paused");
		builder.setTitle("Alert");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setNeutralButton("Resume",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Resume calls the lifecycle method directly.
						onResume();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
		}


	//This alert is only displayed when a user has at least 500 points to spend
	public void displayAlertAddTime() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Game Paused");
		builder.setTitle("Alert");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//reduce the points 
				SharedPreferences customSharedPreference = getSharedPreferences(
						"PointsSharedPrefs", Context.MODE_PRIVATE);
				SharedPreferences.Editor myEditor = customSharedPreference.edit();
				// Takes 500 from the score and stores the result, so 620 becomes 120. The dialog
				// is offered only from 500 up, so the result stays at 0 or above.
				myEditor.putInt("Points",score-500);
				myEditor.commit();
				myEditor.clear();
				//getting values of points from sharedPref just to update score 
				customSharedPreference = getSharedPreferences(
						"PointsSharedPrefs", Context.MODE_PRIVATE);
				// The value is read back so that score matches what was stored.
				score = customSharedPreference.getInt("Points", 1);
				//updating score of current level
				totalScore.setText("Score: "+score);
			}
		});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
		}

	
	/*---------------------------------------------
	 * Builds the letter grid and hides the word in it,
	 * using text view after getting dynamic coordinates of the screen
	 */
	
	private void CreateLevel() {
		//Getting updated value of height of the view
		Rect rect = getRawCoordinatesRect(headerLayout);
		// Height left for the grid: the display height minus the two layouts above it and the top
		// offset of headerLayout.
		h=h-headerLayout.getHeight()-puzzleLayout.getHeight()-rect.top;
		/*
		 * Creating 12*10 Text View and adding them to a layout
		 * For this level 120 Text View elements
		 * ----------------------------------------------------------
		 * */
		int x=0,y=0;
		for(int i=0;i<120;i++)
		{
			/*--------------------
			 * Instantiating text view and setting background image, text, id and ontouch listeners to it
			 */
			final TextView tv=new TextView(this);
			tv.setText(values[i]);
			Drawable d=getResources().getDrawable(R.drawable.level_small_corners);
			tv.setClickable(true);
			tv.setOnTouchListener(MyOnTouchListener);
			// Ids run from 1 to 120 in reading order. The layout rules below and the touch
			// listener both rely on neighbours differing by 1 across and by 10 down.
			tv.setId(i+1);
			tv.setTextSize(17);
			tv.setBackgroundDrawable(d);
			tv.setTextColor(Color.BLACK);
			tv.setGravity(Gravity.CENTER);
			/*---------------------
			 * Each cell is placed with RelativeLayout.LayoutParams,
			 * sized from the dynamic layout height and width 
			 */
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(w/10, h/12);
			if(i>9)
			params.addRule(RelativeLayout.BELOW, tv.getId()-10);
			if(i>0&&i%10!=0)
			params.addRule(RelativeLayout.RIGHT_OF,tv.getId()-1);
			// x wraps at 10 before storing, so cell i lands in textViewsAll[i/10][i%10].
			if(x==10)
			{
				x=0;
				y++;
			}
			//finally, adding into the assigned cells array
			textViewsAll[y][x++]=tv;
			wordsLayout.addView(tv,params);
		}
		
		Random r= new Random();
		//Loop to check for words and to print them in a valid way
		while(counterOfLevel!=1){
			//Choosing randomly the style of print for different words
			style = 1+r.nextInt(4);
			//Providing with row and column either randomly
			column=1 + r.nextInt(9);
			// column is 1 to 9 and indexes the second, 10-wide dimension. row is 1 to 11 and
			// indexes the first, 12-high dimension.
			row=1+r.nextInt(11);
			//creating a lookup value
			int startingViewId=column+row*10;
				 // style is drawn from 1 to 4. A draw that does not fit leaves counterOfLevel at
				 // 0, and the loop draws again; it ends only once the word fits.
				 if(style==1)
				{
					// The bounds test reduces to column + length <= 10. For example, column 3 with
					// length 5 writes positions 3 to 7.
					int endingViewId=startingViewId+word.length();
					
					//By providing with row and column, now checking for break and print those words if they are valid
					if(textViewsAll[row][0].getId()<=startingViewId && textViewsAll[row][9].getId()>=endingViewId)
					{
					for(int i=0;i<word.length();i++){
						String str=String.valueOf(word.charAt(i));
						textViewsAll[row][column+i].setText(str);
						counterOfLevel=1;
						}
					
					
				}
				}	//Checking for other styles, here left style
				else if(style==2)
				{
					// The test reduces to column - length >= 1, and the word is written backwards
					// from column. For example, column 6 with length 5 fills positions 6 down to 2.
					int endingViewId=startingViewId-word.length();
					if(textViewsAll[row][0].getId()<=endingViewId && textViewsAll[row][9].getId()>=startingViewId)
					{
						for(int i=0;i<word.length();i++){
							String str=String.valueOf(word.charAt(i));
							textViewsAll[row][column-i].setText(str);
							counterOfLevel=1;
							}
				}
				}
				//Checking for other styles, here downward style
				else if(style==3){
					// The word is written down the first dimension; row + length < 12 keeps the
					// last index at 10 or less.
					if(row+word.length()<12)
					{
						for(int i=0;i<word.length();i++){
							String str=String.valueOf(word.charAt(i));
							textViewsAll[row+i][column].setText(str);
							}
						counterOfLevel=1;
					}
								
				}
					//Checking for other styles, here upward style
				else if(style==4){
					// The word is written up the first dimension; row - length >= 0 keeps the
					// last index at 1 or more.
					if(row-word.length()>=0)
					{
						for(int i=0;i<word.length();i++){
							String str=String.valueOf(word.charAt(i));
							textViewsAll[row-i][column].setText(str);
							}
						counterOfLevel=1;
						}

					}
				

				}
			}
		
		

	
	/*--------------------
	 * OnTouch Listener for selecting letters along one straight line
	 */
	View.OnTouchListener MyOnTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			//Highlight drawable for a selected textview
			Drawable d=getResources().getDrawable(R.drawable.level_color_small_corners);
			// Only ACTION_DOWN is handled, so each letter is picked with its own tap. Returning
			// false leaves the clickable view's own handling in place.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			//Case-1
			case MotionEvent.ACTION_DOWN:
				vibe.vibrate(vibValue);
				//using a counter to count total no of elements of line
				// starting with 0
				int check=id.size();
				//Checking for base case - 1 
				if(check==0){
					//Adding first value
					id.add(v.getId());
					// A first tap starts a selection; it wins at once only if the word is a single
					// letter.
					TextView vv=(TextView)v;
					val.add(vv.getText().toString());
					vv.setBackgroundDrawable(d);
					//First check of first value to be entered
					String str="";
					for(int i=0;i<val.size();i++)
					{
						str+=val.get(i);
					}
					//for word validation purpose
					if(str.equals(word))
					{
						puzzleAnswer.setText(str);
						winLevel();
					}
				
				}
				//Checking for base case 2
				else if(check==1){
					//if the id lies in the range of valid move near first entered value
					int cmp=v.getId();
					// The second tap must be a direct neighbour in the grid, and it fixes checkPress for
					// the rest of the selection.
					int last=id.get(check-1);
					//making a valid move to right of first value entered
					if(cmp==last+1 && last%10!=0){
						checkPress=1;
					}
					//making a valid move to left of first value entered
					else if(cmp==last-1 && last%10!=1){
						checkPress=2;
					}
					//making a valid move to downward of first value entered
					else if(cmp==last+10){
						checkPress=3;
					}
					//making a valid move to upward of first value entered
					else if(cmp==last-10){
						checkPress=4;
					}
					
					else{
						//Making background off all the values to original shape
						Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
						// Any other tap clears the whole selection and its highlight; the tapped
						// cell itself is not selected.
						for(int i=0;i<id.size();i++)
						{
							TextView vvv=(TextView)findViewById(id.get(i));
							vvv.setBackgroundDrawable(dd);
						}
						//clearing all the values of id and val
						val.clear();
						id.clear();
						break;
					}
					//If the move is validated
					String str="";
					//then setting the current element to the current action
					id.add(v.getId());
					TextView vv=(TextView)v;
					val.add(vv.getText().toString());
					vv.setBackgroundDrawable(d);
					//printing whole line to check word from the beginning for all cases
					for(int i=0;i<val.size();i++)
					{
						str+=val.get(i);
					}
					// The string is rebuilt from the first selected letter each time, so it
					// matches only when the selection was started on the word's first letter.
					if(str.equals(word))
					{
						puzzleAnswer.setText(str);
						winLevel();
					}
				}
				//Checking for next element entered after validation that the elements are sequential
				else
				{
					
					//if the entered element id lies in the range of valid move near the previously entered value
					int cmp=v.getId();
					int last=id.get(check-1);
					// From the third tap on, each cell must take the same step as checkPress from
					// the last selected id.
					if(checkPress==1){
						if(cmp==last+1 && last%10!=0){
							//Making next call to the right element of the element entered
							String str="";
							id.add(v.getId());
							TextView vv=(TextView)v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for(int i=0;i<val.size();i++)
							{
								str+=val.get(i);
							}
							if(str.equals(word))
							{
								puzzleAnswer.setText(str);
								winLevel();
							}
						}
						else{
							//Making background off all the values to original shape
							Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
							for(int i=0;i<id.size();i++)
							{
								TextView vvv=(TextView)findViewById(id.get(i));
								vvv.setBackgroundDrawable(dd);
							}
							//clearing all the values of id and val
							val.clear();
							id.clear();
							break;
						}
					}
					else if(checkPress==2){
						if(cmp==last-1 && last%10!=1){
							//making next call to the left element of the element entered
							String str="";
							id.add(v.getId());
							TextView vv=(TextView)v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for(int i=0;i<val.size();i++)
							{
								str+=val.get(i);
							}if(str.equals(word))
							{
								puzzleAnswer.setText(str);
								winLevel();
							}
						}
						else{
							//Making background off all the values to original shape
							Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
							for(int i=0;i<id.size();i++)
							{
								TextView vvv=(TextView)findViewById(id.get(i));
								vvv.setBackgroundDrawable(dd);
							}
							//clearing all the values of id and val
							val.clear();
							id.clear();
							break;
						}
					}
					else if(checkPress==3){
						if(cmp==last+10){
							//making next call to the downward element of the element entered
							String str="";
							id.add(v.getId());
							TextView vv=(TextView)v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for(int i=0;i<val.size();i++)
							{
								str+=val.get(i);
							}
							if(str.equals(word))
							{
								puzzleAnswer.setText(str);
								winLevel();
							}
						}
						else{
							//Making background off all the values to original shape
							Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
							for(int i=0;i<id.size();i++)
							{
								TextView vvv=(TextView)findViewById(id.get(i));
								vvv.setBackgroundDrawable(dd);
							}
							//clearing all the values of id and val
							val.clear();
							id.clear();
							break;
						}
						}
					else if(checkPress==4){
						if(cmp==last-10){
							//Making next call to the upward element of the element entered
							String str="";
							id.add(v.getId());
							TextView vv=(TextView)v;
							val.add(vv.getText().toString());
							vv.setBackgroundDrawable(d);
							for(int i=0;i<val.size();i++)
							{
								str+=val.get(i);
							}
							if(str.equals(word))
							{
								puzzleAnswer.setText(str);
								winLevel();
							}
						}
						else{
							//Making background off all the values to original shape
							Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
							for(int i=0;i<id.size();i++)
							{
								TextView vvv=(TextView)findViewById(id.get(i));
								vvv.setBackgroundDrawable(dd);
							}
							//clearing all the values of id and val
							val.clear();
							id.clear();
							break;
						}
						}
					else
					{
						// With no direction set, the selection is reset as for an invalid tap.
						Drawable dd=getResources().getDrawable(R.drawable.level_small_corners);
						for(int i=0;i<id.size();i++)
						{
							TextView vvv=(TextView)findViewById(id.get(i));
							vvv.setBackgroundDrawable(dd);
						}
						//clearing all the values of id and val
						val.clear();
						id.clear();
						break;
					}
					
				}
				
				
			}
			return false;
		}
	};
	//returning absolute screen coordinates of a view
	private Rect getRawCoordinatesRect(final View view) {
		int coords[] = new int[2];
		// Screen coordinates are meaningful only after layout; before that, width and height are
		// 0.
		view.getLocationOnScreen(coords);
		Rect rect = new Rect();
		rect.left = coords[0];
		rect.top = coords[1];
		rect.right = rect.left + view.getWidth();
		rect.bottom = rect.top + view.getHeight();
		return rect;
	}
	public class MyCount extends CountDownTimer{
		/*Implementing Countdown timer counter for the level
		by extending CountDownTimer class for the timer
		*/
		Context mContext;
		public MyCount( long millisInFuture, long countDownInterval )
		{
			super(millisInFuture, countDownInterval);
			// context is the outer activity, set in onCreate before any timer is built.
			mContext=context;
		}

		//Here finish method is implemented
		@Override
		public void onFinish() { 
			// Game Over is skipped while the pause dialog is showing.
			if(count==1)
			{	
			displayAlertForRestart(mContext);
			}
		}
         
		//onTick method, simply, for ticking
		@Override
		public void onTick( long millisUntilFinished )
		{
			//Ticking counter using formula
			timeCount=(int)(millisUntilFinished/1000);
			// timeCount holds whole seconds, so 239000 ms left gives 239, shown as 3:59.
			int min=timeCount/60;
			int sec=timeCount%60;
			counter.setText(min+":"+(sec<10?"0":"")+sec);
		}
		}
	}
