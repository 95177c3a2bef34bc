package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Label of the delete button in text style o; no modifier is passed.
 */
object DeleteTextButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Skips only when the masked flags equal 16 and the composer is skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.el.b(androidx.work.impl.model.f_2.v0(R.string.flight_delete, composer), null, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composer).o, composer, 0, 0,
            65534)
    }
}
