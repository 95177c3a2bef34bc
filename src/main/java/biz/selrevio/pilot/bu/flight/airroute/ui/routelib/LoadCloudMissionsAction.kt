/*
 * Starts a cloud mission load through AirRouteLibViewModel.listFromCloud. It wires in a success
 * callback that refills cloudMissionList and an error callback that picks a message by error code.
 * Both callbacks share the spinner state and turn it off when they run.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel

class LoadCloudMissionsAction(
    private val viewModel: AirRouteLibViewModel,
    private val showSelectProgressIndicator: MutableState<Boolean>,
    private val cloudMissionList: SnapshotStateList<Mission2>,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        // This action never sets showSelectProgressIndicator to true. The callbacks are the only
        // code here that touches it, and they only set it to false.
        viewModel.listFromCloud(
            CloudListLoadedCallback(showSelectProgressIndicator, cloudMissionList),
            CloudListErrorCallback(context, showSelectProgressIndicator)
        )
    }
}
