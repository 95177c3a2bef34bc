/*
 * A wide-stream tap callback. It always forwards the tap and clears the long-press flag. When
 * focus is enabled and the tap lands in the left half, it also moves the focus indicator and
 * restarts its dismissal coroutine. The focus offset and Job holder are shared state, and the
 * indicator's timeout is handled by FocusTapResetCoroutine.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.Log2

/**
 * 广角流点击：调用外部 [onTap]，清除长按标记；对焦态 + 点击落在左半屏时
 * 写入对焦点偏移并启动协程，[FocusTapResetCoroutine] 负责在协程中重置。
 */
internal class WideStreamTapHandler(
    private val onTap: ((Offset) -> Unit)?,
    private val longPress: MutableState<Boolean>,
    /** 操作层尺寸；读 .value.width 计算 halfWidth。 */
    private val size: MutableState<Size>,
    private val focusable: Boolean,
    /** 对焦点位置；写入 Offset 供 UI 显示。 */
    private val focusTapOffset: MutableState<Offset>,
    /** 对焦指示重置任务的 Job 句柄。 */
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // A null onTap is skipped, while the rest of the handling still runs.
        onTap?.invoke(offset)
        longPress.value = false
        // The left-half test is strict. With a width of 1000, a tap at x = 499.9 qualifies, but a
        // tap at x = 500 does not.
        if (offset.x < size.value.width / 2 && focusable) {
            focusTapOffset.value = offset
            // The previous dismissal job is cancelled before a new one is stored, so a burst of
            // taps keeps at most one reset pending.
            dismissFocusIndicatorJob.value?.cancel()
            dismissFocusIndicatorJob.value = coroutineScope.launch(block = FocusTapResetCoroutine(focusTapOffset))
        }
        Log2.debug("onTap, longPress: $longPress", "WideStreamOperation")
    }
}
