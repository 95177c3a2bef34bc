package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class FlightAltitudeAnnouncer(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {
        // Throws NullPointerException while globalPositionState is null; call only after a
        // position arrives.
        val globalPosition = viewModel.globalPositionState.value!! as GlobalPositionInt
        val altitude = (globalPosition.relativeAlt / 1000).toFloat()
        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage(altitude, SpeechMessageType.RELATIVE_ALT)
        )
    }
}
