package com.base.framwork.db.sql;

/**
 * <p>One SQL statement and the values bound to its "?" marks.
 * </p>
 */
public class SqlStatement {
	final String sql;
	final Object[] args;

	public SqlStatement(String sql, Object[] args) {
		this.sql = sql;
		this.args = args == null ? new Object[0] : args;
	}

	public String getSql() {
		return sql;
	}

	/** The bound values as text, as rawQuery takes them. */
	public String[] getStringArgs() {
		String[] result = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			result[i] = args[i] == null ? null : args[i].toString();
		}
		return result;
	}

	public Object[] getArgs() {
		return args;
	}
}
