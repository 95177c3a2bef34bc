/*
 * Pairs a display name with an unsigned command id, and equality compares both fields.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.waypoint

data class ActionName(val name: String, val cmdId: UInt)
