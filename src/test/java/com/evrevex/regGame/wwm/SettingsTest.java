/*
 * Opens Settings from the menu. The tests check that each checkbox is saved to settingsSharePref
 * at its click, that Back opens the menu, and which user names are saved or refused.
 */
package com.evrevex.regGame.wwm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.Test;

public class SettingsTest extends GameTest {

	@Test
	public void checkboxesAreSavedAtOnceAndBackOpensTheMenu() {
		Settings settings = fromMenu(R.id.mainMenuSettings);
		// One click on each box must store false under a key named like the box.
		settings.findViewById(R.id.vibrateSettings).performClick();
		settings.findViewById(R.id.soundSettings).performClick();
		assertFalse(prefs("settingsSharePref").getBoolean("vibrateSettings", true));
		assertFalse(prefs("settingsSharePref").getBoolean("soundSettings", true));

		pressBack(settings);
		assertStarted(MainMenu.class, settings);
	}

	@Test
	public void aValidNameIsSavedAndATooShortOneRefused() {
		Settings settings = fromMenu(R.id.mainMenuSettings);
		EditText name = (EditText) settings.findViewById(R.id.text_username);
		name.setText("Ann42");
		settings.findViewById(R.id.button_save_profile).performClick();
		// frame() runs the main looper so the posted profile result reaches the dialog before it
		// is read.
		frame();
		assertEquals("Success in retrieving profile", message());

		name.setText("");
		settings.findViewById(R.id.button_save_profile).performClick();
		frame();
		// The empty name is refused, and the field gets back the last accepted name.
		assertEquals("Username Too Short)", message());
		assertEquals("Ann42", name.getText().toString());
	}
}
