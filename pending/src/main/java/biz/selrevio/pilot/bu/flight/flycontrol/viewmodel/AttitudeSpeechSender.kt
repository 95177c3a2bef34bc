package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import telemetry.AttitudeState

/**
 * 使用语音提示姿态数据信息
 */
private suspend fun FlyControlViewModel.AttitudeSpeechSender(attitude: AttitudeState) {
    // Truncates toward zero to one decimal place: 12.37 becomes 12.3 and -12.37 becomes -12.3,
    // never rounding up.
    val magnification = 10f
    val pitch = CustomWarnMessage(
        value = (attitude.pitch * magnification).toInt() / magnification,
        messageType = SpeechMessageType.PITCH
    )
    val roll = CustomWarnMessage(
        value = (attitude.roll * magnification).toInt() / magnification,
        messageType = SpeechMessageType.ROLL
    )
    // Pitch is queued before roll.
    ttsController.updateVoiceItem(pitch)
    ttsController.updateVoiceItem(roll)
}
