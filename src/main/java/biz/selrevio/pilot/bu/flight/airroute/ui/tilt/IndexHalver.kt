package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

/**
 * Halves the given value: `rawIndex / 2`.
 */
internal object IndexHalver : (Int) -> Int {
    /**
     * Integer division truncates toward zero, so 5 gives 2 and -3 gives -1.
     */
    override fun invoke(rawIndex: Int): Int = rawIndex / 2
}
