package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

/**
 * Halves the given value: `count / 2`.
 */
internal object CountHalver : (Int) -> Int {
    /**
     * Odd counts round down, so 7 gives 3 and 1 gives 0.
     */
    override fun invoke(count: Int): Int = count / 2
}
