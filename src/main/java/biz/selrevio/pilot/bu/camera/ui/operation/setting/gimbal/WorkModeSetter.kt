/*
 * Turns a chosen list index into a channel number for the gimbal work-mode function.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

/**
 * 工作模式设置为对应枚举的函数
 * 接收值为对应数组的索引值
 * */
class WorkModeSetter(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
) : (Int) -> Unit {
    /**
     * An out-of-range index throws. An entry "3" sets channel 3; a non-numeric entry falls back to
     * 17.
     */
    override fun invoke(index: Int) {
        // 根据索引值从数组取出对应字符串，转为数字
        controlViewModel.setChannelFunction(
            ChannelFunction.GIMBAL_WORK_MODE,
            channelArray[index].toIntOrNull() ?: 17
        )
    }
}
