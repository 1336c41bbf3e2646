/*
 * Builds the main menu: each label except the leaderboard buzzes for the configured length and
 * then opens a screen or a dialog. Saved level progress decides whether Resume is visible and
 * whether New Game asks before starting, while a separate end-of-game flag chooses where Resume
 * leads. A launch counter kept in its own preferences store brings up the rating dialog on every
 * fifth creation of the menu. Opening Settings, Resume or an unconfirmed New Game finishes the
 * menu, so it is not left underneath those screens.
 */
package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evrevex.global.SettingsManager;

public class MainMenu extends Activity{

	/**
	 * Static, so every MainMenu instance shares it. Each onCreate overwrites it with the stored
	 * setting, and every vibrate call here passes it as the buzz length in milliseconds.
	 */
	private static int vibValue;
	private TextView newGame=null, resumeGame=null, multiPlayer=null, instructions=null, settings=null, leaderBoard=null;
	private Vibrator vibe=null;
	/**
	 * Saved progress, read once in onCreate and not refreshed afterwards. The click handlers
	 * compare against these copies, and the pair (1, 1) is treated as having no game to resume.
	 */
	private int levelStage, levelId;
	/**
	 * Package name appended to the store address in the rating dialog.
	 */
	private static final String APP_PNAME = "com.evrevex.regGame.wwm"; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_layout);
		
		SettingsManager setManager = new SettingsManager(this);
		vibValue = setManager.valueOfVibration;
		vibe  = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);	
		
		newGame = (TextView) this.findViewById(R.id.mainMenuNewGame);
		resumeGame = (TextView) this.findViewById(R.id.mainMenuResumeGame);
		leaderBoard = (TextView) this.findViewById(R.id.mainMenuLeaderBoard);
		multiPlayer = (TextView) this.findViewById(R.id.mainMenuMultiPlayer);
		instructions = (TextView) this.findViewById(R.id.mainMenuInstructions);
		settings = (TextView) this.findViewById(R.id.mainMenuSettings);
		
		newGame.setClickable(true);
		resumeGame.setClickable(true);
		multiPlayer.setClickable(true);
		instructions.setClickable(true);
		settings.setClickable(true);
		leaderBoard.setClickable(true);
		
		// Loaded once and applied to all six labels, so the whole menu uses one typeface.
		Typeface font1 = Typeface.createFromAsset(this.getAssets(), "AnkeCall.ttf");
		newGame.setTypeface(font1);
		resumeGame.setTypeface(font1);
		multiPlayer.setTypeface(font1);
		instructions.setTypeface(font1);		
		settings.setTypeface(font1);		
		leaderBoard.setTypeface(font1);
		
		// Unlike the other labels, this one neither vibrates nor finishes the menu, so Back
		// returns here from the leaderboard.
		leaderBoard.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				startActivity(new Intent(v.getContext(), LeaderBoard.class));
			}});
				
		SharedPreferences customSharedPreference = getSharedPreferences("levelNameSharedPrefs", Activity.MODE_PRIVATE);
		// Both keys default to 1 when absent, so a first run reads (1, 1). Example: levelStage 2
		// and levelId 1 shows Resume and makes New Game ask first.
		levelStage = customSharedPreference.getInt("levelStage", 1);
		levelId = customSharedPreference.getInt("levelId", 1);
		
		// Resume is made visible only when the saved position differs from (1, 1).
		if (!(levelStage == 1 && levelId == 1))
		{
			resumeGame.setVisibility(View.VISIBLE);
		}
		
		newGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				vibe.vibrate(vibValue);
				// With no saved progress there is nothing to lose, so the level starts at once.
				// finish() only marks the menu to close; it does not stop the startActivity that
				// follows.
				if (levelStage == 1 && levelId == 1)
				{
					finish();
					Intent myIntent = new Intent(v.getContext(), Level.class);
					startActivity(myIntent);				
				}
				else
				{
					// Saved progress exists, so the player must confirm before a fresh level
					// starts.
					displayAlertForNewGame(v.getContext());
				}
			}});
		
		resumeGame.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				vibe.vibrate(vibValue);
				SharedPreferences endGameSharePref = getSharedPreferences("EndGameSharedPrefs", Activity.MODE_PRIVATE);
				// Defaults to false, so without the flag Resume goes to ResumeLevel. When the flag
				// is true, the end screen is shown instead.
				boolean endGame=endGameSharePref.getBoolean("EndGame", false);
				if (endGame)
				{
					finish();
					Intent myIntent = new Intent(v.getContext(), EndGame.class);
					startActivity(myIntent);
				}
				else
				{
					finish();
					Intent myIntent = new Intent(v.getContext(), ResumeLevel.class);
					startActivity(myIntent);
				}								
			}});
		
		multiPlayer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(vibValue);
				displayAlertForMultiplayer(v.getContext());				
			}});
		
		instructions.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(vibValue);
				openInstructionsDialog();				
			}});
		
		settings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				vibe.vibrate(vibValue);
				// The menu closes here. Settings starts a new MainMenu on Back, which reruns
				// onCreate and so also advances the rating counter.
				finish();
				Intent myIntent = new Intent(v.getContext(), Settings.class);
				startActivity(myIntent);				
			}});
		
		// Ask for a rating every fifth start, otherwise advance the counter
		SharedPreferences feedbackPref = getSharedPreferences("feedbackValue", Activity.MODE_PRIVATE);
		// Defaults to 1 when absent. Trace: reads of 1, 2, 3 and 4 store 2, 3, 4 and 5. The read
		// of 5 shows the dialog and stores 1, so the next prompt comes five creations later. Every
		// onCreate counts, including menus restarted by other screens.
		int feed = feedbackPref.getInt("feedback", 1);
				
		if (feed == 5)
		{
			openFeedbackDialog(MainMenu.this);
			// The counter is reset right after show(), which does not wait for the player. So
			// choosing Remind me later still waits a full cycle.
			SharedPreferences.Editor feedbackPref2 = getSharedPreferences("feedbackValue", Activity.MODE_PRIVATE).edit();
			feedbackPref2.putInt("feedback", 1);	
			feedbackPref2.commit();
		}
		else
		{
			SharedPreferences.Editor feedbackPref2 = getSharedPreferences("feedbackValue", Activity.MODE_PRIVATE).edit();
			feedbackPref2.putInt("feedback", feed+1);
			feedbackPref2.commit();
		}
		
	}
	/**
	 * Asks first, then zeroes the score. Choosing No or cancelling the dialog leaves the score
	 * untouched.
	 */
	public void displayAlertForResetScore(Context nContext)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
		builder.setCancelable(true);
		builder.setMessage("Do you want to Reset your Score?");
		builder.setTitle("Warning");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
				dialog.dismiss();
				SharedPreferences customSharedPreference = getSharedPreferences("PointsSharedPrefs", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = customSharedPreference.edit();
				// Only "Points" is zeroed. The saved level and stage stay, so Resume is still
				// offered.
				editor.putInt("Points", 0);
				editor.commit();
				editor.clear();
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
	 * Asks before a new Level starts over existing progress. Yes starts Level without finishing
	 * the menu and writes no preferences here; No or cancelling only closes the dialog.
	 */
	public void displayAlertForNewGame(Context nContext)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(nContext);
		builder.setCancelable(true);
		builder.setMessage("Do you want to Start a New Game?");
		builder.setTitle("Warning");
		builder.setInverseBackgroundForced(true);
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			
				dialog.dismiss();
				Intent myIntent = new Intent(nContext, Level.class);
				startActivity(myIntent);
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
	 * Shows a single-button notice and changes no state.
	 */
	private void displayAlertForMultiplayer(Context mContext) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setMessage("Multiplayer is not avaliable yet");
		builder.setInverseBackgroundForced(true);
		builder.setTitle("Sorry");
		builder.setNeutralButton("Ok",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int whichButton) {
								dialog.dismiss();
							}}).show();
	}

	private void openInstructionsDialog() 
	{
		// Inflated without a parent because the dialog hosts the view.
		View view = LayoutInflater.from(MainMenu.this).inflate(R.layout.instructionsview, null);
		new AlertDialog.Builder(this)
		.setTitle("Instructions")
		.setView(view)
		.setNeutralButton("Ok",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {
						// Closing the instructions buzzes again, on top of the buzz from opening
						// them.
						vibe.vibrate(vibValue);
						dialog.dismiss();
					}
				})
		.show();
	}
	/**
	 * Rating prompt raised from onCreate. Feedback opens the app's store page. Remind me later
	 * only closes the dialog, since onCreate has already reset the counter.
	 */
	private void openFeedbackDialog(final Context nContext) 
	{
		View view = LayoutInflater.from(MainMenu.this).inflate(R.layout.feedback, null);
		new AlertDialog.Builder(this)
		.setTitle("Rate")
		.setView(view)
		.setPositiveButton("Feedback", 
				new DialogInterface.OnClickListener() {
			
        public void onClick(DialogInterface dialog, int which) {
        	dialog.dismiss();
        	vibe.vibrate(vibValue);
        	Intent intent = new Intent(Intent.ACTION_VIEW); 
            // ACTION_VIEW with this market scheme is handled by whichever store app claims that
            // scheme.
            intent.setData(Uri.parse("market://details?id=" + APP_PNAME)); 
            try {
            	startActivity(intent);
            } catch (ActivityNotFoundException e) {
            	// No app-store app on this device: the rating dialog just closes.
            }
         }})
		.setNegativeButton("Remind me later", 
				new DialogInterface.OnClickListener() {
			
        public void onClick(DialogInterface dialog, int which) {

        	dialog.dismiss();
        }})
		 .show();
	}	
}
