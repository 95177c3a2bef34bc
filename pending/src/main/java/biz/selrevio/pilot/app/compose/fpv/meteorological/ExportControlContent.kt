/*
 * Stores the arguments for ModeSwitchRow, namely compact mode, export availability, export state
 * and click handler. It replays that call each time it is invoked as a composable lambda, passing
 * the saved changed flags OR-ed with 1 through updateChangedFlags.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.app.viewmodels.ScreenState

/**
 * 重组时以相同参数重新调用 ModeSwitchRow。
 */
private class ExportControlContent(
    private val isCompact: Boolean,
    private val canExport: Boolean,
    private val exportState: ScreenState,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ModeSwitchRow(isCompact, canExport, exportState, onClick, composer, updateChangedFlags(changed or 1))
    }
}
