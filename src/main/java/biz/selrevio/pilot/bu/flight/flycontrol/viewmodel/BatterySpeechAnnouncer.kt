/*
 * Queues speech items for battery current and consumed charge, skipping a value that has nothing
 * to say.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import telemetry.BatteryStatus

/**
 * 使用语音提示电池信息消费数据和当前电流数据
 */
internal suspend fun FlyControlViewModel.BatterySpeechAnnouncer(batteryStatus: BatteryStatus) {
    val magnification = 100f
    // The raw current is divided by 100, so a raw 1530 is spoken as 15.3.
    val current = batteryStatus.current.toFloat() / magnification
    // Only exactly zero is skipped; negative currents are still announced.
    if (current != 0f) {
        val currentMessage =
            CustomWarnMessage(current, SpeechMessageType.BATTERY_CURRENT)
        ttsController.updateVoiceItem(currentMessage)
    }
    if (batteryStatus.consumed > 0f) {
        val temperatureMessage =
            CustomWarnMessage(
                batteryStatus.consumed,
                SpeechMessageType.BATTERY_CONSUMED
            )
        ttsController.updateVoiceItem(temperatureMessage)
    }
}
