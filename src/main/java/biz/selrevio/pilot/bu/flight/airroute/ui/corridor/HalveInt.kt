/*
 * Halves an int, truncating toward zero: 7 gives 3 and -7 gives -3.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

internal object HalveInt : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
