/*
 * Sets the radio frequency point, waits, and reads it back to confirm before publishing it and
 * reporting success. Choosing AUTOMATIC hands off to toggleAutoFrequency; any other point turns
 * auto frequency off, resets the auto frequency info state and refreshes the service. Any
 * exception, including a failed read-back, is reported as a setting failure and not rethrown.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.protocol.bu.rcu.AutoFrequencyInfo
import biz.selrevio.protocol.bu.rcu.AutoFrequencyState
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun SystemSettingViewModel.setFrequencyPointCoroutine(channel: Int) {
        val frequencyPoint = FrequencyPoint.fromOrdinal(channel)
        try {
            rcuServiceController?.service?.setFrequencyPoint(frequencyPoint)
            // Gives the device 500 ms to apply the change before the value is read back.
            delay(500)
            val point = rcuServiceController?.requestFrequencyPoint()
            // A null controller makes the read-back null, so that case also ends in the failure
            // branch.
            if (point != frequencyPoint) throw Exception("Frequency point not set correctly")
            mutableFrequencyPoint.update { frequencyPoint }

            this@setFrequencyPointCoroutine.eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    params = mapOf(
                        "frequencyPoint" to frequencyPoint.name,
                        "isAuto" to (frequencyPoint == FrequencyPoint.AUTOMATIC)
                    ),
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS
                ),
                RCEvent.EventType.FREQUENCY_POINT_SET.value
            )

            if (frequencyPoint == FrequencyPoint.AUTOMATIC) {
                this@setFrequencyPointCoroutine.toggleAutoFrequency()
            } else {
                rcuServiceController?.service?.setAutoFrequencyState(AutoFrequencyState.OFF)
                // Mirrors the OFF command locally, with the point field of the info set to
                // AUTOMATIC.
                mutableAutoFrequencyInfo.update {
                    AutoFrequencyInfo(
                        AutoFrequencyState.OFF,
                        FrequencyPoint.AUTOMATIC
                    )
                }
                rcuServiceController?.service?.refresh()
            }
        } catch (e: Exception) {
            // actualValue is the last published point, which is still the old one when the failure
            // happened before the update.
            this@setFrequencyPointCoroutine.eventReportHandle.reportEvent(
                RCEvent.AnalyticsEvent(
                    params = mapOf(
                        "settingType" to "frequency_point",
                        "targetValue" to frequencyPoint.name,
                        "actualValue" to this@setFrequencyPointCoroutine.mutableFrequencyPoint.value.name,
                        "errorCode" to e::class.java.simpleName,
                        "errorMsg" to e.message
                    ),
                    result = RCEvent.AnalyticsEvent.Result.SUCCESS
                ),
                RCEvent.EventType.SETTING_FAILED.value
            )
        }
    }
