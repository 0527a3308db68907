// Stand-in for Play Games' sign-in: nobody is signed in until the player asks.
package com.google.example.games.basegameutils;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	private GameHelperListener listener;
	private boolean signedIn;

	public void setMaxAutoSignInAttempts(int maxAutoSignInAttempts) {}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void onStart() {
		if(signedIn)
			listener.onSignInSucceeded();
		else
			listener.onSignInFailed();
	}

	/**
	 * Here sign-in succeeds at once; the library connects asynchronously and may fail.
	 */
	public void beginUserInitiatedSignIn() {
		signedIn = true;
		listener.onSignInSucceeded();
	}

	public void signOut() {
		signedIn = false;
	}
}
