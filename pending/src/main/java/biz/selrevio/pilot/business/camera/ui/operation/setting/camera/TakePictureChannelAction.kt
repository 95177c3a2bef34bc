package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import app.camera.ChannelFunction
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class TakePictureChannelAction(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
): (Int) -> Unit {
    /**
     * The index must be within channelArray, or this throws before setChannel is called.
     */
    override fun invoke(index: Int) {
        // Falls back to channel 17 when the entry is not a number
        controlViewModel.setChannel(
            ChannelFunction.CAMERA_TAKE_PICTURE,
            channelArray[index].toIntOrNull() ?: 17)
    }
}
