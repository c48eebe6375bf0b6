/*
 * Stand-in for Crittercism's crash reporting library, which no registry here serves.
 * It keeps only the call the app makes; nothing is reported anywhere.
 */
package com.crittercism.app;

import android.content.Context;

public class Crittercism {

	private Crittercism() {
	}

	/**
	 * The real library starts crash reporting for the given app id. The stand-in does nothing.
	 */
	public static void init(Context context, String appId) {
	}
}
