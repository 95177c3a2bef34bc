package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the rebuild (missing from the first commit): reports a take-off or landing (the
 * action's name and its result) with the plane's basic info, as PLANE_ACTION.
 */
internal class PlaneActionReportJob(
    private val viewModel: FpvViewModel,
    private val actionType: FlyEvent.PlaneActionType,
    private val result: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException for any repository other than MavFlyControlRepository.
        val mav = viewModel.flyControlRepository as MavFlyControlRepository
        viewModel.eventReportHandle.reportEvent(
            FlyEvent.PlaneActionParam(mav.getPlaneBasicInfo(), actionType.actionName, result),
            FlyEvent.EvenType.PLANE_ACTION.value
        )
    }
}
