@file:JvmName("BevelRouteGeometry")

package biz.selrevio.pilot.bu.flight.airroute.map.utils

import androidx.compose.ui.geometry.Offset
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareParameter

// Written for the rebuild: the object-system maths of ExtKt (a Java class here) under the
// top-level names BevelRouteViewModel imports, with the pixel sizes it passes as Int and the
// pairs typed.

/** ExtKt.getBevelGSD: metres per pixel (width, height) at [relativeAltitude]. */
fun getBevelGSD(cameraHardwareParameter: CameraHardwareParameter, relativeAltitude: Double): Pair<Double, Double> =
    ExtKt.getBevelGSD(cameraHardwareParameter, relativeAltitude).let {
        Pair((it.first as Number).toDouble(), (it.second as Number).toDouble())
    }

/** ExtKt.latLng2ObjectSystem: (signed distance from the centre, altitude) of each point. */
fun latLng2ObjectSystem(subjectCenterLatLng: LatLng, latLngList: List<LatLng>, heading: Double): List<Pair<Double, Double>> =
    ExtKt.latLng2ObjectSystem(subjectCenterLatLng, latLngList, heading).map {
        Pair((it.first as Number).toDouble(), (it.second as Number).toDouble())
    }

/** ExtKt.objectSystem2LatLng: the points placed along [heading] from the centre, height as alt. */
fun objectSystem2LatLng(objectCenterLatLng: LatLng, heading: Float, pointDistances: List<Pair<Number, Number>>): List<LatLng> =
    ExtKt.objectSystem2LatLng(objectCenterLatLng, heading, pointDistances)

/** ExtKt.objectSystem2ScreenOffset with the view and photo sizes in pixels. */
fun objectSystem2ScreenOffset(
    pointDistances: List<Pair<Number, Number>>,
    viewWidth: Int,
    viewHeight: Int,
    photoWidth: Int,
    photoHeight: Int,
    gsd: Pair<Double, Double>,
): List<Offset> = ExtKt.objectSystem2ScreenOffset(
    pointDistances, viewWidth.toFloat(), viewHeight.toFloat(), photoWidth.toFloat(), photoHeight.toFloat(), gsd
)

/** ExtKt.offset2ObjectSystem with the view and photo sizes in pixels: metres (across, up). */
fun offset2ObjectSystem(
    offsetList: List<Offset>,
    viewWidth: Int,
    viewHeight: Int,
    photoWidth: Int,
    photoHeight: Int,
    gsd: Pair<Double, Double>,
): List<Pair<Double, Double>> = ExtKt.offset2ObjectSystem(
    offsetList, viewWidth.toFloat(), viewHeight.toFloat(), photoWidth.toFloat(), photoHeight.toFloat(), gsd
).map { Pair((it.first as Number).toDouble(), (it.second as Number).toDouble()) }
