/*
 * Passes each Float value unchanged to onThermalThresholdChange.
 */
package biz.selrevio.pilot.camera.ui.component

class FloatForwarder(
    private val onThermalThresholdChange: (Float) -> Unit,
) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        onThermalThresholdChange(value)
    }
}
