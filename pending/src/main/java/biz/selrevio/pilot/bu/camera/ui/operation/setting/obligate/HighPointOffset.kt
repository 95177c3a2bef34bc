package biz.selrevio.pilot.bu.camera.ui.operation.setting.obligate

import kotlin.jvm.internal.Lambda
import v0.b_2
import v0.i_2

class HighPointOffset(
    private val startHighX: Float,
    private val startHighY: Float
) : Lambda<i_2>(1), (b_2) -> i_2 {
    override fun invoke(
        it: b_2
    ) =
        highOffset(
            it
        ).let { get ->
            i_2(get)
        }

    /**
     * toInt truncates toward zero, so 12.9 becomes 12 and -3.7 becomes -3. The b_2 argument does
     * not affect the result.
     */
    fun highOffset(
        it: b_2
    ) = ub.b_2.D(startHighX.toInt(), startHighY.toInt())
}
