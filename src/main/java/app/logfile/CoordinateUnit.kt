package app.logfile

/**
 * Written for the rebuild (missing from the first commit): how coordinates are shown (decimal degrees, degrees and
 * decimal minutes, degrees minutes seconds), stored by ordinal under PreferenceKeys.coordinateUnitType (DECIMAL is
 * the default). Constants and order as SpeedFormatSwitchMaps lists them.
 */
enum class CoordinateUnit {
    DECIMAL,
    DMM,
    DMS,
}
