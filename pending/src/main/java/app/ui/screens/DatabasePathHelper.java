package app.ui.screens;

import androidx.work.y_2;

public abstract class DatabasePathHelper {
    public static final String TAG;
    public static final String[] SUFFIXES;

    static {
        String f = y_2.f("WrkDbPathHelper");
        TAG = f;
        // These are the companion SQLite files that share the database name, such as name-wal.
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
