package app.logfile

/**
 * Written for the rebuild (missing from the first commit): the speed unit chosen in the app settings, stored by
 * ordinal under PreferenceKeys.speedUnitType (SpeedUnitFlow); [unit] is the label the screens append to a speed.
 * Constants as the code names them (MS is the default); their order is the one SpeedUnitSwitchMap lists them in
 * (the first commit does not show the declaration order).
 */
enum class SpeedUnit(val unit: String) {
    MS("m/s"),
    KMH("km/h"),
    MPH("mph"),
}
