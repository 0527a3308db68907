// Stand-in for Google+'s +1 button: it keeps its url.
package com.google.android.gms.plus;

import android.content.Context;

public class PlusOneButton {
	public String url;

	public PlusOneButton(Context context) {}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
	}
}
