/*
 * Maps a selected dropdown index to its channel string and assigns that channel to image
 * stitching. An entry that is not an integer falls back to 17, and an out-of-range index throws.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

class ImageStitchingChannelSelect(private val controlViewModel: CameraViewModel, private val channelArray: Array<String>) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val selectedChannel = channelArray[selectedIndex]
        val channelValue = selectedChannel.toIntOrNull()
        controlViewModel.setChannelFunction(ChannelFunction.CAMERA_IMAGE_STITCHING, channelValue ?: 17)
    }
}
