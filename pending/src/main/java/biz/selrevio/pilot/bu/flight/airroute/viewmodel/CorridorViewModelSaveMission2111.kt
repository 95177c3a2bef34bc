/*
 * Passes false and the localized air_route_fail_count_less text to the save callback when fewer
 * than two items are counted.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import com.reebot.unigcs.R

class CorridorViewModelSaveMission2111(
    private val callback: (Boolean, String) -> Unit,
    private val model: CorridorViewModel
) {
    fun run(){
        val errorMsg = model.application.getString(R.string.air_route_fail_count_less)
        callback.invoke(false, errorMsg)
    }
}
