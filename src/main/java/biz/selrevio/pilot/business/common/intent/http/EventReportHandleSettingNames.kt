package biz.selrevio.pilot.business.common.intent.http

// Names the settings screen's actions (app/compose/setting) use for EventReportHandle members.

/** Reports [event] under [eventType] (reportEvent), as the settings page's back handler calls it. */
fun EventReportHandle.trackEvent(event: Any?, eventType: String) = reportEvent(event, eventType)
