package biz.selrevio.pilot.bu.common.intent.http.model

import android.content.Context

/**
 * Written for the rebuild (missing from the first commit), from its callers: one event log entry
 * that EventReportHandle builds and EventReportApi posts (as JSON, inside EventLogs). Only what the
 * callers give is kept: the category the event type was filed under, the event type, the remote
 * controller's unique id ("" until one is known) and the event itself. The server's field names are
 * not in the code, so these are the Kotlin names.
 */
data class EventLog<out T>(
    val category: String,
    val eventType: String,
    val uniqueId: String,
    val event: T,
) {
    companion object {
        /** The context is taken as the callers pass it; nothing of it goes into the log. */
        fun <T> build(context: Context?, category: String, eventType: String, uniqueId: String, event: T): EventLog<T> =
            EventLog(category, eventType, uniqueId, event)
    }
}
