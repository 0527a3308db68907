// Stand-in for Play Games' BaseGameActivity over the engine's activity.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public abstract class BaseGameActivity extends Activity implements GameHelper.GameHelperListener {
	private GameHelper gameHelper;

	/**
	 * Ignored here; the library keeps it as the clients its helper connects.
	 */
	protected void setRequestedClients(int requestedClients) {}

	public GameHelper getGameHelper() {
		if(gameHelper == null)
			gameHelper = new GameHelper();
		return gameHelper;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new Cocos2dxGLSurfaceView(this));
		getGameHelper().setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		getGameHelper().onStart();
	}
}
