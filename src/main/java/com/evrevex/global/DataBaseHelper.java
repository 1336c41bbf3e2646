package com.evrevex.global;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Holds the WMLevels table. createDataBase() builds it once from the levels.txt asset, one row per
 * line: levelId|levelName|levelStage|levelPuzzleString|levelPuzzleAnswer|nextLevelId.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "WMLevels.db";
	private static final String LEVELS_ASSET = "levels.txt";

	private final Context mContext;
	private SQLiteDatabase mDataBase;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.mContext = context;
	}

	/**
	 * Creates and fills the database the first time. Once it exists it is left as it is, so rows
	 * added later stay.
	 */
	public void createDataBase() throws IOException {
		if (mContext.getDatabasePath(DB_NAME).exists()) {
			return;
		}
		BufferedReader levels = new BufferedReader(new InputStreamReader(mContext.getAssets().open(LEVELS_ASSET), "UTF-8"));
		SQLiteDatabase db = getWritableDatabase();
		db.beginTransaction();
		try {
			String line;
			while ((line = levels.readLine()) != null) {
				String[] field = line.split("\\|");
				ContentValues row = new ContentValues();
				row.put("levelId", Integer.parseInt(field[0]));
				row.put("levelName", field[1]);
				row.put("levelStage", Integer.parseInt(field[2]));
				row.put("levelPuzzleString", field[3]);
				row.put("levelPuzzleAnswer", field[4]);
				row.put("nextLevelId", Integer.parseInt(field[5]));
				db.insertOrThrow("WMLevels", null, row);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			levels.close();
			close();
		}
	}

	/**
	 * Opens the database that createDataBase() made; throws SQLException when there is none.
	 */
	public void openDataBase() throws SQLException {
		mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (mDataBase != null) {
			mDataBase.close();
		}
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE WMLevels (Id INTEGER PRIMARY KEY, levelId INTEGER, levelName TEXT, levelStage INTEGER, "
				+ "levelPuzzleString TEXT, levelPuzzleAnswer TEXT, nextLevelId INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
