package app.camera;

public final class ExposureModeLookup {
    // Falls back to AUTO when no entry has the given value.
    public static DehazeStatus fromValue(int value) {
        // The first entry with a matching value wins. Any other value yields AUTO.
        for (DehazeStatus dehazeStatus : DehazeStatus.getEntries()) {
            if (value == dehazeStatus.getValue()) {
                return dehazeStatus;
            }
        }
        return DehazeStatus.AUTO;
    }
}
