/*
 * Splits a tap by the stored width: the right half asks for a pointer temperature reading, and the
 * left half asks for focus. When focusable, a left tap also shows a focus point that clears after
 * 1500 ms. Every tap then clears the long-press flag.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Log2

class ZoomThermalTapLambda(
    private val size: MutableState<Size>,
    private val onPointerTempMeasure: (Offset) -> Unit,
    private val onFocus: (Offset) -> Unit,
    private val focusable: Boolean,
    private val focusTapOffset: MutableState<Offset?>,
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val longPress: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Right half measures the pointer temperature, left half focuses.
        if (offset.x > size.value.width / 2) {
            onPointerTempMeasure(offset)
        } else {
            onFocus(offset)
            if (focusable) {
                focusTapOffset.value = offset
                // Cancelling the previous job restarts the timer, so an earlier tap's timer cannot
                // clear a newer focus point early.
                if (dismissFocusIndicatorJob.value != null) {
                    dismissFocusIndicatorJob.value?.cancel()
                }
                dismissFocusIndicatorJob.value = coroutineScope.launch {
                    delay(1500)
                    focusTapOffset.value = Offset.Unspecified
                }
            }
        }
        longPress.value = false
        Log2.debug("onTap, longPress: ${longPress.value}", "ZoomThermalStreamOperation")
    }
}
