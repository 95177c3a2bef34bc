/*
 * Draws the long-press confirm icon for a given drawable resource and attaches the long-press
 * gesture to it. The gesture object is kept in the composer's remembered slot and rebuilt only
 * when the lock, the pressed state, the job holder or the confirm callback changes. The icon size
 * is read from the iconSize state on each composition.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.Job

/**
 * 长按确认按钮图标内容。
 */
class LongPressConfirmButton(
    private val lock: MutableState<Boolean>,
    private val isPressed: MutableState<Boolean>,
    private val longPressJob: MutableState<Job?>,
    private val onConfirm: () -> Unit,
    private val iconSize: State<Dp>
) : (Int?, Composer, Int) -> Unit {
    override fun invoke(
        iconRes: Int?,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // If the caller gave no change information for iconRes, the value is compared with the one
        // the composer stored and the flags are marked as changed or unchanged.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.changed(iconRes)) 4 else 2
        }
        // If the flags show iconRes unchanged and the composer is skipping, drawing is skipped.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // A null resource draws nothing, and no gesture is remembered.
        if (iconRes != null) {
            val painter = painterResource(iconRes, composer, 0)
            val iconModifier = Modifier.size(iconSize.value)
            val gestureKeys = arrayOf(lock, isPressed, longPressJob, onConfirm)
            // 任一依赖变化时重新创建手势处理
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            // The non-short-circuit or makes sure every key goes through composer.changed, so the
            // composer records the current value of all four keys on each pass.
            for (key in gestureKeys) {
                invalid = invalid or composer.changed(key)
            }
            var gesture = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition,
            // so a gesture is created then as well as whenever any key has changed.
            if (invalid || gesture == Composer.Empty) {
                gesture = LongPressConfirmGesture(lock, isPressed, onConfirm, longPressJob)
                composer.updateRememberedValue(gesture)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            Icon(
                painter,
                null,
                iconModifier.pointerInput(Unit, gesture as suspend PointerInputScope.() -> Unit),
                Color.Unspecified,
                composer,
                56,
                8
            )
        }
    }
}
