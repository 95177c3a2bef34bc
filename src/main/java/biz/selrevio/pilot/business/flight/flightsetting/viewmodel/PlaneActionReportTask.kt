package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent

/**
 * Written for the rebuild (missing from the first commit): reports a plane action (its name and outcome) with the plane's basic info.
 */
internal class PlaneActionReportTask(
    private val viewModel: FlightControlSettingViewModel,
    private val actionType: FlyEvent.PlaneActionType,
    private val detail: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventReportHandle.reportEvent(
            FlyEvent.PlaneActionParam(viewModel.planeBasicInfo, actionType.actionName, detail),
            FlyEvent.EvenType.PLANE_ACTION.value
        )
    }
}
