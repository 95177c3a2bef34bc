/*
 * Composable content that draws one TLogItem row from a file name and size in bytes, plus its open
 * and delete callbacks.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.TLogItem

internal class TLogItemContent(private val name: String, private val size: Long, private val onTLogClick: () -> Unit, private val onDeleteClick: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * The p2 argument is ignored; the captured changed flags are passed on with bit 0 set and run
     * through updateChangedFlags.
     */
    override fun invoke(p1: Composer, p2: Int) {
        TLogItem(name, size, onTLogClick, onDeleteClick, p1, updateChangedFlags(changed or 1))
    }
}
