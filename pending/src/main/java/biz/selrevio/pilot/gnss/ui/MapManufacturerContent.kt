/*
 * Calls GnssConnectionContent with the stored manufacturer and view model each time it is invoked
 * with a Composer.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel
import map.Manufacturer
import screens.GnssConnectionContent

class MapManufacturerContent(
    private val mapManufacturer: Manufacturer,
    private val gnssViewModel: RTKControlViewModel,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, int1: Int) {
        // The flags passed on come from the stored changed value with its lowest bit set, not from
        // the int argument.
        GnssConnectionContent(
            mapManufacturer = mapManufacturer,
            gnssViewModel = gnssViewModel,
            composer = composer,
            updateChangedFlags(changed or 1)
        )
    }
}
