/*
 * Wraps onDismiss as a reusable () -> Unit that only forwards the call.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

internal class DismissAction(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
