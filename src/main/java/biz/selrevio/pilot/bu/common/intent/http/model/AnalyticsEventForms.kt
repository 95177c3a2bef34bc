package biz.selrevio.pilot.bu.common.intent.http.model

/**
 * Written for the rebuild: the form FencePolygonViewModel builds an analytics event in, with the
 * parameters under `metadata` (a member with that shape would clash with the `data` form).
 */
operator fun AirRouteEvent.AnalyticsEvent.Companion.invoke(
    result: AirRouteEvent.AnalyticsEvent.Result? = null,
    metadata: Map<String, Any?>,
): AirRouteEvent.AnalyticsEvent = AirRouteEvent.AnalyticsEvent(result, null, metadata)
