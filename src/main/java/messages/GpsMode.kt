package messages

/**
 * Written for the rebuild (missing from the first commit): which GPS units are enabled
 * (ParameterController.getGpsMode, from GPS1/GPS2 enable parameters). Only the constants the code names.
 */
enum class GpsMode {
    NONE, GPS1, GPS2, GPS1_GPS2,
}
