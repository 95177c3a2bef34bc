/*
 * Speaks the relative altitude of the given MAVLink Altitude message through the view model's
 * text-to-speech controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import com.divpundir.mavlink.definitions.common.Altitude
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class RelativeAltitudeAnnouncer(private val altitude: Altitude, private val viewModel: FlyControlViewModel) {
    suspend operator fun invoke() {
        // Truncates toward zero to one decimal: 12.37 becomes 123.7, then 123, then 12.3.
        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage(
                (altitude.altitudeRelative * 10).toInt() / 10f, SpeechMessageType.RELATIVE_ALT
            )
        )
    }
}
