package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class LowPointOffset(
    private val startLowX: Float,
    private val startLowY: Float
) : Lambda<IntOffset>(1), (Density) -> IntOffset {
    override fun invoke(
        it: Density
    ) =
        lowOffset(
            it
        ).let {  get ->
            get
        }

    /**
     * toInt truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. The Density argument does
     * not affect the result.
     */
    fun lowOffset(
        it: Density
    ) = IntOffset(startLowX.toInt(), startLowY.toInt())
}
