package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

object RcCalibrationButtonLabel: Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?>{
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as RowScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label is emitted again unless the flags report no change and the composer is
        // skipping.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // This passes z_2.L(composer).o and 65534 where AllServosButtonLabel passes null and
            // 131070, so the two calls are not interchangeable.
            el.b(
                f_2.v0(R.string.flight_rc_calibration_complete, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(composer).o, composer, 0, 0, 65534,
            )
        }
    }
}
