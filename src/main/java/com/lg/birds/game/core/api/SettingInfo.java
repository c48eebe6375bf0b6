/*
 * Saves and reads an app version as a float and a data version as an int, both in one private
 * preferences file named by MYPREF; each getter returns 0 until its setter has run once.
 */
package com.lg.birds.game.core.api;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingInfo {
	private static final String MYPREF = "BirdsSettingInfo";

	public static void setVersion(Context aCon, float aPre) {
		SharedPreferences sp = aCon.getSharedPreferences(MYPREF,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putFloat("VERSION", aPre);
		// commit writes synchronously, so a getVersion call made right after this method returns
		// sees the new value.
		editor.commit();
	}

	public static float getVersion(Context aCon) {
		SharedPreferences sp = aCon.getSharedPreferences(MYPREF,
				Context.MODE_PRIVATE);
		float pre = sp.getFloat("VERSION", 0);
		return pre;
	}

	public static void setDataVersion(Context aCon, int aPre) {
		SharedPreferences sp = aCon.getSharedPreferences(MYPREF,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("DATA_VERSION", aPre);
		editor.commit();
	}

	public static int getDataVersion(Context aCon) {
		SharedPreferences sp = aCon.getSharedPreferences(MYPREF,
				Context.MODE_PRIVATE);
		int pre = sp.getInt("DATA_VERSION", 0);
		return pre;
	}
}
