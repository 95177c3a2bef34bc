/*
 * Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
 */
package biz.selrevio.pilot.app.compose.fpv

object HalfInt : (Int) -> Int {
    override fun invoke(beginAt: Int) = beginAt / 2
}
