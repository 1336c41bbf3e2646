/*
 * Lets the player switch vibration and sound on or off and change the Scoreloop login. Each
 * checkbox writes its state straight to settingsSharePref when toggled. Every onResume loads the
 * current user into the name field, and Save submits the edited login. Both requests show a
 * progress dialog that their callbacks dismiss. A failed load, or any save, then shows an alert
 * whose text is staged in a field and copied in by onPrepareDialog. Back replaces this screen with
 * a new MainMenu.
 */
package com.evrevex.regGame.wwm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerException;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

public class Settings extends Activity{
	
	private CheckBox vibrateCheck= null, soundCheck= null;
	/**
	 * Ids for the managed dialogs. showDialog builds each one once through onCreateDialog and
	 * reuses it after that.
	 */
	private static final int DIALOG_PROGRESS = 0;
	private static final int DIALOG_SUCCESS = 1;
	private static final int DIALOG_ERROR = 2;
	/**
	 * Staged text: it is set before showDialog so that onPrepareDialog can copy it into the reused
	 * alert.
	 */
	String dialogErrorMsg = "", dialogSuccessMsg = "";
	private EditText usernameText;
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back finishes this screen and starts a fresh MainMenu, because the menu finished itself
		// when it opened Settings. Every key, Back included, still reaches super afterwards.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK: {
				finish();
				Intent myIntent = new Intent(this, MainMenu.class);
				startActivity(myIntent);
			}
		}	
		return super.onKeyDown(keyCode, event);
	}	
	
	@Override 
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so the name field is refilled through loadUser each time the
		// screen returns, replacing any unsaved edit.
		RequestControllerObserver observer = new RequestControllerObserver() {
			
			public void requestControllerDidReceiveResponse(RequestController requestController) {
				UserController userController = (UserController) requestController;
				dismissDialog(DIALOG_PROGRESS);				
				final User user = userController.getUser();				
				usernameText.setText(user.getLogin());
			}

			public void requestControllerDidFail(RequestController aRequestController, Exception anException) {
				dismissDialog(DIALOG_PROGRESS);
				dialogErrorMsg = "Profile Loading Error";
						
				showDialog(DIALOG_ERROR);
			}
		};
		UserController userController = new UserController(observer);
		// The progress dialog must be showing before the request starts. Both callbacks dismiss
		// it, and dismissing a managed dialog that was never shown throws.
		showDialog(DIALOG_PROGRESS);
		userController.loadUser();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		usernameText = (EditText) findViewById(R.id.text_username);
		Button saveButton = (Button) findViewById(R.id.button_save_profile);
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The new login is set on the session user before submitting. On failure the user
				// gets its previous login back, and the field is refilled from it.
				final User user = Session.getCurrentSession().getUser();
				final String previousLogin = user.getLogin();
				user.setLogin(usernameText.getText().toString());
		
				RequestControllerObserver observer = new RequestControllerObserver() {
					
					public void requestControllerDidReceiveResponse(RequestController aRequestController) {
						dismissDialog(DIALOG_PROGRESS);
						// On success the progress dialog closes and the success alert shows this
						// staged text.
						dialogSuccessMsg = "Success in retrieving profile";
						
						showDialog(DIALOG_SUCCESS);
					}

					public void requestControllerDidFail(RequestController controller, Exception exception) {
						dismissDialog(DIALOG_PROGRESS);
						
						// Scoreloop failures are checked for detail flags; any other exception
						// shows its localized message.
						if (exception instanceof RequestControllerException) {
							RequestControllerException ctrlException = (RequestControllerException)exception;
							
							// Detail 16 is checked first and wins outright. Otherwise 4, then 2,
							// then 1 are tried in that order, and only the first match adds text.
							if (ctrlException.hasDetail(16)) {
								dialogErrorMsg = "Email Error";
								
								showDialog(DIALOG_ERROR);
							}
							else {
								// Cleared so that text from an earlier failure does not carry
								// over. If none of the checked details is present, the error alert
								// shows an empty message.
								dialogErrorMsg = "";
								if (ctrlException.hasDetail(4)) 
								{
									dialogErrorMsg += "Username Already Taken)";
								}
								else if (ctrlException.hasDetail(2)) 
								{
									dialogErrorMsg += "Username Too Short)";
								}
								else if (ctrlException.hasDetail(1)) 
								{
									dialogErrorMsg += "Username Invalid";
								}
								
								showDialog(DIALOG_ERROR);
							}
						}
						else {
							dialogErrorMsg = exception.getLocalizedMessage();
							
							showDialog(DIALOG_ERROR);
						}
						UserController userController = (UserController) controller;
						final User user = userController.getUser();
						user.setLogin(previousLogin);
						usernameText.setText(user.getLogin());
					}
				};
				
				UserController userController = new UserController(observer);
				// Submits the session user whose login was just changed above.
				userController.setUser(user);
				
				showDialog(DIALOG_PROGRESS);
				
				userController.submitUser();
			}
		});
		
		vibrateCheck = (CheckBox) this.findViewById(R.id.vibrateSettings);		
		soundCheck = (CheckBox) this.findViewById(R.id.soundSettings);
		
		// Both options default to on when never saved. The listeners are attached after
		// setChecked, so loading the stored values does not write them back.
		SharedPreferences customSharedPreference = getSharedPreferences("settingsSharePref", Activity.MODE_PRIVATE);
		vibrateCheck.setChecked(customSharedPreference.getBoolean("vibrateSettings", true));
		soundCheck.setChecked(customSharedPreference.getBoolean("soundSettings", true));
		
		vibrateCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				SharedPreferences customSharedPreference = getSharedPreferences("settingsSharePref", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = customSharedPreference.edit();
				editor.putBoolean("vibrateSettings", isChecked);
				editor.commit();				
			}});
		
		soundCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				SharedPreferences customSharedPreference = getSharedPreferences("settingsSharePref", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = customSharedPreference.edit();
				editor.putBoolean("soundSettings", isChecked);
				editor.commit();
			}});
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		
		switch (id) {
		case DIALOG_PROGRESS:
			// ProgressDialog.show both creates and shows the dialog, here with an empty title.
			dialog = ProgressDialog.show(this, "", "Loading");
			break;
		case DIALOG_SUCCESS:
			dialog = new AlertDialog.Builder(this)
			.setTitle("Alert")
			.setPositiveButton("Ok", null)
			.setMessage("")
			.create();
			
			break;
		case DIALOG_ERROR:
			dialog = new AlertDialog.Builder(this)
			.setPositiveButton("Ok", null)
			.setMessage("")
			.create();
			
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DIALOG_SUCCESS:
			AlertDialog successDialog = (AlertDialog) dialog;
			successDialog.setMessage(dialogSuccessMsg);
			
			break;
		case DIALOG_ERROR:
			AlertDialog errorDialog = (AlertDialog) dialog;
			errorDialog.setMessage(dialogErrorMsg);
			
			break;
		}
	}
}
