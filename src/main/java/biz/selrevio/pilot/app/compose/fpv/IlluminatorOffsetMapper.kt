/*
 * Offset callback that rounds the two float states to whole pixels and ignores the density passed
 * in, so the offset is read when the lambda runs.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * 由两个偏移状态得出灯光组件的 [IntOffset]。
 */
class IlluminatorOffsetMapper(
    private val illuminatorOffsetX: androidx.compose.runtime.MutableFloatState,
    private val illuminatorOffsetY: androidx.compose.runtime.MutableFloatState,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            illuminatorOffsetX.floatValue.roundToInt(),
            illuminatorOffsetY.floatValue.roundToInt(),
        )
}
