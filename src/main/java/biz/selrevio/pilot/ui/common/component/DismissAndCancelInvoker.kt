package biz.selrevio.pilot.ui.common.component

/**
 * Calls onDismiss first and then onCancel; a null onCancel only skips the second call.
 */
class DismissAndCancelInvoker(
    private val onDismiss: () -> Unit,
    private val onCancel: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
        onCancel?.invoke()
    }
}
