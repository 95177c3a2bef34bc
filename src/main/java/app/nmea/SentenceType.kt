package app.nmea

/**
 * Written for the rebuild (missing from the first commit): the NMEA sentence ids the GNSS frame
 * dispatcher routes ([value] is compared with NmeaData.sentenceId, e.g. "GGA" of "$GPGGA").
 */
enum class SentenceType(val value: String) {
    GGA("GGA"),
    GLL("GLL"),
    GSA("GSA"),
    GSV("GSV"),
    RMC("RMC"),
}
