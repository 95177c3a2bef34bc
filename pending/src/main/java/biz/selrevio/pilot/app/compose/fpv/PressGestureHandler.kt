package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class PressGestureHandler(
    private val onLongPress: () -> Unit,
    private val onPressStart: () -> Unit,
    private val onPressEnd: () -> Unit,
    private val onClick: () -> Unit
) : suspend PointerInputScope.() -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        // onPress runs for every press, long ones included. Because a long-press handler is given,
        // a long press does not also fire onTap.
        pointerInputScope.detectTapGestures(
            onLongPress = LongPressHandler(onLongPress),
            onPress = PressStartEndHandler(onPressStart, onPressEnd, null),
            onTap = PointerClickHandler(onClick)
        )
    }
}
