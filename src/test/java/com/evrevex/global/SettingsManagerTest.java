/*
 * SettingsManager takes sound and vibration from settingsSharePref. With the defaults, vibration
 * is 30 and a loss creates a playing sound. With both turned off, vibration is 0 and a win creates
 * no player.
 */
package com.evrevex.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evrevex.regGame.wwm.GameTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsManagerTest extends GameTest {

	@Test
	public void soundAndVibrationFollowTheSettings() {
		Context context = RuntimeEnvironment.getApplication();
		SettingsManager on = new SettingsManager(context);
		assertEquals(30, on.valueOfVibration);
		on.onLose();
		assertTrue(players.get(0).isPlaying());

		prefs("settingsSharePref").edit().putBoolean("vibrateSettings", false).putBoolean("soundSettings", false).commit();
		SettingsManager off = new SettingsManager(context);
		assertEquals(0, off.valueOfVibration);
		off.onWin();
		// The one player is the lose sound from the first instance.
		assertEquals("no player without sound", 1, players.size());
	}
}
