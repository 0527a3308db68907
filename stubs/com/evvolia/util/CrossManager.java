// Stand-in for the cross-promotion server's client: it loads nothing.
package com.evvolia.util;

import android.app.Activity;

import java.util.Locale;

public class CrossManager {
	public void init(Activity activity, String packageName, String imageType, String size, int mode) {}

	public static String cross_getCountry() {
		return Locale.getDefault().getCountry();
	}
}
