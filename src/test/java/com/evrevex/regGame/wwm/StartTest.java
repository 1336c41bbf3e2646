/*
 * Launches twice and checks that the level database is built on the first start only. A row added
 * in between survives, so the next id goes from 151 to 152.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evrevex.global.PADatabaseAdapter;

import org.junit.Test;

/** The app's start: `mvn -B test -Dtest=StartTest` runs the launcher under Robolectric. */
public class StartTest extends GameTest {

	@Test
	public void launcherCreatesTheLevelsOnceAndOpensTheMenu() {
		MainMenu menu = next(launch());

		PADatabaseAdapter db = new PADatabaseAdapter(menu).open();
		assertEquals(151, db.getNextId());
		assertTrue(db.addPuzzle(16, "Extra", 151, 1, 1));
		db.close();

		launch();
		assertEquals("the second start keeps the rows as they are", 152, db.open().getNextId());
		db.close();
	}
}
