/*
 * Serves as the collector of a CalibrationStep flow: every step is re-emitted into the view
 * model's stick step flow, and SUCCESS or FAILED also sends a dial calibration analytics event
 * whose duration is measured from the view model's stickStartTime.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.CalibrationStep
import kotlinx.coroutines.flow.FlowCollector

class CalibrationResultReporter(private val viewModel: CalibrationViewModel) :
	FlowCollector<CalibrationStep> {
	override suspend fun emit(value: CalibrationStep) {
		handleCalStep(value)
	}

	private suspend fun handleCalStep(step: CalibrationStep) {
		// Forwarding comes before the when, so the UI flow sees every step, including SUCCESS and
		// FAILED, before any event is reported.
		viewModel.stickStepFlow.emit(step)
		when (step) {
			CalibrationStep.SUCCESS -> {
				// Elapsed milliseconds since the run began; with a start of 1000 and a current
				// time of 4500 this gives 3500.
				val duration = System.currentTimeMillis() - viewModel.stickStartTime
				viewModel.eventReportHandle.reportEvent(
					RCEvent.AnalyticsEvent(
						result = RCEvent.AnalyticsEvent.Result.SUCCESS,
						duration = duration,
						properties = hashMapOf(
							"calibrationType" to "dial", "action" to "complete"
						)
					), RCEvent.EventType.DIAL_CALIBRATION_CHECK.value
				)
			}

			CalibrationStep.FAILED -> {
				val duration = System.currentTimeMillis() - viewModel.stickStartTime
				viewModel.eventReportHandle.reportEvent(
					RCEvent.AnalyticsEvent(
						result = RCEvent.AnalyticsEvent.Result.FAIL,
						duration = duration,
						properties = hashMapOf(
							"calibrationType" to "dial", "action" to "failed"
						)
					), RCEvent.EventType.DIAL_CALIBRATION_CHECK.value
				)
			}

			else -> {
				//nothing to do
			}
		}
	}
}
