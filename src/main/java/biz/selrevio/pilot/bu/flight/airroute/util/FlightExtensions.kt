@file:JvmName("FlightExtensions")

package biz.selrevio.pilot.bu.flight.airroute.util

import android.graphics.Point
import biz.selrevio.map.model.LatLng
import mapapi.MapController

/*
 * Written for the rebuild: the Kotlin extension forms of FlightExtKt's conversions, which the
 * Kotlin callers use (the first commit keeps only the decompiled Java form, which Kotlin cannot
 * call as an extension). Each one hands over to FlightExtKt.
 */

fun Number.toMapLatOrLng(): Double = FlightExtKt.toMapLatOrLng(toDouble())

fun Number.toMavlinkLatOrLng(): Double = FlightExtKt.toMavlinkLatOrLng(toDouble())

fun LatLng.toMapLatLng(): LatLng = FlightExtKt.toMapLatLng(this)

fun Point.toMapLatLng(mapView: MapController): LatLng = FlightExtKt.toMapLatLng(this, mapView)
