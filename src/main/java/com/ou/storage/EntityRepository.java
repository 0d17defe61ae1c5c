/*
 * Stores one serialized entity per concrete class in the private "entities" preferences, keyed by
 * full class name, and rebuilds it with the no-argument constructor and restore().
 */
package com.ou.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class EntityRepository {
    SharedPreferences prefs;

    public EntityRepository(final Context ctx) {
        prefs = ctx.getSharedPreferences("entities", Context.MODE_PRIVATE);
    }

    /** Returns the entity saved for the class, or null if there is none. */
    public StoredEntity load(final Class<? extends StoredEntity> type) {
        final String src = prefs.getString(type.getName(), null);
        if (src == null) {
            return null;
        }
        try {
            // The class needs an accessible no-argument constructor; reflection failures become
            // IllegalStateException, not null.
            final StoredEntity entity = type.getDeclaredConstructor().newInstance();
            entity.restore(src);
            return entity;
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save(final StoredEntity entity) {
        // apply() updates the in-memory preferences at once, so an immediate load sees the new
        // text.
        prefs.edit().putString(entity.getClass().getName(), entity.serialize()).apply();
    }
}
