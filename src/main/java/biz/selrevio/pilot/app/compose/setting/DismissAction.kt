/*
 * Wraps onDismiss as a no-argument function object that calls it directly.
 */
package biz.selrevio.pilot.app.compose.setting

private class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
  override fun invoke() {
    onDismiss()
  }
}
