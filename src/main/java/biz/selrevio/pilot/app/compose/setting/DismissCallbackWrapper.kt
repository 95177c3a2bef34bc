/*
 * Plain () -> Unit that calls the wrapped onDismiss each time it runs.
 */
package biz.selrevio.pilot.app.compose.setting

class DismissCallbackWrapper(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
