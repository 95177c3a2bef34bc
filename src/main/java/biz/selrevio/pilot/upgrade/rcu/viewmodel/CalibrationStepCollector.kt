/*
 * Forwards each calibration step it receives to the view model's dialStepFlow and reports a
 * STICK_CALIBRATION_CHECK analytics event when stick calibration ends. Only SUCCESS and FAILED
 * trigger a report, and other steps are only forwarded.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent.AnalyticsEvent
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import kotlinx.coroutines.flow.FlowCollector

class CalibrationStepCollector(private val viewModel: CalibrationViewModel) :FlowCollector<CalibrationStep>{
    override suspend fun emit(value: CalibrationStep) {
        stepHandle(value)
    }

    private suspend fun stepHandle(it:CalibrationStep){
        // The step is forwarded before any branch runs, so dialStepFlow sees SUCCESS and FAILED as
        // well as the intermediate steps.
        viewModel.dialStepFlow.emit(it)
        when(it){
            CalibrationStep.SUCCESS -> {
                // Duration is wall-clock milliseconds since dialStartTime, so a start at 1000 and
                // success at 4500 gives 3500. It depends on dialStartTime having been set when
                // calibration began.
                viewModel.eventReportHandle.reportEvent(
                    AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.SUCCESS,
                        duration = System.currentTimeMillis() - viewModel.dialStartTime,
                        metadata = mapOf(
                            "calibrationType" to "stick",
                            "action" to "complete"
                        )
                    ),
                    RCEvent.EventType.STICK_CALIBRATION_CHECK.value
                )
            }
            // A failure is reported the same way as a success, except for the FAIL result and the
            // "failed" action.
            CalibrationStep.FAILED -> {
                viewModel.eventReportHandle.reportEvent(
                    AnalyticsEvent(
                        result = RCEvent.AnalyticsEvent.Result.FAIL,
                        duration = System.currentTimeMillis() - viewModel.dialStartTime,
                        metadata = mapOf(
                            "calibrationType" to "stick",
                            "action" to "failed"
                        )
                    ),
                    RCEvent.EventType.STICK_CALIBRATION_CHECK.value
                )
            }
            else -> {}
        }
    }
}
