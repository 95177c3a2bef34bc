/*
 * Composable content that shows SyncingIndicator for the captured isSyncing flag.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.SyncingIndicator

internal class SyncingContent(private val isSyncing: Boolean, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored; the captured changed flags are passed on with bit 0 set.
     */
    override fun invoke(p1: Composer, p2: Int) {
        SyncingIndicator(isSyncing, p1, updateChangedFlags(changed or 1))
    }
}
