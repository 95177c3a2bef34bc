package uom

/**
 * Written for the rebuild (missing from the first commit): the flight status a UOM flight-status
 * report carries (FpvUasStateListener sets it from the landed state; UomFlightStatusReporter, which
 * names it FlightAction, compares the report's current status with [value]): Takeoff on the first
 * airborne state of a flight, Inflight after it, Land once on the ground again. [value] is the text
 * sent, the constant's own name.
 */
enum class FlightStatus(val value: String) {
    Takeoff("Takeoff"),
    Inflight("Inflight"),
    Land("Land"),
}

/** The name UomFlightStatusReporter uses for [FlightStatus]. */
typealias FlightAction = FlightStatus
