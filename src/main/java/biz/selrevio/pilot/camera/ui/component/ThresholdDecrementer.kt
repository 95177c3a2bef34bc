/*
 * Sends the threshold captured at construction minus one to the callback, so a threshold of 40f
 * yields 39f.
 */
package biz.selrevio.pilot.camera.ui.component

class ThresholdDecrementer(
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalThreshold: Float,
) : Function0<Unit> {
    override fun invoke() {
        onThermalThresholdChange(thermalThreshold - 1f)
    }
}
