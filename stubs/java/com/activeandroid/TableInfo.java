/*
 * Part of the ActiveAndroid stand-in (see ActiveAndroid): reads @Table/@Column from a model class
 * and maps its fields to and from SQLite rows.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class TableInfo {

    public static final String ID = "Id";

    private TableInfo() {
    }

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    static List<Class<? extends Model>> referencedTypes(Class<?> type) {
        List<Class<? extends Model>> types = new ArrayList<>();
        for (Field field : columns(type)) {
            if (Model.class.isAssignableFrom(field.getType())) {
                types.add((Class<? extends Model>) field.getType());
            }
        }
        return types;
    }

    static String createSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(tableName(type)).append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            Column column = field.getAnnotation(Column.class);
            Class<?> t = field.getType();
            // Only String maps to TEXT; every other type, double included, gets INTEGER, where
            // ActiveAndroid uses REAL for floating types and BLOB for byte arrays.
            sql.append(", ").append(column.name()).append(t == String.class ? " TEXT" : " INTEGER");
            if (column.unique()) {
                sql.append(" UNIQUE");
            }
            if (Model.class.isAssignableFrom(t)) {
                sql.append(" REFERENCES ").append(tableName(t)).append("(").append(ID).append(")")
                        .append(" ON DELETE ").append(column.onDelete().toString().replace('_', ' '));
            }
        }
        return sql.append(")").toString();
    }

    static ContentValues toValues(Model model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            String name = field.getAnnotation(Column.class).name();
            Object value = field.get(model);
            if (value == null) {
                values.putNull(name);
            } else if (value instanceof Model) {
                values.put(name, ((Model) value).getId());
            } else if (value instanceof Date) {
                values.put(name, ((Date) value).getTime());
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Number) {
                // Stored as longValue, so 2.5 becomes 2; ActiveAndroid stores floating values as
                // they are.
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    static void load(Model model, Cursor cursor) throws IllegalAccessException {
        for (Field field : columns(model.getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> t = field.getType();
            if (Model.class.isAssignableFrom(t)) {
                field.set(model, Model.load((Class<? extends Model>) t, cursor.getLong(index)));
            } else if (t == String.class) {
                field.set(model, cursor.getString(index));
            } else if (t == Date.class) {
                field.set(model, new Date(cursor.getLong(index)));
            } else if (t == boolean.class || t == Boolean.class) {
                field.set(model, cursor.getInt(index) != 0);
            } else if (t == long.class || t == Long.class) {
                field.set(model, cursor.getLong(index));
            } else {
                // Every type not matched above is read with getInt; ActiveAndroid also reads
                // floating, enum and byte array columns by their own types.
                field.set(model, cursor.getInt(index));
            }
        }
    }
}
