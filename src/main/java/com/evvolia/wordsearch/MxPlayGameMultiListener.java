package com.evvolia.wordsearch;

import android.content.Intent;

public class MxPlayGameMultiListener {
	// Play Games' RESULT_RECONNECT_REQUIRED: the player signed out inside a Play Games screen.
	public static final int RESULT_RECONNECT_REQUIRED = 10001;
	private static final String KEY_RECORD = "record";

	AppActivity activity;
	SaveData saveData = new SaveData();
	boolean bSignedIn;

	public MxPlayGameMultiListener(AppActivity activity) {
		this.activity = activity;
	}

	public void onStart() {
		saveData.setData(activity.getPreferences(AppActivity.MODE_PRIVATE).getString(KEY_RECORD, null));
	}

	public void onStop() {
		activity.getPreferences(AppActivity.MODE_PRIVATE).edit().putString(KEY_RECORD, saveData.toJsonString()).apply();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if(responseCode == RESULT_RECONNECT_REQUIRED)
		{
			activity.getGameHelper().signOut();
			bSignedIn = false;
		}
	}

	public void onSignInFailed() {
		bSignedIn = false;
	}

	public void onSignInSucceeded() {
		bSignedIn = true;
	}

	// Messages from the native game: "signIn", "isSignedIn", "win", "draw", "lose" and "record".
	public String mxPlayGameMessage(final String message) {
		switch(message)
		{
		case "signIn":
			// The native game calls from its GL thread; sign-in runs on the UI thread.
			AppActivity.handler.post(new Runnable() {
				@Override
				public void run() {
					activity.getGameHelper().beginUserInitiatedSignIn();
				}
			});
			return String.valueOf(AppActivity.RESULT_SUCCESS);
		case "isSignedIn":
			return String.valueOf(bSignedIn ? AppActivity.RESULT_SUCCESS : AppActivity.RESULT_FAIL);
		case "win":
			saveData.m_win++;
			break;
		case "draw":
			saveData.m_draw++;
			break;
		case "lose":
			saveData.m_lose++;
			break;
		case "record":
			break;
		default:
			return String.valueOf(AppActivity.RESULT_FAIL);
		}
		return saveData.toJsonString();
	}
}
