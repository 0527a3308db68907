/*
 * Keeps one activity in a static field and builds the banner, mid banner, interstitial and +1
 * button from it, alongside a mute flag. Every create method needs activity set first, since each
 * view is built against it. The +1 button points at the app's store page and is pointed there
 * again whenever a result arrives with its request code.
 */
package com.evvolia.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;

import java.util.Locale;

public class JniMethods {
	public static final int PLUS_ONE_REQUEST_CODE = 1;

	public static Activity activity;
	public static PlusOneButton plusoneBtn;
	public static boolean bAdViewCreated;
	public static AdView adView;
	public static AdView midadView;
	public static InterstitialAd fullAd;
	public static boolean bMute;

	public static String getCountry() {
		return Locale.getDefault().getCountry();
	}

	public static void createAd() {
		adView = new AdView(activity);
		// Only createAd sets this flag, so it marks that the banner has been built.
		bAdViewCreated = true;
	}

	public static void createMidAd() {
		midadView = new AdView(activity);
	}

	public static void createFullAD() {
		fullAd = new InterstitialAd(activity);
	}

	public static void init_plusBtn() {
		plusoneBtn = new PlusOneButton(activity);
		refresh_plusBtn();
	}

	public static void refresh_plusBtn() {
		if(plusoneBtn != null)
			plusoneBtn.initialize("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), PLUS_ONE_REQUEST_CODE);
	}

	public static void onActivityResult(int requestCode, int responseCode, Intent intent) {
		if(requestCode == PLUS_ONE_REQUEST_CODE)
			refresh_plusBtn();
	}
}
