/*
 * Stores a connection type and an optional integer as one Pair in the view model's
 * connectionTypeFlow, replacing the previous pair without reading it.
 */
package biz.selrevio.pilot.gnss.ui

import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import gnss.GnssConnectionType
import kotlinx.coroutines.flow.update

class DeviceTypeUpdater(
    private val gnssViewModel: RTKControlViewModel
) : (GnssConnectionType, Int?) -> Unit {

    override fun invoke(gnssConnectionType: GnssConnectionType, int: Int?) {
        gnssViewModel.connectionTypeFlow.update {
            Pair(
                gnssConnectionType,
                int
            )
        }
    }
}
