/*
 * Renders the content pane from a captured config, compact flag and column count. It uses the
 * captured change flags with the lowest bit set, and the composer's argument i is left unused.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PanelGridContent(
    private val config: PanelConfig,
    private val isCompact: Boolean,
    private val gridColumns: Int,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, i: Int) {
        ContentPane(
            panelConfig = config,
            isCompact = isCompact,
            gridColumns = gridColumns,
            composer = p1,
            changed = updateChangedFlags(changed or 1),
            keyFlags = defaultFlags,
        )
    }
}
