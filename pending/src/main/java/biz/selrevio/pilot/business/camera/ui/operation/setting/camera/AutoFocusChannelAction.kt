/*
 * Assigns the auto-focus function to the channel chosen from a list of channel labels.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.camera.ChannelFunction
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AutoFocusChannelAction(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
): (Int) -> Unit {
    override fun invoke(index: Int) {
        // A label such as "5" gives channel 5. A label that is not a number falls back to 17. An
        // index outside the array throws.
        controlViewModel.setChannel(
            ChannelFunction.CAMERA_AUTOMATIC_FOCUS,
            channelArray[index].toIntOrNull() ?: 17
        )
    }
}
