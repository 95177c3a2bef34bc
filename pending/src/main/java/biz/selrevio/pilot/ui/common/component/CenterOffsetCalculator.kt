package biz.selrevio.pilot.ui.common.component

import androidx.work.impl.model.f_2
import b0.c_2

class CenterOffsetCalculator(
    private val startOffset: Long,
    private val startSizePx: Float
) : (v0.b_2) -> v0.i_2 {
    override fun invoke(p1: v0.b_2): v0.i_2 {
        // For example, centre (100, 100) with startSizePx 40 gives a top-left corner at (80, 80).
        return v0.i_2(topLeftOffset(p1))
    }

    // Top-left corner of a square of startSizePx centred on startOffset, rounded to whole pixels
    fun topLeftOffset(p1: v0.b_2): Long {
        return ub.b_2.D(
            f_2.q0(c_2.d(startOffset) - startSizePx / 2),
            f_2.q0(c_2.e(startOffset) - startSizePx / 2)
        )
    }

}
