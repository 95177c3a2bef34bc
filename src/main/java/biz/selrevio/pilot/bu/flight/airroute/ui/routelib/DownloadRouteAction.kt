/*
 * Copies the user's selected cloud missions through the view model's insertIfNotExists. With an
 * empty selection it shows a short message and stops before any work. Otherwise, inside a
 * coroutine on the given scope, it inserts, reloads all missions, hides the selection checkboxes
 * and empties the selection, in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadRouteAction(
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: AirRouteLibViewModel,
    private val showCheckbox: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
                                    if (selectedMissionList.isEmpty()) {
                                        m1_2.x(context, R.string.not_select_route_to_download, context, 0)
                                        return
                                    }
                                    scope.launch {
                                        // toList hands over a copy, so clearing the selection
                                        // below does not change what was passed in.
                                        viewModel.insertIfNotExists(selectedMissionList.toList())
                                        // Reload runs after the insert in the same coroutine, so
                                        // it follows the insert call.
                                        viewModel.selectAllMission()
                                        showCheckbox.value = false
                                        selectedMissionList.clear()
                                    }
                                }
}
