// Stand-in for an ad banner: it shows nothing and keeps its state.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView {
	public boolean paused;
	public boolean destroyed;

	public AdView(Context context) {}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}
