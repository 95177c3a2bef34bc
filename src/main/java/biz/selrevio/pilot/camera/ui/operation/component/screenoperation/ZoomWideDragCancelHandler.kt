/*
 * On cancel, always sends a zero move and clears the long-press flag. Unlike the thermal cancel
 * handlers, it neither checks the flag first nor resets the offsets.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import app.log.Log2

internal class ZoomWideDragCancelHandler(
    private val longPress: MutableState<Boolean>,
    private val onMove: (Float, Float) -> Unit
) : () -> Unit {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "ZoomWideStreamOperation")
        onMove.invoke(0f, 0f)
        longPress.value = false
    }
}
