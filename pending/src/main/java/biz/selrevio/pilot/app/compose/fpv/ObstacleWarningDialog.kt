/*
 * Captures the arguments of one ConfirmCard call and repeats that call when invoked with a
 * Composer. These are a visibility flag, modifier, icon content, button icon id, title, message,
 * and the confirm and cancel callbacks.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ObstacleWarningDialog(
    private val showObstacleWarning: Boolean,
    private val modifier: Modifier,
    private val icon: @Composable () -> Unit,
    private val buttonIcon: Int,
    private val title: String,
    private val message: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The changed mask gets its low bit set before updateChangedFlags, default passes as is,
        // and the invoke flags are not used.
        ConfirmCard(
            showObstacleWarning, modifier, icon, buttonIcon, title, message, onConfirm,
            onCancel, composer, updateChangedFlags(changed or 1), default
        )
    }
}
