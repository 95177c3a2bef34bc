package flight

/**
 * Written for the rebuild (missing from the first commit): the versions of the autopilot's
 * AUTOPILOT_VERSION report as FlightControlSettingViewModel shows and reports them (the flight,
 * middleware and OS software versions and the board version).
 */
data class AutopilotVersionInfo(
    val flightSwVersion: String,
    val middlewareSwVersion: String,
    val osSwVersion: String,
    val boardVersion: String,
)
