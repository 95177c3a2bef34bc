/*
 * Splits a tap by the stored width: left of the middle requests focus and, when focusable, shows a
 * focus point cleared after 1500 ms. Right of the middle requests exposure. Every tap then clears
 * the long-press flag and logs it.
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

class ZoomWideTapLambda(
    private val size: MutableState<Size>,
    private val onFocus: (Offset) -> Unit,
    private val focusable: Boolean,
    private val focusTapOffset: MutableState<Offset?>,
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val onExposure: (Offset) -> Unit,
    private val longPress: MutableState<Boolean>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Left half focuses, right half adjusts exposure.
        if (offset.x < size.value.width / 2) {
            onFocus(offset)
            if (focusable) {
                focusTapOffset.value = offset
                // A running timer is cancelled before the new one is stored, so each tap's focus
                // point stays for a full 1500 ms.
                if (dismissFocusIndicatorJob.value != null) {
                    dismissFocusIndicatorJob.value?.cancel()
                }
                dismissFocusIndicatorJob.value = coroutineScope.launch {
                    delay(1500)
                    focusTapOffset.value = Offset.Unspecified
                }
            }
        } else if (offset.x > size.value.width / 2) {
            onExposure(offset)
        }
        longPress.value = false
        Log2.debug("onTap, longPress: ${longPress.value}", "ZoomWideStreamOperation")
    }
}
