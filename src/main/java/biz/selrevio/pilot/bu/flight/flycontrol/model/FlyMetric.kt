package biz.selrevio.pilot.bu.flight.flycontrol.model

/**
 * Written for the rebuild (missing from the first commit): the flight values an OSD item can show.
 * Constants in the order of the name switch that Room generated for them (FlightParamConverter),
 * which follows the declaration order; rows store the name.
 */
enum class FlyMetric {
    A_G_SPEED, THROTTLE, TEMPERATURE, WIND_SPEED, ALTITUDE, START_TIME, BAT_USED, BAT_VOLT, GL, AGL,
    SATS, CLIMB, LAT_LNG, HEADING, HOME_DISTANCE, CURRENT, FLIGHT_ALTITUDE, HIDDEN
}
