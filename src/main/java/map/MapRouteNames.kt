package map

// Written for the rebuild: names the route pages import from this (renamed) package, pointed at
// the app's map classes that exist under other packages.

/** The app's map (mapapi.MapController). */
typealias MapController = mapapi.MapController

/** The lifecycle events the map is sent (mapcore.LifecycleEvent). */
typealias LifecycleEvent = mapcore.LifecycleEvent
