/*
 * An Android Application subclass that, when the process starts, turns on crash reporting if BD
 * allows it and creates the GameManager. getGameManager builds the manager on first use and then
 * keeps returning the same instance, which destroy closes.
 */
package com.lg.birds.game.application;

import android.app.Application;

import com.crittercism.app.Crittercism;
import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.core.GameManager;

public class GameApplication extends Application
{
	public final String TAG = "BirdsApplication";

	private GameManager mGameManager = null;

	@Override
	public void onCreate()
	{
		super.onCreate();
		BDLog.d(TAG, "onCreate");

		if (BD.CRITTERCISM_ON)
			Crittercism.init(getApplicationContext(), BD.CRITTERCISM_ID);

		// Called here so the manager already exists before any component asks for it.
		getGameManager();
	}

	public void destroy()
	{
		if (mGameManager != null)
			mGameManager.close();
	}

	public GameManager getGameManager()
	{
		BDLog.i(TAG, "getGameManager: " + mGameManager);
		if (mGameManager == null)
			mGameManager = new GameManager(getApplicationContext());
		return mGameManager;
	}
}
