/*
 * Forwards each invocation to the non-null confirmation callback captured at construction.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 调用确认回调
 */
class ConfirmInvoker(
    private val onConfirmation: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirmation.invoke()
    }
}
