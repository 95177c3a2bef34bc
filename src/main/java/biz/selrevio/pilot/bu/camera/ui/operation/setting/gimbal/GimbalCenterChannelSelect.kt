/*
 * Selection callback that parses the chosen channelArray entry and assigns the result to
 * GIMBAL_CENTER through setChannelFunction.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction
import kotlin.jvm.internal.Lambda

class GimbalCenterChannelSelect(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
) : Lambda<Unit>(1), (Int) -> Unit {
    /**
     * An index outside channelArray throws; "5" yields 5, but " 5" also falls back, since
     * toIntOrNull does not trim whitespace.
     */
    override fun invoke(it: Int) {
        // Falls back to channel 17 when the entry is not a number
        channelArray[it].toIntOrNull().also { get ->
            controlViewModel.setChannelFunction(
                ChannelFunction.GIMBAL_CENTER,
                get?:17)
        }
    }
}
