/*
 * Keeps MotorCalibrationViewModel's controller references in step with the connection by
 * collecting the repository's connection-status flow until the calling coroutine is cancelled or
 * the flow ends. On each connect it pulls the frame, parameter, motor, servo and heartbeat
 * services from the current flight controller. The casts assume the repository is a
 * MavFlyControlRepository and the listener a MotorCalibrationHeartbeatListener; otherwise a
 * ClassCastException ends the collection.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import biz.selrevio.core.flycontrol.controller.FlyController
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController

internal suspend fun MotorCalibrationViewModel.collectMotorStateJob() {
    (flyControlRepository as MavFlyControlRepository)
        .connectionStatusFlow
        .collect {
            // Only a connect resolves the services; a disconnect keeps the ones resolved earlier. The heartbeat
            // listener added here is the one onCleared removes.
            if (it) {
                // A null controller sets every service field to null.
                val controller = (flyControlRepository as MavFlyControlRepository).getFlyController() as FlyController?
                frameController = controller?.frameService?.value as FrameConfigController?
                parameterController = controller?.getParameter()
                motorController = controller?.motorService?.value as MotorController?
                servoController = controller?.servoService?.value as ServoController?
                calibrationController = controller?.getHeartbeat()
                calibrationController?.addHeartbeatListener(calibrationListener.value as MotorCalibrationHeartbeatListener)
            }
        }
}
