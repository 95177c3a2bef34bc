/*
 * Long-press handler that only raises the shared flag and logs; the press position is passed in
 * but ignored.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2

class WideLongPressHandler(private val longPress: MutableState<Boolean>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        longPress.value = true
        Log2.debug("onLongPress, longPress: $longPress", "WideStreamOperation")
    }
}
