package biz.selrevio.pilot.app.compose.fpv

/** Sends a positive pitch adjustment. */
private class PitchUpAction(
    private val onPitchDelta: (Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // A fixed delta of +1 for every invocation.
        onPitchDelta(1f)
    }
}
