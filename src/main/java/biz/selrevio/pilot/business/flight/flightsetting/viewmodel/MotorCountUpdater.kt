/*
 * Rebuilds the motor list used for calibration from the vehicle type and the selected frame, after
 * a 200 ms pause. The motor count comes from the frame class, and for hexa and octa frames also
 * from the frame type. Each motor gets an index counting from 1 and a false flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flightsetting.model.MotorData
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameClass
import biz.selrevio.core.flycontrol.controller.microservices.frame.DefaultFrameType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import messages.VehicleType

class MotorCountUpdater(
    private val model: MotorCalibrationViewModel
) {

    suspend fun run() {
        val motorList = mutableListOf<MotorData>()

        delay(200)
        val vehicleType = model.vehicleTypeState.value

        // For example, a multirotor with a hexa frame of type X gives 6. A hexa frame of any other
        // type, or any unlisted class or vehicle type, gives 0.
        val count = when (vehicleType) {
            VehicleType.MultiRotor -> {
                val frameClass = model.selectedMotorState.value?.frameClass
                if (frameClass == FrameClass.TRI || frameClass == FrameClass.QUAD) {
                    4
                } else if (frameClass == FrameClass.HEXA) {
                    val frameType = model.selectedMotorState.value?.frameType
                    if (frameType == DefaultFrameType.PLUS || frameType == DefaultFrameType.X
                        || frameType == DefaultFrameType.H
                    ) {
                        6
                    } else {
                        0
                    }
                } else if (frameClass == FrameClass.OCTA) {
                    val frameType = model.selectedMotorState.value?.frameType
                    if (frameType == DefaultFrameType.PLUS || frameType == DefaultFrameType.X
                    ) {
                        8
                    } else {
                        0
                    }
                } else {
                    0
                }
            }

            //垂起
            VehicleType.VTOL -> {
                // For a VTOL, only a quad frame gives a count of 4.
                if (model.selectedMotorState.value?.frameClass == FrameClass.QUAD) {
                    4
                } else {
                    0
                }
            }

            else -> {
                0
            }
        }

        // A count of 0 leaves the published motor list as it was instead of clearing it.
        if (count > 0) {
            for (index in 1..count) {
                motorList.add(
                    MotorData(
                        index,
                        false
                    )
                )
            }

            model.motorListFlow.update {
                motorList
            }
        }
    }
}
