/*
 * Assigns the channel at the selected index to recording. The entry is parsed as an Int, and 17 is
 * sent when parsing fails.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

class RecordChannelSelect(private val controlViewModel: CameraViewModel, private val channelArray: Array<String>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val functionCode = channelArray[index].toIntOrNull()
        controlViewModel.setChannelFunction(ChannelFunction.CAMERA_RECORD, functionCode ?: 17)
    }
}
