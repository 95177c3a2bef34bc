package biz.selrevio.pilot.gnss.viewmodel

import f4.GnssListener

/**
 * Written for the rebuild (missing from the first commit): the NMEA listener RTKControlViewModel sets on its
 * client's receiver (setConfigListener). Like the view models' other indexed holders it only carries the view
 * model; NMEA frames are not passed through onFrame, which it leaves to the default.
 */
internal class GnssValueListener(val viewModel: RTKControlViewModel) : GnssListener
