package app.datastore;

import androidx.datastore.core.CorruptionException;

/**
 * Handles a {@link CorruptionException} raised while reading stored data.
 */
public interface CorruptionHandler {
    /**
     * Returns the value that the read falls back to once stored data fails to parse.
     */
    Object handleCorruption(CorruptionException exception);
}
