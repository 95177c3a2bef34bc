/*
 * Queues voice announcements for the battery: first the voltage from the view model's battery
 * state, which must hold BatteryData or the cast throws, then the remaining percentage.
 */
package biz.selrevio.pilot.app.viewmodels

import alarm.alert.CustomWarnMessage
import alarm.alert.SpeechMessageType
import com.divpundir.mavlink.definitions.common.BatteryStatus

class BatteryAnnouncementCoroutine(
    private val viewModel: TopBarViewModel,
    private val batteryStatus: BatteryStatus
) {

    suspend operator fun invoke() {

        val uiData = viewModel.mutableBatteryState.value

        viewModel.ttsController.updateVoiceItem(
            CustomWarnMessage((uiData as BatteryData).voltage, SpeechMessageType.BATTERY_VOLTAGE)
        )

        // Only values in 0..100 are announced, so 73 is spoken while -1 or 150 are skipped.
        batteryStatus.batteryRemaining.toInt().takeIf { it in (0..100) }
            ?.let { p ->
                viewModel.ttsController.updateVoiceItem(
                    CustomWarnMessage(p.toFloat(), SpeechMessageType.BATTERY_REMAIN)
                )
            }

    }

}
