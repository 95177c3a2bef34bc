/*
 * Stores typed text as an Int. Unparsable input such as "abc" stores null, which makes
 * ThermalParamSubmitAction refuse to submit when it is given this state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

internal class LowGainLowTempInputCallback(private val lowGainLowTemp: MutableState<Int?>) : (String) -> Unit {
    override fun invoke(input: String) {
        lowGainLowTemp.value = input.toIntOrNull()
    }
}
