package com.evrevex.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void mediaHost() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	@Test
	public void soundAndVibrationFollowTheSettings() {
		SettingsManager on = new SettingsManager(context);
		assertEquals(30, on.valueOfVibration);
		on.onLose();
		assertTrue(players.get(0).isPlaying());

		context.getSharedPreferences("settingsSharePref", Context.MODE_PRIVATE).edit()
				.putBoolean("vibrateSettings", false).putBoolean("soundSettings", false).commit();
		SettingsManager off = new SettingsManager(context);
		assertEquals(0, off.valueOfVibration);
		off.onWin();
		assertFalse(players.get(1).isPlaying());
	}
}
