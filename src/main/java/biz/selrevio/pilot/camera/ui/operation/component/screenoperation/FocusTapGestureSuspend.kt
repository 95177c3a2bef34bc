/*
 * Sets up tap detection on a pointer input scope. It runs as a suspend function that takes
 * PointerInputScope. Long presses go to a handler built from longPress. Taps go to a handler that
 * gets the size, the focus and exposure callbacks, the focus tap offset, the indicator job holder,
 * the coroutine scope and the same longPress state. Both handlers share that one MutableState.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class FocusTapGestureSuspend(
    private val longPress: MutableState<Boolean>,
    private val size: MutableState<Size>,
    private val onFocus: (Offset) -> Unit,
    private val focusable: Boolean,
    private val focusTapOffset: MutableState<Offset?>,
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val onExposure: (Offset) -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerScope: PointerInputScope) {
        // detectTapGestures keeps waiting for gestures and does not return on its own. invoke
        // stays suspended until its coroutine is cancelled.
        pointerScope.detectTapGestures(
            onLongPress = ZoomWideLongPressHandler(longPress),
            onTap = ZoomWideTapLambda(
                size,
                onFocus,
                focusable,
                focusTapOffset,
                dismissFocusIndicatorJob,
                coroutineScope,
                onExposure,
                longPress
            ),
        )
    }
}
