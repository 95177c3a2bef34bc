/*
 * Parses the typed text into the low-gain high-temperature state, and stores null whenever parsing
 * fails.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class LowGainHighTempInput(private val lowGainHighTemp: MutableState<Int?>) : (String) -> Unit {
    override fun invoke(text: String) {
        lowGainHighTemp.value = text.toIntOrNull()
    }
}
