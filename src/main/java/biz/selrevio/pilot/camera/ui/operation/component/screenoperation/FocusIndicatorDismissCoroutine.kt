/*
 * Hides the focus indicator after a fixed pause by setting its position state to
 * Offset.Unspecified.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

/**
 * 聚焦指示协程，延迟清除对焦提示框
 *
 * @param focusTapOffset 对焦提示框位置状态
 */
suspend fun focusIndicatorDismissCoroutine(focusTapOffset: MutableState<Offset>) {
    // If the coroutine is cancelled during this 1500 ms delay, the reset below never happens.
    delay(1500)
    focusTapOffset.value = Offset.Unspecified
}
