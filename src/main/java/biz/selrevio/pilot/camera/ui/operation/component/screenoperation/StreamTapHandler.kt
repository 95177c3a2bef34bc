/*
 * A base tap callback for the thermal stream that forwards the tap offset and then clears the
 * long-press flag.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

/** 测温流底层点击回调：透传 offset 并清除长按标记 */
internal class StreamTapHandler(
    private val onTap: (Offset) -> Unit,
    private val longPress: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        onTap(offset)
        // The flag is cleared after the outer tap runs, so that tap still sees any long-press
        // state.
        longPress.value = false
        Log2.debug("onTap, longPress: $longPress", "ThermalStreamOperation")
    }
}
