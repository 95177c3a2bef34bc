/*
 * Wraps a list of typed event log entries in one payload object.
 */
package biz.selrevio.pilot.bu.common.intent.http.model

data class EventLogs<T>(
    var eventLogs: List<EventLog<T>>
)
