/*
 * Starts a long press on the zoomed thermal view: it sets the long-press flag and places offset at
 * the pressed position, so the offset begins at the touch point.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/** Long-press handler of ZoomThermalStreamOperation. */
class ZoomThermalLongPressHandler(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        longPress.value = true
        offset.value = position
        Log2.debug("onLongPress, longPress: $longPress", "ZoomThermalStreamOperation")
    }
}
