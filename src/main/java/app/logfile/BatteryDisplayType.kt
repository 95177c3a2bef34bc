package app.logfile

/**
 * Written for the rebuild (missing from the first commit): the top-bar battery layout chosen in the app settings,
 * stored by ordinal under PreferenceKeys.batteryInfoDisplayType (EnumIntPreferenceMapper; ONE, the level icon and
 * percentage, is the default). Only the constant the code names.
 */
enum class BatteryDisplayType {
    ONE,
}
