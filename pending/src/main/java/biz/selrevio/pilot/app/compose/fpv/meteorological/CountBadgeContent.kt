/*
 * Renders the export-range count from a captured visibility flag and optional count. The
 * composer's incoming change argument is ignored, and the captured flags are passed on with the
 * lowest bit set.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class CountBadgeContent(
    private val visible: Boolean,
    private val count: Long?,
    private val changed: Int,
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ExportRangeCount(
            visible = visible,
            count = count,
            composer = composer,
            keyFlags = updateChangedFlags(this.changed or 1)
        )
    }
}
