/*
 * Suspends inside detectDragGestures and adds every drag delta to two shared offset states that
 * the caller reads elsewhere.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 视图拖拽处理器
 *
 * 提供 [offsetX] 与 [offsetY] 的拖拽支持
 */
class DragOffsetGestureHandler(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures { change, dragAmount ->
            change.consume()
            // Offsets accumulate without bounds. Starting at (10, 10), a drag of (5, -3) yields
            // (15, 7).
            offsetX.value += dragAmount.x
            offsetY.value += dragAmount.y
        }
    }
}
