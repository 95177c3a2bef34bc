/*
 * Turns position callbacks into view-model state. Global positions set the drone marker and a
 * trimmed flight track, while raw GPS and home positions are stored as they arrive. The track in
 * _droneRouteLineTrack gets a new point only after the drone moves more than 1.5 from the last
 * point, and it is cut to the selected maximum distance. The cut length is measured once as a
 * point count in maxTrackDistancePositionSize. That count is reused until something resets it to
 * 0, which MaxDistanceCollector does when the limit changes.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import biz.selrevio.pilot.bu.flight.airroute.util.toMapLatOrLng
import globalposition.GlobalPositionMessage
import mavlink.listeners.PositionListener
import app.log.Log2
import protocol.AltitudeMessage
import protocol.Gps2RawMessage
import protocol.GpsRawMessage
import protocol.HomePositionMessage

internal class GpsListener(
    private val viewModel: AirRouteViewModel
) : PositionListener {
    override fun onAltitude(altitude: AltitudeMessage) {}

    override fun onGlobalPosition(position: GlobalPositionMessage) {
        Log2.debug("onGlobalPosition, position: $position", "AirRouteViewModel")
        // Read before it is overwritten at the end of this method, so it holds the previous fix.
        val droneGlobalPosition = viewModel._droneGlobalPosition.value
        val currentPositon = LatLng(toMapLatOrLng(position.b), toMapLatOrLng(position.c))
        // With no limit selected, the track is cleared and nothing is recorded.
        if (viewModel.droneTrackMaxDistance.value == DroneTrackMaxDistanceType.NONE) {
            viewModel._droneRouteLineTrack.value = emptyList()
        } else if (droneGlobalPosition != null && droneGlobalPosition.lat == currentPositon.latitude && droneGlobalPosition.lng == currentPositon.longitude) {
            if (viewModel._droneRouteLineTrack.value.isNotEmpty()) {
                val mutableTrack = viewModel._droneRouteLineTrack.value.toMutableList()
                mutableTrack.removeLast()
                viewModel._droneRouteLineTrack.value = mutableTrack.toList()
            } else {
                viewModel.maxTrackDistancePositionSize = 0
            }
        } else if (viewModel._droneRouteLineTrack.value.isEmpty()) {
            val mutableTrack = viewModel._droneRouteLineTrack.value.toMutableList()
            mutableTrack.add(currentPositon)
            viewModel._droneRouteLineTrack.value = mutableTrack.toList()
        } else if (viewModel._droneRouteLineTrack.value.last().getDistance(currentPositon) > 1.5) {
            val mutableTrack = viewModel._droneRouteLineTrack.value.toMutableList()
            mutableTrack.add(currentPositon)
            Log2.debug(
                "maxTrackDistancePositionSize: ${viewModel.maxTrackDistancePositionSize}",
                "AirRouteViewModel"
            )
            var newTrack = mutableTrack
            // With no cached count, segment lengths are summed from the newest point backwards.
            // The first index where the sum passes the limit becomes the new start, and size minus
            // that index is cached. Example: 5 points, segments of 40 each, limit 100. The sums
            // are 40, 80, then 120 at i=2, so the count is 3 and points 2 to 4 are kept.
            if (viewModel.maxTrackDistancePositionSize == 0) {
                // Walk back from the newest point until the selected maximum track distance is exceeded
                var trackDistance = 0.0
                var removeIndex = -1
                for (i in mutableTrack.size - 1 downTo 1) {
                    trackDistance += mutableTrack[i].getDistance(mutableTrack[i - 1])
                    if (trackDistance > viewModel.droneTrackMaxDistance.value.value) {
                        viewModel.maxTrackDistancePositionSize = mutableTrack.size - i
                        removeIndex = i
                        Log2.debug(
                            "trackDistance: $trackDistance, remove index: $removeIndex, " +
                                    "maxTrackDistancePositionSize: ${viewModel.maxTrackDistancePositionSize}",
                            "AirRouteViewModel"
                        )
                        break
                    }
                }
                // If the sum never passes the limit, removeIndex stays -1, nothing is cached and
                // the whole track is kept, so the next fix measures again.
                if (removeIndex != -1 && removeIndex < mutableTrack.size) {
                    newTrack = mutableTrack.subList(removeIndex, mutableTrack.size)
                }
            } else if (mutableTrack.size > viewModel.maxTrackDistancePositionSize) {
                newTrack = mutableTrack.subList(
                    mutableTrack.size - viewModel.maxTrackDistancePositionSize,
                    mutableTrack.size
                )
            }
            // subList returns a view of mutableTrack, and toList copies it into a separate list
            // before publishing.
            viewModel._droneRouteLineTrack.value = newTrack.toList()
        }
        Log2.debug("onGlobalPosition, track size: ${viewModel._droneRouteLineTrack.value.size}", "AirRouteViewModel")
        // This is set after the track logic, so the next call compares against this fix. The third
        // argument keeps the low 16 bits of position.i and divides by 100 with integer division:
        // 0x12345 gives 0x2345 = 9029, then 90.
        viewModel._droneGlobalPosition.value =
            DroneGlobalPosition(
                currentPositon.latitude,
                currentPositon.longitude,
                (position.i and 0xffff) / 100,
                viewModel.getMavType()
            )
        viewModel._globalPosition.value = position
    }

    override fun onGpsRawPosition(position: GpsRawMessage) {
        Log2.debug("onGpsRawPosition, position: $position", "AirRouteViewModel")
        viewModel._rawGps.value = position
    }

    override fun onGps2RawPosition(position: Gps2RawMessage) {}

    override fun onHomePosition(position: HomePositionMessage) {
        Log2.debug("onHomePosition, position: $position", "AirRouteViewModel")
        // Converted with the same toMapLatOrLng helper used for global positions.
        viewModel._homePosition.value = LatLng(
            toMapLatOrLng(position.a),
            toMapLatOrLng(position.b)
        )
    }
}
