/*
 * Text round-trip contract: EntityRepository passes serialize() output back to restore().
 */
package com.ou.storage;

public abstract class StoredEntity {
    public abstract String serialize();

    public abstract void restore(String src);
}
