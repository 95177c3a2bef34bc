package app.logfile

/**
 * Written for the rebuild (missing from the first commit): the area unit chosen in the app settings, stored by
 * ordinal under PreferenceKeys.areaUnitType (AreaUnitWriter, AreaUnitPreferenceCollector; SQUARE_METER is the
 * default). Only the constants the code names; their order is the one the callers list them in.
 */
enum class AreaUnit {
    SQUARE_METER,
    HECTARE,
}
