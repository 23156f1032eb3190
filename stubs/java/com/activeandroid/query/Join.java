/*
 * Part of the ActiveAndroid stand-in (see com.activeandroid.ActiveAndroid): an INNER JOIN clause.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

public final class Join {

    private final From<?> from;
    private final Class<? extends Model> table;
    private String alias;

    Join(From<?> from, Class<? extends Model> table) {
        this.from = from;
        this.table = table;
        ActiveAndroid.ensureTable(table);
    }

    public Join as(String alias) {
        this.alias = alias;
        return this;
    }

    /**
     * Only on is offered; ActiveAndroid's Join also has using.
     */
    public From<?> on(String condition) {
        from.addJoin(" INNER JOIN " + TableInfo.tableName(table) + (alias != null ? " AS " + alias : "")
                + " ON " + condition);
        return from;
    }
}
