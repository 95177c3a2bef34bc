/*
 * Sets the shared long-press flag, which enables onMove reporting. Unlike WideLongPressHandler2,
 * it leaves offset untouched.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

internal class ZoomLongPressHandler(
    private val longPress: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        longPress.value = true
        Log2.debug("onLongPress, longPress: $longPress", "ZoomStreamOperation")
    }
}
