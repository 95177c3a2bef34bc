/*
 * Reports a SET_COMPASS_USE event with the plane's basic info, the compass index and the use flag
 * as strings, so index 1 and true become "1" and "true"; no parameter is written here.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

internal class FlightControlSetCompassUseCoroutine(
    private val viewModel: FlightControlSettingViewModel,
    private val compassIndex: Int,
    private val use: Boolean,
) {
    suspend fun run() {
        viewModel.eventReportHandle.reportEvent(
            FlyEvent.SetCompassUseParam(
                viewModel.planeBasicInfo,
                compassIndex.toString(),
                use.toString(),
            ),
            FlyEvent.EvenType.SET_COMPASS_USE.value,
        )
    }
}
