package biz.selrevio.pilot.bu.flight.airroute.util

/**
 * Written for the rebuild: FlightExtKt.isLoiterMavCmd for Kotlin callers, which hold a waypoint
 * action's command as a UInt.
 */
fun isLoiterMavCmd(command: UInt): Boolean = FlightExtKt.isLoiterMavCmd(command.toInt())
