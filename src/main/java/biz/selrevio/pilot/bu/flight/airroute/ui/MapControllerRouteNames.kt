package biz.selrevio.pilot.bu.flight.airroute.ui

import mapapi.MapController
import mapcore.LifecycleEvent

// Written for the rebuild: the name the route page's map disposable uses for MapController's
// onLifecycleEvent.

/** Passes a lifecycle [event] (with its [state]) to the map; it is onLifecycleEvent. */
internal fun MapController.dispatchLifecycleEvent(event: LifecycleEvent, state: Any?) {
    onLifecycleEvent(event, state)
}
