/*
 * Turns a chosen list index into a channel number for the gimbal yaw-center, pitch-downward
 * function.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.ChannelFunction

/**
 * 水平设置居中朝下设置对应枚举的函数
 * 接收值为对应数组的索引值
 * */
class YawCenterPitchDownSetter(
    private val controlViewModel: CameraViewModel,
    private val channelArray: Array<String>
) : (Int) -> Unit {
    /**
     * index must be valid for channelArray. An entry "8" gives 8; an entry that does not parse as
     * an Int gives 17.
     */
    override fun invoke(index: Int) {
        // 根据索引值从数组取出对应字符串，转为数字
        controlViewModel.setChannelFunction(
            ChannelFunction.GIMBAL_YAW_CENTER_PITCH_DOWNWARD,
            channelArray[index].toIntOrNull() ?: 17
        )
    }
}
