package biz.selrevio.pilot.bu.flight.di

/**
 * Written for the rebuild (missing from the first commit): the aircraft types the app knows.
 * uasModel is the model name shown on the home tile and sent with real-name and remote ID
 * reports; pmc is the product code found at characters 4..7 of the drone's serial number
 * (FlightTypeLookup.findByPmc).
 */
enum class AircraftInfo(val uasModel: String, val pmc: String) {
    UNI_DRONE_E900("UNI-DRONE E900", "E900"),
    UNI_DRONE_E600("UNI-DRONE E600", "E600"),
    UNI_DRONE_E1000("UNI-DRONE E1000", "E100"),
    UNI_VTOL_2200("UNI-VTOL 2200", "V220"),
}
