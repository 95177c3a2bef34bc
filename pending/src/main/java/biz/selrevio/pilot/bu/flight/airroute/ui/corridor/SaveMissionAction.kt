/*
 * A suspending coroutine-scope block that asks the view model to save the current mission.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.content.Context

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import kotlinx.coroutines.CoroutineScope

internal class SaveMissionAction(
    private val viewModel: CorridorViewModel,
    private val context: Context,
    private val onMissionSaved: (Mission2) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The result callback gets this action's view model, context and listener, so a successful
        // save can pass the mission to onMissionSaved.
        viewModel.saveMission(
            SaveMissionResultCallback(viewModel, context, onMissionSaved)
        )
    }
}
