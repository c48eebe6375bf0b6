/*
 * Static settings that other code reads at runtime. They are not final, so any code can change
 * them.
 */
package com.lg.birds.game.common;

/**
 * Global defines
 */
public class BD
{
	//
	// DEBUG setting
	//
	public static boolean		CRITTERCISM_ON				= false;
	/**
	 * Passed to Crittercism.init only when CRITTERCISM_ON is true; the application's onCreate
	 * checks that flag.
	 */
	public static String		CRITTERCISM_ID				= "";
	public static String		FACEBOOK_APP_ID				= "";
	public static boolean		IS_KOREAN					= true;

	public static boolean		LOG_WRITE_FLAG				= false;
	
	public static int			DATA_VERSION				= 1;
	/**
	 * The file name of the game database.
	 */
	public static String		DB_NAME_BIRDS				= "birds_game.db";

	public static String		LITE_LG_UPLUS_URL			= "";
	public static String		LITE_LG_SMARTWORLD_URL		= "";
	public static String		LITE_GOOGLEPLAY_URL			= "";
	public static String		PRO_LG_UPLUS_URL			= "";
	public static String		PRO_LG_SMARTWORLD_URL		= "";
	public static String		PRO_GOOGLEPLAY_URL			= "";
}
