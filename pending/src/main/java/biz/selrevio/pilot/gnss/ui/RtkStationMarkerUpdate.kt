/*
 * Moves the map camera to the RTK base station and adds a station marker there, choosing the
 * position source by connection type. The four receiver types read latLonAlt from the survey-in
 * result. A drone reads the rtcmLatLngAlt list. Both sources are read as latitude at index 0 and
 * longitude at index 1, and the altitude is not read. A null source, or any other type, leaves the
 * map unchanged.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.graphics.drawable.toBitmap
import biz.selrevio.map.model.LatLng
import com.reebot.unigcs.R
import gnss.GnssConnectionType
import map.MapController
import marker.MarkerOptions2
import app.ubx.UbxNavSurveyIn

fun rtkStationMarkerUpdate(
    deviceTypeToId: State<Pair<GnssConnectionType?, Int?>?>,
    ubxNavSurveyIn: State<UbxNavSurveyIn?>,
    mapView: MapController,
    context: Context,
    rtcmLatLngAlt: State<List<Double>?> // [lat, lon, alt]
) {
    val deviceType = deviceTypeToId.value?.first

    when (deviceType) {
        GnssConnectionType.RTK_RECEIVER_BLUETOOTH,
        GnssConnectionType.RTK_RECEIVER_SIYI,
        GnssConnectionType.RTK_RECEIVER_USB,
        GnssConnectionType.RTK_RECEIVER_WIFI -> {
            // Both index reads need at least two entries in latLonAlt; a shorter one throws.
            ubxNavSurveyIn.value?.let { ubxInfo ->
                mapView.moveCamera(
                    LatLng(
                        ubxInfo.latLonAlt[0],
                        ubxInfo.latLonAlt[1]
                    ), 14f
                )
                val markerOptions = MarkerOptions2()
                // If the drawable cannot be loaded, getDrawable returns null and the marker gets a
                // null icon.
                markerOptions.icon = context.getDrawable(R.drawable.ic_rtk_station)?.toBitmap()
                markerOptions.position = LatLng(ubxInfo.latLonAlt[0], ubxInfo.latLonAlt[1])
                // Nothing here removes a marker added by an earlier call.
                mapView.addMarker(markerOptions)
            }
        }
        GnssConnectionType.DRONE -> {
            // Same camera and marker steps as above, with the RTCM position list as the source.
            rtcmLatLngAlt.value?.let {
                mapView.moveCamera(
                    LatLng(
                        it[0],
                        it[1]
                    ), 14f
                )
                val markerOptions = MarkerOptions2()
                markerOptions.icon = context.getDrawable(R.drawable.ic_rtk_station)?.toBitmap()
                markerOptions.position = LatLng(it[0], it[1])
                mapView.addMarker(markerOptions)
            }
        }
        else -> {}
    }
}
