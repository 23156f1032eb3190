/*
 * Part of the ActiveAndroid stand-in (see ActiveAndroid): a row of the table that the subclass's
 * @Table names, with one column per @Column field. Serializable, so that a row's id goes with it
 * through an intent or a bundle.
 */
package com.activeandroid;

import android.database.Cursor;

import com.activeandroid.query.Select;

import java.io.Serializable;

public abstract class Model implements Serializable {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    /** Inserts the row when it has no id yet, else updates it; returns the id. */
    public final Long save() {
        ActiveAndroid.ensureTable(getClass());
        try {
            String table = TableInfo.tableName(getClass());
            if (mId == null) {
                // insertOrThrow throws on a failed insert; ActiveAndroid's save uses insert, which
                // leaves -1 as the id.
                mId = ActiveAndroid.getDatabase().insertOrThrow(table, null, TableInfo.toValues(this));
            } else {
                ActiveAndroid.getDatabase().update(table, TableInfo.toValues(this),
                        TableInfo.ID + "=?", new String[]{mId.toString()});
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return mId;
    }

    public final void delete() {
        ActiveAndroid.ensureTable(getClass());
        ActiveAndroid.getDatabase().delete(TableInfo.tableName(getClass()), TableInfo.ID + "=?",
                new String[]{String.valueOf(mId)});
    }

    /** The row with that id, or null when there is none. */
    public static <T extends Model> T load(Class<T> type, long id) {
        // Always a fresh object; ActiveAndroid returns its cached instance for a known id.
        return new Select().from(type).where(TableInfo.ID + "=?", id).executeSingle();
    }

    /** Builds a model from the current row of the cursor. */
    public static <T extends Model> T fromCursor(Class<T> type, Cursor cursor) {
        try {
            T model = type.newInstance();
            ((Model) model).mId = cursor.getLong(cursor.getColumnIndexOrThrow(TableInfo.ID));
            TableInfo.load(model, cursor);
            return model;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Model) || mId == null) {
            return false;
        }
        Model other = (Model) obj;
        return mId.equals(other.mId)
                && TableInfo.tableName(getClass()).equals(TableInfo.tableName(other.getClass()));
    }

    @Override
    public int hashCode() {
        return 31 * TableInfo.tableName(getClass()).hashCode() + (mId == null ? 0 : mId.hashCode());
    }
}
