package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Emits nothing; the only work done is the skip check.
 */
object EmptyPreviewContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        }
    }
}
