/*
 * Wraps one call to ProgressGrid in a function object that takes a Composer and an int, so the
 * chart can be drawn later with the modifier, items and mark-line settings fixed when the object
 * is built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flightsetting.model.RcChannelData

class MarkLineChartContent(
    private val modifier: Modifier,
    private val items: List<RcChannelData>,
    private val showMarkLine: Boolean,
    private val markLineHeightPx: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The incoming force argument is ignored; 1 is ORed into the captured changed flags, so 16
        // becomes 17, and the result goes through updateChangedFlags.
        ProgressGrid(
            modifier = modifier,
            items = items,
            showMarkLine = showMarkLine,
            markLineHeightPx = markLineHeightPx,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
