/*
 * Click handler that runs onDismiss first and then onConfirm, in that order.
 */
package biz.selrevio.pilot.ui.common.component

class DismissAndConfirm(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onConfirm()
    }
}
