/*
 * Cleanup result for a Compose DisposableEffect. It removes every restricted-area polygon and
 * circle from the map when the effect leaves composition or restarts.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.DisposableEffectResult
import biz.selrevio.map.manufacturer.amap.AMapCircle
import biz.selrevio.map.manufacturer.amap.AMapPolygon
import mapoverlay.Circle2
import mapoverlay.Polygon2

class RestrictOverlayDisposable(
    private val restrictPolygons: List<Polygon2>,
    private val restrictCircle: List<Circle2>,
) : DisposableEffectResult {
    override fun dispose() {
        // Each overlay is cast to its AMap class, so an overlay of another type throws here.
        restrictPolygons.forEach { (it as AMapPolygon).remove3() }
        restrictCircle.forEach { (it as AMapCircle).remove2() }
    }
}
