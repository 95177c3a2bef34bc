package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

/**
 * An action that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * This is a stateless singleton for callbacks that must be supplied but should do nothing.
     */
    override fun invoke() {}
}
