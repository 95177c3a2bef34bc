package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.v1_2
import androidx.compose.runtime.z3_2
import v0.k_2

internal class FoldWidthCallback(
    private val foldWidth: v1_2,
) : (k_2) -> Unit {
    override fun invoke(size: k_2) {
        updateFoldWidth(size.a)
    }

    private fun updateFoldWidth(packedSize: Long) {
        // The width sits in the upper 32 bits of the packed size.
        (foldWidth as z3_2).k((packedSize shr 32).toInt())
    }
}
