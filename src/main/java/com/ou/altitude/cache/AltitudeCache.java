package com.ou.altitude.cache;

import android.content.Context;

import com.ou.storage.EntityRepository;
import com.ou.storage.StoredEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AltitudeCache extends StoredEntity {
    int altitude;
    String timestamp;
    DateFormat dateFormat;
    private static AltitudeCache instance;


    /**
     * Returns the shared instance, loading the saved state on first use, or a fresh
     * instance if nothing was saved.
     *
     * @param ctx context used to load the saved state
     * @return the shared AltitudeCache
     */
    public static synchronized AltitudeCache getInstance(final Context ctx) {
        if (instance == null) {
            instance = (AltitudeCache)new EntityRepository(ctx).load(AltitudeCache.class);
            if (instance == null) {
                instance = new AltitudeCache();
            }
        }
        return instance;
    }

    public AltitudeCache() {
        dateFormat =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
        timestamp = dateFormat.format(new Date());
    }

    public Integer getAltitude() {
        return altitude;
    }

    /**
     * Stores the altitude only if it is higher than the current one, and then updates the
     * timestamp.
     *
     * @param value the new altitude
     */
    public void setAltitude(final int value) {
        // Only raises the stored maximum. A fresh instance starts at 0, so negative values are
        // never kept, and the timestamp moves only with the maximum.
        if (value > altitude) {
            altitude = value;
            timestamp = dateFormat.format(new Date());
        }
    }

    @Override
    public void restore(final String src) {
        final String[] parts = src.split(",");
        try {
            // If the second field is missing, altitude is already set when indexing fails, so the
            // old timestamp stays. A bad number leaves both unchanged.
            altitude = Integer.parseInt(parts[0]);
            timestamp = parts[1];
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public String getTimestamp() {return timestamp;}

    @Override
    public String serialize() {
        // Writes "altitude,timestamp". The time pattern has no comma, so restore's split finds
        // both fields.
        return altitude + "," + timestamp;
    }
}
