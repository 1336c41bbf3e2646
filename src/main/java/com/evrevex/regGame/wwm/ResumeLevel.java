/*
 * Runs one timed word-search round. A 12-by-10 grid of random letters hides one answer word,
 * loaded with its clue from the level database, and the player drags across the grid to spell it.
 * onCreate reads the score, level and stage from shared preferences, picks one of five clue/answer
 * pairs and starts a countdown. A global layout listener first builds the grid with CreateLevel,
 * then on a later pass records each cell's screen rectangle so that touches can be mapped to
 * cells. When the selected letters equal the word, winLevel saves progress and points, and a
 * dialog either relaunches this activity for the next stage or, after the last level, opens
 * EndGame; count tells the timer and key handling whether play is running (1) or paused (0).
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
import android.view.Display;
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

public class ResumeLevel extends Activity {
	/**
	 * Duration in milliseconds passed to Vibrator.vibrate on each press; it is copied from
	 * SettingsManager in onCreate and, being static, is shared by every instance.
	 */
	private static int vibValue; 
	private PADatabaseAdapter mDbHelper;
	/**
	 * Copied from the database adapter: 1 means solving this stage moves on to stage 1 of the next
	 * level, and any other value means the next stage of the same level.
	 */
	private int nextLevel=0;
	private TextView puzzleText=null;
	private RelativeLayout wordsLayout=null;
	private TextView levelNameView=null;
	private String word;
	private int levelId,levelStage;
	private Vibrator vibe=null;
	private TextView counter=null;
	private TextView puzzleAnswer = null;
	private TextView totalScore=null;
	/**
	 * Letters of the current drag in order; each cell added by a move is followed by a comparison
	 * with word, and finger-up resets this to empty.
	 */
	private String typed="";
	/**
	 * One random capital letter per grid cell in row-major order; CreateLevel later overwrites
	 * some cells with the answer word.
	 */
	private String[] values=new String[120];
	/**
	 * Grid cells indexed [row][column]; cell i of CreateLevel lands at [i/10][i%10] with view id
	 * i+1, so the id of [y][x] is y*10+x+1.
	 */
	private TextView[][] textViewsAll=new TextView[12][10];
	private Activity context;
	private MyCount counterTime;
	 private  AdView adView; 
	 private static final String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID"; 
	 /**
	  * Seconds left, refreshed by every tick; resuming after a pause or buying a bonus starts a
	  * new MyCount from this value.
	  */
	 private Integer timeCount;
	private SettingsManager setManager;
	private int score;
	/**
	 * Letters of the touched cells, kept in step with touchedTextViews and cleared together with
	 * it.
	 */
	private ArrayList<String> val;
	private  String[] levelPuzzleAnswer;
	private String[] levelPuzzleString;
	private String nextPuzzleName;
	private TextView levelStageView;
	/**
	 * count is 1 while the timer runs and 0 while the pause dialog is up; w and h start as the
	 * display size, and h is later cut down to the grid's height.
	 */
	private int count=1,h,w;
	/**
	 * Stays 0 until CreateLevel has written the answer word into the grid, then becomes 1 and ends
	 * the placement loop.
	 */
	private int counterOfLevel;
	/**
	 * Layout-pass flags: the first pass builds the grid, the second records cell rectangles, and
	 * later passes do nothing.
	 */
	protected boolean notCreated=true;
	protected boolean hasCoordinatesPopulated;
	protected ArrayList<TextView> touchedTextViews=new ArrayList<TextView>();
	/**
	 * x1,y1 are the raw screen position from which the next drag step is measured; x2,y2 hold the
	 * latest move position.
	 */
	private float x1=0,x2=0,y1=0,y2=0;
	/**
	 * Screen rectangle of each grid cell, filled on the second layout pass; until then handleCell
	 * finds no cell and touches select nothing.
	 */
	protected Map<View, Rect> cells=new HashMap<View, Rect>();
	private RelativeLayout headerLayout=null;
	private RelativeLayout puzzleLayout=null;
	int style,row,column;

	/**
	 * Shared by all 120 cells; it turns a press-drag-release into a straight run of highlighted
	 * cells and checks the collected letters against word.
	 */
	View.OnTouchListener MyOnTouchListener=new View.OnTouchListener() {				
			
			public boolean onTouch(View v, MotionEvent event) {
				
				// The first drawable marks a selected cell and the second restores the normal
				// look; both are loaded again on every touch event.
				Drawable myDrawable1 = getResources().getDrawable(R.drawable.level_color_small_corners);
				Drawable myDrawable2 = getResources().getDrawable(R.drawable.level_small_corners);

				// ACTION_MASK masks off the pointer-index bits, so multi-touch actions still match
				// these cases.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				// A press starts the selection with the cell under the finger and stores its raw
				// position as the anchor for later moves; a press outside every recorded rectangle
				// selects nothing.
				case MotionEvent.ACTION_DOWN: 
					vibe.vibrate(vibValue);
					x1=event.getRawX();				
					y1=event.getRawY();				
					TextView vv=handleCell(v,event);				
					if(vv==null) break;
					vv.setBackgroundDrawable(myDrawable1);
					touchedTextViews.add(vv);
					val.add(vv.getText().toString());
					typed=typed+vv.getText().toString();
					break;
				
				// Lifting the finger drops the whole selection, so a word has to be completed
				// within a single drag.
				case MotionEvent.ACTION_UP:
					for(int i=0;i<touchedTextViews.size();i++)
					{
						TextView vv1=touchedTextViews.get(i);
						vv1.setBackgroundDrawable(myDrawable2);
					}
						typed="";
						touchedTextViews.clear();
						val.clear();
					break;
				case MotionEvent.ACTION_MOVE:
					boolean ispresent=false;
					x2=event.getRawX();
					y2=event.getRawY();	
					float xDiff = x2 - x1;
					float yDiff = y2 - y1;
					Rect rect;
					int previousId = 0;
					vv=handleCell(v,event);
					// Nothing is added while the finger is over a cell already in the selection,
					// or when the drag began outside the grid and the selection is empty.
					if(vv!=null && !touchedTextViews.isEmpty())
					{
						for(int i=0;i<touchedTextViews.size();i++)
						{
							int tViewId=touchedTextViews.get(i).getId();
							int vID=vv.getId();
							if(tViewId==vID){
								ispresent=true;
							}
						}
						if(ispresent==false)
						{
							// Extension starts from the last selected cell rather than the cell
							// under the finger, so any cells skipped by a fast drag are filled in.
							// Whichever axis moved more since the anchor sets the direction, so
							// each move adds cells along one row or one column only.
							vv=touchedTextViews.get(touchedTextViews.size()-1);
							previousId=vv.getId();	
							rect=getRawCoordinatesRect(vv);
							//Horizontal
							if (Math.abs(xDiff) > Math.abs(yDiff)) {
								//Right
								if (xDiff > 0){
									// Adds neighbours to the right one at a time until the last
									// cell's right edge reaches the finger; for example, with
									// 40-pixel cells and the finger 90 pixels past that edge, the
									// right edge becomes 40, 80 and then 120 pixels further, so
									// three cells are added.
									while(rect.right < x2)
									{
											// Finds the grid position of the last selected cell by
											// its id, then steps one column right; the three cases
											// below do the same, each stepping one cell in its own
											// direction.
											int xId = 0;
											int yId = 0;
									// Locate the textview in textViewsAll
											for (int y = 0; y < 12; y++) {
												for (int x = 0; x < 10; x++) {
													if (textViewsAll[y][x]
															.getId() == previousId) {
														xId = x + 1;
														yId = y;
														break;
													}
												}

											}
											TextView matched = textViewsAll[yId][xId];
											matched.setBackgroundDrawable(myDrawable1);
											touchedTextViews.add(matched);
											val.add(matched.getText().toString());
											typed = 
													typed
															+ matched.getText().toString();
											// The check runs after every added cell, so the round
											// is won the moment the selection spells word exactly;
											// the answer text is set before winLevel stops the
											// timer and opens the result dialog.
											if (typed.equals(word)) {
												wordsLayout.setEnabled(false);
												puzzleAnswer
														.setText(typed);
												winLevel();
											}
											// The cell just added becomes the reference, and its
											// rectangle is measured again for the loop test.
											vv = touchedTextViews.get(touchedTextViews.size() -1);
											previousId = vv.getId();
											rect=getRawCoordinatesRect(vv);	
											
									}
								} else {
									//Left
									while(rect.left > x2)
									{
												// Mirror of the rightward case: cells are added
												// while the last cell's left edge is still to the
												// right of the finger.
												int xId = 0;
												int yId = 0;
										// Locate the textview in textViewsAll
												for (int y = 0; y < 12; y++) {
													for (int x = 0; x < 10; x++) {
														if (textViewsAll[y][x]
																.getId() == previousId) {
															xId = x - 1;
															yId = y;
															break;
														}
													}

												}
												TextView matched = textViewsAll[yId][xId];
												matched.setBackgroundDrawable(myDrawable1);
												touchedTextViews.add(matched);
												val.add(matched.getText().toString());
												typed = 
														typed
																+ matched.getText().toString();
												if (typed.equals(word)) {
													wordsLayout.setEnabled(false);
													puzzleAnswer
															.setText(typed);
													winLevel();
												}
												vv = touchedTextViews.get(touchedTextViews.size() -1);
												previousId = vv.getId();	
												rect=getRawCoordinatesRect(vv);	
									}
								}
								//For Vertical
							} else {
								// Downward steps use <=, so a finger lying exactly on the last
								// cell's bottom edge still adds the cell below.
								if (yDiff > 0) {
									//Down
									while(rect.bottom <= y2)
									{
											int xId = 0;
											int yId = 0;
									// Locate the textview in textViewsAll
											for (int y = 0; y < 12; y++) {
												for (int x = 0; x < 10; x++) {
													if (textViewsAll[y][x]
															.getId() == previousId) {
														xId = x;
														yId = y + 1;
														break;
													}
												}

											}
											TextView matched = textViewsAll[yId][xId];
											matched.setBackgroundDrawable(myDrawable1);
											touchedTextViews.add(matched);
											val.add(matched.getText().toString());
											typed = 
													typed
															+ matched.getText().toString();
											if (typed.equals(word)) {
												wordsLayout.setEnabled(false);
												puzzleAnswer
														.setText(typed);
												winLevel();
											}
											vv = touchedTextViews.get(touchedTextViews.size() -1);
											previousId = vv.getId();	
											rect=getRawCoordinatesRect(vv);	
									}
								} else {
									//Top
									while(rect.top > y2)
									{
												// Upward steps add the cell above while the last
												// cell's top edge is still below the finger.
												int xId = 0;
												int yId = 0;
										// Locate the textview in textViewsAll
												for (int y = 0; y < 12; y++) {
													for (int x = 0; x < 10; x++) {
														if (textViewsAll[y][x]
																.getId() == previousId) {
															xId = x;
															yId = y - 1;
															break;
														}
													}

												}
												TextView matched = textViewsAll[yId][xId];
												matched.setBackgroundDrawable(myDrawable1);
												touchedTextViews.add(matched);
												val.add(matched.getText().toString());
												typed = 
														typed
																+ matched.getText().toString();
												if (typed.equals(word)) {
													wordsLayout.setEnabled(false);
													puzzleAnswer
															.setText(typed);
													winLevel();
												}
												vv = touchedTextViews.get(touchedTextViews.size() -1);
												previousId = vv.getId();	
												rect=getRawCoordinatesRect(vv);	
									}
								}

							}
							
							// The anchor moves to this event only after an extension attempt, so
							// the next direction is judged from here.
							x1=event.getRawX();				
							y1=event.getRawY();	
						}
					}
					break;
				}
				// Returning false lets the cell's own touch handling run; a clickable view still
				// takes the gesture, so later move and up events go to the cell where the drag
				// began, which is why positions are matched in raw screen coordinates.
				return false;	
			
		}
		
	};
	/**
	 * Stops the countdown and asks whether to quit; displayAlert sets count to 0, which onKeyDown
	 * and MyCount read as paused.
	 */
	private void pause(){
		counterTime.cancel();
		displayAlert();
	}
	/**
	 * While play is running, the back key pauses the game and is consumed; while paused, any key
	 * restarts the countdown from the seconds left and is then passed to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if(count != 0){
		   if (keyCode==KeyEvent.KEYCODE_BACK){
			   
			   pause();
			   return true;
			}			
		} else {
			counterTime= new MyCount(timeCount*1000, 1000);
			counterTime.start();
			count = 1;
		}
		return super.onKeyDown(keyCode, event); 
	
		
	}
	/**
	 * Releases the ad view and cancels the countdown so that it cannot tick or finish after the
	 * activity is gone.
	 */
	public void onDestroy() {
	    if (adView != null) {
	      adView.destroy();
	    }
	    counterTime.cancel();
	    super.onDestroy();
	  }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.level);		
		score=0;
		setManager=new SettingsManager(this);
		vibValue=setManager.valueOfVibration;
		vibe=(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
		headerLayout=(RelativeLayout)findViewById(R.id.levelFirstLayout);
		puzzleLayout=(RelativeLayout)findViewById(R.id.puzzleRelativeLayout);
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
	    LinearLayout layout = (LinearLayout)findViewById(R.id.googleAdLayout2);
	    // Add the adView to it
	    layout.addView(adView);
	    // Initiate a generic request to load it with an ad
	    AdRequest adRequest = new AdRequest();
	    adView.loadAd(adRequest);
	    // The full display size, read before layout; CreateLevel subtracts the header areas from h
	    // to size the grid.
	    Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		
		context=this;
		counter=(TextView) findViewById(R.id.levelCounter);
		Typeface font1 = Typeface.createFromAsset(getAssets(),
		        "digital-7.ttf");     
		counter.setTypeface(font1); 
		val=new ArrayList<String>();
		// Letters are drawn before the grid exists, and CreateLevel gives them to the cells in
		// order.
		Random r = new Random();
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		for (int xx = 0; xx < 120; xx++) {
			char x=alphabet.charAt(r.nextInt(alphabet.length()));
			values[xx]=Character.toString(x);
		}
		levelNameView=(TextView)findViewById(R.id.levelName);
		levelStageView=(TextView)findViewById(R.id.levelStage);
		Typeface font2 = Typeface.createFromAsset(getAssets(),
			        "AnkeCall.ttf");     
		 levelStageView.setTypeface(font2); 	
		// Must run after levelNameView and levelStageView are found, because it writes to them,
		// and before word is picked from the arrays it loads.
		getPuzzleResources();
		totalScore=(TextView)findViewById(R.id.levelScore);
		totalScore.setText("Score: "+score);
		totalScore.setTypeface(font2);
		// The bonus dialog appears before counterTime is created below, but its Yes handler only
		// runs on a later tap, after onCreate has started the timer.
		if(score >= 500){ displayAlertAddTime(); }
		// One index chooses both the clue and the answer so they stay matched; the loaded arrays
		// need at least five entries.
		int puzz=r.nextInt(5);
		word=levelPuzzleAnswer[puzz];
		wordsLayout=(RelativeLayout)findViewById(R.id.wordsRelativeLayout);
		puzzleAnswer = (TextView)findViewById(R.id.levelWordCheck);
		puzzleText=(TextView)findViewById(R.id.puzzleText);
	
		puzzleText.setText(levelPuzzleString[puzz]);
	   // The listener fires on every layout pass; creating the cells causes another pass, in which
	   // their final screen positions can be read.
	   wordsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		      @Override
		      public void onGlobalLayout() {
		         
		         
		        if (notCreated)
		        {
		        	CreateLevel();
		        	notCreated = false;
		        }
		        else if (!hasCoordinatesPopulated)
		        {
		            for(int y = 0; y < 12; y++)
		            {
		                for(int x = 0; x < 10; x++)
		                {
		                	
		                    TextView vv=textViewsAll[y][x];
		                    
		            		Rect rect=getRawCoordinatesRect(vv);
		                    cells.put(vv, rect);
		                }
		            }
						Rect rect=getRawCoordinatesRect(headerLayout);
						// headerLayout is given whatever display height remains below the puzzle
						// header and the grid.
						h = getWindowManager().getDefaultDisplay().getHeight() -
						puzzleLayout.getHeight() - rect.top 
						- wordsLayout.getHeight();
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, h);
						headerLayout.setLayoutParams(params);
		            hasCoordinatesPopulated = true;
		        }
		      }
		   });
		// The countdown length comes from the Time preference in milliseconds, 240000 (four
		// minutes) when unset, and ticks once per second.
		SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs", MODE_PRIVATE);
		int time = customSharedPreference.getInt("Time", 240000);
		counterTime= new MyCount(time, 1000);
		counterTime.start();
		
		
	}

	/**
	 * Sets count to 0 so the game counts as paused; the later setCancelable(false) is the call
	 * that takes effect, so the dialog closes only through its buttons.
	 */
	public void displayAlert()
	{
		count = 0;
		AlertDialog.Builder builder = new AlertDialog.Builder(ResumeLevel.this);
		builder.setCancelable(true);
		builder.setMessage("Do you want to End the Game?");
		builder.setTitle("Paused");
		builder.setInverseBackgroundForced(true);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which)  {
	                dialog.dismiss();
	                ResumeLevel.this.finish();
	    			Intent myIntent=new Intent(context, MainMenu.class);
	    			startActivity(myIntent);
	            }
	    });
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.dismiss();
            	// Resuming starts a new countdown from the seconds that were left when the game
            	// was paused.
            	counterTime= new MyCount(timeCount*1000, 1000);
    			counterTime.start();
    			count = 1;
            }
		});
		
		AlertDialog alert = builder.create();
		alert.show();
	}
	/**
	 * Reports the loss through setManager before asking; Yes relaunches this activity, which reads
	 * the level and stage again from preferences, and No just closes it.
	 */
	public void displayAlertForRestart(Context nContext){
	        	setManager.onLose();
	        	AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
				builder.setCancelable(false);
				builder.setMessage("Do you want to Restart?");
				builder.setTitle("Game Over");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which)  {
			                dialog.dismiss();
			                ResumeLevel.this.finish();
			    			Intent myIntent=new Intent(nContext, ResumeLevel.class);
			    			startActivity(myIntent);
			            }
			    });
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    	dialog.dismiss();
                    	ResumeLevel.this.finish();
                    }
				});
				AlertDialog alert = builder.create();
				alert.show();
	        }
	 /**
	  * When this stage ends a level, the adapter is queried for stage 1 of the next level, and
	  * that name is read from its levelName field; Ok relaunches this activity, which starts from
	  * the progress winLevel saved.
	  */
	 public void displayAlertSuccess(){
		 	String message;
		 	String title;
		 	if(nextLevel==1)
		 	{
		 	mDbHelper.open();
		 	mDbHelper.getLevelPuzzleString(levelId+1,1);
		 	nextPuzzleName=mDbHelper.levelName;
		 	mDbHelper.close();
		    message="Next Level is "+nextPuzzleName;
		 	title= "Congragulations";
		 	}
		 	else
		 	{
		 		message="Now try next meaning";
		 		title= "Great Job";
		 	}
	        	AlertDialog.Builder builder = new AlertDialog.Builder(ResumeLevel.this);
				builder.setCancelable(true);
				builder.setMessage(message);
				builder.setTitle(title);
				builder.setInverseBackgroundForced(true);
		
						builder.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							//Go to next Level
							ResumeLevel.this.finish();
							Intent myIntent=new Intent(context, ResumeLevel.class);
			    			startActivity(myIntent);
						}
					});
		
				
			
				
				AlertDialog alert = builder.create();
				alert.show();
	        }
	
	 /**
	  * Saves where the next round starts: with nextLevel 1 the level id goes up and the stage
	  * resets to 1, otherwise only the stage goes up; for example, level 3 stage 2 becomes either
	  * level 4 stage 1 or level 3 stage 3.
	  */
	 private void winLevel(){
		 	int newLevelId=0;
		 	counterTime.cancel();
		 	SharedPreferences customSharedPreferenceLevel=getSharedPreferences(
						"levelNameSharedPrefs", MODE_PRIVATE);
			SharedPreferences.Editor editor=customSharedPreferenceLevel.edit();
			if(nextLevel==1)
			{
				editor.putInt("levelId", levelId+1);
				editor.putInt("levelStage", 1);
				newLevelId=levelId +1;
			}
			else
			{
				editor.putInt("levelId", levelId);
				editor.putInt("levelStage", levelStage + 1);
			}
			editor.commit();
			editor.clear();
		// Points are computed from the seconds left and the current score, and the result replaces
		// the stored total.
		Points p = new Points(timeCount,score);
		SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs",
			MODE_PRIVATE);
		editor = customSharedPreference.edit();
		editor.putInt("Points", p.totalPts);
		editor.commit();
		setManager.onWin();
		// newLevelId is set only when a level ends, so 16 means level 15 has just been finished.
		if(newLevelId==16)
		{
			editor = getSharedPreferences("EndGameSharedPrefs",MODE_PRIVATE).edit();
			editor.putBoolean("EndGame", true);
			editor.commit();
			displayAlertEndGame();
		}
		else
		{
		displayAlertSuccess();
		}
	}
 	/**
 	 * Shown after the final level has been completed; its button resets the stored progress and
 	 * moves on to EndGame.
 	 */
 	public void displayAlertEndGame(){
       	
       			AlertDialog.Builder builder = new AlertDialog.Builder(this);
       			builder.setCancelable(true);
       			builder.setMessage("You have completed all the levels");
       			builder.setTitle("Congragulations");
       			builder.setInverseBackgroundForced(true);

       			
       			builder.setNeutralButton("Congratz", new DialogInterface.OnClickListener() {
       				public void onClick(DialogInterface dialog, int which) {
       					dialog.dismiss();
       					//Set for level 1	
       					
       					counterTime.cancel();
       				 	// Progress goes back to level 1 stage 1 so that the next game starts over;
       				 	// the EndGame flag written by winLevel is left set.
       				 	SharedPreferences customSharedPreferenceLevel=getSharedPreferences(
       								"levelNameSharedPrefs", MODE_PRIVATE);
       					 SharedPreferences.Editor editor =customSharedPreferenceLevel.edit();	
  						editor.putInt("levelStage", 1);
  						editor.putInt("levelId", 1);
                    	 editor.commit();                    	
                    	 editor.clear();
       					ResumeLevel.this.finish();
       					Intent myIntent=new Intent(context, EndGame.class);
       	    			startActivity(myIntent);

       				}
       			});
       			AlertDialog alert = builder.create();
       			alert.show();
       		
       			
       	
   }
	
 /**
  * Reads the stored score, plus the level and stage to play (both default to 1), then asks the
  * adapter for that stage and copies the name, clue and answer arrays and the next-level flag from
  * its fields before closing it.
  */
 private void getPuzzleResources()
{
	SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs",
			MODE_PRIVATE);
	score = customSharedPreference.getInt("Points", 0);
	 customSharedPreference = getSharedPreferences("levelNameSharedPrefs",
		MODE_PRIVATE);
	 levelStage=customSharedPreference.getInt("levelStage", 1);
	levelId=customSharedPreference.getInt("levelId", 1);
	mDbHelper = new PADatabaseAdapter(this);
	mDbHelper.open();
	mDbHelper.getLevelPuzzleString(levelId,levelStage);
	levelNameView.setText("Level "+levelId);
	levelStageView.setText(mDbHelper.levelName);
	levelPuzzleAnswer=mDbHelper.levelPuzzleAnswer;
	levelPuzzleString=mDbHelper.levelPuzzleString;
	nextLevel=mDbHelper.nextLevel;
	mDbHelper.close();
}
 /**
  * Offered only when the stored score is at least 500; Yes charges 500 points and restarts the
  * countdown one minute longer than the seconds left.
  */
 public void displayAlertAddTime(){

	 	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setMessage("Do you want to Increase your count down by 1 min by spending 500 points?");
			builder.setTitle("Bonus");
			builder.setInverseBackgroundForced(true);
			builder.setCancelable(false);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which)  {
		        	dialog.dismiss();
		        	SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs",
		        			MODE_PRIVATE);
		        	
		        	SharedPreferences.Editor editor=customSharedPreference.edit();
		        	
		        			// The new total is committed first and then read back, so the
		        			// displayed score is the value actually stored.
		        			editor.putInt("Points", score-500);
		        	        editor.commit();
		        	        editor.clear();
		        			
		        	 customSharedPreference = getSharedPreferences("PointsSharedPrefs",
		     				MODE_PRIVATE);
		        	 score = customSharedPreference.getInt("Points", 1);  
		        	 totalScore.setText("Score: "+score);
		        	 // The running countdown goes on with one minute more.
		        	 counterTime.cancel();
		        	 counterTime= new MyCount((timeCount+60)*1000, 1000);
		        	 counterTime.start();
		            }
		    });
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            	dialog.dismiss();
            }
		});
		
		AlertDialog alert = builder.create();
		alert.show();
 }
	
	/**
	 * Countdown used for every timer start; it keeps the activity as mContext for the game-over
	 * dialog.
	 */
	public class MyCount extends CountDownTimer{
		Context mContext=context;
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			
		}
		/**
		 * Game over appears only while count is 1, so a countdown that ends while the game is
		 * paused does nothing.
		 */
		public void onFinish() {
			if(count == 1)
			{
				displayAlertForRestart(mContext);
			}
		}
		public void onTick(long millisUntilFinished) 
		{ 
			// Whole seconds remain, shown as m:ss. For example, 125 seconds shows "2:05".
			timeCount = (int)(millisUntilFinished/1000); 
			int minutes = timeCount/60;
			int seconds = timeCount % 60;
			counter.setText(minutes +":"+ (seconds < 10 ? "0" : "") + seconds);
			
			
		}
	}
	/**
	 * Screen-absolute bounds in the same space as the raw MotionEvent positions, so they can be
	 * tested directly against getRawX and getRawY; Rect.contains treats right and bottom as
	 * exclusive.
	 */
	private Rect getRawCoordinatesRect(View view)
	{
		int[] coords = new int[2];
		view.getLocationOnScreen(coords);
		
		Rect rect=new Rect();
		rect.left=coords[0];
		rect.top = coords[1];
		rect.right = rect.left + view.getWidth();
		rect.bottom = rect.top + view.getHeight();
		
		
		return rect;
	}
	/**
	 * Linear search over the recorded rectangles for the one containing the finger's raw position;
	 * it returns null when none does, which includes every touch before the rectangles are
	 * recorded. Because right and bottom edges are exclusive, a point on a shared edge belongs to
	 * one cell only.
	 */
	private TextView handleCell(View v, MotionEvent e)
	{
	    int x = (int)e.getRawX();
	    int y = (int)e.getRawY();

	    
	    for (Map.Entry<View, Rect> entry : cells.entrySet())
	    {
	        View cellView = entry.getKey();
	        Rect rect = entry.getValue();
	        if (rect.contains(x,y))
	        {
	            return (TextView)cellView;
	            
	        }
	    }
	    return null;
	}

	/**
	 * Builds the grid inside wordsLayout and then hides the answer word in it; each of the 120
	 * cells is w/10 wide and h/12 tall, after h has been reduced by the header and puzzle heights
	 * and by the header's top offset.
	 */
	private void CreateLevel() {
		Rect rect=getRawCoordinatesRect(headerLayout);
	
		h = h
		- headerLayout.getHeight()
				- puzzleLayout.getHeight() - rect.top;
		int x = 0;
		int y = 0;
	
		for (int i = 0; i < 120; i++) {
			
			TextView tv = new TextView(this);
			tv.setText(values[i]);
			tv.setClickable(true);
			tv.setOnTouchListener(MyOnTouchListener);
			// Ids run from 1 to 120 so that the layout rules below can name neighbours by id.
			tv.setId(i + 1);
			tv.setTextSize(17);
			tv.setTypeface(null, Typeface.BOLD);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					w / 10, h / 12);

			// From the second row on, cell i sits below the cell ten places back, whose id is i-9.
			if (i > 9) {
				params.addRule(RelativeLayout.BELOW, i - 9);
			}

			// Every cell that is not first in its row sits to the right of the previous cell,
			// whose id is i.
			if (i > 0 && i % 10 != 0) {
				params.addRule(RelativeLayout.RIGHT_OF, i);
			}

			// x and y follow i in row-major order, so cell i ends up at [i/10][i%10].
			if (x == 10) {
				x = 0;
				y++;

			}
			textViewsAll[y][x] = tv;
			x++;
			wordsLayout.addView(tv, params);
		}
		// Pick a random start cell and direction, and place the word if it fits
		// within the boundary
		Random r = new Random();
		// Draws random positions and directions until one fits and ends only then; with row at
		// most 11 and column at most 9, the longest word that can fit has 11 letters, placed
		// upward from row 11.
		while(counterOfLevel != 1){
			style = r.nextInt(4) + 1;
			// Here row picks the first grid index (grid row 1..11) and column picks the second
			// (cell 1..9 within that grid row), so grid row 0 and cell 0 are never a start. style
			// comes from 1..4, one branch each.
			column = r.nextInt(9) + 1;
			row = r.nextInt(11) + 1;
			// This value is row*10+column, one below the real id row*10+column+1 of that cell; the
			// bounds worked out in the comments below follow from this value.
			int startingViewId = column + (row * 10); 
			
			//Right
			if(style == 1){
				
				int endingViewId = startingViewId + word.length();
				
				// The check compares against the ids of the first and last cell in that grid row
				// (row*10+1 and row*10+10), which reduces to column + length <= 10. For
				// example, column 3 with a 5-letter word passes and fills cells 3..7.
				if(textViewsAll[row][0].getId() <= startingViewId && textViewsAll[row][9].getId() >= endingViewId){
					//Fill the letters in the respective textviews
					for (int i = 0; i < word.length(); i++){
						String letter = String.valueOf(word.charAt(i));
						textViewsAll[row][column + i].setText(letter);
						counterOfLevel = 1;
					}
				}
			//Left
			}
			else if(style == 2){
				
				int endingViewId = startingViewId - word.length();
				
				// This reduces to column - length >= 1. For example, column 9 with a 4-letter word fills
				// cells 9, 8, 7 and 6, writing the letters right to left.
				if(textViewsAll[row][0].getId() <= endingViewId && textViewsAll[row][9].getId() >= startingViewId){
					//Fill the letters in the respective textviews
					for (int i = 0; i < word.length(); i++){
						String letter = String.valueOf(word.charAt(i));
						textViewsAll[row][column - i].setText(letter);
						counterOfLevel = 1;
					}
				}
			
			//Down
			}
			else if(style == 3){
				
				// row is at least 1 and the grid has 12 rows, so a word of length L fits
				// downward only if row + L <= 11.
				if((row + word.length()) < 12){
					
					for (int i = 0; i < word.length(); i++){
						String letter = String.valueOf(word.charAt(i));
						textViewsAll[row + i][column].setText(letter);
					}
					counterOfLevel = 1;
				}
				
			}
			//Up
			else if (style == 4){
				// The word ends at row row-length+1, never row 0; for example, row 5 with a
				// 5-letter word fills rows 5 down to 1.
				if((row - word.length()) >= 0){
					
					for (int i = 0; i < word.length(); i++){
						String letter = String.valueOf(word.charAt(i));
						textViewsAll[row - i][column].setText(letter);
					}
					counterOfLevel = 1;
				}
				
			}
			
		}
	}
	
}
