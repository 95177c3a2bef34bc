/*
 * Integer-halves a marker index, so markers 6 and 7 both give vertex 3.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

internal object FenceVertexIndexMapper : (Int) -> Int {
    override fun invoke(marker2Index: Int): Int {
        return marker2Index / 2
    }
}
