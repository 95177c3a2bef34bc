/*
 * Ends a wide-view drag the same way on every call: a zero move is reported, the long-press flag
 * is cleared, and onDragEnd runs last if one was given; offset is only logged, never reset here.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/** `onDragEnd` handler of WideStreamOperation. */
class WideDragEndAction(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onMove: Function2<Float, Float, Unit>,
    private val onDragEnd: Function0<Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        Log2.debug("onDragEnd, longPress: $longPress, offset: $offset", "WideStreamOperation")
        onMove(0f, 0f)
        longPress.value = false
        onDragEnd?.invoke()
    }
}
