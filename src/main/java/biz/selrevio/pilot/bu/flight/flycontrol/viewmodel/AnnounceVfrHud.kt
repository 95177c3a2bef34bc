/*
 * Converts one VFR HUD message into six speech items (altitude, air and ground speed, climb,
 * throttle, heading) and passes each one to the TTS controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import com.divpundir.mavlink.definitions.common.VfrHud as VfrHudState

/**
 * 实时播报基础信息
 */
internal suspend fun FlyControlViewModel.announceVfrHud(vfrHud: VfrHudState) {
    // Scaling by ten, truncating to Int and dividing keeps one decimal, cut toward zero, e.g.
    // 123.47 becomes 123.4.
    val altMessage = CustomWarnMessage(
        (vfrHud.alt * 10).toInt() / 10.0f,
        SpeechMessageType.ALT
    )

    val airSpeedMessage = CustomWarnMessage(
        (vfrHud.airspeed * 10).toInt() / 10.0f,
        SpeechMessageType.AIR_SPEED
    )

    val groundSpeedMessage = CustomWarnMessage(
        (vfrHud.groundspeed * 10).toInt() / 10.0f,
        SpeechMessageType.GROUND_SPEED
    )

    // Climb rate is passed on unrounded.
    val verticalSpeedMessage = CustomWarnMessage(vfrHud.climb, SpeechMessageType.VERTICAL_SPEED)

    // Masking to 16 bits reads throttle as unsigned before the float conversion, e.g. 55 gives
    // 55.0f.
    val throttleMessage = CustomWarnMessage(
        vfrHud.throttle.toInt().and(0xFFFF).toUInt().toFloat(),
        SpeechMessageType.THROTTLE
    )

    val headingMessage = CustomWarnMessage(vfrHud.heading.toFloat(), SpeechMessageType.HEADING)
    // Items are handed over in this fixed order.
    ttsController.updateVoiceItem(altMessage)
    ttsController.updateVoiceItem(airSpeedMessage)
    ttsController.updateVoiceItem(groundSpeedMessage)
    ttsController.updateVoiceItem(verticalSpeedMessage)
    ttsController.updateVoiceItem(throttleMessage)
    ttsController.updateVoiceItem(headingMessage)
}
