package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

// Click handler that consumes the click without doing anything.
internal object EmptyAction : () -> Unit {
    /**
     * A singleton, so every caller passes the same handler instance.
     */
    override fun invoke() {
    }
}
