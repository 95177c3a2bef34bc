/*
 * Refreshes state around the mission held in missionToBeDelete: asks for the cloud mission list,
 * clears that mission's remote id, reloads all missions, then empties the pending state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel

class DeleteRouteAction(
    private val viewModel: AirRouteLibViewModel,
    private val cloudMissionList: SnapshotStateList<Mission2>,
    private val missionToBeDelete: MutableState<Mission2?>
) : () -> Unit {

    override fun invoke() {
                                    viewModel.listFromCloud({ list ->
                                        if (list != null) {
                                            cloudMissionList.clear()
                                            cloudMissionList.addAll(list)
                                        }
                                    })
                                    // Requires missionToBeDelete and its id to be non-null, or the
                                    // !! throws here.
                                    viewModel.clearRemoteId(missionToBeDelete.value!!.id!!)
                                    viewModel.selectAllMission()
                                    // Cleared last because the line above still reads it.
                                    missionToBeDelete.value = null
                                }
}
