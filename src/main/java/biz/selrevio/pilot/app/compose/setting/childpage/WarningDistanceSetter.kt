/*
 * Forwards an already numeric distance straight to setWarningDistance, without the text parsing
 * that WarningDistanceInputHandler does.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import biz.selrevio.pilot.app.viewmodels.ObstacleAvoidanceViewModel

class WarningDistanceSetter(private val viewModel: ObstacleAvoidanceViewModel) :
    (Float) -> Unit {
    override fun invoke(distance: Float) {
        viewModel.setWarningDistance(distance)
    }
}
