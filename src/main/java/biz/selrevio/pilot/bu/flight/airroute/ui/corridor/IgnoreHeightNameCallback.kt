package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

/**
 * Accepts a name and drops it, for callers that need a non-null handler.
 */
internal object IgnoreHeightNameCallback : (String) -> Unit {
    override fun invoke(name: String) {
        // The value is not used.
    }
}
