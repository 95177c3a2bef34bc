/*
 * On a long press, sets the shared flag so that movement gets reported, and stores the press point
 * as the current offset.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class WideLongPressHandler2(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        longPress.value = true
        // Later deltas then accumulate from where the finger was pressed.
        offset.value = it
        Log2.debug("onLongPress, longPress: $longPress", "WideThermalStreamOperation")
    }
}
