package biz.selrevio.pilot.ui.common.component

/**
 * Adapts onDismiss to a Function0 whose invoke calls it once each time it runs.
 */
class DismissInvoker(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
