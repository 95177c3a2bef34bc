package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import shared.setRotating

/**
 * Stops rotation and turns off monitor-all together.
 */
class MonitorStateReset(val isRotating: MutableState<Boolean>, val monitorAll: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isRotating.setRotating(false)
        monitorAll.value = false
    }
}
