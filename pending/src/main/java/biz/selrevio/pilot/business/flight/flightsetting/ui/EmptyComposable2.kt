package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

object EmptyComposable2 : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // This draws nothing either way. The composer is told to skip only when skipping is
        // allowed.
        if (changed and 0xB != 2 || !(composer as ComposerImpl).H()) return
        composer.V()
    }
}
