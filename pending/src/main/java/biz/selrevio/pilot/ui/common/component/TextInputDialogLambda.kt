/*
 * Keeps the arguments of one g_2.M call (title, tip, value, confirmToClose and the dismiss and
 * confirm callbacks) and passes them back unchanged each time invoke runs with a Composer. flags
 * is ignored. changed has its low bit forced on, so 0 becomes 1 before updateChangedFlags, and
 * default is forwarded as given.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextInputDialogLambda(
    private val title: String,
    private val tip: String,
    private val value: String,
    private val confirmToClose: Boolean,
    private val dismissCallback: () -> Unit,
    private val confirmCallback: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        org.slf4j.helpers.g_2.M(
            title,
            tip,
            value,
            confirmToClose,
            dismissCallback,
            confirmCallback,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
