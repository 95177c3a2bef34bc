/*
 * Reads the width from a measured size, subtracts a fixed 12f offset through density, stores the
 * result in the foldWidth state and logs the raw width.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.v1_2
import androidx.compose.runtime.z3_2
import androidx.fragment.app.u_2
import logging.Logger
import v0.b_2
import v0.k_2

internal class FoldWidthCallback(
    private val foldWidth: v1_2,
    private val density: b_2,
) : (k_2) -> Unit {
    override fun invoke(size: k_2) {
        // the packed size keeps the width in its upper 32 bits
        val measuredWidth = (size.a shr 32).toInt()
        val width = measuredWidth - density.n0(12f)
        (foldWidth as z3_2).k(width)
        u_2.r("foldWidth: ", measuredWidth, Logger, "WayPointSetting", 4)
    }
}
