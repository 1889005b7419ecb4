package com.base.framwork.db.sql.factory;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.framwork.db.sql.core.SqlDatabase;
import com.base.platform.android.application.BaseApplication;

/**
 * <p>Opens the app's SQLite databases.
 * </p>
 */
public class DatabaseFactory {
	private static final DatabaseFactory instance = new DatabaseFactory();

	public static DatabaseFactory getInstance() {
		return instance;
	}

	/** The database in the file name: create runs when the file is new, upgrade when version grows. */
	public SqlDatabase open(final String[] create, final String[] upgrade, String name, int version) {
		return new SqlDatabase(new SQLiteOpenHelper(BaseApplication.getInstance(), name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String sql : create) {
					db.execSQL(sql);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				for (String sql : upgrade) {
					db.execSQL(sql);
				}
			}
		});
	}
}
