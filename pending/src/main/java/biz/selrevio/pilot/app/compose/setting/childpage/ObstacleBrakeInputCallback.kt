/*
 * Turns text typed for the brake distance into either a new distance or an empty-field error on
 * the obstacle-avoidance view model.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel
import com.reebot.unigcs.R

class ObstacleBrakeInputCallback(
    private val viewModel: ObstacleAvoidanceViewModel
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        val model = viewModel
        var value = input.toFloatOrNull()
        // "3.5" parses and goes to setBrakeDistance. "abc" is neither a number nor empty, so
        // nothing changes.
        if (value != null) {
            model.setBrakeDistance(value)
        } else if (input.length == 0) {
            // Retries until compareAndSet succeeds, so a state update made between the read and
            // the write is kept rather than overwritten.
            do {
                val obj = model.uiState
                val state = obj.value
            } while (!obj.compareAndSet(
                    state,
                    state.copy(brakeDistanceError = model.context.getString(R.string.obstacle_avoidance_brake_empty_error))
                )
            )
        }
    }
}
