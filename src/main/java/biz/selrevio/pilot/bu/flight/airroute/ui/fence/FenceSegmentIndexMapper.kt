/*
 * Integer-halves a polyline index, so indices 4 and 5 both give segment 2.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

internal object FenceSegmentIndexMapper : (Int) -> Int {
    override fun invoke(polylineIndex: Int): Int {
        return polylineIndex / 2
    }
}
