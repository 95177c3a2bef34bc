package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

object StorageFormatButtonText :
    (RowScope, Composer, Int) -> Unit {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        if (p3 and 81 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            androidx.compose.material3.el.b(
                androidx.work.impl.model.f_2.v0(R.string.storage_format, p2), null, 0L, 0L, null, null, null,
                0L, null, null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(p2).o,
                p2, 0, 0, 65534
            )
        }
    }
}
