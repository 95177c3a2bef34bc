package app.camera

enum class CalibrationMode {
    NORMAL,
    CALIBRATION,
    AUTO_CALIBRATION;

    companion object {
        fun fromValue(value: Int): CalibrationMode = ModeOrdinalLookup.fromOrdinal(value)
    }
}
