/*
 * Stores the given position as the view model's rtkLatLng on each invoke, overwriting any earlier
 * value.
 */
package biz.selrevio.pilot.gnss.ui

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.gnss.viewmodel.RTKControlViewModel

class SetRtkLatLngAction(
    private val gnssViewModel: RTKControlViewModel
) : (LatLng) -> Unit {

    override fun invoke(latLng: LatLng) {
        gnssViewModel.rtkLatLng = latLng
    }
}
