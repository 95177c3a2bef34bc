package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer

/**
 * Shows the mode's name as the item label, in the text style read from the current composition.
 */
internal class TakePhotoModeItemText(
    private val option: TakePictureModeData,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When no argument changed and the composer can skip, the previous label is reused.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            el.b(
                option.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(composer).j,
                composer, 0, 0, 65534,
            )
        }
    }
}
