/*
 * A suspend pointerInput block for the wide stream that installs a single tap detector with
 * double-tap, long-press and tap handlers. All three share the longPress state: long press sets it
 * and tap clears it. The tap handler also receives the size, focus flag, focus offset, reset Job
 * holder and scope, so it can place and later dismiss the focus indicator.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 广角流 pointerInput：双击/长按/点击 + 对焦点维护。
 */
internal class DoubleTapGestureCoroutine(
    private val onDoubleClick: (Offset) -> Unit,
    private val longPress: MutableState<Boolean>,
    private val onTap: ((Offset) -> Unit)?,
    /** 操作层尺寸；写入侧用以计算 halfWidth。 */
    private val size: MutableState<Size>,
    private val focusable: Boolean,
    /** 对焦点位置；写入侧仅更新此 Offset，UI 侧据其显示。 */
    private val focusTapOffset: MutableState<Offset>,
    /** 对焦指示重置任务的 Job 句柄。 */
    private val dismissFocusIndicatorJob: MutableState<Job?>,
    private val coroutineScope: CoroutineScope
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Because onDoubleTap is supplied, detectTapGestures reports a single tap only after the
        // double-tap timeout passes without a second tap.
        scope.detectTapGestures(
            onDoubleTap = DoubleClickForwarder(onDoubleClick),
            onLongPress = WideLongPressHandler(longPress),
            onTap = WideStreamTapHandler(
                onTap,
                longPress,
                size,
                focusable,
                focusTapOffset,
                dismissFocusIndicatorJob,
                coroutineScope
            )
        )
    }
}
