/*
 * Feeds drone telemetry into the view model: global positions are stored and projected to a screen
 * offset, raw GPS messages are stored, altitude messages are only logged, and secondary GPS and
 * home positions are ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import kotlinx.coroutines.flow.update
import mavlink.listeners.PositionListener
import app.log.Log2
import messages.AltitudeMessage
import messages.Gps2RawMessage
import messages.GpsRawMessage
import messages.HomePositionMessage
import telemetry.GlobalPositionMessage

internal class BevelRouteGpsListener(private val viewModel: BevelRouteViewModel): PositionListener {
    override fun onAltitude(altitude: AltitudeMessage) {
        Log2.debug("onGlobalPosition, altitude: $altitude", "BevelRouteViewModel")
    }

    override fun onGlobalPosition(position: GlobalPositionMessage) {
        viewModel._globalPosition.update { position }
        // Reads back the value stored just above, and the stored altitude is divided by 1000, so
        // 12500 becomes 12.5.
        val dronePosition = LatLng(viewModel._globalPosition.value!!.lat.toMapLatOrLng(), viewModel._globalPosition.value!!.lon.toMapLatOrLng()).apply {
            alt = viewModel._globalPosition.value!!.alt.toDouble() / 1000
        }
        // Only the first projected point is used, and if the projection yields nothing, the
        // previous offset stays unchanged.
        val dronePoint = viewModel.latLng2OffsetList(listOf(dronePosition)).firstOrNull()
        if (dronePoint != null) {
            val screenResolution = viewModel.getScreenResolution()
            // Keep the drone offset only while it lies within the screen bounds
            if (dronePoint.x >= 0f && dronePoint.x <= screenResolution.x && dronePoint.y >= 0f && dronePoint.y <= screenResolution.y) {
                viewModel._droneCurrentOffset.update { dronePoint }
                Log2.debug("onGlobalPosition, _droneCurrentOffset: ${viewModel._droneCurrentOffset.value}", "BevelRouteViewModel")
            } else {
                // Off-screen positions clear the offset because the bounds are inclusive: on a
                // 1080 by 1920 screen, x = 1080 is kept but x = -1 lands here.
                viewModel._droneCurrentOffset.update { null }
            }
        }
    }

    override fun onGps2RawPosition(position: Gps2RawMessage) {}

    override fun onGpsRawPosition(position: GpsRawMessage) {
        viewModel._rawGps.update { position }
    }

    override fun onHomePosition(position: HomePositionMessage) {}
}
