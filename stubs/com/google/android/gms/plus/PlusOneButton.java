// Stand-in for Google+'s +1 button: it keeps what it was given.
package com.google.android.gms.plus;

import android.content.Context;

public class PlusOneButton {
	public String url;
	public int activityRequestCode;

	public PlusOneButton(Context context) {}

	public void initialize(String url, int activityRequestCode) {
		this.url = url;
		this.activityRequestCode = activityRequestCode;
	}
}
