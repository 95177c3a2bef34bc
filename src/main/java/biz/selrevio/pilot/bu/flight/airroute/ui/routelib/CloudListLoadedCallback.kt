/*
 * Receives the result of a cloud mission load, replaces the shared cloud list with it and ends the
 * loading state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2

class CloudListLoadedCallback(
    private val showSelectProgressIndicator: MutableState<Boolean>,
    private val cloudMissionList: SnapshotStateList<Mission2>
) : (List<Mission2>?) -> Unit {

    override fun invoke(list: List<Mission2>?) {
        // A null result keeps the previous cloud list, while an empty list clears it. The spinner
        // flag is turned off in every case.
        if (list != null) {
            cloudMissionList.clear()
            cloudMissionList.addAll(list)
        }
        showSelectProgressIndicator.value = false
    }
}
