package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent

// Written for the rebuild: the form CalibrationStepCollector builds its calibration events in
// (the event's parameter map named `metadata`).

/** The analytics event with [result], [duration] (ms) and [metadata] as its parameter map. */
internal fun AnalyticsEvent(
    result: RCEvent.AnalyticsEvent.Result?,
    duration: Long?,
    metadata: Map<String, Any?>,
): RCEvent.AnalyticsEvent = RCEvent.AnalyticsEvent(result = result, duration = duration, params = metadata)
