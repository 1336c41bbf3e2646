/*
 * Submits the player's saved points to Scoreloop and shows the global top ten. onCreate sends the
 * score through a ScoreController, and onResume, which runs after onCreate and on each return to
 * the screen, loads ranks 1 to 10 through a ScoresController. Both requests open the progress
 * dialog, and their observers close it and then show a result or error dialog. The loaded scores
 * become three parallel string lists for CustomArrayAdapterForLeaderBoard.
 */
package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.evrevex.global.CustomArrayAdapterForLeaderBoard;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoard extends Activity 
{
	/**
	 * Dialog ids for showDialog, dismissDialog and onCreateDialog; each id maps to one dialog.
	 */
	private static final int DIALOG_ERROR     = 0;
	private static final int DIALOG_PROGRESS  = 1;
	private static final int DIALOG_SUBMITTED = 2;
	private static final int DIALOG_FAILED    = 3;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.leaderboard);

		/**
		 * Read score from shared preference
		 * */

		SharedPreferences leaderBoardPoints = getSharedPreferences("PointsSharedPrefs", Context.MODE_PRIVATE);
		// Points default to 0 when none were saved, so a 0 score is submitted in that case.
		int scr = leaderBoardPoints.getInt("Points", 0);

		double scoreResult = scr;

		Score score = new Score(scoreResult, null);

		// Each callback first closes the progress dialog opened just before submitScore and then
		// shows the outcome.
		RequestControllerObserver observer = new RequestControllerObserver()
		{
			@Override
			public void requestControllerDidFail(RequestController aRequestController, Exception anException)
			{
				dismissDialog(DIALOG_PROGRESS);
				showDialog(DIALOG_FAILED);
			}

			@Override
			public void requestControllerDidReceiveResponse(RequestController aRequestController)
			{
				dismissDialog(DIALOG_PROGRESS);
				showDialog(DIALOG_SUBMITTED);			
			}
		};

		ScoreController scoreController = new ScoreController(observer);
		showDialog(DIALOG_PROGRESS);
		scoreController.submitScore(score);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		RequestControllerObserver observer = new RequestControllerObserver()
		{
			@Override
			public void requestControllerDidReceiveResponse(RequestController requestController)
			{
				// The cast holds because this observer is only given to a ScoresController.
				ScoresController scoresController = (ScoresController)requestController;
				List<Score> scores = scoresController.getScores();
				int i = 0;


				List<String> countList = new ArrayList<String>();
				List<String> nameList = new ArrayList<String>();
				List<String> scoreList = new ArrayList<String>();

				for (Score score : scores) 
				{
					// Ranks come from list order, giving labels such as "1). ", "2). ".
					countList.add(Integer.toString(++i) + "). ");
					scoreList.add(score.getResult().toString());

					nameList.add( score.getUser().getDisplayName());
				}
				
				ListView list = (ListView) findViewById(R.id.leaderboard_list);
				// Disabling the list keeps its rows from being tapped or selected.
				list.setEnabled(false);
				CustomArrayAdapterForLeaderBoard adapter = new CustomArrayAdapterForLeaderBoard(LeaderBoard.this, countList, nameList, scoreList);
				list.setAdapter(adapter);
				
				dismissDialog(DIALOG_PROGRESS);
			}

			@Override
			public void requestControllerDidFail(RequestController aRequestController, Exception anException)
			{
				dismissDialog(DIALOG_PROGRESS);
				showDialog(DIALOG_ERROR);
			}
		};
		ScoresController scoresController = new ScoresController(observer);
		showDialog(DIALOG_PROGRESS);
		// Length 10 from rank 1 requests ranks 1 to 10.
		scoresController.setRangeLength(10);
		scoresController.loadRangeAtRank(1);
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Android calls this the first time each id is shown and reuses that dialog afterwards; an
		// unknown id yields null.
		Dialog dialog = null;

		switch (id)
		{
		case DIALOG_PROGRESS:
			dialog = ProgressDialog.show(this, "", "Submitting Your Score");
			break;
		case DIALOG_SUBMITTED:
			dialog = new AlertDialog.Builder(this).setMessage("Score has been submitted").setTitle("scoreloop").setPositiveButton("Done", null).create();
			break;
		case DIALOG_FAILED:
			dialog = new AlertDialog.Builder(this).setMessage("Score submit Error, Check Connection").setPositiveButton("Ok", null).create();
			break;
		case DIALOG_ERROR:
			dialog = new AlertDialog.Builder(this).setMessage("Leaderboard loading Error, Check Connection").setPositiveButton("Ok", null).create();
			break;
		default:
			break;
		}
		return dialog;
	}
}
