/*
 * Halves like HalveInt; integer division drops the remainder, so 5 gives 2.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

internal object HalveIntAlt : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1 / 2
    }
}
