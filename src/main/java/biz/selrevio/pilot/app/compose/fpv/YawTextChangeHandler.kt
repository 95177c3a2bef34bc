/*
 * Keeps the typed yaw text exactly as entered, but forwards only a parsed value, clamped to
 * -30..30: 45 sends 30, and text that does not parse sends nothing.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

class YawTextChangeHandler(
    private val yawText: MutableState<String>,
    private val onYawChange: (Float) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        yawText.value = text
        text.toFloatOrNull()?.let {
            onYawChange(it.coerceIn(-30f, 30f))
        }
    }
}
