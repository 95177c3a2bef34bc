/*
 * A file-private function object that negates its Int. Int.MIN_VALUE comes back unchanged.
 */
package biz.selrevio.pilot.app.compose.fpv

private object NegateIntSecondFunction : (Int) -> Int {
    override fun invoke(value: Int): Int {
        return -value
    }
}
