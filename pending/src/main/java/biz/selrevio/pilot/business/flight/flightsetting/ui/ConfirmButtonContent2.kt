package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object ConfirmButtonContent2 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if ((p3 and 81) == 16) {
            val composerImpl = p2 as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // Apart from the confirm string and the composer, every argument is null, zero or false.
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.confirm, p2),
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
            p2,
            0,
            0,
            131070
        )
    }
}
