package com.base.framwork.db.sql.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.framwork.db.sql.SqlStatement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Runs statements on one SQLite database.
 * </p>
 */
public class SqlDatabase {
	private final SQLiteOpenHelper helper;

	public SqlDatabase(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	/** The first column of the first row, as a number; 0 when there is no row. */
	public int queryCount(SqlStatement statement) {
		Cursor cursor = helper.getReadableDatabase().rawQuery(statement.getSql(), statement.getStringArgs());
		try {
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** Every row as a map of column name to text. */
	public List<Map<String, String>> queryList(SqlStatement statement) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		Cursor cursor = helper.getReadableDatabase().rawQuery(statement.getSql(), statement.getStringArgs());
		try {
			while (cursor.moveToNext()) {
				Map<String, String> row = new HashMap<String, String>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.put(cursor.getColumnName(i), cursor.getString(i));
				}
				rows.add(row);
			}
		} finally {
			cursor.close();
		}
		return rows;
	}

	public void execute(SqlStatement statement) {
		helper.getWritableDatabase().execSQL(statement.getSql(), statement.getArgs());
	}

	/** Runs the statements in one transaction. */
	public void executeBatch(SqlStatement[] statements) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			for (SqlStatement statement : statements) {
				db.execSQL(statement.getSql(), statement.getArgs());
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}
}
