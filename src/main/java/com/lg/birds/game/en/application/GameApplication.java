/*
 * Application subclass whose onCreate marks the build as non-Korean through BD.IS_KOREAN and fills
 * two ID fields in BD.
 */
package com.lg.birds.game.en.application;

import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDLog;

public class GameApplication extends com.lg.birds.game.application.GameApplication {
	
	@Override
	public void onCreate() {
		BDLog.i("BirdsApplication", "GameApplication onCreate game en");
		
		BD.IS_KOREAN 			= false;
		BD.CRITTERCISM_ID 		= "YOUR_CRITTERCISM_APP_ID";
		BD.FACEBOOK_APP_ID		= "YOUR_FACEBOOK_APP_ID";
	}
}
