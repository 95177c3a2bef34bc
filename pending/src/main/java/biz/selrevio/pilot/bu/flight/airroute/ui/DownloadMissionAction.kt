/*
 * Wraps a mission download as a no-argument function so it can be passed as a callback; invoking
 * it forwards every captured value unchanged to the top-level downloadMission function.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The Ref.ObjectRef holder is shared with whoever created this action, so a job stored in it stays
 * visible there.
 */
internal class DownloadMissionAction(private val downloadJob: Ref.ObjectRef<Job?>, private val coroutineScope: CoroutineScope, private val selectedMissionUpload: MutableState<MissionUpload?>, private val context: Context, private val airRouteViewModel: AirRouteViewModel, private val onDownloadMission: () -> Unit, private val downloadUIStateDelegate: MutableState<*>) : () -> Unit {
    override fun invoke() {
        downloadMission(downloadJob, coroutineScope, selectedMissionUpload, context, airRouteViewModel, onDownloadMission, downloadUIStateDelegate)
    }
}
