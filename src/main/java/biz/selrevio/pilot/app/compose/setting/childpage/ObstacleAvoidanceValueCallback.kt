/*
 * Forwards an already numeric brake distance straight to setBrakeDistance, with no parsing or
 * empty check.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel

class ObstacleAvoidanceValueCallback(
    private val viewModel: ObstacleAvoidanceViewModel
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        viewModel.setBrakeDistance(value)
    }
}
