/*
 * Receives an IntSize, adds twice paddingPx to both its width and height, packs the result and
 * hands it, with sizeDelegate, to m1_2.w.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.ui.screens.packInts

class PaddedSizeLambda(
    private val paddingPx: Int,
    private val sizeDelegate: MutableState<IntSize>
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        val intSize = value as IntSize
        // The high 32 bits of packedValue give the width and the low 32 give the height. With
        // paddingPx 8, a 100 by 40 size becomes 116 by 56.
        androidx.compose.foundation.text.m1_2.w(
            packInts(
                (intSize.packedValue shr 32).toInt() + (paddingPx * 2),
                intSize.packedValue.toInt() + (paddingPx * 2)
            ),
            sizeDelegate
        )
    }
}
