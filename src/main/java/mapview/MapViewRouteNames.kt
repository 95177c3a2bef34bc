package mapview

// Written for the rebuild: a name the route pages import from this (renamed) package, pointed at
// the app's map class that exists under another package.

/** The map output mode (map type) of the map controller. */
typealias OutputMode = mapcore.OutputMode
