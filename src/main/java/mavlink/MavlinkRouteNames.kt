package mavlink

// Written for the rebuild: the name the route flight check imports from this (renamed) package.

typealias GpsFixType = com.divpundir.mavlink.definitions.common.GpsFixType
