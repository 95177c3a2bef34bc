package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/**
 * Preview content: the literal text "componentId", with every optional text parameter left at its
 * default.
 */
object ComponentIdPreview : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, value: Int) {
        // Skips only when the changed bits equal 0x2 under mask 0xb and the composer is skipping.
        if ((value and 0xb) == 0x2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.el.b(
            "componentId",
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            6,
            0,
            131070
        )
    }
}
