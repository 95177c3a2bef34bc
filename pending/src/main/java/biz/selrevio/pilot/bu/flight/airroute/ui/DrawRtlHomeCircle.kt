/*
 * Draws return-to-launch guides around the home position: a dashed circle at the loiter radius and
 * a V-shaped approach line that opens downwind of home. Both appear only in "RTL" or "QRTL" mode,
 * for VTOL or FixedWing vehicles using the VTOL_APPROACH model. A remembered pair holds the live
 * circle and polyline handles, so each effect can remove its earlier shape before drawing again.
 * The first effect owns the polyline and also clears both shapes when the conditions fail, the
 * second owns the circle, and a third asks for parameters on entering "RTL".
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import biz.selrevio.map.manufacturer.amap.AMapCircle
import biz.selrevio.map.model.LatLng
import com.amap.api.maps.model.Circle
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import kotlin.math.cos
import kotlin.math.sin
import mapmodel.Circle2
import mapmodel.CircleOptions2
import mapmodel.PolylineOptions2
import mapmodel.UtmPoint
import mapview.MapController
import mapview.Polyline2
import messages.RtlModel
import messages.VehicleType
import messages.Wind

@Composable
internal fun DrawRtlHomeCircle(
    mapView: MapController,
    homePosition: LatLng?,
    windState: Wind?,
    droneModeInfo: String?,
    vehicleType: VehicleType?,
    loiterRadius: Float?,
    rtlModel: RtlModel?,
    requestParameter: () -> Unit,
) {
    // This state survives recomposition, so effects can reach shapes drawn by earlier runs;
    // neverEqualPolicy makes every assignment count as a change, even when the new pair equals the
    // old one.
    val rtlHomeCircle = remember {
        mutableStateOf(
            Pair<Circle2?, Polyline2?>(
                null,
                null
            ),
            neverEqualPolicy()
        )
    }
    // Owns the approach polyline. It reruns on these keys, so a change to loiterRadius or
    // rtlModel alone also redraws or removes the polyline.
    LaunchedEffect(
        homePosition,
        windState,
        droneModeInfo,
        vehicleType,
        loiterRadius,
        rtlModel,
    ) {
        //作为航迹绘制入口，当风力和风向数据有变化时，绘制模型数据一并更新
        if (homePosition == null || windState == null) {
            // Without home or wind the polyline cannot be placed, so it is removed. The circle is
            // left to the effect that owns it.
            rtlHomeCircle.value.second?.remove4()
            // Keeps the circle handle and drops only the polyline handle.
            rtlHomeCircle.value = Pair(rtlHomeCircle.value.first, null)
            return@LaunchedEffect
        }
        when (droneModeInfo) {
            "RTL", "QRTL" -> {
                if ((vehicleType == VehicleType.VTOL ||
                            vehicleType == VehicleType.FixedWing) &&
                    loiterRadius != null &&
                    rtlModel == RtlModel.VTOL_APPROACH
                ) {
                    // Passes the bearing opposite the wind direction, so wind 0 gives 180 and the
                    // arms point at bearings 120 and 240.
                    val listArray = getRange(
                        homePosition,
                        windState.direction + 180,
                        loiterRadius.toDouble()
                    )
                    val polylineOptions = PolylineOptions2().apply {
                        color = Color.parseColor("#FF5F00")
                        width = 4f
                        points = listArray.toMutableList()
                    }
                    // Removes the line from the previous run so it is not left on the map next to
                    // the new one.
                    rtlHomeCircle.value.second?.remove4()
                    val polyline = mapView.addPolyline(polylineOptions)
                    rtlHomeCircle.value = Pair(
                        rtlHomeCircle.value.first,
                        polyline
                    )
                    return@LaunchedEffect
                }
            }
        }
        // Any other mode, vehicle, radius or model falls through to here and clears both shapes,
        // not only the polyline.
        rtlHomeCircle.value.first?.remove2()
        rtlHomeCircle.value.second?.remove4()
        rtlHomeCircle.value = Pair(null, null)
    }
    LaunchedEffect(
        homePosition,
        droneModeInfo,
        vehicleType,
        loiterRadius,
        rtlModel
    ) {
        //圈位置的绘制
        rtlHomeCircle.value.first?.remove2()
        // The handle is cleared before the checks, so any key change removes the old circle even
        // when none is redrawn.
        rtlHomeCircle.value = Pair(null, rtlHomeCircle.value.second)
        if (homePosition == null) return@LaunchedEffect
        if (droneModeInfo != "RTL" &&
            droneModeInfo != "QRTL"
        ) return@LaunchedEffect
        when (vehicleType) {
            VehicleType.VTOL, VehicleType.FixedWing -> {
                if (loiterRadius != null) {
                    // A radius without the VTOL_APPROACH model draws nothing.
                    if (rtlModel != RtlModel.VTOL_APPROACH) return@LaunchedEffect
                    val circle = CircleOptions2().apply {
                        center = homePosition
                        radius = loiterRadius
                        strokeColor = Color.parseColor("#FF5F00")
                        strokeWidth = 2f
                        strokeStyle = 0
                    }
                    rtlHomeCircle.value.first?.remove2()
                    val polyline = mapView.addCircle(circle)
                    // addCircle may return null, and only an AMapCircle gets styled; any other
                    // result is stored unstyled.
                    polyline?.let {
                        it as? AMapCircle
                    }?.let {
                        when (it.kind) {
                            0 -> {
                                (it.circle as Circle)
                                    .`setStrokeDottedLineType`(0)
                            }

                            else -> {
                                // Any kind other than 0 is treated as wrapping a Google Maps
                                // circle, and the cast throws if it does not.
                                val circle = it.circle as com.google.android.gms.maps.model.Circle
                                val approximatePerimeter = 2 * Math.PI * circle.radius
                                val gapCount = 30
                                // For radius 300, the perimeter is about 1885; divided by 30 that
                                // is 62.8, and times 0.1 it gives 6.28. The dash is then 4.19 and
                                // the gap 2.09, and the pattern repeats about 300 times around the
                                // circle.
                                val length = ((approximatePerimeter / gapCount) * 0.1f).toFloat()
                                val patternItems = listOf(
                                    Dash(length * (2f / 3f)),
                                    Gap(length * (1f / 3f)),
                                )
                                circle.strokePattern = patternItems
                            }
                        }
                    }
                    rtlHomeCircle.value =
                        Pair(
                            polyline,
                            rtlHomeCircle.value.second
                        )
                }
            }

            else -> {}
        }
    }
    // Keyed on mode only, so vehicleType is read as it stands when the mode changes; a later
    // vehicle change alone does not call requestParameter, and "QRTL" never does.
    LaunchedEffect(droneModeInfo) {
        when (droneModeInfo) {
            "RTL" -> {
                if (vehicleType == VehicleType.VTOL)
                    requestParameter()
            }
        }
    }
}

/**
 * 在起飞点处生成一个扇形弧线
 */
private fun getRange(
    homePosition: LatLng,
    orientation: Float,
    loiterRadius: Double
): List<LatLng> {
    //起飞点的方向角度
    val orientationDegrees = orientation.toDouble()
    //-60度方向对应的弧度值
    val lp60 = Math.toRadians(orientationDegrees - 60.0)
    //+60度方向对应的弧度值
    val lp90 = Math.toRadians(orientationDegrees + 60.0)
    //转换为UTM坐标
    val latLng =
        LatLng.toUtm(listOf(homePosition), homePosition.utmZone).first()
    //-60度方向上的点
    val data1 = UtmPoint(
        latLng.easting + sin(lp60) * loiterRadius,
        latLng.northing +
                cos(lp60) * loiterRadius,
        latLng.zone
    ).toLatLng()
    //+60度方向上的点
    val data2 = UtmPoint(
        latLng.easting + sin(lp90) * loiterRadius,
        latLng.northing +
                cos(lp90) * loiterRadius,
        latLng.zone
    ).toLatLng()
    // The order draws a V: first arm end, home as the apex, then the second arm end. Easting uses
    // sin and northing uses cos, so bearings run clockwise from north; with radius 100 and
    // orientation 180, the ends sit 86.6 m east and west and 50 m south.
    return listOf(
        data1,
        homePosition,
        data2
    )
}
