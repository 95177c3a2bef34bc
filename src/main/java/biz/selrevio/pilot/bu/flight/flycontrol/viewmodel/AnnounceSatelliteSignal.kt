/*
 * Turns a GPS raw message's visible satellite count into a satellite speech item for the TTS
 * controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import com.divpundir.mavlink.definitions.common.GpsRawInt

/**
 * 根据卫星个数进行播报
 */
internal suspend fun FlyControlViewModel.announceSatelliteSignal(position: GpsRawInt) {
    // A count whose byte is -1 is skipped, so nothing is queued.
    if (position.satellitesVisible.toByte() != (-1).toByte()) {
        // Masking with 0xFF reads the byte unsigned, so 12 gives 12.0f.
        var warnMessage = CustomWarnMessage(
            (position.satellitesVisible.toInt().and(0xFF).toUInt().toFloat() * 10).toInt() / 10.0f,
            SpeechMessageType.SATELLITE
        )
        ttsController.updateVoiceItem(warnMessage)
    }
}
