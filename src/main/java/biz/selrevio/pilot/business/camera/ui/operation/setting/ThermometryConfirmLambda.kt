/*
 * Confirm callback that reads five thermometry settings from their states and passes them to
 * onConfirm together.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ThermometryConfirmLambda(
    private val onConfirm: (Float, Float, Int, Float, Float) -> Unit,
    private val targetDistance: MutableState<Float>,
    private val targetEmissivity: MutableState<Float>,
    private val ambientHumidity: MutableState<Int>,
    private val atmosphericTemp: MutableState<Float>,
    private val reflectTemp: MutableState<Float>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Values are read when confirm runs, in the order distance, emissivity, humidity,
        // atmospheric temperature, reflected temperature. Because four of them are floats, a
        // swapped order would still compile.
        onConfirm(
            targetDistance.value,
            targetEmissivity.value,
            ambientHumidity.value,
            atmosphericTemp.value,
            reflectTemp.value
        )
    }
}
