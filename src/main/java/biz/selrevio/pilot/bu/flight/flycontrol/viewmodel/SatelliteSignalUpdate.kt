package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import com.divpundir.mavlink.definitions.common.Gps2Raw

// Speaks the satellite count of the message; a count of -1 is not announced
internal suspend fun FlyControlViewModel.satelliteSignalUpdate(position: Gps2Raw) {
    val satelliteCount = position.satellitesVisible.toByte()
    if (satelliteCount.toInt() == -1) {
        return
    }
    // Masking with 255 reads the count as unsigned, in the range 0..255.
    val count = (satelliteCount.toInt() and 255).toDouble()
    // Truncates to one decimal place, e.g. 7.46 becomes 74 and then 7.4.
    ttsController.updateVoiceItem(CustomWarnMessage(((count.toFloat() * 10).toInt()) / 10.0f, SpeechMessageType.SATELLITE))
}
