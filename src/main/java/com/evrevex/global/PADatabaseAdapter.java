/*
 * Wraps the level database for puzzle play. A caller calls createDatabase and open before any
 * query, since mDb is only set in open. getLevelPuzzleString copies one level stage's rows into
 * public fields and arrays that the caller then reads. addPuzzle and getNextId insert into and
 * number the same WMLevels table.
 */
package com.evrevex.global;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evrevex.models.Puzzle;

import java.io.IOException;
import java.util.ArrayList;

public class PADatabaseAdapter {
	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	private SQLiteDatabase mDb;
	public int nextLevel;
	public String levelName;
	private DataBaseHelper mDbHelper;
	
	/**
	 * The five slots are filled by row order in getLevelPuzzleString; slots beyond the rows found
	 * keep values from an earlier call.
	 */
	public String[] levelPuzzleString = new String[5];
	public String[] levelPuzzleAnswer = new String[5];

	public PADatabaseAdapter(Context context) 
	{
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	public PADatabaseAdapter createDatabase() throws SQLException 
	{
		try 
		{
			mDbHelper.createDataBase();
		}
		catch (IOException mIOException) 
		{
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// The IOException is turned into an Error, so callers cannot catch it as an ordinary
			// exception.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public PADatabaseAdapter open() throws SQLException 
	{
		try 
		{
			mDbHelper.openDataBase();
			mDbHelper.close();
			// From here on, every query method uses this handle; before open() it is null.
			mDb = mDbHelper.getReadableDatabase();
		} 
		catch (SQLException mSQLException) 
		{
			Log.e(TAG, "open >>"+ mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() 
	{
		mDbHelper.close();
	}

	public void getLevelPuzzleString(int cur_level, int cur_stage){		

		ArrayList<Puzzle> puzzleArray = new ArrayList<Puzzle>();
		Puzzle puzz;
		String queryString = "SELECT * FROM WMLevels WHERE levelId = ? AND levelStage = ?";
		// Both ids are passed as bound string arguments rather than joined into the SQL.
		Cursor resultSet = mDb.rawQuery(queryString, new String[]{integerToString(cur_level),integerToString(cur_stage)});
		while (resultSet.moveToNext())
		{
			puzz = new Puzzle(resultSet.getInt(resultSet.getColumnIndex("levelId")),
												  resultSet.getString(resultSet.getColumnIndex("levelName")),
												  resultSet.getInt(resultSet.getColumnIndex("levelStage")),
												  resultSet.getString(resultSet.getColumnIndex("levelPuzzleString")),
												  resultSet.getString(resultSet.getColumnIndex("levelPuzzleAnswer")),
												  resultSet.getInt(resultSet.getColumnIndex("nextLevelId")));
			puzzleArray.add(puzz);
		}

		// Row i fills slot i, so a stage with more than five rows throws
		// ArrayIndexOutOfBoundsException. levelName and nextLevel end up holding the last row's
		// values.
		for (int i = 0; i < puzzleArray.size(); i++){
			puzz = puzzleArray.get(i);
			levelName = puzz.getLevelName();
			nextLevel = puzz.getNextLevel();
			levelPuzzleString[i] = puzz.getLevelPuzzleString();
			levelPuzzleAnswer[i] = puzz.getLevelPuzzleAnswer();
		}
		
		puzzleArray.clear();
		resultSet.close();
	}
	
	/**
	 * Only the level, name, id, stage and next level are stored; the puzzle string and answer
	 * columns get no value here.
	 */
	public boolean addPuzzle(int cur_level, String cur_level_name, 
			int id, int cur_stage, int next_level)
	{
        ContentValues initialValues = new ContentValues();
        initialValues.put("levelId", cur_level);
        initialValues.put("levelName", cur_level_name);
        initialValues.put("Id", id);
        initialValues.put("levelStage", cur_stage);
        initialValues.put("nextLevelId", next_level);
        
        boolean success = true;
		try{
        	// A failed insert, such as a duplicate key, is logged and reported as false instead of
        	// being thrown.
        	mDb.insertOrThrow("WMLevels", null, initialValues);
        } 
        catch (SQLException e) 
        {
        	e.printStackTrace();
        	success = false;
        }
        return success;
	}
	
	public int getNextId() {
		
		String queryString = "SELECT MAX(Id) FROM WMLevels";
		Cursor mCursor = mDb.rawQuery(queryString, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        // If the largest Id is 41, the method returns 42.
        int currentMax = mCursor.getInt(0);
		int nextId = currentMax+1;
		mCursor.close();
		
		return nextId;	        
	}
	
	public String integerToString(int val)
	{
		return Integer.toString(val);
	}
}
