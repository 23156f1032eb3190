/*
 * Stand-in for the ActiveAndroid ORM (com.activeandroid), which no registry serves: a small
 * working replacement of the members this app calls, doing real SQLite work.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";
    private static final String MIGRATIONS = "migrations";

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    private ActiveAndroid() {
    }

    /**
     * Opens the application database. A new database runs every SQL file under assets/migrations,
     * in name order, once.
     */
    public static synchronized void initialize(final Context context) {
        tables.clear();
        if (helper != null) {
            helper.close();
        }
        // Name and version are fixed; ActiveAndroid reads them from the AA_DB_NAME and
        // AA_DB_VERSION manifest entries.
        helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                db.setForeignKeyConstraintsEnabled(true);
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                runMigrations(context, db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Creates the table of a model class, and of the models it refers to, when missing. */
    public static synchronized void ensureTable(Class<? extends Model> type) {
        // Tables appear on a model's first use; ActiveAndroid creates all model tables with the
        // database.
        if (tables.add(type)) {
            for (Class<? extends Model> ref : TableInfo.referencedTypes(type)) {
                ensureTable(ref);
            }
            getDatabase().execSQL(TableInfo.createSql(type));
        }
    }

    private static void runMigrations(Context context, SQLiteDatabase db) {
        try {
            String[] files = context.getAssets().list(MIGRATIONS);
            // Plain name order, so 10.sql runs before 2.sql; ActiveAndroid orders migrations by
            // version number.
            Arrays.sort(files);
            for (String file : files) {
                try (InputStream in = context.getAssets().open(MIGRATIONS + "/" + file);
                     Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*")) {
                    while (scanner.hasNext()) {
                        String statement = scanner.next().trim();
                        if (!statement.isEmpty()) {
                            db.execSQL(statement);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + MIGRATIONS, e);
        }
    }
}
