/*
 * Handles a tap: it passes the tap point on and clears longPress. When focusable is true, it shows
 * the focus indicator at the tap point and schedules its removal. The pending removal job is kept
 * in shared state, so a later tap can restart the 1.5 s timer.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Log2

/**
 * 变焦轻点事件回调，挂载在detectTapGestures的onTap参数
 *
 * @property onTap 外部传入的轻点回调
 * @property longPress 是否长按
 * @property focusable 是否支持对焦
 * @property focusTapOffset 对焦标记偏移量
 * @property dismissFocusIndicatorJob 清除对焦标记的任务
 * @property coroutineScope 协程作用域
 */
class ZoomTapHandler(
    private val onTap: (Offset) -> Unit,
    private val longPress: MutableState<Boolean>,
    private val focusable: Boolean,
    private val focusTapOffset: MutableState<Offset>,
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        onTap.invoke(p1)
        longPress.value = false

        if (focusable) {
            focusTapOffset.value = p1

            // Cancelling the older job stops an earlier tap from hiding this tap's indicator too
            // soon. Example: with taps at 0 s and 1 s, the indicator hides at 2.5 s, not at 1.5 s.
            if (dismissFocusIndicatorJob.value != null) {
                dismissFocusIndicatorJob.value?.cancel()
            }
            // The new job is stored so that the next tap can cancel it.
            dismissFocusIndicatorJob.value = coroutineScope.launch {
                focusIndicatorDismissCoroutine(focusTapOffset)
            }
        }
        Log2.debug("onTap, longPress: ${longPress.value}", "ZoomStreamOperation")
    }
}
