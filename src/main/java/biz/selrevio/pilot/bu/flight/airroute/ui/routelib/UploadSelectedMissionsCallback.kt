/*
 * Finishes an upload of the selected missions. It writes the returned ids into those missions and
 * saves each one through the view model. Then it leaves checkbox mode, empties the selection and
 * turns enableLoad back on.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel

import com.reebot.unigcs.R

class UploadSelectedMissionsCallback(
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val showCheckbox: MutableState<Boolean>,
    private val enableLoad: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: AirRouteLibViewModel
) : (List<Long>) -> Unit {

    /**
     * idList needs at least as many entries as the selection, or idList[index] throws
     * IndexOutOfBoundsException; any extra ids are ignored. The loop runs over a copy made by
     * toList(), so later changes to selectedMissionList do not affect it.
     */
    override fun invoke(idList: List<Long>) {
        // Ids returned by the upload are matched to the selected missions by position.
        selectedMissionList.toList().forEachIndexed { index, mission ->
            mission.id = idList[index]
            viewModel.updateMission(mission)
        }
        showCheckbox.value = false
        // The selection is cleared only after the loop, because the loop reads it to know which
        // missions get ids.
        selectedMissionList.clear()
        enableLoad.value = true
        m1_2.x(context, R.string.operation_success, context, 0)
    }
}
