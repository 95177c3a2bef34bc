/*
 * Resets motor monitoring by setting both isRotating and monitorAll to false, rotating first.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class MonitorStateReset(val isRotating: MutableState<Boolean>, val monitorAll: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        isRotating.value = false
        monitorAll.value = false
    }
}
