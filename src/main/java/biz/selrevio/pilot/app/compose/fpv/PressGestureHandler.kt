/*
 * Suspends inside detectTapGestures on the given pointer scope and keeps handling gestures until
 * the coroutine is cancelled. Long press, tap, and the start and end of each press go to the
 * supplied callbacks through small handler wrappers. The press wrapper gets each press's gesture
 * scope.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PressGestureHandler(
    pointerInputScope: PointerInputScope,
    onLongPress: () -> Unit,
    onPressStart: () -> Unit,
    onPressEnd: () -> Unit,
    onClick: () -> Unit
) {
        pointerInputScope.detectTapGestures(
            onLongPress = LongPressHandler(onLongPress),
            onPress = { PressStartEndHandler(it, onPressStart, onPressEnd) },
            onTap = PointerClickHandler(onClick)
        )
}
