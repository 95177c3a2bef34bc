package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class HighPointOffset(
    private val startHighX: Float,
    private val startHighY: Float
) : Lambda<IntOffset>(1), (Density) -> IntOffset {
    override fun invoke(
        it: Density
    ) =
        highOffset(
            it
        ).let { get ->
            get
        }

    /**
     * toInt truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. The Density argument does
     * not affect the result.
     */
    fun highOffset(
        it: Density
    ) = IntOffset(startHighX.toInt(), startHighY.toInt())
}
