package biz.selrevio.pilot.app.compose.setting

/**
 * Forwards the click to [onClick].
 */
class ClickDelegateAction(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Anything thrown by onClick reaches the caller.
        this.onClick()
    }
}
