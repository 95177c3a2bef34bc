/*
 * Cancels a wide-view drag: it sends a zero move and clears the long-press flag whether or not a
 * long press was active, then runs the optional onDragCancel callback last.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import app.log.Log2

/** `onDragCancel` handler of WideStreamOperation. */
class WideDragCancelAction(
    private val longPress: MutableState<Boolean>,
    private val onMove: Function2<Float, Float, Unit>,
    private val onDragCancel: Function0<Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        Log2.debug("onDragCancel, longPress: $longPress", "WideStreamOperation")
        onMove(0f, 0f)
        longPress.value = false
        onDragCancel?.invoke()
    }
}
