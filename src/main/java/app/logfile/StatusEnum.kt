package app.logfile

/**
 * Written for the rebuild (missing from the first commit): the temperature unit chosen in the app settings, stored
 * by ordinal under PreferenceKeys.temperatureUnitType (TemperatureUnitFlow; CELSIUS is the default). Only the
 * constant the code names.
 */
enum class StatusEnum {
    CELSIUS,
}
