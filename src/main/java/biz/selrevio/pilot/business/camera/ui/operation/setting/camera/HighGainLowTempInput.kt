/*
 * Stores the typed text as an Int; text that does not parse, such as empty input, stores null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class HighGainLowTempInput(private val highGainLowTemp: MutableState<Int?>) : (String) -> Unit {
    override fun invoke(input: String) {
        highGainLowTemp.value = input.toIntOrNull()
    }
}
