package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job

/**
 * Written for the rebuild (missing from the first commit), from its callers (ActionButtonContent,
 * WarningCardContent) and its pieces (LongPressConfirmButton, longPressGestureHandler,
 * longPressConfirmCoroutine, PressState): an icon of [size] dp that confirms after a 2 s hold. It
 * shows buttonBeforeIcon until the hold succeeds, then buttonAfterIcon (nothing when that is null);
 * a confirmed button takes no further holds.
 */
@Composable
fun HoldToConfirmButton(
    modifier: Modifier,
    size: Float = 40f,
    buttonBeforeIcon: Int,
    buttonAfterIcon: Int? = null,
    onConfirm: () -> Unit,
) {
    val lock = remember { mutableStateOf(true) }
    val isPressed = remember { mutableStateOf(PressState.PRESS_CANSEL) }
    val longPressJob = remember { mutableStateOf<Job?>(null) }
    val iconRes = if (isPressed.value == PressState.PRESS_SUCCESS) buttonAfterIcon else buttonBeforeIcon
    Box(modifier) {
        if (iconRes != null) {
            Icon(
                painterResource(iconRes),
                null,
                Modifier.size(size.dp).pointerInput(lock, isPressed, longPressJob, onConfirm) {
                    detectTapGestures(onPress = { longPressGestureHandler(this, it, lock, isPressed, onConfirm, longPressJob) })
                },
                Color.Unspecified,
            )
        }
    }
}
