package app.camera;

/**
 * Looks up a stream type by its ordinal, falling back to Main.
 */
public final class StreamTypeLookup {

    /**
     * Matches by ordinal, and any unmatched value falls back to Main.
     */
    public static StreamType entries(int val) {
        for (StreamType s : StreamType.getEntries()) {
            if (s.ordinal() == val) {
                return s;
            }
        }
        return StreamType.Main;
    }
}
