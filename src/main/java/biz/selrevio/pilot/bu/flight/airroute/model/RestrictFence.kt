package biz.selrevio.pilot.bu.flight.airroute.model

import biz.selrevio.pilot.bu.flight.airroute.util.toMavlinkLatOrLng
import com.divpundir.mavlink.api.MavEnumValue
import com.divpundir.mavlink.api.wrap
import com.divpundir.mavlink.definitions.common.MavCmd
import com.divpundir.mavlink.definitions.common.MavFrame
import com.divpundir.mavlink.definitions.common.MavMissionType
import com.divpundir.mavlink.definitions.common.MissionItemInt
import com.divpundir.mavlink.definitions.minimal.MavComponent

/**
 * Written for the rebuild (missing from the first commit): a no-fly zone as the FENCE mission items
 * that FpvViewModel uploads (RestrictAreaUploader), in the form ElectronicFence's
 * toMavlinkPolygonFence writes its items. Each area of the zone becomes its own fence: an area with
 * a polygon (three points or more) one vertex item per point (param1 = the vertex count), any other
 * area one circle item at its centre (param1 = its radius in metres). [exclusion] true makes them
 * exclusion fences (the aircraft must stay out), false inclusion fences. Sequence numbers run over
 * all items of the zone.
 */
fun Restrict.toMavlinkPolygonFence(exclusion: Boolean): List<MissionItemInt> {
    val items = ArrayList<MissionItemInt>()
    val polygonCommand = if (exclusion) MavCmd.NAV_FENCE_POLYGON_VERTEX_EXCLUSION else MavCmd.NAV_FENCE_POLYGON_VERTEX_INCLUSION
    val circleCommand = if (exclusion) MavCmd.NAV_FENCE_CIRCLE_EXCLUSION else MavCmd.NAV_FENCE_CIRCLE_INCLUSION
    fun item(command: MavCmd, param1: Float, lat: Double, lng: Double) = MissionItemInt(
        targetSystem = 1u,
        targetComponent = MavComponent.MAV_COMP_ID_AUTOPILOT1.value.toUByte(),
        seq = items.size.toUShort(),
        frame = MavFrame.GLOBAL_RELATIVE_ALT.wrap(),
        command = command.wrap(),
        current = 1u,
        autocontinue = 1u,
        param1 = param1,
        x = lat.toMavlinkLatOrLng().toInt(),
        y = lng.toMavlinkLatOrLng().toInt(),
        missionType = MavEnumValue.of(MavMissionType.FENCE),
    )
    for (area in areas) {
        if (area.polygonPoints.size >= 3) {
            for (point in area.polygonPoints) {
                items.add(item(polygonCommand, area.polygonPoints.size.toFloat(), point.latitude, point.longitude))
            }
        } else {
            items.add(item(circleCommand, area.radius.toFloat(), area.lat, area.lng))
        }
    }
    return items
}
