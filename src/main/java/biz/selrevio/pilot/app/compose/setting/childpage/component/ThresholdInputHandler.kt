/*
 * Stores threshold text exactly as typed, with no parsing. ConfirmThresholdAction checks and
 * converts such text later.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.MutableState

internal class ThresholdInputHandler(
    private val threshold: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        threshold.value = value
    }
}
