/*
 * Starts a long press on the zoomed wide view by setting the long-press flag; unlike the thermal
 * handler it ignores the pressed position and leaves every offset untouched.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/** Long-press handler of ZoomWideStreamOperation. */
class ZoomWideLongPressHandler(
    private val longPress: MutableState<Boolean>,
) : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
        longPress.value = true
        Log2.debug("onLongPress, longPress: $longPress", "ZoomWideStreamOperation")
    }
}
