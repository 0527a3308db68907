// Stand-in for the more-games server's client: it loads nothing.
package com.evvolia.util;

import android.app.Activity;

public class MoreManager {
	public void init(Activity activity, String packageName, String imageType, int mode, String country) {}
}
