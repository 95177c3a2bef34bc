package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableIntState

import v0.Density
import v0.IntSize

internal class FoldWidthCallback(
    private val foldWidth: MutableIntState,
    private val density: Density
) : (IntSize) -> Unit {
    override fun invoke(p1: IntSize) {
        onPackedSize(p1.packedValue)
    }

    private fun onPackedSize(p1: Long) {
        // The width sits in the upper 32 bits of the packed size
        val sl = p1 shr 32
        // No lower bound is applied, so a width smaller than the subtracted amount leaves a
        // negative fold width.
        val foldWidthInt = sl.toInt() - density.n0(12)
        foldWidth.intValue = foldWidthInt
    }
}
