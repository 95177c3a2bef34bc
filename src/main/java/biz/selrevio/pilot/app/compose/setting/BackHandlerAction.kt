package biz.selrevio.pilot.app.compose.setting

/**
 * Forwards the back action to [handleBack].
 */
class BackHandlerAction(private val handleBack: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Anything thrown by handleBack reaches the caller.
        this.handleBack()
    }
}
