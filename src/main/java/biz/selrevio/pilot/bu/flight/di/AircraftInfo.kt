package biz.selrevio.pilot.bu.flight.di

/**
 * Written for the rebuild (missing from the first commit), from its callers (FlightTypeLookup,
 * DroneHomeViewModel, FlightStateHolder, AirRouteRepository): the aircraft models the app knows.
 * pmc is the four-character type code at characters 4..7 of the drone's serial number that
 * FlightTypeLookup matches; uasModel is the model name shown on the home tile and sent to the
 * real-name registration. The first commit does not show the codes: these are placeholders.
 */
enum class AircraftInfo(val pmc: String, val uasModel: String) {
    UNI_DRONE_E900("E900", "E900"),
    UNI_DRONE_E1000("E100", "E1000"),
    UNI_DRONE_E600("E600", "E600"),
    UNI_VTOL_2200("V220", "V2200"),
}
