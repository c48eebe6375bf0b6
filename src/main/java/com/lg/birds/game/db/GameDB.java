package com.lg.birds.game.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lg.birds.game.common.BD;
import com.lg.birds.game.core.common.GameItem;

import java.util.ArrayList;

/**
 * The Class GameDB.
 */
public class GameDB {

	/** The Constant TAG. */
	public final String TAG = "GameDB";
	/** The context. */
	private Context context = null;

	public GameDB(Context context) {
		this.context = context;
	}

	/** The db s sql lite database. */
	private SQLiteDatabase dbSQLiteDatabase = null;

	/**
	 * Inits the db.
	 * 
	 * @param isKor
	 *            the is kor
	 */
	public void initDB(boolean isKor) {
		if (dbSQLiteDatabase == null) {

			// The connection opens only once. Later calls keep the existing handle, and isKor does
			// not affect which file is opened.
			dbSQLiteDatabase = DBUtil.getDBConnect(context, BD.DB_NAME_BIRDS);
		}
	}

	/**
	 * Close db.
	 */
	public void closeDB() {
		// The field still holds the closed handle. Queries then take their isOpen-false path, and
		// initDB will not reopen it.
		DBUtil.closeDB(dbSQLiteDatabase);
	}

	/**
	 * Gets the game list.
	 * 
	 * @return the game list
	 */
	public ArrayList<GameItem> getGameList() {
		String namelang;
		ArrayList<GameItem> gameList = new ArrayList<GameItem>();
		String sql = "";

		if (dbSQLiteDatabase.isOpen()) {
			// if korean then view korean birds name, else English name
			namelang = BD.IS_KOREAN ? "name_k" : "name_e";
			// The column order must match the cursor indexes 0 to 4 read below. Only the name
			// column changes with the language.
			sql = "SELECT species_id, " + namelang + ", img_name, sound, "
					+ "game_score " + " FROM tb_game";

			Cursor cursor = DBUtil.rawQuery(dbSQLiteDatabase, sql);

			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					GameItem gameItem = new GameItem();

					gameItem.species_id = cursor.getInt(0);
					gameItem.name = cursor.getString(1);
					// Drops everything from the first "[", e.g. "Mallard [Anas]" becomes
					// "Mallard". A null name here throws.
					gameItem.name = gameItem.name.split("\\[")[0].trim();

					gameItem.img_name = cursor.getString(2);
					gameItem.sound = cursor.getString(3);
					gameItem.game_score = cursor.getString(4);
					gameList.add(gameItem);
				}
			}

			DBUtil.closeCursor(cursor);
		}

		return gameList;
	}

	/**
	 * Gets the birds story.
	 * 
	 * @param species_id
	 *            the species_id
	 * @return the birds story
	 */
	public String getBirdsStory(int species_id) {
		String sql;
		String story = "";
		if (dbSQLiteDatabase.isOpen()) {
			// species_id is an int, so only digits are joined into the SQL.
			sql = "SELECT " + (BD.IS_KOREAN ? "story_k" : "story_e")
					+ " FROM tb_game WHERE species_id" + " = " + species_id;

			Cursor cursor = DBUtil.rawQuery(dbSQLiteDatabase, sql);

			// Only the first matching row is read. With no match the result stays "".
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToNext()) {
				story = cursor.getString(0);
			}

			DBUtil.closeCursor(cursor);
		}
		return story;
	}

	/**
	 * Update game score.
	 * 
	 * @param species_id
	 *            the species_id
	 * @param historyTime
	 *            the history time
	 * @return true, if successful
	 */
	public boolean updateGameScore(int species_id, String historyTime) {
		// Stays true when the database is closed and no update was tried.
		boolean result = true;
		String sql;

		if (dbSQLiteDatabase.isOpen()) {
			sql = "UPDATE tb_game SET " + "game_score = ?"
					+ " WHERE species_id = ?";
			try {
				dbSQLiteDatabase.execSQL(sql, new Object[] { historyTime,
						String.valueOf(species_id) });
				result = true;
			} catch (SQLException e) {
				result = false;
			}
		}

		return result;
	}
}
