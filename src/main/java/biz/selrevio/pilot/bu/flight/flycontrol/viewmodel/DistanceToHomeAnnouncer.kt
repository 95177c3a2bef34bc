/*
 * Queues a spoken distance-to-home alert, built from the given CustomDistance's home distance, on
 * the view model's text-to-speech controller.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import messages.CustomDistance
import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType

class DistanceToHomeAnnouncer(private val distance: CustomDistance, private val viewModel: FlyControlViewModel) {
    suspend operator fun invoke() {
        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage(
                distance.homeDistance,
                SpeechMessageType.DISTANCE_TO_HOME
            )
        )
    }
}
