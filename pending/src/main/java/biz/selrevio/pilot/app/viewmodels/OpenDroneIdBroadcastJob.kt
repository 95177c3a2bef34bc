/*
 * Runs a loop that keeps sending location and identity messages through the view model's telemetry
 * controller to the autopilot component for as long as the given scope stays active. Each pass
 * reads the last location and the telemetry controller afresh, so either one may appear or
 * disappear between passes. When the controller is null, that send is simply skipped. The one-time
 * message and the per-pass location message convert latitude, longitude, altitude and timestamp
 * the same way. A local flag stops the one-time send from repeating.
 */
package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng
import com.divpundir.mavlink.api.MavEnumValue
import app.log.Log2
import d6.g_2
import d6.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import x5.ai
import x5.ce
import x5.ke
import x5.md
import x5.mi
import x5.od
import x5.oi
import x5.qd
import x5.yd

private suspend fun OpenDroneIdBroadcastJob(
    scope: kotlinx.coroutines.CoroutineScope,
    viewModel: FpvViewModel
) {
    // The system message goes out once, the first time a location is known;
    // basic ID and system update are repeated every 2 seconds.
    var hasSentSystem = false
    while (scope.isActive) {
        val location = viewModel.lastLocation
        if (location != null) {
            if (!hasSentSystem) {
                val lat = location.latitude
                val lon = location.longitude
                // When the location has no altitude, -1000 is sent in its place.
                val alt = if (location.hasAltitude()) location.altitude.toFloat() else -1000f
                viewModel.telemetryController?.let { controller ->
                    val latE7 = lat.toMavlinkLatOrLng().toInt()
                    val lonE7 = lon.toMavlinkLatOrLng().toInt()
                    // Milliseconds past the fixed offset become whole seconds: a location time
                    // 5,500 ms past the offset gives 5.
                    val timestamp = ((location.time - 1546272000000L) / 1000).toUInt()
                    controller.sender.send(
                        g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                        mi(
                            0u,
                            0u,
                            emptyList(),
                            MavEnumValue.fromValue(ce.LIVE_GNSS.value),
                            MavEnumValue.fromValue(qd.UNDECLARED.value),
                            latE7,
                            lonE7,
                            0u,
                            0u,
                            0f,
                            0f,
                            MavEnumValue.fromValue(md.UNDECLARED.value),
                            MavEnumValue.fromValue(od.UNDECLARED.value),
                            alt,
                            timestamp
                        )
                    )
                    // The flag is set only after a send has happened, so a pass with no controller
                    // leaves it false and the next pass tries again.
                    hasSentSystem = true
                }
            }
        }
        viewModel.telemetryController?.let { controller ->
            val idType = yd.SERIAL_NUMBER
            // The identifier is the last mission key, sent as its UTF-8 bytes with each byte
            // converted to an unsigned byte.
            val uasId = viewModel.lastMissionKey
            val vType = controller.vehicle.heartbeat.type
            // The five rotor and helicopter types share one value, and the seven VTOL types share
            // another; any type not listed here falls back to OTHER.
            val uaType = when (vType) {
                m_2.QUADROTOR,
                m_2.TRICOPTER,
                m_2.HEXAROTOR,
                m_2.OCTOROTOR,
                m_2.HELICOPTER -> ke.HELICOPTER_OR_MULTIROTOR
                m_2.FIXED_WING -> ke.AEROPLANE
                m_2.VTOL_FIXEDROTOR,
                m_2.VTOL_TILTWING,
                m_2.VTOL_TILTROTOR,
                m_2.VTOL_TAILSITTER_DUOROTOR,
                m_2.VTOL_TAILSITTER,
                m_2.VTOL_TAILSITTER_QUADROTOR,
                m_2.VTOL_RESERVED5 -> ke.HYBRID_LIFT
                m_2.KITE -> ke.KITE
                m_2.FREE_BALLOON -> ke.FREE_BALLOON
                m_2.ROCKET -> ke.ROCKET
                m_2.AIRSHIP -> ke.AIRSHIP
                else -> ke.OTHER
            }
            // This message goes out on every pass that has a controller, whether or not a location
            // is known.
            controller.sender.send(
                g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                ai(
                    0u,
                    0u,
                    emptyList(),
                    MavEnumValue.fromValue(idType.value),
                    MavEnumValue.fromValue(uaType.value),
                    uasId.toByteArray(Charsets.UTF_8).map { it.toUByte() }
                )
            )
        }
        // The location is read again rather than reused, so a location that arrived during the
        // earlier send is picked up here.
        val loc = viewModel.lastLocation
        if (loc != null) {
            val lat = loc.latitude
            val lon = loc.longitude
            val alt = if (loc.hasAltitude()) loc.altitude.toFloat() else -1000f
            viewModel.telemetryController?.let { controller ->
                val latE7 = lat.toMavlinkLatOrLng().toInt()
                val lonE7 = lon.toMavlinkLatOrLng().toInt()
                val timestamp = ((loc.time - 1546272000000L) / 1000).toUInt()
                controller.sender.send(
                    g_2.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
                    oi(
                        0u,
                        0u,
                        latE7,
                        lonE7,
                        alt,
                        timestamp
                    )
                )
            }
        } else {
            // This is logged on every pass without a location, so once every two seconds until a
            // location arrives.
            Log2.debug("sendOpenDroneIdSystemUpdate, currentLocation is null", "FpvViewModel")
        }
        // delay suspends cancellably, so cancelling the scope ends the loop here as well as at the
        // isActive check.
        delay(2000L)
    }
}
