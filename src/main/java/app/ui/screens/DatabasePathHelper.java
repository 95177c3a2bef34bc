/*
 * Holds a log tag made with the WrkDbPathHelper prefix and the three SQLite side-file suffixes,
 * all set once at class load.
 */
package app.ui.screens;

import androidx.work.Logger;

public abstract class DatabasePathHelper {
    public static final String TAG;
    public static final String[] SUFFIXES;

    static {
        String f = Logger.tagWithPrefix("WrkDbPathHelper");
        TAG = f;
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
