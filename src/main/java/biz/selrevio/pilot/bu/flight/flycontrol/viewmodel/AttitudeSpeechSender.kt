/*
 * Queues pitch and roll, each cut to one decimal, as speech items, with pitch queued first.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import com.divpundir.mavlink.definitions.common.Attitude

/**
 * 使用语音提示姿态数据信息
 */
internal suspend fun FlyControlViewModel.AttitudeSpeechSender(attitude: Attitude) {
    // Scaling by 10, truncating with toInt and dividing back keeps one decimal toward zero: 0.237
    // becomes 0.2 and -0.237 becomes -0.2.
    val magnification = 10f
    val pitch = CustomWarnMessage(
        (attitude.pitch * magnification).toInt() / magnification,
        SpeechMessageType.PITCH
    )
    val roll = CustomWarnMessage(
        (attitude.roll * magnification).toInt() / magnification,
        SpeechMessageType.ROLL
    )
    ttsController.updateVoiceItem(pitch)
    ttsController.updateVoiceItem(roll)
}
