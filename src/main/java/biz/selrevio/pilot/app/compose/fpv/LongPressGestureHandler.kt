/*
 * Press callback that runs only while lock is true. It marks the press PRESSING, starts
 * longPressConfirmCoroutine on the main dispatcher and suspends until the press is released. If
 * the state is still PRESSING when the gesture ends, the timer is cancelled and the state becomes
 * PRESS_CANSEL. When the timer has already set PRESS_SUCCESS, this cleanup is skipped.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the long-press timer while the lock allows it and cancels it when the press ends early. */
internal suspend fun longPressGestureHandler(
    scope: PressGestureScope,
    offset: Offset,
    lock: androidx.compose.runtime.MutableState<Boolean>,
    isPressed: androidx.compose.runtime.MutableState<PressState>,
    onConfirm: () -> Unit,
    longPressJob: androidx.compose.runtime.MutableState<Job?>,
) {
    if (lock.value) {
        isPressed.value = PressState.PRESSING
        longPressJob.value =
            CoroutineScope(Dispatchers.Main).launch {
                longPressConfirmCoroutine(onConfirm, isPressed, lock)
            }
        try {
            scope.awaitRelease()
        } finally {
            if (isPressed.value == PressState.PRESSING) {
                isPressed.value = PressState.PRESS_CANSEL
                longPressJob.value?.cancel()
            }
        }
    }
}
