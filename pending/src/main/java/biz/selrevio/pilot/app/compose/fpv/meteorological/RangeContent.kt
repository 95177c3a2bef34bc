/*
 * Replays ExportSection with the captured compact flag, config and ExportDateState, so each replay
 * reads the same range state object; the changed mask gets bit 1 set.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RangeContent(
    private val isCompact: Boolean,
    private val config: ExportUiConfig,
    private val rangeState: ExportDateState,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override  fun invoke(
        composer: Composer,
        changed1: Int,
    ) = ExportSection(isCompact,config,rangeState,composer,updateChangedFlags(changed or 1))
}
