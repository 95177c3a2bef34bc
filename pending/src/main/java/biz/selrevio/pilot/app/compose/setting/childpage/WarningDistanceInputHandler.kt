/*
 * Turns text typed into the warning distance field into one of two results: a new distance on the
 * view model, or an empty-field error in its UI state. For example, "12.5" sets 12.5f.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update

internal class WarningDistanceInputHandler(private val viewModel: ObstacleAvoidanceViewModel) :
    (String) -> Unit {
    override fun invoke(textValue: String) {
        val parsedValue = textValue.toFloatOrNull()
        if (parsedValue != null) {
            viewModel.setWarningDistance(parsedValue)
        } else if (textValue.isEmpty()) {
            viewModel.uiState.update { state ->
                state.copy(
                    warningDistanceError = viewModel.context.getString(
                        R.string.obstacle_avoidance_warning_empty_error
                    )
                )
            }
        }
    }
}
