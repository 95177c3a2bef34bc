/*
 * Caps the incoming brake distance at brakeDistanceMax before handing it to brakeConfig.onChanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import kotlin.jvm.internal.Lambda

/**
 * 刹停距离变化的回调
 * 
 * 如果刹停距离超过最大值，就将其设置为最大值，否则将其设置为刹停距离
 * 
 * @param brakeConfig 刹停距离配置
 * @param brakeDistanceMax 刹停距离的最大值
 */
class BrakeDistanceChangeCallback(
    private val brakeConfig: DistanceSliderConfig,
    private val brakeDistanceMax: Float
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(value: Float) {
        // With max 10, a value of 12 becomes 10 and a value of 7 stays 7; there is no lower bound.
        val currentBrakeDistance = if (value > brakeDistanceMax) {
            brakeDistanceMax
        } else value
        brakeConfig.onChanged(currentBrakeDistance)
    }
}
