package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// Sets the received text into the video IP delegate
class VideoIpInputHandler(private val videoIpDelegate: MutableState<String>) : (String) -> Unit {
    /**
     * The text is stored as typed. Empty and partial addresses are kept.
     */
    override operator fun invoke(input: String) {
        videoIpDelegate.value = input
    }
}
