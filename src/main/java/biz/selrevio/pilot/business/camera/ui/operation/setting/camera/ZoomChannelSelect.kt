/*
 * Assigns the channel at the chosen index to zoom. The entry is parsed as an Int, non-numeric
 * entries send 17, and indexes out of range throw.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

class ZoomChannelSelect(private val controlViewModel: CameraViewModel, private val channelArray: Array<String>) : (Int) -> Unit {
    override fun invoke(chosenIndex: Int) {
        val channel = channelArray[chosenIndex]
        val channelValue = channel.toIntOrNull()
        controlViewModel.setChannelFunction(ChannelFunction.CAMERA_ZOOM, channelValue ?: 17)
    }
}
