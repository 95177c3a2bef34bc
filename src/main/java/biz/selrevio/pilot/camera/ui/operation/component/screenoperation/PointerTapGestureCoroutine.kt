/*
 * Listens for taps, double taps and long presses and sends each one to its own handler object.
 * Single taps go to ZoomTapHandler. It calls onTap and clears longPress. When focusable is true,
 * it also puts the focus indicator at the tap point and starts, in coroutineScope, the job that
 * hides it again. That job is kept in dismissFocusIndicatorJob.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 点测轻点手势协程
 *
 * @param onDoubleClick 双击回调
 * @param longPress 是否长按
 * @param focusable 是否支持对焦
 * @param onTap 轻点回调
 * @param focusTapOffset 长按,轻点,对焦指示框位置
 * @param dismissFocusIndicatorJob 清除对焦指示框的协程任务
 * @param coroutineScope 清除对焦指示框协程的协程作用域
 *
 */
suspend fun PointerInputScope.pointerTapGestureCoroutine(
    onDoubleClick: (Offset) -> Unit,
    longPress: MutableState<Boolean>,
    onTap: (Offset) -> Unit,
    focusable: Boolean,
    focusTapOffset: MutableState<Offset>,
    dismissFocusIndicatorJob: MutableState<Job?>,
    coroutineScope: CoroutineScope
) {
    // Because onDoubleTap is set, detectTapGestures waits to rule out a second tap before it
    // reports a single tap, so onTap fires a little late.
    this.detectTapGestures(
        onDoubleTap = DoubleClickForwarder2(onDoubleClick),
        onLongPress = ZoomLongPressHandler(longPress),
        onTap = ZoomTapHandler(
            onTap,
            longPress,
            focusable,
            focusTapOffset,
            dismissFocusIndicatorJob,
            coroutineScope
        )
    )
}
