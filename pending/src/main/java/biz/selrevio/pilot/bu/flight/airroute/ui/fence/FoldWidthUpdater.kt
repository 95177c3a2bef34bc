/*
 * Receives a layout size, unpacks its width and hands foldWidth that width minus density.n0(12f),
 * then logs the unpacked width.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import androidx.compose.runtime.v1_2
import androidx.compose.runtime.z3_2
import androidx.fragment.app.u_2
import app.log.Log2
import v0.b_2
import v0.k_2

internal class FoldWidthUpdater(private val foldWidth: v1_2, private val density: b_2) :
    (k_2) -> Unit {
    override fun invoke(size: k_2) {
        // The packed size keeps the width in its upper 32 bits
        val width = (size.a shr 32).toInt()
        (foldWidth as z3_2).k(width - density.n0(12f))
        u_2.r("foldWidth: ", width, Log2, "WayPointSetting", 4)
    }
}
