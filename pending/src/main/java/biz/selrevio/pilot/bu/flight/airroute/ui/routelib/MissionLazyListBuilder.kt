/*
 * Fills a lazy column with mission rows from one of two sources, picked from state each time the
 * content is built. Local missions come from filterMission and render through MissionItemContent.
 * Cloud missions come from cloudMissionList, which the callbacks of LoadCloudMissionsAction
 * refill, and render through SelectedMissionItemContent. While a cloud load is pending, a single
 * progress indicator replaces the rows. Both row kinds share selectedMissionList, showCheckbox and
 * the delete state, so they read and write the same selection.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

class MissionLazyListBuilder(
    private val isLocalMission: MutableState<Boolean>,
    private val filterMission: List<Mission2>,
    private val showSelectProgressIndicator: MutableState<Boolean>,
    private val cloudMissionList: SnapshotStateList<Mission2>,
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val showCheckbox: MutableState<Boolean>,
    private val airRouteViewModel: AirRouteViewModel,
    private val speedUnitDelegate: State<AirRouteSpeedUnit>,
    private val droneGlobalPositionDelegate: State<Point?>,
    private val onMissionSelected: (Mission2) -> Unit,
    private val onEditMission: (Mission2) -> Unit,
    private val missionToBeDeleteDelegate: MutableState<Mission2?>,
    private val viewModel: AirRouteLibViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Branch order decides which source is shown. isLocalMission wins even while
        // showSelectProgressIndicator is true, and the cloud rows appear only when both are false.
        // For example, local false and indicator true gives one spinner item and no rows, even if
        // cloudMissionList still holds an earlier result.
        when {
            // The count and the row list both come from filterMission, so every index handed to
            // the type mapper and to the row content is in range. NoItemContentType gives each row
            // a null content type.
            isLocalMission.value -> lazyColumn.items(
                filterMission.size,
                contentType = ItemContentTypeMapper(NoItemContentType, filterMission),
                itemContent = MissionItemContent(
                    filterMission,
                    selectedMissionList,
                    showCheckbox,
                    airRouteViewModel,
                    speedUnitDelegate,
                    droneGlobalPositionDelegate,
                    onMissionSelected,
                    onEditMission,
                    missionToBeDeleteDelegate,
                    viewModel
                )
            )

            // CloudListLoadedCallback and CloudListErrorCallback both set this back to false,
            // which ends this branch and shows the cloud rows.
            showSelectProgressIndicator.value -> lazyColumn.item {
                CircularProgressIndicator()
            }

            else -> lazyColumn.items(
                cloudMissionList.size,
                contentType = ItemContentTypeMapper(NoItemContentType, cloudMissionList),
                itemContent = SelectedMissionItemContent(
                    cloudMissionList,
                    selectedMissionList,
                    showCheckbox,
                    airRouteViewModel,
                    speedUnitDelegate,
                    onMissionSelected,
                    onEditMission,
                    missionToBeDeleteDelegate,
                    viewModel
                )
            )
        }
    }
}
