package app.camera;

public final class ModeOrdinalLookup {
    // Falls back to NORMAL when the ordinal matches no entry.
    public static CalibrationMode fromOrdinal(int value) {
        // Matches on ordinal(), not a stored value, so reordering CalibrationMode constants
        // changes which mode a number maps to.
        for (CalibrationMode calibrationMode : CalibrationMode.getEntries()) {
            if (calibrationMode.ordinal() == value) {
                return calibrationMode;
            }
        }
        return CalibrationMode.NORMAL;
    }
}
