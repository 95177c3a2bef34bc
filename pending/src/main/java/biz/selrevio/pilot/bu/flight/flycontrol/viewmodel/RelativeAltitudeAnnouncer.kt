package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import x5.AltitudeMessage
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class RelativeAltitudeAnnouncer(private val altitude: AltitudeMessage, private val viewModel: FlyControlViewModel) {
    suspend operator fun invoke() {
        // Truncates toward zero to one decimal: 12.37 becomes 12.3, -0.05 becomes 0.0.
        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage(
                (altitude.relativeAlt * 10).toInt() / 10f, SpeechMessageType.RELATIVE_ALT
            )
        )
    }
}
