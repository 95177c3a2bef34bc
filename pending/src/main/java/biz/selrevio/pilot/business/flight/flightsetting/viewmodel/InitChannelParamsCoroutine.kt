/*
 * Replaces the plane list state with 16 fresh channel entries named C1 to C16, dropping any
 * earlier list.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData
import kotlinx.coroutines.flow.update

fun FlightControlSettingViewModel.initChannelParams() {
    val initialList = ArrayList<RcChannelData>()
    
    repeat(16) { index ->
        val item = RcChannelData(
            name = "C${index + 1}"
        )
        initialList.add(item)
    }
    
    _planeListState.update { initialList }
}
