package biz.selrevio.pilot.app.compose.setting

/**
 * Click action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Does nothing on click; one shared instance serves every caller.
     */
    override fun invoke() {}
}
