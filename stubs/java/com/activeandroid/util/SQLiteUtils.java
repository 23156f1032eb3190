/*
 * Part of the ActiveAndroid stand-in (see com.activeandroid.ActiveAndroid): raw queries.
 */
package com.activeandroid.util;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;

public final class SQLiteUtils {

    private SQLiteUtils() {
    }

    /** The first column of the first row as an int; 0 when there is no row or it is NULL. */
    public static int intQuery(String sql, String[] selectionArgs) {
        Cursor cursor = ActiveAndroid.getDatabase().rawQuery(sql, selectionArgs);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
