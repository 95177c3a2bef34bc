package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v1_2
import androidx.fragment.app.u_2
import app.log.Log2
import v0.Density
import v0.IntSizePacked

/**
 * Stores the measured width, less 12 dp, into [foldWidth] and logs the
 * measured width.
 */
internal class FoldWidthSetter(
    private val foldWidth: v1_2,
    private val density: Density,
) : (IntSizePacked) -> Unit {
    override fun invoke(size: IntSizePacked) {
        // packedValue is a Long, and only its upper 32 bits are read below.
        val width = size.packedValue
        // The width sits in the upper 32 bits of the packed size
        val setSize = (width shr 32).toInt()
        val calcSize = setSize - density.n0(12)
        foldWidth.k(calcSize)
        // The log records the raw measured width, before the 12 dp reduction.
        u_2.r("foldWidth: ", setSize, Log2, "WayPointSetting", 4)
    }
}
