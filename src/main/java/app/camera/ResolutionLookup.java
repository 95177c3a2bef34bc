package app.camera;

public final class ResolutionLookup {
    // Falls back to RESOLUTION_4K when no entry has the given value.
    public static PhotoResolution fromValue(int value) {
        // The first entry with a matching value wins. Unknown values become RESOLUTION_4K instead
        // of null.
        for (PhotoResolution photoResolution : PhotoResolution.getEntries()) {
            if (value == photoResolution.getValue()) {
                return photoResolution;
            }
        }
        return PhotoResolution.RESOLUTION_4K;
    }
}
