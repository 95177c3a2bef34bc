package rid.report

import android.location.Location
import com.divpundir.mavlink.definitions.common.GlobalPositionInt
import com.divpundir.mavlink.definitions.common.GpsRawInt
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

    /**
     * Takes the control station's position from the phone's location fix (FpvLocationCallback):
     * latitude and longitude in degrees, altitude in metres.
     */
    fun report(location: Location?) {
        if (location == null) return
        stationLatitude = location.latitude
        stationLongitude = location.longitude
        stationAltitude = location.altitude
    }

    /**
     * Takes the aircraft's position and motion from GLOBAL_POSITION_INT (FpvTelemetryListener):
     * latitude and longitude (1e-7 degrees) in degrees, the height above home (mm) in metres, the
     * heading (centidegrees, 65535 when unknown) as track, the horizontal speed from vx and vy and
     * the climb rate from vz (cm/s, vz positive downwards) in m/s.
     */
    fun update(position: GlobalPositionInt) {
        uaLatitude = position.lat / 1e7
        uaLongitude = position.lon / 1e7
        relativeAltitude = position.relativeAlt / 1000.0
        if (position.hdg.toInt() != 0xFFFF) {
            trackAngle = position.hdg.toInt() / 100.0
        }
        groundSpeed = kotlin.math.hypot(position.vx.toDouble(), position.vy.toDouble()) / 100.0
        verticalSpeed = -position.vz / 100.0
    }

    /** Takes the aircraft's GNSS altitude (GPS_RAW_INT alt, mm above mean sea level) in metres. */
    fun update(gpsRaw: GpsRawInt) {
        geoAltitude = gpsRaw.alt / 1000.0
    }

    /** The names the report's encoding uses for the classification fields above. */
    val stationType: StationLocationType get() = stationLocationType
    val horizontalAccuracy: HorizAccuracy get() = horizAccuracy
    val verticalAccuracy: VertAccuracy get() = vertAccuracy
    var timeAccuracy: TimestampAccuracy
        get() = timestampAccuracy
        set(value) { timestampAccuracy = value }
}
