/*
 * Part of the ActiveAndroid stand-in (see com.activeandroid.ActiveAndroid): starts a query.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    /**
     * No column list; ActiveAndroid's Select accepts columns.
     */
    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }
}
