package biz.selrevio.pilot.ui.common.component

/**
 * Wraps onDismissRequest as a Function0 that calls it once on every invoke.
 */
class DismissRequestInvoker(private val onDismissRequest: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismissRequest()
    }
}
