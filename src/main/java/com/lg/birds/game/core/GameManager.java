package com.lg.birds.game.core;

import android.content.Context;

import com.lg.birds.game.common.BD;
import com.lg.birds.game.common.BDFileUtil;
import com.lg.birds.game.common.BDLog;
import com.lg.birds.game.core.common.GameItem;
import com.lg.birds.game.db.GameDB;

import java.util.ArrayList;

/**
 * The Class GameManager.
 */
public class GameManager {

	/** The Constant TAG. */
	public static final String TAG = "GameManager";

	/** The context. */
	Context context = null;

	/** The game list. */
	private ArrayList<GameItem> gameList = null;

	/** The game item. */
	private GameItem gameItem = null;

	/** The game index. */
	public int gameIndex ;
	/** The m game db. */
	public GameDB mGameDB = null;

	/**
	 * Instantiates a new game manager.
	 * 
	 * @param context
	 *            the context
	 */
	public GameManager(Context context) {
		this.context = context;
	}

	/**
	 * Inits the manager.
	 */
	public void initManager() {
		// Closes any earlier connection first, so calling this again does not leave a second
		// handle open.
		if (mGameDB != null) {
			mGameDB.closeDB();
			mGameDB = null;
		}

		mGameDB = new GameDB(context);
		mGameDB.initDB(isKorea());
		// Must run after initDB, because it reads the list through mGameDB.
		initGame();
	}

	/**
	 * Inits the game.
	 */
	public void initGame() {
		gameList = mGameDB.getGameList();
		gameIndex = 0;
	}

	/**
	 * Close.
	 */
	public void close() {
		if (mGameDB != null) {
			mGameDB.closeDB();
			mGameDB = null;
		}
	}

	/**
	 * Checks if is korea.
	 * 
	 * @return true, if is korea
	 */
	public boolean isKorea() {
		return BD.IS_KOREAN;
	}

	/**
	 * Gets the game count.
	 * 
	 * @return the game count
	 */
	public int getGameCount() {
		// gameList is null until initManager or initGame has run, so this throws before then.
		return gameList.size();
	}

	/**
	 * Gets the game item.
	 * 
	 * @param i
	 *            the i
	 * @return the game item
	 */
	public GameItem getGameItem(int i) {
		// An out-of-range index gives null instead of an exception.
		return (i < 0 || i >= gameList.size()) ? null : gameList.get(i);
	}

	/**
	 * Gets the game item.
	 * 
	 * @return the game item
	 */
	public GameItem getGameItem() {
		return gameItem;
	}

	/**
	 * Select game.
	 * 
	 * @param index
	 *            the index
	 */
	public void selectGame(int index) {
		// The index must be in 0..getGameCount()-1. gameIndex is set before the lookup, so a bad
		// index changes it and then throws.
		gameIndex = index;
		gameItem = gameList.get(index);
	}

	/**
	 * Gets the story.
	 * 
	 * @return the story
	 */
	public String getStory() {
		if (gameList == null) {
			return "";
		} else {
			// Uses gameIndex, which is 0 after initGame until selectGame runs. An empty list
			// throws here.
			GameItem gameItem = gameList.get(gameIndex);
			String storyText = mGameDB.getBirdsStory(gameItem.species_id);
			return storyText;
		}
	}

	/**
	 * Update game time.
	 * 
	 * @param gameTime
	 *            the game time
	 */
	public void updateGameTime(String gameTime) {
		int species_id = gameList.get(gameIndex).species_id;
		// Updates the cached item and the table together, so the shown score matches the database
		// without a reload.
		gameList.get(gameIndex).game_score = gameTime;
		mGameDB.updateGameScore(species_id, gameTime);
	}

	/**
	 * Copy files from apk to data directory
	 * 
	 * @param context
	 *            to work the file functions
	 * */
	public static boolean copyAssets(Context context) {
		boolean isDBDataCopied = false;
		boolean isPhotoDataCopied = false;
		boolean isSoundDataCopied = false;

		// Copy the file from assets
		isDBDataCopied = BDFileUtil.copyFromAsset(context,
				"databases/birds_game.db");
		BDLog.i(TAG, "copy db result: " + isDBDataCopied);

		// Copy the file from assets
		isPhotoDataCopied = BDFileUtil.copyFromAsset(context,
				"images/photo.zip");
		BDLog.i(TAG, "copy data result: " + isPhotoDataCopied);

		// Copy the file from assets
		isSoundDataCopied = BDFileUtil.copyFromAsset(context,
				"sounds/sound.zip");
		BDLog.i(TAG, "copy data result: " + isSoundDataCopied);

		// All three copies are attempted even if an earlier one fails. The result is true only
		// when every copy succeeded.
		return isDBDataCopied && isPhotoDataCopied && isSoundDataCopied;
	}

	/**
	 * 사진 경로
	 * 
	 * @param filename
	 *            : 사진 파일 이름
	 * @return 사진의 절대 경로
	 */
	public String getPhotoPath(String filename) {
		// These paths sit under the app's data folder, where copyAssets unzips the data, and do
		// not use getBirdsPath.
		return BDFileUtil.getPackagePath(context) + "/images/photo/"
				+ filename;
	}

	/**
	 * 사운드 경로
	 * 
	 * @param filename
	 *            : 사운드 파일 이름
	 * @return 사운드의 절대 경로
	 */
	public String getSoundPath(String filename) {
		return BDFileUtil.getPackagePath(context) + "/sounds/sound/"
				+ filename;
	}
}
