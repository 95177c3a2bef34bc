/*
 * Clears focus through focusManager on any tap. The Offset argument is ignored, so where the tap
 * lands makes no difference.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

class FocusClearAction(
    private val focusManager: FocusManager
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        focusManager.clearFocus()
    }
}
