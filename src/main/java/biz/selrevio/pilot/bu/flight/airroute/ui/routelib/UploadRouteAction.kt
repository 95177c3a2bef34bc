/*
 * Sends the selected missions to the cloud after checking the selection. An empty selection or one
 * over ten missions shows a short message and stops without touching any state. Otherwise
 * enableLoad is set false and the view model receives the selection list itself, an
 * UploadResultCallback built from the same shared state, and an error lambda. The error lambda
 * picks a message from the returned code and then sets enableLoad back to true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteLibViewModel
import cloud.ErrorCode
import com.reebot.unigcs.R

class UploadRouteAction(
    private val selectedMissionList: SnapshotStateList<Mission2>,
    private val context: Context,
    private val enableLoad: MutableState<Boolean>,
    private val viewModel: AirRouteLibViewModel,
    private val showCheckbox: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
                                    if (selectedMissionList.isEmpty()) {
                                        m1_2.x(context, R.string.not_select_route_to_upload, context, 0)
                                        return
                                    }
                                    // Ten selected passes and eleven shows the size-limit message;
                                    // this runs before enableLoad changes, so a rejected tap
                                    // leaves it as it was.
                                    if (selectedMissionList.size > 10) {
                                        m1_2.x(context, R.string.upload_size_limit, context, 0)
                                        return
                                    }
                                    // Set false before the request starts; only the error lambda
                                    // below sets it back here.
                                    enableLoad.value = false
                                    // The live SnapshotStateList is passed as is, not copied at
                                    // this point.
                                    viewModel.addOrUpdateMissionListToCloud(
                                        selectedMissionList,
                                        UploadResultCallback(selectedMissionList, showCheckbox, enableLoad, context, viewModel)
                                    ) { errCode ->
                                        when (errCode) {
                                            // A limit reported in the response shows the same
                                            // message as the local ten-mission check.
                                            ErrorCode.MISSION_MAX_SIZE_LIMIT.code -> {
                                                m1_2.x(context, R.string.upload_size_limit, context, 0)
                                            }

                                            ErrorCode.UNAUTHORIZED.code -> {
                                                m1_2.x(context, R.string.unauthorized, context, 0)
                                            }

                                            else -> {
                                                // Every other code, including ones not listed, shows
                                                // the timeout message.
                                                m1_2.x(context, R.string.intent_timeout, context, 0)
                                            }
                                        }
                                        // Runs after whichever message is chosen, so every error
                                        // code re-enables loading; success goes to
                                        // UploadResultCallback, which also holds enableLoad.
                                        enableLoad.value = true
                                    }
                                }
}
