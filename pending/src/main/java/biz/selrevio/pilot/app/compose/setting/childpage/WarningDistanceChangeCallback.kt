/*
 * Caps each new warning distance at warningDistanceMax, so with a max of 50 an input of 72.5
 * reaches onValueChange as 50; lower values pass through unchanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

internal class WarningDistanceChangeCallback(
    private val warningConfig: AlarmConfigHolder,
    private val warningDistanceMax: Float
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val distance = value.coerceAtMost(warningDistanceMax)
        warningConfig.onValueChange(distance)
    }
}
