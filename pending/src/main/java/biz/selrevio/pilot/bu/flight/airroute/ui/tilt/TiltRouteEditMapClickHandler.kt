/*
 * Routes a tap on the map to the tilt route editor. Taps are ignored while the route is imported.
 * With a CUSTOM shape a tap adds a waypoint node; with any other shape it moves the preset shape
 * to the tapped point. Being a (LatLng) -> Unit, an instance can be passed wherever a map-tap
 * callback of that type is taken. It keeps no state of its own and reads the current flags through
 * the delegates on every tap.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1

import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.WayPointNode
import biz.selrevio.pilot.bu.flight.airroute.model.RouteShapeType
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import o4.MapController

import v0.Density

import java.util.LinkedList

internal class TiltRouteEditMapClickHandler(private val mapView: MapController,
                                            private val isImportRouteDelegate: x1<Boolean>,
                                            private val routeShapeDelegate: x1<RouteShapeType>,
                                            private val wayPointNodeLinkedList: LinkedList<WayPointNode>,
                                            private val density: Density,
                                            private val viewModel: TiltViewModel,
                                            private val polygonDelegate: x1<*>,
                                            private val speedUnitDelegate: v4_2<*>,
                                            private val routeShapePosDelegate: x1<*>
) : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {
        // Checked first, so taps cannot change an imported route whatever its shape.
        if(tiltRouteEditIsImportRoute(isImportRouteDelegate)){
            return
        }

        // Every shape other than CUSTOM falls to the else branch.
        when(tiltRouteEditRouteShape(routeShapeDelegate)){

            RouteShapeType.CUSTOM -> {
                // 自定义形状时才允许，通过点击地图得到航点
                tiltRouteEditAddMarkerNodeByMapClick(
                    wayPointNodeLinkedList,
                    density,
                    viewModel,
                    polygonDelegate,
                    speedUnitDelegate,
                    mapView,
                    it
                )
            }

            else -> {
                // 更新预设几何图形的位置
                tiltRouteEditSetRouteShapePos(routeShapePosDelegate, it)
            }
        }
    }
}
