package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

object DownloadIconContent : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // This two-argument body masks with 11 and compares to 2, unlike the 81 and 16 used by
        // scoped bodies.
        if ((p2 and 11) == 2) {
            val composerImpl = p1 as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        androidx.compose.material3.bb_2.a(
            loadResourcePainter(R.drawable.ic_download, p1),
            null,
            null,
            ((p1 as androidx.compose.runtime.w_2).n(androidx.compose.material3.q4_2.a) as androidx.compose.ui.graphics.u_2).a,
            p1,
            56,
            4
        )
    }
}
