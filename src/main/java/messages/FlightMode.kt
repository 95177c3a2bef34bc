package messages

/** Written for the rebuild: FlightModeSelectHandler's name for the flight-mode channel enum. */
typealias FlightMode = FlightModeChannel
