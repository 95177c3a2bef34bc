/*
 * Starts airspeed calibration on the connected vehicle by sending one PREFLIGHT_CALIBRATION
 * COMMAND_LONG to the autopilot component of the target system. The heartbeat controller's
 * reported autopilot type decides which parameter slot carries the calibration flag. The command
 * controller sends the command and suspends until a result arrives. Only IN_PROGRESS and FAILED
 * results change the microservice's state flow, while setting COMPLETE is left to other code such
 * as CompleteCalibrationJob.
 */
package biz.selrevio.core.flycontrol.controller.microservices.airspeed

import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.definitions.common.CommandLong
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavResult
import com.divpundir.mavlink.definitions.minimal.MavAutopilot
import com.divpundir.mavlink.definitions.minimal.MavComponent

import kotlinx.coroutines.flow.update

import vehicle.targetSystemId

private class SendCalibrationCommand(
    private val microservice: AirspeedMicroservice,
) {

    suspend operator fun invoke() {
        // The branch depends on the autopilot type seen in the heartbeat. Any type other than
        // these two returns before anything is sent, so the state stays unchanged.
        val command = when (microservice.heartBeatController.vehicleInfo.autopilotType) {
            MavAutopilot.ARDUPILOTMEGA -> {
                CommandLong.Builder().apply {
                    targetSystem = targetSystemId()
                    targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    this.command = MavEnumValue.fromValue(MavCmd.PREFLIGHT_CALIBRATION.value)
                    /* Airspeed calibration on ArduPilot */
                    param3 = 1f
                }.build()
            }

            MavAutopilot.PX4 -> {
                CommandLong.Builder().apply {
                    targetSystem = targetSystemId()
                    targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte()
                    this.command = MavEnumValue.fromValue(MavCmd.PREFLIGHT_CALIBRATION.value)
                    /* Airspeed calibration on PX4 */
                    param6 = 2f
                }.build()
            }

            else -> return /* exit */
        }

        // This suspends the caller until the command controller returns a result for this command.
        val result: MavResult = microservice.commandController.sendCommandAndWait(command)
        // Results are matched by their raw values. Any other result, such as an accepted
        // acknowledgement, leaves the calibration state as it was.
        when (result.value) {
            MavResult.IN_PROGRESS.value -> microservice.state.update { CalibrationState.IN_PROGRESS }

            MavResult.FAILED.value -> microservice.state.update { CalibrationState.FAIL }
        }
    }
}

/** Sends the airspeed calibration command for the connected autopilot (see SendCalibrationCommand). */
suspend fun AirspeedMicroservice.sendCalibrationCommand() = SendCalibrationCommand(this)()
