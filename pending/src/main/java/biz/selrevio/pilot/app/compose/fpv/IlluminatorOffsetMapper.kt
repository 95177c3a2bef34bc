package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * 由两个偏移状态得出灯光组件的 [IntOffset]。
 */
class IlluminatorOffsetMapper(
    private val illuminatorOffsetX: androidx.compose.runtime.u1_2,
    private val illuminatorOffsetY: androidx.compose.runtime.u1_2,
) : (Density) -> IntOffset {
    /**
     * Density is unused. Both offsets are read when called, so the result follows the latest state
     * values.
     */
    override fun invoke(density: Density): IntOffset =
        IntOffset(
            androidx.work.impl.model.f_2.q0(
                (illuminatorOffsetX as androidx.compose.runtime.w3_2).j(),
            ),
            androidx.work.impl.model.f_2.q0(
                (illuminatorOffsetY as androidx.compose.runtime.w3_2).j(),
            ),
        )
}
