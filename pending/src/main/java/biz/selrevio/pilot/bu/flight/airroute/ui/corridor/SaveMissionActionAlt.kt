/*
 * A suspending coroutine-scope block with the same behaviour as SaveMissionAction: it starts a
 * mission save through the view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.content.Context

import biz.selrevio.pilot.bu.flight.airroute.domain.Mission2
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import kotlinx.coroutines.CoroutineScope

internal class SaveMissionActionAlt(
    private val viewModel: CorridorViewModel,
    private val context: Context,
    private val onMissionSaved: (Mission2) -> Unit
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope argument is unused; saving and reporting go through the view model and
        // SaveMissionResultCallback.
        viewModel.saveMission(
            SaveMissionResultCallback(viewModel, context, onMissionSaved)
        )
    }
}
