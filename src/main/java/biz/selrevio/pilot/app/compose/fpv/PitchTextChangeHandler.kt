/*
 * Stores every edit of the pitch text. When the text parses as a float, it passes that value on,
 * clamped to [-30, 30].
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class PitchTextChangeHandler(
    private val pitchText: MutableState<String>,
    private val onPitchChange: (Float) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The text is stored even when it does not parse, such as "-" or "abc", so partial input
        // stays in the field. An input of "45" sends 30.
        pitchText.value = text
        val value = text.toFloatOrNull()
        if (value != null) {
            onPitchChange.invoke(value.coerceIn(-30f, 30f))
        }
    }
}
