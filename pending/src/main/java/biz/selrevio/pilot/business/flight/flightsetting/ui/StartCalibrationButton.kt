package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.reebot.unigcs.R

/**
 * Label of the start calibration button, with 8f padding applied through a_2.x.
 */
object StartCalibrationButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        // Skips only when the masked flags equal 16 and the composer is skipping.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = androidx.work.impl.model.f_2.v0(R.string.flight_start_calibration, composer)
        val textStyle = androidx.compose.material3.z_2.L(composer).i
        androidx.compose.material3.el.b(text,
            androidx.compose.foundation.layout.a_2.x(Modifier, 0.0f, 0.0f, 8f, 0.0f, 11), 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532)
    }
}
