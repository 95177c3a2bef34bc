package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.ba_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Arrow content that reads the shared expanded state on every run, so it always matches the
 * dropdown.
 */
internal class ExpandArrow(
    private val expanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0xB != 2 || !composer.skipping) {
            // The arrow is drawn from the current expanded value.
            ba_2.a.a(getExpanded(expanded), composer, 0)
            return
        }
        composer.skipToGroupEnd()
    }
}
