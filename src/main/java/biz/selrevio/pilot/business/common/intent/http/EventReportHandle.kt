/*
 * Sorts app events into categories by their type string, attaches device details and posts them in
 * the background through EventReportApi. Two collectors started at construction keep the latest
 * remote-controller device info and unique info in fields. Each report reads those fields as they
 * are at that moment, and they stay null until the first emission.
 */
package biz.selrevio.pilot.business.common.intent.http

import android.content.Context
import biz.selrevio.pilot.bu.common.intent.http.model.AirRouteEvent
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import biz.selrevio.pilot.bu.common.intent.http.model.CameraEvent
import biz.selrevio.pilot.bu.common.intent.http.model.EventLog
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent
import biz.selrevio.pilot.bu.common.intent.http.model.UserEvent
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.DeviceUniqueInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Log2

class EventReportHandle(
    private val context: Context?,
    private val eventReportApi: EventReportApi,
    rcuConnRepository: SIYISerialRcuConnRepository,
) {
    private var uniqueInfo: DeviceUniqueInfo? = null
    private var deviceInfo: DeviceInfo? = null

    init {
        CoroutineScope(Dispatchers.IO).launch {
            rcuConnRepository.deviceInfo.collect { deviceInfo = it }
        }
        CoroutineScope(Dispatchers.IO).launch {
            rcuConnRepository.rcuUniqueInfo.collect { uniqueInfo = it }
        }
    }

    /** [reportEvent] under the name the RC screens and the top bar call. */
    fun report(event: Any?, eventType: String) = reportEvent(event, eventType)

    fun reportEvent(event: Any?, eventType: String) {

        // The first enum list that contains eventType decides the category, so order matters if a
        // value appears in more than one; a type no enum defines becomes "UNKNOWN".
        val category = when {
            (eventType in (UserEvent.EventType.entries.map { it.value })) -> "user"
            (eventType in RCEvent.EventType.entries.map { it.value }) -> "remote_control"
            (eventType in FlyEvent.EvenType.entries.map { it.value }) -> "flight_control"
            (eventType in CameraEvent.EvenType.entries.map { it.value }) -> "camera"
            (eventType in AppEvent.EventType.entries.map { it.value }) -> "app"
            (eventType in AirRouteEvent.EventType.entries.map { it.value }) -> "AirRoute"
            else -> "UNKNOWN"
        }
        // 如果事件为 RCEvent.AnalyticsEvent，附带当前的 deviceInfo
        val newEvent = if (event is RCEvent.AnalyticsEvent) {
            // deviceInfo is still null here if the collector has not yet received a value.
            event.copy(rcuBaseInfo = deviceInfo)
        } else event

        // Without unique info, the device id is sent as an empty string.
        val eventLog = EventLog.build(context, category, eventType, uniqueInfo?.deviceId ?: "", newEvent)
        Log2.debug("send report: $eventLog", "EventReportHandle")

        // The post runs on a new IO scope, so reportEvent returns at once and the response is only
        // logged, never handed back to the caller.
        CoroutineScope(Dispatchers.IO).launch {
            val log = eventReportApi.postEventLog(eventLog)
            Log2.debug("get response: $log", "EventReportHandle")
        }
    }
}
