package biz.selrevio.pilot.business.camera.ui.operation.setting

// Forwards to the supplied onDismiss callback
class DismissForwarder(private val onDismiss: () -> Unit) : () -> Unit {
    /**
     * Each invocation calls onDismiss exactly once and keeps no state.
     */
    override operator fun invoke() {
        onDismiss()
    }
}
