package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.reebot.unigcs.R

/**
 * Renders the label of the right tail aileron button.
 */
object RightTailAileronButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    /**
     * The row scope is unused. The label is the flight_right_tail_aileron string with default text
     * styling.
     */
    override fun invoke(scope: RowScope, pv: Composer, value: Int) {
        if ((value and 0x51) == 0x10) {
            val composerImpl = pv as ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The resource lookup needs the composer, so it runs on every recomposition that is not
        // skipped.
        val label = androidx.work.impl.model.f_2.v0(
            R.string.flight_right_tail_aileron,
            pv
        )
        androidx.compose.material3.el.b(
            label,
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
            pv,
            0,
            0,
            131070
        )
    }
}
