/*
 * Captures every argument of a confirm dialog call so that g_2.n can be called again later with
 * the same title, texts, dialog properties and both callbacks; it holds no mutable state.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.window.DialogProperties
import org.slf4j.helpers.g_2

/**
 * 确认对话框的重组委托。
 */
class ConfirmDialogDelegate(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val properties: DialogProperties,
    private val onDismissRequest: () -> Unit,
    private val onConfirmation: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // The Int passed to invoke is not used: changed is sent with its lowest bit set through
        // y_2.r (0 becomes 1, 4 becomes 5), and defaultFlags is passed on as it is.
        g_2.n(
            title,
            content,
            cancelText,
            confirmText,
            properties,
            onDismissRequest,
            onConfirmation,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
