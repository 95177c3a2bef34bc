/*
 * Speaks the current relative altitude, read from the latest global position message, through the
 * view model's text-to-speech controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class FlightAltitudeAnnouncer(private val viewModel: FlyControlViewModel) {

    suspend operator fun invoke() {
        // Throws if no global position has arrived yet, because the value is asserted non-null.
        val globalPosition = viewModel.globalPositionState.value!! as GlobalPositionInt
        // Millimetres to metres, truncated toward zero to one decimal as RelativeAltitudeAnnouncer
        // does: 1523 becomes 1.5.
        val altitude = globalPosition.relativeAlt / 100 / 10f
        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage(altitude, SpeechMessageType.RELATIVE_ALT)
        )
    }
}
