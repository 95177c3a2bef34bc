/*
 * Wraps one ordered list of LatLng points as a single shape.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

import biz.selrevio.map.model.LatLng

data class CorridorShapeData(val lines: List<LatLng>)
