/*
 * Turns a chosen list index into a channel number for the gimbal yaw-center function.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

/**
 * 水平设置居中对应枚举的函数
 * 接收值为对应数组的索引值
 * */
class YawCenterSetter(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
) : (Int) -> Unit {
    /**
     * An index past the array end throws. An entry "2" sets 2; a text entry with no number sets
     * 17.
     */
    override fun invoke(index: Int) {
        // 根据索引值从数组取出对应字符串，转为数字
        controlViewModel.setChannelFunction(
            ChannelFunction.GIMBAL_YAW_CENTER,
            channelArray[index].toIntOrNull() ?: 17
        )
    }
}
