/*
 * Reports a battery-setting change as a FlyEvent.BatterySetParam. The event pairs the plane's
 * basic info with the setting's type name and the new value as a string, and it is tagged with the
 * BATTERY_SET event type.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope

class BatterySetEventJob(
    private val viewModel: BatterySettingViewModel,
    private val type: FlyEvent.BatterySetType,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository cast throws ClassCastException unless the view model holds a
        // MavFlyControlRepository.
        viewModel.eventReportHandle.reportEvent(
            event = FlyEvent.BatterySetParam(
                (viewModel.flyControlRepository as MavFlyControlRepository).getPlaneBasicInfo(),
                type.typeName,
                value
            ),
            eventType = FlyEvent.EvenType.BATTERY_SET.value
        )
    }
}
