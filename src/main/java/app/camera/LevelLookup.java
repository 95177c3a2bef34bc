package app.camera;

import java.util.Iterator;

public final class LevelLookup {
    // Falls back to LOW when no entry has the given value.
    public static Level fromValue(int value) {
        Iterator<Level> it = Level.getEntries().iterator();
        // The first matching entry wins. Any unknown value maps to LOW, so the result alone cannot
        // tell an unknown code from a real LOW.
        while (it.hasNext()) {
            Level level = it.next();
            if (value == level.getValue()) {
                return level;
            }
        }
        return Level.LOW;
    }
}
