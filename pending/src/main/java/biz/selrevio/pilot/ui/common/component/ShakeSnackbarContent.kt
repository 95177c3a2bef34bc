/*
 * Recomposes ShakeSnackbar with the arguments captured at construction and ignores the flags
 * passed to invoke. The stored changed value is ORed with 1 and passed through y_2.r, while
 * defaultFlags goes through unchanged.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ShakeSnackbarContent(
    private val message: String,
    private val actionText: String,
    private val onActionClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val durationMs: Long?,
    private val backgroundColor: Long,
    private val shakeOnAppear: Boolean,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ShakeSnackbar(message, actionText, onActionClick, onDismiss, modifier, durationMs, backgroundColor,
            shakeOnAppear, composer, androidx.compose.runtime.y_2.r(changed or 1), defaultFlags)
    }
}
