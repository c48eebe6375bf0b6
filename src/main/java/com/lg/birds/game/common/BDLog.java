/*
 * Thin wrappers over android.util.Log that write only while BD.LOG_WRITE_FLAG is true. The
 * overloads without a tag use "gamelog".
 */
package com.lg.birds.game.common;

import android.util.Log;

public class BDLog {

	public static void v(String tag, Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			// Concatenating with "" turns any object, null included, into text, so Log always gets
			// a string.
			Log.v(tag, "" + obj);
		}
	}

	public static void i(String tag, Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.i(tag, "" + obj);
		}
	}

	public static void d(Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.d("gamelog", "" + obj);
		}
	}

	public static void d(String tag, Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.d(tag, "" + obj);
		}
	}

	public static void w(String tag, Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.w(tag, "" + obj);
		}
	}

	public static void e(String tag, Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.e(tag, "" + obj);
		}
	}

	public static void e(Object obj) {
		if (BD.LOG_WRITE_FLAG) {
			Log.e("gamelog", "" + obj);
		}
	}


}
