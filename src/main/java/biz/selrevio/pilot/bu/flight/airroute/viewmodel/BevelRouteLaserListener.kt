/*
 * Forwards each distance from MeasureListener into the view model's _laserDistance flow, logging
 * it first; pointer and lat/lon callbacks do nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import androidx.fragment.app.u_2
import biz.selrevio.camera.controller.MeasureListener
import kotlinx.coroutines.flow.update
import app.log.Log2

class BevelRouteLaserListener(private val viewModel: BevelRouteViewModel) : MeasureListener {
    override fun onMeasurePointer(x: Int, y: Int) {}

    override fun onDistance(distance: Float) {
        // 4 = info level
        Log2.info("laserListener distance: $distance", "BevelRouteViewModel")
        // The Float is widened to Double and replaces whatever distance the flow held.
        viewModel._laserDistance.update { distance.toDouble() }
    }

    override fun onLatLon(lat: Double, lon: Double) {}
}
