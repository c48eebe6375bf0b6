/*
 * Stand-in for Google Analytics v2's EasyTracker, which no registry here serves.
 * It keeps only the calls the app makes; nothing is tracked or sent.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker sInstance;

	private EasyTracker() {
	}

	public static synchronized EasyTracker getInstance() {
		if (sInstance == null)
			sInstance = new EasyTracker();
		return sInstance;
	}

	public void setContext(Context context) {
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}
}
