package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Sets the received text into the mask delegate
class MaskInputHandler(private val maskDelegate: MutableState<String?>) : (String) -> Unit {
    /**
     * The text is stored as typed. This path never sets the value to null.
     */
    override operator fun invoke(input: String) {
        maskDelegate.value = input
    }
}
