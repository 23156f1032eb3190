/*
 * Part of the ActiveAndroid stand-in (see com.activeandroid.ActiveAndroid): the FROM, JOIN, WHERE
 * and ORDER BY of a query, run on the application database.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class From<T extends Model> {

    private final Class<T> type;
    private final StringBuilder joins = new StringBuilder();
    private final List<String> wheres = new ArrayList<>();
    private final List<String> args = new ArrayList<>();
    private String orderBy;

    From(Class<T> type) {
        this.type = type;
        ActiveAndroid.ensureTable(type);
    }

    public Join innerJoin(Class<? extends Model> table) {
        return new Join(this, table);
    }

    public From<T> where(String clause) {
        wheres.add(clause);
        return this;
    }

    public From<T> where(String clause, Object... values) {
        wheres.add(clause);
        for (Object value : values) {
            // Values bind as String.valueOf text, so true binds as "true"; ActiveAndroid binds
            // booleans as 1 or 0.
            args.add(String.valueOf(value));
        }
        return this;
    }

    /**
     * Only where, joins and orderBy exist; ActiveAndroid's From also offers limit, offset, groupBy
     * and having.
     */
    public From<T> orderBy(String order) {
        orderBy = order;
        return this;
    }

    /** SELECT * for one table; with a join only the first table's columns are selected. */
    public String toSql() {
        String table = TableInfo.tableName(type);
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(joins.length() > 0 ? table + ".*" : "*").append(" FROM ").append(table).append(joins);
        for (int i = 0; i < wheres.size(); i++) {
            sql.append(i == 0 ? " WHERE (" : " AND (").append(wheres.get(i)).append(")");
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        return sql.toString();
    }

    public List<T> execute() {
        return query(toSql());
    }

    public T executeSingle() {
        List<T> list = query(toSql() + " LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    void addJoin(String clause) {
        joins.append(clause);
    }

    private List<T> query(String sql) {
        List<T> list = new ArrayList<>();
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                list.add(Model.fromCursor(type, cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
