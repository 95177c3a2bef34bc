/*
 * Long-press handler that raises the shared flag and stores the press position as the current
 * offset before logging. Unlike WideLongPressHandler, it records where the press happened.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class ThermalLongPressHandler(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
) : (Offset) -> Unit {
    override fun invoke(p0: Offset) {
        longPress.value = true
        offset.value = p0
        Log2.debug("onLongPress, longPress: $longPress", "ThermalStreamOperation")
    }
}
