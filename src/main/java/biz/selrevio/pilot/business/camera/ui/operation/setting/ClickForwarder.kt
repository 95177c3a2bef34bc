package biz.selrevio.pilot.business.camera.ui.operation.setting

// Forwards the click to the supplied callback
class ClickForwarder(private val onClick: () -> Unit) : () -> Unit {
    /**
     * Each invocation calls onClick exactly once and keeps no state.
     */
    override operator fun invoke() {
        onClick()
    }
}
