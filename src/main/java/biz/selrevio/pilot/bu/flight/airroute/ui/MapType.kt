package biz.selrevio.pilot.bu.flight.airroute.ui

/**
 * Written for the rebuild: the name the map type menu action gives the map output mode it applies
 * (MapTypeData.mapType).
 */
typealias MapType = mapcore.OutputMode
