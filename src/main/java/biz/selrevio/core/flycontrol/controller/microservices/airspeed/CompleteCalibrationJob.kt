/*
 * Marks the airspeed microservice's calibration as finished by setting its shared state flow to
 * COMPLETE whenever it is invoked.
 */
package biz.selrevio.core.flycontrol.controller.microservices.airspeed

import kotlinx.coroutines.flow.update

class CompleteCalibrationJob(
    private val microservice: AirspeedMicroservice,
) {
    suspend operator fun invoke() {
        microservice.state.update { CalibrationState.COMPLETE }
    }
}
