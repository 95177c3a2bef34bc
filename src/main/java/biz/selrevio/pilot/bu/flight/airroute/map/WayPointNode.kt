/*
 * Ties one waypoint's marker to its neighbour nodes in a doubly linked chain, along with the
 * polylines to each side and an optional loiter circle and arrows. removeCurrent takes all these
 * map objects off the map, and the caller is left to relink the chain.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import maps.Marker2 as Marker
import mapapi.Polyline2 as Polyline
import overlay.Circle2 as Circle

data class WayPointNode(
    var marker: Marker,
    var prevPolyline: Polyline?,
    var nextPolyline: Polyline?,
    var index: Int = -1,
    var prevNode: WayPointNode? = null,
    var nextNode: WayPointNode? = null,
    var loiterCircle: Circle? = null,
    var loiterArrows: List<Polyline?> = listOf()
) {
    // The links lead back to this node, so they are left out of equality, hashing and printing.
    override fun equals(other: Any?) = this === other
    override fun hashCode() = System.identityHashCode(this)
    override fun toString() = "WayPointNode(marker=$marker, index=$index)"

    /**
     * 清除关联数据
     */
    fun removeCurrent() {
        marker.remove()
        prevPolyline?.remove()
        nextPolyline?.remove()
        // The neighbours' markers are removed here too, yet prevNode and nextNode still point at
        // those nodes afterwards.
        prevNode?.marker?.remove()
        nextNode?.marker?.remove()

        loiterCircle?.remove()
        loiterArrows.forEach {
            it?.remove()
        }
    }
}
