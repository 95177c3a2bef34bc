/*
 * Draws the ic_rtl drawable through bb_2.a, except when optionsList masked with 11 is 2 and H()
 * returns true. In that case it calls V() and draws nothing, the same test IlluminatorControls
 * makes with 0xb.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.runtime.w_2
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R

object RtlIcon : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(p1: androidx.compose.runtime.p, optionsList: Int) {
        if ((optionsList and 11) == 2 && (p1 as w_2).H()) {
            (p1 as w_2).V()
        } else {
            bb_2.a(
                loadResourcePainter(R.drawable.ic_rtl, p1),
                null,
                null,
                0L,
                p1,
                56,
                12
            )
        }
    }
}
