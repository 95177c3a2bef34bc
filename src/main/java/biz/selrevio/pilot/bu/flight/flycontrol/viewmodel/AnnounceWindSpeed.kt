/*
 * Queues a wind speed speech item rounded to two decimals, only when the speed is positive.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import messages.Wind

/**
 * 实时播报风速
 */
internal suspend fun FlyControlViewModel.announceWindSpeed(wind: Wind) {
    if (wind.speed > 0f) {
        // Math.round on hundredths rounds half up, e.g. 3.456 becomes 3.46.
        val speed = Math.round(wind.speed * 100.0f) / 100.0f
        val windSpeedMessage = CustomWarnMessage(speed, SpeechMessageType.WIND_SPEED)
        ttsController.updateVoiceItem(windSpeedMessage)
    }
}
