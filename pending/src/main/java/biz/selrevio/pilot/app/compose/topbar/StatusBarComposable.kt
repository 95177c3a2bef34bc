/*
 * Restart lambda for showStatusTopBar that captures the modifier, the AppMessage list and the
 * clear callback, and runs the bar again with them.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.log2.AppMessage
import app.ui.screens.showStatusTopBar
import kotlin.jvm.internal.Lambda

class StatusBarComposable(
    private val modifier: Modifier,
    private val statusList: List<AppMessage>,
    private val onClearList: () -> Unit,
    private val changed: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The list reference captured at construction is passed as is, and bit 0 forces the
        // replay.
        showStatusTopBar(
            modifier,
            statusList,
            onClearList,
            composer,
            updateChangedFlags(changed or 1),
        )
    }

}
