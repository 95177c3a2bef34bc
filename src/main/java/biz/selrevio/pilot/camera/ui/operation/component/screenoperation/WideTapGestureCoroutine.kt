/*
 * Listens for taps and long presses, with no double-tap handling. The longPress state is shared:
 * WideLongPressHandler2 gets it together with offset, and WideTapHandler sets it back to false on
 * every tap.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 宽视轻点协程，监听轻点事件
 *
 * @param longPress 是否长按
 * @param offset 长按,轻点,指示框位置
 * @param size 画面的size
 * @param onPointerTempMeasure 点测回调
 * @param onWideTap 轻点回调
 */
suspend fun PointerInputScope.wideTapGestureCoroutine(
    longPress: MutableState<Boolean>,
    offset: MutableState<Offset>,
    size: MutableState<Size>,
    onPointerTempMeasure: (Offset) -> Unit,
    onWideTap: (Offset) -> Unit
) {
    // With no onDoubleTap given, a tap is reported as soon as the pointer lifts.
    detectTapGestures(
        onLongPress = WideLongPressHandler2(longPress, offset),
        onTap = WideTapHandler(size, onPointerTempMeasure, onWideTap, longPress)
    )
}
