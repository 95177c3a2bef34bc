/*
 * Adapts ObstacleAvoidanceScreen to a content lambda of type (Composer, Int) -> Unit. It forwards
 * the captured view model and the flag values captured at construction, together with the current
 * composer.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel
import screens.ObstacleAvoidanceScreen

internal class ObstacleAvoidanceScreenWrapper(
    private val viewModel: ObstacleAvoidanceViewModel,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        ObstacleAvoidanceScreen(
            viewModel,
            composer,
            updateChangedFlags(changed or 0b0001),
            defaultBits
        )
    }
}
