package biz.selrevio.pilot.app.compose.fpv

/**
 * Halves with truncation toward zero, so 5 gives 2 and -5 gives -2.
 */
object HalveInt : Function1<Int, Int> {
    override fun invoke(value: Int): Int {
        return value / 2
    }
}
