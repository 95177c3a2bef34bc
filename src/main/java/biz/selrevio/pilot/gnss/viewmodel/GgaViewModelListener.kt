package biz.selrevio.pilot.gnss.viewmodel

import app.nmea.NmeaSentenceListener

/**
 * Written for the rebuild (missing from the first commit): the NMEA listener of a GNSS view model.
 * The receiver's frame dispatcher writes each GGA fix into [viewModel]: a GNSSViewModel for
 * index 0, an RTKControlViewModel for any other index.
 */
class GgaViewModelListener(@JvmField val index: Int, @JvmField val viewModel: Any) : NmeaSentenceListener
