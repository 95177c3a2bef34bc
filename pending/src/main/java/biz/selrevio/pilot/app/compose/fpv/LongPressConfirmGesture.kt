/*
 * Waits in the pointer scope and sends every press to LongPressGestureHandler, passing along the
 * shared lock, the pressed flag, the confirm callback and the job holder.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.Job

suspend fun LongPressConfirmGesture(
    pointerScope: PointerInputScope,
    lock: MutableState<Boolean>,
    isPressed: MutableState<Boolean>,
    onConfirm: () -> Unit,
    longPressJob: MutableState<Job?>
) {
    // detectTapGestures loops over gestures and returns only when the pointer input coroutine is
    // cancelled.
    pointerScope.detectTapGestures(
        onPress = LongPressGestureHandler(lock, isPressed, onConfirm, longPressJob)
    )
}
