package app.nmea

import f4.GnssListener

/**
 * Written for the rebuild (missing from the first commit): a GNSS receiver's NMEA listener (the one
 * its client sets with setConfigListener). The receiver's frame dispatcher hands it each GLL, GSA,
 * GSV and RMC sentence it parsed; a listener that does not override one ignores it.
 */
interface NmeaSentenceListener : GnssListener {
    fun onGll(gll: GllData) {}

    fun onGsa(gsa: GsaData) {}

    fun onGsv(gsv: GsvData) {}

    fun onRmc(rmc: RmcData) {}
}
