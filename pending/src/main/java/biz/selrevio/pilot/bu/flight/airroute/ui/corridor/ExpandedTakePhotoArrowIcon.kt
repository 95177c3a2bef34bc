package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.ba_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Draws the arrow from the current take-photo menu state, so it flips when the menu opens or
 * closes.
 */
internal class ExpandedTakePhotoArrowIcon(
    private val expandedTakePhotoMode: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When no argument changed and the composer can skip, the previous output is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ba_2.a.a(expandedTakePhotoMode.value, composer, 0)
        }
    }
}
