/*
 * Robolectric tests of AltitudeCache: only a higher altitude replaces the stored one and changes
 * its timestamp, a saved cache reads back through getInstance, and restore keeps earlier fields on
 * bad input.
 */
package com.ou.altitude.cache;

import static org.junit.Assert.*;

import android.content.Context;

import com.ou.storage.EntityRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AltitudeCacheTest {
    @Test
    public void keepsOnlyHigherAltitude() {
        final AltitudeCache cache = new AltitudeCache();
        cache.restore("100,old");
        cache.setAltitude(50);
        // 50 is below the restored 100, so the text stays exactly "100,old".
        assertEquals("100,old", cache.serialize());
        cache.setAltitude(200);
        assertEquals(200, (int) cache.getAltitude());
        assertNotEquals("old", cache.getTimestamp());
    }

    // The only test that calls getInstance, so its shared instance is made here, after save.
    @Test
    public void savesAndLoads() {
        final Context ctx = RuntimeEnvironment.getApplication();
        // The store must start empty, so the save below is the only entry for this class.
        assertNull(new EntityRepository(ctx).load(AltitudeCache.class));
        final AltitudeCache cache = new AltitudeCache();
        cache.restore("300,2026-01-02 03:04");
        new EntityRepository(ctx).save(cache);
        assertEquals("300,2026-01-02 03:04", AltitudeCache.getInstance(ctx).serialize());
    }

    @Test
    public void restoreKeepsFieldsOnBadInput() {
        final AltitudeCache cache = new AltitudeCache();
        cache.restore("100,old");
        cache.restore("x,new");
        assertEquals("100,old", cache.serialize());
        // With no comma part, only the altitude changes and the earlier timestamp is kept.
        cache.restore("200");
        assertEquals("200,old", cache.serialize());
    }
}
