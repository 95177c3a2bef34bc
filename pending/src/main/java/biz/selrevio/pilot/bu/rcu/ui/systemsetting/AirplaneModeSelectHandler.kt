/*
 * Turns a selected list index into an airplane-mode change by reading that FlightModeItemData's
 * mode. It then launches SetAirplaneModeCoroutine in the view model's scope, so the change runs
 * asynchronously and is cancelled with the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SetAirplaneModeCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import biz.selrevio.protocol.bu.rcu.AirPlaneMode
import kotlinx.coroutines.launch

class AirplaneModeSelectHandler(val flightModeList: SnapshotStateList<FlightModeItemData>, val viewModel: SystemSettingViewModel) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Indices at or beyond the list size are ignored; with three items, index 3 launches
        // nothing.
        if (index < flightModeList.size) {
            val item: FlightModeItemData = flightModeList[index]
            val airPlaneMode: AirPlaneMode = item.mode
            viewModel.viewModelScope.launch(block = SetAirplaneModeCoroutine(viewModel, airPlaneMode, null))
        }
    }
}
