/*
 * Returns the negation, but Int.MIN_VALUE overflows and comes back unchanged.
 */
package biz.selrevio.pilot.app.compose.fpv

object NegateInt : (Int) -> Int {
    override fun invoke(beginAt: Int) = -beginAt
}
