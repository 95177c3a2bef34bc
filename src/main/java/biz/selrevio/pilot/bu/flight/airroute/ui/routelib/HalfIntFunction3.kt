/*
 * Halves an integer width with truncating division, so 7 gives 3.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

internal object HalfIntFunction3 : (Int) -> Int {
    override fun invoke(width: Int): Int = width / 2
}
