package rid.report

import uom.HorizAccuracy
import uom.StationLocationType
import uom.VertAccuracy

/**
 * Written for the rebuild (missing from the first commit): the fixed classification part of the
 * remote-ID identification report that FpvViewModel keeps for the flight.
 */
data class UavIdentifyData(
    val runCategory: RunCategory,
    var uaCategory: UaCategory,
    val stationLocationType: StationLocationType,
    var runStatus: RunStatus,
    val coordSystem: CoordSystem,
    val horizAccuracy: HorizAccuracy,
    val vertAccuracy: VertAccuracy,
    val speedAccuracy: SpeedAccuracy,
    var timestampAccuracy: TimestampAccuracy,
) {
    // The per-flight part the flight-status report (UomFlightStatusReporter) fills in before it
    // encodes the fields: identity, control-station and aircraft position (degrees), altitudes (m),
    // track (degrees), speeds (m/s) and the time stamp (ms). Written for the rebuild from the report's
    // encoding; zero/empty until set.
    var uniqueId: String = ""
    var regMark: String = ""
    var stationLatitude: Double = 0.0
    var stationLongitude: Double = 0.0
    var stationAltitude: Double = 0.0
    var uaLatitude: Double = 0.0
    var uaLongitude: Double = 0.0
    var trackAngle: Double = 0.0
    var groundSpeed: Double = 0.0
    var relativeAltitude: Double = 0.0
    var verticalSpeed: Double = 0.0
    var geoAltitude: Double = 0.0
    var pressureAltitude: Double = 0.0
    var timestamp: Long = 0L

    /** The aircraft's altitude as the altitude message gives it (monotonic, m), set by FpvTelemetryListener. */
    @JvmField
    var altitude: Float = 0.0f

    /** The names the report's encoding uses for the classification fields above. */
    val stationType: StationLocationType get() = stationLocationType
    val horizontalAccuracy: HorizAccuracy get() = horizAccuracy
    val verticalAccuracy: VertAccuracy get() = vertAccuracy
    var timeAccuracy: TimestampAccuracy
        get() = timestampAccuracy
        set(value) { timestampAccuracy = value }
}
