/*
 * Tests the level database through PADatabaseAdapter under Robolectric. Most tests chain
 * createDatabase() and open() first; one opens without creating and expects an SQLException. The
 * adapter is closed after each test.
 */
package com.evrevex.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.SQLException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PADatabaseAdapterTest {

	private final PADatabaseAdapter db = new PADatabaseAdapter(RuntimeEnvironment.getApplication());

	@After
	public void close() {
		db.close();
	}

	@Test
	public void everyLevelAndStageHasFiveCluesWithTheirWords() {
		db.createDatabase().open();
		for (int level = 1; level <= 15; level++) {
			for (int stage = 1; stage <= 2; stage++) {
				// Fresh arrays of nulls go in before each query. If getLevelPuzzleString left a
				// slot unfilled, length() would throw instead of passing on clues left from the
				// previous stage.
				db.levelPuzzleString = new String[5];
				db.levelPuzzleAnswer = new String[5];
				db.getLevelPuzzleString(level, stage);
				assertEquals("a level ends on its second stage", stage == 2 ? 1 : 0, db.nextLevel);
				for (int i = 0; i < 5; i++) {
					assertTrue(db.levelPuzzleString[i].length() > 0);
					// Passing the answer as the assertion message names the word that failed the
					// three-to-nine capital letters rule.
					assertTrue(db.levelPuzzleAnswer[i], db.levelPuzzleAnswer[i].matches("[A-Z]{3,9}"));
				}
			}
		}
	}

	@Test
	public void addPuzzleTakesOnlyANewIdAndNextIdFollowsTheHighest() {
		db.createDatabase().open();
		// The third argument is the row id. Id 1 is already taken, so the add is refused. The next
		// id, 151, is one past 15 levels × 2 stages × 5 clues = 150 rows.
		assertFalse(db.addPuzzle(1, "Animals", 1, 1, 0));
		assertEquals(151, db.getNextId());
		// Id 200 is free, and the next id then follows the highest, 201, not the gap at 151.
		assertTrue(db.addPuzzle(16, "Extra", 200, 1, 1));
		assertEquals(201, db.getNextId());
	}

	@Test(expected = SQLException.class)
	public void openWithoutCreateFails() {
		// Nothing has been created here, so open() must throw SQLException rather than make an
		// empty database.
		db.open();
	}
}
