package com.lg.birds.game.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDSDcardUtil;

import java.util.Locale;

/**
 * The Class Game.
 */
public class Game {

	/** The NAME_COUNTRY. */
	public static int NAME_COUNTRY = 0;

	/** The NAME_ENGLISH. */
	public static int NAME_ENGLISH = 1;

	/** The NAME_SCIENCE. */
	public static int NAME_SCIENCE = 2;

	/**
	 * 조류 이름표시에서 영문이름중 과학명을 제외한다
	 * 
	 * @param strEngTemp
	 * @return String
	 */
	public static String removeBracket(String strEngTemp) {
		// Keeps only the text before the first "[" and trims it, e.g. "Mallard [Anas
		// platyrhynchos]" gives "Mallard". Without a "[" the input comes back untrimmed; a null
		// input throws.
		String temp = "";
		if (strEngTemp.contains("[")) {
			temp = strEngTemp.substring(0, strEngTemp.indexOf("["));
			return temp.trim();
		}
		return strEngTemp;
	}

	/**
	 * Gets the birds path.
	 * 
	 * @param context
	 * @return the birds path
	 */
	public static String getBirdsPath(Context context) {
		return BDSDcardUtil.getSDCardPath(context) + "birds_game/";

	}

	/**
	 * Gets the SD card photo path.
	 * 
	 * @param context
	 * @param fileName
	 * @return the SD card photo path
	 */
	public static String getSDCardPhotoPath(Context context, String fileName) {
		return getBirdsPath(context) + ".photo/" + fileName;
	}

	/**
	 * Gets the SD card sound path.
	 * 
	 * @param context
	 * @param fileName
	 * @return the SD card sound path
	 */
	public static String getSDCardSoundPath(Context context, String fileName) {
		return getBirdsPath(context) + ".sound/" + fileName;
	}

	/**
	 * 다국어의 스트링 데이터를 읽는다
	 * 
	 * @param context
	 * @param id
	 * @return String
	 */
	public static String getString(Context context, int id) {

		Resources resources = context.getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		Configuration conf = resources.getConfiguration();
		// This changes the locale of the app's shared Resources, so later lookups through them use
		// the chosen language too, not only this call.
		if (!BD.IS_KOREAN) { // English unless the Korean build is active
			conf.locale = Locale.ENGLISH;
		} else {
			conf.locale = Locale.KOREAN;
		}

		// apply the chosen locale to the shared resources
		resources.updateConfiguration(conf, dm);

		// The lookup must come after updateConfiguration, or it resolves against the previous
		// locale.
		return resources.getString(id);
	}

	/**
	 * This function finds a reource from name
	 * 
	 * */
	public static int getResourceByString(Context context, String type,
			String name) {
		// getIdentifier returns 0 when no resource of that name and type exists, so callers must
		// check for 0.
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}
}
