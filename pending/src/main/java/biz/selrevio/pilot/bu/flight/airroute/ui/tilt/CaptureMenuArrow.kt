package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.ba_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

internal class CaptureMenuArrow(
    private val captureExpanded: MutableState<Boolean>
) : (Composer, Int) -> Unit {

    /**
     * Skips only when the change bits equal 2 and the composer allows skipping; in every other
     * case it draws.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (changed and 0xB == 2) {
            val scope: Composer = composer
            if (scope.skipping) {
                scope.skipToGroupEnd()
                return
            }
        }
        // Reads captureExpanded on each draw, so the arrow follows the menu state.
        ba_2.a.a(
            getCaptureExpanded(captureExpanded),
            composer,
            0
        )
    }
}
