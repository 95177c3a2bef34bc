/*
 * Forwards each slider value, then mirrors it into the text field with one decimal, so 3.14159
 * becomes "3.1".
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

class SliderValueChangeHandler(
    private val onSliderChanged: (Float) -> Unit,
    private val textFieldValue: MutableState<String>
) : (Float) -> Unit {
    override fun invoke(newSliderValue: Float) {
        onSliderChanged.invoke(newSliderValue)
        textFieldValue.value = "%.1f".format(newSliderValue)
    }
}
