/*
 * Names a segment by index, with a mutable checked flag starting false.
 */
package biz.selrevio.pilot.bu.flight.airroute.map.utils

data class SegmentData(val name: String, val index: Int, var checked:Boolean = false)
