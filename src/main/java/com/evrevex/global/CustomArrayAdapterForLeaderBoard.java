/*
 * Shows one leaderboard row per score, with rank, player name and score in three text columns
 * sized from the screen width. The three lists are read in parallel by position. A fresh row is
 * inflated on each getView call, and each column is set to a fixed fraction of the display width.
 */
package com.evrevex.global;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrevex.regGame.wwm.R;

import java.util.List;

public class CustomArrayAdapterForLeaderBoard extends ArrayAdapter<String> {

	public final List<String> scoreList;
	public final List<String> nameList;
	public final List<String> countList;
	private final Activity context;
	private int width;

	public CustomArrayAdapterForLeaderBoard(Activity context, List<String> countList, List<String> nameList, List<String> scoreList) {
		// Only scoreList goes to the superclass, so the row count comes from it; countList and
		// nameList must be at least as long.
		super(context, R.layout.leaderboard_list, scoreList);		 
		this.context = context; 
		this.scoreList = scoreList;
		this.nameList = nameList;
		this.countList = countList;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View listViewItem = inflater.inflate(R.layout.leaderboard_list, null);		 
		ViewHolder viewHolder = new ViewHolder();
		// For a 720-pixel-wide display this gives 120 for the rank column and 240 each for the
		// name and score columns.
		width = context.getWindowManager().getDefaultDisplay().getWidth();

		viewHolder.count = (TextView) listViewItem.findViewById(R.id.leaderBoardListCount);
		viewHolder.count.setWidth(width/6);

		viewHolder.name = (TextView) listViewItem.findViewById(R.id.leaderBoardListName);
		viewHolder.name.setWidth(width/3);

		viewHolder.score = (TextView) listViewItem.findViewById(R.id.leaderBoardListScore);		
		viewHolder.score.setWidth(width/3);

		viewHolder.count.setText(countList.get(position));
		viewHolder.name.setText(nameList.get(position));
		viewHolder.score.setText(scoreList.get(position));
		listViewItem.setTag(viewHolder);						

		return listViewItem;
	}

	static class ViewHolder 
	{
		protected TextView count;
		protected TextView name;
		protected TextView score;		
	} 
}
