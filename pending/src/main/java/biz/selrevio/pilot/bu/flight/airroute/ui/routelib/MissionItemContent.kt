/*
 * Renders one row of the local mission list inside a lazy list. Given an index from the list, it
 * looks up the mission in items and passes it to MissionItem, along with the current speed unit,
 * the drone position and whether selectedMissionList contains it. Each callback is a small handler
 * object bound to that one mission, so every click, check, edit, delete or upload acts on the row
 * it came from.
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

/**
 * The class has the function type of a lazy item content block, so an instance can be passed
 * straight to items(itemContent = ...). The LazyItemScope receiver arrives as the first parameter
 * of invoke.
 */
class MissionItemContent(
    private val items: List<Mission2>,
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val showCheckbox: MutableState<Boolean>,
    private val airRouteViewModel: AirRouteViewModel,
    private val speedUnitDelegate: State<AirRouteSpeedUnit>,
    private val droneGlobalPositionDelegate: State<Point?>,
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
        // index must be below items.size. MissionLazyListBuilder passes the same list's size as
        // the item count, so reads stay in range.
        val item = items[index]
        // Both delegates are read here, during composition, so the row recomposes when the speed
        // unit or drone position changes.
        MissionItem(
            item,
            speedUnitDelegate.value,
            droneGlobalPositionDelegate.value,
            selectedMissionList.contains(item),
            onClick = MissionSelectedHandler(onMissionSelected, item),
            onSelect = MissionSelectionToggle(selectedMissionList, item),
            onEdit = MissionEditHandler(onEditMission, item),
            onDelete = MissionDeleteHandler(item, missionToBeDeleteDelegate),
            onUpload = MissionUploadHandler(viewModel, item),
            showCheckbox = showCheckbox,
            onCheck = MissionCheckHandler(selectedMissionList, item),
            airRouteViewModel = airRouteViewModel
        )
    }
}
