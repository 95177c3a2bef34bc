/*
 * Holds a panel config, layout options, three padding values and two flag words, and lays out the
 * panel with them when invoked. The composer's own flag argument p2 is not used, so only the
 * captured flags drive the call.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class GridLayoutWrapper(
    private val config: PanelConfig,
    private val isCompact: Boolean,
    private val gridColumns: Int,
    private val onExpand: () -> Unit,
    private val showExpand: Boolean,
    private val horizontalPadding: Float,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) {
        // The lowest bit is set before updateChangedFlags, so 6 becomes 7, while defaultFlags
        // passes through untouched.
        Panel(
            panelConfig = config,
            isCompact = isCompact,
            gridColumns = gridColumns,
            onExpand = onExpand,
            showExpand = showExpand,
            horizontalPadding = horizontalPadding,
            topPadding = topPadding,
            bottomPadding = bottomPadding,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            keyFlags = defaultFlags,
        )
    }
}
