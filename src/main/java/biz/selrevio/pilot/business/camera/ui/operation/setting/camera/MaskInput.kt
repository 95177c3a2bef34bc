/*
 * Writes each edit of the mask field straight into its state, with no checks.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.MutableState

class MaskInput(private val mask: MutableState<String>) : (String) -> Unit {
    override fun invoke(text: String) {
        mask.value = text
    }
}
