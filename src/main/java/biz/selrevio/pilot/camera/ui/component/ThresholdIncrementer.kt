/*
 * Sends the threshold captured at construction plus one to the callback, so a threshold of 40f
 * yields 41f.
 */
package biz.selrevio.pilot.camera.ui.component

class ThresholdIncrementer(
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalThreshold: Float,
) : Function0<Unit> {
    override fun invoke() {
        onThermalThresholdChange(thermalThreshold + 1f)
    }
}
