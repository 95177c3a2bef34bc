/*
 * Writes each new text value into the shared streamText state, replacing the old value.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

internal class StreamTextUpdater(
    private val streamText: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newText: String) {
        streamText.value = newText
    }
}
