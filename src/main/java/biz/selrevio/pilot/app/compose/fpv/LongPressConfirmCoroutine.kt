package biz.selrevio.pilot.app.compose.fpv

import kotlinx.coroutines.delay

/** Confirms the action if the press is still held after two seconds. */
suspend fun longPressConfirmCoroutine(
    onConfirm: () -> Unit,
    isPressed: androidx.compose.runtime.MutableState<PressState>,
    lock: androidx.compose.runtime.MutableState<Boolean>,
) {
    delay(2_000)
    // Only a press still PRESSING after 2000 ms confirms; otherwise nothing changes.
    if (isPressed.value == PressState.PRESSING) {
        onConfirm()
        // Long press succeeded.
        isPressed.value = PressState.PRESS_SUCCESS
        // Blocks new long presses until the lock is set true again.
        lock.value = false
    }
}
