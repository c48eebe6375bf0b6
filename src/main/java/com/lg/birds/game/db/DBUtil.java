package com.lg.birds.game.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * The Class DBUtil.
 */
public class DBUtil {
	/**
	 * Gets the dB connect.
	 * 
	 * @param context
	 *            the context
	 * @param aDB
	 *            the a db
	 * @return the dB connect
	 */
	public static SQLiteDatabase getDBConnect(Context context, String aDB) {
		SQLiteDatabase dbSQLiteDatabase = context.openOrCreateDatabase(aDB,
				Context.MODE_PRIVATE, null);

		// With synchronous OFF, writes do not wait for the disk. This is faster, but a crash or
		// power loss can lose recent changes.
		dbSQLiteDatabase.execSQL("PRAGMA synchronous=OFF;");
		dbSQLiteDatabase.execSQL("PRAGMA count_changes=OFF;");

		return dbSQLiteDatabase;
	}

	/**
	 * Raw query.
	 * 
	 * @param aDB
	 *            the a db
	 * @param aQuery
	 *            the a query
	 * @return the cursor
	 */
	public static Cursor rawQuery(SQLiteDatabase aDB, String aQuery) {
		// The lock is on the query String object, so only calls passing that same instance exclude
		// each other.
		synchronized (aQuery) {
			Cursor mCursor = null;

			try {
				mCursor = aDB.rawQuery(aQuery, null);
			} catch (SQLException e) {
				e.printStackTrace();
				mCursor = null;
			} catch (Exception e) {
			}
			// This is null when the query failed, whatever the exception, so callers must check
			// for null.
			return mCursor;
		}
	}

	/**
	 * db cursor 종료시킨다.
	 * 
	 * @param aCur
	 * @return void
	 */
	public static void closeCursor(Cursor aCur) {
		if (aCur != null) {
			aCur.close();
		}
	}

	/**
	 * DB 종료시킨다.
	 * 
	 * @param aDB
	 *            the a db
	 */
	public static void closeDB(SQLiteDatabase aDB) {
		if (aDB != null) {
			aDB.close();
		}
	}
}
