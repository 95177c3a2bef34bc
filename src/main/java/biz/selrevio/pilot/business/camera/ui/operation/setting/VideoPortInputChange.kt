/*
 * Text-field handler that stores the raw input in the video port state without checking it;
 * ConfirmIpSettingsAction later turns non-numeric text into null.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class VideoPortInputChange(
    private val videoPort: MutableState<String>
) : Function1<String, Unit> {

    override fun invoke(input: String) {
        videoPort.value = input
    }
}
