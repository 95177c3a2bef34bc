/*
 * Immutable holder pairing a list of map coordinates with a start and an end index.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.map.model.LatLng

data class TiltLineData(val lines : List<LatLng>, val startIndex : Int, val endIndex : Int)
