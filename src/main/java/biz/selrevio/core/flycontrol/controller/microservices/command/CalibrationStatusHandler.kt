/*
 * Reads the text of calibration Statustext messages and pushes the matching state into the view
 * model of every registered calibration listener. The raw text drives compass progress and the
 * magnetometer-done flag. The same text with a leading "[cal] " removed drives the hold, failure,
 * orientation and side-done states. Each check is a separate if, so one message can update several
 * flows.
 */
package biz.selrevio.core.flycontrol.controller.microservices.command

import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlListener
import com.divpundir.mavlink.api.MavMessage
import com.divpundir.mavlink.definitions.common.Statustext
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update
import app.log.Log2
import messages.CalibrationStatus

object CalibrationStatusHandler {

    /**
     * Callers must pass only Statustext messages, and every registered listener must be a
     * FlightControlListener, because both casts throw otherwise.
     */
    fun handle(mavMessage: MavMessage<*>, commandController: CommandController) {
        val calibrationText = (mavMessage as Statustext).text

        Log2.debug("calibration text: $calibrationText")

        // For "progress <37>", splitting on '<' and then '>' yields "37". Content that is not a
        // number gives null from toIntOrNull, and nothing is updated.
        if (calibrationText.contains("progress <")) {
            // The progress value sits between '<' and '>'
            calibrationText.split("<").last().split(">").first().toIntOrNull()?.let { progress ->
                commandController.calibrationListeners.forEach {
                    (it as FlightControlListener).viewModel._compass1.update {
                        // Turns a percentage into a fraction rounded to two decimals: 37 becomes
                        // 0.37, times 100 is 37, rounded and divided by 100 gives 0.37.
                        CompassItem(((progress / 100.0f) * 100).roundToInt() / 100f, 1)
                    }
                }
            }
        }

        if (calibrationText.contains("calibration done: mag")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.armedState.update { true }
            }
        }

        // removePrefix leaves the text unchanged when the prefix is absent, so the checks below
        // match with or without it.
        val text = calibrationText.removePrefix("[cal] ")

        if (text.contains("detected rest position, hold still")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.holdState.update { CalibrationStatus.HOLD }
            }
        }

        if (text.contains("hold vehicle still on a pending side")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.holdState.update { CalibrationStatus.PENDING }
            }
        }

        if (text.contains("calibration failed:")) {
            commandController.calibrationListeners.forEach {
                (it as FlightControlListener).viewModel.busyState.update { true }
            }
        }

        if (text.startsWith("orientation detected")) {
            // The last space-separated word names the side. When parseAccelCalPosition returns
            // null, the message is ignored.
            text.split(" ").lastOrNull()?.let {
                CommandController.parseAccelCalPosition(it)?.let { sideType ->
                    commandController.calibrationListeners.forEach { listener ->
                        (listener as FlightControlListener).viewModel.progressState.update { sideType }
                    }
                }
            }
        }

        if (text.startsWith("side done, rotate to a different side")) {
            text.split(" ").lastOrNull()?.let {
                CommandController.parseAccelCalPosition(it)?.let { sideType ->
                    commandController.calibrationListeners.forEach { listener ->
                        val listener1 = (listener as FlightControlListener)
                        // A side is appended only if it is not already present, so repeated
                        // side-done messages for the same side leave the list unchanged. A new
                        // list is built instead of changing the current value in place.
                        if (!listener1.viewModel.errorList.value.contains(sideType)) {
                            val temporaryErrorList = mutableListOf<CalibrationSide>().apply {
                                this.addAll(listener.viewModel.errorList.value)
                                add(sideType)
                            }
                            listener1.viewModel.errorListState.update { temporaryErrorList }
                        }
                    }
                }
            }
        }
    }
}
