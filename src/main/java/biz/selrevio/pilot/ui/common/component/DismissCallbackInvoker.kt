package biz.selrevio.pilot.ui.common.component

/**
 * Forwards each no-argument call straight to dismissCallback, with no checks or state of its own.
 */
class DismissCallbackInvoker(
    private val dismissCallback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
