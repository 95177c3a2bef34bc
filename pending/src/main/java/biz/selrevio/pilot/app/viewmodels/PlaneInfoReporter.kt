/*
 * Reports the connected vehicle's identity as a plane-info fly event. After a short wait it reads
 * vehicle info from the parameter controller and combines its serial numbers with the autopilot
 * and vehicle type names from the vehicle state.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import kotlinx.coroutines.delay

private class PlaneInfoReporter(
    private val model: FpvViewModel
) {

    suspend fun run() {
        delay(600L)
        // A null controller or null info sends nothing, while missing vehicle-state names are sent
        // as empty strings.
        model.parameterController?.getVehicleInfo()?.let { info ->
            model.eventReportHandle.reportEvent(
                param = FlyEvent.PlaneInfoReportParam(
                    basicInfo = FlyEvent.PlaneBasicInfo(
                        vehicleModel = model.vehicleState?.vehicleInfo?.autopilotType?.name.orEmpty(),
                        vehicleType = model.vehicleState?.vehicleInfo?.vehicleType?.name.orEmpty(),
                        vehicleSN = info.vehicleSN,
                        deployTerminalSN = info.deployTerminalSN,
                        rcuSN = info.rcuSN,
                        fcSN = info.fcSN
                    )
                ),
                eventType = FlyEvent.EvenType.PLANE_INFO_REPORT.value
            )
        }
    }
}
