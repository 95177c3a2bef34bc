/*
 * A suspend pointerInput block for the thermal stream that installs a tap detector with no
 * double-tap handler. Long press records its state and offset, while tap forwards to onTap and
 * clears the long-press flag.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 测温流 pointerInput：检测长按与点击手势。
 */
internal class TapGestureCoroutine(
    private val longPress: MutableState<Boolean>,
    private val offset: MutableState<Offset>,
    private val onTap: (Offset) -> Unit
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // With no onDoubleTap given, taps are reported without waiting for a double-tap timeout.
        scope.detectTapGestures(
            onLongPress = ThermalLongPressHandler(longPress, offset),
            onTap = StreamTapHandler(onTap, longPress)
        )
    }
}
