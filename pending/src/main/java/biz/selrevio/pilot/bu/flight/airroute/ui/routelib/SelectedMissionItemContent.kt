/*
 * Renders one cloud mission row for MissionLazyListBuilder. It looks up the mission by index and
 * passes it to MissionItem with the same per-mission handlers as MissionItemContent. It differs in
 * passing no drone position and setting enableClick to false, and it takes no position state at
 * all. The checked state still comes from whether selectedMissionList contains the item.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

class SelectedMissionItemContent(
    private val items: List<Mission2>,
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val showCheckbox: MutableState<Boolean>,
    private val airRouteViewModel: AirRouteViewModel,
    private val speedUnitDelegate: State<AirRouteSpeedUnit>,
    private val onMissionSelected: (Mission2) -> Unit,
    private val onEditMission: (Mission2) -> Unit,
    private val missionToBeDeleteDelegate: MutableState<Mission2?>,
    private val viewModel: AirRouteLibViewModel
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index is in range because the builder passes cloudMissionList.size together with
        // this same list.
        val item = items[index]
        // Named and positional arguments are mixed in this call. Kotlin accepts the trailing
        // positional ones only while each earlier named argument sits in its own position, so
        // reordering MissionItem's parameters breaks this call.
        MissionItem(
            item,
            speedUnitDelegate.value,
            droneGlobalPosition = null,
            selectedMissionList.contains(item),
            enableClick = false,
            onClick = MissionSelectedHandler(onMissionSelected, item),
            onSelect = MissionSelectionToggle(selectedMissionList, item),
            onEdit = MissionEditHandler(onEditMission, item),
            onDelete = MissionDeleteHandler(item, missionToBeDeleteDelegate),
            onUpload = MissionUploadHandler(viewModel, item),
            showCheckbox,
            MissionCheckHandler(selectedMissionList, item),
            airRouteViewModel
        )
    }
}
