/*
 * Installs tap handling: detectTapGestures routes a long press to ZoomThermalLongPressHandler with
 * the long-press flag and offset state, and a plain tap to ZoomThermalTapLambda. The tap handler
 * gets the size, focus state, dismiss job holder and coroutine scope so it can split the screen
 * and time the focus indicator. Both handlers share longPress, so they see the same flag, which
 * ZoomThermalTapLambda resets on every tap.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TapGestureLambda(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val size: MutableState<Size>,
    private val onPointerTempMeasure: (Offset) -> Unit,
    private val onFocus: (Offset) -> Unit,
    private val focusable: Boolean,
    private val focusTapOffset: MutableState<Offset?>,
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
) {
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(
            onLongPress = ZoomThermalLongPressHandler(longPress, offset),
            onTap = ZoomThermalTapLambda(
                // The class's size, not PointerInputScope.size, which the receiver would pick.
                this@TapGestureLambda.size,
                onPointerTempMeasure,
                onFocus,
                focusable,
                focusTapOffset,
                dismissFocusIndicatorJob,
                coroutineScope,
                longPress
            )
        )
    }
}
